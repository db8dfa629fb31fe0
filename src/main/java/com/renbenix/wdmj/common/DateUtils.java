/*
 * Builds query range bounds with java.time and formats them with BASIC_ISO_DATE; the week helpers
 * read today's date on each call.
 */
package com.renbenix.wdmj.common;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/**
 * Dates as yyyyMMdd, for the day, week (Monday to Sunday) and month ranges.
 */
public class DateUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public static String getCurrentMonday() {
        // with(MONDAY) stays within the same Monday-first week, so a Wednesday goes back two days
        // and a Sunday goes back six.
        return LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * The Sunday that ends the current week.
     */
    public static String getPreviousSunday() {
        return LocalDate.now().with(DayOfWeek.SUNDAY).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * date must be yyyyMMdd or parse throws. For example, 20240215 gives 20240201 here, and
     * getMaxMonthDate gives 20240229 for that leap year.
     */
    public static String getMinMonthDate(String date) {
        return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).withDayOfMonth(1).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    public static String getMaxMonthDate(String date) {
        return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).with(TemporalAdjusters.lastDayOfMonth())
                .format(DateTimeFormatter.BASIC_ISO_DATE);
    }
}
