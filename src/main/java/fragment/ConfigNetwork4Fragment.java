/*
 * Plays the Wi-Fi name and password as sound through SoundWaveUtils during a 25-second countdown,
 * then calls openLan on the host activity. onHiddenChanged loads ssid and pwd from
 * AddNotConnectedActivity when the page is shown, so a tap must come after that. A java.util.Timer
 * ticks about once a second and posts each tick to the UI thread, where playSoundWaves counts down
 * and starts playback at set seconds. Hiding or destroying the page cancels the timer and stops
 * the sound.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privevia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

import utils.CommonUtils;
import utils.MediaPlayerUtils;
import utils.SoundWaveUtils;

public class ConfigNetwork4Fragment extends BaseFragment implements View.OnClickListener {

    private TextView textCount;
    /**
     * Non-null only while a countdown runs. The null check in onClick stops a second tap from
     * creating a second timer.
     */
    private Timer countDownTimer;
    /**
     * Seconds remaining, shown as text; only the UI-thread tick and onClick change it.
     */
    private int countDown;
    private String ssid, pwd;
    private ConstraintLayout constraintGif;

    @Override
    public void initViewAndData() {
        textCount = fragmentView.findViewById(R.id.textView_sonic_count_down);
        fragmentView.findViewById(R.id.button_config_network4).setOnClickListener(this);
        constraintGif = fragmentView.findViewById(R.id.id_constraintLayout_sonic_gif);
        ImageView imageView_sonic_gif = fragmentView.findViewById(R.id.imageView_sonic_gif);
        Glide.with(mActivity).load(R.mipmap.sonic_configuration).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView_sonic_gif);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ssid = ((AddNotConnectedActivity) mActivity).getWifiName();
            pwd = ((AddNotConnectedActivity) mActivity).getWifiPwd();
            Bundle bundle = getArguments();
            boolean play_voice = false;
            if (bundle != null){
                play_voice = bundle.getBoolean("play_voice");
            }
            if (play_voice){
                if (CommonUtils.isChinese()) {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup3_cn);
                } else {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup3_en);
                }
            }
        }
        else {
            // Cancelling on hide stops the ticks from playing sound or calling openLan after the
            // user has left this page.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            SoundWaveUtils.getInstance().stopPlay();
        }
    }

    @Override
    public void onClick(View v) {
        constraintGif.setVisibility(View.VISIBLE);
        MediaPlayerUtils.getInstance().stopPlay();
        // Resetting to 25 while a timer already runs restarts the countdown on the existing timer.
        countDown = 25;
        textCount.setText(countDown + "s");
        if (countDownTimer == null) {
            countDownTimer = new Timer();
            // Delay 0 with a 1000 ms period makes the first tick fire at once, so the count drops
            // to 24 and new-style playback starts right after the tap.
            countDownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playSoundWaves();
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    private void playSoundWaves() {
        countDown--;
        textCount.setText(countDown + "s");
        // Trace: the first tick gives 24 and calls startNewPlay; about 7 and 15 seconds later the
        // count reaches 17 and 9, which call startOldPlay; other values only update the text.
        if (countDown == 9 || countDown == 17 || countDown == 24){
            if (countDown == 24) {
                SoundWaveUtils.getInstance().startNewPlay(ssid, pwd);
            } else {
                SoundWaveUtils.getInstance().startOldPlay(ssid, pwd);
            }
        }
        // At 0 the timer and sound are stopped before openLan, so no further tick can fire.
        if (countDown == 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            SoundWaveUtils.getInstance().stopPlay();
            ((AddNotConnectedActivity) mActivity).openLan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the timer thread would keep posting ticks that touch this fragment's views
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        SoundWaveUtils.getInstance().stopPlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network4;
    }
}
