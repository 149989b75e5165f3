/*
 * Reads the current date from a fresh Calendar on each call, and gives month lengths from a
 * Calendar set to the first of that month.
 */
package com.quaralix.jiajiadriver.util;

import java.util.Calendar;

/**
 * Today's date parts and month lengths. Months are 1-12.
 */
public class TimeUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar counts months from 0, so 1 is added: January gives 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The number of days in that month of that year.
     */
    public static int getMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear drops the current time so only the date set here counts, and month - 1 turns 1-12
        // back into Calendar's 0-11; February gives 29 in a leap year and 28 otherwise.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
