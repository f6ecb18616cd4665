/*
 * Drives the LAN search screen with Robolectric and checks its list of found cameras against the
 * cameras already added. openFromAddTab follows the intent that the main screen starts and builds
 * a LanSearchActivity controller from it, kept in lan so that leave can end the screen after each
 * test. row waits until the RecyclerView shows a row whose ID text matches and returns that row.
 * addButtonImage reads which drawable resource the row's add button was built from. GARDEN is
 * added before the screen opens, so its button is expected to show R.mipmap.addad while FRONT's
 * shows R.mipmap.add.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.LanSearchActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import camera.CameraManager;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 9: the cameras on the LAN listed, the ones in the list marked, one added. */
public class LanSearchTest extends JobTest {

    /**
     * Stays null if a test fails before the screen is built, which is why leave checks it before
     * driving pause, stop and destroy.
     */
    private ActivityController<LanSearchActivity> lan;

    /** Stops the search timer, as leaving the screen does. */
    @After
    public void leave() {
        if (lan != null) {
            lan.pause().stop().destroy();
        }
    }

    /**
     * Taps the add tab and then the LAN search entry, checks that the next started activity
     * targets LanSearchActivity, and builds the screen from that same intent so any extras the
     * main screen set reach it.
     */
    private LanSearchActivity openFromAddTab() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_add);
        click(main, R.id.textView_lan_search);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LanSearchActivity.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume before the test looks at the screen.
        lan = Robolectric.buildActivity(LanSearchActivity.class, next).setup();
        return lan.get();
    }

    /** The list row showing the camera ID, once the search has found it. */
    private static View row(LanSearchActivity screen, String did) {
        RecyclerView list = screen.findViewById(R.id.recycler_lan_search);
        // A one-slot array, because the lambda can only capture effectively final locals; it
        // carries the matching row out of the wait.
        View[] found = new View[1];
        waitFor(did + " listed", () -> {
            // Only laid-out children are scanned, so a camera must be shown on screen, not just
            // held by the adapter, before it is found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (did.equals(((TextView) row.findViewById(R.id.textView_lan_search_did)).getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Uses Robolectric's drawable shadow to get the resource ID the background was created from,
     * so the test can tell the added icon from the not-added one.
     */
    private static int addButtonImage(View row) {
        return shadowOf(row.findViewById(R.id.button_lan_search_add).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsLanCamerasMarksAddedOnesAndAddsOne() {
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        LanSearchActivity screen = openFromAddTab();
        View front = row(screen, FRONT);
        // GARDEN was added before the screen opened, so its row shows the added icon while FRONT's
        // row still offers adding.
        assertEquals(R.mipmap.addad, addButtonImage(row(screen, GARDEN)));
        assertEquals(R.mipmap.add, addButtonImage(front));
        assertEquals("Front door", ((TextView) front.findViewById(R.id.textView_lan_search_name)).getText().toString());
        // With results listed, the search animation layout is expected to be invisible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.id_constraintLayout_lan_search_anim).getVisibility());

        front.findViewById(R.id.button_lan_search_add).performClick();
        idle();
        // The add goes on to connect the camera; the test waits for its status to reach 1 before
        // expecting the row's icon to switch.
        waitFor("Front door online", () -> CameraManager.shareCamera().getCameraByDid(FRONT).status == 1);
        assertEquals(R.mipmap.addad, addButtonImage(row(screen, FRONT)));
        // Adding a camera leaves the screen open; going back then finishes it with result code 1.
        assertFalse(screen.isFinishing());
        click(screen, R.id.header_back_button);
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void repeatedSearchesListEachCameraOnceAndAnAddedOneCannotBeAdded() {
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        LanSearchActivity screen = openFromAddTab();
        row(screen, FRONT);
        // Waits 3.5 s so that further search answers arrive; the adapter must still hold two
        // items, one per camera rather than one per answer.
        waitOn(3500);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_lan_search)).getAdapter().getItemCount());
        // The add button of a camera already in the list must add nothing: there is still one
        // camera, and its stored password is unchanged.
        row(screen, GARDEN).findViewById(R.id.button_lan_search_add).performClick();
        assertEquals(1, CameraManager.shareCamera().getListCount());
        assertEquals(GARDEN_PWD, CameraManager.shareCamera().getCameraByDid(GARDEN).getCamBean().getDevicePwd());
        click(screen, R.id.header_back_button);
        assertTrue(screen.isFinishing());
        // Nothing was added this time, so back gives result code 0.
        assertEquals(0, shadowOf(screen).getResultCode());
    }

    @Test
    public void aCameraFoundOnTheSearchThreadReachesTheListOnTheMainThread() throws InterruptedException {
        LanSearchActivity screen = openFromAddTab();
        row(screen, FRONT);
        row(screen, GARDEN);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.recycler_lan_search)).getAdapter();
        // the SDK answers from a search thread of its own while the list is on screen
        Thread search = new Thread(() -> screen.searchResult("{\"id\":\"EFGH-445566-IJKLM\",\"name\":\"Porch\",\"type\":0}"));
        search.start();
        // join ensures searchResult has returned on the other thread before the count is checked.
        search.join();
        // Still two: the result from the other thread only reaches the adapter once the main
        // looper runs.
        assertEquals(2, adapter.getItemCount());
        idle();
        // After idle runs the main looper, Porch is listed as the third item.
        assertEquals(3, adapter.getItemCount());
    }
}
