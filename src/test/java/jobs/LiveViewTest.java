/*
 * Tests the live view screen, PlayActivity, and its tools. watch adds FRONT and waits for its
 * snapshot, then builds PlayActivity with the extras for list position 0, as the row's play button
 * would. It returns once the first view's loading layout is gone and the camera reports isPlaying.
 * The controller field keeps the screen so that tests can drive background, return, configuration
 * changes and destroy. front() looks the camera up again through CameraManager, so assertions see
 * its current flags. The tests cover photo and recording files, the sound and talk toggles,
 * refusing to leave while recording, the mirror icon, landscape with the device list and four
 * views, and a camera restart in the second view.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.PlayActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utils.CommonUtils;

/** Job 11: live view of a camera and its tools. */
public class LiveViewTest extends JobTest {

    /**
     * Set by watch and used by tests for pause and stop, start and resume, configurationChange and
     * destroy.
     */
    private ActivityController<PlayActivity> controller;

    /** Opens the live view of Front door as its row's play button does, and waits for the picture. */
    private PlayActivity watch() {
        Camera front = addCamera(FRONT, "Front door", "admin");
        // the row shows the camera's picture before the user taps play
        waitFor("its picture", () -> front.snapshot != null);
        waitOn(300);
        // index(0) supplies the extras for list position 0, which is FRONT because it is the only
        // camera added so far.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtras(index(0));
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity play = controller.get();
        // Both must hold: playView_1 has hidden its loading layout, and the camera's isPlaying
        // flag is set.
        waitFor("the picture", () -> loading(play, R.id.playView_1).getVisibility() == View.GONE && front.isPlaying);
        return play;
    }

    /**
     * Finds the loading layout inside one play view, such as playView_1 or playView_2; GONE means
     * that view is showing a picture.
     */
    private static View loading(PlayActivity play, int view) {
        return play.findViewById(view).findViewById(R.id.id_constraintLayout_play_loading);
    }

    private static Camera front() {
        return CameraManager.shareCamera().getCameraByDid(FRONT);
    }

    @Test
    public void watchTakeAPhotoAndRecord() {
        PlayActivity play = watch();
        ImageView resolution = play.findViewById(R.id.imageView_play_tool_resolution);
        // the view opens stream 1, the SD one
        assertEquals(R.mipmap.icon_play_tool_resolution_sd, shadowOf(resolution.getDrawable()).getCreatedFromResId());
        click(play, R.id.imageView_play_vertical_photo);
        waitOn(200);
        // A photo tap must show the playText8 toast.
        assertEquals(play.getString(R.string.playText8), ShadowToast.getTextOfLatestToast());
        click(play, R.id.imageView_play_vertical_video);
        waitOn(1000);
        // The second tap ends the recording started one second earlier.
        click(play, R.id.imageView_play_vertical_video);
        File dir = new File(CommonUtils.getSavePath(play, FRONT));
        // Messages of type 2 pair with the photo button and type 3 with the video button; each
        // file path is relative to the camera's save directory, and a nonzero length shows that
        // data was written.
        List<MessageBean> photos = CameraManager.shareCamera().getMessageByType(FRONT, 2);
        List<MessageBean> videos = CameraManager.shareCamera().getMessageByType(FRONT, 3);
        assertTrue(new File(dir, photos.get(0).getFilePath()).length() > 0);
        assertTrue(new File(dir, videos.get(0).getFilePath()).length() > 0);
    }

    @Test
    public void soundAndTalkTakeTurnsAndTalkLastsWhilePressed() {
        PlayActivity play = watch();
        click(play, R.id.imageView_play_tool_sound);
        assertTrue(front().isSound);
        // The second sound tap turns sound off and leaves talk on with the intercom button
        // selected, so sound and talk take turns.
        click(play, R.id.imageView_play_tool_sound);
        assertFalse(front().isSound);
        assertTrue(front().isTalk && play.findViewById(R.id.imageView_play_vertical_intercom).isSelected());
        click(play, R.id.imageView_play_vertical_intercom);
        assertFalse(front().isTalk);
        View talk = play.findViewById(R.id.imageView_play_vertical_intercom);
        // A long press starts talking and an ACTION_UP on the same button stops it, so talk lasts
        // only while the button is held.
        talk.performLongClick();
        assertTrue(front().isTalk);
        long now = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(front().isTalk);
    }

    @Test
    public void pickingAnotherCameraWhileRecordingFilesTheRecording() {
        PlayActivity play = watch();
        // GARDEN becomes list position 1, after FRONT.
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        click(play, R.id.imageView_play_vertical_video);
        waitOn(1000);
        // Picking position 1 while recording must file the recording as one type 3 message for
        // FRONT and hide the recording timer.
        play.itemOnClick(1);
        assertEquals(1, CameraManager.shareCamera().getMessageByType(FRONT, 3).size());
        assertEquals(View.GONE, play.findViewById(R.id.textView_video_timing).getVisibility());
    }

    @Test
    public void finishBroadcastWhileRecordingFilesTheRecording() {
        // the device list stays beneath, so the app does not go to the background
        open(MainActivity.class, null);
        PlayActivity play = watch();
        click(play, R.id.imageView_play_vertical_video);
        waitOn(1000);
        // The broadcast finishes the screen, and the recording message is checked only after the
        // controller has destroyed it.
        play.sendFinishActivityBroadcast();
        idle();
        assertTrue(play.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, CameraManager.shareCamera().getMessageByType(FRONT, 3).size());
    }

    @Test
    public void leavingWhileRecordingIsRefused() {
        PlayActivity play = watch();
        click(play, R.id.imageView_play_vertical_video);
        // Back is tapped while recording; the screen must stay open and show the playText7 toast.
        click(play, R.id.imageView_play_back);
        assertFalse(play.isFinishing());
        assertEquals(play.getString(R.string.playText7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mirrorIconFollowsTheCamera() {
        PlayActivity play = watch();
        click(play, R.id.imageView_play_tool_mirror_lr);
        ImageView lr = play.findViewById(R.id.imageView_play_tool_mirror_lr);
        // The icon is polled rather than checked right away, since it follows the camera's state
        // and not the tap itself.
        waitFor("the mirrored icon", () -> shadowOf(lr.getDrawable()).getCreatedFromResId() == R.mipmap.icon_play_tool_mirror_lr_selected);
    }

    @Test
    public void backgroundStopsTheVideoAndComingBackRestartsIt() {
        PlayActivity play = watch();
        // Sending the screen to the background must stop the stream.
        controller.pause().stop();
        assertFalse(front().isPlaying);
        controller.start().resume();
        // On return the camera must reach status 1 again, play, and clear the first view's loading
        // layout.
        waitFor("the picture again", () -> front().status == 1 && front().isPlaying
                && loading(play, R.id.playView_1).getVisibility() == View.GONE);
    }

    @Test
    public void fullScreenShowsTheDeviceListAndFourViews() {
        PlayActivity play = watch();
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        click(play, R.id.imageView_play_tool_screen);
        // The full-screen button only requests landscape; the test sets the land qualifier and
        // sends the configuration change itself, because Robolectric does not rotate.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        RecyclerView list = play.findViewById(R.id.recyclerView_play_device_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        click(play, R.id.imageView_play_tool_four_pictures);
        // In four views, tapping the device list's item at position 1 (GARDEN) must put it in
        // playView_2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        waitFor("Garden in the second view", () -> loading(play, R.id.playView_2).getVisibility() == View.GONE);
    }

    @Test
    public void secondViewFollowsItsCameraRestartInFourViews() {
        PlayActivity play = watch();
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        click(play, R.id.imageView_play_tool_four_pictures);
        ((RecyclerView) play.findViewById(R.id.recyclerView_play_device_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("Garden in the second view", () -> garden.isPlaying && loading(play, R.id.playView_2).getVisibility() == View.GONE);
        // Sends command 24615 to GARDEN with no payload; the test then expects its status to leave
        // 1 and later come back, with playing resumed.
        garden.sendParam(24615, null);
        waitFor("Garden restarting", () -> garden.status != 1);
        // idle lets the screen handle the status change before isPlaying is checked.
        idle();
        assertFalse(garden.isPlaying);
        waitFor("Garden back in the second view", () -> garden.status == 1 && garden.isPlaying);
    }

    @Test
    public void toolBarHiddenInLandscapeShowsAgainInPortrait() {
        PlayActivity play = watch();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        View video = play.findViewById(R.id.playView_1);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap, which must hide the tool bar
        // in landscape; returning to portrait shows it again.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        View tools = play.findViewById(R.id.id_linearLayout_play_real_tool);
        assertEquals(View.GONE, tools.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, tools.getVisibility());
    }
}
