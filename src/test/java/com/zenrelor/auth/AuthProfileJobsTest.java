/*
 * Drives sign-in, registration, password reset, account binding and the profile tab's screens end
 * to end under Robolectric, against a local backend started once for the class. Every test starts
 * from Screen.freshProcess, creates its accounts through the app's own view models (register,
 * signIn, registerByPhone), then opens screens by tapping the views a user would and takes each
 * started activity with open, opened or route. tap idles the main looper and settles after every
 * click, and Screen.until waits for replies. Reflection reads the data-bound input fields, an
 * input layout's error text and the landing's third-party sign-in listener.
 */
package com.zenrelor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenrelor.auth.bean.LoginResultBean;
import com.zenrelor.auth.view.account.BindEmailActivity;
import com.zenrelor.auth.view.account.BindPhoneActivity;
import com.zenrelor.auth.view.password.ChangePasswordActivity;
import com.zenrelor.auth.view.verify.VerifyEmailActivity;
import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.profile.ui.account.AccountManagementActivity;
import com.zenrelor.profile.ui.account.cancel.AccountCancelActivity;
import com.zenrelor.profile.ui.feedback.ProfileFeedbackActivity;
import com.zenrelor.auth.view.platform.PlatformBindActivity;
import com.zenrelor.profile.ui.rewards.ProfileRewardActivity;
import com.zenrelor.auth.view.auth.AuthLoginActivity;
import com.zenrelor.auth.view.login.IAPPLoginActivity;
import com.zenrelor.profile.ui.order.main.MyOrderListActivity;
import com.zenrelor.profile.ui.order.mogos.MogosOrderDetailActivity;
import com.zenrelor.profile.ui.payment.PaymentMethodActivity;
import com.zenrelor.profile.ui.unionpay.add.AddBankCardActivity;
import com.zenrelor.profile.ui.ipoint.main.ProfileIPointActivity;
import com.zenrelor.profile.ui.setting.ProfileAboutAppActivity;
import com.zenrelor.profile.ui.favorites.main.ProfileMyFavoritesActivity;
import com.zenrelor.profile.ui.invite.ProfileInviteFriendsActivity;
import com.zenrelor.profile.ui.myqrcode.ProfileMyQRCodeActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.os.SystemClock;
import com.zenrelor.scalebanner.ScaleBannerLayout;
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
import com.zenrelor.profile.ui.information.ProfileInformationActivity;
import com.zenrelor.profile.ui.main.ProfileFragment;
import com.zenrelor.profile.ui.setting.ProfileSettingActivity;
import java.lang.reflect.Field;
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
import server.StoreApi;
import android.view.MenuItem;
import com.zenrelor.profile.ui.ipoint.transfer.IPointTransferActivity;

/** Sign-in, registration and the profile tab, each reached from the app's start through its own navigation. */
@RunWith(RobolectricTestRunner.class)
public class AuthProfileJobsTest {
    @BeforeClass
    public static void backend() {
        // One backend, started here, serves every test of the class until stopBackend runs.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void signedOut() throws Exception {
        // Runs before each test, so every test begins from Screen.freshProcess rather than from
        // the state a previous test left.
        Screen.freshProcess();
    }

    // ------------------------------------------------------------------ login

    @Test
    public void a2SignInByEmailAndPasswordFromTheProfileTab() throws Exception {
        // register() only creates the account and leaves the user signed out, so the sign-in
        // checked below is the one the login screen makes.
        register("Lena", "lena@example.com", "secret1");
        MainActivity main = Screen.startMain();
        ProfileFragment profile = openProfileTab(main);
        // The landing is reached as a user would: the profile tab, then its login link, then the
        // landing's login button.
        Activity landing = openLanding(main, profile);
        Activity login = open(landing, R.id.btn_login, LoginActivity.class);

        type(bound(login, "EtEmail"), "lena@example");            // a slip: no domain ending
        type(bound(login, "EtLoginPassword"), "secret1");
        // The malformed address is refused before any sign-in: the error shows on the e-mail input
        // layout and nobody is signed in.
        tap(login, R.id._btn_login);
        assertEquals(login.getString(R.string.i_value_wrong_format_email), errorOf(login, R.id._ail_email));
        assertFalse(LoginManager.INSTANCE.isLoggedIn());

        // Only the e-mail is retyped; the password field keeps the text typed before.
        type(bound(login, "EtEmail"), "lena@example.com");
        tap(login, R.id._btn_login);
        closesSignedInAs(login, "Lena");
        assertEquals(login.getString(R.string.i_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(landing.isFinishing());                       // the landing closes on the LoginEvent
        // The profile fragment stays alive under the closed screens; after settling it shows the
        // nickname of the user just signed in.
        Screen.settle(300);
        assertEquals("Lena", ((TextView) profile.getView().findViewById(R.id.tv_nickname)).getText().toString());
    }

    /**
     * A wrong password is refused with the backend's message and leaves the screen open; an
     * unknown address then brings the offer to register.
     */
    @Test
    public void loginRefusesAWrongPasswordAndOffersRegisteringAnUnknownAccount() throws Exception {
        register("Omar", "omar@example.com", "secret1");
        // LoginActivity is built directly, without the landing, since only its replies are checked
        // here.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(bound(login, "EtEmail"), "omar@example.com");
        type(bound(login, "EtLoginPassword"), "wrong12");
        tap(login, R.id._btn_login);
        // The refusal arrives as a toast, so the wait is for any toast before its text is
        // compared.
        Screen.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        assertFalse(login.isFinishing());

        offerCarriesTheEmail(login, R.id._btn_login, "nobody@example.com", R.string.login_button_register, RegisterActivity.class);
    }

    /**
     * A phone account signs in with an SMS code instead of a password; the mode switch, the send
     * and a wrong code come first.
     */
    @Test
    public void a2SignInByPhoneWithAnSmsCode() throws Exception {
        // registerByPhone signs the new user in, so logout is needed before the landing can be
        // used.
        registerByPhone("Pat", "13800138003", "secret1");
        LoginManager.INSTANCE.logout();
        Activity login = fromLanding(R.id.btn_login, LoginActivity.class);
        tap(login, R.id._tv_login_mode);                          // a phone number instead of an e-mail
        assertEquals(View.VISIBLE, login.findViewById(R.id._ail_phone).getVisibility());
        type(bound(login, "EtPhoneNumber"), "13800138003");
        String before = Backend.lastCode("13800138003");           // the one registering used
        tap(login, R.id._btn_send_code);
        // Comparing with the code from registration tells the newly sent code apart; waiting only
        // for a non-null code would end at once.
        Screen.until(() -> !Backend.lastCode("13800138003").equals(before));
        String sent = Backend.lastCode("13800138003");
        assertEquals(View.VISIBLE, login.findViewById(R.id._et_verify_code).getVisibility());
        // A code other than the one sent is refused with a toast, and nobody gets signed in by it.
        refusesAMistypedCode(login, sent);
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        type(bound(login, "EtVerifyCode"), sent);                 // a full code signs in at once
        // closesSignedInAs waits for the screen to finish and checks the stored nickname.
        closesSignedInAs(login, "Pat");
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    public void a4ForgottenPasswordIsResetWithAnEmailedCode() throws Exception {
        // The account to reset is created through the register view model and stays signed out.
        register("Ben", "ben@example.com", "secret1");
        Activity login = fromLanding(R.id.btn_login, LoginActivity.class);
        Activity forget = open(login, R.id._tv_forget_password, ForgetPasswordActivity.class);

        type(bound(forget, "EtEmail"), "ben@example.com");
        tap(forget, R.id._btn_email_next);                          // a code is sent to the address
        // The wait ends once the backend holds a code for the address; that code is then typed
        // into the code field.
        Screen.until(() -> Backend.lastCode("ben@example.com") != null);
        type(bound(forget, "EtVerifyCode"), Backend.lastCode("ben@example.com"));
        // Settling gives the screen time to check the code and show the new-password step before
        // its field is used.
        Screen.settle(500);
        EditText password = (EditText) bound(forget, "EtLoginPassword");
        for (char c : "Sunrise88".toCharArray()) password.append(String.valueOf(c));   // key by key
        Screen.settle(300);
        assertFalse(forget.isFinishing());                          // nothing sent while typing
        // Only the reset button sends the new password; the screen then closes with the
        // reset-success toast.
        tap(forget, R.id._btn_reset_password);
        Screen.until(forget::isFinishing);
        assertEquals(forget.getString(R.string.i_reset_password_success), ShadowToast.getTextOfLatestToast());
        // A sign-in with the full new password shows that the whole typed value was saved, not a
        // part of it.
        signIn("ben@example.com", "Sunrise88");                     // the whole new password now works
    }

    // A slip in the address, sent from the keyboard: the e-mail field shows the error (not the hidden phone field).
    @Test
    public void a4MistypedEmailIsFlaggedOnTheEmailField() throws Exception {
        // The forgot-password screen is reached from the landing's login screen, as a user would.
        Activity forget = open(fromLanding(R.id.btn_login, LoginActivity.class), R.id._tv_forget_password, ForgetPasswordActivity.class);
        EditText email = (EditText) bound(forget, "EtEmail");
        type(email, "ben@example");
        email.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);   // the keyboard's send key
        Screen.settle(300);
        // errorOf reads the layout's errorText, so the check is on what the e-mail layout draws,
        // not on a toast.
        assertEquals(forget.getString(R.string.i_value_wrong_format_email), errorOf(forget, R.id._ail_email));
    }

    // ------------------------------------------------------------------ register

    @Test
    public void a3RegisterByEmailSignsTheNewUserIn() throws Exception {
        // Registering from the landing walks the nickname, e-mail and password steps in one
        // activity.
        Activity reg = fromLanding(R.id.btn_register, RegisterActivity.class);

        type(bound(reg, "EtNickname"), "Mira");
        tap(reg, R.id._btn_nickname_next);
        type(bound(reg, "EtEmail"), "mira@");                     // a slip first
        tap(reg, R.id._btn_email_next);
        // The malformed address stays on the e-mail step, with the format error under its field.
        assertEquals(reg.getString(R.string.i_value_wrong_format_email), errorOf(reg, R.id._ail_email));

        type(bound(reg, "EtEmail"), "mira@example.com");
        tap(reg, R.id._btn_email_next);
        // The step change is seen when the hello view, used by the nickname step, holds the typed
        // address.
        Screen.until(() -> "mira@example.com".contentEquals(text(reg, R.id._tv_hello_nickname)));
        assertEquals("mira@example.com", text(reg, R.id._tv_hello_nickname));   // the password step greets the account
        type(bound(reg, "EtPassword"), "secret1");
        tap(reg, R.id._btn_reg);
        // Unlike the register() helper, finishing the register screen also signs the new user in.
        closesSignedInAs(reg, "Mira");
        assertEquals(reg.getString(R.string.i_reg_success), ShadowToast.getTextOfLatestToast());
    }

    // A plus-addressed e-mail is registered as typed; the account screen shows it whole.
    @Test
    public void a3PlusAddressedEmailIsKeptAsTyped() throws Exception {
        // accountScreen registers, signs in, then opens settings and account management from the
        // profile tab.
        Activity account = accountScreen("Pia", "pia+news@example.com");
        assertEquals("pia+news@example.com", text(account, R.id.tv_email));
    }

    /**
     * Registering by phone goes through the SMS code step between the phone number and the
     * password.
     */
    @Test
    public void a3RegisterByPhoneThroughItsSmsCodeStep() throws Exception {
        Activity reg = fromLanding(R.id.btn_register, RegisterActivity.class);
        type(bound(reg, "EtNickname"), "Noor");
        tap(reg, R.id._btn_nickname_next);
        tap(reg, R.id._tv_reg_mode);                              // a phone number instead of an e-mail
        type(bound(reg, "EtPhoneNumber"), "13800138005");
        tap(reg, R.id._btn_send_code);
        Screen.until(() -> Backend.lastCode("13800138005") != null);
        String sent = Backend.lastCode("13800138005");
        // The latest toast is the assertion message, so a failed send shows what the screen said.
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        refusesAMistypedCode(reg, sent);
        type(bound(reg, "EtVerifyCode"), sent);
        // The greeting puts a prefix before the number, so only its ending is matched.
        Screen.until(() -> text(reg, R.id._tv_hello_nickname).endsWith(" 13800138005"));
        assertTrue(text(reg, R.id._tv_hello_nickname), text(reg, R.id._tv_hello_nickname).endsWith(" 13800138005"));
        type(bound(reg, "EtPassword"), "secret1");
        tap(reg, R.id._btn_reg);
        closesSignedInAs(reg, "Noor");
        // The stored user info carries the registered number.
        assertEquals("13800138005", UserManager.INSTANCE.getUserInfoBean().getPhone());
    }

    /**
     * Registering an address that already has an account makes the e-mail step offer signing in,
     * and the login screen opens with the address filled in.
     */
    @Test
    public void registeringATakenEmailOffersToSignInInstead() throws Exception {
        register("Ivo", "ivo@example.com", "secret1");
        // RegisterActivity is built directly; the nickname step is passed before the address is
        // tried.
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
        type(bound(reg, "EtNickname"), "Ivo2");
        tap(reg, R.id._btn_nickname_next);
        offerCarriesTheEmail(reg, R.id._btn_email_next, "ivo@example.com", R.string.login_button_login, LoginActivity.class);
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void p1ProfileTabShowsTheSignedInUserAndOpensTheirInformation() throws Exception {
        // signedInMain registers, signs in and starts the main activity.
        MainActivity main = signedInMain("Tom", "tom@example.com");
        ProfileFragment profile = openProfileTab(main);
        assertEquals("Tom", ((TextView) profile.getView().findViewById(R.id.tv_nickname)).getText().toString());

        // the banner shows the backend's two profile banners; a swipe to the next page moves the dots along
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.banner_outside).getVisibility());
        ScaleBannerLayout banner = profile.getView().findViewById(R.id.banner_layout);
        ViewGroup dots = profile.getView().findViewById(R.id.banner_indicator);
        assertEquals(2, banner.getItemCount());
        assertEquals(2, dots.getChildCount());
        // selectedDot returns the widest dot; one swipe left must move it to the next page, so
        // from dot 1 of 2 it goes to (1 + 1) % 2 = 0.
        int shown = selectedDot(dots);
        swipeLeft(banner);
        assertEquals((shown + 1) % 2, selectedDot(dots));

        // Tapping the nickname on the profile tab opens the information screen, which shows the
        // same nickname.
        Activity info = openInformation(main);
        assertEquals("Tom", text(info, R.id.tv_nickname));

    }

    // A new user's guide of the profile tab waits for that tab (it covered the home tab, its words off screen);
    // on the profile tab it shows, and Got it removes it.
    @Test
    public void profileGuideWaitsForTheProfileTabAndGotItRemovesIt() throws Exception {
        MainActivity main = signedInMain("Ann", "ann@example.com");
        // After a long settle on the home tab, the profile guide's content view is not yet in the
        // main window.
        Screen.settle(1500);
        assertNull(main.getWindow().getDecorView().findViewById(R.id._tv_guide_profile_content_1));
        openProfileTab(main);
        Screen.settle(1500);
        // The guide is drawn into the main window's decor, so it is searched there and not in an
        // activity view.
        TextView gotIt = main.getWindow().getDecorView().findViewById(R.id._tv_next_guide);
        assertEquals(main.getString(R.string.home_guide_know), gotIt.getText().toString());
        // The tap searches from the Got it view's own root, the tree the guide sits in.
        tap(gotIt.getRootView(), R.id._tv_next_guide);
        // After Got it, the guide's content view is gone from the window.
        assertNull(main.getWindow().getDecorView().findViewById(R.id._tv_guide_profile_content_1));
    }

    /**
     * Signing out from settings closes settings, opens the sign-in landing and turns the profile
     * tab to its signed-out layout.
     */
    @Test
    public void p3SignOutFromSettingsShowsTheSignedOutProfile() throws Exception {
        MainActivity main = signedInMain("Ada", "ada@example.com");
        ProfileFragment profile = openProfileTab(main);
        Activity settings = openSettings(main);

        tap(settings, R.id._tv_logout);
        Screen.until(settings::isFinishing);
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        assertTrue(Screen.next(main) instanceof LoginMainActivity);  // the sign-in landing opens
        // The profile fragment shows its no-login block and hides the signed-in menu.
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.profile_no_login).getVisibility());
        assertEquals(View.GONE, profile.getView().findViewById(R.id.ll_login_menu).getVisibility());
    }

    // ------------------------------------------------------------------ third-party sign-in

    @Test
    public void a1ThirdPartySignInThatTheUserBacksOutOfLeavesThemOnTheLanding() throws Exception {
        // landing() starts the main activity signed out and opens the landing from the profile
        // tab.
        Activity landing = landing();
        tap(landing, R.id._iv_google);                           // the sign-in app answers "cancelled"
        // Settling lets the cancelled answer reach the landing.
        Screen.settle(500);
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        assertFalse(landing.isFinishing());
        // The landing started no other screen.
        assertNull(Screen.next(landing));
        assertNull(Screen.dialog());                             // no loading left spinning
    }

    // ------------------------------------------------------------------ change password

    @Test
    public void a5ChangedPasswordIsTheOneThatSignsIn() throws Exception {
        // The account's password is secret1, as every helper-made account has.
        Activity account = accountScreen("Kai", "kai@example.com");
        Activity change = open(account, R.id.ll_change_login_password, ChangePasswordActivity.class);

        type(bound(change, "EtOldLoginPassword"), "secret1");
        type(bound(change, "EtNewLoginPassword"), "secret2");
        tap(change, R.id._btn_change_password);
        // The change screen closes itself once the backend accepts the new password.
        Screen.until(change::isFinishing);
        assertEquals(change.getString(R.string.i_change_password_success), ShadowToast.getTextOfLatestToast());
        // Signing out first lets the login view model's attempts below run as a signed-out user.
        LoginManager.INSTANCE.logout();
        // The old password is now refused with the backend's wrong-password message.
        assertEquals("The password is incorrect", loginError("kai@example.com", "secret1"));
        // signIn asserts that the new password signs in.
        signIn("kai@example.com", "secret2");
    }

    // ------------------------------------------------------------------ bind e-mail / phone

    @Test
    public void a7PhoneUserBindsAnEmailVerifiedByAnEmailedCode() throws Exception {
        // A phone-registered user has no e-mail, which the bind-e-mail screen then adds.
        registerByPhone("Pia", "13800138001", "secret1");
        MainActivity main = Screen.startMain();
        Activity account = openAccount(main);
        Activity bind = open(account, R.id.ll_email, BindEmailActivity.class);

        type(bound(bind, "EtEmail"), "pia@example");              // a slip: the send button stays off
        // The send button stays disabled for a malformed address, and no screen has been started.
        assertFalse(bind.findViewById(R.id._btn_send_verification).isEnabled());
        assertNull(Screen.next(bind));

        type(bound(bind, "EtEmail"), "pia@example.com");
        assertNull(Screen.next(bind));                             // typing alone sends nothing
        tap(bind, R.id._btn_send_verification);
        // peekNextStartedActivity leaves the started intent in place for opened() below to take.
        Screen.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity verify = opened(bind, VerifyEmailActivity.class);
        String codeSent = "A verification code was sent to your email";   // sent, not yet verified
        // Waits until the top banner's text ends with the code-sent message.
        Screen.until(() -> String.valueOf(banner(verify)).endsWith(codeSent));
        assertTrue(banner(verify), String.valueOf(banner(verify)).endsWith(codeSent));   // the top banner tells
        String sent = Backend.lastCode("pia@example.com");
        EditText code = verify.findViewById(R.id._et_verify_code);
        // Picks a code sure to differ from the sent one: 1111 if the sent code is 0000, otherwise
        // 0000.
        code.setText(sent.equals("0000") ? "1111" : "0000");     // a wrong code is refused
        tap(verify, R.id._btn_bind);
        // A refused code shows the code error view; the screen stays open and the banner switches
        // to the incorrect-code message.
        Screen.until(() -> verify.findViewById(R.id._tv_code_error).getVisibility() == View.VISIBLE);
        assertFalse(verify.isFinishing());
        assertTrue(banner(verify), String.valueOf(banner(verify)).endsWith("The verification code is incorrect"));
        // The right code, then a second tap on bind; the verify screen closes.
        code.setText(sent);
        tap(verify, R.id._btn_bind);
        Screen.until(verify::isFinishing);
        // returnResult hands each finished screen's result to its starter: verify to bind, which
        // then closes, then bind to the account screen.
        returnResult(verify, bind);
        assertTrue(bind.isFinishing());
        returnResult(bind, account);
        // The account screen refreshes to show the bound address, and the not-verified note is
        // hidden.
        Screen.until(() -> "pia@example.com".contentEquals(text(account, R.id.tv_email)));
        assertEquals("pia@example.com", text(account, R.id.tv_email));
        assertEquals(View.GONE, account.findViewById(R.id.tv_email_not_verified).getVisibility());
    }

    @Test
    public void a7EmailUserBindsAPhoneWithAnSmsCode() throws Exception {
        Activity account = accountScreen("Noa", "noa@example.com");
        Activity bind = open(account, R.id.ll_phone_number, BindPhoneActivity.class);

        type(bound(bind, "EtPhoneNumber"), "13800138002");
        tap(bind, R.id._btn_send_code);
        // The code is taken from the backend once it has been sent for the number.
        Screen.until(() -> Backend.lastCode("13800138002") != null);
        type(bound(bind, "EtVerifyCode"), Backend.lastCode("13800138002"));   // a full code is sent at once
        Screen.until(bind::isFinishing);
        // The bind screen closes with the bind-success toast.
        assertEquals(bind.getString(R.string.i_bind_phone_success), ShadowToast.getTextOfLatestToast());
        returnResult(bind, account);
        // The phone row puts a prefix before the number, so only its ending is compared.
        assertTrue(text(account, R.id.tv_phone_number), text(account, R.id.tv_phone_number).endsWith(" 13800138002"));
    }

    // ------------------------------------------------------------------ edit personal info

    @Test
    public void p2NicknameChangedInTheInformationScreenShowsOnTheProfile() throws Exception {
        MainActivity main = signedInMain("Eli", "eli@example.com");
        ProfileFragment profile = openProfileTab(main);
        Activity info = openInformation(main);

        PopupWindow sheet = sheet(info, R.id.tv_nickname);        // the nickname sheet slides up
        EditText field = sheet.getContentView().findViewById(R.id.et_nickname);
        assertEquals("Eli", field.getText().toString());
        // The new nickname is typed with spaces around it; the saved and shown value is the
        // trimmed one.
        field.setText("  Elias ");
        tap(sheet.getContentView(), R.id.btn_save);
        // Waits for the information screen's nickname row to show the trimmed value.
        Screen.until(() -> "Elias".contentEquals(text(info, R.id.tv_nickname)));
        assertEquals("Elias", text(info, R.id.tv_nickname));
        assertEquals(info.getString(R.string.device_success_modify), ShadowToast.getTextOfLatestToast());
        // The profile tab, opened before the change, shows the new nickname too.
        assertEquals("Elias", ((TextView) profile.getView().findViewById(R.id.tv_nickname)).getText().toString());
    }

    /**
     * A gallery image goes through the system picker, the crop screen and the upload, ending with
     * the user's head picture pointing at the stored file.
     */
    @Test
    public void p2AvatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        MainActivity main = signedInMain("Ava", "ava@example.com");
        Activity info = openInformation(main);
        PopupWindow sheet = sheet(info, R.id._ll_avatar);         // the avatar sheet slides up
        tap(sheet.getContentView(), R.id.tv_album);
        Intent pick = shadowOf(info).getNextStartedActivity();    // the system's image picker
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Every MIME type offered to the picker must be an image type.
        for (String type : pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)) assertTrue(type, type.startsWith("image/"));

        // A 300 by 200 PNG is written to the public pictures folder so that the picked content has
        // real image bytes.
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "beach.png");        // a photo on the device
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the picked URI from that file; the IOException is wrapped in
        // an AssertionError because the supplier lambda cannot throw a checked exception.
        shadowOf(info.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try { return new java.io.FileInputStream(photo); } catch (java.io.IOException e) { throw new AssertionError(e); }
        });
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));   // the user picks it
        // The picked image opens the crop screen; a null error from its result intent means the
        // crop succeeded.
        Activity crop = opened(info, com.yalantis.ucrop.UCropActivity.class);
        assertNull(com.yalantis.ucrop.UCrop.getError(shadowOf(crop).getResultIntent()));
        // Handing the crop result back to the information screen starts the upload.
        returnResult(crop, info);
        // The head picture may still be null while the upload runs, so String.valueOf keeps the
        // check from failing on null.
        Screen.until(() -> String.valueOf(UserManager.INSTANCE.getUserInfoBean().getHead_pic()).contains("images/avatar/"));
        String url = UserManager.INSTANCE.getUserInfoBean().getHead_pic();
        assertTrue(url, url.contains("images/avatar/"));
        // The uploaded file is looked for under the app's files folder, at oss/example-bucket/
        // followed by the URL from images/avatar/ on; a non-empty file shows bytes were stored.
        java.io.File uploaded = new java.io.File(info.getFilesDir(), "oss/example-bucket/" + url.substring(url.indexOf("images/avatar/")));
        assertTrue(uploaded.getPath(), uploaded.length() > 0);     // the crop went to the file store
        // The user record fetched straight from the backend must carry the same URL.
        Object user = Screen.call(false, "v3/users/info", null);   // the backend keeps it
        assertTrue(String.valueOf(user), String.valueOf(user).contains(url));
    }

    /**
     * Gender is set with the wheel sheet and the ID with its text sheet; an ID starting with a
     * digit is refused first.
     */
    @Test
    public void p2GenderAndIdAreSetThroughTheirSheets() throws Exception {
        MainActivity main = signedInMain("Gil", "gil@example.com");
        Activity info = openInformation(main);
        // Without an ID the row shows the set-ID title.
        String noId = info.getString(R.string.profile_myprofile_setid_title);
        assertEquals(noId, text(info, R.id._tv_ifree_id));

        PopupWindow wheelSheet = sheet(info, R.id._tv_sex);       // the gender wheel slides up
        dragUp(wheelSheet.getContentView().findViewById(R.id.wv_sex), 2);   // from "male" two rows on
        // The toast count taken before saving lets the wait see a new toast even if its text
        // equals an earlier one.
        int toasts = ShadowToast.shownToastCount();
        tap(wheelSheet.getContentView(), R.id.btn_save);
        Screen.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(info.getString(R.string.device_success_modify), ShadowToast.getTextOfLatestToast());
        assertEquals(info.getString(R.string.profile_editgender_sex_other), text(info, R.id._tv_sex));
        // The backend's user record is read to check the saved gender value.
        Object user = Screen.call(false, "v3/users/info", null);
        assertEquals(3, ((Number) ((java.util.Map<?, ?>) user).get("sex")).intValue());

        PopupWindow idSheet = sheet(info, R.id._tv_ifree_id);     // the ID sheet
        EditText id = idSheet.getContentView().findViewById(R.id.et_id);
        id.setText("9lives");                                     // a slip: an ID starts with a letter
        tap(idSheet.getContentView(), R.id.btn_save);
        // The refusal comes back as a toast with the ID rules; the row still shows the set-ID
        // title.
        Screen.until(() -> "4-20 letters, digits or _, starting with a letter".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4-20 letters, digits or _, starting with a letter", ShadowToast.getTextOfLatestToast());
        assertEquals(noId, text(info, R.id._tv_ifree_id));
        // Tapping the row again shows the sheet; the test keeps writing into the field it already
        // holds.
        tap(info, R.id._tv_ifree_id);
        id.setText("gil_travels");
        tap(idSheet.getContentView(), R.id.btn_save);
        Screen.until(() -> "gil_travels".contentEquals(text(info, R.id._tv_ifree_id)));
        assertEquals("gil_travels", text(info, R.id._tv_ifree_id));
        // The stored user info carries the saved ID.
        assertEquals("gil_travels", UserManager.INSTANCE.getUserInfoBean().getIfree_id());
    }

    // ------------------------------------------------------------------ settings, about; feedback

    @Test
    public void p3SettingsOpenAboutWithTheAppVersion() throws Exception {
        Activity settings = settingsScreen("Ray", "ray@example.com");
        // The language row shows the name LanguageHelper reports for the current language.
        assertEquals(app.language.LanguageHelper.INSTANCE.getLanguageName(), text(settings, R.id._tv_language));
        Activity about = open(settings, R.id._stv_app_about, ProfileAboutAppActivity.class);
        // The version name of the installed package must appear in the version text.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(text(about, R.id._tv_version_message), text(about, R.id._tv_version_message).contains(version));
        assertTrue(text(about, R.id._tv_copyright).contains(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
    }

    /**
     * Feedback needs a category: without one the screen refuses with a toast and the backend
     * counts nothing; with one it is sent and the screen closes.
     */
    @Test
    public void p7FeedbackIsSentWithAChosenCategoryAndRefusedWithoutOne() throws Exception {
        Activity settings = settingsScreen("Fay", "fay@example.com");
        Activity about = open(settings, R.id._stv_app_about, ProfileAboutAppActivity.class);
        Activity feedback = open(about, R.id._ll_user_feedback, ProfileFeedbackActivity.class);
        androidx.recyclerview.widget.RecyclerView categories = feedback.findViewById(R.id._rv_category);
        // The categories come from the backend; the wait ends once the list has a row.
        Screen.until(() -> categories.getChildCount() > 0);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The map does not load");
        tap(feedback, R.id._btn_commit);                          // no category ticked yet
        assertEquals(feedback.getString(R.string.profile_feedback_tips_no_select_ques), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.feedbackCount("fay@example.com"));

        // Ticks the first category's checkbox, which the send needs.
        categories.getChildAt(0).findViewById(R.id._checkbox).performClick();
        tap(feedback, R.id._btn_commit);
        Screen.until(feedback::isFinishing);
        // The backend now counts one feedback for the account.
        assertEquals(1, Backend.feedbackCount("fay@example.com"));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    // A small gallery photo is attached as it is (under the compressor's size); leaving the page keeps the user's photo.
    @Test
    public void p7SmallGalleryPhotoAttachedToFeedbackOutlivesThePage() throws Exception {
        Activity about = open(settingsScreen("Fin", "fin@example.com"), R.id._stv_app_about, ProfileAboutAppActivity.class);
        tap(about, R.id._ll_user_feedback);
        // The page is built from the intent the about screen started, through an
        // ActivityController, so that pause, stop and destroy can be run on it later.
        org.robolectric.android.controller.ActivityController<ProfileFeedbackActivity> page = Robolectric.buildActivity(
                ProfileFeedbackActivity.class, shadowOf(about).getNextStartedActivity()).setup().visible();
        Activity feedback = page.get();
        // Waits for the categories, as the feedback test does, so the page has loaded.
        Screen.until(() -> ((androidx.recyclerview.widget.RecyclerView) feedback.findViewById(R.id._rv_category)).getChildCount() > 0);
        tap(sheet(feedback, R.id._picture).getContentView(), R.id.action_album);   // the add slot, then the gallery
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "ticket.png");
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // The picker answers with a file URI pointing at the photo written above.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        androidx.recyclerview.widget.RecyclerView pictures = feedback.findViewById(R.id._rv_picture);
        // Waits until the adapter holds the photo besides the add slot.
        Screen.until(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());    // the photo and the add slot
        page.pause().stop().destroy();                            // the user leaves the page
        // Destroying the page must leave the user's original file in place.
        assertTrue(photo.getPath(), photo.exists());
    }

    // ------------------------------------------------------------------ account cancellation

    @Test
    public void p4CancelledAccountIsGoneAndTheUserSignedOut() throws Exception {
        Activity account = accountScreen("Max", "max@example.com");
        Activity cancel = open(account, R.id.group_cancel_account, AccountCancelActivity.class);
        assertFalse(cancel.findViewById(R.id.account_cancel_req).isEnabled());   // terms not accepted yet
        tap(cancel, R.id.account_cancel_agreement_radio);
        assertTrue(cancel.findViewById(R.id.account_cancel_req).isEnabled());
        // Requesting cancellation signs the user out; the wait ends once LoginManager reports no
        // login.
        tap(cancel, R.id.account_cancel_req);
        Screen.until(() -> !LoginManager.INSTANCE.isLoggedIn());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        // The backend no longer knows the account, so a sign-in with it is refused as not
        // registered.
        assertEquals("This account is not registered", loginError("max@example.com", "secret1"));
    }

    /**
     * The cancellation terms, opened as a bottom sheet from the agreement link, survive the
     * activity being recreated and still show the terms page.
     */
    @Test
    public void p4CancellationTermsStayOpenOnTheirPageWhenThePhoneIsTurned() throws Exception {
        Activity account = accountScreen("Ines", "ines@example.com");
        tap(account, R.id.group_cancel_account);
        // An ActivityController is used so that recreate() can be called on the screen later.
        org.robolectric.android.controller.ActivityController<AccountCancelActivity> cancel =
                Robolectric.buildActivity(AccountCancelActivity.class, shadowOf(account).getNextStartedActivity()).setup().visible();
        // The terms link is the agreement text's first ClickableSpan; its onClick is called with
        // the agreement view, as a tap on the link would.
        TextView agreement = cancel.get().findViewById(R.id.account_cancel_agreement_content);
        ((android.text.Spanned) agreement.getText()).getSpans(0, agreement.length(), android.text.style.ClickableSpan.class)[0]
                .onClick(agreement);                              // the terms link: the terms slide up
        Screen.settle(500);
        cancel.recreate();                                        // the phone is turned: the system rebuilds the screen
        Screen.settle(500);
        // After recreate the fragment manager must have restored the sheet under its tag.
        androidx.fragment.app.DialogFragment terms = (androidx.fragment.app.DialogFragment)
                cancel.get().getSupportFragmentManager().findFragmentByTag("CustomBottomSheetDialogFragment");
        assertNotNull(terms);
        // The restored sheet's web view still has the cancellation policy page as its last loaded
        // URL.
        String page = shadowOf(Screen.webView(terms.getDialog().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(page, page.endsWith("static/policy/Mogo_Cancel_Account_en.html"));
    }

    // ------------------------------------------------------------------ privacy, notifications

    @Test
    public void p5PrivacySwitchTurnedOffStaysOff() throws Exception {
        Activity settings = settingsScreen("Liv", "liv@example.com");
        Activity privacy = switchesLoaded(settings, R.id._ll_privacy, R.id._switch_email);   // everything allowed
        // Extra settling lets the loaded screen finish before the e-mail switch is turned off.
        Screen.settle(1000);
        tap(privacy, R.id._switch_email);
        Screen.settle(500);
        privacy.finish();

        // Reopening waits on the phone switch, which stays on, because switchesLoaded waits for
        // its switch to be checked and the e-mail one now never is.
        Activity again = switchesLoaded(settings, R.id._ll_privacy, R.id._switch_phone);
        assertFalse(((ISwitchButton) again.findViewById(R.id._switch_email)).isChecked());
        // Only the tapped switch changed; the message switch is still on.
        assertTrue(((ISwitchButton) again.findViewById(R.id._switch_message)).isChecked());
    }

    /**
     * Turning a notification switch off is saved to the backend and shows off when the screen is
     * opened again.
     */
    @Test
    public void p6NotificationSwitchTurnedOffIsSaved() throws Exception {
        Activity settings = settingsScreen("Ona", "ona@example.com");
        Activity notice = switchesLoaded(settings, R.id._ll_notification, R.id._switch_ivoice);   // both on, as held
        assertTrue(((ISwitchButton) notice.findViewById(R.id._switch_reward)).isChecked());
        tap(notice, R.id._switch_ivoice);
        // Waiting for the save-success toast means the change was stored before the screen closes.
        Screen.until(() -> notice.getString(R.string.profile_common_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notice.getString(R.string.profile_common_save_success), ShadowToast.getTextOfLatestToast());
        notice.finish();

        Activity again = switchesLoaded(settings, R.id._ll_notification, R.id._switch_reward);   // kept on
        assertFalse(((ISwitchButton) again.findViewById(R.id._switch_ivoice)).isChecked());
    }

    // ------------------------------------------------------------------ favorites

    @Test
    public void p9GoodsFavoritedOnItsPageShowInTheProfileFavoritesUntilRemoved() throws Exception {
        MainActivity main = signedInMain("Fei", "fei@example.com");
        // ARouter opens the store detail route for shelveId 602 from the main activity; the
        // started screen is taken with Screen.next.
        ARouter.getInstance().build("/store_new/detail/igo").withInt("shelveId", 602).navigation(main);
        Activity detail = Screen.next(main);                      // the travel adapter's store page
        shows(detail.getWindow().getDecorView(), "Travel adapter");
        tap(detail, R.id.iv_collect);                             // its heart
        detail.finish();

        // The favourites screen is opened from the profile tab's collection row.
        tap(openProfileTab(main).getView(), R.id.msv_my_collection);
        Activity favorites = opened(main, ProfileMyFavoritesActivity.class);
        View root = favorites.getWindow().getDecorView();
        // Screen.tap finds the category tab by its text; on failure the list of texts on screen is
        // shown.
        assertTrue(Screen.texts(root).toString(), Screen.tap(root, "iGO"));
        // The row is found by its goods text; its parent holds the row's cancel button.
        View row = shows(root, "Travel adapter");
        ((View) row.getParent()).findViewById(R.id.favorite_igo_cancel).performClick();   // removed again
        Screen.until(() -> Screen.find(root, "Travel adapter") == null);
        assertNull(Screen.find(root, "Travel adapter"));
        // The backend's favourites for that category come back as an empty list.
        assertEquals("[]", String.valueOf(Screen.call(false, "v4/collection/igo", null)));
    }

    // Two iGO favourites cancelled in quick succession (the second tap before the first is answered): each tap
    // removes its own row, and the third favourite stays listed.
    @Test
    public void p9TwoIGoFavouritesCancelledInQuickSuccessionRemoveTheirOwnRows() throws Exception {
        MainActivity main = signedInMain("Ivy", "ivy@example.com");
        // Each shelf id is sent as the content of a type 7 collection call, in the order 603, 602,
        // 601.
        for (int shelf : new int[]{603, 602, 601}) {               // as the store pages' hearts collect them
            com.zenrelor.http.model.HttpParams p = new com.zenrelor.http.model.HttpParams("content", String.valueOf(shelf));
            p.put("type", "7");
            Screen.call(true, "v3/im/collection", p);
        }
        tap(openProfileTab(main).getView(), R.id.msv_my_collection);
        View root = opened(main, ProfileMyFavoritesActivity.class).getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.tap(root, "iGO"));
        // Two rows are cancelled and the third is kept to show that nothing else went.
        View first = shows(root, "MOGO S2 pocket Wi-Fi"), second = shows(root, "Travel adapter");
        shows(root, "MOGO S card");
        ((View) first.getParent()).findViewById(R.id.favorite_igo_cancel).performClick();
        ((View) second.getParent()).findViewById(R.id.favorite_igo_cancel).performClick();   // before the first is answered
        // Both tapped rows must go and the third stay, so a reply that removed the wrong row would
        // fail the checks.
        Screen.until(() -> Screen.find(root, "MOGO S2 pocket Wi-Fi") == null && Screen.find(root, "Travel adapter") == null);
        assertNull(Screen.texts(root).toString(), Screen.find(root, "Travel adapter"));
        assertNull(Screen.texts(root).toString(), Screen.find(root, "MOGO S2 pocket Wi-Fi"));
        assertNotNull(Screen.texts(root).toString(), Screen.find(root, "MOGO S card"));
    }

    // A favourited location message shows its place name as the row's title and its address below it.
    @Test
    public void p9FavouritedLocationShowsItsPlaceNameAboveItsAddress() throws Exception {
        MainActivity main = signedInMain("Lou", "lou@example.com");
        // The content is a JSON message with messageType 100 whose messageobject holds the
        // location title and detail.
        Screen.call(true, "v3/im/collection", new com.zenrelor.http.model.HttpParams("content",   // as the service lists it
                "{\"messageType\":100,\"timestamp\":1700000000,\"messageobject\":{\"locationTitle\":\"Harbour Cafe\","
                        + "\"locationDetail\":\"12 Quay Street, Auckland\"}}"));
        tap(openProfileTab(main).getView(), R.id.msv_my_collection);
        Activity favorites = opened(main, ProfileMyFavoritesActivity.class);
        View title = shows(favorites.getWindow().getDecorView(), "Harbour Cafe");
        // The place name must be in the location title view and the address in the address view
        // beside it.
        assertEquals(R.id.tv_location_title, title.getId());
        assertEquals("12 Quay Street, Auckland", ((TextView) ((View) title.getParent()).findViewById(R.id.tv_location_address)).getText().toString());
    }

    // ------------------------------------------------------------------ iPoint, QR code, invite

    @Test
    public void p10IPointBalanceAndHistoryShowATopUp() throws Exception {
        register("Ida", "ida@example.com", "secret1");
        // Points are granted before sign-in, so the balance comes with the screen's first load.
        assertTrue(Backend.grantIPoints("ida@example.com", 50, "Gift"));
        signIn("ida@example.com", "secret1");
        MainActivity main = Screen.startMain();
        // route opens the point screen through ARouter.
        Activity ipoint = route(main, "/profile/ipoint", ProfileIPointActivity.class);
        assertEquals("50", text(ipoint, R.id._tv_balance));
        View list = ipoint.findViewById(R.id._rv_record);
        // The history shows the grant as a top-up of +50.
        Screen.until(() -> Screen.texts(list).contains("+50 iPoint"));
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).containsAll(java.util.Arrays.asList("Top up", "+50 iPoint")));
    }

    /**
     * A point transfer to an e-mail address needs the sender's login password: a wrong one is
     * refused, the right one moves 30 points to the receiver.
     */
    @Test
    public void p10IPointsTransferredByEmailLeaveTheBalanceAndReachTheOtherUser() throws Exception {
        register("Rob", "rob@example.com", "secret1");
        registerByPhone("Tia", "13800138004", "secret1");         // transfers need a bound phone
        // 80 points are granted to the phone account that sends.
        assertTrue(Backend.grantIPoints("13800138004", 80, "Gift"));
        // registerByPhone signed the user in; after logout, signInByPhone signs in through the
        // login view model's phone path.
        LoginManager.INSTANCE.logout();
        signInByPhone("13800138004", "secret1");
        MainActivity main = Screen.startMain();
        Activity ipoint = route(main, "/profile/ipoint", ProfileIPointActivity.class);
        assertEquals("80", text(ipoint, R.id._tv_balance));
        Activity transfer = open(ipoint, R.id.ipoint_transfer_text, IPointTransferActivity.class);
        tap(transfer, R.id._tv_transfer_type);                    // to an e-mail address
        ((EditText) transfer.findViewById(R.id._et_email)).setText("rob@example.com");
        ((EditText) transfer.findViewById(R.id._et_transfer_count)).setText("30");
        // Settling lets the screen check the typed fields and enable its next-step menu item.
        Screen.settle(300);
        MenuItem next = ((androidx.appcompat.widget.Toolbar) transfer.findViewById(R.id.toolbar_custom)).getMenu().findItem(R.id.action_next_step);
        assertTrue(next.isEnabled() && next.isVisible());

        confirmTransfer(transfer, "wrong12");                     // a mistyped password
        Screen.until(() -> "The password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast());
        // After the refusal an error dialog shows the request-error text; its confirm closes it
        // and the transfer screen stays.
        Dialog failed = Screen.dialog();
        assertEquals(transfer.getString(R.string.request_error), ((TextView) failed.findViewById(R.id.tv_tip)).getText().toString());
        failed.findViewById(R.id.tv_confirm).performClick();
        assertFalse(transfer.isFinishing());

        confirmTransfer(transfer, "secret1");
        String done = transfer.getString(R.string.profile_transferi_point_done);
        // The done dialog is found by its text, then confirmed; the transfer screen closes.
        Screen.until(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), done) != null);
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        Screen.settle(300);
        assertTrue(transfer.isFinishing());
        // The point screen underneath now shows 80 − 30 = 50.
        assertEquals("50", text(ipoint, R.id._tv_balance));
        View list = ipoint.findViewById(R.id._rv_record);
        Screen.until(() -> Screen.texts(list).contains("-30 iPoint"));
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("-30 iPoint"));
        // Signing in as the receiver lets the record call answer for that account, whose records
        // name the transfer from the sender.
        signIn("rob@example.com", "secret1");
        Object received = Screen.call(false, "v4/ipoint/records", null);
        assertTrue(String.valueOf(received), String.valueOf(received).contains("Transfer from Tia"));
    }

    /**
     * The QR code image is read back with ZXing and must carry the user's id after uid/.
     */
    @Test
    public void p13MyQrCodeCarriesTheUsersId() throws Exception {
        MainActivity main = signedInMain("Qin", "qin@example.com");
        Activity qr = route(main, "/profile/my_qrcode", ProfileMyQRCodeActivity.class);
        assertEquals("Qin", text(qr, R.id._tv_name));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id._coupon_iv_qrcode)).getDrawable()).getBitmap();
        // The bitmap's pixels are copied row by row into one array, the form RGBLuminanceSource
        // takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(read, read.contains("uid/"));
        // The id starts 4 characters past the index of uid/, the length of that marker; it is
        // Base64-decoded with flags 0 and must equal the user's id.
        String uid = new String(android.util.Base64.decode(read.substring(read.indexOf("uid/") + 4).trim(), 0));
        assertEquals(UserManager.INSTANCE.getUserInfoBean().getUser_id(), uid);
    }

    /**
     * The invitation banner opens the invite screen, whose link button shares the user's share URL
     * through the system chooser.
     */
    @Test
    public void p14InviteByLinkSharesTheUsersInvitation() throws Exception {
        MainActivity main = signedInMain("Uma", "uma@example.com");
        ScaleBannerLayout banner = openProfileTab(main).getView().findViewById(R.id.banner_layout);
        // With two banner pages, one swipe left from the second page comes back to the first.
        if (banner.getCurrentItem() != 0) swipeLeft(banner);     // the invitation is the first banner
        long t = SystemClock.uptimeMillis();                      // a finger taps it
        // The tap is made of touch events at the banner's centre, down then up 80 ms later, so the
        // banner's own touch handling sees it.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        Screen.settle(300);
        Activity invite = opened(main, ProfileInviteFriendsActivity.class);
        tap(invite, R.id._iv_link);
        // The chooser is read from the application's shadow, where the started intent was
        // recorded.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared intent is the chooser's EXTRA_INTENT; its text ends with the share URL and
        // carries an invite code link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.endsWith(UserManager.INSTANCE.getUserInfoBean().getShare_url()));
        assertTrue(shared, shared.contains("invite.html?code="));
    }


    // ------------------------------------------------------------------ orders, payment methods

    @Test
    public void p8MyOrdersListsAnUnpaidOrderAndOpensItsDetails() throws Exception {
        // signedUp registers and signs in without starting the main activity, so the order can be
        // placed first.
        signedUp("Ole", "ole@example.com");
        String sn = placeOrder(1012);                             // a 7-day Japan plan, not paid
        MainActivity main = Screen.startMain();
        Activity detail = orderDetail(main, "Japan 4G data");
        // The detail shows the order number placeOrder returned and the un-activated status.
        Screen.until(() -> sn.contentEquals(text(detail, R.id._tv_order_code)));
        assertEquals(sn, text(detail, R.id._tv_order_code));
        assertEquals(detail.getString(R.string.device_order_un_active), text(detail, R.id._stv_order_status));
    }

    /**
     * With one order the first page is the last, so pulling up for more must not add it again.
     */
    @Test
    public void p8PullingUpAShortOrderListRepeatsNoOrder() throws Exception {
        signedUp("Oda", "oda@example.com");
        placeOrder(1012);                                         // one order: the first page is the last
        MainActivity main = Screen.startMain();
        tap(openProfileTab(main).getView(), R.id.msv_my_order);
        Activity orders = opened(main, MyOrderListActivity.class);
        // From the goods text the test climbs to the row that is a direct child of the
        // RecyclerView; the list's parent is the SmartRefreshLayout that is pulled.
        View row = shows(orders.getWindow().getDecorView(), "Japan 4G data");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        Screen.pullUp((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent(), list);
        // Still one item after the pull.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // My orders opened offline: the failed category load shows the failure page, and tapping it once back online
    // loads the categories (the spinner stayed, leaving nothing to tap).
    @Test
    public void p8OrderCategoriesThatFailedToLoadAreRetriedFromTheFailurePage() throws Exception {
        MainActivity main = signedInMain("Ora", "ora@example.com");
        ProfileFragment profile = openProfileTab(main);
        Activity orders;
        Backend.stop();                                           // offline: the categories cannot come
        // The finally block starts the backend again even when the wait fails, so the later tests
        // have their server.
        try {
            tap(profile.getView(), R.id.msv_my_order);
            orders = opened(main, MyOrderListActivity.class);
            Screen.until(() -> orders.findViewById(R.id.error_tip) != null);
        } finally {
            Backend.start();                                      // back online
        }
        View failure = orders.findViewById(R.id.error_tip);
        assertNotNull("no failure page; toast: " + ShadowToast.getTextOfLatestToast(), failure);
        // Screen.visible on the error tip's parent gives the failure page, and clicking it retries
        // the load.
        Screen.visible((View) failure.getParent()).performClick(); // the failure page's retry
        View tabs = orders.findViewById(R.id.order_indicator);
        Screen.until(tabs::isShown);
        // Once loaded, the order tabs include All and the category tab.
        assertTrue(Screen.texts(tabs).toString(), Screen.texts(tabs).containsAll(java.util.Arrays.asList("All", "iGO")));
    }

    @Test
    public void p8ReceiptOfAPaidOrderIsEmailedToTheAddressGiven() throws Exception {
        signedUp("Rae", "rae@example.com");
        String sn = placeOrder(1012);
        assertTrue(StoreApi.activateOrder("rae@example.com", sn)); // paid (no pay step here pays)
        MainActivity main = Screen.startMain();
        Activity detail = orderDetail(main, "Japan 4G data");
        // Waits until the receipt card shows on the paid order's detail.
        Screen.until(() -> detail.findViewById(R.id._card_receipt).getVisibility() == View.VISIBLE);
        PopupWindow sheet = sheet(detail, R.id._card_receipt);
        EditText email = sheet.getContentView().findViewById(R.id.et_email);
        assertEquals("rae@example.com", email.getText().toString());      // the account's address offered
        email.setText("accounts@example");                         // a slip: refused on the spot
        tap(sheet.getContentView(), R.id._btn_commit);
        // The malformed address is refused with a toast and the sheet stays open.
        assertEquals(detail.getString(R.string.profile_order_receipt_email_error), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        email.setText("accounts@example.com");
        tap(sheet.getContentView(), R.id._btn_commit);
        // The expected text is the sent-email tips string formatted with the address.
        String told = detail.getString(R.string.profile_receipt_popup_sentemail_tips, "accounts@example.com");
        Screen.until(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), told) != null);
        assertNotNull(String.valueOf(Screen.dialog()), Screen.find(Screen.dialog().getWindow().getDecorView(), told));
        // The backend recorded one receipt, as the order number, a space and the address.
        assertEquals(java.util.Collections.singletonList(sn + " accounts@example.com"), Backend.receiptsSent("rae@example.com"));
    }

    /**
     * Adding a card goes as far as the next step, where the backend says card payments are not
     * available and no further screen opens.
     */
    @Test
    public void p12UnionPayCardIsNotBoundWhileCardPaymentsAreUnavailable() throws Exception {
        MainActivity main = signedInMain("Pau", "pau@example.com");
        Activity methods = route(main, "/profile/payment/method", PaymentMethodActivity.class);
        Screen.settle(500);
        assertEquals(View.GONE, methods.findViewById(R.id._tv_my_bank_card).getVisibility());   // no saved cards
        androidx.recyclerview.widget.RecyclerView options = methods.findViewById(R.id._rcv_bank_card);
        // If no rows were laid out after the wait, the list is measured with its width fixed and
        // its height unbounded, then laid out at the measured height, so a row exists to click.
        Screen.until(() -> options.getChildCount() > 0);
        if (options.getChildCount() == 0) {                        // the stand-in layout leaves the list no height
            options.measure(View.MeasureSpec.makeMeasureSpec(options.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            options.layout(0, 0, options.getWidth(), options.getMeasuredHeight());
        }
        options.getChildAt(0).performClick();                     // the UnionPay card option
        Screen.settle(300);
        Activity add = opened(methods, AddBankCardActivity.class);

        EditText number = add.findViewById(R.id._et_credit_card_cvv);
        int toasts = ShadowToast.shownToastCount();
        tap(add, R.id._btn_next);                                 // nothing typed: nothing sent
        // Nothing typed: no toast is shown, so nothing was sent.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The number is typed one character at a time so the field formats it per key: 16 digits
        // become four groups of four.
        for (char c : "6222020012345678".toCharArray()) number.append(String.valueOf(c));
        assertEquals("6222 0200 1234 5678", number.getText().toString());   // grouped as typed
        tap(add, R.id._btn_next);
        Screen.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Card payments are not available", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.next(add));                             // no second step
        assertFalse(add.isFinishing());
    }

    // ------------------------------------------------------------------ link a third-party sign-in

    @Test
    public void a6ThirdPartySignInIsLinkedToAnExistingAccountByItsPassword() throws Exception {
        register("Gus", "gus@example.com", "secret1");
        Activity landing = landing();
        tap(landing, R.id._iv_google);
        signedInElsewhere(landing, "g-4711", "Gus G");            // what the Google sign-in would hand back
        Screen.until(() -> shadowOf(landing).peekNextStartedActivity() != null);
        // The unknown third-party id opens the bind screen instead of signing in.
        Activity bind = opened(landing, PlatformBindActivity.class);

        tap(bind, R.id._tv_reg_mode);                             // use an e-mail address instead of a phone
        type(bound(bind, "EtEmail"), "gus@example.com");
        tap(bind, R.id._btn_email_next);
        // The bind screen finds the address taken and asks for that account's password.
        Screen.until(() -> text(bind, R.id._tv_account_exists_tips).contains("gus@example.com"));
        type(bound(bind, "EtLoginPassword"), "wrong12");
        tap(bind, R.id._btn_login_bind);
        Screen.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The wrong password is shown as error text under the password field.
        assertEquals("The password is incorrect", errorOf(bind, R.id._ail_login_password));
        assertFalse(LoginManager.INSTANCE.isLoggedIn());

        type(bound(bind, "EtLoginPassword"), "secret1");
        tap(bind, R.id._btn_login_bind);
        closesSignedInAs(bind, "Gus");                            // the existing account
        LoginManager.INSTANCE.logout();
        // A fresh landing; the same third-party id now signs in at once and no screen opens.
        Activity again = Robolectric.buildActivity(LoginMainActivity.class).setup().visible().get();
        tap(again, R.id._iv_google);
        signedInElsewhere(again, "g-4711", "Gus G");              // the linked Google account now signs in
        Screen.until(LoginManager.INSTANCE::isLoggedIn);
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
        assertNull(Screen.next(again));
    }


    // ------------------------------------------------------------------ iApp sign-in hand-over, external app

    @Test
    public void a8SavedIAppSignInIsConfirmedAndAStaleOneClosesTheScreen() throws Exception {
        signedUp("Ina", "ina@example.com");
        // The user id and the stored authorization token are kept before logout, to be written
        // back under the older keys.
        String id = UserManager.INSTANCE.getUserInfoBean().getUser_id();
        String token = MmkvStore.INSTANCE.getString("KEY_AUTHORIZATION_TOKEN", "", false);
        LoginManager.INSTANCE.logout();
        MmkvStore.INSTANCE.putString("user_id", id, false);        // as the older iApp left its sign-in
        MmkvStore.INSTANCE.putString("user_token", token, false);
        MmkvStore.INSTANCE.removeValues(new String[]{"iapp_login_mogo"}, false);   // not yet handed over (the
        MainActivity main = Screen.startMain();                                     // store outlives a test)
        Activity confirm = opened(main, IAPPLoginActivity.class);  // the app's start hands it over
        Screen.until(() -> text(confirm, R.id._tv_welcome).contains("Ina, "));
        assertTrue(text(confirm, R.id._tv_welcome), text(confirm, R.id._tv_welcome).contains("Ina, "));
        // The account line shows the e-mail followed by a newline.
        assertEquals("ina@example.com\n", text(confirm, R.id._tv_email_phone));
        // Nobody is signed in until the user confirms.
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        tap(confirm, R.id._btn_login);
        // Confirming closes the screen and signs in the handed-over account.
        assertTrue(confirm.isFinishing());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
        assertEquals("ina@example.com", UserManager.INSTANCE.getUserInfoBean().getEmail());

        LoginManager.INSTANCE.logout();
        // A token the backend does not accept makes the hand-over screen close itself.
        MmkvStore.INSTANCE.putString("user_token", "stale", false);
        Activity stale = route(main, "/auth/iapp/login", IAPPLoginActivity.class);
        Screen.until(stale::isFinishing);
        assertTrue(stale.isFinishing());
    }

    @Test
    public void a9ExternalAppGetsTheSignedInUserOnceTheyAllowIt() throws Exception {
        signedInMain("Ezra", "ezra@example.com");
        // The deep link carries an app id and a token; setClass points the intent at
        // AuthLoginActivity.
        Intent ask = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("iapp://auth/login?appid=partner1&token=local-app-token"))
                .setClass(RuntimeEnvironment.getApplication(), AuthLoginActivity.class);
        Activity auth = Robolectric.buildActivity(AuthLoginActivity.class, ask).setup().visible().get();
        // The partner app's name is loaded from the backend for the app id.
        Screen.until(() -> "Sample partner app".contentEquals(text(auth, R.id._tv_app_name)));
        assertEquals("Sample partner app", text(auth, R.id._tv_app_name));
        tap(auth, R.id._btn_login);
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The result intent returns the signed-in user's nickname and e-mail.
        Intent back = shadowOf(auth).getResultIntent();
        assertEquals("Ezra", back.getStringExtra("nickname"));
        assertEquals("ezra@example.com", back.getStringExtra("email"));

        // The same request with another token is refused: the screen closes with result code -2
        // and a toast.
        Intent forged = new Intent(ask).setData(android.net.Uri.parse("iapp://auth/login?appid=partner1&token=forged"));
        Activity refused = Robolectric.buildActivity(AuthLoginActivity.class, forged).setup().visible().get();
        Screen.until(refused::isFinishing);
        assertEquals(-2, shadowOf(refused).getResultCode());
        assertEquals("This authorization request is not valid", ShadowToast.getTextOfLatestToast());
    }


    // ------------------------------------------------------------------ iRewards

    @Test
    public void p11IRewardLevelsShowAndRedeemingStaysOffWithoutEnoughIRewards() throws Exception {
        MainActivity main = signedInMain("Ria", "ria@example.com");
        Activity reward = route(main, "/profile/reward", ProfileRewardActivity.class);
        // Waits for the first level's page, whose text is the convert string formatted with 100
        // points.
        shows(reward.getWindow().getDecorView(), reward.getString(R.string.profile_use_record_convert, "100 iPoint"));   // the first level's page
        // A new user holds 0 rewards.
        assertEquals("0", text(reward, R.id._tv_i_reward_count));
        assertFalse(reward.findViewById(R.id._iv_i_reward_fragment_convert).isEnabled());   // 100 needed, 0 held
    }

    @Test
    public void p11IRewardsAreRedeemedForIPoints() throws Exception {
        register("Rex", "rex@example.com", "secret1");
        assertTrue(Backend.grantIRewards("rex@example.com", 150, "Invited a friend"));   // what invitations earn
        signIn("rex@example.com", "secret1");
        MainActivity main = Screen.startMain();
        Activity reward = route(main, "/profile/reward", ProfileRewardActivity.class);
        shows(reward.getWindow().getDecorView(), reward.getString(R.string.profile_use_record_convert, "100 iPoint"));
        assertEquals("150", text(reward, R.id._tv_i_reward_count));
        // 150 held covers the 100 the first level needs.
        assertTrue(reward.findViewById(R.id._iv_i_reward_fragment_convert).isEnabled());
        tap(reward, R.id._iv_i_reward_fragment_convert);
        Dialog confirm = Screen.dialog();
        assertNotNull(confirm);
        // The confirm dialog's redeem button is found and tapped by its text.
        assertTrue(Screen.tap(confirm.getWindow().getDecorView(), reward.getString(R.string.profile_ireward_poopup_button_redeem)));
        Screen.until(() -> shadowOf(reward).peekNextStartedActivity() != null);
        Activity done = Screen.next(reward);
        assertEquals(reward.getString(R.string.profile_redemptionsuccessful_text, "100 iPoint"), text(done, R.id._tv_convert_success_tip1));
        // 150 − 100 = 50 rewards are left.
        assertEquals("50", text(reward, R.id._tv_i_reward_count));
        assertFalse(reward.findViewById(R.id._iv_i_reward_fragment_convert).isEnabled());   // 50 left, 100 needed
        Object records = Screen.call(false, "v4/ipoint/records", null);
        // The point records show the exchange.
        assertTrue(String.valueOf(records), String.valueOf(records).contains("iReward exchange"));
    }

    // ------------------------------------------------------------------ helpers
    /** The text of the top banner (com.zenrelor.alerter) the screen shows last; null when none. */
    private static String banner(Activity a) {
        // Decor children are scanned from the last, the one drawn on top, so the newest Alert is
        // the one read.
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View v = decor.getChildAt(i);
            if (v instanceof com.zenrelor.alerter.Alert) return ((TextView) v.findViewById(R.id._tv_alerter_content)).getText().toString();
        }
        return null;
    }

    /** The settings screen of a newly registered, signed-in user, opened from the profile tab's gear. */
    private static Activity settingsScreen(String nickname, String email) throws Exception {
        return openSettings(signedInMain(nickname, email));
    }

    /**
     * The profile tab's gear opens settings.
     */
    private static Activity openSettings(MainActivity main) throws Exception {
        tap(openProfileTab(main).getView(), R.id.iv_setting_bar);
        return opened(main, ProfileSettingActivity.class);
    }

    /** Settings, then account management. */
    private static Activity openAccount(MainActivity main) throws Exception {
        return open(openSettings(main), R.id._ll_account_management, AccountManagementActivity.class);
    }

    private static Activity accountScreen(String nickname, String email) throws Exception {
        return openAccount(signedInMain(nickname, email));
    }

    /** Taps the view with the given id on the screen; the screen that opens, which must be the one named. */
    private static Activity open(Activity from, int id, Class<? extends Activity> screen) throws Exception {
        tap(from, id);
        return opened(from, screen);
    }

    /** The screen the given one opened, which must be the one named. */
    private static Activity opened(Activity from, Class<? extends Activity> screen) throws Exception {
        // The latest toast is added to the failure message, to show a refusal when another screen
        // or none opened.
        Activity next = Screen.next(from);
        assertTrue(next + " " + ShadowToast.getTextOfLatestToast(), screen.isInstance(next));
        return next;
    }

    /** The screen the app's router opens for the route, which must be the one named. */
    private static Activity route(MainActivity main, String path, Class<? extends Activity> screen) throws Exception {
        // ARouter navigates with the main activity as context, so the started screen is taken from
        // it.
        ARouter.getInstance().build(path).navigation(main);
        return opened(main, screen);
    }

    /** Taps the view with the given id on the screen; the sheet that slides up. */
    private static PopupWindow sheet(Activity a, int id) {
        tap(a, id);
        // The application's latest popup window is the sheet; it must be showing.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        return sheet;
    }

    /** Waits until the text shows under root (a reply has come); the view showing it. */
    private static View shows(View root, String text) {
        Screen.until(() -> Screen.find(root, text) != null);
        View shown = Screen.find(root, text);
        assertNotNull(Screen.texts(root).toString(), shown);
        return shown;
    }

    /** Opens the switches screen from its settings row and waits until it has loaded (the given switch shows on). */
    private static Activity switchesLoaded(Activity settings, int row, int on) throws Exception {
        // Activity.class accepts any screen, since the privacy and notification rows open
        // different activities.
        Activity switches = open(settings, row, Activity.class);
        ISwitchButton loaded = switches.findViewById(on);
        // Loading is taken as over once the given switch shows checked, so the caller must name
        // one that loads on; one that loads off makes this wait run out.
        Screen.until(loaded::isChecked);
        assertTrue(loaded.isChecked());
        return switches;
    }

    /** Waits for the screen to close and checks that it signed the user with the given nickname in. */
    private static void closesSignedInAs(Activity screen, String nickname) {
        Screen.until(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), LoginManager.INSTANCE.isLoggedIn());
        assertEquals(nickname, UserManager.INSTANCE.getUserInfoBean().getNickname());
    }

    /** Types a code other than the one sent; the screen refuses it. */
    private static void refusesAMistypedCode(Activity screen, String sent) throws Exception {
        // The same choice as in the bind test: the typed code never equals the sent one.
        type(bound(screen, "EtVerifyCode"), sent.equals("0000") ? "1111" : "0000");
        Screen.until(() -> "The verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The verification code is incorrect", ShadowToast.getTextOfLatestToast());
    }

    /** Types the address and taps the button; the screen's offer (its button with the given label) opens the named
     *  screen with the address carried over. */
    private static void offerCarriesTheEmail(Activity from, int button, String email, int label,
                                             Class<? extends Activity> screen) throws Exception {
        type(bound(from, "EtEmail"), email);
        tap(from, button);
        // The dialog's button is found by its label text; the screen it opens is taken from the
        // starting one.
        Activity next = acceptOffer(from, label);
        assertTrue(String.valueOf(next), screen.isInstance(next));
        // The address must be carried into the next screen's bound e-mail field.
        assertEquals(email, ((EditText) bound(next, "EtEmail")).getText().toString());
    }

    /** The transfer screen's next step, then the login password typed into its confirmation. */
    private static void confirmTransfer(Activity transfer, String password) {
        Screen.settle(1100);                                      // the next step takes one tap a second
        // performIdentifierAction runs the next-step item as a tap would and returns whether an
        // action was performed.
        assertTrue(((androidx.appcompat.widget.Toolbar) transfer.findViewById(R.id.toolbar_custom)).getMenu()
                .performIdentifierAction(R.id.action_next_step, 0));
        Screen.settle(300);
        Dialog confirm = Screen.dialog();
        assertNotNull(confirm);
        // The dialog repeats the receiving address; this helper is used only with the one transfer
        // test's receiver.
        assertEquals("rob@example.com", ((TextView) confirm.findViewById(R.id.tv_current_ipoint)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_ipoint_password)).setText(password);
        confirm.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(300);
    }

    /** A finger drawing a wheel up by the given number of rows. */
    private static void dragUp(View wheel, int rows) {
        // One row is 44 dp in pixels; at density 1.5 two rows are 132 px, so the finger moves from
        // y 400 to 400 − 132 − 5 = 263.
        float row = 44 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up come 50 ms apart at the same x.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400 - rows * row - 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400 - rows * row - 5, 0));
    }

    /** My orders from the profile tab, then the details of the order with the given goods. */
    private static Activity orderDetail(MainActivity main, String goods) throws Exception {
        tap(openProfileTab(main).getView(), R.id.msv_my_order);
        Activity orders = opened(main, MyOrderListActivity.class);
        // Climbs from the goods text to the row that is a direct child of the list, the view that
        // takes the click.
        View row = shows(orders.getWindow().getDecorView(), goods);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Screen.settle(300);
        return opened(orders, MogosOrderDetailActivity.class);
    }

    /** Signs in with a phone number and its password through the app's login view model. */
    private static void signInByPhone(String phone, String password) {
        // Account type 2 fills the view model's phone field.
        LoginViewModel vm = login(2, phone, password);
        assertTrue(vm.getLoginResult().getValue().getMessage(), LoginManager.INSTANCE.isLoggedIn());
    }

    /** Creates an account with a phone number through the app's own register calls (SMS code, then register), signed in. */
    private static void registerByPhone(String nickname, String phone, String password) {
        RegisterViewModel vm = new RegisterViewModel();
        Screen.settle(100);
        // Mode 1 goes with the phone fields set below; register() uses mode 2 with the e-mail
        // field.
        vm.setMode(1);
        vm.getNickname().setValue(nickname);
        vm.getPhone().setValue(phone);
        vm.getPassword().setValue(password);
        vm.sendVerificationCode(1);
        Screen.until(() -> Backend.lastCode(phone) != null);
        vm.getVerifyCode().setValue(Backend.lastCode(phone));
        vm.register();
        Screen.until(() -> vm.getRegisterResult().getValue() != null);
        // The register reply's data carries the user info and the authorization token; both are
        // stored, and LoginManager.login marks the session signed in.
        LoginResultBean bean = vm.getRegisterResult().getValue().getData();
        assertNotNull(vm.getRegisterResult().getValue().getMessage(), bean);
        UserManager.INSTANCE.setUserInfo(bean.getUser_info());      // as the register screen stores it
        LoginManager.INSTANCE.saveAuthorization(bean.getAuthorization());
        LoginManager.INSTANCE.login();
    }

    /** The message a sign-in attempt through the app's login view model ends with. */
    private static String loginError(String email, String password) {
        // Account type 3 fills the e-mail field; the attempt must fail and its message is
        // returned.
        LoginViewModel vm = login(3, email, password);
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
        return vm.getLoginResult().getValue().getMessage();
    }

    /** Takes the offer the screen's dialog makes (its button with the given label); the screen it opens. */
    private static Activity acceptOffer(Activity from, int label) throws Exception {
        Screen.until(() -> Screen.dialog() != null);
        Dialog offer = Screen.dialog();
        assertNotNull("no offer dialog", offer);
        assertTrue(Screen.tap(offer.getWindow().getDecorView(), from.getString(label)));
        return Screen.next(from);
    }

    /** Hands a finished screen's result back to the screen that started it for one, as the system does. */
    private static void returnResult(Activity finished, Activity caller) {
        int code = shadowOf(finished).getResultCode();
        assertEquals(Activity.RESULT_OK, code);
        // The finished screen's own intent is passed as the request, with its result code and
        // data, to the caller's shadow.
        shadowOf(caller).receiveResult(finished.getIntent(), code, shadowOf(finished).getResultIntent());
        Screen.settle(300);
    }



    /** What a third-party sign-in SDK hands the landing's view model when the user signs in there. */
    private static void signedInElsewhere(Activity landing, String uid, String name) throws Exception {
        // getViewModel is called by name on the landing, then the view model's private listener
        // field is read and its onComplete called as the SDK's callback would.
        Object vm = landing.getClass().getMethod("getViewModel").invoke(landing);
        Field f = vm.getClass().getDeclaredField("listener");
        f.setAccessible(true);
        Object listener = f.get(vm);
        com.zenrelor.common.utils.ThirdPartyLogin.LoginListener l = (com.zenrelor.common.utils.ThirdPartyLogin.LoginListener) listener;
        l.onComplete(7, uid, name, "", "");                        // as GooglePlusLoginListener reports it
        Screen.settle(300);
    }

    /** Places an unpaid MOGO S plan order through the store's purchase call; its order number. */
    @SuppressWarnings("unchecked")
    private static String placeOrder(int skuId) {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        // Posts the purchase with the sku id and cache mode FIRSTREMOTE; either callback fills
        // result, an ApiException included, so the wait ends on failure too.
        com.zenrelor.common.http.HttpRequests.INSTANCE.post("v4/store/mogos/purchase",
                new com.zenrelor.http.model.HttpParams("sku_id", String.valueOf(skuId)),
                new com.zenrelor.common.http.callabck.SimpleApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object r) {
                        result.set(r);
                    }

                    @Override
                    public void onFailure(com.zenrelor.http.exception.ApiException e) {
                        result.set(e);
                    }
                }, false, "purchase", com.zenrelor.http.cache.model.CacheMode.FIRSTREMOTE, -1L);
        Screen.until(() -> result.get() != null);
        // A Map reply means success; the order number is order_sn of the first entry in items.
        assertTrue(String.valueOf(result.get()), result.get() instanceof java.util.Map);
        Object item = ((java.util.List<Object>) ((java.util.Map<String, Object>) result.get()).get("items")).get(0);
        return String.valueOf(((java.util.Map<String, Object>) item).get("order_sn"));
    }

    /** The dot drawn wide (the page shown). */
    private static int selectedDot(ViewGroup dots) {
        // Starts with dot 0 and keeps the index of a strictly wider dot, so with equal widths the
        // result is 0.
        int wide = 0;
        for (int i = 1; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).getLayoutParams().width > dots.getChildAt(wide).getLayoutParams().width) wide = i;
        }
        return wide;
    }

    /** A finger drawn right to left across the view, then the page settling. */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        int w = v.getWidth(), y = v.getHeight() / 2;
        // A view not yet laid out has no size to swipe across.
        assertTrue("not laid out", w > 0 && y > 0);
        // The finger moves from 80% to 20% of the width in five 12% steps 20 ms apart, lifting at
        // 120 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.8f - i * 0.12f), y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        // A long settle lets the page finish scrolling before the caller reads it.
        Screen.settle(1500);
    }

    /** A newly registered user with the password secret1, signed in. */
    private static void signedUp(String nickname, String email) {
        register(nickname, email, "secret1");
        signIn(email, "secret1");
    }

    private static MainActivity signedInMain(String nickname, String email) throws Exception {
        signedUp(nickname, email);
        return Screen.startMain();
    }

    private static Activity openInformation(MainActivity main) throws Exception {
        tap(openProfileTab(main).getView(), R.id.tv_nickname);
        return opened(main, ProfileInformationActivity.class);
    }

    /**
     * The profile fragment is found among the main activity's fragments by type; with none the
     * test fails.
     */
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
        return opened(main, LoginMainActivity.class);
    }

    /** The sign-in landing on the app's start, signed out. */
    private static Activity landing() throws Exception {
        MainActivity main = Screen.startMain();
        return openLanding(main, openProfileTab(main));
    }

    /** The landing's sign-in or register button; the screen it opens, which must be the one named. */
    private static Activity fromLanding(int button, Class<? extends Activity> screen) throws Exception {
        return open(landing(), button, screen);
    }

    /** Creates an account through the app's own register call. */
    private static void register(String nickname, String email, String password) {
        RegisterViewModel vm = new RegisterViewModel();
        // Mode 2 goes with the e-mail field; this only creates the account and asserts the reply
        // has data.
        vm.setMode(2);
        vm.getNickname().setValue(nickname);
        vm.getEmail().setValue(email);
        vm.getPassword().setValue(password);
        vm.register();
        Screen.until(() -> vm.getRegisterResult().getValue() != null);
        assertNotNull(vm.getRegisterResult().getValue().getData());
    }

    /** Signs in through the app's own login view model (it stores the user and token as the login screen does). */
    private static void signIn(String email, String password) {
        login(3, email, password);
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
    }

    /** A sign-in attempt through the app's login view model, by phone (account type 2) or e-mail (3), answered. */
    private static LoginViewModel login(int accountType, String account, String password) {
        LoginViewModel vm = new LoginViewModel();
        vm.setAccountType(accountType);
        (accountType == 2 ? vm.getPhone() : vm.getEmail()).setValue(account);
        vm.getPassword().setValue(password);
        vm.login();
        // Returns once the view model has posted any result, success or failure.
        Screen.until(() -> vm.getLoginResult().getValue() != null);
        return vm;
    }

    private static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    private static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), v);
        v.performClick();
        // Idling the main looper runs the work the click posted before the settle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.settle(550);                                      // taps come no faster than the screens take them
    }

    private static void type(View field, String text) {
        assertNotNull(field);
        ((EditText) field).setText(text);
        // Idling lets work posted by the field's text watchers run before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The input field the screen's data binding listens to. */
    private static View bound(Activity a, String name) throws Exception {
        // binding is declared on BaseDataBindingActivity, so it is looked up on that class; the
        // binding's public field with the given name is the view.
        Field f = com.zenrelor.common.pages.activity.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        Object binding = f.get(a);
        return (View) binding.getClass().getField(name).get(binding);
    }

    /** The error text an input layout draws under its field. */
    private static String errorOf(Activity a, int id) throws Exception {
        View layout = a.findViewById(id);
        // getDeclaredField sees only fields declared on the layout's own class, not inherited
        // ones.
        Field f = layout.getClass().getDeclaredField("errorText");
        f.setAccessible(true);
        return (String) f.get(layout);
    }
}
