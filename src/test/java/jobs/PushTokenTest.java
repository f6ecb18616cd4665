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

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.CameraInterface;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import utils.PushUtils;
import utils.SPUtils;

/**
 * Job 36: the push token. Firebase can't give one here (no Google services), so the tests store
 * one under "Push_Token" as its callback would, then follow it to the camera.
 */
public class PushTokenTest extends JobTest {

    private static final String TOKEN = "fcm-token-of-this-phone";

    /** The camera answers the app hears, as "command:answer". */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    private void listen() {
        CameraManager.shareCamera().registerListener((CameraInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CameraInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendParamCallback")) {
                        answers.add(args[1] + ":" + args[2]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
    }

    private void storeToken() {
        SPUtils.getSPUtil(RuntimeEnvironment.getApplication()).putString(PushUtils.PUSH_TOKEN, TOKEN);
    }

    @Test
    public void tokenRequestedAtStartFailsWithoutGoogleServices() throws Exception {
        Field success = PushUtils.class.getDeclaredField("getGoogleSuccess");
        success.setAccessible(true);
        waitFor("Firebase's answer", () -> {
            try {
                return !success.getBoolean(PushUtils.getPushUtils());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("", SPUtils.getSPUtil(RuntimeEnvironment.getApplication()).getString(PushUtils.PUSH_TOKEN, ""));
        Camera front = addCamera(FRONT, "Front door", "admin");
        assertEquals(-1, front.sendToken());
        assertFalse(front.getCamBean().isOpenPush());
    }

    @Test
    public void tokenSentWhenAddedAndDeletedWithTheCamera() {
        storeToken();
        listen();
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("the token sent", () -> answers.contains("24850:{\"result\":0}"));
        assertTrue(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
        MainActivity main = open(MainActivity.class, null);
        DeviceListTest.tap(main, 0, R.id.imageView_device_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the token deleted", () -> answers.contains("24851:{\"result\":0}"));
        waitFor("the camera gone", () -> CameraManager.shareCamera().getListCount() == 0);
        assertEquals(-1, garden.userId);
    }

    @Test
    public void pushSwitchDeletesAndSendsTheToken() {
        storeToken();
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("push on", () -> garden.getCamBean().isOpenPush());
        listen();
        Bundle extras = index(0);
        extras.putInt("title", R.string.otherSetting);
        OtherSettingActivity settings = open(OtherSettingActivity.class, extras);
        CheckBox push = settings.findViewById(R.id.checkBox_otherSetting1);
        assertTrue(push.isChecked());
        push.performClick();
        waitFor("the token deleted", () -> answers.contains("24851:{\"result\":0}"));
        assertFalse(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
        push.performClick();
        waitFor("the token sent", () -> answers.contains("24850:{\"result\":0}"));
        assertTrue(LitePal.findAll(CameraBean.class).get(0).isOpenPush());
    }
}
