/*
 * Formats a Unix time in seconds as a coarse Chinese "time ago" label relative to now. The elapsed
 * milliseconds fall into one of several ranges. Each range is converted by whole-unit division
 * into seconds, minutes, hours, days, months of 30 days or years of 365 days. Every branch floors
 * its count at 1, so a label never reads zero.
 */
package com.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSmapUtils {

    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "个月前";
    private static final String ONE_YEAR_AGO = "年前";


    private static SimpleDateFormat format;

    public static String format(long timeSmap) {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is in seconds; multiplying by 1000 gives the milliseconds that Date expects.
        Date date = new Date(timeSmap * 1000);
        long delta = new Date().getTime() - date.getTime();
        if (delta < ONE_MINUTE) {
            // Twenty seconds are taken off and the result is floored at 1: 30 s gives 10秒前, while
            // 15 s or a future time gives 1秒前.
            long seconds = toSeconds(delta) - 20;
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < 45 * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }

        if (delta < 24 * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }

        // Between 24 and 48 hours the label still counts hours, so 30 h gives 30小时前.
        if (delta < 48 * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }

        if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }

        // Months are used below 48 weeks, which is 336 days: 40 days gives 40/30 = 1个月前.
        if (delta < 12 * 4 * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            // From 336 days on, years use 365-day units, so 340 days gives 0, which is floored to
            // 1年前.
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }


    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }


}
