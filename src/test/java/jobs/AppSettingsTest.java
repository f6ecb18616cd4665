/*
 * Walks the rows of the mine tab under Robolectric: system settings (alarm pop-ups, 4G notice,
 * cache clearing), language choice with the app's restart, the version page, and the agreement and
 * privacy pages. mineRow opens the main screen on that tab and taps one row, and each test follows
 * the activity that row starts. The language test traps the System.exit the app calls, so the JVM
 * carries on and the restart can be checked.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import activity.HtmlActivity;
import activity.MultilingualActivity;
import activity.SoftwareVersionActivity;
import activity.SystemSettingActivity;

import bean.MessageBean;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Locale;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowProcess;

import utils.CommonUtils;
import utils.SPUtils;

/** Jobs 28 to 31: the app's own settings and pages, opened from the mine tab. */
public class AppSettingsTest extends JobTest {

    /** The main screen on its mine tab, with the given row tapped. */
    private static MainActivity mineRow(int row) {
        // Tapping a row starts its activity; callers follow main to reach it.
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_me);
        click(main, row);
        return main;
    }

    @Test
    public void systemSettingsSwitchOffAlarmPopupsAnd4GNoticeAndClearCache() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        File saved = new File(CommonUtils.getSavePath(main, GARDEN), "snap_2.jpg");
        // 2048 zero bytes in Garden's folder; 2048 / 1024 shows as 2.00KB of cache.
        Files.write(saved.toPath(), new byte[2048]);
        click(main, R.id.radiobutton_me);
        click(main, R.id.id_linearLayout_mine2);
        SystemSettingActivity settings = follow(main, SystemSettingActivity.class);
        assertEquals("2.00KB", text(settings, R.id.textView_clearCache));
        // Unticking both boxes, then finding them unticked on a fresh settings screen, shows the
        // choices are stored, not just on screen.
        click(settings, R.id.checkbox_alarm);
        click(settings, R.id.checkbox_4G);
        SystemSettingActivity again = open(SystemSettingActivity.class, null);
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.checkbox_alarm)).isChecked());
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.checkbox_4G)).isChecked());

        // Garden raises a motion alarm after its login: saved as a message, but no pop-up.
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("the alarm message", () -> LitePal.isExist(MessageBean.class));
        // With pop-ups off, the alarm leaves no banner title in main's window.
        assertNull(main.getWindow().getDecorView().findViewById(R.id.tv_title));

        click(again, R.id.id_linearLayout_setting4);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Clearing the cache deletes saved files and alarm messages, and the size reads 0B.
        assertFalse(saved.exists());
        assertFalse(LitePal.isExist(MessageBean.class));
        assertEquals("0B", text(again, R.id.textView_clearCache));
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedAfterTheRestart() {
        MainActivity main = mineRow(R.id.id_linearLayout_mine2);
        SystemSettingActivity settings = follow(main, SystemSettingActivity.class);
        click(settings, R.id.id_linearLayout_setting3);
        MultilingualActivity languages = follow(settings, MultilingualActivity.class);
        RecyclerView list = languages.findViewById(R.id.recycler_multilingual);
        // Picks the second language in the list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Save ends the process (System.exit), which the test's JVM must survive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(languages, R.id.header_right_button);
            // Reached only if saving never called System.exit.
            throw new AssertionError("the app did not end");
        } catch (SecurityException expected) {
            // the process ended
        } finally {
            // Restored in finally so later tests run without the trap.
            System.setSecurityManager(null);
        }
        // The app also killed its own process, which Robolectric's process shadow records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Before ending, the app started MainActivity again.
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        Locale.setDefault(Locale.US); // a new process starts in the system's language
        MainActivity restarted = open(MainActivity.class, null);
        // On start the app applies the saved choice, zh, over the default set above, and the tab
        // text follows it.
        assertEquals("zh", Locale.getDefault().getLanguage());
        assertEquals("设备", text(restarted, R.id.radiobutton_deviceList));
        SystemSettingActivity reopened = open(SystemSettingActivity.class, null);
        assertEquals("简体中文", text(reopened, R.id.textView_multilingual));
    }

    @Test
    public void softwareVersionShowsTheInstalledVersion() {
        MainActivity main = mineRow(R.id.id_linearLayout_mine3);
        SoftwareVersionActivity version = follow(main, SoftwareVersionActivity.class);
        // Shows the label followed by the version, here 11.22.
        assertEquals("Software version:11.22", text(version, R.id.textView_app_version));
    }

    @Test
    public void agreementAndPolicyRowsOpenTheirPages() throws Exception {
        // Each row's asset path and page title, matched by index to rows.
        String[][] pages = {{"web/UserAgreement_en.html", "User agreement"}, {"web/PrivacyPolicy_en.html", "Privacy policy"}};
        int[] rows = {R.id.id_linearLayout_mine5, R.id.id_linearLayout_mine6};
        for (int i = 0; i < rows.length; i++) {
            HtmlActivity html = follow(mineRow(rows[i]), HtmlActivity.class);
            assertEquals(pages[i][1], text(html, R.id.header_title));
            WebView web = html.findViewById(R.id.webView_html);
            // The WebView loads the page from the app's assets by a file URL.
            assertEquals("file:///android_asset/" + pages[i][0], shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws if the file isn't packed, so this proves the page exists.
            html.getAssets().open(pages[i][0]).close();
        }
    }
}
