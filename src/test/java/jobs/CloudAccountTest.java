/*
 * Exercises the cloud account flows: choosing a country, registering, logging in and out,
 * resetting a password with a mailed code, and an automatic login that restores the cameras bound
 * to the account. Each account name is made unique with System.nanoTime. newAccount and signIn
 * call the CloudStorageUtils singleton directly. The screen tests drive the login, register,
 * forget-password and logout activities, and pass a finished screen's result back with back. Two
 * tests clear the singleton's private instance field by reflection so that getInstance builds a
 * fresh one.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import activity.CloudCountryActivity;
import activity.CloudForgetPwdActivity;
import activity.CloudLoginActivity;
import activity.CloudLogoutActivity;
import activity.CloudRegisterActivity;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Servers;

import utils.CloudStorageUtils;
import utils.SPUtils;

/** Job 32 (cloud account: country, register, log in and out, password reset) and job 33. */
public class CloudAccountTest extends JobTest {

    /**
     * The password used for every new account made by these tests.
     */
    static final String PWD = "Cloud2024pass";

    /** A new account the cloud registered through the app's call (not logged in). */
    static String newAccount(Activity activity) {
        String user = "u" + System.nanoTime() + "@mail.example";
        // The country code is set to "US" first, the same country that chooseCountry picks on the
        // screens.
        CloudStorageUtils.getInstance().selectCode = "US";
        CloudStorageUtils.getInstance().register(user, PWD, activity, null);
        // The account counts as made once the stored login string under TAG_LOGIN contains the new
        // user.
        waitFor("the account", () -> SPUtils.getSPUtil(activity).getString(CloudStorageUtils.TAG_LOGIN, "").contains(user));
        return user;
    }

    /** A new account, logged in through the app's call. */
    static String signIn(Activity activity) {
        String user = newAccount(activity);
        CloudStorageUtils cloud = CloudStorageUtils.getInstance();
        cloud.loginCloudAccount(user, PWD, activity, null);
        // The login is done only when isLogin is set and storeTag is no longer null.
        waitFor("the login", () -> cloud.isLogin && cloud.storeTag != null);
        return user;
    }

    /** Hands the result the finished screen set back to the screen that opened it. */
    static void back(Activity from, Activity to) {
        // from's starting intent identifies the request, and the finished screen's result code and
        // intent are delivered to the screen that opened it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The mine tab's account row, logged out: the login screen, with United States chosen as the country. */
    private static CloudLoginActivity loginScreen(MainActivity main) {
        click(main, R.id.radiobutton_me);
        click(main, R.id.id_linearLayout_mine1);
        // chooseCountry runs on every login screen opened here, so each test starts with the same
        // country.
        return chooseCountry(follow(main, CloudLoginActivity.class));
    }

    static CloudLoginActivity chooseCountry(CloudLoginActivity login) {
        click(login, R.id.textView_login2);
        CloudCountryActivity countries = follow(login, CloudCountryActivity.class);
        RecyclerView list = countries.findViewById(R.id.recycler_country);
        // The list's third row must exist before it is clicked, and position 2 is United States,
        // as the assertion below requires.
        waitFor("the countries", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        back(countries, login);
        assertEquals("United States+US", text(login, R.id.textView_login2));
        return login;
    }

    /**
     * Only fills in the boxes and taps login; each caller waits for its own outcome.
     */
    static void logIn(CloudLoginActivity login, String user, String pwd) {
        type(login, R.id.editText_user_login, user);
        type(login, R.id.editText_pwd_login, pwd);
        click(login, R.id.button_login);
    }

    @Test
    public void registerLogInAndLogOut() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        click(login, R.id.textView_login3);
        CloudRegisterActivity register = follow(login, CloudRegisterActivity.class);
        String user = "new" + System.nanoTime() + "@mail.example";
        type(register, R.id.editText_user_register, user);
        type(register, R.id.editText_pwd_register1, PWD);
        type(register, R.id.editText_pwd_register2, PWD);
        click(register, R.id.button_register);
        waitFor("the registration", register::isFinishing);
        assertEquals("Registered", toast());
        // Passing the result back puts the registered user into the login box.
        back(register, login);
        assertEquals(user, text(login, R.id.editText_user_login));

        logIn(login, user, PWD);
        waitFor("the login", login::isFinishing);
        assertEquals("Logged in", toast());
        // The tab is switched away and back before the mine tab's account name is read.
        click(main, R.id.radiobutton_deviceList);
        click(main, R.id.radiobutton_me);
        assertEquals(user, text(main, R.id.textView_mine1));

        click(main, R.id.id_linearLayout_mine1);
        CloudLogoutActivity logout = follow(main, CloudLogoutActivity.class);
        assertEquals(user, text(logout, R.id.textView_logout1));
        click(logout, R.id.id_linearLayout_logout2);
        waitFor("the logout", logout::isFinishing);
        assertFalse(CloudStorageUtils.getInstance().isLogin);
        // After logout, the stored login string no longer contains the password.
        assertFalse(SPUtils.getSPUtil(main).getString(CloudStorageUtils.TAG_LOGIN, "").contains(PWD));
        click(main, R.id.id_linearLayout_mine1);
        follow(main, CloudLoginActivity.class);
    }

    @Test
    public void logOutBeforeAnyLogInDoesNothing() throws Exception {
        // Clearing the singleton makes getInstance build an instance with no login. A logout then
        // must leave isLogin false.
        Field instance = CloudStorageUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity main = open(MainActivity.class, null);
        CloudStorageUtils.getInstance().logout(main, null);
        assertFalse(CloudStorageUtils.getInstance().isLogin);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        String user = newAccount(login);
        click(login, R.id.textView_login4);
        CloudForgetPwdActivity forget = follow(login, CloudForgetPwdActivity.class);
        // The forget-password screen opens with the newest account's name already filled in.
        assertEquals(user, text(forget, R.id.editText_user_forget));
        click(forget, R.id.textView_get_verification_code);
        // The reset code is read from the stub cloud once the app has asked for one.
        waitFor("the code", () -> Servers.cloud.resetCode(user) != null);
        type(forget, R.id.editText_pwd_forget, "Reset2025pass");
        type(forget, R.id.editText_forget_verification_code, Servers.cloud.resetCode(user));
        click(forget, R.id.button_forget_pwd);
        waitFor("the reset", forget::isFinishing);
        assertEquals("Password reset", toast());

        logIn(login, user, "Reset2025pass");
        waitFor("the login", login::isFinishing);
        assertTrue(CloudStorageUtils.getInstance().isLogin);
    }

    @Test
    public void wrongPasswordIsRefused() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        logIn(login, newAccount(login), "Wrong2024pass");
        // The refusal shows only as a toast, and the login screen stays open.
        waitFor("the refusal", () -> "Wrong account or password".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(CloudStorageUtils.getInstance().isLogin);
    }

    @Test
    public void revealedPasswordIsStillText() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        click(login, R.id.imageView_password_visible_login);
        // A revealed password must keep the text class together with the visible-password
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) login.findViewById(R.id.editText_pwd_login)).getInputType());
    }

    @Test
    public void existingAccountIsNotRegisteredAgain() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        String user = newAccount(login);
        click(login, R.id.textView_login3);
        CloudRegisterActivity register = follow(login, CloudRegisterActivity.class);
        type(register, R.id.editText_user_register, user);
        type(register, R.id.editText_pwd_register1, "Other2024pass");
        type(register, R.id.editText_pwd_register2, "Other2024pass");
        click(register, R.id.button_register);
        // Registering the same name again, even with another password, is refused and the screen
        // stays open.
        waitFor("the refusal", () -> "This account already exists".equals(toast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void badResetCodeIsRefused() {
        MainActivity main = open(MainActivity.class, null);
        CloudLoginActivity login = loginScreen(main);
        String user = newAccount(login);
        click(login, R.id.textView_login4);
        CloudForgetPwdActivity forget = follow(login, CloudForgetPwdActivity.class);
        click(forget, R.id.textView_get_verification_code);
        waitFor("the code", () -> Servers.cloud.resetCode(user) != null);
        type(forget, R.id.editText_pwd_forget, "Reset2025pass");
        // "1" stands for a code that doesn't match the one the cloud sent.
        type(forget, R.id.editText_forget_verification_code, "1");
        click(forget, R.id.button_forget_pwd);
        waitFor("the refusal", () -> "Wrong verification code".equals(toast()));
        assertFalse(forget.isFinishing());
        click(forget, R.id.header_back_button);
    }

    @Test
    public void autoLoginAtStartAddsTheCamerasBoundToTheAccount() throws Exception {
        MainActivity first = open(MainActivity.class, null);
        String user = signIn(first);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        // The camera must be bound to the account before the second start can find it there.
        CloudStorageUtils.getInstance().bindDevice(first, garden, null);
        waitFor("the binding", () -> garden.cloudBinding);
        // Another phone: the camera is not in its list, the login is remembered, the app starts.
        CameraManager.shareCamera().deleteCamera(garden);
        Field instance = CloudStorageUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        MainActivity main = open(MainActivity.class, null);
        waitFor("the auto-login", () -> CloudStorageUtils.getInstance().isLogin);
        assertEquals(user, CloudStorageUtils.getInstance().cloudAccount);
        // The camera must come back into the manager from the account's bindings and come online
        // before its row is checked.
        waitFor("Garden online", () -> CameraManager.shareCamera().getCameraByDid(GARDEN) != null
                && CameraManager.shareCamera().getCameraByDid(GARDEN).status == 1);
        RecyclerView list = main.findViewById(R.id.recycler_device);
        waitFor("Garden's row", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Garden", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textView_device_name)).getText().toString());
    }
}
