package com.zenrelor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import app.appsettings.Md5Utils;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.LocalNim;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.http.HttpRequests;
import com.zenrelor.common.http.callabck.SimpleApiCallback;
import com.zenrelor.common.model.LoginManager;
import com.zenrelor.common.model.UserManager;
import com.zenrelor.common.router.service.IMObserverService;
import com.zenrelor.http.cache.model.CacheMode;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogo.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Backend;

/** The messenger jobs (issue 11) from the app's start, against the backend replacement and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessengerJobsTest {
    private static int users;

    @Before
    public void freshServers() {
        Backend.start();
        LocalNim.get().reset();
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    // IM1: signing in logs the IM session in; a friend request sent meanwhile reaches the session's observer on the
    // next sign-in and is shown as a notification.
    @Test
    public void signInLogsInToImAndAFriendRequestIsNotified() throws Exception {
        String a = signIn(newAccount("Anna"));
        assertEquals(UserManager.INSTANCE.getUserInfoBean().getIm().getAccid(), a);
        assertEquals(StatusCode.LOGINED, LocalNim.get().status());

        String annaEmail = lastEmail;
        String b = signIn(newAccount("Ben"));       // another user of the IM service asks Anna to be friends
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "hi Anna"));

        signIn(annaEmail);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        Screen.settle(500);
        assertEquals(a, LocalNim.get().account());
        Context app = RuntimeEnvironment.getApplication();
        List<String> shown = new ArrayList<>();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        String expected = app.getString(R.string.i_notifition_request, "").trim();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(expected)));
        assertTrue(b != null && !b.equals(a));
    }

    // IM1: a scanned group code of a group that no longer exists tells the user the code has expired.
    @Test
    public void scannedCodeOfAnUnknownGroupIsReportedExpired() throws Exception {
        signIn(newAccount("Carl"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screen.settle(300);
        IMObserverService im = (IMObserverService) ARouter.getInstance().build("/im_service/status_observer").navigation();
        im.scanTeamQRCode(main, null, "999999");
        Screen.settle(300);
        Dialog d = Screen.dialog();
        assertNotNull("no dialog for an unknown group", d);
        List<String> texts = Screen.texts(d.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.im_chat_group_qrcode_expired)));
    }

    // ------------------------------------------------------------------ helpers

    private static String lastEmail;

    /** Registers an e-mail account on the backend; returns the address. */
    private static String newAccount(String nickname) {
        lastEmail = "im.user" + (++users) + "@example.com";
        HttpParams p = new HttpParams();
        p.put("method", "2");
        p.put("email", lastEmail);
        p.put("nickname", nickname);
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
        return lastEmail;
    }

    /** Signs in through the app's login view model; returns the IM account the app logged in with. */
    private static String signIn(String email) {
        LoginViewModel login = new LoginViewModel();
        login.setAccountType(3);
        login.getEmail().setValue(email);
        login.getPassword().setValue("secret123");
        login.login();
        for (int i = 0; i < 100 && login.getLoginResult().getValue() == null; i++) Screen.settle(50);
        assertNull(login.getLoginResult().getValue().getMessage(), login.getLoginResult().getValue().getCode());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
        Screen.settle(200);
        return LocalNim.get().account();
    }
}
