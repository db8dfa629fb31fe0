/*
 * Checks birth-date extraction by ID length and the whole-year age count. The age cases use dates
 * relative to today, so they don't depend on when they run.
 */
package com.renbenix.wdmj.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class IdcardUtilsTest {

    @Test
    public void birthDateComesFrom18Or15DigitNumbersOnly() {
        assertEquals("19500301", IdcardUtils.getBirthByIdCard("110101195003011234"));
        assertEquals("19500301", IdcardUtils.getBirthByIdCard("110101500301123"));
        // Thirteen digits matches neither accepted length, so the result is null.
        assertNull(IdcardUtils.getBirthByIdCard("1101015003011"));
        assertNull(IdcardUtils.getBirthByIdCard(null));
    }

    @Test
    public void ageCountsOnlyBirthdaysReached() {
        LocalDate today = LocalDate.now();
        assertEquals(30, IdcardUtils.getAgeByBirthDay(today.minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE)));
        // One day short of the 30th birthday still counts as 29; month 13 below can't parse and
        // gives 0.
        assertEquals(29, IdcardUtils.getAgeByBirthDay(today.minusYears(30).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)));
        assertEquals(0, IdcardUtils.getAgeByBirthDay(null));
        assertEquals(0, IdcardUtils.getAgeByBirthDay("19501340"));
    }
}
