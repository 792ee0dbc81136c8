package com.zenrelor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrelor.device.ui.MyDevicesActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyDeductionDetailActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyHistoryActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyTransHistoryActivity;
import com.zenrelor.device.ui.main.esim.DevicesESimListFragment;
import com.zenrelor.home.HomeFragment;
import com.zenrelor.home.dialog.SelectTimezoneDialog;
import com.zenrelor.home.flutter.FlutterHomeFragment;
import router.UrlRouter;
import com.zyyoona7.wheel.WheelView;
import android.webkit.WebView;
import android.widget.ImageView;
import org.robolectric.shadows.ShadowCamera;
import com.zenrelor.device.ui.autobuy.AutobuySettingActivity;
import com.zenrelor.device.ui.autobuy.guide.AutoBuyGuideOpenGuideActivity;
import com.zenrelor.device.ui.autobuy.result.AutoBuySubscribeSuccessActivity;
import com.zenrelor.device.ui.bind.BindScanNewActivity;
import com.zenrelor.device.ui.visa.location.SwitchLocationActivity;
import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.device.ui.bind.MogoS2BindSuccessActivity;
import com.zenrelor.device.ui.bind.SetMogosCardFaceActivity;
import com.zenrelor.device.ui.detail.mogos.MogosDetailActivity;
import com.zenrelor.device.ui.detail.mogos1.Mogos1DetailActivity;
import com.zenrelor.device.ui.detail.mogos2.activity.MogoS2DetailActivity;
import com.zenrelor.device.ui.detail.iglobal.IGlobalDetailActivity;
import com.zenrelor.device.ui.detail.iglobal.order.IGlobalUsedRecordActivity;
import com.zenrelor.device.ui.info.IGlobalInfoActivity;
import com.zenrelor.device.ui.main.IGlobalListFragment;
import com.zenrelor.device.ui.visa.record.VisaFluxRecordActivity;
import com.zenrelor.device.ui.visa.record.VisaFluxRecordHistoryActivity;
import com.zenrelor.device.ui.info.MogoSCardInfoActivity;
import com.zenrelor.device.ui.main.MiFiListFragment;
import com.zenrelor.device.ui.main.MogosListFragment;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.store.view.storenew.detail.StoreMogoPkgDetailActivity;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.zenrelor.common.model.UserDeviceManager;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import server.Backend;
import server.DeviceApi;
import server.DeviceDetailApi;
import server.StoreApi;

/** The device jobs from the app's main screen, against the backend and MiFi device replacements. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String SIM = "89852000000000000001";
    private static final String S2 = "860000000000002";
    private static final String IGLOBAL = "89860000000000000077";
    private static int users;

    private Activity main;
    private String email;

    @Before
    public void signedInOnTheMainScreen() throws Exception {
        Backend.start();     // fresh state each test: a device can be linked to one account only
        Screen.freshProcess();
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        email = "device.user" + (++users) + "@example.com";
        Screen.register(email);
        Screen.signIn(email);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screen.settle(300);
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
        DeviceApi.stop();
    }

    // A SIM card linked by its number on the bind screen shows in "my devices" and opens its detail page.
    @Test
    public void simCardBoundByNumberAppearsInMyDevicesAndOpensItsDetail() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        assertEquals(bind.getString(R.string.toast_bind_successful_sim_card), ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        Activity devices = next(bind, MyDevicesActivity.class);   // the bind screen opens the list on the SIM tab
        Screen.until(() -> Screen.texts(devices.getWindow().getDecorView()).contains(devices.getString(R.string.device_list_title_mifi)));
        List<String> texts = Screen.texts(devices.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(devices.getString(R.string.device_list_title_mogos)));
        assertTrue(texts.toString(), texts.contains(devices.getString(R.string.device_list_title_mifi)));

        RecyclerView sims = list(devices, MogosListFragment.class);
        assertNotNull(sims);
        assertEquals(1, sims.getAdapter().getItemCount());
        sims.getChildAt(0).performClick();
        Screen.settle(100);
        Intent detail = nextIntent(devices, MogosDetailActivity.class);
        assertNotNull("tapping the card opened no detail page", detail);
        assertEquals(SIM, detail.getStringExtra("iccid"));
    }

    // The checks a user can trip: a number of the wrong length never reaches the backend, an unknown one is refused.
    @Test
    public void bindRefusesAWrongLengthNumberAndAnUnknownDevice() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, "12345");
        TextView tip = bind.findViewById(R.id.tv_edit_bind_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(bind.getString(R.string.scan_barcode_is_device_failed), tip.getText().toString());
        assertTrue(!bind.isFinishing());

        typeAndBind(bind, "89852000000000009999");
        assertEquals("This device number does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(!bind.isFinishing());

        // the list then still holds no device: the SIM tab shows its empty "bind a card" entry
        Activity devices = open(main, "/device/main", MyDevicesActivity.class);
        Screen.until(() -> devices.getWindow().getDecorView().findViewById(R.id._ly_bind_card) != null);
        assertNotNull(devices.getWindow().getDecorView().findViewById(R.id._ly_bind_card));
    }

    // The S2 bind-success screen shows the hotspot's name and key; its panel changes the Wi-Fi name on the device.
    @Test
    public void s2BindShowsItsWifiAndThePanelRenamesTheHotspot() throws Exception {
        Activity bind = boundS2(true);
        Activity success = next(bind, MogoS2BindSuccessActivity.class);
        assertEquals("MOGO-S2-0002", ((TextView) success.findViewById(R.id._tv_wifi_name_value)).getText().toString());
        assertEquals("12345678", ((TextView) success.findViewById(R.id._tv_wifi_pwd_value)).getText().toString());

        Activity panel = s2PanelFrom(success);
        for (int i = 0; i < 40 && !Screen.texts(panel.getWindow().getDecorView())
                .contains(panel.getString(R.string.device_mogo_s2_wifi_status_connected)); i++) Screen.settle(250);
        List<String> texts = Screen.texts(panel.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(panel.getString(R.string.device_mogo_s2_wifi_status_connected)));

        panel.findViewById(R.id._cv_wifi_setting).performClick();
        Screen.settle(600);
        skipGuide(panel);                                              // the Wi-Fi page's own first-visit guide
        panel.findViewById(R.id._lly_wifi_name).performClick();
        Screen.settle(200);
        Dialog sheet = Screen.dialog();
        assertNotNull("the name row opened no edit sheet", sheet);
        EditText ssid = sheet.findViewById(R.id._et_wifi_ssid);
        assertEquals("MOGO-S2-0002", ssid.getText().toString());

        ssid.setText("bad name!");                                     // a space and "!" are refused: no restart prompt
        sheet.findViewById(R.id._btn_confirm_modify).performClick();
        Screen.settle(600);
        assertSame(sheet, Screen.dialog());
        assertEquals("The name needs 1 to 12 letters, digits, - or _", errorOf(sheet, R.id._ly_ssid));
        assertEquals("MOGO-S2-0002", DeviceApi.setting("wifi_ssid"));

        ssid.setText("Trip-WiFi");
        EditText pwd = sheet.findViewById(R.id._et_wifi_pwd);
        pwd.setText("abcdefgh12345");                                  // 13 characters: one past the bound
        sheet.findViewById(R.id._btn_confirm_modify).performClick();
        Screen.settle(600);
        assertEquals("The password needs 8 to 12 letters or digits", errorOf(sheet, R.id._ly_pwd));
        pwd.setText("12345678");
        sheet.findViewById(R.id._btn_confirm_modify).performClick();
        Screen.settle(100);
        Dialog restart = Screen.dialog();
        assertTrue(Screen.tap(restart.getWindow().getDecorView(), panel.getString(R.string.device_mogo_s2_confirm)));
        Screen.settle(1500);
        assertEquals("Trip-WiFi", DeviceApi.setting("wifi_ssid"));
        for (int i = 0; i < 40 && !Screen.texts(panel.getWindow().getDecorView()).contains("Trip-WiFi"); i++) Screen.settle(250);
        assertTrue(Screen.texts(panel.getWindow().getDecorView()).toString(),
                Screen.texts(panel.getWindow().getDecorView()).contains("Trip-WiFi"));  // read back from the device
    }

    // Binding a SIM card asks for its card face; the face picked and saved is the one the backend keeps for it.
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

    // A SIM card's detail page shows the plan in use with its data and days.
    @Test
    public void simDetailShowsThePlanInUse() throws Exception {
        Activity detail = simDetailWithAPlan();
        List<String> texts = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Japan 4G data ")));
        assertTrue(texts.toString(), texts.contains("5GB"));
        assertEquals("a card in use offered renewal", View.GONE, detail.findViewById(R.id._cv_card_renewal).getVisibility());
    }

    // The card info page (the detail page's menu) renames the card: the remark typed key by key is saved once,
    // whole, when Save is tapped; the backend keeps it.
    @Test
    public void cardInfoRemarkIsSaved() throws Exception {
        Activity detail = simDetailWithAPlan();
        shadowOf(detail).clickMenuItem(R.id.action_card_info);
        Activity info = next(detail, MogoSCardInfoActivity.class);
        assertEquals(SIM, ((TextView) info.findViewById(R.id._tv_card_code)).getText().toString());
        info.findViewById(R.id._cv_card_remark).performClick();
        Screen.settle(200);
        Dialog sheet = Screen.dialog();
        assertNotNull("the remark row opened no input sheet", sheet);
        int toasts = ShadowToast.shownToastCount();
        EditText field = sheet.findViewById(R.id.et_remark_content);
        field.getText().clear();                                       // the card's name it shows
        Screen.keys(field, "Kyoto trip");
        Screen.settle(1000);
        assertTrue("a key closed the sheet", sheet.isShowing());
        sheet.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(1000);
        assertEquals("not saved once", toasts + 1, ShadowToast.shownToastCount());   // the saved toast
        assertEquals("Kyoto trip", ((TextView) info.findViewById(R.id._tv_card_remark)).getText().toString());
        assertTrue(deviceList().toString(), deviceList().toString().contains("Kyoto trip"));
        info.onBackPressed();                                          // back on the card's page, its card info again
        shadowOf(detail).clickMenuItem(R.id.action_card_info);
        Activity again = next(detail, MogoSCardInfoActivity.class);
        assertEquals("Kyoto trip", ((TextView) again.findViewById(R.id._tv_card_remark)).getText().toString());
    }

    // A linked S1 is listed under the MiFi tab and opens its own detail page.
    @Test
    public void s1IsListedUnderMiFiAndOpensItsDetail() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, "860000000000001");
        assertEquals(bind.getString(R.string.toast_bind_successful_s1), ShadowToast.getTextOfLatestToast());
        Activity devices = next(bind, MyDevicesActivity.class);        // opened on the MiFi tab
        Screen.settle(1500);
        RecyclerView mifi = list(devices, MiFiListFragment.class);
        assertEquals(1, mifi.getAdapter().getItemCount());
        mifi.getChildAt(0).performClick();
        Screen.settle(100);
        Activity s1 = next(devices, Mogos1DetailActivity.class);
        Screen.settle(1500);
        assertTrue("the S1 page closed: its card was not found", !s1.isFinishing());
    }

    // With more plans than the detail page lists (3), its "more" link opens the full plan history.
    @Test
    public void moreLinkOpensThePlanHistoryWithEveryPlan() throws Exception {
        Activity detail = simDetailWithPlans(4);
        TextView more = detail.findViewById(R.id._tv_more_no_use);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Screen.settle(100);
        Activity history = next(detail, com.zenrelor.device.ui.detail.history.OrderListMoreActivity.class);
        Screen.settle(1500);
        RecyclerView plans = history.findViewById(R.id._rcv_history);
        assertEquals(4, ((BaseQuickAdapter<?, ?>) plans.getAdapter()).getData().size());
        assertTrue(Screen.texts(plans).toString(), Screen.texts(plans).stream().anyMatch(t -> t.startsWith("Japan 4G data 5GB")));
    }

    // Auto-buy off → its guide → the plans; one picked and agreed to is subscribed; the settings page then shows
    // it on, and switching it off with a reason ends it on the backend.
    @Test
    public void autoBuyIsSubscribedFromTheGuideAndSwitchedOff() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        Activity status = autoBuyPage();
        Screen.settle(1500);
        Activity guide = next(status, AutoBuyGuideOpenGuideActivity.class);   // off: the status page hands over to the guide
        Screen.settle(1000);
        guide.findViewById(R.id._tv_subscribe).performClick();
        Activity plans = next(guide, AutobuySettingActivity.class);
        Screen.settle(1500);
        RecyclerView days = plans.findViewById(R.id._rcv_days);
        assertEquals(2, days.getAdapter().getItemCount());           // the two MOGO S auto-buy services
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id._lly_content).performClick();
        plans.findViewById(R.id._checkbox_agree).performClick();
        plans.findViewById(R.id._tv_subscribe).performClick();
        Screen.settle(1500);
        assertTrue(Screen.call(true, "v3/automatic/status", new HttpParams()).toString().contains("service_status=1"));
        assertNotNull(nextIntent(plans, AutoBuySubscribeSuccessActivity.class));

        Activity settings = autoBuyPage();
        Screen.settle(2000);
        switchOff(settings);
        assertTrue(Screen.call(true, "v3/automatic/status", new HttpParams()).toString().contains("service_status=0"));
    }

    // Auto-buy ended elsewhere while its page was open: switching it off there fails, and the switch just goes back
    // on under the still-open reason sheet (it used to send a turn-on request and then ask for a reason again).
    @Test
    public void autoBuyEndedElsewhereFailsToSwitchOffAndTheSwitchGoesBackOn() throws Exception {
        bindAndSubscribeAutoBuy();
        Activity settings = autoBuyPage();
        Screen.settle(2000);
        Screen.call(true, "v3/automatic/unsubscribe", new HttpParams());   // ended on another phone
        com.zenrelor.common.widget.ISwitchButton toggle = settings.findViewById(R.id.switch_service_status);
        toggle.performClick();                                          // off: asks why
        Screen.settle(200);
        Dialog why = Screen.dialog();
        why.findViewById(R.id._cbx_price).performClick();
        why.findViewById(R.id._tv_submit).performClick();
        Screen.settle(3000);
        assertTrue("the switch did not go back on", toggle.isChecked());
        assertTrue("the failed switch-off was followed by another request", why.isShowing());
    }

    // Auto-buy switched back on with fewer iPoints than it asks for opening sends nothing: the switch goes back off
    // under the top-up prompt (it stayed on, showing a service that is off).
    @Test
    public void autoBuySwitchedOnWithTooFewIPointsGoesBackOffUnderTheTopUpPrompt() throws Exception {
        bindAndSubscribeAutoBuy();
        assertTrue(DeviceDetailApi.setOpenPoints(81, 100));            // opening costs 100 iPoint; the user has none
        Activity settings = autoBuyPage();
        Screen.settle(2000);
        switchOff(settings);
        com.zenrelor.common.widget.ISwitchButton toggle = settings.findViewById(R.id.switch_service_status);
        toggle.performClick();                                          // on again
        Screen.settle(500);
        Dialog topUp = Screen.dialog();
        assertNotNull("switching on with too few iPoints offered no top-up", topUp);
        assertTrue(Screen.texts(topUp.getWindow().getDecorView()).toString(),
                Screen.texts(topUp.getWindow().getDecorView()).contains("Auto-buy needs 100 iPoint. Top up now?"));
        assertTrue("the switch shows auto-buy on", !toggle.isChecked());
        assertTrue(Screen.call(true, "v3/automatic/status", new HttpParams()).toString().contains("service_status=0"));
    }

    // With auto-buy on, in a place the service covers, the card's page shows the area-switch link (it showed none
    // while the backend called every card expired); the switch lists the service's places, narrows them by the typed
    // name and saves only a picked one, through the Save in its own bar (the page never installed that bar).
    @Test
    public void areaSwitchFiltersThePlacesAndSavesThePickedOne() throws Exception {
        bindAndSubscribeAutoBuy();
        shadowOf((android.telephony.TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("jp");
        Activity detail = openSimDetail();
        TextView link = detail.findViewById(R.id._tv_switch);
        assertTrue("no area-switch link shown", link != null && link.isShown() && link.getText().length() > 0);
        link.performClick();
        Activity areas = next(detail, SwitchLocationActivity.class);
        Screen.settle(1500);
        RecyclerView list = areas.findViewById(R.id._rcv_area);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue("no Save in the page's bar", Screen.tap(areas.getWindow().getDecorView(), areas.getString(R.string.i_save)));
        assertTrue(!areas.isFinishing());                               // nothing picked yet: the page stays
        ((CommonSearchEditText) areas.findViewById(R.id._et_search)).getEditText().setText("jap");
        Screen.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(Screen.tap(areas.getWindow().getDecorView(), areas.getString(R.string.i_save)));
        assertTrue(areas.isFinishing());
    }

    // An iGlobal card shows under its own tab; its page shows the package in use, the latest usage records
    // (all of them behind "show all" once there are more than three) and the card's info. The fourth package is
    // bought on the page's store tab (the older iGlobal list), paid from the iPoints.
    @Test
    @Config(qualifiers = "w393dp-h851dp")   // a phone's screen: the store tab's packages show below the plan in use
    public void iGlobalCardShowsItsPackageUsageRecordsAndInfo() throws Exception {
        assertTrue(Backend.grantIGlobal(email, IGLOBAL, "+85260000077"));
        assertTrue(Backend.grantIPoints(email, 4 * 990, "gift"));
        for (int i = 0; i < 3; i++) {
            Screen.call(true, "v3/iglobal/purchase", new HttpParams("global_id", "1"));   // Travel 7 days: 3 GB, 30 minutes, 10 texts, 990 iPoint
        }
        Activity devices = devicesOnTab(R.string.device_list_title_iglobal);
        RecyclerView cards = list(devices, IGlobalListFragment.class);
        assertEquals(1, cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        Activity detail = next(devices, IGlobalDetailActivity.class);
        Screen.settle(1500);
        assertTrue(Screen.tap(detail.getWindow().getDecorView(), detail.getString(R.string.homepage_dyc_device_mogos_buypackage)));
        Screen.settle(1500);
        assertTrue(Screen.tapStartingWith(detail.findViewById(R.id._fl_store), "Travel 7 days"));
        Activity pack = next(detail, com.zenrelor.store.view.iglobal.detail.IGlobalDetailActivity.class);
        assertEquals("3072 MB", ((TextView) pack.findViewById(R.id._tv_package_data)).getText().toString());
        Screen.visible(pack.findViewById(R.id._tv_submit)).performClick();   // Buy now: the purchase sheet
        Screen.settle(1500);
        Screen.visible(Screen.dialog().findViewById(R.id._tv_submit)).performClick();
        Activity paid = next(pack, com.zenrelor.store.view.purchase.StorePurchaseSuccessActivity.class);
        List<String> receipt = Screen.texts(paid.getWindow().getDecorView());
        assertTrue(receipt.toString(), receipt.contains("iPoint balance: 0 iPoint"));   // the 990 left, taken
        Screen.settle(1500);                                            // the page reloads its records
        assertEquals("Travel 7 days", ((TextView) detail.findViewById(R.id._tv_using_content)).getText().toString());
        assertEquals("3072/3072 MB", ((TextView) detail.findViewById(R.id._tv_using_flow_duration_use)).getText().toString());
        RecyclerView latest = detail.findViewById(R.id._rv_using_record_list);
        assertEquals(3, latest.getAdapter().getItemCount());

        detail.findViewById(R.id._tv_show_all).performClick();
        Activity records = next(detail, IGlobalUsedRecordActivity.class);
        Screen.settle(1500);
        assertEquals(4, ((RecyclerView) records.findViewById(R.id._iglobal_use_record_list)).getAdapter().getItemCount());

        detail.findViewById(R.id._tv_card_info).performClick();
        Activity info = next(detail, IGlobalInfoActivity.class);
        assertEquals(IGLOBAL, ((TextView) info.findViewById(R.id._tv_card_code)).getText().toString());
    }

    // The card's page, with no package yet, shows the store list at once; its top-up takes USD 5 as 500 iPoint.
    @Test
    public void iGlobalCardIsToppedUpWithIPoints() throws Exception {
        assertTrue(Backend.grantIGlobal(email, IGLOBAL, "+85260000077"));
        assertTrue(Backend.grantIPoints(email, 500, "gift"));
        Activity devices = devicesOnTab(R.string.device_list_title_iglobal);
        list(devices, IGlobalListFragment.class).getChildAt(0).performClick();
        Activity detail = next(devices, IGlobalDetailActivity.class);
        Screen.settle(1500);
        assertTrue(Screen.tap(detail.getWindow().getDecorView(), detail.getString(R.string.i_store_iglobal_topup)));
        Activity topUp = next(detail, com.zenrelor.store.view.iglobal.topup.IGlobalTopUpActivity.class);
        TextView balance = Screen.visible(topUp.findViewById(R.id._tv_balance));
        assertEquals("USD 0.0", balance.getText().toString());
        Screen.visible(topUp.findViewById(R.id._btn_confirm)).performClick();   // USD 5, marked as the page opens
        Dialog ask = Screen.dialog();
        assertEquals("Top up USD 5 for 500 iPoint?", ((TextView) ask.findViewById(R.id.tv_dialog_content)).getText().toString());
        Screen.visible(ask.findViewById(R.id.btn_dialog_ok)).performClick();
        Screen.settle(1500);
        assertEquals(topUp.getString(R.string.i_store_iglobal_topup_success), ShadowToast.getTextOfLatestToast());
        assertEquals("USD 5.0", balance.getText().toString());
        assertEquals(0, ((Number) ((java.util.Map<?, ?>) Screen.call(false, "v3/users/info", new HttpParams())).get("ipoints")).intValue());
    }

    // The card page's request for its waiting plans fails (here: the card is not linked): an empty list comes in their
    // place, as the S1's plan in use comes empty on a failure (a null came, which the stream refused: the page failed).
    @Test
    public void failedWaitingPlansRequestGivesAnEmptyList() {
        io.reactivex.observers.TestObserver<?> plans = new com.zenrelor.device.ui.detail.history.OrderListViewModel()
                .requestUnusedOrders(true, SIM, true, 3).test();
        Screen.until(() -> plans.valueCount() + plans.errorCount() > 0);
        plans.assertNoErrors().assertValueCount(1);
    }

    // A page of iGlobal usage records that fails to come (the phone offline) is asked for again on the next pull-up
    // (it was counted as loaded, and the next pull-up skipped it).
    @Test
    public void iGlobalRecordsPageThatFailedIsAskedForAgain() {
        com.zenrelor.device.ui.detail.iglobal.order.IGlobalUsedRecordModel records =
                new com.zenrelor.device.ui.detail.iglobal.order.IGlobalUsedRecordModel();
        Backend.stop();                                                 // offline: page 2 fails
        records.loadPage(2);
        Screen.until(() -> records.getOrderListLiveData().getValue() != null);
        assertEquals(1, records.getCurrentPage());                      // so the next pull-up asks for page 2 again
    }

    // With auto-buy on, the card's page shows the data used under it; that card opens the usage page (the
    // places and the latest settlements), whose "all" link opens the full history: its second page loads on scrolling on.
    @Test
    public void autoBuyDataUseHistoryLoadsItsNextPageOnScroll() throws Exception {
        bindAndSubscribeAutoBuy();
        for (int day = 0; day < 12; day++) assertTrue(DeviceDetailApi.settleAutoData(email, day % 2 == 0 ? "JP" : "KR", 128));
        assertTrue(!DeviceDetailApi.settleAutoData(email, "US", 128));   // not covered by the service: nothing settled

        Activity detail = openSimDetail();
        View total = detail.findViewById(R.id._cv_total_cost_flux);
        assertEquals(View.VISIBLE, total.getVisibility());
        assertEquals("1.5GB", ((TextView) total.findViewById(R.id._tv_used_flux)).getText().toString());
        total.performClick();
        Activity usage = next(detail, VisaFluxRecordActivity.class);
        Screen.settle(1500);
        assertEquals("1.5GB", ((TextView) usage.findViewById(R.id._tv_total_cost)).getText().toString());
        assertEquals(7, ((RecyclerView) usage.findViewById(R.id._rcv_area_belong)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) usage.findViewById(R.id._rcv_history)).getAdapter().getItemCount());
        View all = usage.findViewById(R.id._show_all_history);
        assertEquals(View.VISIBLE, all.getVisibility());

        all.performClick();
        Activity history = next(usage, VisaFluxRecordHistoryActivity.class);
        Screen.settle(1500);
        RecyclerView rows = history.findViewById(R.id._rcv_list);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(Screen.texts(rows).toString(), Screen.texts(rows).contains("128MB"));
        Screen.pullUp(history.findViewById(R.id._refresh_layout), rows);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    // The usage page's ring, given no places, draws its placeholder ring without adding it to the list it was given
    // (a read-only empty list threw, a mutable one gained an entry).
    @Test
    public void usageRingWithNoPlacesLeavesTheGivenListAsItWas() {
        com.zenrelor.device.widget.CircularStatisticsView ring =
                new com.zenrelor.device.widget.CircularStatisticsView(RuntimeEnvironment.getApplication());
        ring.layout(0, 0, 100, 100);
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888));
        ring.setStatisticsItems(java.util.Collections.emptyList());
        ring.draw(canvas);
        List<com.zenrelor.device.widget.CircularStatisticsView.StatisticItem> none = new java.util.ArrayList<>();
        ring.setStatisticsItems(none);
        ring.draw(canvas);
        assertTrue(none.isEmpty());
    }

    // An S1 without a plan recommends the S1 plans for it; a tapped one opens in the store.
    @Test
    public void s1WithoutAPlanRecommendsPlansThatOpenInTheStore() throws Exception {
        Activity s1 = s1Page();
        RecyclerView hot = s1.findViewById(R.id._rcv_hot_recommend);
        Screen.until(() -> hot.getChildCount() > 0);
        assertEquals(2, hot.getAdapter().getItemCount());             // the two S1 plans, no SIM card plan
        View plan = null;
        for (int i = 0; i < hot.getChildCount(); i++) if (Screen.find(hot.getChildAt(i), "S1 Japan plan") != null) plan = hot.getChildAt(i);
        assertNotNull(Screen.texts(hot).toString(), plan);
        plan.performClick();
        Activity store = next(s1, StoreMogoPkgDetailActivity.class);
        Screen.settle(2500);
        assertTrue(Screen.texts(store.getWindow().getDecorView()).toString(),
                Screen.texts(store.getWindow().getDecorView()).contains("S1 Japan plan"));
    }

    // The status card opens the network status page with the operator, APN and mode the device reports; its
    // operator sheet searches the carriers, and the one picked becomes the device's operator, read back on the page.
    @Test
    public void s2StatusPageSwitchesTheOperator() throws Exception {
        Activity panel = s2Panel();
        panel.findViewById(R.id._cv_wifi_status).performClick();
        Screen.settle(600);
        TextView operator = panel.findViewById(R.id._tv_operator_name);
        Screen.until(() -> "Sample Mobile".equals(operator.getText().toString()));
        assertEquals("Sample Mobile", operator.getText().toString());
        assertEquals("internet", ((TextView) panel.findViewById(R.id._tv_apn_name)).getText().toString());
        assertEquals("LTE", ((TextView) panel.findViewById(R.id._tv_net_mode_name)).getText().toString());

        panel.findViewById(R.id._tv_operator_sel).performClick();
        Screen.settle(200);
        Dialog sheet = Screen.dialog();
        assertNotNull("the operator link opened no sheet", sheet);
        spin(sheet.findViewById(R.id._wv_sel_type), 1);                // "pick the carrier myself"
        sheet.findViewById(R.id._btn_next).performClick();
        WheelView<?> carriers = sheet.findViewById(R.id._wv_net_provider);
        Screen.until(() -> carriers.getData().size() == 4);             // the device's search found four
        assertTrue(String.valueOf(carriers.getData()), String.valueOf(carriers.getItemData(1)).startsWith("Sample Unicom\n46001/"));
        spin(carriers, 1);
        sheet.findViewById(R.id._btn_save_provider).performClick();
        Screen.settle(400);
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), panel.getString(R.string.device_mogo_s2_confirm_disconnect_operator)));
        Screen.settle(1500);
        assertEquals("Sample Unicom", DeviceApi.setting("network_provider"));
        Screen.until(() -> "Sample Unicom".equals(operator.getText().toString()));
        assertEquals("Sample Unicom", operator.getText().toString());
    }

    // The share icon shows the hotspot's name and key with its QR code; once as many phones joined as the hotspot
    // allows, the page offers the connection-count sheet instead, and the count picked is set on the device.
    @Test
    public void s2WifiQrCodeAndTheConnectionCountOnceTheHotspotIsFull() throws Exception {
        Activity panel = s2Panel();
        panel.findViewById(R.id._iv_share_wifi).performClick();
        Screen.settle(1000);
        assertEquals("MOGO-S2-0002", ((TextView) panel.findViewById(R.id._tv_wifi_name)).getText().toString());
        assertEquals("12345678", ((TextView) panel.findViewById(R.id._tv_wifi_pwd)).getText().toString());
        assertNotNull("no QR code shown", ((ImageView) panel.findViewById(R.id._iv_wifi_qrcode)).getDrawable());
        assertEquals(panel.getString(R.string.device_mogo_s2_remain_connectable_count) + ": 7/8",   // 1 of 8 phones joined
                ((TextView) panel.findViewById(R.id._tv_remain_connectable_count)).getText().toString());

        for (int i = 2; i <= 8; i++) DeviceApi.connectStation("phone-" + i, "127.0.0.1" + (i < 10 ? "0" : "") + i, "02:00:00:00:01:0" + i);
        View full = panel.findViewById(R.id._ly_connected_max);
        Screen.until(() -> full.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, full.getVisibility());
        panel.findViewById(R.id._tv_modify_setting).performClick();
        Screen.settle(200);
        Dialog sheet = Screen.dialog();
        WheelView<?> count = sheet.findViewById(R.id.wv_max_count);
        assertEquals(8, count.getSelectedItemData());                 // the device's current limit
        spin(count, 2);
        sheet.findViewById(R.id.btn_save).performClick();
        Screen.settle(800);
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), panel.getString(R.string.device_mogo_s2_confirm)));
        Screen.settle(1500);
        assertEquals("10", DeviceApi.setting("wifi_max_access_num"));
    }

    // The device info card shows the device as it reports itself; restarting it from there brings the panel back.
    @Test
    public void s2DeviceInfoShowsTheDeviceAndRestartsIt() throws Exception {
        Activity panel = s2Panel();
        panel.findViewById(R.id._cv_device_info).performClick();
        Screen.settle(1000);
        assertEquals(S2, ((TextView) panel.findViewById(R.id._tv_imei_code_value)).getText().toString());
        assertEquals("S2_FW_1.0.0", ((TextView) panel.findViewById(R.id._tv_firmware_version_value)).getText().toString());
        assertEquals("S2_SW_1.0.0", ((TextView) panel.findViewById(R.id._tv_software_version_value)).getText().toString());
        assertEquals("02:00:00:00:00:02", ((TextView) panel.findViewById(R.id._tv_mac_addr_value)).getText().toString());
        assertEquals("89852000000000000102", ((TextView) panel.findViewById(R.id._tv_main_code_value)).getText().toString());

        panel.findViewById(R.id._tv_restart).performClick();
        Screen.settle(200);
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), panel.getString(R.string.device_mogo_s2_confirm)));
        Screen.settle(800);
        assertTrue("the device did not restart", DeviceApi.rebooting());
        assertTrue(((FragmentActivity) panel).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.zenrelor.device.ui.detail.mogos2.fragment.DeviceInfoFragment));
    }

    // With an S2 plan in use and one waiting, the panel's plan card opens the plan in use; its history card lists both.
    @Test
    public void s2PlanCardOpensThePlanInUseAndTheHistoryListsThePlans() throws Exception {
        Activity bind = boundS2(true);
        for (int i = 0; i < 2; i++) {
            paidOrder("v4/store/mogos2/purchase", new HttpParams("sku_id", "3021"));   // S2 Global plan, 15 GB for 15 days
        }
        Activity panel = s2PanelFrom(next(bind, MogoS2BindSuccessActivity.class));
        skipGuide(panel);
        TextView summary = panel.findViewById(R.id._tv_pkg_name);       // the panel's plan card: the plan in use
        Screen.until(() -> summary.getText().toString().startsWith("S2 Global plan"));
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("S2 Global plan"));

        panel.findViewById(R.id._cv_pkg).performClick();
        Screen.settle(1500);
        skipGuide(panel);
        Fragment detail = ((FragmentActivity) panel).getSupportFragmentManager().findFragmentById(R.id.scene_root);
        assertTrue(String.valueOf(detail), detail instanceof com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2PkgDetailFragment);
        Screen.until(() -> Screen.texts(detail.requireView()).stream().anyMatch(t -> t.startsWith("S2 Global plan")));
        assertTrue(Screen.texts(detail.requireView()).toString(), Screen.texts(detail.requireView()).stream().anyMatch(t -> t.startsWith("S2 Global plan")));
        panel.onBackPressed();
        Screen.settle(800);

        panel.findViewById(R.id._cv_pkg_history).performClick();
        Screen.settle(1500);
        Fragment history = ((FragmentActivity) panel).getSupportFragmentManager().findFragmentById(R.id.scene_root);
        assertTrue(String.valueOf(history), history instanceof com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2PkgHistoryFragment);
        RecyclerView plans = history.requireView().findViewById(R.id._rcv_list_unused);
        Screen.until(() -> plans.getAdapter().getItemCount() > 0);
        assertEquals(2, plans.getAdapter().getItemCount());
    }

    // From Android 10 on the app joins the S2's hotspot through its manual dialog. Away from
    // the device the panel's tip offers to connect; "copy password" puts the hotspot's key on the clipboard and opens
    // the phone's Wi-Fi settings.
    @Test
    public void s2ConnectTipCopiesTheHotspotPasswordAndOpensTheWifiSettings() throws Exception {
        Activity bind = boundS2(false);                                // on another network: the device is not reached
        Activity panel = s2PanelFrom(next(bind, MogoS2BindSuccessActivity.class));
        View tip = panel.findViewById(R.id._ly_tip_connect);
        Screen.until(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());
        panel.findViewById(R.id._tv_go_system_setting).performClick();
        Screen.settle(200);
        Dialog manual = Screen.dialog();
        assertNotNull("the connect link opened no dialog", manual);
        manual.findViewById(R.id.btn_dialog_ok).performClick();        // "copy password"
        Screen.settle(200);
        ClipboardManager clip = (ClipboardManager) panel.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345678", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));
        Intent settings = shadowOf(panel).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings == null ? null : settings.getAction());
    }

    // The S1 page's info menu shows the device; its manage panel opens the device's own admin page when the phone
    // reaches the device, and says there is no device network when it does not.
    @Test
    public void s1InfoShowsTheDeviceAndOpensItsAdminPageOnlyWhenReachable() throws Exception {
        Activity s1 = s1Page();
        Screen.settle(1500);
        shadowOf(s1).clickMenuItem(R.id.action_card_info);
        Activity info = next(s1, com.zenrelor.device.ui.info.MogoS1InfoActivity.class);
        assertEquals("860000000000001", ((TextView) info.findViewById(R.id._tv_card_code)).getText().toString());

        DeviceApi.stop();                                              // not on the device's hotspot
        info.findViewById(R.id._cv_manage_panel).performClick();
        Screen.until(() -> info.getString(R.string.tip_mifi_no_network).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(info.getString(R.string.tip_mifi_no_network), ShadowToast.getTextOfLatestToast());

        DeviceApi.start();
        Screen.settle(1100);                                           // past the tap guard
        info.findViewById(R.id._cv_manage_panel).performClick();
        Intent web = null;
        for (int i = 0; i < 50 && web == null; i++) {
            Screen.settle(100);
            web = shadowOf(info).getNextStartedActivity();
        }
        assertNotNull("the manage panel opened no page", web);
        assertEquals("http://127.0.0.1:8280", web.getStringExtra("url"));
    }

    // The opened auto-buy page's history lists the subscription; it opens the deductions settled under it, and a
    // deduction opens its detail.
    @Test
    public void autoBuyHistoryListsTheDeductionsAndOpensOne() throws Exception {
        bindAndSubscribeAutoBuy();
        assertTrue(DeviceDetailApi.settleAutoData(email, "JP", 512));
        assertTrue(DeviceDetailApi.settleAutoData(email, "KR", 256));

        Activity settings = autoBuyPage();
        Screen.settle(2000);
        settings.findViewById(R.id.stv_history).performClick();
        Activity deductions = next(settings, AutoBuyTransHistoryActivity.class);
        Screen.settle(1500);
        RecyclerView rows = deductions.findViewById(R.id._rcv_history);
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> first = Screen.texts(rows.getChildAt(0));
        assertTrue(first.toString(), first.contains("Auto data: Asia (South Korea)") && first.contains("-10 iPoint"));
        rows.getChildAt(0).performClick();

        Activity detail = next(deductions, AutoBuyDeductionDetailActivity.class);
        Screen.settle(1500);
        assertEquals("Auto data: Asia (South Korea)", ((TextView) detail.findViewById(R.id._tv_product_name)).getText().toString());
        assertEquals("-10 iPoint", ((TextView) detail.findViewById(R.id._tv_ipoint_count)).getText().toString());
        assertEquals("iPoint", ((TextView) detail.findViewById(R.id._tv_ipoint_type)).getText().toString());

        switchOff(settings);
        Activity status = autoBuyPage();
        Screen.settle(1500);
        Activity guide = next(status, AutoBuyGuideOpenGuideActivity.class);   // off: the guide, with the past subscriptions
        Screen.settle(1000);
        guide.findViewById(R.id._tv_open_history).performClick();
        Activity history = next(guide, AutoBuyHistoryActivity.class);
        Screen.settle(1500);
        RecyclerView orders = history.findViewById(R.id._rcv_history);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertTrue(Screen.texts(orders).toString(), Screen.texts(orders).contains("Auto data: Asia"));
        orders.getChildAt(0).performClick();
        Activity ended = next(history, AutoBuyTransHistoryActivity.class);
        Screen.settle(1500);
        assertEquals(2, ((RecyclerView) ended.findViewById(R.id._rcv_history)).getAdapter().getItemCount());
    }

    // An eSIM bought for the account shows under the eSIM tab; tapping it opens its order page.
    @Test
    public void eSimTabListsTheBoughtESimAndOpensItsPage() throws Exception {
        paidOrder("v4/esim/package/order", new HttpParams("package_id", "4011"));
        Activity devices = devicesOnTab(R.string.device_list_title_esim);
        Screen.until(() -> { RecyclerView r = list(devices, DevicesESimListFragment.class); return r != null && r.getChildCount() > 0; });
        RecyclerView esims = list(devices, DevicesESimListFragment.class);
        assertEquals(1, esims.getAdapter().getItemCount());
        assertTrue(Screen.texts(esims).toString(), Screen.texts(esims).contains("Japan eSIM"));
        assertTrue(tapRow(devices.getWindow().getDecorView(), devices.getString(R.string.device_esim_buy_new)));
        Activity select = Screen.next(devices);                        // one eSIM only: the plans to choose from
        assertTrue(Screen.texts(select.getWindow().getDecorView()).toString(),
                Screen.texts(select.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Flutter page: esim_select")));
        esims.getChildAt(0).performClick();
        Activity page = Screen.next(devices);
        Screen.settle(300);
        assertTrue(Screen.texts(page.getWindow().getDecorView()).toString(),
                Screen.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Flutter page: esim_order_detail_active_page")));
    }

    // The bind screen's camera reads the SIM card's code; the card is linked and the list opens on it.
    @Test
    public void simCardCodeScannedByTheCameraIsBound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        Screen.settle(500);
        java.lang.reflect.Field opened = com.zenrelor.qrcode.core.BaseQRCodeView.class.getDeclaredField("mCamera");
        opened.setAccessible(true);                                   // the camera the scanning view opened
        android.hardware.Camera camera = (android.hardware.Camera) opened.get(firstOf(bind.getWindow().getDecorView(), com.zenrelor.qrcode.QRCodeView.class));
        assertNotNull("the bind screen opened no camera", camera);
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(SIM, size.width, size.height));
        Screen.settle(1500);
        assertEquals(bind.getString(R.string.toast_bind_successful_sim_card), ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertTrue(deviceList().toString(), deviceList().toString().contains(SIM));
    }

    // The home tab hosts the home page (the Flutter page "dynamic_home"); binding a device renews that page.
    @Test
    public void homeTabHostsTheHomePageAndRenewsItWhenADeviceIsBound() throws Exception {
        Fragment replace = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        Screen.until(() -> !replace.getChildFragmentManager().getFragments().isEmpty());
        Fragment host = replace.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(host), host instanceof HomeFragment);
        Fragment page = homePage(host);
        assertNotNull(page);
        assertTrue(Screen.texts(page.requireView()).toString(), Screen.texts(page.requireView()).contains("Flutter page: dynamic_home"));

        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        Fragment renewed = homePage(host);
        assertNotNull(renewed);
        assertTrue("binding left the old home page", renewed != page);
        assertTrue(Screen.texts(renewed.requireView()).contains("Flutter page: dynamic_home"));
    }

    // A web page in the app asks the home pickers (/dynamic/home/server) for a country, a time zone, a currency
    // and a city; the picks are handed to the page.
    @Test
    public void webPageGetsWhatIsPickedInTheHomePickers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UrlRouter.INSTANCE.openUrl("https://docs.example/mogo/course/iVoice/en.html", main, 0, false, false);
        Activity web = Screen.next(main);
        Screen.settle(500);
        WebView view = firstOf(web.getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(view).getJavascriptInterface("mogo");
        assertNotNull(bridge);

        bridge.getClass().getMethod("selectCountry", String.class, String.class).invoke(bridge, "", "");
        View sheet = pickerSheet(web);
        assertTrue(laidOut(sheet).toString(), laidOut(sheet).contains("China"));
        searchFor(sheet, "j");                                         // matches "Japan" and "JP", both of one country
        long japans = laidOut(sheet).stream().filter("Japan"::equals).count();
        searchFor(sheet, "jap");                                       // matches its name only
        assertEquals("Japan rows for \"j\" " + laidOut(sheet), laidOut(sheet).stream().filter("Japan"::equals).count(), japans);
        assertTrue(laidOut(sheet).toString(), !laidOut(sheet).contains("China") && tapRow(sheet, "Japan"));
        Screen.settle(300);
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:window.ifreemogo.receiveSelectCountry(") && js.contains("JP"));

        searchAndPick(bridge, web, view, "selectTimezone", "tokyo", "Japan", "receiveSelectTimezone(", "Asia/Tokyo");
        searchAndPick(bridge, web, view, "selectCurrency", "yen", "Japanese Yen", "receiveSelectCurrency(", "JPY");

        bridge.getClass().getMethod("selectCity", String.class, String.class).invoke(bridge, "", "");
        sheet = pickerSheet(web);
        scrollTo(sheet, "Japan");
        assertTrue(laidOut(sheet).toString(), tapRow(sheet, "Japan"));      // two cities: the sheet lists them
        assertTrue(laidOut(sheet).toString(), tapRow(sheet, "Osaka"));
        Screen.settle(300);
        js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:window.ifreemogo.receiveSelectCity(") && js.contains("Osaka"));
    }

    // The time-zone sheet a web page asked for does not come back when the page is recreated (the phone turned): the
    // restored sheet had no one to hand a pick to, and a time zone picked in it never reached the page.
    @Test
    public void timezoneSheetIsNotRestoredWhenTheWebPageIsRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UrlRouter.INSTANCE.openUrl("https://docs.example/mogo/course/iVoice/en.html", main, 0, false, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible();
        Screen.settle(500);
        Object bridge = shadowOf(firstOf(page.get().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("mogo");
        bridge.getClass().getMethod("selectTimezone", String.class, String.class).invoke(bridge, "", "");
        pickerSheet(page.get());
        page.recreate();
        Screen.settle(1500);
        for (Fragment f : ((FragmentActivity) page.get()).getSupportFragmentManager().getFragments()) {
            assertTrue("a time-zone sheet came back with the page", !(f instanceof SelectTimezoneDialog && f.isAdded()));
        }
    }

    // ------------------------------------------------------------------ helpers (as a user would act)

    /** The page asks the bridge for a picker; the user searches it and taps a row; the pick goes back to the page. */
    private static void searchAndPick(Object bridge, Activity web, WebView view, String ask, String search, String row,
                                      String answer, String expected) throws Exception {
        bridge.getClass().getMethod(ask, String.class, String.class).invoke(bridge, "", "");
        View sheet = pickerSheet(web);
        searchFor(sheet, search);
        assertTrue(laidOut(sheet).toString(), tapRow(sheet, row));
        Screen.settle(300);
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:window.ifreemogo." + answer) && js.contains(expected));
    }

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
        for (int waited = 0; intent == null && waited < 5000; waited += 200) {   // the reply may be slow on a busy machine
            Screen.settle(200);
            intent = nextIntent(from, expected);
        }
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

    /** Taps "skip" on the first-visit guide overlay the screen shows over itself. */
    private static void skipGuide(Activity a) {
        Screen.settle(600);
        View skip = tappable(a.getWindow().getDecorView(), R.id._tv_jump_guide);
        if (skip != null) skip.performClick();
        Screen.settle(100);
    }

    /** The error an input field of the sheet shows under it. */
    private static String errorOf(Dialog d, int id) throws Exception {
        java.lang.reflect.Field f = d.findViewById(id).getClass().getDeclaredField("errorText");
        f.setAccessible(true);
        return (String) f.get(d.findViewById(id));
    }

    /** The shown view with the given id that reacts to a tap (the page may hold an unbound one with the same id). */
    private static View tappable(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = tappable(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** On the S2's hotspot, the device reached or not: the S2 bound through the bind screen; that screen. */
    private Activity boundS2(boolean reached) throws Exception {
        onWifi();
        if (reached) DeviceApi.start(); else DeviceApi.stop();
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, S2);
        return bind;
    }

    /** "Finish" on the S2's bind-success screen: on to its control panel, past the first-visit guide. */
    private static Activity s2PanelFrom(Activity success) {
        success.findViewById(R.id.tv_toolbar_fun).performClick();
        Activity panel = next(success, MogoS2DetailActivity.class);
        skipGuide(panel);
        return panel;
    }

    /** Binds the S2 through the bind screen and opens its panel, connected. */
    private Activity s2Panel() throws Exception {
        Activity panel = s2PanelFrom(next(boundS2(true), MogoS2BindSuccessActivity.class));
        String connected = panel.getString(R.string.device_mogo_s2_wifi_status_connected);
        Screen.until(() -> Screen.texts(panel.getWindow().getDecorView()).contains(connected));
        assertTrue(Screen.texts(panel.getWindow().getDecorView()).contains(connected));
        skipGuide(panel);
        return panel;
    }

    /** Drags a wheel up until the given number of rows further down is selected, as a finger would. */
    private static void spin(WheelView<?> wheel, int rows) {
        int target = wheel.getSelectedItemPosition() + rows;
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < 2000 && wheel.getSelectedItemPosition() < target; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - 2 * i, 0));
            if (wheel.getSelectedItemPosition() >= target) y = y - 2 * i;
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(target, wheel.getSelectedItemPosition());
    }

    /** The Flutter page the home tab's host holds. */
    private static Fragment homePage(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof FlutterHomeFragment && f.isAdded()) return f;
        return null;
    }

    /** The picker sheet a web page's bridge call opened over it. */
    private static View pickerSheet(Activity web) {
        Screen.settle(1500);
        for (Fragment f : ((FragmentActivity) web).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.isAdded() && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("the bridge call opened no picker");
    }

    /** Types into the sheet's search box and presses the keyboard's search key. */
    private static void searchFor(View sheet, String text) {
        EditText box = firstOf(sheet, EditText.class);
        box.setText(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screen.settle(500);
    }

    /** The texts of a sheet laid out at a phone's width with room for all its rows. */
    private static List<String> laidOut(View sheet) {
        Screen.settle(100);
        View top = sheet.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        top.layout(0, 0, 1080, top.getMeasuredHeight());
        return Screen.texts(sheet);
    }

    /** Scrolls the sheet's list, as a finger would, until a row starting with the given words is shown. */
    private static void scrollTo(View sheet, String start) {
        RecyclerView list = firstOf(sheet, RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount() && Screen.texts(list).stream().noneMatch(t -> t.startsWith(start)); i++) {
            list.scrollToPosition(i);
            Screen.settle(50);
        }
    }

    /** Taps the list row whose text starts with the given words. */
    private static boolean tapRow(View v, String start) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) {
            View row = v;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            row.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapRow(((ViewGroup) v).getChildAt(i), start)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A camera preview frame (NV21) that shows the given text as a QR code, as the card's label would. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) - 20;
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && m.get(x - left, y - top);
                nv21[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        return nv21;
    }

    /** The phone is on the S2's hotspot: the active network is Wi-Fi (the device itself is DeviceApi). */
    private static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Binds the SIM card, buys a plan for it (put into effect by the backend's test hook), opens its detail page. */
    private Activity simDetailWithAPlan() throws Exception {
        return simDetailWithPlans(1);
    }

    /** Binds the SIM card, buys n plans for it (the first in use, the rest queued), opens its detail page. */
    private Activity simDetailWithPlans(int n) throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        for (int i = 0; i < n; i++) {
            paidOrder("v4/store/mogos/purchase", new HttpParams("sku_id", "1012"));   // Japan 4G data, 5 GB for 7 days
        }
        return openSimDetail();
    }

    /** An order placed by the given purchase request of the signed-in user, put into effect as a paid one. */
    private void paidOrder(String url, HttpParams p) {
        Object reply = Screen.call(true, url, p);
        Matcher sn = Pattern.compile("order_sn\\W+(\\w+)").matcher(reply.toString());
        assertTrue(reply.toString(), sn.find());
        assertTrue(StoreApi.activateOrder(email, sn.group(1)));
    }

    /** Binds the S1 through the bind screen and opens its page (the location it asks for granted). */
    private Activity s1Page() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, "860000000000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build("/device/mogos1/detail").withString("imei", "860000000000001").navigation(main);
        return next(main, Mogos1DetailActivity.class);
    }

    /** Binds the SIM card and subscribes it on the backend to auto-buy's Auto data: Asia (300 iPoint for 30 days). */
    private void bindAndSubscribeAutoBuy() throws Exception {
        Activity bind = open(main, "/device/bind", BindScanNewActivity.class);
        typeAndBind(bind, SIM);
        HttpParams p = new HttpParams();
        p.put("service_id", "81");
        p.put("iccid", SIM);
        Screen.call(true, "v3/automatic/subscribe", p);
    }

    /** The auto-buy page of the bound SIM card, opened by its route. */
    private Activity autoBuyPage() {
        ARouter.getInstance().build("/device/auto_buy/detail").withString("iccid", SIM).navigation(main);
        return next(main, AutobuySettingActivity.class);
    }

    /** Switches auto-buy off on its page, with a reason (the price) when it asks why; Submit is off, and looks it, until one is ticked. */
    private static void switchOff(Activity settings) {
        View toggle = settings.findViewById(R.id.switch_service_status);
        assertNotNull("the opened settings page shows no switch", toggle);
        toggle.performClick();                                          // off: asks why
        Screen.settle(200);
        Dialog why = Screen.dialog();
        assertNotNull("switching off asked no reason", why);
        TextView submit = Screen.visible(why.findViewById(R.id._tv_submit));
        int offColour = submit.getCurrentTextColor();
        long t = SystemClock.uptimeMillis();                            // a finger's tap on Submit, no reason ticked
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 10, 10, 0));
        Screen.settle(1500);
        assertTrue("Submit took a tap with no reason", !submit.isEnabled() && why.isShowing());
        assertTrue(Screen.call(true, "v3/automatic/status", new HttpParams()).toString().contains("service_status=1"));
        why.findViewById(R.id._cbx_price).performClick();
        assertTrue(submit.isEnabled());
        assertTrue("Submit looks the same off and on", offColour != submit.getCurrentTextColor());
        submit.performClick();
        Screen.settle(1500);
    }

    /** The signed-in user's device list (the app learns an account's devices at sign-in), on the tab of this title. */
    private Activity devicesOnTab(int title) throws Exception {
        Screen.until(() -> UserDeviceManager.INSTANCE.getLiveData().getValue() != null);   // the first sign-in's list is in
        Object before = UserDeviceManager.INSTANCE.getLiveData().getValue();
        Screen.signIn(email);
        Screen.until(() -> UserDeviceManager.INSTANCE.getLiveData().getValue() != before);  // and the new one too
        Activity devices = open(main, "/device/main", MyDevicesActivity.class);
        String tab = devices.getString(title);
        Screen.until(() -> Screen.texts(devices.getWindow().getDecorView()).contains(tab));
        assertTrue(Screen.tap(devices.getWindow().getDecorView(), tab));
        Screen.settle(300);
        return devices;
    }

    /** Opens the bound SIM card's detail page (the location it asks for granted). */
    private Activity openSimDetail() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build("/device/mogo/detail").withString("iccid", SIM).navigation(main);
        Activity detail = next(main, MogosDetailActivity.class);
        Screen.settle(2500);
        return detail;
    }

    /** The list shown by the given tab's fragment on the device list screen. */
    private static RecyclerView list(Activity devices, Class<? extends Fragment> tab) {
        Screen.until(() -> ((FragmentActivity) devices).getSupportFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        for (Fragment f : ((FragmentActivity) devices).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return firstRecycler(f.requireView());
        }
        throw new AssertionError("no " + tab.getSimpleName() + " tab");
    }

    private static RecyclerView firstRecycler(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The signed-in user's devices as the backend lists them (the device list request the app makes). */
    private static Object deviceList() {
        HttpParams p = new HttpParams();
        p.put("method", "0");
        return Screen.call(true, "/v4/device/binding", p);
    }
}
