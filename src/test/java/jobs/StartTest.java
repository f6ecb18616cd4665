/*
 * Drives the launch screen and the main screen. On a first start a consent dialog appears, and its
 * accept button opens MainActivity and clears the first_start flag. On a later start the flag is
 * already false, and MainActivity opens after about a second. On the main screen the bottom
 * buttons switch between fragments held by its fragment manager. The tests reach screens through
 * JobTest helpers, then read state from Robolectric shadows and the fragment list.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.privevia.R;
import com.selmelin.privevia.LaunchActivity;
import com.selmelin.privevia.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.SPUtils;

/** Jobs 1 and 2: the start through the privacy consent, and the main screen's tabs. */
public class StartTest extends JobTest {

    /**
     * The intent comes from the package manager's launcher entry, so the screen receives the same
     * action and category as a start from the home screen.
     */
    private static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartAsksForConsentThenOpensMain() {
        Activity launch = launch();
        latestDialog().findViewById(R.id.button_determine_privacy_policy).performClick();
        MainActivity main = follow(launch, MainActivity.class);
        assertTrue(launch.isFinishing());
        // The flag defaults to true when absent, so false here shows the consent step wrote it.
        assertFalse(SPUtils.getSPUtil(main).getBoolean("first_start", true));
    }

    @Test
    public void laterStartGoesStraightToMainAfterASecond() {
        SPUtils.getSPUtil(RuntimeEnvironment.getApplication()).putBoolean("first_start", false);
        Activity launch = launch();
        // Nothing may start at once. Only after the 1100 ms wait, just past one second, must the
        // follow to MainActivity succeed.
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
        waitOn(1100);
        follow(launch, MainActivity.class);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_add);
        // The test takes fragment indexes 0, 1 and 2 as the first, add and me tabs.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isHidden());
        click(main, R.id.radiobutton_me);
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        main.onBackPressed();
        // The first back press leaves the screen open; only the second one finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainShowsOneTabAtATime() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate the fragment manager holds the fragments restored from saved state.
        // Counting only the visible ones in fragment_main catches two tabs shown at once.
        controller.recreate();
        MainActivity main = controller.get();
        click(main, R.id.radiobutton_add);
        int shown = 0;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Fragments in other containers are left out of the count.
            shown += tab.getId() == R.id.fragment_main && !tab.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
