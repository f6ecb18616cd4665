/*
 * Plays one video file from local storage in a fullscreen landscape player, and closes itself when
 * playback ends or the back image is pressed. The path comes from the launching intent. It is
 * either used as given, or joined under the per-device save folder that CommonUtils.getSavePath
 * returns.
 */
package activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.privevia.R;

import common.BaseActivity;

import utils.CommonUtils;
import utils.LogcatUtils;

public class LocalVideoActivity extends BaseActivity {
    @Override
    public void initViewAndData() {
        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Callers are expected to supply extras with oldData and videoPath, and with deviceId when
        // oldData is false.
        Bundle bundle = getIntent().getExtras();
        VideoView videoView=findViewById(R.id.videoView_mp4);
        //播放完成回调
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });

        MediaController mediaController=new MediaController(this);
        String url="";
        // With oldData true, videoPath is taken as a full path; otherwise it is a file name, e.g.
        // deviceId "X" and videoPath "a.mp4" give getSavePath(this,"X") + "/a.mp4".
        if(bundle.getBoolean("oldData")){
            url=bundle.getString("videoPath");
        }else {
            url=CommonUtils.getSavePath(this,bundle.getString("deviceId"))+"/"+bundle.getString("videoPath");
        }

        LogcatUtils.d(url);
        // An empty path leaves the view idle without a source, while the back button still works.
        if(!TextUtils.isEmpty(url)){
            videoView.setVideoPath(url);
            //播放器与控制条关联
            videoView.setMediaController(mediaController);
            //播放位置
            videoView.seekTo(0);
            //开始播放
            videoView.start();
        }
        // Hooks this screen to the RECEIVER_ACTION_FINISH_LOCAL action through BaseActivity's
        // registerFinishReceiver.
        registerFinishReceiver(RECEIVER_ACTION_FINISH_LOCAL);
        findViewById(R.id.imageView_local_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before finish so the media player is released at once rather
                // than when the view is torn down.
                videoView.stopPlayback();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }
}
