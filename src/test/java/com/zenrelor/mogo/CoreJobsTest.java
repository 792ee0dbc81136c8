/*
 * Robolectric tests drive the app from its splash start to the main tabs, then reach its core
 * screens through the router, the scan screen, push messages and the web and Flutter bridges, and
 * check what each opens, shows or hands back. A backend runs for the whole class, and each test
 * begins from Screen.freshProcess; most tests then call mainTabs or dashboard, and signedInUser
 * registers a new numbered account so no two tests share a user. The helpers read the dashboard's
 * private items list by reflection, lay views out at a width of 1080 pixels so lists bind all
 * their rows, and drain the intents recorded on shadows. The order is always to act, then settle
 * or idle the main looper, then read what was started. Two nested classes play device-side parts:
 * a media store content provider and an eUICC shadow that records the download the app asks for.
 */
package com.zenrelor.mogo;

import static org.junit.Assert.assertArrayEquals;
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import com.zenrelor.mogo.bean.CardIGlobalDataBean;
import com.zenrelor.mogo.bean.AdMessageCardBean;
import com.zenrelor.mogo.ui.home.event.CardManagerEvent;
import com.zenrelor.mogo.ui.home.event.PushMessageEvent;
import com.zenrelor.mogo.ui.home.event.WeatherEvent;
import cn.jzvd.Jzvd;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrelor.common.bean.AppLocationInfo;
import com.zenrelor.common.pages.video.WatchVideoActivity;
import com.zenrelor.common.router.service.IAppService;
import com.zenrelor.mogo.shortcut.ShortCutIntentHandleActivity;
import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent;
import com.zenrelor.mogo.ui.home.event.TimezoneEvent;
import com.zenrelor.mogo.ui.weather_city.WeatherCityListActivity;
import com.zenrelor.mogo.ui.weather_city.WeatherCityFragment;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.util.HashMap;
import java.util.Map;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Field;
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
import com.zenrelor.common.widget.dialog.CalendarSelectDoubleDateDialog;
import com.zenrelor.calendarview.CalendarCellView;
import java.util.Date;
import com.zenrelor.common.push.PushIntentActivity;
import com.zenrelor.device.ui.MyDevicesActivity;
import com.zenrelor.device.ui.bind.BindScanNewActivity;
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
import org.robolectric.annotation.Config;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import router.UrlRouter;
import server.Backend;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenrelor.common.push.MogoIntentService;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.wxapi.WXPayEntryActivity;
import com.zenrelor.profile.ui.feedback.ProfileFeedbackActivity;
import com.zenrelor.profile.ui.main.ProfileFragment;
import java.util.Base64;
import java.util.LinkedHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEuiccManager;
import server.StoreApi;

/** The core's own screens reached from the app's start: country-code picker, web and agreement pages, QR scan, update check, deep links, push taps. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Backend is started once for the class; the tests that stop it or swap its seed start it
     * again in a finally block, so the tests after them still reach it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs only after every test of the class, so a test that stops the backend mid-way must
     * restart it itself.
     */
    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Each test starts from a fresh process state, but the login state is not reset here, which is
     * why tests that need a signed-out user log out themselves and signedInUser waits on an older
     * session.
     */
    @Before
    public void freshProcess() throws Exception {
        Screen.freshProcess();
    }

    // ------------------------------------------------------------------ country-code picker

    @Test
    public void countryCodePickerSearchesAndHandsThePickedCountryBack() throws Exception {
        // The main tabs are the opener, so the picker's result is recorded on the picker's own
        // shadow rather than delivered anywhere.
        Activity main = mainTabs();
        // Passing request code 209 starts the picker for a result; without it no result code or
        // result intent could be read from the picker afterwards.
        ARouter.getInstance().build("/common/select_country_code").navigation(main, 209);
        Activity picker = Screen.next(main);
        assertTrue(String.valueOf(picker), picker instanceof SelectCountryActivity);
        // The settle lets the country list load; shown then lays the whole window out at full
        // length so rows far down, such as Japan, are bound and counted.
        Screen.settle(1500);
        List<String> all = shown(picker.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("China") && all.contains("+86") && all.contains("Japan"));

        EditText search = picker.findViewById(R.id._et_input_search);
        // setText alone drives the search, with no key press or submit needed.
        search.setText("zzz");                                   // matches nothing: an empty list
        assertFalse(shown(picker.getWindow().getDecorView()).contains("Japan"));
        // The query is lowercase while the row reads "Japan", so the assertion below also proves
        // the filter ignores case.
        search.setText("jap");
        List<String> found = shown(picker.getWindow().getDecorView());
        assertTrue(found.toString(), found.contains("Japan") && !found.contains("China"));

        // tapStartingWith matches on the row's leading text, so the row may carry more after the
        // name, such as its dial code.
        assertTrue(Screen.tapStartingWith(picker.getWindow().getDecorView(), "Japan"));
        assertTrue(picker.isFinishing());
        ShadowActivity sp = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, sp.getResultCode());
        // The pick comes back in the "country" extra as a Serializable bean; for Japan the code
        // holds "81" with no plus sign and the iso holds "JP".
        SelectCountryItemBean picked = (SelectCountryItemBean) sp.getResultIntent().getSerializableExtra("country");
        assertEquals("81", picked.getCode());
        assertEquals("JP", picked.getIso());
    }

    // ------------------------------------------------------------------ card dashboard and its pickers

    @Test
    public void imCardDrawnAgainBeforeItsChatListIsInKeepsOneChatList() throws Exception {
        // A signed-in user is needed for the dashboard to list the IM card at all.
        signedInUser();
        Activity main = mainTabs();
        // The push service is created up front so the message can be delivered between the two
        // draws without any looper pass in between.
        MogoIntentService pushService = Robolectric.buildService(MogoIntentService.class).create().get();
        // The dashboard fragment comes from the router by its path and is added over the content
        // view with commitNow, so its view exists before the first draw.
        Fragment home = (Fragment) ARouter.getInstance().build("/home/frag/main").navigation();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View list = home.requireView().findViewById(R.id._home_rv);
        draw(list);                                              // a frame draws the IM card: its chat list is to go in
        JsonObject message = new JsonObject();
        message.addProperty("content", "Welcome");
        push(pushService, "home_message", message);              // in the same moment a home message comes in
        draw(list);                                              // and the next frame draws the IM card again
        // Only this settle runs the queued fragment work; the check is that two draws around a
        // message still leave one IMContactToHomeFragment among the dashboard's children, counted
        // by simple class name.
        Screen.settle(1000);
        assertTrue(cards(home), cards(home).contains("HomeIMNotifyEvent"));
        assertEquals(1, home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("IMContactToHomeFragment")).count());
    }

    @Test
    public void dashboardShowsTheCardsTheBackendLists() throws Exception {
        // dashboard signs in a new user and hosts the dashboard over fresh main tabs with its
        // cards loaded.
        Fragment home = dashboard();
        String cards = cards(home);
        // Each name is the simple class name of an item in the dashboard's list, matched by
        // substring in the cards text; "UserIPonitEvent" is matched exactly as spelled.
        for (String c : new String[]{"BindDeviceEvent", "WeatherEvent", "ExchangeRateEvent", "TimezoneEvent", "UserIPonitEvent"}) {
            assertTrue(c + " missing from " + cards, cards.contains(c));
        }
        // card scrolls the clock card into view first, since a row that is not laid out has no
        // bound texts to read.
        List<String> clock = Screen.texts(card(home, TimezoneEvent.class));
        assertTrue(clock.toString(), clock.contains("United States"));          // the default second zone
    }

    @Test
    public void weatherCityPickedInTheListBecomesTheUsersPlace() throws Exception {
        signedInUser();
        Activity main = mainTabs();
        // Request code 12 makes this a start for a result; in Robolectric it only records the
        // intent on the main screen's shadow, which the test then reads.
        ARouter.getInstance().build("/home/weather/city").navigation(main, 12);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherCityListActivity.class.getName(), open.getComponent().getClassName());
        // a slow phone: the place list comes before the page is drawn, and so before its toolbar's menu
        org.robolectric.android.controller.ActivityController<WeatherCityListActivity> opening =
                Robolectric.buildActivity(WeatherCityListActivity.class, open).create().start().postCreate(null).resume();
        Activity page = opening.get();
        // The wait ends once the country list has an adapter, proving the list came in before the
        // page was made visible.
        Screen.until(() -> ((RecyclerView) page.findViewById(R.id._rv_country)).getAdapter() != null);
        opening.visible();
        Screen.settle(1500);
        View root = page.getWindow().getDecorView();
        tapSave(page);                                                                  // nothing picked yet
        Screen.settle(500);
        // Save with no place chosen must leave the page open.
        assertFalse(page.isFinishing());
        assertTrue(shown(root).toString(), Screen.tapStartingWith(root, "Japan"));     // a country with cities: its cities
        assertTrue(shown(root).toString(), Screen.tapStartingWith(root, "Osaka"));
        tapSave(page);
        Screen.settle(1500);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The choice is read back from MmkvStore under "home_location_common" as an
        // AppLocationInfo.Common; its city must be the one tapped.
        assertEquals("Osaka", MmkvStore.INSTANCE.getObject("home_location_common", AppLocationInfo.Common.class).getCity());
    }

    @Test
    public void currentPlaceIsPickedWhileThePlaceListCannotLoad() throws Exception {
        signedInUser();
        Activity main = mainTabs();
        AppLocationInfo.Current here = new AppLocationInfo.Current();
        here.setCity("Osaka");
        // A current place is stored before the page opens, so the page has one to offer even
        // though its list never loads.
        MmkvStore.INSTANCE.putObject("home_location_current", here);
        ARouter.getInstance().build("/home/weather/city").navigation(main, 12);
        Intent open = shadowOf(main).getNextStartedActivity();
        Backend.stop();                                                                 // the place list cannot come
        // The finally block restarts the backend and removes the stored current place, so later
        // tests see neither a stopped backend nor this city.
        try {
            Activity page = Robolectric.buildActivity(WeatherCityListActivity.class, open).setup().visible().get();
            Screen.settle(1500);
            // Screen.visible is applied before the click, so the location row must be showing when
            // the list failed; the selected mark must then be visible.
            Screen.visible(page.findViewById(R.id._ll_location)).performClick();       // where the user is
            Screen.settle(300);
            assertEquals(View.VISIBLE, page.findViewById(R.id._iv_selected).getVisibility());
        } finally {
            Backend.start();
            MmkvStore.INSTANCE.removeValues(new String[]{"home_location_current"}, false);
        }
    }

    /**
     * A fixed 393 by 851 dp screen gives the dashboard and its picker sheets the same size in
     * every run, so rows land where the taps look for them.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void currencyPickedInThePickerShowsOnTheExchangeRateCard() throws Exception {
        // Both currency keys are removed so the card starts from its defaults and any EUR it later
        // shows comes from this pick.
        MmkvStore.INSTANCE.removeValues(new String[]{"SAVE_KEY_EXCHANGE_RATE_FIRST_CURRENCY",
                "SAVE_KEY_EXCHANGE_RATE_SECOND_CURRENCY"}, false);  // a fresh install: no currencies kept from an earlier pick
        Fragment home = dashboard();
        assertFalse(Screen.texts(card(home, ExchangeRateEvent.class)).contains("EUR"));
        // The first currency's picker opens from the _tv_region1 view; searching "eur" must keep
        // EUR and drop JPY.
        List<String> found = searchPicker(home, ExchangeRateEvent.class, R.id._tv_region1, "eur");
        assertTrue(found.toString(), found.contains("EUR") && !found.contains("JPY"));
        List<String> rates = pick(home, "EUR", ExchangeRateEvent.class);
        assertTrue(rates.toString(), rates.contains("EUR"));
        assertTrue(rates.toString(), rates.stream().anyMatch(t -> t.contains("2024")));   // the rates' time (seed), not 1970
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void weatherPlacePickedFromTheWeatherCardShowsOnIt() throws Exception {
        Fragment home = dashboard();
        // The switch-location view lives inside the weather card; performClick returns true only
        // when a click listener is set, so the assertion also proves the view is wired.
        assertTrue(card(home, WeatherEvent.class).findViewById(R.id._tv_weather_switch_location).performClick());
        Screen.settle(1500);
        Fragment picker = null;
        // The place list is looked for among the fragments of the dashboard's parent manager,
        // beside the dashboard rather than inside it; if several match, the last one found is
        // kept.
        for (Fragment f : home.getParentFragmentManager().getFragments()) if (f instanceof WeatherCityFragment) picker = f;
        assertNotNull("no place list over the dashboard", picker);
        View root = picker.requireView();
        // The failure message is built first because arguments are evaluated left to right, so
        // layOut measures the list at full length and binds its rows before the tap looks for
        // "Japan".
        assertTrue(layOut(root).toString(), Screen.tapStartingWith(root, "Japan"));   // a country with cities: its cities
        assertTrue(layOut(root).toString(), Screen.tapStartingWith(root, "Osaka"));
        Screen.settle(2000);
        // Picking a city must remove the place list from its manager.
        assertFalse(picker.isAdded());
        List<String> weather = Screen.texts(card(home, WeatherEvent.class));
        assertTrue(weather.toString(), weather.contains("Osaka"));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void timeZonePickedInThePickerShowsOnTheClockCard() throws Exception {
        Fragment home = dashboard();
        assertFalse(Screen.texts(card(home, TimezoneEvent.class)).contains("Japan"));
        // The time zone picker opens from ll_select_country1; its rows read as the country, two
        // spaces, then the zone id in parentheses, as in "Japan  (Asia/Tokyo)".
        List<String> found = searchPicker(home, TimezoneEvent.class, R.id.ll_select_country1, "tokyo");
        assertTrue(found.toString(), found.contains("Japan  (Asia/Tokyo)") && !found.contains("China  (Asia/Shanghai)"));
        List<String> clock = pick(home, "Japan", TimezoneEvent.class);
        // pick reads the clock card after the tap, so the card, not only the picker, must now name
        // Japan.
        assertTrue(clock.toString(), clock.contains("Japan"));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void cardManagerHidesAndAddsCardsAndTheNextStartKeepsThemInTheirOrder() throws Exception {
        Fragment home = dashboard();
        // The starting layout has no iGlobal card and the exchange rate card above the clock card;
        // both facts are needed to show the later order changed.
        assertFalse(cards(home), cards(home).contains("CardIGlobalDataBean"));
        assertTrue(index(home, ExchangeRateEvent.class) < index(home, TimezoneEvent.class));
        Activity main = home.requireActivity();
        // The first list holds the cards in use and the second the others, so removing uses
        // iv_delete in the first and adding uses iv_add in the second.
        RecyclerView[] lists = cardManager(home);
        tapInRow(lists[0], main.getString(R.string.main_weather), R.id.iv_delete);      // weather out
        tapInRow(lists[1], main.getString(R.string.main_iglobal_manage), R.id.iv_add);  // iGlobal in
        // The two changes are applied together only by the dialog's confirm button; tapping the
        // rows alone changes nothing on the dashboard.
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        Screen.settle(2000);
        String shown = cards(home);
        assertTrue(shown, !shown.contains("WeatherEvent") && shown.contains("CardIGlobalDataBean"));
        assertTrue(shown, index(home, CardIGlobalDataBean.class) < index(home, ExchangeRateEvent.class));   // added on top

        lists = cardManager(home);                                  // changed their mind: weather back
        tapInRow(lists[1], main.getString(R.string.main_weather), R.id.iv_add);
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        Screen.settle(2000);
        assertTrue(cards(home), cards(home).contains("WeatherEvent"));

        // A new start and a new dashboard for the same signed-in user must read back the order the
        // manager saved.
        Fragment next = homeOver(mainTabs());                      // the next start: the cards as the user left them
        List<Integer> order = new ArrayList<>();
        // index gives -1 for an absent card, so order.get(0) >= 0 first proves the weather card is
        // back; each later card must then sit at a strictly higher place.
        for (Class<?> c : new Class<?>[]{WeatherEvent.class, CardIGlobalDataBean.class, ExchangeRateEvent.class, TimezoneEvent.class}) {
            order.add(index(next, c));
        }
        assertTrue(cards(next) + " " + order, order.get(0) >= 0 && order.get(0) < order.get(1) && order.get(1) < order.get(2)
                && order.get(2) < order.get(3));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void homeMessagesPushedToTheAppShowOnTheDashboardAndASwipeDismissesOne() throws Exception {
        Fragment home = dashboard();
        assertTrue(cards(home), cards(home).contains("AdMessageCardBean"));   // the backend's message: link a device
        // swipeAway drags the card's swipe layout left with real touch events, which must dismiss
        // the backend's message card.
        swipeAway(card(home, AdMessageCardBean.class));             // dismissed
        assertFalse(cards(home), cards(home).contains("AdMessageCardBean"));

        // Two messages arrive one after the other, so the second is the newest.
        pushHomeMessage("Your Japan eSIM is ready", "See it", "appscheme://action.app.example/my_esim_page");
        pushHomeMessage("Top up before you travel", "Top up", "appscheme://action.app.example/my_esim_page");
        Screen.settle(500);
        View newest = card(home, PushMessageEvent.class);          // the newest in full, the older folded under a count
        assertTrue(Screen.texts(newest).toString(), Screen.texts(newest).contains("Top up before you travel"));
        // The older message is the row directly after the newest card, folded with a count from
        // home_message_count filled with 1.
        View older = row(home, index(home, PushMessageEvent.class) + 1);
        List<String> folded = Screen.texts(older);
        assertTrue(folded.toString(), folded.contains("Your Japan eSIM is ready")
                && folded.contains(home.getString(R.string.home_message_count, 1)));

        swipeAway(newest);                                         // swiped away: the older one comes up in full
        Screen.settle(300);
        List<String> left = Screen.texts(card(home, PushMessageEvent.class));
        assertTrue(left.toString(), left.contains("Your Japan eSIM is ready") && !left.contains("Top up before you travel")
                && !left.contains(home.getString(R.string.home_message_count, 1)));
        // replaceFirst drops one occurrence of the name, so any remaining "PushMessageEvent" means
        // a second message card is still listed.
        assertFalse(cards(home), cards(home).replaceFirst("PushMessageEvent", "").contains("PushMessageEvent"));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void homeMessageButtonOpensTheScreenOfItsLink() throws Exception {
        Fragment home = dashboard();
        pushHomeMessage("Your Japan eSIM is ready", "See it", "appscheme://action.app.example/my_esim_page");
        Screen.settle(500);
        View message = card(home, PushMessageEvent.class);
        // Screen.tap matches the button by its label, here the url_title given in the push.
        assertTrue(Screen.texts(message).toString(), Screen.tap(message, "See it"));
        Intent view = null;                                      // the link goes to the system, which hands it to the app
        // The loop drains every recorded start and keeps the last, which is the view intent
        // carrying the link.
        for (Intent i; (i = shadowOf(home.requireActivity()).getNextStartedActivity()) != null; ) view = i;
        assertEquals("appscheme://action.app.example/my_esim_page", view.getDataString());
        assertEquals(SchemeFilterActivity.class.getName(),
                home.requireActivity().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The filter is then built from that same intent, as the system would deliver it.
        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class, view).setup().get();
        Activity next = Screen.next(filter);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        Screen.settle(1500);                                     // the main screen follows a link after a second
        // After the settle the main screen must have started exactly one screen, the device list
        // named by my_esim_page.
        assertEquals(List.of(MyDevicesActivity.class.getName()), screensOpened(next));
    }

    // ------------------------------------------------------------------ launcher shortcuts

    @Test
    public void launcherShortcutsOpenTheirScreens() throws Exception {
        signedInUser();
        Activity main = mainTabs();
        Map<String, Intent> shortcuts = new HashMap<>();
        // The main tabs publish dynamic shortcuts; they are keyed by id, and exactly four ids are
        // expected, "id_ivoice" as spelled.
        for (ShortcutInfo s : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) shortcuts.put(s.getId(), s.getIntent());
        assertEquals(new HashSet<>(Arrays.asList("id_mogo", "id_store", "id_topup", "id_ivoice")), shortcuts.keySet());

        // Each shortcut intent is delivered by building ShortCutIntentHandleActivity from it
        // directly, as the launcher would.
        Activity store = Robolectric.buildActivity(ShortCutIntentHandleActivity.class, shortcuts.get("id_store")).setup().get();
        Screen.settle(500);
        assertTrue(store.isFinishing());
        // The screens are compared as sets since their start order is not checked; the store
        // screen is named by its class name string.
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(),
                "com.zenrelor.store.view.storenew.main.mogos.StoreMogosSingleActivity")), new HashSet<>(screensOpened(store)));

        Activity device = Robolectric.buildActivity(ShortCutIntentHandleActivity.class, shortcuts.get("id_mogo")).setup().get();
        Screen.settle(1500);                                     // no device bound yet: the device list
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), MyDevicesActivity.class.getName())),
                new HashSet<>(screensOpened(device)));
    }

    // ------------------------------------------------------------------ guide video

    @Test
    public void guideVideoPlaysTheVideoItIsGivenAndClosesWithoutOne() throws Exception {
        Activity main = mainTabs();
        // The router builds the video page from two string extras, videoPath and fromPath.
        String video = "https://docs.example/guide/esim.mp4";
        ARouter.getInstance().build("/common/guide_video").withString("videoPath", video).withString("fromPath", "store").navigation(main);
        Activity page = Screen.next(main);
        assertTrue(String.valueOf(page), page instanceof WatchVideoActivity);
        Jzvd player = page.findViewById(R.id._videoPlayer);
        // The player must be loaded with exactly the URL that was passed in.
        assertEquals(video, player.jzDataSource.getCurrentUrl());
        assertTrue("state " + player.state, player.state != Jzvd.STATE_NORMAL);   // started, not waiting for a tap
        assertFalse(page.isFinishing());

        // Without a videoPath the page that opens must finish at once.
        ARouter.getInstance().build("/common/guide_video").navigation(main);        // no video to show
        assertTrue(Screen.next(main).isFinishing());
    }

    // ------------------------------------------------------------------ sharing, shortcuts, app service

    @Test
    public void shareDialogFromAPageSharesThroughTheChannelsAndReportsTheOutcome() throws Exception {
        signedInUser();
        // webPage opens the iVoice course page in WebActivity from fresh main tabs.
        Activity web = webPage();
        // The page's JavaScript interface is registered under "mogo"; reflection calls its methods
        // the way the page's script would.
        Object bridge = shadowOf(Screen.webView(web.getWindow().getDecorView())).getJavascriptInterface("mogo");
        // showShareDialog takes a share type "1" and a data URL of the image to share.
        bridge.getClass().getMethod("showShareDialog", String.class, String.class).invoke(bridge, "1", "data:image/png;base64," + PIXEL);
        Screen.settle(2000);
        android.app.Dialog sheet = Screen.dialog();
        assertNotNull("no share dialog", sheet);
        View channels = sheet.getWindow().getDecorView();
        List<String> shown = shown(channels);
        // Both the invite title and the facebook channel must be listed before any channel is
        // tapped.
        assertTrue(shown.toString(), shown.contains("Invite friends") && shown.contains("facebook"));

        assertTrue(Screen.tapStartingWith(channels, "facebook"));             // the stand-in answers "cancelled": nothing reported
        Screen.settle(800);
        // Backend.shareResults stays empty after the facebook tap, so that outcome must not be
        // reported.
        assertEquals(List.of(), Backend.shareResults());
        // The sheet is laid out again so the copy_link row is bound before the tap looks for it.
        shown(channels);
        assertTrue(Screen.tapStartingWith(channels, "copy_link"));            // copied: reported as shared
        Screen.settle(1000);
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the share title and text joined by one space.
        assertEquals("Invite friends Travel with local data in 100+ places.", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Exactly one report must reach the backend after the copy, recorded in the form shown.
        assertEquals(List.of("1 9 1"), Backend.shareResults());
    }

    @Test
    public void appServiceGivesTheMainScreenAndItsHomeArea() throws Exception {
        Activity main = mainTabs();
        // The router returns the app service implementation itself by its path, not a screen.
        IAppService app = (IAppService) ARouter.getInstance().build("/app/app_service").navigation();
        assertEquals(MainActivity.class.getName(), app.getMainIntent(main).getComponent().getClassName());
        // getHomeLayout and getStoreLayout must hand back views from the main screen with these
        // ids.
        assertEquals(R.id._lly_home, app.getHomeLayout(main).getId());
        assertEquals(R.id._lly_main_store, app.getStoreLayout(main).getId());
    }

    // ------------------------------------------------------------------ Flutter pages and their bridge

    @Test
    public void flutterPageNamesItsRouteAndTheBridgeAnswersDart() throws Exception {
        signedInUser();
        // flutterPage opens the route from fresh main tabs and returns the activity that came
        // next.
        Activity page = flutterPage("coupon");
        assertTrue(String.valueOf(page), page instanceof FlutterBoostActivity);
        // The page's only text names its route, which is how the tests tell Flutter pages apart.
        assertEquals(List.of("Flutter page: coupon"), Screen.texts(page.getWindow().getDecorView()));

        // The engine's DartExecutor lets the test send method calls as if from Dart on the bridge
        // channel; each reply lands in answers under the label given to Screen.answer.
        DartExecutor dart = FlutterBoost.instance().getEngine().getDartExecutor();
        Map<String, Object> answers = new HashMap<>();
        String channel = "plugin.flutter.mogos.app/mogo-bridge";
        dart.invokeMethodFromDart(channel, new MethodCall("is_user_login", null), Screen.answer(answers, "login"));
        dart.invokeMethodFromDart(channel, new MethodCall("get_user_info", null), Screen.answer(answers, "user"));
        // read_cache with an empty argument map must be answered with a blank-key error rather
        // than a value.
        dart.invokeMethodFromDart(channel, new MethodCall("read_cache", new HashMap<>()), Screen.answer(answers, "no key"));
        dart.invokeMethodFromDart(channel, new MethodCall("no_such_call", null), Screen.answer(answers, "unknown"));
        Screen.settle(300);
        assertEquals(true, answers.get("login"));
        assertEquals("Traveller", ((Map<?, ?>) answers.get("user")).get("nickname"));
        assertEquals("error key is blank", answers.get("no key"));
        // The expected refusal is "error ", a fixed message, and then the method name, so it
        // changes with the unknown call's name.
        assertEquals("error \u672a\u5339\u914d\u5230no_such_call", answers.get("unknown"));   // an unknown call is refused
    }

    @Test
    public void flutterPageGetsThePhonesPositionThroughTheBridge() throws Exception {
        flutterPage("esim_select");
        Map<String, Object> answers = new HashMap<>();
        // Screen.dart sends get_lat_lon on the bridge; the answer arrives as a JSON string and is
        // parsed with Gson below.
        Screen.dart("get_lat_lon", null, Screen.answer(answers, "position"));
        Screen.settle(500);
        JsonObject at = com.google.gson.JsonParser.parseString(String.valueOf(answers.get("position"))).getAsJsonObject();
        assertEquals(22.3193, at.get("lat").getAsDouble(), 1e-6);             // the location stand-in's fixed place
        assertEquals(114.1694, at.get("lon").getAsDouble(), 1e-6);
    }

    // ------------------------------------------------------------------ web page and its JS bridge

    @Test
    public void webLinkOpensTheWebPageWhosePageDrivesItThroughTheBridge() throws Exception {
        Activity main = mainTabs();
        String url = "https://docs.example/mogo/course/iVoice/en.html";
        // openUrl with request code 0 and both flags false opens a plain https link in
        // WebActivity.
        UrlRouter.INSTANCE.openUrl(url, main, 0, false, false);
        Activity web = Screen.next(main);
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        WebView view = Screen.webView(web.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The toolbar must be visible at first, so the later GONE comes from the page's call.
        assertEquals(View.VISIBLE, web.findViewById(R.id.include_toolbar).getVisibility());

        // the page calls window.mogo.showToolbar(false), then fluterpay() to close itself
        Object bridge = shadowOf(view).getJavascriptInterface("mogo");
        assertNotNull(bridge);
        bridge.getClass().getMethod("showToolbar", boolean.class).invoke(bridge, false);
        // Bridge calls are not run on the main thread at once, so the looper is idled before the
        // toolbar is checked.
        idle();
        assertEquals(View.GONE, web.findViewById(R.id.include_toolbar).getVisibility());

        // the page asks for a date range (type "1", no preset); the user taps two days and confirms
        bridge.getClass().getMethod("selectTime", String.class, String.class, String.class, String.class)
                .invoke(bridge, "", "", "1", null);
        idle();
        // The picker is found by its dialog's TAG in the web page's fragment manager.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) web).getSupportFragmentManager()
                .findFragmentByTag(CalendarSelectDoubleDateDialog.Companion.getTAG());
        View sheet = picker.getDialog().getWindow().getDecorView();
        // The first and last selectable days give the widest range the calendar allows; the
        // assertion makes sure they differ.
        List<Date> days = selectableDays(sheet);
        Date from = days.get(0), to = days.get(days.size() - 1);
        assertTrue(days.toString(), from.before(to));
        tapDay(sheet, from);
        tapDay(sheet, to);
        sheet.findViewById(R.id.calendar_select_confirm).performClick();
        idle();
        // The reply is JavaScript calling receiveSelectTime with both days in epoch seconds; a
        // Date at 1700000000000 ms is written as 1700000000.
        assertEquals("javascript:window.ifreemogo.receiveSelectTime('{\"error\":0,\"data\":{\"dates\":["
                + from.getTime() / 1000 + "," + to.getTime() / 1000 + "]}}')", shadowOf(view).getLastEvaluatedJavascript());
        assertFalse(picker.isAdded());

        // fluterpay, as spelled, must finish the web page.
        bridge.getClass().getMethod("fluterpay").invoke(bridge);
        assertTrue(web.isFinishing());
    }

    /** The days of the laid-out calendar months that take a tap, in order. */
    private static List<Date> selectableDays(View root) {
        // Laying the sheet out first makes the calendar build its month rows; a null day means
        // nothing is tapped, only collected.
        List<Date> out = new ArrayList<>();
        shown(root);
        collectDays(root, out, null);
        return out;
    }

    /**
     * The sheet is laid out again, since an earlier tap can redraw the months; the days walked
     * past are thrown away, and the idle runs what the tap posted.
     */
    private static void tapDay(View root, Date day) {
        shown(root);
        collectDays(root, new ArrayList<>(), day);
        idle();
    }

    private static void collectDays(View v, List<Date> out, Date tap) {
        if (v.getVisibility() != View.VISIBLE) return;                 // a month's unused week rows are gone
        // Only clickable cells count, so days the calendar does not offer are neither listed nor
        // tapped.
        if (v instanceof CalendarCellView && v.isClickable()) {
            // Each cell's tag is its Date, and equals compares the instant, so the day to tap must
            // be one of the Dates gathered earlier.
            if (v.getTag().equals(tap)) v.performClick();
            out.add((Date) v.getTag());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are walked depth-first in layout order, so the list runs in calendar order
            // and its first and last entries are the earliest and latest days.
            for (int i = 0; i < g.getChildCount(); i++) collectDays(g.getChildAt(i), out, tap);
        }
    }

    @Test
    public void agreementPageReportsAgreementToItsOpenerAndClosesWithoutAPage() throws Exception {
        Activity main = mainTabs();
        // The page opens with the URL and true as its last argument, which the test relies on to
        // show the agree button.
        AgreementWebActivity.Companion.open("https://docs.example/agreement/en.html", main, true);
        Activity page = Screen.next(main);
        assertTrue(String.valueOf(page), page instanceof AgreementWebActivity);
        assertEquals("https://docs.example/agreement/en.html", shadowOf(Screen.webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        // An alpha of 0xFF means the button's background is fully opaque.
        assertEquals("Agree stands on its dark colour", 0xFF, page.findViewById(R.id._tv_agree).getBackground().getAlpha());
        page.findViewById(R.id._tv_agree).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        AgreementWebActivity.Companion.open(" ", main, true);       // no page to show
        // A blank URL must make the page finish without loading.
        assertTrue(Screen.next(main).isFinishing());
    }

    // ------------------------------------------------------------------ deep links

    @Test
    public void deepLinkOpensItsScreenAfterTheStart() throws Exception {
        // startFromLink drives the filter, an optional splash and the main screen, checking the
        // link arrives in the "app_scheme" extra.
        Activity main = startFromLink("appscheme://action.app.example/my_esim_page");
        assertEquals(List.of(MyDevicesActivity.class.getName()), screensOpened(main));
    }

    @Test
    public void unknownOrForeignLinksOpenNothingBeyondTheMainScreen() throws Exception {
        // A page name the app does not know still reaches the main screen, but nothing opens after
        // it.
        Activity main = startFromLink("appscheme://action.app.example/no_such_page");
        assertEquals(List.of(), screensOpened(main));
        UrlRouter.INSTANCE.openUrl("otherscheme://somewhere/page", main, 0, false, false);   // not the app's scheme
        assertEquals(List.of(), screensOpened(main));
        // An intent with no data at all must make the filter finish and start nothing.
        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class, new Intent()).setup().get();  // no link
        assertTrue(filter.isFinishing());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void pushTapOpensTheScreenItsPayloadNames() throws Exception {
        // The payload JSON is URL-encoded before it goes into the "payload" extra.
        String payload = URLEncoder.encode("{\"type\":\"my_esim_page\"}", "UTF-8");
        Activity tap = Robolectric.buildActivity(PushIntentActivity.class,
                new Intent().putExtra("payload", payload)).setup().get();
        assertTrue(tap.isFinishing());
        List<String> opened = screensOpened(tap);
        // contains rather than equals, since the tap may also start the main screen before the
        // named one.
        assertTrue(opened.toString(), opened.contains(MyDevicesActivity.class.getName()));
    }

    // ------------------------------------------------------------------ QR scan outcomes

    @Test
    public void scannedCodesLeadToTheirOutcomes() throws Exception {
        Activity main = mainTabs();
        // Screen.scanScreen opens a scan page from the main tabs; onScanResult is then called
        // directly, without the camera.
        QRCodeScanActivity scan = Screen.scanScreen(main);                 // a link: the web page
        String link = "https://docs.example/mogo/course/iVoice/en.html";
        scan.onScanResult(new ScanResult(link, CodeFormat.QRCODE));
        assertTrue(scan.isFinishing());
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The scanned link goes to WebActivity in its "url" extra.
        assertEquals(link, web.getStringExtra("url"));

        scan = Screen.scanScreen(main);                                    // other text: handed back, with a note
        scan.onScanResult(new ScanResult("hello there", CodeFormat.QRCODE));
        assertTrue(scan.isFinishing());
        // Text that is neither link nor code is handed back in the result intent and read with
        // getScanResult, together with an error toast.
        assertEquals("hello there", QRCodeScanActivity.Companion.getScanResult(shadowOf(scan).getResultIntent()));
        assertEquals(scan.getString(R.string.scan_code_error_msg), ShadowToast.getTextOfLatestToast());

        // Logging out makes the next scan take the signed-out path.
        if (LoginManager.INSTANCE.isLoggedIn()) LoginManager.INSTANCE.logout();
        scan = Screen.scanScreen(main);                                    // a SIM code while signed out: sign in first
        scan.onScanResult(new ScanResult("89860012345678901234", CodeFormat.QRCODE));
        Dialog bind = Screen.dialog();
        assertNotNull(bind);
        // The bind dialog's confirm button is found by its string resource.
        assertTrue(Screen.tap(bind.getWindow().getDecorView(), scan.getString(R.string.home_page_scan_bind_device_confirm)));
        assertEquals(LoginMainActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());

        signedInUser();
        scan = Screen.scanScreen(main);                                    // signed in: the bind page, then the devices
        scan.onScanResult(new ScanResult("89860012345678901234", CodeFormat.QRCODE));
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), scan.getString(R.string.home_page_scan_bind_device_confirm)));
        // The bind page is started for a result with request code 252, so the scan page must stay
        // open to receive it.
        ShadowActivity.IntentForResult bindPage = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(BindScanNewActivity.class.getName(), bindPage.intent.getComponent().getClassName());
        assertEquals(252, bindPage.requestCode);
        assertFalse("the scan page closed before the bind page answered", scan.isFinishing());
        // receiveResult with RESULT_OK plays the bind page's answer; only then does the scan page
        // open the device list with "sim" in its "data" extra.
        shadowOf(scan).receiveResult(bindPage.intent, Activity.RESULT_OK, new Intent());   // bound
        Intent devices = shadowOf(scan).getNextStartedActivity();
        assertEquals(MyDevicesActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("sim", devices.getStringExtra("data"));
    }

    @Test
    public void scannedFriendAndWifiCodesOpenTheFriendAndTheWifiSettings() throws Exception {
        signedInUser();
        Activity main = mainTabs();
        QRCodeScanActivity scan = Screen.scanScreen(main);                 // a friend's code: their name card
        String account = "friend_account_7";
        // The account is Base64-encoded into the link's last path segment; the friend screen must
        // get it back decoded in its "account" extra.
        scan.onScanResult(new ScanResult("https://api.sample-co.example/download/uid/"
                + Base64.getEncoder().encodeToString(account.getBytes(StandardCharsets.UTF_8)), CodeFormat.QRCODE));
        assertTrue(scan.isFinishing());
        Intent friend = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.zenrelor.im.ui.friend.FriendDetailActivity", friend.getComponent().getClassName());
        assertEquals(account, friend.getStringExtra("account"));

        scan = Screen.scanScreen(main);                                    // a Wi-Fi code: password copied, the settings open
        // In this Wi-Fi string S is the network name, T the security type and P the password that
        // must end up on the clipboard.
        scan.onScanResult(new ScanResult("WIFI:S:Cafe Lumen;T:WPA;P:latte2026;;", CodeFormat.QRCODE));
        Dialog ask = Screen.dialog();
        assertNotNull("no Wi-Fi dialog", ask);
        assertTrue(Screen.tap(ask.getWindow().getDecorView(), scan.getString(R.string.confirm)));
        ClipboardManager clip = (ClipboardManager) scan.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("latte2026", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirming opens the system's Wi-Fi settings by their action, not by a class name.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void enterpriseWifiCodeGivesItsPhase2MethodAndHiddenFlag() {
        // The parser is called directly; PH2 carries the phase 2 method and H:true marks the
        // network hidden.
        app.result.WifiParsedResult wifi = app.wifi.WifiResultParser.INSTANCE.parse(
                "WIFI:S:Office;T:WPA2-EAP;E:PEAP;PH2:MSCHAPV2;I:ana;P:secret1;H:true;;");
        assertEquals("MSCHAPV2", wifi.getPhase2Method());
        assertTrue(wifi.getHidden());
    }

    @Test
    public void scannedCouponCodeIsRedeemedOnceAndOpensTheCoupons() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);   // a phone with a camera: the scan can go on
        signedInUser();
        Activity main = mainTabs();
        QRCodeScanActivity scan = Screen.scanScreen(main);
        // The code is sent to the backend to be redeemed, which takes a settle before any screen
        // opens.
        scan.onScanResult(new ScanResult("MOGO2026SPRING", CodeFormat.QRCODE));
        Screen.settle(1000);
        // A redeemed code opens the Flutter coupon page from the scan page itself.
        Activity coupons = Screen.next(scan);
        assertTrue(String.valueOf(coupons), coupons instanceof FlutterBoostActivity);
        assertEquals(List.of("Flutter page: coupon"), Screen.texts(coupons.getWindow().getDecorView()));
        // The scan page is checked as finishing only after a further settle.
        Screen.settle(2000);
        assertTrue(scan.isFinishing());

        scan = Screen.scanScreen(main);                                    // the same code again: refused, the scan goes on
        scan.onScanResult(new ScanResult("MOGO2026SPRING", CodeFormat.QRCODE));
        Screen.settle(1000);
        // A second redemption is refused with a toast, and the scan page stays open to scan again.
        assertEquals("You have already redeemed this code", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
    }

    // ------------------------------------------------------------------ update check

    @Test
    public void updateCheckOpensTheUpdateScreenOnlyForANewerVersion() throws Exception {
        Activity main = mainTabs();
        // The default seed serves version 0, so no update screen is opened.
        assertNull("served version 0 is not newer than 1", checkForUpdate(main));   // the seed's version

        // The seed file is read from stubs/server/seed.json relative to the working directory, and
        // a copy is written with three replacements; each must match the seed's exact "key":
        // "value" spacing, or the copy stays unchanged and the check fails.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        File newer = File.createTempFile("seed", ".json");
        Files.write(newer.toPath(), seed.replace("\"costom_version\": \"0\"", "\"costom_version\": \"7\"")
                .replace("\"appurl\": \"\"", "\"appurl\": \"https://download.example/iapp-7.apk\"")
                .replace("\"tip\": \"\"", "\"tip\": \"Faster eSIM setup\"").getBytes(StandardCharsets.UTF_8));
        // The backend.seed property points Backend at the new file, and start serves it from then
        // on.
        System.setProperty("backend.seed", newer.getPath());
        try {
            Backend.start();
            Intent update = checkForUpdate(main);
            assertNotNull("no update screen for version 7", update);
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            // The screen gets the served version as a VersionBean in its "versionInfo" extra;
            // costom_version is read as spelled.
            assertEquals("7", ((VersionBean) update.getParcelableExtra("versionInfo")).getCostom_version());

            Activity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().visible().get();
            List<String> texts = Screen.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("7") && texts.contains("Faster eSIM setup"));
            // Update now starts a VIEW intent for the appurl and must finish the screen.
            screen.findViewById(R.id._tv_update_now).performClick();          // the download opens in the browser
            Intent download = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://download.example/iapp-7.apk", download.getDataString());
            assertTrue(screen.isFinishing());
        } finally {
            System.clearProperty("backend.seed");
            Backend.start();
        }
    }

    // ------------------------------------------------------------------ customer service, screenshot feedback

    @Test
    public void customerServiceEntryOfTheProfileTabOpensTheChat() throws Exception {
        // profileTab opens the profile tab by its tab button and finds the ProfileFragment.
        Fragment profile = profileTab(mainTabs());
        assertTrue(profile.requireView().findViewById(R.id.msv_cs).performClick());
        Screen.settle(300);
        assertEquals("Customer service chat is not available", ShadowToast.getTextOfLatestToast());   // the chat stand-in's answer
    }

    @Test
    public void screenshotTakenInTheAppOffersFeedbackWithTheImage() throws Exception {
        Activity main = mainTabs();
        // foreground reports the app's process as in front, which must be set before any image is
        // added.
        foreground();
        File storage = Files.createTempDirectory("sdcard").toFile();   // the phone's storage (the test's own folders bear its name)
        File shot = new File(storage, "Pictures/Screenshots/Screenshot_20261218_101500.png");
        assertTrue(shot.getParentFile().mkdirs() || shot.getParentFile().isDirectory());
        // The screenshot is written as real image bytes so the copy made later can be compared
        // byte for byte.
        Files.write(shot.toPath(), Base64.getDecoder().decode(PIXEL));
        // The provider is registered under MediaStore.AUTHORITY, so the inserts below go through
        // MediaStoreProvider and notify observers.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File photo = new File(storage, "DCIM/Camera/IMG_20261218_101400.png");
        assertTrue(photo.getParentFile().mkdirs() || photo.getParentFile().isDirectory());
        Files.write(photo.toPath(), Base64.getDecoder().decode(PIXEL));
        addToMediaStore(photo);                                  // a camera photo: no offer
        Screen.settle(1500);
        // A camera photo must bring up no feedback view.
        assertNull(main.findViewById(R.id.app_capture_feedback));
        addToMediaStore(shot);
        Screen.settle(2500);                                     // the watcher waits a second for the file

        View offer = main.findViewById(R.id.app_capture_feedback);
        assertNotNull("no feedback offer over the screen", offer);
        // The offer is removed from the main screen once tapped, and the feedback page opens.
        offer.performClick();
        Activity feedback = Screen.next(main);
        assertTrue(String.valueOf(feedback), feedback instanceof ProfileFeedbackActivity);
        assertNull(main.findViewById(R.id.app_capture_feedback));
        Screen.settle(1000);
        RecyclerView.Adapter<?> pictures = ((RecyclerView) feedback.findViewById(R.id._rv_picture)).getAdapter();
        // The feedback adapter's getData is called by reflection; its entries are compared by
        // their string form, i.e. file paths.
        List<?> photos = (List<?>) pictures.getClass().getMethod("getData").invoke(pictures);
        // The copy is found by a name ending in "_" plus the screenshot's own file name.
        Object copy = photos.stream().filter(p -> String.valueOf(p).endsWith("_" + shot.getName())).findFirst().orElse(null);
        assertNotNull(String.valueOf(photos), copy);                  // a copy of the screenshot (the page deletes its list's files)
        // Equal bytes prove the copy holds the same image as the screenshot.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Files.readAllBytes(new File(String.valueOf(copy)).toPath()));
    }

    // ------------------------------------------------------------------ eSIM download, WeChat Pay result

    @Test
    @Config(shadows = DeviceEuicc.class)
    public void eSimOfAPaidOrderIsDownloadedOnlyOnAnESimDeviceAndReportedInstalled() throws Exception {
        // paidEsim signs in a new user, orders and activates an eSIM and returns what install_esim
        // needs.
        Map<String, Object> args = paidEsim();
        Activity page = flutterPage("esim_detail");
        Map<String, Object> answers = new HashMap<>();
        // DeviceEuicc.code is static, so it is cleared here to tell this test's download apart
        // from any earlier one.
        DeviceEuicc.code = null;

        Screen.dart("install_esim", args, Screen.answer(answers, "no eUICC"));        // a phone without eSIM
        // Without eUICC support the bridge answers "0" at once, shows a toast and asks for no
        // download.
        assertEquals("0", answers.get("no eUICC"));
        assertEquals(page.getString(R.string.eim_install_check_support_error), ShadowToast.getTextOfLatestToast());
        assertNull(DeviceEuicc.code);

        // eSimPhone turns on the eUICC feature and the enabled flag, so the next call reaches
        // downloadSubscription.
        eSimPhone(page);
        Screen.dart("install_esim", args, Screen.answer(answers, "installed"));
        // The shadow recorded the activation code the bridge passed, which must equal the order's
        // own code.
        assertEquals(args.get("activation_code"), DeviceEuicc.code);
        assertNull(answers.get("installed"));                   // waits for the system's answer
        // send with no arguments delivers result code 0, which is EMBEDDED_SUBSCRIPTION_RESULT_OK,
        // so the bridge answers "1".
        DeviceEuicc.answer.send();                               // the system: profile downloaded
        Screen.settle(1500);
        assertEquals("1", answers.get("installed"));
    }

    @Test
    @Config(shadows = DeviceEuicc.class)
    public void eSimDownloadTheSystemAsksTheUserToConfirmGoesOnOnceTheyAgree() throws Exception {
        Map<String, Object> args = paidEsim();
        Activity page = flutterPage("esim_detail");
        eSimPhone(page);
        Map<String, Object> answers = new HashMap<>();
        Screen.dart("install_esim", args, Screen.answer(answers, "installed"));

        // the system: the user must agree to the download first, on its own screen
        PendingIntent consent = PendingIntent.getActivity(page, 0, new Intent("android.service.euicc.action.RESOLVE_CONSENT"), PendingIntent.FLAG_IMMUTABLE);
        DeviceEuicc.answer.send(page, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR,
                new Intent().putExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_RESOLUTION_INTENT, consent));
        Screen.settle(300);
        // The next started activity is the app's host screen, which asks for the consent screen
        // through an IntentSender.
        Activity host = Screen.next(page);                      // the app's see-through host asks the system's screen
        ShadowActivity.IntentSenderRequest ask = shadowOf(host).getLastIntentSenderRequest();
        assertNotNull("the system's consent screen was not opened", ask);
        // The host must ask for the very IntentSender that came in the resolution extra.
        assertEquals(consent.getIntentSender(), ask.intentSender);
        assertNull(answers.get("installed"));

        // The fill-in intent carries the callback the system answers after consent.
        PendingIntent afterConsent = ask.fillInIntent.getParcelableExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_RESOLUTION_CALLBACK_INTENT);
        // Sending the callback with EMBEDDED_SUBSCRIPTION_RESULT_OK must finish the host and
        // answer "1".
        afterConsent.send(page, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, new Intent());   // agreed: downloaded
        Screen.settle(1500);
        assertEquals("1", answers.get("installed"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void eSimEntryOpensTheESimPagesOnlyOnAnESimPhone() throws Exception {
        Activity page = flutterPage("esim_detail");
        // The answer is not checked; what matters is which Flutter page opens next.
        Screen.dart("esim_status", null, Screen.answer(new HashMap<>(), "status"));           // a phone without eSIM
        Activity next = Screen.next(page);
        assertEquals(List.of("Flutter page: esim_not_support_page"), Screen.texts(next.getWindow().getDecorView()));

        eSimPhone(page);
        // With eUICC support and the enabled flag the same call opens the eSIM selection page
        // instead.
        Screen.dart("esim_status", null, Screen.answer(new HashMap<>(), "status"));
        next = Screen.next(page);
        assertEquals(List.of("Flutter page: esim_select"), Screen.texts(next.getWindow().getDecorView()));
    }

    @Test
    public void weChatPayCancelledInWeChatShowsThePaymentFailed() throws Exception {
        signedInUser();
        // esimOrder places an unpaid order for the signed-in user and returns its order_sn.
        String orderSn = esimOrder();
        Activity page = flutterPage("esim_pay");
        Map<String, Object> args = new HashMap<>();
        List<HashMap<String, String>> offered = new ArrayList<>();    // the page offers Alipay and WeChat
        for (String code : new String[]{"ALIPAY", "WECHAT"}) {
            // LinkedHashMap keeps each method's keys in the order they are put.
            HashMap<String, String> method = new LinkedHashMap<>();
            method.put("payment_logo", "/static/img/pay_" + code.toLowerCase() + ".png");
            method.put("payment_code", code);
            offered.add(method);
        }
        args.put("order_sn", orderSn);
        args.put("amount", 8);
        args.put("payment_method", offered);
        args.put("verify_url", "");
        Map<String, Object> answers = new HashMap<>();
        // member_pay opens a host activity over the page that holds the pay sheet.
        Screen.dart("member_pay", args, Screen.answer(answers, "paid"));
        Activity host = Screen.next(page);                      // the pay sheet's host over the page
        Screen.settle(1500);
        // The sheet is found through the host's "vip" fragment and its "vipPurchase" child dialog.
        Fragment pay = ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("vip");
        DialogFragment sheet = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("vipPurchase");
        ViewGroup methods = sheet.requireView().findViewById(R.id._ll_payment_method);
        assertEquals(2, methods.getChildCount());
        // Children follow the order the methods were offered, so index 1 is WeChat.
        methods.getChildAt(1).performClick();                   // WeChat
        Screen.settle(1500);
        // The answer false and the toast come at once, before WeChat sends any result.
        assertEquals("Payment was not completed. The order is unpaid.", ShadowToast.getTextOfLatestToast());
        assertEquals(false, answers.get("paid"));

        // WeChat answers the entry screen: the user cancelled there
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ((IWXAPIEventHandler) entry).onResp(cancelled);
        Screen.settle(300);
        assertTrue(entry.isFinishing());
        // The cancel must finish the entry screen and show the payment-failed text.
        assertEquals(host.getString(R.string.i_payment_failed), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ shortcuts signed out, push shown

    @Test
    public void launcherShortcutsForAccountPagesAskASignedOutUserToSignIn() throws Exception {
        // Logging out first makes every account shortcut take the sign-in path.
        if (LoginManager.INSTANCE.isLoggedIn()) LoginManager.INSTANCE.logout();
        Activity main = mainTabs();
        int asked = 0;
        for (ShortcutInfo s : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (s.getId().equals("id_store")) continue;            // the store is open to everyone
            Activity tap = Robolectric.buildActivity(ShortCutIntentHandleActivity.class, s.getIntent()).setup().get();
            Screen.settle(300);
            assertTrue(s.getId(), tap.isFinishing());
            // Each shortcut must show the sign-in toast and open the main screen and the login
            // screen.
            assertEquals(s.getId(), main.getString(R.string.please_log_in_first), ShadowToast.getTextOfLatestToast());
            assertEquals(s.getId(), new HashSet<>(Arrays.asList(MainActivity.class.getName(), LoginMainActivity.class.getName())),
                    new HashSet<>(screensOpened(tap)));
            asked++;
        }
        // Three account shortcuts besides the store, so a shortcut gone or added changes the
        // count.
        assertEquals(3, asked);
    }

    @Test
    public void pushedRenewalNoticeIsShownAsANotification() throws Exception {
        signedInUser();
        mainTabs();
        JsonObject notice = new JsonObject();
        notice.addProperty("iccid", "89860012345678901234");
        notice.addProperty("title", "Plan ending soon");
        notice.addProperty("content", "Your plan ends in 3 days");
        // The "intent" field holds the link the notification is to open when tapped.
        notice.addProperty("intent", "appscheme://action.app.example/my_esim_page");
        // push returns the service it built, whose context gives the notification manager.
        MogoIntentService push = push("renewal_notice", notice);
        Screen.settle(300);

        NotificationManager nm = (NotificationManager) push.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted for one notice.
        assertEquals(1, shown.size());
        assertEquals("Plan ending soon", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your plan ends in 3 days", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification's content intent must carry the pushed link as its data.
        assertEquals("appscheme://action.app.example/my_esim_page", shadowOf(shown.get(0).contentIntent).getSavedIntent().getDataString());
    }

    // ------------------------------------------------------------------ file cache

    @Test
    public void fileCacheKeepsAValueWhoseKeyEncodesWithASlash() {
        // FileCache is taken as the application's single instance.
        com.zenrelor.common.cache.FileCache cache = com.zenrelor.common.cache.FileCache.getInstance(RuntimeEnvironment.getApplication());
        cache.put("???a", "kept");      // its Base64 is "Pz8/YQ=="
        assertEquals("kept", cache.get("???a"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A new account, signed in through the app; its e-mail. The app's start refreshes the token of a user still signed
     * in (Robolectric keeps the sign-in of the class's previous test) and saves the answer whenever it comes: it must
     * have come before the new sign-in, or the next requests go out as the previous user.
     */
    private static String signedInUser() {
        // The current token is read only if someone is signed in; the wait ends when the app has
        // saved a different token.
        String start = LoginManager.INSTANCE.isLoggedIn() ? LoginManager.INSTANCE.authorization() : null;
        if (start != null) Screen.until(() -> !start.equals(LoginManager.INSTANCE.authorization()));
        String email = "core.user" + (++users) + "@example.com";
        Screen.register(email);
        Screen.signIn(email);
        return email;
    }

    /** An unpaid eSIM order of the signed-in user (Japan, 7 days); its number. */
    private static String esimOrder() {
        // The true argument makes Screen.call send the request as the signed-in user; package 4011
        // is ordered, and the answer must be a map with "order_sn".
        Object order = Screen.call(true, "v4/esim/package/order", new HttpParams("package_id", "4011"));
        assertTrue(String.valueOf(order), order instanceof Map);
        return (String) ((Map<?, ?>) order).get("order_sn");
    }

    /** A paid eSIM order of a new signed-in user, as its page hands it to the bridge's install_esim. */
    private static Map<String, Object> paidEsim() {
        String email = signedInUser();
        String orderSn = esimOrder();
        // StoreApi.activateOrder marks the order paid on the backend for that e-mail.
        assertTrue(StoreApi.activateOrder(email, orderSn));
        // The first entry of the user's esim_list holds the activation code of the order just
        // activated.
        Map<?, ?> esim = (Map<?, ?>) ((List<?>) ((Map<?, ?>) Screen.call(false, "v4/esim/data", new HttpParams())).get("esim_list")).get(0);
        Map<String, Object> args = new HashMap<>();
        args.put("activation_code", esim.get("activation_code"));
        args.put("order_sn", orderSn);
        return args;
    }

    /** A Flutter page opened by its route from the main tabs. */
    private static Activity flutterPage(String route) throws Exception {
        Activity main = mainTabs();
        // openFlutter with null arguments and request code 0 opens the route as a FlutterBoost
        // page.
        UrlRouter.INSTANCE.openFlutter(main, route, null, 0);
        return Screen.next(main);
    }

    /** The phone has an eUICC, enabled: it can take eSIMs. */
    private static void eSimPhone(Activity page) {
        // Both the package manager feature and the shadow's enabled flag are set; the tests above
        // expect both for an eSIM phone.
        shadowOf(page.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, true);
        ((ShadowEuiccManager) org.robolectric.shadow.api.Shadow.extract(page.getSystemService(EuiccManager.class))).setIsEnabled(true);
    }

    /** The system files a new image in its media store. */
    private static void addToMediaStore(File image) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.ImageColumns.DATA, image.getPath());
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000.
        row.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        // The insert goes through the application's content resolver to the provider registered
        // for MediaStore.AUTHORITY.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The app is the one in front (the media watcher ignores changes otherwise). */
    private static void foreground() {
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        // Only the importance field is set; a single process with IMPORTANCE_FOREGROUND is then
        // listed for the app.
        me.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(me));
    }

    /** The profile tab, opened by its tab button. */
    private static Fragment profileTab(Activity main) {
        // The tab button's click switches tabs; the settle lets the fragment attach before it is
        // looked for.
        main.findViewById(R.id._lly_main_profile).performClick();
        Screen.settle(500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return f;
        }
        // No ProfileFragment among the main screen's fragments fails the test here rather than
        // later.
        throw new AssertionError("no profile tab");
    }

    /** The system's media store (device side): the images it holds, newest first; it tells observers of each new one. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept in insert order, each as the file path and its date.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only DATA and DATE_ADDED are returned, whatever projection, selection or sort the
            // caller asks for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
            // Walking backwards gives the newest insert first.
            for (int i = rows.size() - 1; i >= 0; i--) c.addRow(rows.get(i));
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{values.getAsString(MediaStore.Images.ImageColumns.DATA), values.getAsLong(MediaStore.Images.ImageColumns.DATE_ADDED)});
            // The new row's id is the row count after adding, so the first insert gives id 1 and
            // the second id 2.
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            // Each insert notifies the resolver for the new row's URI, which is how a watcher of
            // the image collection learns of the new file.
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The phone's eUICC (device side, no SIM host here): keeps the download the app asked for and the intent to answer on. */
    @Implements(value = EuiccManager.class, minSdk = 28)
    public static class DeviceEuicc extends ShadowEuiccManager {
        /**
         * Both fields are static, shared by every shadow instance and kept between tests unless a
         * test clears them.
         */
        static String code;
        static PendingIntent answer;

        @Implementation
        protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload, PendingIntent callbackIntent) {
            code = subscription.getEncodedActivationCode();
            answer = callbackIntent;
        }
    }

    /** The native card dashboard of a signed-in user, hosted over the main screen by its route. */
    private static Fragment dashboard() throws Exception {
        // Each call signs in a new user, so every dashboard starts from a new account's cards.
        signedInUser();
        return homeOver(mainTabs());
    }

    /** The card dashboard by its route over the given main screen, its cards loaded. */
    private static Fragment homeOver(Activity main) {
        // The dashboard is added over the main screen's content view with commitNow, so its view
        // exists before the settle.
        Fragment home = (Fragment) ARouter.getInstance().build("/home/frag/main").navigation();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The long settle lets every card's request come back before the test reads the list.
        Screen.settle(6000);
        return home;
    }

    /** Opens the card manager by the dashboard's manager row; its two lists: the cards in use and the others. */
    private static RecyclerView[] cardManager(Fragment home) throws Exception {
        // The manager opens from the _ll_manage_card view inside the card manager row.
        card(home, CardManagerEvent.class).findViewById(R.id._ll_manage_card).performClick();
        Screen.settle(300);
        Dialog sheet = Screen.dialog();
        assertNotNull("no card manager", sheet);
        // The sheet is laid out at full length so both lists bind their rows before they are
        // searched.
        shown(sheet.getWindow().getDecorView());
        return new RecyclerView[]{sheet.findViewById(R.id._rcv_current_use), sheet.findViewById(R.id._rcv_more_widget)};
    }

    /** Taps the given button of the list's row titled so. */
    private static void tapInRow(RecyclerView list, String title, int button) {
        View row = rowTitled(list, title);
        // The idle runs what the click posted before the next step.
        row.findViewById(button).performClick();
        idle();
    }

    private static View rowTitled(RecyclerView list, String title) {
        // The holder is found by the place place returned, where the list was just scrolled and
        // laid out.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(place(list, title));
        return row.itemView;
    }

    /** Where the list holds the row titled so, scrolled into view (the sheet shows a few rows at a time). */
    private static int place(RecyclerView list, String title) {
        List<String> seen = new ArrayList<>();
        // Each position is scrolled to and laid out in turn, because only the rows in view have
        // holders.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shown(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView t = row == null ? null : row.itemView.findViewById(R.id.tv_title);
            // contentEquals compares the title with the row's CharSequence text without converting
            // the title.
            if (t != null && title.contentEquals(t.getText())) return i;
            if (t != null) seen.add(t.getText().toString());
        }
        // The titles seen on the way are put in the failure message.
        throw new AssertionError(title + " not in " + seen);
    }

    /** A home message as the push service hands it to the app. */
    private static void pushHomeMessage(String content, String button, String link) {
        JsonObject card = new JsonObject();
        card.addProperty("content", content);
        // enable_delete and link_type are both set to 1, the values these tests use for a
        // swipeable card with a link button.
        card.addProperty("enable_delete", 1);
        card.addProperty("link_type", 1);
        card.addProperty("title", "iApp");
        card.addProperty("url", link);
        card.addProperty("url_title", button);
        // The message goes through a newly built push service, and the idle lets the dashboard
        // handle it.
        push("home_message", card);
        idle();
    }

    /** A message of this type as the push service hands it to the app; the service that took it. */
    private static MogoIntentService push(String type, JsonObject params) {
        // A new service is built and created for each message.
        MogoIntentService push = Robolectric.buildService(MogoIntentService.class).create().get();
        push(push, type, params);
        return push;
    }

    private static void push(MogoIntentService push, String type, JsonObject params) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        // params is put in as a JSON string inside the payload, not as a nested object, and the
        // whole payload goes over as UTF-8 bytes.
        payload.addProperty("params", params.toString());
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload.toString().getBytes(StandardCharsets.UTF_8));
        // onReceiveMessageData is called directly with the service as its own context.
        push.onReceiveMessageData(push, message);
    }

    /** A finger sliding the row's swipe layout two thirds of the way to the left. */
    private static void swipeAway(View row) {
        View swipe = row.findViewById(R.id._swipeLayout);
        long t = android.os.SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        // The finger goes down at x 1000 and lifts at x 300, a 700 pixel drag to the left at
        // mid-height.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int i = 0; i < moves.length; i++) {
            // Events are 20 ms apart, all sharing the down time t.
            MotionEvent e = MotionEvent.obtain(t, t + 20L * i, moves[i][0], moves[i][1], y, 0);
            swipe.dispatchTouchEvent(e);
            // Each event is recycled after dispatch since obtain takes it from a shared pool.
            e.recycle();
        }
        idle();
    }

    /**
     * Counts the accounts made, giving each signedInUser a new e-mail.
     */
    private static int users;

    /** Taps the save item of the page's toolbar. */
    private static void tapSave(Activity page) {
        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.toolbar_custom);
        // performIdentifierAction returns true only if the menu has an item with that id that
        // handled the action.
        assertTrue("no save item", bar.getMenu().performIdentifierAction(R.id.app_common_use_location_menu_save, 0));
    }

    /** A 1x1 PNG, as a page hands its picture over. */
    private static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** A web page opened from the main screen. */
    private static Activity webPage() throws Exception {
        // The same course URL as the web link test is opened from new main tabs.
        Activity main = mainTabs();
        UrlRouter.INSTANCE.openUrl("https://docs.example/mogo/course/iVoice/en.html", main, 0, false, false);
        Activity web = Screen.next(main);
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        return web;
    }

    /** The class the app's router opens for a route. */
    private static String routeClass(String route) {
        Postcard p = ARouter.getInstance().build(route);
        LogisticsCenter.completion(p);
        return p.getDestination().getName();
    }

    /** The dashboard's row showing the card of this kind, scrolled into view. */
    private static View card(Fragment home, Class<?> kind) throws Exception {
        int at = index(home, kind);
        // -1 from index fails here with the dashboard's list in the message.
        assertTrue(kind.getSimpleName() + " not on the dashboard: " + cards(home), at >= 0);
        return row(home, at);
    }

    /** Where the dashboard lists the first card of this kind (-1: not there). */
    private static int index(Fragment home, Class<?> kind) throws Exception {
        List<?> items = items(home);
        // The first item of the class wins, so a later card of the same class is reached only
        // through row.
        for (int i = 0; i < items.size(); i++) if (kind.isInstance(items.get(i))) return i;
        return -1;
    }

    /** The dashboard's row at this place, scrolled into view. */
    private static View row(Fragment home, int at) throws Exception {
        RecyclerView rv = home.requireView().findViewById(R.id._home_rv);
        // The item's class name is read first for the failure message.
        String kind = items(home).get(at).getClass().getSimpleName();
        rv.scrollToPosition(at);
        // The list is measured at exactly 1080 wide with no height limit, so every row up to the
        // scrolled one is bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, rv.getTop(), 1080, rv.getTop() + rv.getMeasuredHeight());
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(at);
        assertNotNull(kind + " row not built", row);
        return row.itemView;
    }

    /** Types into the first text field under root (a picker's search box). */
    private static void search(View root, String text) {
        // The first EditText in depth-first order is taken as the search box.
        EditText field = firstEditText(root);
        assertNotNull("no search box", field);
        field.setText(text);
        // The settle lets the filter run before the rows are read.
        Screen.settle(200);
    }

    private static EditText firstEditText(View v) {
        // Depth-first: a field in an earlier subtree wins over one later in the layout.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Opens the picker of the dashboard's card of this kind by the given view and searches it; what the search shows. */
    private static List<String> searchPicker(Fragment home, Class<?> kind, int opener, String query) throws Exception {
        assertTrue(card(home, kind).findViewById(opener).performClick());
        // The long settle lets the picker load its list before the search.
        Screen.settle(3000);
        View sheet = sheet(home);
        search(sheet, query);
        // shown reads the whole sheet, so every row the filter kept is listed.
        return shown(sheet);
    }

    /** Taps the picker's row starting with the given words; what the card of this kind then shows. */
    private static List<String> pick(Fragment home, String row, Class<?> kind) throws Exception {
        // The tap matches the row's leading text, so the rest of the row may differ.
        assertTrue(Screen.tapStartingWith(sheet(home), row));
        Screen.settle(500);
        // The short settle lets the card redraw with the pick before its texts are read.
        return Screen.texts(card(home, kind));
    }

    /** The picker sheet the dashboard opened over itself. */
    private static View sheet(Fragment home) {
        // The first DialogFragment among the dashboard's children is taken as the open picker.
        DialogFragment sheet = (DialogFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();   // the IM card's fragment is a child too
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static List<?> items(Fragment home) throws Exception {
        // items is a private field of the dashboard fragment, read by reflection; these helpers
        // rely on that field name.
        Field f = home.getClass().getDeclaredField("items");
        f.setAccessible(true);
        return (List<?>) f.get(home);
    }

    /** What the dashboard lists (for failure messages). */
    private static String cards(Fragment home) throws Exception {
        Field f = home.getClass().getDeclaredField("items");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        // Simple class names, in list order, give the text printed on failure.
        for (Object o : (List<?>) f.get(home)) out.add(o.getClass().getSimpleName());
        return out.toString();
    }

    /** Runs the update check the home tab queues; gives the screen it opened, if any. */
    private static Intent checkForUpdate(Activity main) {
        // UpdateServiceTask is run directly; it only queues a service start on the application.
        new UpdateServiceTask().run();
        Intent check = shadowOf(main.getApplication()).getNextStartedService();
        // Started services are drained until the UpdateService start, skipping any others.
        while (check != null && !UpdateService.class.getName().equals(check.getComponent().getClassName())) {
            check = shadowOf(main.getApplication()).getNextStartedService();
        }
        assertNotNull("the update check started no service", check);
        // The intent service is built from that intent and handles it on the test thread.
        Robolectric.buildIntentService(UpdateService.class, check).create().handleIntent();
        Screen.settle(1500);
        // The first started activity with a component is returned; an intent with no component is
        // skipped.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
        return null;
    }

    /** The app's start for a returning user (consent given) up to the main tabs. */
    private static Activity mainTabs() throws Exception {
        // The notice flag is stored first so the splash goes straight to permissions and then the
        // main screen.
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(200);
        // Screen.afterPermissions takes the splash through the permission step to the next screen,
        // which must be MainActivity.
        Activity main = Screen.afterPermissions(splash);
        assertTrue(main instanceof MainActivity);
        Screen.settle(500);
        // Every start the main screen recorded is dropped, so later screensOpened calls see only
        // what the test caused.
        while (shadowOf(main).getNextStartedActivity() != null) { /* screens the start itself opened */ }
        return main;
    }

    /** A link tapped outside the app: the scheme filter, then the start it leads to, up to the main screen. */
    private static Activity startFromLink(String link) throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        // The filter is built with a VIEW intent for the link, as the system delivers a tapped
        // link.
        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(filter.isFinishing());
        Activity next = Screen.next(filter);
        // The splash only comes in when the start goes through it; afterPermissions then leads to
        // the main screen.
        if (next instanceof SplashActivity) next = Screen.afterPermissions(next);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals(link, next.getIntent().getStringExtra("app_scheme"));
        Screen.settle(1500);                                     // the main screen follows a link after a second
        return next;
    }

    /** The app's screens started since the last look (the system's permission prompt left out). */
    private static List<String> screensOpened(Activity from) {
        List<String> out = new ArrayList<>();
        // Reading the shadow drains it, so a second call gives only starts made since the first.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as the permission prompt's, are left out.
            if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        }
        return out;
    }

    private static void idle() {
        // Runs every task posted to the main looper that is due now, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the views out at full length, as if scrolled through (lists bind all their rows), and gives the visible texts. */
    private static List<String> shown(View root) {
        // The idle runs pending work first, so the layout sees the latest adapter data.
        idle();
        View top = root.getRootView();
        // The root view is measured 1080 wide with no height limit, so lists grow to hold all
        // their rows.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        top.layout(0, 0, 1080, top.getMeasuredHeight());
        return new ArrayList<>(Screen.texts(root));
    }

    /** One frame of the view at full length (its list binds all its rows), with nothing else run in between. */
    private static void draw(View view) {
        // Unlike shown, nothing is idled before or after, so queued work stays queued between two
        // draws.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Lays a page over the dashboard out at full length (its lists bind all their rows); its visible texts. */
    private static List<String> layOut(View page) {
        // The idle comes before the draw, so the page's lists hold their data when laid out.
        idle();
        draw(page);
        return Screen.texts(page);
    }

}
