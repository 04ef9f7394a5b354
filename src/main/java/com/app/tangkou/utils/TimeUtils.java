/*
 * Converts dates to milliseconds and to yyyy-MM-dd text, parses server dates in three forms, and
 * reads the current year and month.
 */
package com.app.tangkou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Formats tried in turn by parseStrToDate: server text may be "1995-06-01", "1995-6" or "2014". */
    private static final String[] PATTERNS = {"yyyy-MM-dd", "yyyy-MM", "yyyy"};

    public static long parseDateToMills(Date date) {
        return date.getTime();
    }

    /** "yyyy-MM-dd"; callers split it on "-" into year, month and day. */
    public static String parseDateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** Reads what parseDateToStr writes, or a shorter form; the current date when nothing fits. */
    public static Date parseStrToDate(String text) {
        for (String pattern : PATTERNS) {
            try {
                // A new formatter is made each call because SimpleDateFormat holds parse state;
                // parse reads from the start and ignores trailing text.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        // Unparseable text falls back to now, so a bad server value shows today's date.
        return new Date();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 0-based, as Calendar.MONTH. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }
}
