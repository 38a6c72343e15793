/*
 * Formats a date with the given pattern, using a fresh formatter on each call.
 */
package com.cylevio.sll.utils.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
