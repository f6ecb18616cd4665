// Stands in for the cloud playback library (com.ivyiot.playback): date formatting helpers.
package com.ivyiot.playback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateAndTimeUtils {

    public static String getDateString(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Epoch seconds of the day's local midnight; month counts from 0, as java.util.Calendar does.
     */
    public static long dateToUTC(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis() / 1000;
    }
}
