// Stands in for the NCalendar library (com.necer): the calendar's display options.
package com.necer.utils;

/**
 * This stand-in draws neither lunar dates nor holiday/workday marks, so these only hold the
 * caller's choice.
 */
public class Attrs {
    public boolean showLunar;
    public boolean showHolidayWorkday;
}
