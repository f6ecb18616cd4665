// Stands in for the cloud playback library (com.ivyiot.playback): the day chosen for cloud playback.
package com.ivyiot.playback;

public class CalendarUtils {

    private static CustomDateCalendar choseDay;

    /**
     * Takes a date that starts with "yyyy-MM-dd" (a time may follow), keeps it as the chosen day
     * and returns it.
     */
    public static CustomDateCalendar setChoseDayIsOutDate(String date) {
        String[] parts = date.trim().substring(0, 10).split("-");
        choseDay = new CustomDateCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        return choseDay;
    }

    public static CustomDateCalendar getChoseDayIsOutDate() {
        return choseDay;
    }
}
