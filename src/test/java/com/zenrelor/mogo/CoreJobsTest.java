package com.zenrelor.mogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.common.bean.SelectCountryItemBean;
import com.zenrelor.common.pages.country_code.SelectCountryActivity;
import com.zenrelor.common.pages.agreement.AgreementWebActivity;
import com.zenrelor.common.pages.scan.QRCodeScanActivity;
import com.zenrelor.common.pages.update.UpdateActivity;
import com.zenrelor.common.bean.VersionBean;
import com.zenrelor.common.service.UpdateService;
import com.zenrelor.common.task.UpdateServiceTask;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import com.zenrelor.common.pages.scheme.SchemeFilterActivity;
import com.zenrelor.qrcode.CodeFormat;
import com.zenrelor.qrcode.core.ScanResult;
import com.zenrelor.auth.view.main.LoginMainActivity;
import android.app.Dialog;
import org.robolectric.shadows.ShadowToast;
import com.zenrelor.common.pages.web.WebActivity;
import com.zenrelor.common.push.PushIntentActivity;
import com.zenrelor.device.ui.MyDevicesActivity;
import com.zenrelor.iapp.R;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.mogo.ui.splash.SplashActivity;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import com.zenrelor.common.model.LoginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import router.UrlRouter;
import server.Backend;

/** The core's own screens reached from the app's start: country-code picker, web and agreement pages, QR scan, update check, deep links, push taps. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void freshProcess() throws Exception {
        Screen.freshProcess();
    }

    // ------------------------------------------------------------------ C3 country-code picker

    @Test
    public void countryCodePickerSearchesAndHandsThePickedCountryBack() throws Exception {
        Activity main = mainTabs();
        ARouter.getInstance().build("/common/select_country_code").navigation(main, 209);
        Activity picker = Screen.next(main);
        assertTrue(String.valueOf(picker), picker instanceof SelectCountryActivity);
        Screen.settle(1500);
        List<String> all = shown(picker.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("China") && all.contains("+86") && all.contains("Japan"));

        EditText search = picker.findViewById(R.id._et_input_search);
        search.setText("zzz");                                   // matches nothing: an empty list
        assertFalse(shown(picker.getWindow().getDecorView()).contains("Japan"));
        search.setText("jap");
        List<String> found = shown(picker.getWindow().getDecorView());
        assertTrue(found.toString(), found.contains("Japan") && !found.contains("China"));

        assertTrue(tapStartingWith(picker.getWindow().getDecorView(), "Japan"));
        assertTrue(picker.isFinishing());
        ShadowActivity sp = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, sp.getResultCode());
        SelectCountryItemBean picked = (SelectCountryItemBean) sp.getResultIntent().getSerializableExtra("country");
        assertEquals("81", picked.getCode());
        assertEquals("JP", picked.getIso());
    }

    // ------------------------------------------------------------------ C3 web page and its JS bridge

    @Test
    public void webLinkOpensTheWebPageWhosePageDrivesItThroughTheBridge() throws Exception {
        Activity main = mainTabs();
        String url = "https://docs.example/mogo/course/iVoice/en.html";
        UrlRouter.INSTANCE.openUrl(url, main, 0, false, false);
        Activity web = Screen.next(main);
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        WebView view = findWebView(web.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.include_toolbar).getVisibility());

        // the page calls window.mogo.showToolbar(false), then fluterpay() to close itself
        Object bridge = shadowOf(view).getJavascriptInterface("mogo");
        assertNotNull(bridge);
        bridge.getClass().getMethod("showToolbar", boolean.class).invoke(bridge, false);
        idle();
        assertEquals(View.GONE, web.findViewById(R.id.include_toolbar).getVisibility());
        bridge.getClass().getMethod("fluterpay").invoke(bridge);
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementPageReportsAgreementToItsOpenerAndClosesWithoutAPage() throws Exception {
        Activity main = mainTabs();
        AgreementWebActivity.Companion.open("https://docs.example/agreement/en.html", main, true);
        Activity page = Screen.next(main);
        assertTrue(String.valueOf(page), page instanceof AgreementWebActivity);
        assertEquals("https://docs.example/agreement/en.html", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        page.findViewById(R.id._tv_agree).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        AgreementWebActivity.Companion.open(" ", main, true);       // no page to show
        assertTrue(Screen.next(main).isFinishing());
    }

    // ------------------------------------------------------------------ C5 deep links

    @Test
    public void deepLinkOpensItsScreenAfterTheStart() throws Exception {
        Activity main = startFromLink("appscheme://action.app.example/my_esim_page");
        assertEquals(List.of(MyDevicesActivity.class.getName()), screensOpened(main));
    }

    @Test
    public void unknownOrForeignLinksOpenNothingBeyondTheMainScreen() throws Exception {
        Activity main = startFromLink("appscheme://action.app.example/no_such_page");
        assertEquals(List.of(), screensOpened(main));
        UrlRouter.INSTANCE.openUrl("otherscheme://somewhere/page", main, 0, false, false);   // not the app's scheme
        assertEquals(List.of(), screensOpened(main));
        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class, new Intent()).setup().get();  // no link
        assertTrue(filter.isFinishing());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void pushTapOpensTheScreenItsPayloadNames() throws Exception {
        String payload = URLEncoder.encode("{\"type\":\"my_esim_page\"}", "UTF-8");
        Activity tap = Robolectric.buildActivity(PushIntentActivity.class,
                new Intent().putExtra("payload", payload)).setup().get();
        assertTrue(tap.isFinishing());
        List<String> opened = screensOpened(tap);
        assertTrue(opened.toString(), opened.contains(MyDevicesActivity.class.getName()));
    }

    // ------------------------------------------------------------------ C4 QR scan outcomes

    @Test
    public void scannedCodesLeadToTheirOutcomes() throws Exception {
        Activity main = mainTabs();
        QRCodeScanActivity scan = scanScreen(main);                 // a link: the web page
        String link = "https://docs.example/mogo/course/iVoice/en.html";
        scan.onScanResult(new ScanResult(link, CodeFormat.QRCODE));
        assertTrue(scan.isFinishing());
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("url"));

        scan = scanScreen(main);                                    // other text: handed back, with a note
        scan.onScanResult(new ScanResult("hello there", CodeFormat.QRCODE));
        assertTrue(scan.isFinishing());
        assertEquals("hello there", QRCodeScanActivity.Companion.getScanResult(shadowOf(scan).getResultIntent()));
        assertEquals(scan.getString(R.string.scan_code_error_msg), ShadowToast.getTextOfLatestToast());

        if (LoginManager.INSTANCE.isLoggedIn()) LoginManager.INSTANCE.logout();
        scan = scanScreen(main);                                    // a SIM code while signed out: sign in first
        scan.onScanResult(new ScanResult("89860012345678901234", CodeFormat.QRCODE));
        Dialog bind = Screen.dialog();
        assertNotNull(bind);
        assertTrue(Screen.tap(bind.getWindow().getDecorView(), scan.getString(R.string.home_page_scan_bind_device_confirm)));
        assertEquals(LoginMainActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    // ------------------------------------------------------------------ C4 update check

    @Test
    public void updateCheckOpensTheUpdateScreenOnlyForANewerVersion() throws Exception {
        Activity main = mainTabs();
        assertNull("served version 0 is not newer than 1", checkForUpdate(main));   // the seed's version

        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        File newer = File.createTempFile("seed", ".json");
        Files.write(newer.toPath(), seed.replace("\"costom_version\": \"0\"", "\"costom_version\": \"7\"")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", newer.getPath());
        try {
            Backend.start();
            Intent update = checkForUpdate(main);
            assertNotNull("no update screen for version 7", update);
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            assertEquals("7", ((VersionBean) update.getParcelableExtra("versionInfo")).getCostom_version());
        } finally {
            System.clearProperty("backend.seed");
            Backend.start();
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Runs the update check the home tab queues; gives the screen it opened, if any. */
    private static Intent checkForUpdate(Activity main) {
        new UpdateServiceTask().run();
        Intent check = shadowOf(main.getApplication()).getNextStartedService();
        while (check != null && !UpdateService.class.getName().equals(check.getComponent().getClassName())) {
            check = shadowOf(main.getApplication()).getNextStartedService();
        }
        assertNotNull("the update check started no service", check);
        Robolectric.buildIntentService(UpdateService.class, check).create().handleIntent();
        Screen.settle(1500);
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
        return null;
    }

    /** The scan screen as the app opens it from a screen. */
    private static QRCodeScanActivity scanScreen(Activity from) throws Exception {
        QRCodeScanActivity.Companion.start(from, 161);
        Activity scan = Screen.next(from);
        assertTrue(String.valueOf(scan), scan instanceof QRCodeScanActivity);
        return (QRCodeScanActivity) scan;
    }

    /** The app's start for a returning user (consent given) up to the main tabs. */
    private static Activity mainTabs() throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(200);
        Activity main = Screen.afterPermissions(splash);
        assertTrue(main instanceof MainActivity);
        Screen.settle(500);
        while (shadowOf(main).getNextStartedActivity() != null) { /* screens the start itself opened */ }
        return main;
    }

    /** A link tapped outside the app: the scheme filter, then the start it leads to, up to the main screen. */
    private static Activity startFromLink(String link) throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(filter.isFinishing());
        Activity next = Screen.next(filter);
        if (next instanceof SplashActivity) next = Screen.afterPermissions(next);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals(link, next.getIntent().getStringExtra("app_scheme"));
        Screen.settle(1500);                                     // the main screen follows a link after a second
        return next;
    }

    /** The app's screens started since the last look (the system's permission prompt left out). */
    private static List<String> screensOpened(Activity from) {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the views out at full length, as if scrolled through (lists bind all their rows), and gives the visible texts. */
    private static List<String> shown(View root) {
        idle();
        View top = root.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        top.layout(0, 0, 1080, top.getMeasuredHeight());
        idle();
        return new ArrayList<>(Screen.texts(root));
    }

    /** Taps the first visible text that starts with the given words (a row whose text goes on). */
    private static boolean tapStartingWith(View v, String start) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) {
            View target = v;                                     // the touch lands on the row that takes clicks
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (tapStartingWith(g.getChildAt(i), start)) return true;
        }
        return false;
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
