/*
 * Checks what a camera's alarm does in the app under Robolectric. When the camera isn't being
 * watched, a banner appears with a tone and vibration; while its live view is open, no banner
 * appears. Both tests also require the alarm picture to be saved as a message. banner finds the
 * banner view by ID, and alarmPicture waits for Garden's alarm message and returns its file.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.PlayActivity;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

import utils.CommonUtils;
import utils.MediaPlayerUtils;

/** Job 12: a camera's alarm: the banner with sound and vibration, its picture kept as a message. */
public class AlarmTest extends JobTest {

    /**
     * Returns null when no banner is in the window.
     */
    private static View banner(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(R.id.tv_title);
    }

    /** Waits until Garden's alarm picture is saved as a message and returns that file. */
    private static File alarmPicture(Activity activity) {
        waitFor("the alarm message", () -> !CameraManager.shareCamera().getMessageByType(GARDEN, 1).isEmpty());
        List<MessageBean> alarms = CameraManager.shareCamera().getMessageByType(GARDEN, 1);
        // Only the first message of type 1 is checked, and its alarm type must be 2.
        assertEquals(2, alarms.get(0).getMsgAlarmType());
        return new File(CommonUtils.getSavePath(activity, GARDEN), alarms.get(0).getFilePath());
    }

    @Test
    public void alarmShowsABannerThatOpensTheLiveView() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("the alarm banner", () -> banner(main) != null);
        assertEquals(main.getString(R.string.mobileAlarm), text(main, R.id.tv_title));
        assertEquals("Garden", text(main, R.id.tv_msg));
        // Reads MediaPlayerUtils' private player by reflection; it is non-null only while a tone
        // plays, since stopPlay clears it on completion.
        Field tone = MediaPlayerUtils.class.getDeclaredField("mediaPlayer");
        tone.setAccessible(true);
        assertTrue(((MediaPlayer) tone.get(MediaPlayerUtils.getInstance())).isPlaying());
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(alarmPicture(main).length() > 0);
        ((View) banner(main).getParent()).performClick();
        waitFor("the live view", () -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, PlayActivity.class);
        waitFor("Garden's video", () -> garden.isPlaying);
    }

    @Test
    public void aCameraBeingWatchedGetsNoBannerButItsPictureIsKept() {
        MainActivity main = open(MainActivity.class, null);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("its picture", () -> garden.snapshot != null);
        waitOn(300);
        // With Garden's live view open, its alarm still saves a picture, but neither screen shows
        // a banner.
        PlayActivity play = open(PlayActivity.class, index(0));
        assertTrue(alarmPicture(play).length() > 0);
        assertNull(banner(play));
        assertNull(banner(main));
    }
}
