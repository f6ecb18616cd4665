// Stands in for the NCalendar library (com.necer): why the selected date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The calendar first shows its selected date. */
    INITIALIZE,
    /** The user paged to another month. */
    PAGE,
    /** The user tapped a day. */
    CLICK
}
