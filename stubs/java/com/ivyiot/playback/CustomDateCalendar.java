// Stands in for the cloud playback library (com.ivyiot.playback): a calendar day.
package com.ivyiot.playback;

import java.util.Locale;

/**
 * month counts from 1; toString() gives "yyyy-MM-dd".
 */
public class CustomDateCalendar {

    public int year;
    public int month;
    public int day;

    public CustomDateCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
