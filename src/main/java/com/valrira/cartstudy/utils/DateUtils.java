package com.valrira.cartstudy.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * seconds: a Unix time in seconds, as the server sends create_time.
     */
    public static String formatTime(long seconds) {
        // Seconds become milliseconds for Date, e.g. 60 becomes 60000; the default zone applies,
        // so 0 shows as 1970-01-01 00:00 only in UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
