/*
 * Takes the birth date from an ID number's digits and turns a birth date into an age in whole
 * years.
 */
package com.renbenix.wdmj.common;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class IdcardUtils {

    /**
     * The birth date, yyyyMMdd, of an 18- or 15-digit ID number; null for any other.
     */
    public static String getBirthByIdCard(String idCard) {
        if (idCard != null && idCard.length() == 18) {
            // Characters 7 to 14 are the yyyyMMdd birth date.
            return idCard.substring(6, 14);
        }
        if (idCard != null && idCard.length() == 15) {
            // The 15-digit form holds only yyMMdd, so "19" is prefixed; digits 500301 at that
            // position give 19500301.
            return "19" + idCard.substring(6, 12);
        }
        return null;
    }

    /**
     * Whole years from the birth date, yyyyMMdd, to today; 0 when it is missing or unreadable.
     */
    public static int getAgeByBirthDay(String birthDay) {
        if (birthDay == null) {
            return 0;
        }
        try {
            // getYears counts only completed years, so someone whose 30th birthday is tomorrow is
            // 29. Only parse failures, such as month 13, are caught.
            return Period.between(LocalDate.parse(birthDay, DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
