/*
 * Checks the date helpers against java.time: the week bounds around today and the month bounds for
 * fixed dates.
 */
package com.renbenix.wdmj.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class DateUtilsTest {

    @Test
    public void weekRunsMondayToSundayAroundToday() {
        LocalDate monday = LocalDate.parse(DateUtils.getCurrentMonday(), DateTimeFormatter.BASIC_ISO_DATE);
        LocalDate sunday = LocalDate.parse(DateUtils.getPreviousSunday(), DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(DayOfWeek.MONDAY, monday.getDayOfWeek());
        // Six days apart means the Sunday closes the week the Monday opens; the next assert puts
        // today inside that week.
        assertEquals(6, ChronoUnit.DAYS.between(monday, sunday));
        assertTrue(!monday.isAfter(LocalDate.now()) && !sunday.isBefore(LocalDate.now()));
    }

    @Test
    public void monthRunsFromItsFirstToItsLastDay() {
        assertEquals("20240201", DateUtils.getMinMonthDate("20240215"));
        // 2024 is a leap year, so February ends on the 29th; the December case checks the year's
        // last day.
        assertEquals("20240229", DateUtils.getMaxMonthDate("20240215"));
        assertEquals("20231231", DateUtils.getMaxMonthDate("20231201"));
    }
}
