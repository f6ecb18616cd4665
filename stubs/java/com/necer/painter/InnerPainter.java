// Stands in for the NCalendar library (com.necer): draws one day cell, with a dot on marked dates.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InnerPainter {

    private final View calendar;
    private final Set<String> points = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(View calendar) {
        this.calendar = calendar;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Marks the dates ("yyyy-MM-dd") with a dot; marks already there stay.
     */
    public void addPointList(List<String> list) {
        points.addAll(list);
        calendar.invalidate();
    }

    public boolean hasPoint(LocalDate date) {
        // Marks are matched as exact text against LocalDate.toString(), so only the zero-padded
        // form, such as 2024-03-05, puts a dot on a day.
        return points.contains(date.toString());
    }

    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected, boolean today) {
        float r = Math.min(rect.width(), rect.height()) * 0.4f;
        if (selected) {
            // Colours here are fixed values, whereas the library's painter takes its colours from
            // the calendar's Attrs.
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(rect.centerX(), rect.centerY(), r, paint);
        }
        paint.setTextSize(r * 0.9f);
        paint.setColor(selected ? Color.WHITE : today ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() + r * 0.3f, paint);
        if (hasPoint(date)) {
            paint.setColor(selected ? Color.WHITE : Color.rgb(0xFF, 0x98, 0x00));
            canvas.drawCircle(rect.centerX(), rect.centerY() + r * 0.65f, r * 0.1f, paint);
        }
    }
}
