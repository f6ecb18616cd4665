/*
 * Opens every manifest activity that extends common.BaseActivity and checks its layout against the
 * generated view-binding class, whose bind method looks up the layout's views by id. One bundle
 * carries the extras the screens read. Each layout id comes from the screen's getLayoutId through
 * reflection, and the binding class name is built from the layout's resource name.
 */
package jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.privevia.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest opens with its layout, and the layout holds each view its
 * binding class (com.privevia.databinding) looks up, of the type it casts to.
 */
public class ScreensTest extends JobTest {

    @Test
    public void everyScreenOpensWithItsViews() throws Exception {
        addCamera(FRONT, "Front door", "admin");
        // The store page is only reached logged in to the cloud.
        utils.CloudStorageUtils.getInstance().loginCountry = "US";
        // The same bundle is passed to every screen, so it carries each extra any of them needs to
        // open.
        Bundle extras = index(0);
        extras.putInt("devIndex", 0);
        extras.putInt("title", R.string.app_name);
        extras.putInt("type", 1);
        extras.putInt("H5", 1);
        extras.putString("fileName", "rec.h264");
        extras.putInt("size", 100);
        extras.putString("deviceId", FRONT);
        extras.putString("videoPath", "video.mp4");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.privevia", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<?> screen = Class.forName(info.name);
            if (!common.BaseActivity.class.isAssignableFrom(screen)) {
                continue;
            }
            Activity activity = open(screen.asSubclass(Activity.class), extras);
            // getDeclaredMethod finds only a method declared on the screen class itself, so every
            // screen tested has to declare getLayoutId.
            Method layoutId = screen.getDeclaredMethod("getLayoutId");
            layoutId.setAccessible(true);
            String layout = activity.getResources().getResourceEntryName((Integer) layoutId.invoke(activity));
            StringBuilder binding = new StringBuilder("com.privevia.databinding.");
            // Each underscore-separated part gets its first letter upper-cased, so a layout named
            // activity_main maps to ActivityMainBinding.
            for (String part : layout.split("_")) {
                binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The first child of the content frame is the root the screen set as its content. A
            // view-binding bind call on it throws if a looked-up view is missing or of another
            // type, and assertNotNull labels any failure with the activity name.
            Object bound = Class.forName(binding.append("Binding").toString())
                    .getMethod("bind", android.view.View.class).invoke(null, content.getChildAt(0));
            assertNotNull(info.name, bound);
            // Finishing each screen before opening the next keeps one open at a time.
            activity.finish();
        }
    }
}
