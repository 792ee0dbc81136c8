package com.zenrelor.iapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.http.HttpRequests;
import com.zenrelor.common.http.callabck.SimpleApiCallback;
import com.zenrelor.common.model.LoginManager;
import app.appsettings.Md5Utils;
import com.zenrelor.http.cache.model.CacheMode;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.idlefish.flutterboost.FlutterBoost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a person sees and does on the running app: the texts on screen, a tap on a text, waiting, the next screen. */
public final class Screen {
    private Screen() {}

    /**
     * Lets the app run for the given wall-clock time: its background work (Rx timers, HTTP calls) on real threads, and
     * the main looper's tasks, with the looper's clock moving along in the same steps.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view a person can see: shown, with a size. */
    public static <V extends View> V visible(V v) {
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        return v;
    }

    /** Types into a shown field key by key, as a person does; a backspace ("\b") erases the last character. */
    public static void keys(View field, String text) {
        visible(field).requestFocus();
        for (char c : text.toCharArray()) {
            android.text.Editable e = ((TextView) field).getEditableText();
            if (c == '\b') e.delete(e.length() - 1, e.length());
            else e.append(String.valueOf(c));
            settle(50);
        }
    }

    /** Scrolls the list to its end and drags it on upwards, as a user asks for more rows. */
    public static void pullUp(SmartRefreshLayout refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        float x = refresh.getWidth() / 2f;
        float y = Math.min(list.getBottom(), refresh.getHeight()) - 5;
        float[] ys = {y, y - 50, y - 400, y - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 20L * i, actions[i], x, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        settle(1500);
    }

    /** Lets the app run until the condition holds (a reply has come and shows), for at most ten seconds. */
    public static void until(java.util.function.BooleanSupplier condition) {
        for (int waited = 0; !condition.getAsBoolean() && waited < 10000; waited += 100) settle(100);
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the first visible view under root whose text is the given one; false when there is none. */
    public static boolean tap(View root, String text) {
        View v = find(root, text);
        if (v == null) return false;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Starts the activity that the given one asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Taps the first shown text starting with the given words (on the row that takes the click); false when none. */
    public static boolean tapStartingWith(View v, String start) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) {
            View target = v;                                     // the touch lands on the row that takes clicks
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (tapStartingWith(g.getChildAt(i), start)) return true;
        }
        return false;
    }

    /** The first web view under v. */
    public static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = webView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The scan screen as the app opens it from a screen. */
    public static com.zenrelor.common.pages.scan.QRCodeScanActivity scanScreen(Activity from) throws Exception {
        com.zenrelor.common.pages.scan.QRCodeScanActivity.Companion.start(from, 161);
        Activity scan = next(from);
        org.junit.Assert.assertTrue(String.valueOf(scan), scan instanceof com.zenrelor.common.pages.scan.QRCodeScanActivity);
        return (com.zenrelor.common.pages.scan.QRCodeScanActivity) scan;
    }

    /** The app's start on a later launch: splash, then the main tabs. */
    public static com.zenrelor.mogo.ui.main.MainActivity startMain() throws Exception {
        app.appsettings.MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity splash = Robolectric.buildActivity(com.zenrelor.mogo.ui.splash.SplashActivity.class).setup().visible().get();
        settle(200);
        Activity main = afterPermissions(splash);
        settle(500);
        return (com.zenrelor.mogo.ui.main.MainActivity) main;
    }

    /**
     * Waits for the screen's timer, answers the storage permission prompt the way a person allowing it would, and
     * starts the screen that the activity then opens.
     */
    public static Activity afterPermissions(Activity from) throws Exception {
        settle(1500);
        ShadowActivity.PermissionsRequest ask = shadowOf(from).getLastRequestedPermission();
        if (ask != null) {
            shadowOf(from.getApplication()).grantPermissions(ask.requestedPermissions);
            int[] granted = new int[ask.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            from.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
            settle(300);
        }
        Activity next = next(from);
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no next screen");
        return next;
    }

    /**
     * Each test is a fresh start of the app, but Robolectric keeps static state between tests: ARouter (initialised
     * once) would start screens from the previous test's application, and the open-screens list would still hold
     * the previous test's screens. The previous test's user, still in LoginManager's memory, refreshed its token at
     * this start: its answer comes first, then the user signs out, so the answer can't replace the next user's token.
     */
    public static void freshProcess() throws Exception {
        for (String c : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field f = Class.forName(c).getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        }
        com.zenrelor.mogosdk.ext.ActivityExtKt.getMActivityList().clear();
        if (com.zenrelor.common.model.LoginManager.INSTANCE.isLoggedIn()) {
            settle(500);
            com.zenrelor.common.model.LoginManager.INSTANCE.logout();
        }
    }

    /** One backend request through the app's HTTP client: the reply ("" for none) or the ApiException it failed with. */
    public static Object call(boolean post, String url, HttpParams params) {
        AtomicReference<Object> got = new AtomicReference<>();
        SimpleApiCallback<Object> callback = new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                got.set(result == null ? "" : result);
            }

            @Override
            public void onFailure(ApiException e) {
                got.set(e);
            }
        };
        if (post) HttpRequests.INSTANCE.post(url, params, callback, false, url, CacheMode.ONLYREMOTE, -1L);
        else HttpRequests.INSTANCE.get(url, params, callback, false, url, CacheMode.ONLYREMOTE, -1L, -1L);
        until(() -> got.get() != null);
        return got.get();
    }

    /** Creates an e-mail account "Traveller" with the password secret123 on the backend, through the app's HTTP client. */
    public static void register(String email) {
        HttpParams p = new HttpParams();
        p.put("method", "2");
        p.put("email", email);
        p.put("nickname", "Traveller");
        p.put("password", Md5Utils.md5("secret123"));
        Object r = call(true, "v3/users/register", p);
        if (r instanceof ApiException) throw new AssertionError("register: " + ((ApiException) r).getMessage());
    }

    /** Signs in with the e-mail and secret123 through the app's login view model, as the login screen does. */
    public static void signIn(String email) {
        LoginViewModel login = new LoginViewModel();
        login.setAccountType(3);
        login.getEmail().setValue(email);
        login.getPassword().setValue("secret123");
        login.login();
        until(() -> login.getLoginResult().getValue() != null);
        if (!LoginManager.INSTANCE.isLoggedIn()) throw new AssertionError("sign-in: " + login.getLoginResult().getValue().getMessage());
    }

    /** Writes what the activity's window shows to a PNG file. */
    public static void png(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            Canvas c = new Canvas(bitmap);
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /** A call from the Dart side of the open Flutter page over the app's bridge channel. */
    public static void dart(String method, Object args, MethodChannel.Result result) {
        FlutterBoost.instance().getEngine().getDartExecutor()
                .invokeMethodFromDart("plugin.flutter.mogos.app/mogo-bridge", new MethodCall(method, args), result);
        settle(500);
    }

    /** Keeps what the native side answered to a Dart call under the given name. */
    public static MethodChannel.Result answer(Map<String, Object> answers, String name) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.put(name, result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.put(name, "error " + code);
            }

            @Override
            public void notImplemented() {
                answers.put(name, "not implemented");
            }
        };
    }
}
