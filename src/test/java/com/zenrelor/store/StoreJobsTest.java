package com.zenrelor.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.appsettings.Md5Utils;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.http.HttpRequests;
import com.zenrelor.common.http.callabck.SimpleApiCallback;
import com.zenrelor.http.cache.model.CacheMode;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogosdk.ui.state.Status;
import com.zenrelor.store.view.StoreDisplayActivity;
import com.zenrelor.store.view.topup.pay.PaymentMethodListActivity;
import com.zenrelor.store.view.topup.pay.TopUpPayActivity2;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.Backend;

/**
 * The store jobs reachable in this build: the iPoint top-up (/topup/frg in the store's display screen, /topup/pay,
 * /topup/payment/list). The store tab (/store/main) and the /store and /store_new route groups are not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private static final String PASSWORD = "secret123";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void memberTopsUpOnlineAndPayingWithIPointLeavesTheOrderUnpaid() throws Exception {
        signIn("topup.member@example.com", true, 120);
        Activity display = openTopUp();
        List<String> texts = Screen.texts(display.getWindow().getDecorView());
        String confirm = display.getString(R.string.store_ipoint_online_confirm);
        assertTrue(texts.toString(), texts.contains("120 iPoint") && texts.contains("500 iPoint") && texts.contains("3000 iPoint"));
        assertTrue(texts.toString(), texts.contains("USD 5  " + confirm));

        assertTrue(Screen.tap(display.getWindow().getDecorView(), "3000 iPoint"));
        assertTrue(Screen.tap(display.getWindow().getDecorView(), "USD 28.5  " + confirm));
        Activity pay = Screen.next(display);
        assertTrue(pay instanceof TopUpPayActivity2);
        Screen.settle(1000);
        List<String> order = Screen.texts(pay.getWindow().getDecorView());
        assertTrue(order.toString(), order.contains("3000 iPoint") && order.contains("USD 28.5") && order.contains("5% off"));

        // the prepaid service agreement must be accepted first
        View next = pay.findViewById(R.id._btn_next_step);
        next.performClick();
        assertEquals(pay.getString(R.string.i_reg_agree_terms_toast, pay.getString(R.string.store_ipoint_prepaid_service_agreement)),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        android.widget.CheckBox agree = pay.findViewById(R.id._cbox_service_agreement);
        agree.performClick();
        assertTrue(agree.isChecked());
        Screen.settle(1200);   // past the button's 500 ms double-tap guard
        next.performClick();
        Activity list = Screen.next(pay);
        assertTrue(String.valueOf(list) + " / " + ShadowToast.getTextOfLatestToast(), list instanceof PaymentMethodListActivity);
        String orderSn = ((PaymentMethodListActivity) list).orderBean.getOrder_sn();

        Screen.settle(300);
        assertTrue(Screen.texts(list.getWindow().getDecorView()).toString(), Screen.tap(list.getWindow().getDecorView(), "IPOINT"));
        list.findViewById(R.id._btn_confirm).performClick();
        Screen.settle(1500);
        assertTrue(list.isFinishing());
        Map<?, ?> info = payInfo(orderSn);
        assertEquals(0.0, ((Number) info.get("pay_status")).doubleValue(), 0);
        assertEquals(120.0, ((Number) info.get("user_ipoint")).doubleValue(), 0);
    }

    @Test
    public void topUpIsOnlyForMembers() throws Exception {
        signIn("topup.plain@example.com", false, 0);
        assertTrue(openTopUp().isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The store's display screen with the top-up page, as navigateToFragmentWithActivity("/store/display", "/topup/frg") asks. */
    private static Activity openTopUp() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreDisplayActivity.class)
                .putExtra("target", "/topup/frg");
        Activity display = Robolectric.buildActivity(StoreDisplayActivity.class, intent).setup().visible().get();
        Screen.settle(1500);
        return display;
    }

    /** Registers an account through the app's HTTP client, then signs in with the app's login view model. */
    private static void signIn(String email, boolean member, int ipoints) {
        HttpParams p = new HttpParams();
        p.put("email", email);
        p.put("password", Md5Utils.md5(PASSWORD));
        p.put("nickname", "Tester");
        assertNotNull(call(true, "v3/users/register", p));
        if (member) assertTrue(Backend.grantMembership(email, System.currentTimeMillis() / 1000 + 30 * 86400L));
        if (ipoints > 0) assertTrue(Backend.grantIPoints(email, ipoints, "gift"));

        LoginViewModel login = new LoginViewModel();
        login.setAccountType(3);
        login.getEmail().setValue(email);
        login.getPassword().setValue(PASSWORD);
        login.login();
        for (int i = 0; i < 100 && login.getLoginResult().getValue() == null; i++) Screen.settle(50);
        assertEquals(Status.SUCCESS, login.getLoginResult().getValue().getStatus());
        Screen.settle(300);
    }

    private static Map<?, ?> payInfo(String orderSn) {
        return (Map<?, ?>) call(false, "v4/pay/pay-info", new HttpParams("order_sn", orderSn));
    }

    private static Object call(boolean post, String url, HttpParams params) {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<ApiException> error = new AtomicReference<>();
        SimpleApiCallback<Object> callback = new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object r) {
                result.set(r == null ? "" : r);
            }

            @Override
            public void onFailure(ApiException e) {
                error.set(e);
            }
        };
        if (post) HttpRequests.INSTANCE.post(url, params, callback, false, url, CacheMode.FIRSTREMOTE, -1L);
        else HttpRequests.INSTANCE.get(url, params, callback, false, url, CacheMode.FIRSTREMOTE, -1L, -1L);
        for (int i = 0; i < 100 && result.get() == null && error.get() == null; i++) Screen.settle(50);
        if (error.get() != null) throw new AssertionError(url + ": " + error.get().getCode() + " " + error.get().getMessage());
        return result.get();
    }
}
