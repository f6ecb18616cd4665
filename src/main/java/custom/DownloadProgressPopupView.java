/*
 * Shows a centered popup with a percentage label and a bar that follow a download held in a
 * Camera. onCreate starts a thread whose only job is to create a Timer. Every 500 ms the timer
 * task posts camera.dPercent to the views on the UI thread. Once camera.downloadFinish is true,
 * the task stops the timer, calls dFinish and dismisses. The stop button instead stops the timer,
 * calls onOk and dismisses. setParam must be called before the popup is shown, because the timer
 * task reads the camera's fields from its first run.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import camera.Camera;

import com.privevia.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Timer;
import java.util.TimerTask;

import utils.LogcatUtils;

/**
 * ProgressBar窗口
 */
public class DownloadProgressPopupView extends CenterPopupView implements View.OnClickListener {

    private TextView textProgress;
    private ProgressBar progressBar;
    private Camera camera;
    private downloadListener dListener;
    /**
     * Held as an Activity so the timer thread can post view updates with runOnUiThread; the
     * constructor's cast throws ClassCastException for any context that is not an Activity.
     */
    private final Activity activity;
    /**
     * Created on a worker thread, and cancelled and cleared on the UI thread; null means no
     * polling is running.
     */
    private Timer dTimer;

    public DownloadProgressPopupView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.layout_progress_remote;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textProgress = findViewById(R.id.textView_progress);
        progressBar = findViewById(R.id.progressBar_progress);
        findViewById(R.id.button_stop_progress).setOnClickListener(this);

        new Thread() {
            @Override
            public void run() {
                super.run();
                dTimer = new Timer();
                // The first run has zero delay, so the label shows the current percentage as soon
                // as the popup opens.
                dTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Views may only be changed on the UI thread, while this task runs on the
                        // Timer's own thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                setProgress(camera.dPercent);
                            }
                        });
                        LogcatUtils.d(camera.downloadFinish + " " + camera.dPercent + "%");
                        if (camera.downloadFinish) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This, the stop button and onDismiss cancel and clear the
                                    // timer on the UI thread, so whichever comes first ends the
                                    // polling.
                                    if (dTimer != null) {
                                        dTimer.cancel();
                                        dTimer = null;
                                    }
                                    if (dListener != null) {
                                        dListener.dFinish();
                                    }
                                    dismiss();
                                }
                            });
                        }
                    }
                }, 0, 500);//每隔一段时间进入刷新进度
            }
        }.start();
    }

    /**
     * Closing the popup any other way, such as by Back or a touch outside, also ends the polling.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (dTimer != null) {
            dTimer.cancel();
            dTimer = null;
        }
    }

    public void setdListener(downloadListener dListener) {
        this.dListener = dListener;
    }

    public void setParam(Camera camera) {
        this.camera = camera;
    }

    /**
     * Writes one value to both views, with a percent sign on the label, so 42 shows "42%".
     */
    public void setProgress(int progress) {
        textProgress.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View view) {

        // The stop button is the only button given this listener, so any click here ends polling
        // and reports onOk rather than dFinish.
        if (dTimer != null) {
            dTimer.cancel();
            dTimer = null;
        }
        if (dListener != null) {
            dListener.onOk();
        }
        dismiss();
    }

    public interface downloadListener {
        void onOk();

        void dFinish();
    }


}
