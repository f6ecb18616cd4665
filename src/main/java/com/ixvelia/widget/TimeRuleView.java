/*
 * Draws a 24-hour ruler that slides under a fixed centre indicator, converting between seconds and
 * pixels at markGap pixels per 600 seconds. onTouchEvent moves currentTime directly while dragging
 * and hands a fast release to an OverScroller that works in pixels; computeScroll turns the
 * scroller's position back into seconds on each frame. Every change goes through moveTo, which
 * clamps, redraws and reports onTimeChanged, and timeEnd reports onTimeEnd once the drag or fling
 * stops. onDraw reads currentTime and mTimePartList on each frame, so setCurrentTime and
 * setTimePartList only store a value and invalidate.
 */
package com.ixvelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The ruler of one day (0 to 24 h, in seconds): the hours and ten-minute marks, the recorded parts
 * in their colours along the bottom, and the indicator in the middle that marks the current time.
 * Dragging or flinging moves the day under the indicator; the listener hears each new time and the
 * one where the movement stops.
 */
public class TimeRuleView extends View {

    /**
     * 86400 seconds; currentTime is clamped to 0..MAX_TIME, so 24:00 itself can be reached.
     */
    private static final int MAX_TIME = 24 * 3600;
    // seconds between two small marks
    private static final int MARK_SECONDS = 600;

    /**
     * onTimeChanged fires on every step of a drag or fling; onTimeEnd fires once when the movement
     * stops. setCurrentTime fires neither.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int newTimeValue);

        void onTimeEnd(int newTimeValue);
    }

    /**
     * A recorded part, startTime and endTime in seconds of the day.
     */
    public static class TimePart {
        /**
         * Drawn from startTime to endTime as given; parts are drawn in list order, so where two
         * overlap the later one covers the earlier.
         */
        public int startTime;
        public int endTime;
        public int color;
        public int type;
    }

    private final int bgColor;
    private final int gradationColor;
    private final float gradationWidth;
    private final float hourLen;
    private final float minuteLen;
    private final int gradationTextColor;
    private final float gradationTextSize;
    private final float gradationTextGap;
    private final float partHeight;
    private final int indicatorLineColor;
    private final float indicatorLineWidth;
    private final float indicatorTriangleSideLen;
    // pixels between two small marks
    private final float markGap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private final OverScroller scroller;
    private final int minFling;
    /**
     * Obtained at the first event of a gesture and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    private float lastX;
    /**
     * Set only by a non-zero drag step, so a plain tap released slowly reports no onTimeEnd.
     */
    private boolean moving;

    /**
     * A float, so drag steps of less than a second add up; the listener gets it cut to an int.
     */
    private float currentTime;
    private List<TimePart> mTimePartList = new ArrayList<>();
    private OnTimeChangedListener listener;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attrs null, as from the one-argument constructor, every value below falls back to
        // the default given with it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeRuleView);
        bgColor = ta.getColor(R.styleable.TimeRuleView_zjun_bgColor, Color.WHITE);
        gradationColor = ta.getColor(R.styleable.TimeRuleView_zjun_gradationColor, Color.GRAY);
        gradationWidth = ta.getDimension(R.styleable.TimeRuleView_trv_gradationWidth, dp(1));
        hourLen = ta.getDimension(R.styleable.TimeRuleView_trv_hourLen, dp(20));
        minuteLen = ta.getDimension(R.styleable.TimeRuleView_trv_minuteLen, dp(10));
        gradationTextColor = ta.getColor(R.styleable.TimeRuleView_trv_gradationTextColor, Color.GRAY);
        gradationTextSize = ta.getDimension(R.styleable.TimeRuleView_trv_gradationTextSize, dp(12));
        gradationTextGap = ta.getDimension(R.styleable.TimeRuleView_trv_gradationTextGap, dp(2));
        partHeight = ta.getDimension(R.styleable.TimeRuleView_trv_partHeight, dp(20));
        indicatorLineColor = ta.getColor(R.styleable.TimeRuleView_zjun_indicatorLineColor, Color.RED);
        indicatorLineWidth = ta.getDimension(R.styleable.TimeRuleView_zjun_indicatorLineWidth, dp(2));
        indicatorTriangleSideLen = ta.getDimension(R.styleable.TimeRuleView_trv_indicatorTriangleSideLen, dp(12));
        currentTime = ta.getInt(R.styleable.TimeRuleView_trv_currentTime, 0);
        // Must come after the last read; the array may not be used afterwards.
        ta.recycle();
        // Fixed at 10 dp rather than read from an attribute; at 600 s per mark the day is 144
        // marks, 1440 dp wide.
        markGap = dp(10);
        scroller = new OverScroller(context);
        // A release at or below this speed, in pixels per second, ends as a plain drag.
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * For example, a markGap of 30 px (10 dp at 3x density) gives 0.05 px per second, so one hour
     * is 180 px.
     */
    private float pixelsPerSecond() {
        return markGap / MARK_SECONDS;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the ruler to the time (seconds of the day) without telling the listener.
     */
    public void setCurrentTime(int time) {
        // Stops any running fling first, otherwise computeScroll would keep moving the ruler and
        // report the old fling's times.
        scroller.forceFinished(true);
        currentTime = Math.max(0, Math.min(MAX_TIME, time));
        invalidate();
    }

    public void setTimePartList(List<TimePart> timePartList) {
        mTimePartList = timePartList;
        invalidate();
    }

    /**
     * Returns the list itself; changes to it show at the next redraw.
     */
    public List<TimePart> getmTimePartList() {
        return mTimePartList;
    }

    /**
     * e.g. 3723 gives "01:02:03".
     */
    public static String formatTimeHHmmss(int timeValue) {
        // Hours do not wrap, so MAX_TIME gives "24:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", timeValue / 3600, timeValue % 3600 / 60, timeValue % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling, so the finger takes over at the current time.
                scroller.forceFinished(true);
                lastX = event.getX();
                moving = false;
                // Keeps a scrolling parent from taking the horizontal drag away from the view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (dx != 0) {
                    moving = true;
                    // Dragging right (dx > 0) moves the time back; at 0.05 px per second, a 30 px
                    // drag to the left adds 600 s.
                    moveTo(currentTime - dx / pixelsPerSecond());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A unit of 1000 gives pixels per second, the same unit as minFling.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    // The scroller works in pixels: it starts at currentTime in pixels, takes the
                    // velocity negated as for a drag, and its range is 0..MAX_TIME in pixels, so a
                    // fling stops at either end of the day.
                    scroller.fling((int) (currentTime * pixelsPerSecond()), 0, -velocity, 0,
                            0, (int) (MAX_TIME * pixelsPerSecond()), 0, 0);
                    // Starts the frame loop in which computeScroll moves the fling forward.
                    invalidate();
                } else if (moving) {
                    timeEnd();
                }
                break;
        }
        // Consumes every event so the view receives the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Converts from pixels back to seconds; moveTo clamps the value and reports
            // onTimeChanged.
            moveTo(scroller.getCurrX() / pixelsPerSecond());
            // Reports onTimeEnd once, on the frame where the fling finishes; until then it asks
            // for another frame.
            if (scroller.isFinished()) {
                timeEnd();
            } else {
                invalidate();
            }
        }
    }

    private void moveTo(float time) {
        currentTime = Math.max(0, Math.min(MAX_TIME, time));
        invalidate();
        if (listener != null) {
            listener.onTimeChanged((int) currentTime);
        }
    }

    private void timeEnd() {
        moving = false;
        if (listener != null) {
            listener.onTimeEnd((int) currentTime);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float pps = pixelsPerSecond();
        // The indicator stays at the centre; a time t is drawn at center + (t - currentTime) *
        // pps.
        float center = width / 2f;
        canvas.drawColor(bgColor);

        // recorded parts along the bottom
        paint.setStyle(Paint.Style.FILL);
        for (TimePart part : mTimePartList) {
            paint.setColor(part.color);
            // For example, a part from 36000 to 39600 with currentTime 37800 and pps 0.05 spans
            // center - 90 px to center + 90 px.
            canvas.drawRect(center + (part.startTime - currentTime) * pps, height - partHeight,
                    center + (part.endTime - currentTime) * pps, height, paint);
        }

        // marks: long with the hour under it every hour, short every ten minutes
        paint.setStrokeWidth(gradationWidth);
        paint.setTextSize(gradationTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Rounds down to the 600 s mark at the left edge: with currentTime 40000, center 540 px
        // and pps 0.05, 29200 becomes 28800 (08:00), and last is 50800.
        int first = Math.max(0, (int) (currentTime - center / pps) / MARK_SECONDS * MARK_SECONDS);
        int last = (int) Math.min(MAX_TIME, currentTime + center / pps);
        for (int t = first; t <= last; t += MARK_SECONDS) {
            float x = center + (t - currentTime) * pps;
            // Every sixth mark falls on a whole hour and gets the long line and a label.
            boolean hour = t % 3600 == 0;
            paint.setColor(gradationColor);
            canvas.drawLine(x, 0, x, hour ? hourLen : minuteLen, paint);
            if (hour) {
                paint.setColor(gradationTextColor);
                // The y value is the text baseline, so the label sits gradationTextGap below the
                // long mark with its full size below that.
                canvas.drawText(String.format(Locale.US, "%02d:00", t / 3600), x,
                        hourLen + gradationTextGap + gradationTextSize, paint);
            }
        }

        // indicator: a line with a triangle on top
        paint.setColor(indicatorLineColor);
        paint.setStrokeWidth(indicatorLineWidth);
        canvas.drawLine(center, 0, center, height, paint);
        float half = indicatorTriangleSideLen / 2;
        // The path is reused on each frame, so it is cleared before it is rebuilt.
        triangle.reset();
        triangle.moveTo(center - half, 0);
        triangle.lineTo(center + half, 0);
        // half * 1.732 is the height of an equilateral triangle whose side is
        // indicatorTriangleSideLen (the side times the square root of 3, halved).
        triangle.lineTo(center, half * 1.732f);
        triangle.close();
        canvas.drawPath(triangle, paint);
    }
}
