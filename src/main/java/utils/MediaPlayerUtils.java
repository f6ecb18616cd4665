package utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the app's short sounds (res/raw) on one shared player; a new sound stops the one playing.
 */
public class MediaPlayerUtils {

    private static MediaPlayerUtils instance;
    private MediaPlayer mediaPlayer;

    public static MediaPlayerUtils getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    public void startPlay(Context context, int rawRes) {
        stopPlay();
        // null when the sound can't be opened
        mediaPlayer = MediaPlayer.create(context, rawRes);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> stopPlay());
            mediaPlayer.start();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
