/*
 * Lists one day's TF-card recordings of the Garage camera on the remote tab of MessageActivity,
 * checks each row's type label and plays the last row in OldRemoteVideoActivity. The seek bar is
 * driven through its listener as a touch would, and the camera's remoteSecTime shows how far
 * playback moved.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import activity.MessageActivity;
import activity.OldRemoteVideoActivity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import camera.Camera;

import com.privevia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 14: a day's TF-card recordings as a list, one played with a seek bar. */
public class TfRecordingsTest extends JobTest {

    @Test
    public void yesterdaysRecordingsAreListedAndOneIsPlayedAndSought() {
        Camera garage = addCamera(GARAGE, "Garage", GARAGE_PWD);
        MessageActivity messages = open(MessageActivity.class, index(0));
        click(messages, R.id.radiobutton_msg_remote);
        // The remote tab is the fourth fragment of the message screen, and its left arrow moves
        // the date back one day.
        View tab = messages.getSupportFragmentManager().getFragments().get(3).getView();
        tab.findViewById(R.id.imageView_remote_arrow_left_date).performClick();
        RecyclerView list = tab.findViewById(R.id.recycler_remote_msg);
        waitFor("yesterday's three recordings", () -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            types.add(((TextView) row.findViewById(R.id.textView_msg_type)).getText().toString());
        }
        // the middle one holds a motion alarm
        String recording = messages.getString(R.string.remotePlaybackText1);
        // The first and last rows are plain recordings.
        assertEquals(Arrays.asList(recording, messages.getString(R.string.mobileAlarm), recording), types);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView_msg_play).performClick();
        OldRemoteVideoActivity player = follow(messages, OldRemoteVideoActivity.class);
        waitFor("the recording", () -> garage.isRemotePlaying
                && player.findViewById(R.id.id_constraintLayout_play_loading).getVisibility() == View.GONE);
        // Seconds played at the start, read once playback runs.
        int start = garage.remoteSecTime;
        // the user drags the bar to the middle of the 15-minute recording
        SeekBar bar = player.findViewById(R.id.seekBar_remote_old);
        // setProgress alone doesn't call the tracking callbacks, so the start and stop of a touch
        // are sent to the listener around it.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Half of 15 minutes is 450 seconds, and the 440-second threshold leaves ten seconds of
        // margin.
        waitFor("the middle", () -> garage.remoteSecTime - start > 440);
        // The bar must stay where the user left it rather than jump back.
        assertEquals(50, bar.getProgress());
        // Tapping the play button while a recording plays stops remote playback.
        click(player, R.id.iv_remote_old_play);
        assertFalse(garage.isRemotePlaying);
    }
}
