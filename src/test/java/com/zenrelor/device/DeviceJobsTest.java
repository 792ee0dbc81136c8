package com.zenrelor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.appsettings.Md5Utils;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.http.HttpRequests;
import com.zenrelor.common.http.callabck.SimpleApiCallback;
import com.zenrelor.common.model.LoginManager;
import com.zenrelor.device.ui.bind.BindScanNewActivity;
import com.zenrelor.device.ui.bind.MogoS2BindSuccessActivity;
import com.zenrelor.device.ui.bind.SetMogosCardFaceActivity;
import com.zenrelor.http.cache.model.CacheMode;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogo.ui.main.MainActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.Backend;

/** The device jobs (issue 10, D1-D6) from the app's main screen, against the backend and MiFi device replacements. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String SIM = "89852000000000000001";
    private static final String S2 = "860000000000002";
    private static int users;

    private Activity main;

    @Before
    public void signedInOnTheMainScreen() throws Exception {
        Backend.start();     // fresh state each test: a device can be linked to one account only
        Screen.freshProcess();
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        signIn("device.user" + (++users) + "@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screen.settle(300);
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    // D2 (S2): binding an S2 opens its bind-success screen with the hotspot's name and key.
    @Test
    public void s2BindOpensTheSuccessScreenWithItsWifi() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, S2);
        Activity success = next(bind, MogoS2BindSuccessActivity.class);
        assertEquals("MOGO-S2-0002", ((TextView) success.findViewById(R.id._tv_wifi_name_value)).getText().toString());
        assertEquals("12345678", ((TextView) success.findViewById(R.id._tv_wifi_pwd_value)).getText().toString());

    }

    // D4: binding a SIM card asks for its card face; the face picked and saved is the one the backend keeps for it.
    @Test
    public void cardFacePickedAfterBindingIsSaved() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        Activity face = next(bind, SetMogosCardFaceActivity.class);
        Screen.settle(1000);
        RecyclerView grid = face.findViewById(R.id._rv_card_face);
        assertEquals(4, grid.getAdapter().getItemCount());             // the header and the three faces
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();   // the second face, "sky"
        face.findViewById(R.id.tv_toolbar_fun).performClick();         // save
        Screen.settle(1000);
        assertTrue(face.isFinishing());
        assertTrue(deviceList().toString(), deviceList().toString().contains("face_sky.png"));
    }

    // ------------------------------------------------------------------ helpers (as a user would act)

    /** Types the number into the bind screen's field ("no bar code found" → typing) and taps Bind. */
    private static void typeAndBind(Activity bind, String number) {
        View noCode = bind.findViewById(R.id.tv_no_found_barcode);
        if (noCode.getVisibility() == View.VISIBLE) noCode.performClick();
        ((EditText) bind.findViewById(R.id.et_bind_edit)).setText(number);
        bind.findViewById(R.id.btn_bind).performClick();
        Screen.settle(1200);
    }

    /** Opens a route from the given screen the way the app does and starts the activity it asked for. */
    private static Activity open(Activity from, String route, Class<? extends Activity> expected) throws Exception {
        ARouter.getInstance().build(route).navigation(from);
        return next(from, expected);
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = nextIntent(from, expected);
        assertNotNull(from.getClass().getSimpleName() + " opened no " + expected.getSimpleName(), intent);
        Activity a = Robolectric.buildActivity(expected, intent).setup().visible().get();
        Screen.settle(300);
        return a;
    }

    /** The started activity of the given class, skipping others the screen also opened. */
    private static Intent nextIntent(Activity from, Class<? extends Activity> expected) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The signed-in user's devices as the backend lists them (the device list request the app makes). */
    private static Object deviceList() {
        HttpParams p = new HttpParams();
        p.put("method", "0");
        AtomicReference<Object> got = new AtomicReference<>();
        HttpRequests.INSTANCE.post("/v4/device/binding", p, new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                got.set(result);
            }

            @Override
            public void onFailure(ApiException e) {
                got.set(e);
            }
        }, false, "/v4/device/binding", CacheMode.FIRSTREMOTE, -1L);
        for (int i = 0; i < 100 && got.get() == null; i++) Screen.settle(50);
        return got.get();
    }

    /** Registers an e-mail account on the backend and signs in with it through the app's login view model. */
    private static void signIn(String email) {
        HttpParams p = new HttpParams();
        p.put("method", "2");
        p.put("email", email);
        p.put("nickname", "Traveller");
        p.put("password", Md5Utils.md5("secret123"));
        AtomicReference<Object> done = new AtomicReference<>();
        HttpRequests.INSTANCE.post("v3/users/register", p, new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done.set("ok");
            }

            @Override
            public void onFailure(ApiException e) {
                done.set(e);
            }
        }, false, "v3/users/register", CacheMode.FIRSTREMOTE, -1L);
        for (int i = 0; i < 100 && done.get() == null; i++) Screen.settle(50);
        assertEquals("ok", done.get());

        LoginViewModel login = new LoginViewModel();
        login.setAccountType(3);
        login.getEmail().setValue(email);
        login.getPassword().setValue("secret123");
        login.login();
        for (int i = 0; i < 100 && login.getLoginResult().getValue() == null; i++) Screen.settle(50);
        assertNull(login.getLoginResult().getValue().getMessage(), login.getLoginResult().getValue().getCode());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
    }
}
