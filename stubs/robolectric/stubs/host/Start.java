/*
 * The start: the host's part of running the app, with Robolectric standing in for the phone.
 * It starts the server replacements on this machine (the camera stand-in is in-process), lets
 * Robolectric create the app from its manifest (MyApplication.onCreate runs), launches the
 * launcher activity and waits as a person would, agreeing to the privacy policy on a first start,
 * until MainActivity shows. Then it saves a PNG of the screen under the build directory and prints
 * the texts the screen shows. Everything on screen comes from the app's own classes and resources.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privevia.R;
import com.selmelin.privevia.LaunchActivity;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Servers;

public class Start {

    static String outputDir = "target";

    public static void main(String[] args) {
        if (args.length > 0) {
            outputDir = args[0];
        }
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            Servers.start();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity shown = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
            System.out.println("Launched " + shown.getClass().getName());
            long until = System.currentTimeMillis() + 20000;
            while (!(shown instanceof MainActivity) && System.currentTimeMillis() < until) {
                waitOn(200);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    View agree = dialog.findViewById(R.id.button_determine_privacy_policy);
                    if (agree != null) {
                        System.out.println("First start: agreeing to the privacy policy");
                        agree.performClick();
                    }
                }
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                }
            }
            if (!(shown instanceof MainActivity)) {
                throw new AssertionError("MainActivity did not show");
            }
            // Let the cameras log in and send their snapshots.
            waitOn(4000);
            View root = shown.getWindow().getDecorView();
            File png = new File(outputDir, "start-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(shown.getClass().getName() + " shows (screenshot " + png.getAbsolutePath() + "):");
            printTexts(root);
            Servers.stop();
        }

        /** Lets time pass on the main looper as it would on the phone. */
        static void waitOn(long ms) throws InterruptedException {
            long end = System.currentTimeMillis() + ms;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
        }

        static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
