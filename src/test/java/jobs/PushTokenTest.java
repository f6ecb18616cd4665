/*
 * Checks that the push token stored at start is sent to a camera when it is added, deleted when
 * the camera is removed, and deleted and resent by the push switch in the other settings screen.
 * listen registers a dynamic proxy as a CameraInterface and records each sendParamCallback into
 * answers. storedToken waits until SPUtils holds a non-empty string under PushUtils.PUSH_TOKEN.
 * The tests compare those answers, CameraStandIn.pushTokens for GARDEN, and the openPush flag
 * stored in CameraBean.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import activity.OtherSettingActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import bean.CameraBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.CameraInterface;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.camera.CameraStandIn;

import utils.PushUtils;
import utils.SPUtils;

/**
 * Job 36: the push token. Firebase's token service is the stand-in of stubs/robolectric/stubs/push;
 * the app asks it at start and stores the token under "Push_Token", then hands it to the cameras.
 */
public class PushTokenTest extends JobTest {

    /** The camera answers the app hears, as "command:answer". */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    private void listen() {
        // Every other call on the proxy returns null, but equals must return a boolean, so it
        // answers by identity; a null return there would fail when unboxed.
        CameraManager.shareCamera().registerListener((CameraInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CameraInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendParamCallback")) {
                        // The second and third arguments are joined with a colon, so command 24850
                        // with answer {"result":0} is recorded as "24850:{"result":0}".
                        answers.add(args[1] + ":" + args[2]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
    }

    /** Waits for the token the app asked for at start. */
    private String storedToken() {
        SPUtils sp = SPUtils.getSPUtil(RuntimeEnvironment.getApplication());
        // The stored string is read again on each poll, and the wait ends once it is non-empty.
        waitFor("the push token stored", () -> !sp.getString(PushUtils.PUSH_TOKEN, "").isEmpty());
        return sp.getString(PushUtils.PUSH_TOKEN, "");
    }

    @Test
    public void tokenFromTheStartReachesAnAddedCameraAndGoesWithIt() {
        String token = storedToken();
        listen();
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        // Adding GARDEN must send the token, the camera must hold exactly that one token, and the
        // stored bean must have push on.
        waitFor("the token sent", () -> answers.contains("24850:{\"result\":0}"));
        assertEquals(Collections.singletonList(token), CameraStandIn.pushTokens(GARDEN));
        assertTrue(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
        MainActivity main = open(MainActivity.class, null);
        // Deletes the device from the main list and confirms in the dialog; the token must be
        // deleted, the list must become empty, and the camera's userId must be reset to -1.
        DeviceListTest.tap(main, 0, R.id.imageView_device_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the token deleted", () -> answers.contains("24851:{\"result\":0}"));
        waitFor("the camera gone", () -> CameraManager.shareCamera().getListCount() == 0);
        assertEquals(-1, garden.userId);
        assertTrue(CameraStandIn.pushTokens(GARDEN).isEmpty());
    }

    @Test
    public void pushSwitchDeletesAndSendsTheToken() {
        String token = storedToken();
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("push on", () -> garden.getCamBean().isOpenPush() && CameraStandIn.pushTokens(GARDEN).contains(token));
        Bundle extras = index(0);
        // The settings screen also expects a title string resource in its extras.
        extras.putInt("title", R.string.otherSetting);
        OtherSettingActivity settings = open(OtherSettingActivity.class, extras);
        CheckBox push = settings.findViewById(R.id.checkBox_otherSetting1);
        assertTrue(push.isChecked());
        // Unchecking must delete the token, close the progress alert, and store push off; checking
        // again resends the token and stores push on.
        push.performClick();
        waitFor("the token deleted and the alert closed", () -> CameraStandIn.pushTokens(GARDEN).isEmpty()
                && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
        push.performClick();
        waitFor("the token sent and the alert closed", () -> CameraStandIn.pushTokens(GARDEN).contains(token)
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
        settings.finish();
        // A freshly opened settings screen must show the switch checked, read back from the stored
        // state.
        push = open(OtherSettingActivity.class, extras).findViewById(R.id.checkBox_otherSetting1);
        assertTrue(push.isChecked());
    }
}
