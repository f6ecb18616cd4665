/*
 * Tests MessageActivity, a camera's message list whose alarm, picture and video tabs are fragments
 * 0, 1 and 2 in the tests' lookups. saved writes a small file into FRONT's save directory and
 * registers a MessageBean for it through CameraManager. The bean's save time and date come from
 * the given milliseconds, so a test can place a message today or a day back. messages adds FRONT,
 * opens the screen with the extras for list position 0 and taps a tab; row lays out a fragment's
 * list and returns the item view at a position. The tests click row and fragment buttons, then
 * check started intents, toasts, files and the messages that remain.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.LocalVideoActivity;
import activity.MessageActivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.CameraManager;

import com.privevia.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import utils.CommonUtils;

/** Job 15: the message centre of a camera: pictures and videos by day, browse, share, save, delete, play. */
public class MessageCentreTest extends JobTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, used to date a message yesterday.
     */
    private static final long DAY = 86400000L;

    /** A message of the type with its file, saved as the live view and the alarm save theirs. */
    private static File saved(int type, String name, long ms) throws Exception {
        File file = new File(CommonUtils.getSavePath(RuntimeEnvironment.getApplication(), FRONT), name);
        // A few fixed bytes are enough, because the tests check whether the file exists, is copied
        // or is removed.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        MessageBean bean = new MessageBean();
        bean.setDeviceId(FRONT);
        bean.setDeviceName("Front door");
        bean.setFilePath(name);
        bean.setMsgType(type);
        String time = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", ms);
        bean.setSaveTime(time);
        // The date field takes only the yyyy-MM-dd part before the space of the full save time.
        bean.setDateTime(time.split(" ")[0]);
        CameraManager.shareCamera().addMessage(bean);
        return file;
    }

    /** Opens the camera's messages as its row's message button does, on the tab given. */
    private static MessageActivity messages(int tab) {
        addCamera(FRONT, "Front door", "admin");
        MessageActivity screen = open(MessageActivity.class, index(0));
        // tab is a radio button ID such as R.id.radiobutton_msg_picture.
        click(screen, tab);
        return screen;
    }

    /** The shown tab's row at the position, laid out. */
    private static View row(MessageActivity screen, int fragment, int position) {
        // The list is measured and laid out by hand in a 1000×2000 box, so that view holders
        // exist; without layout, findViewHolderForAdapterPosition would return null.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(fragment).getView().findViewById(R.id.recycler_msg);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browseShareSaveAndDeleteTodaysPhotos() throws Exception {
        long now = System.currentTimeMillis();
        // Two photos one second apart; the newer one is listed first, so position 1 is a_2.jpg,
        // the file the delete below must remove.
        File photo = saved(2, "a_2.jpg", now - 1000);
        saved(2, "b_2.jpg", now);
        // Registers another app that accepts ACTION_SEND of images, so that share has a target;
        // the share tap then starts a chooser that wraps the send intent in EXTRA_INTENT.
        ComponentName sharer = new ComponentName("other.app", "other.app.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, send);
        MessageActivity screen = messages(R.id.radiobutton_msg_picture);
        // Tapping the picture must start an ACTION_VIEW intent.
        row(screen, 1, 1).findViewById(R.id.imageView_msg).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        row(screen, 1, 1).findViewById(R.id.imageView_msg_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // the user lets the app write to the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the storage permission granted, saving the newer photo must show the saved toast.
        row(screen, 1, 0).findViewById(R.id.imageView_msg_save).performClick();
        assertEquals(screen.getString(R.string.保存相册成功), ShadowToast.getTextOfLatestToast());
        // select the older one and delete it
        View fragment = screen.getSupportFragmentManager().getFragments().get(1).getView();
        // Enters edit mode, selects position 1 and deletes it; its file must be gone, leaving one
        // type 2 message.
        fragment.findViewById(R.id.imageView_msg_edit).performClick();
        row(screen, 1, 1).findViewById(R.id.imageView_msg_select).performClick();
        fragment.findViewById(R.id.imageView_msg_delete).performClick();
        assertFalse(photo.exists());
        assertEquals(1, CameraManager.shareCamera().getMessageByType(FRONT, 2).size());
    }

    @Test
    public void daysAreBrowsedBackToYesterdayButNotPastToday() throws Exception {
        // An alarm message dated yesterday: the alarm tab opens on today with nothing listed, and
        // the left arrow moves back one day to show it.
        saved(1, "a_1.jpg", System.currentTimeMillis() - DAY);
        MessageActivity screen = messages(R.id.radiobutton_msg_alarm);
        View fragment = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = fragment.findViewById(R.id.recycler_msg);
        assertEquals(0, list.getAdapter().getItemCount());
        fragment.findViewById(R.id.imageView_arrow_left_date).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Two right taps from yesterday would pass today, but the date label must still show
        // today, so browsing stops there.
        fragment.findViewById(R.id.imageView_arrow_right_date).performClick();
        fragment.findViewById(R.id.imageView_arrow_right_date).performClick();
        assertEquals(CommonUtils.getTimeString("yyyy.MM.dd", System.currentTimeMillis()),
                ((android.widget.TextView) fragment.findViewById(R.id.textView_msg_date)).getText().toString());
    }

    @Test
    public void aDeletedPhotoStaysGoneAfterBrowsingAway() throws Exception {
        long now = System.currentTimeMillis();
        saved(2, "a_2.jpg", now - 1000);
        saved(2, "b_2.jpg", now);
        MessageActivity screen = messages(R.id.radiobutton_msg_picture);
        View fragment = screen.getSupportFragmentManager().getFragments().get(1).getView();
        fragment.findViewById(R.id.imageView_msg_edit).performClick();
        row(screen, 1, 1).findViewById(R.id.imageView_msg_select).performClick();
        fragment.findViewById(R.id.imageView_msg_delete).performClick();
        // Moving back a day and forward again reloads today, which must still list only the photo
        // that was not deleted.
        fragment.findViewById(R.id.imageView_arrow_left_date).performClick();
        fragment.findViewById(R.id.imageView_arrow_right_date).performClick();
        assertEquals(1, ((RecyclerView) fragment.findViewById(R.id.recycler_msg)).getAdapter().getItemCount());
    }

    @Test
    public void aSelectionIsDroppedWhenTheDayChanges() throws Exception {
        File today = saved(2, "a_2.jpg", System.currentTimeMillis());
        saved(2, "y_2.jpg", System.currentTimeMillis() - DAY);
        MessageActivity screen = messages(R.id.radiobutton_msg_picture);
        View fragment = screen.getSupportFragmentManager().getFragments().get(1).getView();
        fragment.findViewById(R.id.imageView_msg_edit).performClick();
        // Selects today's photo, then changes day; edit is tapped again before delete, and the
        // earlier selection must not carry over, so both files and both messages remain.
        row(screen, 1, 0).findViewById(R.id.imageView_msg_select).performClick();
        fragment.findViewById(R.id.imageView_arrow_left_date).performClick();
        fragment.findViewById(R.id.imageView_msg_edit).performClick();
        fragment.findViewById(R.id.imageView_msg_delete).performClick();
        assertTrue(today.exists());
        assertEquals(2, CameraManager.shareCamera().getMessageByType(FRONT, 2).size());
    }

    @Test
    public void aVideoIsSavedToTheAlbumAndPlayedToItsEnd() throws Exception {
        saved(3, "c_3.mp4", System.currentTimeMillis());
        MessageActivity screen = messages(R.id.radiobutton_msg_video);
        // Saving a video copies it by file name into the public Pictures directory and broadcasts
        // a media scan for that copy's Uri.
        row(screen, 2, 0).findViewById(R.id.imageView_msg_save).performClick();
        assertEquals(screen.getString(R.string.保存相册成功), ShadowToast.getTextOfLatestToast());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "c_3.mp4");
        assertTrue(copy.exists());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(sent ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && Uri.fromFile(copy).equals(sent.getData())));
        // Play opens LocalVideoActivity, whose VideoView starts on the file under FRONT's
        // directory; firing the completion listener must finish that screen.
        row(screen, 2, 0).findViewById(R.id.imageView_msg_play).performClick();
        LocalVideoActivity video = follow(screen, LocalVideoActivity.class);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView_mp4));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(player.getVideoPath().endsWith(FRONT + "/c_3.mp4"));
        // the phone's player reaches the end
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void anOldVideoKeptByItsFullPathIsSavedToTheAlbum() throws Exception {
        File file = saved(3, "d_3.mp4", System.currentTimeMillis());
        // The stored message is rewritten to hold the full file path with oldData set, and saving
        // to the album must still succeed from that path.
        MessageBean old = CameraManager.shareCamera().getMessageByType(FRONT, 3).get(0);
        old.setFilePath(file.getPath());
        old.setOldData(true);
        old.save();
        MessageActivity screen = messages(R.id.radiobutton_msg_video);
        row(screen, 2, 0).findViewById(R.id.imageView_msg_save).performClick();
        assertEquals(screen.getString(R.string.保存相册成功), ShadowToast.getTextOfLatestToast());
    }
}
