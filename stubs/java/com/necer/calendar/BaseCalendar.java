// Stands in for the NCalendar library (com.necer): the selected date, options and listener of a calendar view.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends View {

    private final Attrs attrs = new Attrs();
    private final InnerPainter painter = new InnerPainter(this);
    private OnCalendarChangedListener listener;
    protected boolean defaultCheckedFirstDate;
    protected LocalDate selected = new LocalDate();
    private boolean reported;

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * When set, paging to a month selects its first day; otherwise the same day of that month.
     */
    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        this.defaultCheckedFirstDate = defaultCheckedFirstDate;
    }

    public Attrs getAttrs() {
        return attrs;
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first selection is reported once the calendar is on screen.
        if (!reported) {
            reported = true;
            post(() -> select(selected, DateChangeBehavior.INITIALIZE));
        }
    }

    protected void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }
}
