/*
 * Plays a camera's TF-card recordings in RemoteVideoActivity. yesterday() opens the screen for
 * Front door, moves the month calendar back when needed, taps yesterday's cell and waits until the
 * time ruler holds that day's parts and playback runs. The tests then drive the ruler with slow
 * drags and use the snapshot and download buttons, the progress dialog and the activity lifecycle.
 * They check the camera's isRemotePlaying and downloadFinish flags and the files and messages
 * saved through CameraManager. The fields front and controller are set by yesterday() and read
 * afterwards, so each test calls it first.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import activity.RemoteVideoActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;

import com.ixvelia.widget.TimeRuleView;
import com.necer.calendar.MonthCalendar;
import com.necer.painter.InnerPainter;
import com.privevia.R;

import java.io.File;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.camera.ShadowPlayer;

import utils.CommonUtils;

/** Job 13: TF-card playback by month calendar and day ruler, snapshot and clip download. */
@Config(qualifiers = "w411dp-h891dp")
public class TfPlaybackTest extends JobTest {

    /**
     * Set by yesterday(); later assertions poll its playback, status and download fields.
     */
    private Camera front;
    /**
     * Kept so tests can change the configuration and run pause, stop, start and resume on the same
     * screen.
     */
    private ActivityController<RemoteVideoActivity> controller;

    /** Opens Front door's TF card as its row's card button does and picks yesterday's recordings. */
    private RemoteVideoActivity yesterday() {
        front = addCamera(FRONT, "Front door", "admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteVideoActivity.class).putExtras(index(0));
        controller = Robolectric.buildActivity(RemoteVideoActivity.class, intent).setup();
        RemoteVideoActivity screen = controller.get();
        // Gives the screen time to load the month before the calendar is touched.
        waitOn(1500);
        MonthCalendar calendar = screen.findViewById(R.id.monthCalendar_remote);
        LocalDate day = new LocalDate().minusDays(1);
        // When yesterday falls in the previous month, the calendar must show that month first.
        if (day.getMonthOfYear() != new LocalDate().getMonthOfYear()) {
            // a swipe to the right shows the month before
            drag(calendar, 0, 0, calendar.getWidth() * 0.8f, 0);
            waitOn(1000);
        }
        // This is the cell index in a six-row grid starting on Sunday. Joda numbers Monday 1 to
        // Sunday 7, so getDayOfWeek() % 7 makes Sunday column 0. For a month whose first day is a
        // Wednesday (3), day 10 gives 3 + 10 - 1 = 12, which is column 5, row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek() % 7 + day.getDayOfMonth() - 1;
        // Aims at the centre of that cell; in the example x is 5.5/7 of the width and y is 1.5/6
        // of the height.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7, y = (cell / 7 + 0.5f) * calendar.getHeight() / 6;
        // A drag that starts and ends at one point acts as a tap.
        drag(calendar, x, y, x, y);
        TimeRuleView ruler = screen.findViewById(R.id.timeRuler_remote);
        // three recordings, one motion and one sound alarm
        waitFor("yesterday's recordings", () -> ruler.getmTimePartList().size() == 5 && front.isRemotePlaying
                && screen.findViewById(R.id.id_constraintLayout_play_loading).getVisibility() == View.GONE);
        // The painter must have marked yesterday as a day with recordings.
        assertTrue(((InnerPainter) calendar.getCalendarPainter()).hasPoint(day));
        return screen;
    }

    /** A touch from one point to another, slow enough to be no fling. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Events are stamped at t, t + 1000 and t + 3000 ms, so the movement spreads over seconds
        // and its speed stays low.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    @Test
    public void playYesterdayTakeAPhotoAndDownloadAClip() {
        RemoteVideoActivity screen = yesterday();
        // Playback starts at the day's first recording, at 01:00.
        assertTrue(text(screen, R.id.textView_time_ruler).startsWith("01:00:"));
        click(screen, R.id.imageView_remote_take_photo);
        click(screen, R.id.imageView_remote_video_download);
        Dialog progress = latestDialog();
        waitFor("the download", () -> !progress.isShowing());
        // The text view keeps the last value shown before the dialog closed.
        assertEquals("99%", ((TextView) progress.findViewById(R.id.textView_progress)).getText().toString());
        // Downloaded clips are stored as type 5 messages and snapshots as type 2, with paths
        // relative to the camera's save folder.
        File dir = new File(CommonUtils.getSavePath(screen, FRONT));
        List<MessageBean> clips = CameraManager.shareCamera().getMessageByType(FRONT, 5);
        assertTrue(new File(dir, clips.get(0).getFilePath()).length() > 0);
        assertTrue(new File(dir, CameraManager.shareCamera().getMessageByType(FRONT, 2).get(0).getFilePath()).length() > 0);
        // playback goes on; the same minute again is already saved
        waitFor("playback again", () -> front.isRemotePlaying);
        // Once the download is done and playback resumes, ShadowPlayer's count is 1.
        assertEquals(1, ShadowPlayer.count());
        click(screen, R.id.imageView_remote_video_download);
        assertEquals(screen.getString(R.string.cloudStorageText41), ShadowToast.getTextOfLatestToast());
        // full screen: the picture alone
        click(screen, R.id.imageView_remote_screen);
        // The "+land" qualifier turns the device to landscape, and configurationChange() passes it
        // to the running screen, whose tool bar must then be hidden.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, screen.findViewById(R.id.id_linearLayout_remote_tool).getVisibility());
    }

    @Test
    public void aProgressClosedByBackIsNoLongerUpdated() {
        RemoteVideoActivity screen = yesterday();
        click(screen, R.id.imageView_remote_video_download);
        Dialog progress = latestDialog();
        // Back closes the dialog while the download goes on.
        progress.onBackPressed();
        waitOn(600);
        TextView percent = progress.findViewById(R.id.textView_progress);
        // This text, read after the dialog closed, must not change before or after the download
        // finishes, so nothing writes progress to a closed dialog.
        String shown = percent.getText().toString();
        waitFor("the download", () -> front.downloadFinish);
        waitOn(600);
        assertEquals(shown, percent.getText().toString());
    }

    @Test
    public void theRulerPlaysFromARecordingAndNothingBetween() {
        RemoteVideoActivity screen = yesterday();
        TimeRuleView ruler = screen.findViewById(R.id.timeRuler_remote);
        View picture = screen.findViewById(R.id.hglSurface_play_real);
        // 10 px a ten-minute mark: from 01:00 to 08:15, then on to 10:15
        float mark = 10 * screen.getResources().getDisplayMetrics().density;
        // mark converts ten density-independent pixels to screen pixels. 43.5 marks of ten minutes
        // are 435 minutes, 7 h 15 min past 01:00, and the 12 marks below add 120 minutes.
        drag(ruler, 0, 0, -43.5f * mark, 0);
        // Playback stops as soon as the ruler is dragged, before it restarts at the new time.
        assertFalse(front.isRemotePlaying);
        waitFor("08:15 playing", () -> front.isRemotePlaying && picture.getVisibility() == View.VISIBLE);
        drag(ruler, 0, 0, -12 * mark, 0);
        waitOn(1500);
        assertFalse(front.isRemotePlaying);
        assertEquals(View.GONE, picture.getVisibility());
        // Between recordings the picture is hidden and ShadowPlayer's count drops to 0.
        assertEquals(0, ShadowPlayer.count());
    }

    @Test
    public void backgroundStopsPlaybackAndComingBackGoesOnWhereItWas() {
        RemoteVideoActivity screen = yesterday();
        // Lets playback run so the ruler time has moved before the screen goes to the background.
        waitOn(2500);
        controller.pause().stop();
        assertFalse(front.isRemotePlaying);
        String left = text(screen, R.id.textView_time_ruler);
        controller.start().resume();
        waitFor("playback again", () -> front.status == 1 && front.isRemotePlaying);
        waitOn(1500);
        // The times compare as strings, which orders them correctly while they keep the
        // zero-padded hour:minute:second form. Playback must not resume earlier than where it
        // stopped.
        assertTrue(left + " then " + text(screen, R.id.textView_time_ruler), text(screen, R.id.textView_time_ruler).compareTo(left) >= 0);
    }
}
