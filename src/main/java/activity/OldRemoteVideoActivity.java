/*
 * Plays a recorded file from an older camera model in landscape through PlayView, with the screen
 * kept on. Position is tracked as playbackPos, an offset in the units of the size extra. Progress
 * callbacks add to it, the seek bar maps a percent onto it, and every start or restart of remote
 * play resumes from it. Decoder and connection callbacks update the loading view and play icon,
 * and restart playback after a reconnect.
 */
package activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import com.privevia.R;
import com.calvito.Player;

import common.BaseActivity;
import common.PlayView;

//老版设备录像播放
public class OldRemoteVideoActivity extends BaseActivity implements View.OnClickListener{

    private Camera reCamera;
    private PlayView playView;
    private String fileName;
    /**
     * playbackPos starts at 0, so the first play begins at the start of the file; totalSize is the
     * divisor for all percent conversions.
     */
    private int totalSize,playbackPos=0;
    private ImageView imagePlay;
    private SeekBar seekBar;
    @Override
    public void initViewAndData() {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        findViewById(R.id.imageView_remote_back_old).setOnClickListener(this);
        imagePlay=findViewById(R.id.iv_remote_old_play);
        imagePlay.setOnClickListener(this);

        seekBar=findViewById(R.id.seekBar_remote_old);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动时
                playView.stopRemotePlay();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动后
                double ration= seekBar.getProgress()/100.0;
                // Percent maps to offset: with totalSize 2000 and the bar at 25, ration is 0.25
                // and playback restarts at 500.
                playbackPos=(int)(totalSize*ration);
                //播放位置
                playView.startOldRemote(fileName,playbackPos);
            }
        });

        Bundle bundle=getIntent().getExtras();
        // Camera and file come only from extras; devIndex picks the camera from CameraManager
        // before it is bound to the PlayView.
        if(bundle!=null){
            fileName=bundle.getString("fileName");
            totalSize=bundle.getInt("size");
            reCamera= CameraManager.shareCamera().getCameraByIndex(bundle.getInt("devIndex"));
            playView=findViewById(R.id.playView_remote_old);
            playView.setCam(reCamera);
            //开始录像回放
          startRemotePlay();
        }

    }

    void startRemotePlay(){
        // The first start is posted 500 ms later on the main looper rather than run at once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Not started once the screen is gone, since onDestroy has already stopped it.
                if (isDestroyed()) {
                    return;
                }
                //播放位置
                playView.startOldRemote(fileName,playbackPos);
            }
        },500);
    }

    @Override
    public void decodeStatus(String devId, Player.PlayerError decodeStatus) {
        // Other decoder states are ignored; on a decode success the UI thread hides the spinner
        // and shows the playing icon, but only while the camera still reports remote playing.
        if(decodeStatus==Player.PlayerError.PlayerError_DecodeSuccess){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(reCamera.isRemotePlaying){
                        playView.hideLoading();
                        imagePlay.setImageResource(R.mipmap.icon_record_play);
                    }
                }
            });
        }
    }
    //播放进度
    @Override
    public void playbackProgress(String deviceId, int write) {
        // Each write is added to the offset, then turned into a percent: with totalSize 2000,
        // reaching offset 500 sets the bar to 25.
        playbackPos+=write;
        int progress=(int) ((playbackPos/(double)totalSize)*100);
        seekBar.setProgress(progress);
    }
    //更新状态
    @Override
    public void updateStatus(String devId) {
        // Status events for other devices are ignored.
        if(devId.equals(reCamera.getCamBean().getDeviceID())){
            int status=reCamera.status;
            // Once connected, playback restarts from the last offset, so the position is kept.
            if(status==DeviceAPI.EVENT_CONNECTED){
                playView.stopRemotePlay();
                playView.startOldRemote(fileName,playbackPos);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops remote play on every way out, including a finish from the back button, which
        // already stopped it once.
        playView.stopRemotePlay();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.imageView_remote_back_old){
            playView.stopRemotePlay();
            finish();
        }else if(v.getId()==R.id.iv_remote_old_play){
            // The camera's isRemotePlaying flag decides the toggle; pausing keeps playbackPos, so
            // the next tap resumes from the same offset.
            if(reCamera.isRemotePlaying){
                playView.stopRemotePlay();
                imagePlay.setImageResource(R.mipmap.icon_record_pause);
            }else{
                playView.startOldRemote(fileName,playbackPos);
                imagePlay.setImageResource(R.mipmap.icon_record_play);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_remote_video;
    }
}
