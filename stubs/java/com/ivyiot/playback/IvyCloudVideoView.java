// Stands in for the cloud playback library (com.ivyiot.playback): plays a cloud recording's URL with android.media.MediaPlayer on a TextureView.
package com.ivyiot.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public class IvyCloudVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final TextureView textureView;
    private MediaPlayer player;
    private boolean prepared;
    private Surface surface;
    private boolean soundOn = true;
    private ICloudVideoPlayListener listener;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && listener != null) {
                listener.onPlaying(getCurrentPosition(), getDuration());
            }
            postDelayed(this, 1000);
        }
    };

    public IvyCloudVideoView(Context context) {
        this(context, null);
    }

    public IvyCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCloudVideoPlayListener(ICloudVideoPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Stops what plays, then prepares the URL; onStartPlay comes once it starts, onError if it
     * cannot be played.
     */
    public void startCloudVideo(String url) {
        stopPlayback();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            setSoundSwitch(soundOn);
            p.start();
            if (listener != null) {
                listener.onStartPlay();
            }
            removeCallbacks(progressTask);
            postDelayed(progressTask, 1000);
        });
        mp.setOnCompletionListener(p -> {
            removeCallbacks(progressTask);
            if (listener != null) {
                listener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail();
            return true;
        });
        try {
            mp.setDataSource(url);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        stopPlayback();
        if (listener != null) {
            listener.onError();
        }
    }

    public void stopPlayback() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    public void pauseCloudVideo() {
        if (isVideoPlaying()) {
            player.pause();
        }
    }

    public void resumeCloudVideo() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            removeCallbacks(progressTask);
            postDelayed(progressTask, 1000);
        }
    }

    public boolean isVideoPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Seconds. */
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() / 1000 : 0;
    }

    /** Seconds. */
    public int getDuration() {
        return player != null && prepared ? player.getDuration() / 1000 : 0;
    }

    public void setSoundSwitch(boolean on) {
        soundOn = on;
        if (player != null && prepared) {
            player.setVolume(on ? 1f : 0f, on ? 1f : 0f);
        }
    }

    /**
     * The frame on screen; where the video has no surface (no hardware drawing) the view drawn
     * into a bitmap.
     */
    public Bitmap snapVideoBitmap() {
        Bitmap bitmap = textureView.isAvailable() ? textureView.getBitmap() : null;
        if (bitmap == null && getWidth() > 0 && getHeight() > 0) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
