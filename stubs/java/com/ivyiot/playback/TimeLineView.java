// Stands in for the cloud playback library (com.ivyiot.playback): a day's time ruler with the cloud recordings on it, scrolled by the user.
package com.ivyiot.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The value is the time under the middle line, in seconds since the day's midnight. The scale
 * mode is how much of the day shows across the view: 0 the whole day, 1 six hours, 2 one hour,
 * 3 (the max) ten minutes; pinching changes it.
 */
public class TimeLineView extends View {

    private static final int DAY = 86400;
    private static final int[] SPANS = {DAY, 6 * 3600, 3600, 600};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private ITimeLineListener listener;
    private HashMap<String, List<IvyVideo>> videoMap;
    private List<IvyVideo> videoList = new ArrayList<>();
    private long dayStart;
    private long value;
    private long segmentStart;
    private int scaleMode = 1;
    private int colorRes;
    private int viewWidth;
    private float lastX;
    private float pending;
    private boolean scrolling;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                int mode = scaleMode + (detector.getScaleFactor() > 1 ? 1 : -1);
                scaleMode = Math.max(0, Math.min(SPANS.length - 1, mode));
                invalidate();
            }
        });
    }

    /** The width to lay the scale out on before the view is measured, and the starting time. */
    public void initViewParam(int width, int value) {
        viewWidth = width;
        this.value = value;
        invalidate();
    }

    public void setTimeLineListener(ITimeLineListener listener) {
        this.listener = listener;
    }

    /** A colour resource for the recordings being drawn (see ITimeLineListener). */
    public void setCloudVideoColor(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setCloudVideoMap(HashMap<String, List<IvyVideo>> map) {
        videoMap = map;
        invalidate();
    }

    public void setTimeLineData(HashMap<String, List<IvyVideo>> map, List<IvyVideo> list) {
        videoList = list;
        setCloudVideoMap(map);
    }

    /**
     * The store's answer {"recordList": [[start, end, type], ...]} (epoch seconds) to the
     * recordings that fall on the day starting at dayStart (epoch seconds), in time order.
     */
    public List<IvyVideo> analyseCloudTimeLineData(String response, long dayStart) {
        this.dayStart = dayStart;
        List<IvyVideo> list = new ArrayList<>();
        JsonElement records = JsonParser.parseString(response).getAsJsonObject().get("recordList");
        if (records != null && records.isJsonArray()) {
            for (JsonElement e : records.getAsJsonArray()) {
                JsonArray r = e.getAsJsonArray();
                long start = r.get(0).getAsLong(), end = r.get(1).getAsLong();
                if (end > dayStart && start < dayStart + DAY) {
                    list.add(new IvyVideo(start, end, EVideoType.fromCode(r.size() > 2 ? r.get(2).getAsInt() : 0)));
                }
            }
        }
        list.sort(Comparator.comparingLong(IvyVideo::getStartTime));
        return list;
    }

    /** The recordings grouped by type (EVideoType name), as they are drawn. */
    public HashMap<String, List<IvyVideo>> analyseRecodeList(List<IvyVideo> list) {
        HashMap<String, List<IvyVideo>> map = new HashMap<>();
        for (IvyVideo video : list) {
            map.computeIfAbsent(video.getVideoType().name(), k -> new ArrayList<>()).add(video);
        }
        return map;
    }

    /**
     * The recording of the day playing at value (seconds since its midnight), or else the next one
     * after it; null when there is none.
     */
    public IvyVideo convertToIvyVideo(long value, CustomDateCalendar date) {
        long time = DateAndTimeUtils.dateToUTC(date.year, date.month - 1, date.day) + value;
        for (IvyVideo video : videoList) {
            if (time < video.getEndTime()) {
                return video;
            }
        }
        return null;
    }

    public long getValue() {
        return value;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public boolean isMaxScaleMode() {
        return scaleMode == SPANS.length - 1;
    }

    /** Picks the closest scale mode that still shows a recording of that length from the middle line. */
    public void calculateDuration(long startTime, long endTime) {
        int mode = SPANS.length - 1;
        while (mode > 0 && SPANS[mode] / 2 < endTime - startTime) {
            mode--;
        }
        scaleMode = mode;
        invalidate();
    }

    /** Moves the middle line to an epoch second of the day; playback progress counts from there. */
    public void updatePosition(long time) {
        segmentStart = time - dayStart;
        value = segmentStart;
        invalidate();
    }

    public void minToMiddle(long time) {
        updatePosition(time);
    }

    /** Playback progress in the recording last put in the middle; ignored while the user scrolls. */
    public void updateTimeLine(int itc, int totalSecond) {
        if (!scrolling) {
            value = segmentStart + Math.min(itc, Math.max(totalSecond, 0));
            invalidate();
        }
    }

    private float xOf(long seconds, int width) {
        return width / 2f + (seconds - value) * (float) width / SPANS[scaleMode];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() > 0 ? getWidth() : viewWidth, height = getHeight();
        if (videoMap != null) {
            for (Map.Entry<String, List<IvyVideo>> entry : videoMap.entrySet()) {
                colorRes = 0;
                if (listener != null) {
                    listener.onSetCloudVideoColor(EVideoType.valueOf(entry.getKey()));
                }
                paint.setColor(colorRes != 0 ? getContext().getColor(colorRes) : Color.rgb(0x4C, 0xAF, 0x50));
                for (IvyVideo video : entry.getValue()) {
                    canvas.drawRect(xOf(video.getStartTime() - dayStart, width), height * 0.35f,
                            xOf(video.getEndTime() - dayStart, width), height * 0.75f, paint);
                }
            }
        }
        paint.setColor(Color.GRAY);
        paint.setTextSize(height * 0.2f);
        int step = SPANS[scaleMode] / 6;
        for (long t = Math.max(0, (value - SPANS[scaleMode]) / step * step); t <= DAY && t <= value + SPANS[scaleMode]; t += step) {
            float x = xOf(t, width);
            canvas.drawLine(x, height * 0.75f, x, height, paint);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", t / 3600, t % 3600 / 60), x, height * 0.25f, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawRect(width / 2f - 1, 0, width / 2f + 1, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                pending = 0;
                scrolling = true;
                if (listener != null) {
                    listener.onTimeScrollStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    pending += (lastX - event.getX()) * SPANS[scaleMode] / Math.max(getWidth(), 1);
                    value = Math.max(0, Math.min(DAY - 1, value + (long) pending));
                    pending -= (long) pending;
                    invalidate();
                    if (listener != null) {
                        listener.onTimeScrollMove(value);
                    }
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                if (listener != null) {
                    listener.onTimeScrollEnd(value);
                }
                break;
        }
        return true;
    }
}
