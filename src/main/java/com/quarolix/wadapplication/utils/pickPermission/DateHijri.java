package com.quarolix.wadapplication.utils.pickPermission;

import java.util.Calendar;
import java.util.Locale;

/**
 * Converts a Gregorian day to the Hijri calendar with the tabular (civil) rules: 30-year cycles
 * of 10631 days, years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29 of a cycle having 355 days,
 * odd months 30 days and even months 29 (month 12 has 30 in a long year). Day one, 1 Muharram 1,
 * is Julian day 1948440 (16 July 622 in the Julian calendar).
 */
public class DateHijri {

    private static final int ISLAMIC_EPOCH = 1948440;
    private static final int DAYS_IN_CYCLE = 10631;

    /**
     * The Hijri date of the calendar's day, as yyyy-MM-dd: 2023-07-19 gives "1445-01-01".
     */
    public static String writeIslamicDate(Calendar calendar) {
        int days = julianDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)) - ISLAMIC_EPOCH;
        int year = 30 * (days / DAYS_IN_CYCLE) + 1;
        days = days % DAYS_IN_CYCLE;
        while (days >= yearLength(year)) {
            days -= yearLength(year);
            year++;
        }
        int month = 1;
        while (days >= monthLength(year, month)) {
            days -= monthLength(year, month);
            month++;
        }
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, days + 1);
    }

    private static boolean isLongYear(int year) {
        return (14 + 11 * year) % 30 < 11;
    }

    private static int yearLength(int year) {
        return isLongYear(year) ? 355 : 354;
    }

    private static int monthLength(int year, int month) {
        if (month == 12 && isLongYear(year)) {
            return 30;
        }
        return month % 2 == 1 ? 30 : 29;
    }

    /**
     * Julian day number of a Gregorian date (month 1 to 12).
     */
    private static int julianDay(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }
}
