package com.zenrelor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.appsettings.MmkvStore;
import com.zenrelor.auth.view.login.LoginActivity;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.auth.view.main.LoginMainActivity;
import com.zenrelor.auth.view.password.ForgetPasswordActivity;
import com.zenrelor.auth.view.register.RegisterActivity;
import com.zenrelor.auth.view.register.RegisterViewModel;
import com.zenrelor.common.model.LoginManager;
import com.zenrelor.common.model.UserManager;
import com.zenrelor.iapp.R;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.mogo.ui.splash.SplashActivity;
import com.zenrelor.profile.ui.information.ProfileInformationActivity;
import com.zenrelor.profile.ui.main.ProfileFragment;
import com.zenrelor.profile.ui.setting.ProfileSettingActivity;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Backend;

/** Sign-in, registration and the profile tab, each reached from the app's start through its own navigation. */
@RunWith(RobolectricTestRunner.class)
public class AuthProfileJobsTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void signedOut() throws Exception {
        Screen.freshProcess();
        if (LoginManager.INSTANCE.isLoggedIn()) LoginManager.INSTANCE.logout();
    }

    // ------------------------------------------------------------------ A2 login

    @Test
    public void a2SignInByEmailAndPasswordFromTheProfileTab() throws Exception {
        register("Lena", "lena@example.com", "secret1");
        MainActivity main = startMain();
        ProfileFragment profile = openProfileTab(main);
        Activity landing = openLanding(main, profile);
        tap(landing, R.id.btn_login);
        Activity login = Screen.next(landing);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);

        type(bound(login, "EtEmail"), "lena@example");            // a slip: no domain ending
        type(bound(login, "EtLoginPassword"), "secret1");
        tap(login, R.id._btn_login);
        assertEquals(login.getString(R.string.i_value_wrong_format_email), errorOf(login, R.id._ail_email));
        assertFalse(LoginManager.INSTANCE.isLoggedIn());

        type(bound(login, "EtEmail"), "lena@example.com");
        tap(login, R.id._btn_login);
        waitFor(login::isFinishing, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), LoginManager.INSTANCE.isLoggedIn());
        assertEquals(login.getString(R.string.i_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(landing.isFinishing());                       // the landing closes on the LoginEvent
        Screen.settle(300);
        assertEquals("Lena", ((TextView) profile.getView().findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void loginRefusesAWrongPasswordAndOffersRegisteringAnUnknownAccount() throws Exception {
        register("Omar", "omar@example.com", "secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(bound(login, "EtEmail"), "omar@example.com");
        type(bound(login, "EtLoginPassword"), "wrong12");
        tap(login, R.id._btn_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        assertFalse(login.isFinishing());

        type(bound(login, "EtEmail"), "nobody@example.com");
        tap(login, R.id._btn_login);
        waitFor(() -> Screen.dialog() != null, 5000);
        Dialog offer = Screen.dialog();
        assertNotNull("no register offer for an unknown account", offer);
        assertTrue(Screen.tap(offer.getWindow().getDecorView(), login.getString(R.string.login_button_register)));
        Activity register = Screen.next(login);
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        assertEquals("nobody@example.com", ((EditText) bound(register, "EtEmail")).getText().toString());
    }

    // ------------------------------------------------------------------ A4 forgot password

    @Test
    public void a4ForgottenPasswordIsResetWithAnEmailedCode() throws Exception {
        register("Ben", "ben@example.com", "secret1");
        MainActivity main = startMain();
        Activity landing = openLanding(main, openProfileTab(main));
        tap(landing, R.id.btn_login);
        Activity login = Screen.next(landing);
        tap(login, R.id._tv_forget_password);
        Activity forget = Screen.next(login);
        assertTrue(String.valueOf(forget), forget instanceof ForgetPasswordActivity);

        type(bound(forget, "EtEmail"), "ben@example.com");          // a code is sent to the address
        waitFor(() -> Backend.lastCode("ben@example.com") != null, 5000);
        type(bound(forget, "EtVerifyCode"), Backend.lastCode("ben@example.com"));
        Screen.settle(500);
        type(bound(forget, "EtLoginPassword"), "newpass1");
        waitFor(forget::isFinishing, 5000);
        assertEquals(forget.getString(R.string.i_reset_password_success), ShadowToast.getTextOfLatestToast());
        signIn("ben@example.com", "newpass1");                      // the new password now works
    }

    // ------------------------------------------------------------------ A3 register

    @Test
    public void a3RegisterByEmailSignsTheNewUserIn() throws Exception {
        MainActivity main = startMain();
        Activity landing = openLanding(main, openProfileTab(main));
        tap(landing, R.id.btn_register);
        Activity reg = Screen.next(landing);
        assertTrue(reg + " " + ShadowToast.getTextOfLatestToast(), reg instanceof RegisterActivity);

        type(bound(reg, "EtNickname"), "Mira");
        tap(reg, R.id._btn_nickname_next);
        type(bound(reg, "EtEmail"), "mira@");                     // a slip first
        tap(reg, R.id._btn_email_next);
        assertEquals(reg.getString(R.string.i_value_wrong_format_email), errorOf(reg, R.id._ail_email));

        type(bound(reg, "EtEmail"), "mira@example.com");
        tap(reg, R.id._btn_email_next);
        waitFor(() -> "mira@example.com".contentEquals(text(reg, R.id._tv_hello_nickname)), 5000);
        assertEquals("mira@example.com", text(reg, R.id._tv_hello_nickname));   // the password step greets the account
        type(bound(reg, "EtPassword"), "secret1");
        tap(reg, R.id._btn_reg);
        waitFor(reg::isFinishing, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), LoginManager.INSTANCE.isLoggedIn());
        assertEquals("Mira", UserManager.INSTANCE.getUserInfoBean().getNickname());
        assertEquals(reg.getString(R.string.i_reg_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringATakenEmailOffersToSignInInstead() throws Exception {
        register("Ivo", "ivo@example.com", "secret1");
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
        type(bound(reg, "EtNickname"), "Ivo2");
        tap(reg, R.id._btn_nickname_next);
        type(bound(reg, "EtEmail"), "ivo@example.com");
        tap(reg, R.id._btn_email_next);
        waitFor(() -> Screen.dialog() != null, 5000);
        Dialog offer = Screen.dialog();
        assertNotNull("no sign-in offer for a taken e-mail", offer);
        assertTrue(Screen.tap(offer.getWindow().getDecorView(), reg.getString(R.string.login_button_login)));
        Activity login = Screen.next(reg);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertEquals("ivo@example.com", ((EditText) bound(login, "EtEmail")).getText().toString());
    }

    // ------------------------------------------------------------------ P1 profile

    @Test
    public void p1ProfileTabShowsTheSignedInUserAndOpensTheirInformation() throws Exception {
        register("Tom", "tom@example.com", "secret1");
        signIn("tom@example.com", "secret1");
        MainActivity main = startMain();
        ProfileFragment profile = openProfileTab(main);
        assertEquals("Tom", ((TextView) profile.getView().findViewById(R.id.tv_nickname)).getText().toString());

        tap(profile.getView(), R.id.tv_nickname);
        Activity info = Screen.next(main);
        assertTrue(String.valueOf(info), info instanceof ProfileInformationActivity);
        assertEquals("Tom", text(info, R.id.tv_nickname));

    }

    @Test
    public void p3SignOutFromSettingsShowsTheSignedOutProfile() throws Exception {
        register("Ada", "ada@example.com", "secret1");
        signIn("ada@example.com", "secret1");
        MainActivity main = startMain();
        ProfileFragment profile = openProfileTab(main);
        tap(profile.getView(), R.id.iv_setting_bar);
        Activity settings = Screen.next(main);
        assertTrue(String.valueOf(settings), settings instanceof ProfileSettingActivity);

        tap(settings, R.id._tv_logout);
        waitFor(settings::isFinishing, 5000);
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        assertTrue(Screen.next(main) instanceof LoginMainActivity);  // the sign-in landing opens
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.profile_no_login).getVisibility());
        assertEquals(View.GONE, profile.getView().findViewById(R.id.ll_login_menu).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The app's start on a later launch: splash, then the main tabs. */
    private static MainActivity startMain() throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(200);
        Activity main = Screen.afterPermissions(splash);
        Screen.settle(500);
        return (MainActivity) main;
    }

    private static ProfileFragment openProfileTab(MainActivity main) {
        tap(main, R.id._lly_main_profile);
        Screen.settle(500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    /** The sign-in landing, opened by the profile tab's login link. */
    private static Activity openLanding(MainActivity main, ProfileFragment profile) throws Exception {
        tap(profile.getView(), R.id.tv_login);
        Activity landing = Screen.next(main);
        assertTrue(String.valueOf(landing), landing instanceof LoginMainActivity);
        return landing;
    }

    /** Creates an account through the app's own register call. */
    private static void register(String nickname, String email, String password) {
        RegisterViewModel vm = new RegisterViewModel();
        vm.setMode(2);
        vm.getNickname().setValue(nickname);
        vm.getEmail().setValue(email);
        vm.getPassword().setValue(password);
        vm.register();
        waitFor(() -> vm.getRegisterResult().getValue() != null, 5000);
        assertNotNull(vm.getRegisterResult().getValue().getData());
    }

    /** Signs in through the app's own login view model (it stores the user and token as the login screen does). */
    private static void signIn(String email, String password) {
        LoginViewModel vm = new LoginViewModel();
        vm.setAccountType(3);
        vm.getEmail().setValue(email);
        vm.getPassword().setValue(password);
        vm.login();
        waitFor(() -> vm.getLoginResult().getValue() != null, 5000);
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
    }

    private static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Screen.settle(50);
    }

    private static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    private static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.settle(550);                                      // taps come no faster than the screens take them
    }

    private static void type(View field, String text) {
        assertNotNull(field);
        ((EditText) field).setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The input field the screen's data binding listens to. */
    private static View bound(Activity a, String name) throws Exception {
        Field f = com.zenrelor.common.pages.activity.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        Object binding = f.get(a);
        return (View) binding.getClass().getField(name).get(binding);
    }

    /** The error text an input layout draws under its field. */
    private static String errorOf(Activity a, int id) throws Exception {
        View layout = a.findViewById(id);
        Field f = layout.getClass().getDeclaredField("errorText");
        f.setAccessible(true);
        return (String) f.get(layout);
    }
}
