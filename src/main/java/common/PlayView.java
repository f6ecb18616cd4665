/*
 * Shows a camera's video on a surface view inflated from a layout, with a loading overlay, and
 * forwards play, stop, resolution and remote playback requests to the Camera given through setCam.
 * Each start method shows the surface, asks the camera to open a stream or recording onto it, then
 * shows the overlay, which only hideLoading hides again. A GestureDetector turns a single tap into
 * a clickInterface callback and a fling into a control command sent to the camera. setCam must
 * come before any play or stop call, since those use the camera without a null check.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import camera.Camera;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.calvito.HGLSurfaceView;

import utils.LogcatUtils;

/**播放摄像头实时画面*/
public class PlayView extends ConstraintLayout {
    /**
     * The play methods use this camera directly, while the fling handler checks it for null first.
     */
    private Camera cam;
    private HGLSurfaceView hglSurfaceView;
    private ConstraintLayout constraintLoading;
    /**
     * This stream number is passed to openStream; initView sets it to 1 and switchResolution
     * replaces it.
     */
    private int streamId;
    Context context;
    private clickInterface cInterface;
    private GestureDetector gestureDetector;

    public void setcInterface(clickInterface cInterface) {
        this.cInterface = cInterface;
    }

    public PlayView(Context context) {
        super(context);
    }

    /**
     * Only this constructor keeps the context and calls initView, so the surface, overlay and
     * gesture detector exist only when the view is built through it, as it is when inflated from
     * XML.
     */
    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCam(Camera cam) {
        this.cam = cam;
    }

    public Camera getCam() {
        return this.cam;
    }

    void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_play, null);
        this.addView(view);
        hglSurfaceView = view.findViewById(R.id.hglSurface_play_real);
        // The lookup runs on this view after addView, so it can reach ids inside the inflated
        // child.
        constraintLoading = findViewById(R.id.id_constraintLayout_play_loading);
        streamId = 1;
        //添加手势识别
        gestureDetectorListener();
    }

    public void hideLoading() {
        constraintLoading.setVisibility(GONE);
    }

    public void showLoading() {
        constraintLoading.setVisibility(VISIBLE);
    }

    /**
     * 切换实时播放的分辨率
     *
     * @param streamId 码流编号
     */
    public void switchResolution(int streamId) {
        // The number is stored before restarting because startPlay reads this field; the stream is
        // closed and reopened on the same surface with the new number.
        this.streamId = streamId;
        stopPlay();
        startPlay();
    }

    /**SurfaceView显示*/
    public void showSurfaceView() {
        if (hglSurfaceView != null) {
            hglSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**SurfaceView隐藏*/
    public void hideSurfaceView() {
        if (hglSurfaceView != null) {
            hglSurfaceView.setVisibility(View.GONE);
        }
    }

    /**实时播放*/
    public void startPlay() {
        showSurfaceView();
        cam.openStream(this.streamId, hglSurfaceView);
        showLoading();
    }

    public void stopPlay() {
        cam.closeStream(hglSurfaceView);
        showLoading();
    }

    public void startOldRemote(String remoteURL, int recordTime) {
        showSurfaceView();
        cam.playOldRemoteVideo(remoteURL, recordTime, hglSurfaceView);
        showLoading();
    }

    /**远程回放*/
    public void startRemotePlay(int recordTime) {
        showSurfaceView();
        cam.openRemoteVideo(recordTime, hglSurfaceView);
        showLoading();
    }

    public void pauseRemotePlay() {
        if (hglSurfaceView != null) {
            // The surface's native player is set to 0L before the camera is asked to pause.
            hglSurfaceView.setNativePlayer(0L);
        }
        cam.pauseRemoteVideo();
    }

    public void stopRemotePlay() {
        cam.stopRemoteVideo(hglSurfaceView);
    }

    public void stopRemotePlay2() {
        cam.stopRemoteVideo2(hglSurfaceView);
    }

    /**单击屏幕回调*/
    public interface clickInterface {
        void singleClick();
    }

    void gestureDetectorListener() {
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture from its first down event; otherwise the
                // detector would not get the rest of the gesture, and neither taps nor flings
                // would fire.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //点击
                if (cInterface != null) {
                    cInterface.singleClick();
                }
                // The tap is reported but not consumed.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                LogcatUtils.d("滑动...");

                //左滑
                if (e1.getX() - e2.getX() > 50) {
                    LogcatUtils.d("向左滑...");
                    if (cam != null) {
                        JsonObject param = new JsonObject();
                        param.addProperty("onestep", "1");
                        param.addProperty("command", "6");
                        // Every direction sends the same decoder control request with onestep "1",
                        // and only the command value differs.
                        cam.sendParam(Commands.BA_CGI_DECODER_CONTROL, param.toString());
                    }
                    return true;
                    //右滑
                } else if (e2.getX() - e1.getX() > 50) {
                    LogcatUtils.d("向右滑...");
                    if (cam != null) {
                        JsonObject param = new JsonObject();
                        param.addProperty("onestep", "1");
                        param.addProperty("command", "4");
                        cam.sendParam(Commands.BA_CGI_DECODER_CONTROL, param.toString());
                    }
                    return true;
                    //上滑
                } else if (e1.getY() - e2.getY() > 50) {
                    LogcatUtils.d("向上滑...");
                    if (cam != null) {
                        JsonObject param = new JsonObject();
                        param.addProperty("onestep", "1");
                        param.addProperty("command", "2");
                        cam.sendParam(Commands.BA_CGI_DECODER_CONTROL, param.toString());
                    }
                    return true;
                    //下滑
                } else if (e2.getY() - e1.getY() > 50) {
                    LogcatUtils.d("向下滑...");
                    if (cam != null) {
                        JsonObject param = new JsonObject();
                        param.addProperty("onestep", "1");
                        param.addProperty("command", "0");
                        cam.sendParam(Commands.BA_CGI_DECODER_CONTROL, param.toString());
                    }
                    return true;
                }
                // A fling that moves 50 pixels or less on both axes is not consumed.
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its result decides whether the event is consumed.
        return gestureDetector.onTouchEvent(event);
    }
}
