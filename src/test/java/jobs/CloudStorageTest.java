/*
 * Runs the cloud-storage flows through the app's own screens under Robolectric, with Servers.cloud
 * set up by each test before or during the run. tapCloud is the shared entry point. It waits for
 * the first device row's cloud area, clicks it, and waits until MainActivity has queued the next
 * screen, which the caller then opens with follow or builds itself. The flows covered are: an
 * unpaid camera going from login to the store to activation; playback, snapshot, download, audio,
 * full screen and pause of a paid plan's recordings; a repeated bind; a download of a missing
 * file; and a pull-to-refresh during a pending cloud tap. The JobTest helpers run the main looper
 * between steps, so every server answer is delivered before the next assertion.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import activity.CloudH5Activity;
import activity.CloudLoginActivity;
import activity.CloudPlaybackActivity;

import bean.MessageBean;

import camera.Camera;

import cloud.evtaRa.DownloadListener;
import cloud.evtaRa.DownloadTask;
import cloud.evtaRa.FileDownloader;

import com.ivyiot.playback.IvyCloudVideoView;
import com.ivyiot.playback.TimeLineView;
import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import listener.HttpListener;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Servers;

import utils.CloudStorageUtils;
import utils.CommonUtils;

/** Jobs 34 (bind, plan status, store page, activation) and 35 (cloud recordings of a paid plan). */
public class CloudStorageTest extends JobTest {

    /** Garden's cloud MAC: the key and the middle part of its ID. */
    static final String MAC = CloudStorageUtils.MAC_KEY + "654321";

    /** Taps Garden's cloud icon on the device list and waits for the screen it opens. */
    private static void tapCloud(MainActivity main) {
        // Every caller adds Garden as its only camera, so position 0 is always Garden's row.
        RecyclerView list = main.findViewById(R.id.recycler_device);
        // The view holder stays null until the list has laid out row 0, and the cloud area shows
        // only once the row knows the camera has cloud recording, so both are checked before
        // clicking.
        waitFor("Garden's cloud icon", () -> list.findViewHolderForAdapterPosition(0) != null && list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_constraintLayout_device_cloud).isShown());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_constraintLayout_device_cloud).performClick();
        // The intent is only peeked, not taken, so it stays queued for the caller's follow or
        // getNextStartedActivity.
        waitFor("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
    }

    @Test
    public void unpaidCameraShowsTheStoreUntilABoughtPlanIsActivated() {
        MainActivity main = open(MainActivity.class, null);
        // newAccount returns the user name, which is needed again for the login below.
        String user = CloudAccountTest.newAccount(main);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        tapCloud(main);
        // Without a signed-in cloud account the tap opens the login screen, where a country must
        // be chosen before logging in.
        CloudLoginActivity login = CloudAccountTest.chooseCountry(follow(main, CloudLoginActivity.class));
        CloudAccountTest.logIn(login, user, CloudAccountTest.PWD);
        waitFor("the login", login::isFinishing);
        // After returning to the list, MainActivity carries on with the pending tap and starts the
        // next screen by itself.
        CloudAccountTest.back(login, main);
        waitFor("the store page", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Logging in binds the camera even though no plan has been paid yet.
        assertTrue(garden.cloudBinding);
        CloudH5Activity store = follow(main, CloudH5Activity.class);
        WebView page = store.findViewById(R.id.webView_cloud_H5);
        String url = shadowOf(page).getLastLoadedUrl();
        // The ampersands on both sides make sure ipcMac holds exactly Garden's MAC as a whole
        // parameter, not as a prefix of a longer value.
        assertTrue(url, url.contains("mobile/store_product_cn?") && url.contains("&ipcMac=" + MAC + "&"));

        // The store takes no payment here: the test pays, then the page ends on its activation link.
        Servers.cloud.setPlanPaid(MAC);
        // Calling onPageFinished directly with a URL ending in "&activateDevice" acts as the page
        // reaching its activation link, and the store screen finishes on it.
        shadowOf(page).getWebViewClient().onPageFinished(page, url + "&activateDevice");
        assertTrue(store.isFinishing());
        CloudAccountTest.back(store, main);
        // The toast depends on the plan having been marked paid on the server above; without that,
        // activation would not report success.
        waitFor("the activation", () -> "Cloud service activated".equals(CloudAccountTest.toast()));
        // The latest dialog must already be dismissed by the time the activation toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the plan now active, the same tap leads to playback instead of the store.
        tapCloud(main);
        follow(main, CloudPlaybackActivity.class);
        // The "me" tab's store entry opens the device store page, not the product store used for
        // unpaid cameras.
        click(main, R.id.radiobutton_me);
        click(main, R.id.id_linearLayout_mine4);
        page = follow(main, CloudH5Activity.class).findViewById(R.id.webView_cloud_H5);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("mobile/store_device?"));
    }

    @Test
    public void recordingsOfAPaidPlanPlaySnapDownloadMuteFullScreenAndPause() {
        // today is the local midnight in seconds; the milliseconds still in the Calendar are
        // dropped by the integer division.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        Servers.cloud.setPlanActive(MAC);
        // One clip yesterday, from 600 to 660 s after yesterday's midnight, and two today,
        // covering 60–90 s and 120–180 s after midnight.
        Servers.cloud.addRecording(MAC, today - 86400 + 600, today - 86400 + 660, 0);
        Servers.cloud.addRecording(MAC, today + 60, today + 90, 2);
        Servers.cloud.addRecording(MAC, today + 120, today + 180, 0);
        MainActivity main = open(MainActivity.class, null);
        CloudAccountTest.signIn(main);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        CloudStorageUtils.getInstance().bindDevice(main, garden, null);
        waitFor("the binding", () -> garden.cloudBinding);
        tapCloud(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudPlaybackActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CloudPlaybackActivity> controller = Robolectric.buildActivity(CloudPlaybackActivity.class, intent).setup();
        CloudPlaybackActivity playback = controller.get();

        RecyclerView list = playback.findViewById(R.id.recycler_cloud_playback);
        waitFor("today's recordings", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Only today's two clips are listed; yesterday's clip is not.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the clip at today+60 (the timeline check below lands in 60..90), so the
        // duration shown is 90 − 60 = 30 s.
        assertEquals("30s", text(playback, R.id.textView_cloud_video_duration));
        LinearLayout days = (LinearLayout) ((android.view.ViewGroup) playback.findViewById(R.id.cloud_dateLine)).getChildAt(0);
        // Two day entries are expected, and yesterday and today are the two days with clips here.
        assertEquals(2, days.getChildCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IvyCloudVideoView video = playback.findViewById(R.id.cloud_playback_view);
        waitFor("the recording playing", video::isVideoPlaying);
        // The timeline value is compared with the clip's 60–90 range, which counts seconds after
        // midnight, so playback must sit inside the first of today's clips.
        long at = ((TimeLineView) playback.findViewById(R.id.cloud_timeLine)).getValue();
        assertTrue("timeline at " + at, at >= 60 && at <= 90);

        // Writing permission is granted before the snapshot and the download, so both can save
        // under the camera's save path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(playback, R.id.iv_capture);
        click(playback, R.id.iv_download);
        // The expected name comes from the clip's start, (today + 60) × 1000 ms, formatted as
        // yyyyMMddHHmmss, followed by "_6.mp4".
        File clip = new File(CommonUtils.getSavePath(playback, GARDEN),
                CommonUtils.getTimeString("yyyyMMddHHmmss", (today + 60) * 1000) + "_6.mp4");
        // The download counts as done when exactly one message row with msgType "6" exists; only
        // then is the file's length checked.
        waitFor("the download", () -> LitePal.where("msgType = ?", "6").find(MessageBean.class).size() == 1);
        assertTrue(clip.length() > 0);
        // The snapshot is a message row with msgType "2", and its file path is relative to the
        // camera's save path.
        List<MessageBean> snaps = LitePal.where("msgType = ?", "2").find(MessageBean.class);
        assertEquals(1, snaps.size());
        assertTrue(new File(CommonUtils.getSavePath(playback, GARDEN), snaps.get(0).getFilePath()).length() > 0);

        // Each click on the audio button toggles its selected state, so two clicks bring it back
        // to unselected.
        click(playback, R.id.imageView_cloud_play_audio);
        assertTrue(playback.findViewById(R.id.imageView_cloud_play_audio).isSelected());
        click(playback, R.id.imageView_cloud_play_audio);
        assertFalse(playback.findViewById(R.id.imageView_cloud_play_audio).isSelected());

        click(playback, R.id.imageView_cloud_play_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
        // Requesting landscape does not rotate the Robolectric device, so the test switches the
        // qualifiers itself and delivers the configuration change that brings up the full-screen
        // layout.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, playback.findViewById(R.id.headerBar_cloud_playback).getVisibility());
        assertEquals(View.VISIBLE, playback.findViewById(R.id.id_linearLayout_cloud_playback_fullScreen_tool).getVisibility());

        // Playback must still be running after the rotation before the full-screen pause is
        // checked.
        assertTrue(video.isVideoPlaying());
        click(playback, R.id.iv_pause_fullscreen);
        assertFalse(video.isVideoPlaying());
    }

    @Test
    public void bindingACameraThatIsAlreadyBoundAnswersOnlySuccess() {
        MainActivity main = open(MainActivity.class, null);
        CloudAccountTest.signIn(main);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        // The first bind, without a listener, brings the camera into the bound state that the
        // second call is tested against.
        CloudStorageUtils.getInstance().bindDevice(main, garden, null);
        waitFor("the binding", () -> garden.cloudBinding);
        List<String> answers = new ArrayList<>();
        CloudStorageUtils.getInstance().bindDevice(main, garden, new HttpListener() {
            public void onSuccess(String tag, String body) { answers.add("success"); }
            public void onFailure(String tag) { answers.add("failure"); }
            public void downloadProgress(String tag, int percent) { }
            public void downloadSuccess(String tag, String path) { }
        });
        // Waiting for the first answer and then comparing the whole list fails both on a failure
        // answer and on any extra answer that arrived by then.
        waitFor("the answer", () -> !answers.isEmpty());
        assertEquals(List.of("success"), answers);
    }

    @Test
    public void aDownloadTheStoreNoLongerHasEndsWithAnError() {
        // A one-element array lets the listener write from its callback; 0 means that no error has
        // arrived yet.
        int[] error = {0};
        // A path that the local cloud server does not serve.
        String url = "http://127.0.0.1:" + Servers.cloud.port() + "/record/gone.mp4";
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        // The task goes straight onto FileDownloader's queue, without passing through any screen.
        FileDownloader.getInstance().getRequestQueue().add(new DownloadTask<>(url, clip.getPath(), new DownloadListener() {
            public void onStart() { }
            public void onDownLoading(float progress) { }
            public void onComplete() { }
            public void onError(int errorCode) { error[0] = errorCode; }
            public void onCanceled() { }
        }));
        waitFor("the error", () -> error[0] != 0);
        // A file the server no longer has is reported as IO_EXCEPTION.
        assertEquals(DownloadListener.ERROR.IO_EXCEPTION, error[0]);
    }

    @Test
    public void aPullToRefreshWhileACloudTapWaitsStillOpensTheRecordings() throws Exception {
        // With an active plan, the cloud tap should end on playback rather than on the store.
        Servers.cloud.setPlanActive(MAC);
        MainActivity main = open(MainActivity.class, null);
        CloudAccountTest.signIn(main);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        CloudStorageUtils.getInstance().bindDevice(main, garden, null);
        waitFor("the binding", () -> garden.cloudBinding);
        RecyclerView list = main.findViewById(R.id.recycler_device);
        waitFor("Garden's cloud icon", () -> list.findViewHolderForAdapterPosition(0) != null && list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_constraintLayout_device_cloud).isShown());
        // The tap is made here without waiting, so the refresh below comes while the cloud check
        // is still pending.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_constraintLayout_device_cloud).performClick();
        // the user pulls the list down before the cloud answers the tap
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.id_swipeRefreshLayout_device))).onRefresh();
        waitFor("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The refresh must not drop the pending tap: the screen started is still playback.
        assertEquals(CloudPlaybackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
