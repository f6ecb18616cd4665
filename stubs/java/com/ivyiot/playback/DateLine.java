// Stands in for the cloud playback library (com.ivyiot.playback): a row of days to pick the day of cloud playback from.
package com.ivyiot.playback;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows every day from the earliest day with recordings (or the chosen day) to today; days with
 * recordings are dark, the chosen one highlighted. Picking another day reports it.
 */
public class DateLine extends HorizontalScrollView {

    public interface OnDateChangeListener {
        void onDateChange(CustomDateCalendar curDate);
    }

    private final LinearLayout row;
    private List<String> dataList = new ArrayList<>();
    private LocalDate chosen = new LocalDate();
    private OnDateChangeListener listener;

    public DateLine(Context context) {
        this(context, null);
    }

    public DateLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
        refresh();
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    public void setChosenDay(CustomDateCalendar day) {
        chosen = new LocalDate(day.year, day.month, day.day);
        refresh();
    }

    /** The store's answer {"dateList": ["yyyyMMdd", ...]} to sorted "yyyy-MM-dd" days. */
    public List<String> analyseCloudDateData(String response) {
        List<String> list = new ArrayList<>();
        JsonElement dates = JsonParser.parseString(response).getAsJsonObject().get("dateList");
        if (dates != null && dates.isJsonArray()) {
            for (JsonElement e : dates.getAsJsonArray()) {
                String d = e.getAsString();
                list.add(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8));
            }
        }
        Collections.sort(list);
        return list;
    }

    public void setDataList(List<String> list) {
        dataList = list;
        refresh();
    }

    private void refresh() {
        row.removeAllViews();
        LocalDate today = new LocalDate();
        LocalDate day = dataList.isEmpty() ? chosen : LocalDate.parse(dataList.get(0));
        day = day.isAfter(chosen) ? chosen : day;
        LocalDate last = chosen.isAfter(today) ? chosen : today;
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            final LocalDate date = day;
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setText(date.toString("MM/dd"));
            boolean isChosen = date.equals(chosen);
            text.setBackgroundColor(isChosen ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
            text.setTextColor(isChosen ? Color.WHITE : dataList.contains(date.toString()) ? Color.BLACK : Color.LTGRAY);
            text.setOnClickListener(v -> pick(date));
            row.addView(text);
            if (isChosen) {
                post(() -> smoothScrollTo(text.getLeft() - (getWidth() - text.getWidth()) / 2, 0));
            }
        }
    }

    private void pick(LocalDate date) {
        if (date.equals(chosen)) {
            return;
        }
        chosen = date;
        refresh();
        if (listener != null) {
            listener.onDateChange(new CustomDateCalendar(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
        }
    }
}
