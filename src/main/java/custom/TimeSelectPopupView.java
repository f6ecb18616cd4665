/*
 * Lets the user pick a start time and an end time of day with one 24-hour TimePicker. Two radio
 * buttons choose which of the two times the picker edits. The four int fields hold both times.
 * setTime seeds them before the popup is shown, and onTimeChanged writes picker edits into
 * whichever slot is checked. Switching the radio button loads the other slot into the picker, and
 * confirm hands all four values to the listener. Without setTime both times start at 0:00.
 */
package custom;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.privevia.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 录像计划时间选择窗口
 */
public class TimeSelectPopupView extends CenterPopupView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TimePicker.OnTimeChangedListener {

    private onOkClickListener okClickListener;
    private RadioButton radioButtonStart;
    private RadioButton radioButtonEnd;
    private TimePicker timePicker;
    /**
     * Hours run from 0 to 23 because the picker uses a 24-hour view; minutes run from 0 to 59.
     */
    int startH;
    int startM;
    int endH;
    int endM;
    /**
     * True only while this code moves the picker itself, so those moves are not stored as user
     * edits.
     */
    boolean isRadioChange;

    public TimeSelectPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_time_selection;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.radiogroup_timing);
        radioButtonStart = findViewById(R.id.radiobutton_timing1);
        radioButtonEnd = findViewById(R.id.radiobutton_timing2);
        timePicker = findViewById(R.id.timePicker_timing);
        timePicker.setIs24HourView(true);
        /* 禁止点击编辑时间 */
        timePicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        findViewById(R.id.button_cancel_time_select).setOnClickListener(this);
        findViewById(R.id.button_determine_time_select).setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(this);
        timePicker.setOnTimeChangedListener(this);

        // The picker opens showing the start time. The flag keeps onTimeChanged from storing the
        // picker's own minute in the start slot while the hour is set.
        isRadioChange = true;
        timePicker.setHour(startH);
        timePicker.setMinute(startM);
        isRadioChange = false;
    }

    public TimeSelectPopupView setTime(int startH, int startM, int endH, int endM) {
        this.startH = startH;
        this.startM = startM;
        this.endH = endH;
        this.endM = endM;
        return this;
    }

    public TimeSelectPopupView setListener(onOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // setHour fires onTimeChanged with the new hour and the old minute. Without the flag,
        // switching from a start of 8:30 to an end of 18:00 would store 18:30 as the end, and
        // setMinute would then load that overwritten 30.
        isRadioChange = true;
        switch (checkedId) {
            case R.id.radiobutton_timing1:
                timePicker.setHour(startH);
                timePicker.setMinute(startM);
                break;
            case R.id.radiobutton_timing2:
                timePicker.setHour(endH);
                timePicker.setMinute(endM);
                break;
            default:
                break;
        }
        isRadioChange = false;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        if (isRadioChange) {
            return;
        }
        // Only one button of the group can be checked, so at most one slot changes; if neither is
        // checked, the edit is not stored.
        if (radioButtonStart.isChecked()) {
            startH = hour;
            startM = minute;
        }
        if (radioButtonEnd.isChecked()) {
            endH = hour;
            endM = minute;
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses without reporting, so the caller keeps the times it passed to setTime.
        if (view.getId() == R.id.button_determine_time_select) {
            if (okClickListener != null) {
                okClickListener.onOk(startH, startM, endH, endM);
            }
        }
        dismiss();
    }

    public interface onOkClickListener {

        void onOk(int startH, int startM, int endH, int endM);
    }
}
