// Stands in for the NCalendar library (com.necer): a month grid (weeks from Sunday), paged by a sideways swipe.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Shows the month of the selected date: a tap on a day selects it (CLICK), a swipe left or right
 * shows the next or previous month and selects a day there (PAGE).
 */
public class MonthCalendar extends BaseCalendar {

    private final RectF cell = new RectF();
    private float downX, downY;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * 6, heightMeasureSpec));
    }

    /** Column of the month's first day, Sunday first. */
    private int offset() {
        return selected.withDayOfMonth(1).getDayOfWeek() % 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / 6f;
        LocalDate today = new LocalDate();
        int days = selected.dayOfMonth().getMaximumValue();
        for (int d = 1; d <= days; d++) {
            int i = offset() + d - 1;
            cell.set(i % 7 * w, i / 7 * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
            LocalDate date = selected.withDayOfMonth(d);
            getCalendarPainter().onDrawDay(canvas, cell, date, date.equals(selected), date.equals(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                LocalDate month = selected.plusMonths(dx < 0 ? 1 : -1);
                select(defaultCheckedFirstDate ? month.withDayOfMonth(1) : month, DateChangeBehavior.PAGE);
            } else if (Math.abs(dx) < getWidth() / 14f && Math.abs(dy) < getHeight() / 12f) {
                int i = Math.min(5, (int) (event.getY() * 6 / getHeight())) * 7 + Math.min(6, (int) (event.getX() * 7 / getWidth()));
                int d = i - offset() + 1;
                if (d >= 1 && d <= selected.dayOfMonth().getMaximumValue()) {
                    select(selected.withDayOfMonth(d), DateChangeBehavior.CLICK);
                }
            }
        }
        return true;
    }
}
