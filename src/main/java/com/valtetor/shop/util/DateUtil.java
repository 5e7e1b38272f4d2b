/*
 * Turns epoch-millisecond timestamps into display text in the default time zone; for example, 0L
 * in a UTC+8 zone becomes "1970-01-01 08:00".
 */
package com.valtetor.shop.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示工具。
 */
public class DateUtil {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 把毫秒时间转成 "yyyy-MM-dd HH:mm"，时间为空时返回空字符串。
     */
    public static String getDateStrForLongValue(Long time) {
        if (time == null) {
            return "";
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(new Date(time));
    }
}
