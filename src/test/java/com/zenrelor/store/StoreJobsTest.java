/*
 * Drives the store's screens end to end under Robolectric. The HTTP backend starts once for the
 * class, and each test begins from a fresh app process. A test signs in a newly registered
 * account, optionally granting membership and points first, then opens a screen through a route, a
 * link or a tab and taps its real views. Screen.settle is used both to let slow replies arrive and
 * to get past the views' double-tap guards. Results are checked on the screens and also read back
 * from the backend through the app's own HTTP client: balances, orders and payment status.
 */
package com.zenrelor.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.profile.ui.order.main.MyOrderListActivity;
import com.zenrelor.store.view.storenew.detail.StoreIVoicePkgDetailActivity;
import com.zenrelor.store.view.storenew.detail.StoreMogoPkgDetailActivity;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.store.view.StoreDisplayActivity;
import com.zenrelor.store.view.topup.pay.CreditCardPayActivity;
import com.zenrelor.store.view.topup.pay.PaymentMethodListActivity;
import com.zenrelor.store.view.topup.pay.TopUpPayActivity2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.Backend;
import android.webkit.WebView;
import com.unionpay.uppay.PayActivity;
import com.zenrelor.common.pages.web.WebActivity;
import com.zenrelor.device.ui.detail.mogos.MogosDetailActivity;
import com.zenrelor.store.dialog.StoreNewPayMethodDialogFragment;
import com.zenrelor.store.view.boost.MogosBoostPackDialogFragment;
import com.zenrelor.store.view.mogos.renewal.MogosRenewalDialogFragment;
import com.zenrelor.store.view.mogos2.addon.Mogos2AddOnPackDialogFragment;
import com.zenrelor.store.view.mogos2.detail.Mogos2DetailActivity;
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment;
import com.zenrelor.store.view.purchase.StorePurchaseSuccessActivity;
import com.zenrelor.store.view.purchase.esim.dialog.StoreESimMaskDialog;
import java.util.HashMap;
import java.util.LinkedHashMap;
import router.UrlRouter;
import server.StoreApi;

/**
 * The store's jobs from the app's start: the store tab (/store/main) with its plans, a product's details
 * (/store_new/detail/*), an iVoice plan bought with iPoints and then listed in the profile's orders, search with its
 * history, the older catalogue (/store/display) and its iVoice plan page with the number choice, the iPoint top-up
 * (/topup/frg, /topup/pay, /topup/payment/list), the older purchase sheet (from an S2 plan page and from a SIM card's
 * boost pack), the VIP page's payment and the store service as the Flutter pages call them, and the UnionPay web
 * cashier's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private static final String PASSWORD = "secret123";
    /**
     * Each card number is bound by a different test. The backend lives through the whole class, so
     * a number bound in one test would still be bound in the next.
     */
    private static final String SIM = "89852000000000000001";
    private static final String SECOND_SIM = "89852000000000000002";
    private static final String RENEWED_SIM = "89852000000000000003";

    /**
     * Started once for the class rather than per test, so accounts, bound cards and orders from
     * earlier tests stay on the server. That is why each test registers its own email address.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs before every test, so no screen, sign-in or cached state carries over from the previous
     * test inside the app, even though the server keeps its data.
     */
    @Before
    public void freshProcess() throws Exception {
        Screen.freshProcess();
    }

    /**
     * The device server is stopped here as well, because the add-on sheet test starts it in the
     * middle of its run and never stops it itself.
     */
    @AfterClass
    public static void stopBackend() {
        Backend.stop();
        server.DeviceApi.stop();
    }

    @Test
    public void memberTopsUpOnlineAndPayingWithIPointLeavesTheOrderUnpaid() throws Exception {
        // A member with 120 points. The top-up is shown only to members, as the plain-account test
        // below checks.
        signIn("topup.member@example.com", true, 120);
        Activity display = openTopUp();
        List<String> texts = Screen.texts(display.getWindow().getDecorView());
        String confirm = display.getString(R.string.store_ipoint_online_confirm);
        // Three of the offered amounts must be listed. The confirm button's default price, USD 5,
        // matches 500 points at 100 points per dollar, the rate the other tests' balances follow.
        assertTrue(texts.toString(), texts.contains("120 iPoint") && texts.contains("500 iPoint") && texts.contains("3000 iPoint"));
        assertTrue(texts.toString(), texts.contains("USD 5  " + confirm));

        // Picking 3000 points changes the confirm label. At 100 points per dollar, 3000 points
        // cost USD 30, and 5% off brings that to USD 28.5, which is the label tapped next.
        assertTrue(Screen.tap(display.getWindow().getDecorView(), "3000 iPoint"));
        assertTrue(Screen.tap(display.getWindow().getDecorView(), "USD 28.5  " + confirm));
        Activity pay = Screen.next(display);
        assertTrue(pay instanceof TopUpPayActivity2);
        Screen.settle(1000);
        List<String> order = Screen.texts(pay.getWindow().getDecorView());
        // The pay screen loads its order asynchronously. The settle lets it fill in the amount,
        // the price and the discount line before they are read.
        assertTrue(order.toString(), order.contains("3000 iPoint") && order.contains("USD 28.5") && order.contains("5% off"));

        // the prepaid service agreement must be accepted first
        View next = pay.findViewById(R.id._btn_next_step);
        next.performClick();
        assertEquals(pay.getString(R.string.i_reg_agree_terms_toast, pay.getString(R.string.store_ipoint_prepaid_service_agreement)),
                ShadowToast.getTextOfLatestToast());
        // A tap without the agreement only shows the toast and must not start the payment list.
        assertNull(shadowOf(pay).getNextStartedActivity());
        android.widget.CheckBox agree = pay.findViewById(R.id._cbox_service_agreement);
        agree.performClick();
        assertTrue(agree.isChecked());
        Screen.settle(1200);   // past the button's 500 ms double-tap guard
        next.performClick();
        Activity list = Screen.next(pay);
        assertTrue(String.valueOf(list) + " / " + ShadowToast.getTextOfLatestToast(), list instanceof PaymentMethodListActivity);
        // The order number is read from the list screen's order bean, so the backend can later be
        // asked directly whether this exact order was paid.
        String orderSn = ((PaymentMethodListActivity) list).orderBean.getOrder_sn();

        Screen.settle(300);
        // A short settle first lets the list of payment methods load. The point method is then
        // chosen by its shown text.
        assertTrue(Screen.texts(list.getWindow().getDecorView()).toString(), Screen.tap(list.getWindow().getDecorView(), "IPOINT"));
        list.findViewById(R.id._btn_confirm).performClick();
        Screen.settle(1500);
        // a failed payment is shown and the list stays: the top-up screen must not close as if paid
        assertEquals("Payment was not completed. The order is unpaid.", ShadowToast.getTextOfLatestToast());
        assertTrue(!list.isFinishing());
        Map<?, ?> info = payInfo(orderSn);
        // The backend confirms the unpaid state. Pay status is still 0, and the balance is still
        // the 120 points granted at sign-in, so nothing was taken.
        assertEquals(0.0, ((Number) info.get("pay_status")).doubleValue(), 0);
        assertEquals(120.0, ((Number) info.get("user_ipoint")).doubleValue(), 0);
    }

    @Test
    public void memberTopsUpWithACard() throws Exception {
        // No points to start with. The balance check at the end then shows the card's full value.
        signIn("topup.card@example.com", true, 0);
        FragmentActivity display = (FragmentActivity) openTopUp();
        tapShown(display.findViewById(R.id._tv_topup_method));             // on to the card top-up
        Screen.settle(800);
        // The card top-up is a fragment inside the same display activity, found by class anywhere
        // in its fragment tree.
        View card = fragment(display.getSupportFragmentManager(), com.zenrelor.store.view.topup.card.CardTopUpFragment.class).requireView();
        Screen.keys(card.findViewById(R.id._et_card_number), "100200");
        Screen.keys(card.findViewById(R.id._et_card_code), "654321");            // a wrong code first
        Screen.settle(1200);
        // The settle after typing gives the card lookup time to answer. The card's value is shown
        // before the top-up is even tapped.
        assertTrue(shown(display).contains("1000 iPoint"));                 // the card's value, looked up
        tapShown(card.findViewById(R.id._btn_top_up));
        Screen.settle(1500);
        assertEquals("The card code is incorrect", ShadowToast.getTextOfLatestToast());
        Screen.keys(card.findViewById(R.id._et_card_code), "\b\b\b\b\b\b123456");   // erased and typed again
        Screen.settle(600);
        tapShown(card.findViewById(R.id._btn_top_up));
        Screen.settle(1500);
        // With the right code, the card's 1000 points reach the backend balance.
        assertEquals(1000.0, ipoints(), 0);
    }

    @Test
    public void topUpIsOnlyForMembers() throws Exception {
        signIn("topup.plain@example.com", false, 0);
        // For a non-member account, the display activity finishes as soon as it is set up, instead
        // of showing the top-up.
        assertTrue(openTopUp().isFinishing());
    }


    // ------------------------------------------------------------------ store home, detail, buy, search

    @Test
    public void storeTabShowsThePlansByDeviceAndAMiFiPlanIsBought() throws Exception {
        // 5000 points. The MiFi plan's price, 3 days at USD 6, is 1800 points, which leaves 3200.
        signIn("store.home@example.com", false, 5000);
        MainActivity main = storeTab();
        List<String> texts = shown(main);
        log("store home", texts);
        // The store tab shows one section for each kind of device: SIM card, MiFi and eSIM.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.store2_sim_card))
                && texts.contains(main.getString(R.string.store2_mifi_device)) && texts.contains(main.getString(R.string.store2_esim)));
        assertTrue(texts.toString(), texts.contains("Japan 4G data"));
        assertTrue(Screen.tap(main.getWindow().getDecorView(), main.getString(R.string.store2_mifi_device)));
        Screen.settle(2000);
        log("mifi", shown(main));
        Fragment mogos = fragment(main.getSupportFragmentManager(), com.zenrelor.store.view.storenew.main.mogos.StoreMogosFragment.class);
        // After the MiFi tab is tapped, the store's pager must be on its second page, index 1. The
        // first page holds the SIM plans.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) mogos.requireView().findViewById(R.id._vp_content)).getCurrentItem());
        assertTrue(shown(main).toString(), Screen.tapStartingWith(main.getWindow().getDecorView(), "S1 Global plan"));   // the MiFi plans are listed
        Activity detail = Screen.next(main);
        Screen.settle(2500);
        log("mifi detail", shown(detail));
        detail.findViewById(R.id._rdb_custom_myself).performClick();      // its one plan: days picked on the bar
        Screen.settle(500);
        detail.findViewById(R.id._tv_submit).performClick();
        // The checkout may be started from the application context, so it is looked up through
        // opened and not through Screen.next alone.
        Activity checkout = opened(detail);
        Screen.settle(2500);
        log("mifi checkout", shown(checkout));
        checkout.findViewById(R.id.purchase_mifi_pay).performClick();
        Screen.settle(2500);
        assertEquals(3200.0, ipoints(), 0);                                 // 3 days at USD 6
        // The bought plan must also appear in the profile's order list, opened through its own
        // route.
        assertTrue(myOrders(main).contains("S1 Global plan"));
    }

    @Test
    public void aPlanOpensItsDetailPage() throws Exception {
        signIn("store.detail@example.com", false, 0);
        MainActivity main = storeTab();
        shown(main);
        Activity detail = planDetail(main, "Japan 4G data");
        // A data plan from the store tab opens the data-plan detail activity, not the voice one.
        assertTrue(String.valueOf(detail), detail instanceof StoreMogoPkgDetailActivity);
        List<String> texts = shown(detail);
        log("plan detail", texts);
        assertTrue(texts.toString(), texts.contains("Japan 4G data") && texts.contains("Fast 4G in all of Japan") && texts.contains("USD 12.90"));
    }

    @Test
    public void theAvailableNowBannerOpensTheAdvertisedPlan() throws Exception {
        signIn("store.banner@example.com", false, 0);
        MainActivity main = storeTab();
        shown(main);
        Activity detail = planDetail(main, "Japan 4G data");
        shown(detail);
        // Drains every screen the detail page started while it loaded, so the next opened call
        // returns the banner's target and not one of those.
        while (shadowOf(detail).getNextStartedActivity() != null) { /* screens the page itself opened */ }
        tapShown(detail.findViewById(R.id._iv_available_now));
        Activity opened = opened(detail);
        assertTrue(String.valueOf(opened), opened instanceof StoreMogoPkgDetailActivity);
        Screen.settle(2500);
        // The banner leads to a different plan, whose title must be on the newly opened detail
        // page.
        assertTrue(shown(opened).contains("Asia 7 places"));                 // the plan the banner's link names
    }

    @Test
    public void customDaysPickedOnTheSeekBarArePricedAndCheckedOut() throws Exception {
        signIn("store.days@example.com", false, 5000);
        // Bound before the store opens, so the checkout can offer this card as valid.
        bindSim(SECOND_SIM);                                             // SIM plans are bought for a bound card
        MainActivity main = storeTab();
        shown(main);
        Activity detail = planDetail(main, "Japan 4G data");
        shown(detail);
        android.widget.RadioButton custom = detail.findViewById(R.id._rdb_custom_myself);
        assertTrue(custom.isShown());
        custom.performClick();                                           // "custom days": USD 3.5 a day, 3 days to start
        Screen.settle(500);
        TextView total = detail.findViewById(R.id._tv_total_price);
        // The custom plan costs USD 3.5 a day and starts at 3 days: 3 × 3.5 = 10.50.
        assertEquals("USD 10.50", total.getText().toString());

        com.jaygoo.widget.RangeSeekBar bar = detail.findViewById(R.id._custom_seekbar);
        shown(detail);
        com.jaygoo.widget.SeekBar thumb = bar.getLeftSeekBar();
        // 10 days on the track, which MyRangeSeekBar starts at its padding plus the thumb's scale margin
        float to = bar.getPaddingLeft() + thumb.getThumbScaleWidth() - thumb.getThumbWidth() + bar.getProgressWidth() * (10 - bar.getMinProgress()) / (bar.getMaxProgress() - bar.getMinProgress());
        float y = bar.getHeight() / 2f;
        // A real down, move and up sequence on the bar. The seek bar reacts to touches, and
        // setting its progress directly would not be the same as a drag.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, thumb.getThumbCenterX(), y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, to, y, 0));
        Screen.settle(300);
        assertEquals("10 " + detail.getString(R.string.i_days), ((TextView) detail.findViewById(R.id._tv_seekbar_value)).getText().toString());
        // Ten days at USD 3.5 a day: 10 × 3.5 = 35.00.
        assertEquals("USD 35.00", total.getText().toString());

        detail.findViewById(R.id._tv_submit).performClick();
        Activity checkout = opened(detail);
        // Logs the latest dialog when no checkout opened, so a failure shows what appeared
        // instead.
        log("days checkout", checkout == null ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : checkout.getIntent().getExtras());
        assertTrue(String.valueOf(checkout), checkout instanceof com.zenrelor.store.view.purchase.reconstruction.StorePurchaseActivity);
        Screen.settle(2500);
        List<String> checkoutTexts = shown(checkout);
        log("days checkout texts", checkoutTexts);
        assertEquals("USD 35.00", ((TextView) checkout.findViewById(R.id._purchase_usd)).getText().toString());
        // The card's last four digits must be shown, with neither the expired nor the invalid
        // label next to them.
        assertTrue(checkoutTexts.toString(), checkoutTexts.contains("0002")                 // the freshly bound card, in force
                && !checkoutTexts.contains(checkout.getString(R.string.purchase_order_card_expired))
                && !checkoutTexts.contains(checkout.getString(R.string.purchase_order_card_invalid)));

        checkout.findViewById(R.id._purchase_pay).performClick();          // 3500 iPoint of the 5000
        Screen.settle(2500);
        Activity result = opened(checkout);
        log("days result", result == null ? ShadowToast.getTextOfLatestToast() : shown(result));
        assertTrue(String.valueOf(result), result instanceof com.zenrelor.store.view.purchase.reconstruction.result.StorePurchaseResultActivity);
        // 3500 points, USD 35, are taken from the 5000, leaving 1500.
        assertEquals(1500.0, ipoints(), 0);
        assertTrue(myOrders(main).contains("Japan 4G data"));
    }

    @Test
    public void iVoicePlanPaidWithIPointsShowsInTheOrders() throws Exception {
        signIn("store.buyer@example.com", true, 5000);
        MainActivity main = storeTab();
        // Opened through its route with a shelf id, as a link to the voice plan would open it. The
        // route helper waits for the page's data.
        Activity detail = route(main, ARouter.getInstance().build("/store_new/detail/ivoice").withString("shelve_id", "501"), StoreIVoicePkgDetailActivity.class);
        log("iVoice detail", shown(detail));
        detail.findViewById(R.id._tv_submit).performClick();
        Screen.settle(1500);
        // Submitting first shows a number-choice dialog, which is the first added dialog fragment
        // on the page.
        DialogFragment numbers = dialogFragment(detail);
        assertNotNull(numbers);
        View numbersView = numbers.getDialog().getWindow().getDecorView();
        log("numbers", Screen.texts(numbersView));
        assertTrue(Screen.texts(numbersView).toString(), Screen.tapStartingWith(numbersView, "+852"));
        Screen.settle(600);
        numbersView.findViewById(R.id._tv_confirm).performClick();
        Activity checkout = opened(detail);
        assertTrue(String.valueOf(checkout), checkout instanceof StoreDisplayActivity);
        Screen.settle(2000);
        List<String> shownNumber = shown(checkout);
        log("iVoice checkout", shownNumber);
        // The checkout must show the chosen number as a space, then +852 and eight digits. It must
        // never show a doubled plus sign, which would mean the prefix was added twice.
        assertTrue(shownNumber.toString(), shownNumber.stream().anyMatch(t -> t.matches(".* \\+852\\d{8}")) && shownNumber.stream().noneMatch(t -> t.contains("++")));
        checkout.findViewById(R.id.purchase_ivoice_pay).performClick();
        Screen.settle(2500);
        log("paid", ShadowToast.getTextOfLatestToast());
        // A paid checkout closes itself. The newest point record then shows what was charged.
        assertTrue(checkout.isFinishing());
        log("result", opened(checkout));
        // The point records list comes back newest first, so entry 0 is this purchase.
        Map<?, ?> spent = (Map<?, ?>) ((List<?>) ((Map<?, ?>) Screen.call(false, "v4/ipoint/records", new HttpParams())).get("list")).get(0);
        assertEquals(500.0, ((Number) spent.get("ipoint")).doubleValue(), 0);   // 5 USD taken from the granted iPoints

        assertTrue(myOrders(main).contains("Hong Kong number"));
    }

    @Test
    public void iGoPageVoucherIsCollectedAndItsPhotoOpensInTheViewer() throws Exception {
        signIn("store.voucher@example.com", false, 0);
        Activity detail = igoDetail(storeTab());
        List<String> page = shown(detail);
        log("igo detail", page);
        assertTrue(page.toString(), page.contains("Travel adapter"));     // the page's recommendations
        // The freight label must read as free, because the delivery is domestic.
        assertEquals(detail.getString(R.string.store2_free), ((TextView) detail.findViewById(R.id.detail_post_code_price)).getText().toString());   // the seed's freight: Hong Kong is domestic
        FragmentActivity host = (FragmentActivity) detail;
        Fragment vouchers = fragment(host.getSupportFragmentManager(), com.zenrelor.store.view.storenew.voucher.VoucherFragment.class);
        assertNotNull(vouchers);
        androidx.recyclerview.widget.RecyclerView cards = vouchers.requireView().findViewById(R.id.rcv_data);
        shown(detail);
        // The voucher cards come from the fragment's list adapter, so the data is checked and not
        // only what the screen draws.
        List<?> cardData = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData();
        assertEquals(1, cardData.size());
        assertEquals("15% off devices", ((com.zenrelor.store.bean.StoreVoucherBean) cardData.get(0)).getName());
        cards.getChildAt(0).performClick();                                 // opens the vouchers sheet
        Screen.settle(800);
        DialogFragment sheet = (DialogFragment) fragment(host.getSupportFragmentManager(), com.zenrelor.store.view.storenew.dialog.VoucherDialogFragment.class);
        assertNotNull(sheet);
        androidx.recyclerview.widget.RecyclerView toCollect = sheet.getDialog().findViewById(R.id.rcv_enable);
        View sheetTop = sheet.getDialog().getWindow().getDecorView();
        // The sheet's own window is laid out at a fixed 1080 × 2000 size, so its list creates the
        // rows that the tap below needs.
        sheetTop.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheetTop.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        log("voucher sheet", Screen.texts(sheet.getDialog().getWindow().getDecorView()));
        toCollect.getChildAt(0).performClick();                             // collect it
        Screen.settle(1500);
        HttpParams shelf = new HttpParams();
        // The shelf id is taken from the detail page's own intent, with −1 when it is missing, to
        // ask the backend for that shelf's coupons.
        shelf.put("shelves_id", String.valueOf(detail.getIntent().getIntExtra("shelveId", -1)));
        Map<?, ?> voucher = (Map<?, ?>) ((List<?>) Screen.call(false, "v4/store/coupons", shelf)).get(0);
        log("voucher", voucher);
        assertEquals("15% off devices", voucher.get("name"));
        assertEquals(0.0, ((Number) voucher.get("receive_status")).doubleValue(), 0);   // collected
        sheet.dismiss();
        Screen.settle(300);

        View banner = detail.findViewById(R.id.banner_layout);
        // The banner's pager is found by a recursive search inside the banner layout.
        androidx.viewpager.widget.ViewPager pager = findPager(banner);
        assertNotNull(pager);
        View photo = null;
        // Takes the first pager child that has a click listener. Children without one are not
        // product photos that open the viewer.
        for (int i = 0; i < pager.getChildCount() && photo == null; i++) if (pager.getChildAt(i).hasOnClickListeners()) photo = pager.getChildAt(i);
        assertNotNull(photo);
        photo.performClick();                                               // a tap on the product photo
        Activity viewer = opened(detail);
        log("viewer", viewer);
        assertTrue(String.valueOf(viewer), viewer instanceof com.zenrelor.store.view.storenew.detail.images.StoreIgoPhotoViewerActivity);
        assertTrue(!viewer.isFinishing());                                  // it got the photos
    }

    @Test
    public void aDoubleTapOnTheVoucherCardOpensOneSheet() throws Exception {
        signIn("store.voucher.twice@example.com", false, 0);
        FragmentActivity detail = (FragmentActivity) igoDetail(storeTab());
        Fragment vouchers = fragment(detail.getSupportFragmentManager(), com.zenrelor.store.view.storenew.voucher.VoucherFragment.class);
        View card = ((androidx.recyclerview.widget.RecyclerView) vouchers.requireView().findViewById(R.id.rcv_data)).getChildAt(0);
        shown(detail);
        // The first tap goes through Screen.visible, which requires the card to be shown. The
        // second tap follows at once, before the looper has run the first one's work.
        Screen.visible(card).performClick();
        card.performClick();                                                // the second tap, before the sheet is up
        Screen.settle(800);
        // Counts every voucher-sheet fragment in the manager. Exactly one means the second tap was
        // ignored.
        assertEquals(1, vouchers.getParentFragmentManager().getFragments().stream()
                .filter(com.zenrelor.store.view.storenew.dialog.VoucherDialogFragment.class::isInstance).count());
    }

    @Test
    public void iGoGoodsShippedToANewAddressArePaidWithIPoints() throws Exception {
        // 20000 points. The USD 89 device costs 8900 points, which leaves 11100, with no freight
        // charge.
        signIn("store.igo@example.com", false, 20000);
        MainActivity main = storeTab();
        Activity checkout = igoCheckout(igoDetail(main));
        log("igo checkout", shown(checkout));
        Activity form = addressForm(checkout);
        // Saving an empty form must keep it open.
        save(form);                                                        // nothing filled in
        assertTrue(!form.isFinishing());
        assertTrue(shown(form).contains("Hong Kong"));                     // the country, from where the phone is
        fillAddress(form);
        // A filled form closes once it is saved, and the checkout then carries the new address.
        assertTrue(form.isFinishing());
        log("igo address", shown(checkout));

        Screen.settle(1200);                                               // past the pay button's double-tap guard
        checkout.findViewById(R.id.purchase_igo_pay).performClick();      // iPoint, the last method used
        Screen.settle(2500);
        Activity result = opened(checkout);
        log("igo result", result == null ? ShadowToast.getTextOfLatestToast() : shown(result));
        assertTrue(String.valueOf(result), result instanceof StoreDisplayActivity);   // the iGO result page
        // 20000 − 8900 = 11100. The freight added nothing.
        assertEquals(11100.0, ipoints(), 0);                              // USD 89, shipped free
        assertTrue(myOrders(main).contains("MOGO S2 pocket Wi-Fi"));
    }

    @Test
    public void aSavedAddressIsEditedFromTheCheckoutsAddressList() throws Exception {
        signIn("store.address@example.com", false, 0);
        Activity checkout = igoCheckout(igoDetail(storeTab()));
        // The address is saved first, because the list's edit button works on an existing address.
        fillAddress(addressForm(checkout));
        log("address checkout", shown(checkout));
        checkout.findViewById(R.id.purchase_address_change).performClick();   // the order's address: on to the list
        Activity addresses = opened(checkout);
        Screen.settle(2000);
        log("list", shown(addresses));
        addresses.findViewById(R.id._address_exist_edit).performClick();
        Screen.settle(1500);
        log("edit", shown(addresses));
        type(addresses, R.id._address_street_input, "2 Nathan Road");
        save(addresses);
        List<String> list = shown(addresses);
        log("edited", list);
        // The edited street replaces the old one and is not added next to it. The phone number is
        // shown with its area code.
        assertTrue(list.toString(), list.contains("2 Nathan Road") && !list.contains("1 Nathan Road") && list.toString().contains("+852 9012"));
        assertTrue(shown(checkout).contains("2 Nathan Road"));           // the order now ships there
    }

    @Test
    public void theCountryRowsArrowOpensTheCountryList() throws Exception {
        signIn("store.address.arrow@example.com", false, 0);
        FragmentActivity form = (FragmentActivity) addressForm(igoCheckout(igoDetail(storeTab())));
        View arrow = null;
        // The country row's touchable image is its arrow. The loop keeps the last image found.
        for (View v : form.findViewById(R.id._address_country_input).getTouchables()) if (v instanceof android.widget.ImageView) arrow = v;
        tapShown(arrow);
        Screen.settle(1500);
        assertNotNull(fragment(form.getSupportFragmentManager(), com.zenrelor.store.view.address.dialog.StoreSelectCountryDialog.class));
    }

    @Test
    public void anAreaCodeLetterScrollsToItsCountries() throws Exception {
        signIn("store.address.code@example.com", false, 0);
        FragmentActivity form = (FragmentActivity) addressForm(igoCheckout(igoDetail(storeTab())));
        // Taps the phone field's area-code text, which starts with a plus and a space.
        assertTrue(Screen.tapStartingWith(form.findViewById(R.id._address_phone_input), "+ "));   // the phone's area code
        Screen.settle(1500);
        View codes = sheet(form, com.zenrelor.store.view.address.dialog.StoreSelectAreaCodeDialog.class);
        View bar = Screen.visible(codes.findViewById(R.id._code_country_index_bar));
        // The index bar holds 27 letters, A to Z and then #. Slot C is the third, from 2 to 3 slot
        // heights, so y = height / 27 × 2.5 lands in its middle.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 27 * 2.5f, 0));   // "C" of A-Z and #
        Screen.settle(300);
        ViewGroup list = codes.findViewById(R.id._code_country_list);
        // After the jump, the list's first visible row holds the C countries.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list.getChildAt(0)).contains("China"));
    }

    @Test
    public void linksOpenTheSingleCategoryPages() throws Exception {
        signIn("store.single@example.com", false, 0);
        MainActivity main = startMain();
        // The goods link shows only goods, and none of the data plans.
        List<String> goods = link(main, "appscheme://action.app.example/igo_store");
        assertTrue(goods.toString(), goods.contains("MOGO S2 pocket Wi-Fi") && !goods.contains("Japan 4G data"));
        List<String> texts = link(main, "appscheme://action.app.example/mogos_store");
        assertTrue(texts.toString(), texts.contains("Asia 7 places") && !texts.contains("MOGO S2 pocket Wi-Fi"));
        // The single voice-number page is opened by its route, as the voice prices page opens it.
        Activity numbers = route(main, ARouter.getInstance().build("/store/display_new/ivoice_single"), com.zenrelor.store.view.storenew.main.ivoice.StoreIvoiceSingleActivity.class);
        assertTrue(shown(numbers).toString(), shown(numbers).contains("Hong Kong number"));   // as the iVoice prices page opens it
    }

    @Test
    public void olderIVoicePlanPageChoosesANumberAndBuysIt() throws Exception {
        // 600 points, too few for the 5000-point plan until more are granted below.
        signIn("store.ivoice.older@example.com", false, 600);
        MainActivity main = startMain();
        Activity list = route(main, ARouter.getInstance().build("/store/display").withString("target", "/store/ivoice/list"), StoreDisplayActivity.class);   // the older store's iVoice tab
        // The tap result is not checked, because the guide shows only on a first run.
        Screen.tap(list.getWindow().getDecorView(), "Got it");           // its first-run guide, where it shows
        assertTrue(shown(list).toString(), Screen.tapStartingWith(list.getWindow().getDecorView(), "Hong Kong number"));
        Activity plan = opened(list);                                    // the older plan page (/store/ivoice/detail)
        Screen.settle(2500);
        log("older ivoice plan", shown(plan));
        View durations = plan.findViewById(R.id._rv_duration);
        tapShown(Screen.find(durations, "12 month(s)"));                 // the 12-month plan, 5000 iPoints
        Screen.settle(300);
        View year = Screen.find(durations, "12 month(s)"), month = Screen.find(durations, "1 month(s)");
        Screen.visible(((View) year.getParent()).findViewById(R.id.iv_select));   // the picked row's check, and its own look
        // Reads the fill colour of the background drawable that is current for the row's state.
        // The picked row and an unpicked row must differ.
        java.util.function.ToIntFunction<View> fill = v -> ((android.graphics.drawable.GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(!((View) month.getParent()).findViewById(R.id.iv_select).isShown() && fill.applyAsInt(year) != fill.applyAsInt(month));
        tapShown(plan.findViewById(R.id._ll_select_number));             // its number choice
        Activity pick = Screen.next(plan);
        Screen.settle(2500);
        assertTrue(shown(pick).toString(), Screen.tapStartingWith(pick.getWindow().getDecorView(), "+852"));
        TextView confirm = Screen.visible(pick.findViewById(R.id.tv_toolbar_fun));
        assertEquals(pick.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        // Robolectric does not hand a finished screen's result back by itself, so the picker's
        // result code and intent are fed to the plan page by hand.
        shadowOf(plan).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Screen.settle(300);
        // The number shown on the plan page is kept for the backend check below.
        String number = ((TextView) Screen.visible(plan.findViewById(R.id._tv_select_number))).getText().toString();
        assertTrue(number, number.startsWith("+852"));
        tapShown(plan.findViewById(R.id._tv_submit));                      // Buy now: the purchase sheet
        Screen.settle(1500);
        View sheetView = sheet((FragmentActivity) plan, StorePurchaseBottomSheetDialogFragment.class);
        assertTrue(Screen.texts(sheetView).toString(), Screen.texts(sheetView).containsAll(List.of("Hong Kong number", "5000 iPoint")));
        tapShown(sheetView.findViewById(R.id._tv_submit));                 // 600 iPoints are too few
        Screen.settle(2000);
        assertEquals("Not enough iPoints", ShadowToast.getTextOfLatestToast());
        assertEquals(600.0, ipoints(), 0);
        assertTrue(Backend.grantIPoints("store.ivoice.older@example.com", 5000, "gift"));
        tapShown(sheetView.findViewById(R.id._tv_submit));
        Screen.settle(2000);
        Activity done = opened(plan);
        assertTrue(String.valueOf(done) + " / " + ShadowToast.getTextOfLatestToast(), done instanceof StorePurchaseSuccessActivity);
        // 600 + 5000 granted = 5600, and the 5000-point plan leaves 600.
        assertEquals(600.0, ipoints(), 0);                                  // 5600 less the plan's 5000
        Object mine = Screen.call(true, "v3/ivoice/numbers", new HttpParams());
        // Spaces are removed on both sides, so a number shown in groups still matches the phone
        // field in the backend's reply.
        assertTrue(String.valueOf(mine), String.valueOf(mine).replace(" ", "").contains("phone=" + number.replace(" ", "")));
        // The newest order is this purchase, because the order list is newest first. Its order
        // number opens the voice order's detail page.
        Activity order = route(main, ARouter.getInstance().build("/profile/order/detail-ivoice")
                .withString("order_sn", String.valueOf(((Map<?, ?>) orders().get(0)).get("order_sn"))), com.zenrelor.profile.ui.order.ivoice.IVoiceNumberOrderDetailActivity.class);
        assertTrue(shown(order).contains(order.getString(R.string.device_order_active_using)));   // the number is in use
        tapShown(order.findViewById(R.id._stv_package_name));              // the plan's name leads to its page again
        Activity again = opened(order);
        Screen.settle(2500);
        assertTrue(String.valueOf(again), again instanceof com.zenrelor.store.view.ivoice.detail.IVoiceGoodsDetailActivity && shown(again).contains("Hong Kong number"));
    }

    @Test
    public void eSimPlanFromTheStoreTabIsPaidWithIPoints() throws Exception {
        // 5000 points. The 30-day eSIM plan at USD 17 costs 1700 points, leaving 3300.
        signIn("store.esim@example.com", false, 5000);
        MainActivity main = storeTab();
        // Without the eSIM telephony feature and an enabled eUICC manager, the phone would not
        // count as eSIM-capable.
        shadowOf(main.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_EUICC, true);
        ((org.robolectric.shadows.ShadowEuiccManager) org.robolectric.shadow.api.Shadow.extract(
                main.getSystemService(android.telephony.euicc.EuiccManager.class))).setIsEnabled(true);   // a phone with eSIM
        assertTrue(Screen.tap(main.getWindow().getDecorView(), main.getString(R.string.store2_esim)));
        Screen.settle(2500);
        assertTrue(shown(main).toString(), Screen.tapStartingWith(main.getWindow().getDecorView(), "Europe eSIM"));
        Activity detail = opened(main);
        Screen.settle(2500);
        log("esim detail", shown(detail));
        detail.findViewById(R.id.store_esim_pkg_detail_pay_go).performClick();
        Activity checkout = opened(detail);
        Screen.settle(2500);
        log("esim checkout", shown(checkout));
        // The points method is picked first. The settle gets the pay button past its double-tap
        // guard.
        checkout.findViewById(R.id.store_esim_purchase_pay_iPoint_layout).performClick();
        Screen.settle(1200);
        checkout.findViewById(R.id.store_esim_purchase_pay_go).performClick();
        Screen.settle(2500);
        Activity done = opened(checkout);
        log("esim done", done == null ? ShadowToast.getTextOfLatestToast() : shown(done));
        assertEquals(3300.0, ipoints(), 0);                                 // the 30-day plan, USD 17
        // Exactly one order exists. Looking up the price on the way did not place a second one.
        assertEquals(1, orders().size());                                  // the price preview placed no order
        assertTrue(myOrders(main).contains("Europe eSIM"));
    }

    @Test
    public void searchFindsPlansAndKeepsTheWord() throws Exception {
        signIn("store.search@example.com", false, 0);
        Activity search = openSearch(storeTab());
        CommonSearchEditText input = search.findViewById(R.id.searchInput);
        // No plan matches this word, so the empty-result view appears.
        Screen.keys(input.getEditText(), "Mars");                                  // nothing matches
        Screen.settle(800);
        // The keyboard's search action starts the search. Typing alone does not.
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle(2500);
        shown(search);
        android.graphics.Rect none = new android.graphics.Rect(), popular = new android.graphics.Rect();
        Screen.visible(search.findViewById(R.id.searchEmptyResult)).getGlobalVisibleRect(none);
        Screen.visible(search.findViewById(R.id.searchPopularFlow)).getGlobalVisibleRect(popular);
        // The empty-result notice must sit fully above the popular searches. Its bottom edge may
        // not pass their top edge.
        assertTrue(none + " over the popular searches " + popular, none.bottom <= popular.top);
        // Four backspaces erase the earlier word before the new one is typed.
        Screen.keys(input.getEditText(), "\b\b\b\bJapan");
        Screen.settle(800);
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle(2500);
        List<String> texts = shown(search);
        log("search", texts);
        assertTrue(texts.toString(), texts.contains("Japan 4G data"));
        // A plan whose name does not contain the word must not be in the results.
        assertTrue(!texts.contains("USA unlimited"));
        // Five backspaces clear the word. The empty field then shows the history, which must now
        // hold the searched word.
        Screen.keys(input.getEditText(), "\b\b\b\b\b");
        Screen.settle(800);
        List<String> history = Screen.texts(search.findViewById(R.id.searchHistoryFlow));
        assertTrue(history.toString(), history.contains("Japan") && search.findViewById(R.id.searchHistoryFlow).isShown());
    }

    // ------------------------------------------------------------------ older catalogue

    @Test
    public void olderCatalogueListsTheSimPlans() throws Exception {
        signIn("store.legacy@example.com", false, 0);
        MainActivity main = startMain();
        // The catalogue route with no target opens the older store's default list.
        Activity display = route(main, ARouter.getInstance().build("/store/display"), StoreDisplayActivity.class);
        List<String> texts = shown(display);
        androidx.recyclerview.widget.RecyclerView list = display.findViewById(R.id._rv_package);
        // Scrolls to each adapter position and collects the shown texts. Rows off screen are not
        // in the view tree until the list creates them.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {             // scrolled through, row by row
            list.scrollToPosition(i);
            texts.addAll(shown(display));
        }
        assertTrue(texts.toString(), texts.contains("Japan 4G data") && texts.contains("USA unlimited"));
        // Device plans do not belong in this SIM list.
        assertTrue(texts.toString(), !texts.contains("S1 Japan plan"));
    }


    // ------------------------------------------------------------------ legacy purchase sheet, device-side sheets

    @Test
    public void s2PlanPickedOnItsPageIsOrderedThroughThePurchaseSheet() throws Exception {
        // 4000 points. The 30-day offer costs 3500, leaving 500.
        signIn("store.sheet@example.com", false, 4000);
        MainActivity main = startMain();
        Activity detail = route(main, ARouter.getInstance().build("/store/mogos2/detail").withInt("groupId", 301), Mogos2DetailActivity.class);   // as the S2 store list opens it
        log("S2 plan detail", shown(detail));
        androidx.recyclerview.widget.RecyclerView offers = detail.findViewById(R.id._rv_discount_package);
        // Taps the first discount offer's name, so the order is for 30 days and not the default
        // daily plan.
        offers.getChildAt(0).findViewById(R.id.tv_package_name).performClick();   // the 30-day offer instead of the daily plan
        Screen.settle(600);
        detail.findViewById(R.id._tv_submit).performClick();
        Screen.settle(1500);
        View sheetView = sheet((FragmentActivity) detail, StorePurchaseBottomSheetDialogFragment.class);
        List<String> order = Screen.texts(sheetView);
        log("S2 plan sheet", order);
        // The sheet shows the plan, its 3500-point price and the 4000-point balance before
        // payment.
        assertTrue(order.toString(), order.contains("S2 Asia plan") && order.contains("3500 iPoint") && order.contains("4000 iPoint"));
        sheetView.findViewById(R.id._tv_submit).performClick();
        Screen.settle(2000);
        Activity done = opened(detail);
        log("done", done == null ? null : shown(done));
        assertTrue(String.valueOf(done), done instanceof StorePurchaseSuccessActivity);
        // The newest order is the one just placed. Its days, amount and status confirm that the
        // offer, not the daily plan, was ordered.
        Map<?, ?> placed = (Map<?, ?>) orders().get(0);
        log("S2 plan order", placed);
        assertEquals("S2 Asia plan", placed.get("goods_name"));
        assertEquals(30.0, ((Number) placed.get("days")).doubleValue(), 0);
        assertEquals(35.0, ((Number) placed.get("actual_amount")).doubleValue(), 0);
        assertEquals(1.0, ((Number) placed.get("pay_status")).doubleValue(), 0);           // paid from the iPoints
        // 4000 − 3500 = 500.
        assertEquals(500.0, ((Number) ((Map<?, ?>) Screen.call(false, "v3/users/info", new HttpParams())).get("ipoints")).doubleValue(), 0);
    }

    @Test
    public void boostPackFromTheSimCardPageReachesItsPurchase() throws Exception {
        String email = "store.boost@example.com";
        // 800 points. The 500-point boost leaves 300.
        signIn(email, false, 800);
        bindSim(SIM);
        // Puts a plan into effect on the card before its page opens. A boost pack needs a plan in
        // use.
        planInUse(email, "v4/store/mogos/purchase", "1012");             // Japan 4G data, in use on the card
        MainActivity main = startMain();
        // Location permission is granted before the card page opens, so the page can use it.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity card = route(main, ARouter.getInstance().build("/device/mogo/detail").withString("iccid", SIM), MogosDetailActivity.class);
        log("card", shown(card));
        card.findViewById(R.id._cv_buy_speed_pkg).performClick();
        Screen.settle(1500);
        FragmentActivity host = (FragmentActivity) card;
        // The sheet lists both boosts. The 3 GB one is picked in place of the first.
        pickAndSubmit(sheet(host, MogosBoostPackDialogFragment.class), "1 GB high-speed boost", "3 GB high-speed boost");
        Screen.settle(1500);
        View sheetView = sheet(host, StorePurchaseBottomSheetDialogFragment.class);
        log("boost sheet", Screen.texts(sheetView));
        assertTrue(Screen.texts(sheetView).toString(), Screen.texts(sheetView).containsAll(List.of("3 GB high-speed boost", "500 iPoint")));
        sheetView.findViewById(R.id._tv_submit).performClick();
        Screen.settle(2000);
        // Once the sheet is submitted, an order exists but is still unpaid, with status 0, until a
        // payment method is chosen on the same sheet.
        Map<?, ?> boostOrder = (Map<?, ?>) orders().get(0);
        log("boost order", boostOrder);
        assertEquals("3 GB high-speed boost", boostOrder.get("goods_name"));   // ordered for the card's plan in use
        assertEquals(0.0, ((Number) boostOrder.get("pay_status")).doubleValue(), 0);
        assertTrue(Screen.texts(sheetView).toString(), Screen.texts(sheetView).containsAll(List.of("IPOINT", "VISA/MASTER", "PAYPAL")));

        assertTrue(Screen.tap(sheetView, "VISA/MASTER"));                 // the card page, whose SDK stand-in never pays
        Activity cardPay = opened(host);
        assertTrue(String.valueOf(cardPay), cardPay instanceof CreditCardPayActivity);
        // The card payment screen gets the same order number that the sheet placed.
        assertEquals(boostOrder.get("order_sn"), cardPay.getIntent().getStringExtra("orderSn"));
        // Opening the card screen alone does not pay the order on the backend.
        assertEquals(0.0, ((Number) payInfo((String) boostOrder.get("order_sn")).get("pay_status")).doubleValue(), 0);
        assertNull(opened(host));                                         // unpaid: no success page

        assertTrue(Screen.tap(sheetView, "IPOINT"));
        Screen.settle(2000);
        Activity done = opened(host);
        assertTrue(String.valueOf(done) + " / " + ShadowToast.getTextOfLatestToast(), done instanceof StorePurchaseSuccessActivity);
        Map<?, ?> paid = payInfo((String) boostOrder.get("order_sn"));
        assertEquals(1.0, ((Number) paid.get("pay_status")).doubleValue(), 0);
        // 800 − 500 = 300 points left.
        assertEquals(300.0, ((Number) paid.get("user_ipoint")).doubleValue(), 0);
    }

    @Test
    public void s2AddOnSheetFromThePanelPaysAPackWithIPoints() throws Exception {
        String email = "store.addon@example.com";
        signIn(email, false, 0);
        MainActivity main = startMain();
        // The phone is made to look connected over Wi-Fi with internet. The device binding flow
        // checks this before it talks to the device server.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();   // the phone on Wi-Fi
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The device server is started only here, for this binding, and stopped after the class.
        server.DeviceApi.start();
        ARouter.getInstance().build("/device/bind").navigation(main);
        Activity bind = waitNext(main, com.zenrelor.device.ui.bind.BindScanNewActivity.class);
        View noCode = bind.findViewById(R.id.tv_no_found_barcode);
        // Switches to typing the code by hand when the scan page offers that.
        if (noCode.getVisibility() == View.VISIBLE) noCode.performClick();
        ((android.widget.EditText) bind.findViewById(R.id.et_bind_edit)).setText("860000000000002");
        bind.findViewById(R.id.btn_bind).performClick();
        Screen.settle(1200);
        // Put in effect after the bind, so the control panel finds a plan in use.
        planInUse(email, "v4/store/mogos2/purchase", "3021");            // S2 Global plan, in use on the S2
        Activity success = waitNext(bind, com.zenrelor.device.ui.bind.MogoS2BindSuccessActivity.class);
        success.findViewById(R.id.tv_toolbar_fun).performClick();      // on to the S2 control panel
        Activity panel = waitNext(success, com.zenrelor.device.ui.detail.mogos2.activity.MogoS2DetailActivity.class);
        log("panel", panel);
        skipGuides(panel);
        // Waits until the panel has loaded the plan's name before the plan card is tapped.
        Screen.until(() -> ((TextView) panel.findViewById(R.id._tv_pkg_name)).getText().toString().startsWith("S2 Global plan"));
        panel.findViewById(R.id._cv_pkg).performClick();               // the plan in use
        Screen.settle(1500);
        skipGuides(panel);
        FragmentActivity host = (FragmentActivity) panel;
        // The plan-in-use screen is the fragment placed in the panel's scene root.
        Fragment using = host.getSupportFragmentManager().findFragmentById(R.id.scene_root);
        log("using", Screen.texts(using.requireView()));
        using.requireView().findViewById(R.id._tv_buy_add_speed).performClick();
        Screen.settle(1500);
        View addOnView = sheet(host, Mogos2AddOnPackDialogFragment.class);
        List<String> packs = Screen.texts(addOnView);
        log("add-on", packs);
        assertTrue(packs.toString(), packs.contains("1 GB high-speed boost") && packs.contains("3 GB high-speed boost"));
        // Nothing is tapped in the list. The sheet preselects its first pack when it opens, which
        // is checked on the order below.
        addOnView.findViewById(R.id._tv_submit).performClick();         // the first pack, picked as the sheet opens
        Screen.settle(2000);
        Activity topUp = opened(panel);                                   // no iPoints yet: the top-up opens
        // With no points, submitting opens the store display on the top-up target and not a
        // payment.
        assertEquals("/topup/frg", topUp == null ? null : topUp.getIntent().getStringExtra("target"));
        assertTrue(Backend.grantIPoints(email, 800, "gift"));
        // The settle after the grant gets the submit button past its double-tap guard.
        Screen.settle(1200);
        addOnView.findViewById(R.id._tv_submit).performClick();         // the sheet stayed open
        Screen.settle(2000);
        Activity done = opened(panel);
        log("add-on done", done);
        assertTrue(String.valueOf(done) + " / " + ShadowToast.getTextOfLatestToast(), done instanceof StorePurchaseSuccessActivity);
        Map<?, ?> order = (Map<?, ?>) orders().get(0);
        log("add-on order", order);
        assertEquals("1 GB high-speed boost", order.get("goods_name"));
        assertEquals(1.0, ((Number) order.get("pay_status")).doubleValue(), 0);
        // Only a drop in the balance is checked, not the exact price of the pack.
        assertTrue(ipoints() < 800);
    }

    @Test
    public void cardExpiringWithinThirtyDaysOffersItsRenewalOnAutoBuy() throws Exception {
        String email = "store.renewal@example.com";
        signIn(email, false, 0);
        bindSim(RENEWED_SIM);                                           // a card of its own: the backend lives through the class
        // The card's expiry is set to ten days from now, in seconds, well inside the thirty days
        // that trigger the renewal offer.
        assertTrue(Backend.setCardExpiry(email, RENEWED_SIM, System.currentTimeMillis() / 1000 + 10 * 86400L));
        MainActivity main = startMain();
        ARouter.getInstance().build("/device/auto_buy/detail").withString("iccid", RENEWED_SIM).navigation(main);
        Activity status = waitNext(main, com.zenrelor.device.ui.autobuy.AutobuySettingActivity.class);
        Screen.settle(1500);
        Activity guide = waitNext(status, com.zenrelor.device.ui.autobuy.guide.AutoBuyGuideOpenGuideActivity.class);   // auto-buy off: its guide
        log("guide", guide);
        Screen.settle(1000);
        guide.findViewById(R.id._tv_subscribe).performClick();
        // Subscribing from the guide opens the settings activity again, this time with its plans.
        Activity plans = waitNext(guide, com.zenrelor.device.ui.autobuy.AutobuySettingActivity.class);
        Screen.settle(1500);
        plans.findViewById(R.id._tv_subscribe).performClick();
        Screen.settle(300);
        // Subscribing with a card close to expiry shows a tip that offers to renew first.
        android.app.Dialog tip = Screen.dialog();
        assertNotNull("no renewal tip", tip);
        log("tip", Screen.texts(tip.getWindow().getDecorView()));
        assertTrue(Screen.tap(tip.getWindow().getDecorView(), plans.getString(R.string.device_mogo_card_renewal_now)));
        Screen.settle(1500);
        FragmentActivity host = (FragmentActivity) plans;
        // Both renewal lengths are listed, and the one-year plan is picked.
        pickAndSubmit(sheet(host, MogosRenewalDialogFragment.class), "2-year renewal", "1-year renewal");
        Screen.settle(1500);
        View sheetView = sheet(host, StorePurchaseBottomSheetDialogFragment.class);
        List<String> order = Screen.texts(sheetView);
        log("renewal sheet", order);
        assertTrue(order.toString(), order.contains("1-year renewal"));
        sheetView.findViewById(R.id._tv_submit).performClick();         // no iPoints yet: refused, nothing charged
        Screen.settle(1500);
        assertEquals("Not enough iPoints", ShadowToast.getTextOfLatestToast());
        assertNull(opened(host));
        assertTrue(Backend.grantIPoints(email, 800, "gift"));
        // The sheet stays open after the refusal. After the grant, the same submit pays.
        sheetView.findViewById(R.id._tv_submit).performClick();
        Screen.settle(2000);
        Activity done = opened(host);
        assertTrue(String.valueOf(done) + " / " + ShadowToast.getTextOfLatestToast(), done instanceof StorePurchaseSuccessActivity);
        // 800 − 500 = 300.
        assertEquals(300.0, ipoints(), 0);                                 // the 500 iPoints of the renewal paid
    }

    @Test
    public void renewalSheetOrdersTheFirstPlanWhenNoneIsTapped() throws Exception {
        signIn("store.renewal.first@example.com", false, 0);
        MainActivity main = startMain();
        ((com.zenrelor.common.router.service.MogosRenewalProvider) ARouter.getInstance().build("/store/mogos/renewal").navigation())
                .showRenewalDialog(main.getSupportFragmentManager(), RENEWED_SIM, (int) (System.currentTimeMillis() / 1000 + 10 * 86400L), 0);
        Screen.settle(1500);
        View renewal = sheet(main, MogosRenewalDialogFragment.class);
        List<String> goods = Screen.texts(renewal);
        assertTrue(goods.toString(), goods.contains("1-year renewal") && goods.contains("2-year renewal"));
        // Nothing is picked. The order must be for the first plan, the one-year renewal, and must
        // not mention the other.
        renewal.findViewById(R.id._tv_submit).performClick();             // no plan tapped: the preselected one
        Screen.settle(1500);
        List<String> order = Screen.texts(sheet(main, StorePurchaseBottomSheetDialogFragment.class));
        assertTrue(order.toString(), order.contains("1-year renewal") && !order.contains("2-year renewal"));
    }

    // ------------------------------------------------------------------ VIP purchase, the store service for the Flutter pages

    @Test
    public void vipPagePaysItsMembershipWithIPoints() throws Exception {
        String email = "store.vip@example.com";
        // 5000 points. The USD 10 membership costs 1000, leaving 4000.
        signIn(email, false, 5000);
        MainActivity main = startMain();
        main.findViewById(R.id._lly_main_elite).performClick();
        Screen.settle(1500);
        // The elite tab opens the membership's Flutter page. Here it shows only its page name.
        assertTrue(shown(main).toString(), shown(main).contains("Flutter page: member_page"));
        // The order is placed on the backend directly, as the Flutter page would place it. Its
        // number and amount are then passed to the native payment call.
        String orderSn = StoreApi.memberOrder(email, 10, 30);          // the order the VIP page places for its plan
        Map<String, Object> answers = new HashMap<>();
        Map<String, Object> args = new HashMap<>();
        args.put("order_sn", orderSn);
        args.put("amount", 10);
        // The methods the page offers, each a small map with a logo path and a code, built by the
        // method helper.
        args.put("payment_method", List.of(method("IPOINT"), method("PAYPAL")));
        args.put("verify_url", "");
        // Calls the native member_pay method as the Flutter page would. The method's reply is
        // stored under the key "pay".
        Screen.dart("member_pay", args, Screen.answer(answers, "pay"));
        Screen.settle(1500);
        View methodsView = sheet(main, StoreNewPayMethodDialogFragment.class);
        log("methods", Screen.texts(methodsView));
        // Paying with points from the method sheet answers the Flutter call with true once the
        // payment has gone through.
        methodsView.findViewById(R.id._cv_pay_with_ipoint).performClick();
        Screen.settle(2000);
        log("toast", ShadowToast.getTextOfLatestToast());
        assertEquals(true, answers.get("pay"));
        Map<?, ?> user = (Map<?, ?>) Screen.call(false, "v3/users/info", new HttpParams());
        // Member status is 1, and 1000 points were taken for the USD 10 plan.
        assertEquals(1.0, ((Number) ((Map<?, ?>) user.get("member_info")).get("member_status")).doubleValue(), 0);
        assertEquals(4000.0, ((Number) user.get("ipoints")).doubleValue(), 0);
    }

    @Test
    public void storeServiceEditsTheESimNoteAndRefusesAnActivationWithoutOrder() throws Exception {
        signIn("store.service@example.com", false, 0);
        MainActivity main = startMain();
        Map<String, Object> answers = new HashMap<>();
        Map<String, Object> args = new HashMap<>();
        args.put("last_note", "Old note");
        // Asks the native side for the eSIM note editor, starting from the previous note. The
        // edited note comes back under the key "note".
        Screen.dart("modify_esim_note", args, Screen.answer(answers, "note"));
        Screen.settle(800);
        DialogFragment sheet = (DialogFragment) fragment(main.getSupportFragmentManager(), StoreESimMaskDialog.class);
        assertNotNull(sheet);
        // The note editor opens as a dialog fragment. Its field starts with the previous note.
        android.widget.EditText input = sheet.getDialog().findViewById(R.id.store_esim_mask_input);
        assertEquals("Old note", input.getText().toString());
        input.setText("Trip #1");                                        // "#" is not allowed in a note
        assertEquals("", input.getText().toString());
        input.setText("Tokyo trip");
        sheet.getDialog().findViewById(R.id.store_esim_mask_confirm).performClick();
        Screen.settle(800);
        // Confirming returns the new note to the caller.
        assertEquals("Tokyo trip", answers.get("note"));

        args = new HashMap<>();
        args.put("event", "1");
        Screen.dart("activate_esim_package", args, Screen.answer(answers, "activate"));      // no order to activate
        Screen.settle(500);
        // With no eSIM order, the activation call is answered with false instead of being left
        // unanswered.
        assertEquals(false, answers.get("activate"));
    }

    // ------------------------------------------------------------------ UnionPay web cashier

    @Test
    public void unionPayCashierPageHearsTheNotPaidOutcome() throws Exception {
        MainActivity main = startMain();
        // The web cashier page opens inside the app's web activity, which registers the cashier's
        // JavaScript interface on its web view.
        UrlRouter.INSTANCE.openUrl("https://docs.example/mogo/pay/cashier.html", main, 0, false, false);
        Activity web = Screen.next(main);
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        WebView view = Screen.webView(web.getWindow().getDecorView());
        Object cashier = shadowOf(view).getJavascriptInterface("LKLUnionCashier");
        assertNotNull(cashier);
        // Reached by reflection, because the interface object's class is not visible to the test.
        // The lookup depends on a public startPay method that takes a String.
        java.lang.reflect.Method startPay = cashier.getClass().getMethod("startPay", String.class);

        startPay.invoke(cashier, "{\"tn\":\"T100\",\"serverMode\":\"01\"}");   // the page's call with its trade number
        // The bridge starts the payment activity for a result and passes it the page's trade
        // number.
        org.robolectric.shadows.ShadowActivity.IntentForResult sdk = shadowOf(web).getNextStartedActivityForResult();
        assertNotNull(sdk);
        assertEquals(PayActivity.class.getName(), sdk.intent.getComponent().getClassName());
        assertEquals("T100", sdk.intent.getStringExtra("tn"));
        // The payment activity is built with the bridge's intent, so its result code and data can
        // be read and handed back to the web activity.
        Activity pay = Robolectric.buildActivity(PayActivity.class, sdk.intent).setup().get();
        shadowOf(web).receiveResult(sdk.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Screen.settle(300);
        // The outcome goes back to the page as a JavaScript call. A payment screen that closes
        // without paying is reported as cancel.
        assertEquals("javascript:onUnionPayResult({\"status\":\"cancel\"})", shadowOf(view).getLastEvaluatedJavascript());

        startPay.invoke(cashier, "no json");                            // a broken call is answered as failed
        Screen.settle(300);
        // Only the start is compared, because the fail answer may carry further fields after its
        // status.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(),
                shadowOf(view).getLastEvaluatedJavascript().startsWith("javascript:onUnionPayResult({\"status\":\"fail\""));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's start on a later launch: splash, then the main tabs. */
    private static MainActivity startMain() throws Exception {
        // Opens the splash screen and then the main tabs, as on a later launch.
        MainActivity main = Screen.startMain();
        // Drains the screens the start opened, so a later Screen.next or opened call sees only
        // what the test itself caused.
        while (shadowOf(main).getNextStartedActivity() != null) { /* screens the start itself opened */ }
        return main;
    }

    /** The main screen with its store tab tapped. */
    private static MainActivity storeTab() throws Exception {
        MainActivity main = startMain();
        // Screen.visible inside tapShown makes sure the tab is shown before the tap, and the long
        // settle lets the store's modules load.
        tapShown(main.findViewById(R.id._lly_main_store));
        Screen.settle(3000);
        return main;
    }

    /** The search page, opened by a touch on the store's search field. */
    private static Activity openSearch(MainActivity main) throws Exception {
        CommonSearchEditText field = Screen.visible(main.findViewById(R.id._common_search_editText));
        // A raw down and up at the field's corner, instead of performClick. The field opens the
        // search page in response to touches.
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Activity search = Screen.next(main);
        assertTrue(String.valueOf(search), search instanceof StoreDisplayActivity);
        Screen.settle(2000);
        return search;
    }

    /** The screen an activity asked for, whether started from it or from the application context. */
    private static Activity opened(Activity from) throws Exception {
        // Screen.next covers screens started from the activity. Screens started from the
        // application context show up on the application's shadow instead.
        Activity a = Screen.next(from);
        if (a != null) return a;
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, or when the intent names no component class to
        // build.
        if (intent == null || intent.getComponent() == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The class is loaded by name from the intent, then the activity is created, set up and
        // made visible, much as the system would start it.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The screen of the given class that the given one opened (skipping others it also opened), waiting for a slow reply. */
    private static Activity waitNext(Activity from, Class<? extends Activity> expected) {
        Intent intent = null;
        // Checks every 200 ms for up to 5000 ms, which is at most 25 rounds. In each round, every
        // intent the screen started is drained until one names the expected class.
        for (int waited = 0; intent == null && waited < 5000; waited += 200) {
            Screen.settle(200);
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && intent == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) intent = i;
            }
        }
        // Fails with the two screens' names when the expected screen never opened.
        assertNotNull(from.getClass().getSimpleName() + " opened no " + expected.getSimpleName(), intent);
        Activity a = Robolectric.buildActivity(expected, intent).setup().visible().get();
        Screen.settle(300);
        return a;
    }

    /** Taps away the panel's guide overlays (the page may hold an unbound skip view too). */
    private static void skipGuides(Activity a) {
        // Two passes, because a second guide overlay may appear after the first is skipped.
        for (int i = 0; i < 2; i++) {
            Screen.settle(600);
            View skip = skipView(a.getWindow().getDecorView());
            if (skip != null) skip.performClick();
        }
        Screen.settle(100);
    }

    private static androidx.viewpager.widget.ViewPager findPager(View v) {
        // A depth-first search that returns the first pager found in the view tree, or null when
        // there is none.
        if (v instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager f = findPager(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View skipView(View v) {
        // Invisible views and their whole subtrees are skipped, so a hidden skip button is never
        // returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Requires a click listener as well as the id, because the page may also hold a skip view
        // with that id that is not bound.
        if (v.getId() == R.id._tv_jump_guide && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            // Children are searched last to first, so the view drawn on top, which is usually the
            // newest overlay, is found first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = skipView(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static Fragment fragment(androidx.fragment.app.FragmentManager fm, Class<?> cls) {
        // A depth-first search by class. Child managers are searched only for added fragments,
        // because a fragment that is not added has no usable child manager.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The window of the sheet (a dialog fragment of the given class) the screen shows. */
    private static View sheet(FragmentActivity host, Class<? extends DialogFragment> cls) {
        // Fails with the sheet class's name when no such sheet is shown. The sheet's dialog window
        // is then returned so its views can be searched.
        DialogFragment f = (DialogFragment) fragment(host.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName(), f);
        return f.getDialog().getWindow().getDecorView();
    }

    /** Picks one of the goods a device sheet lists beside another and submits it. */
    private static void pickAndSubmit(View sheet, String other, String picked) {
        List<String> goods = Screen.texts(sheet);
        log("goods", goods);
        // Both goods must be listed before the pick, so a tap that matches nothing fails here and
        // not later at the order.
        assertTrue(goods.toString(), goods.contains(other) && goods.contains(picked));
        // Picked by the start of its text, because the row may add more words after the name.
        assertTrue(Screen.tapStartingWith(sheet, picked));
        // The settle lets the pick register before submit. Submitting too soon would order the
        // preselected goods.
        Screen.settle(600);
        sheet.findViewById(R.id._tv_submit).performClick();
    }

    private static DialogFragment dialogFragment(Activity a) {
        // Returns the first added dialog fragment at the activity's top level. Dialogs inside
        // child fragments are not searched.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) return (DialogFragment) f;
        }
        return null;
    }

    /** Lays the window out tall (as if scrolled through; endless banners stay bounded) and gives the visible texts. */
    private static List<String> shown(Activity a) {
        // Runs pending main-thread work before the layout, and again after it, so views created by
        // the layout also get their data.
        shadowOf(Looper.getMainLooper()).idle();
        View top = a.getWindow().getDecorView();
        // A fixed 1080 × 8000 layout keeps most of a long page inside the window. Texts below the
        // first screen therefore count as shown.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns a mutable copy, so callers such as the catalogue test can add texts to it.
        return new ArrayList<>(Screen.texts(top));
    }

    private static void log(String what, Object o) {
        // Each line is prefixed with "XPL" so the test's own output can be picked out of the run's
        // log.
        System.out.println("XPL " + what + ": " + o);
    }

    /** The store's display screen with the top-up page, as navigateToFragmentWithActivity("/store/display", "/topup/frg") asks. */
    private static Activity openTopUp() {
        // Builds the intent directly with the target extra, instead of going through a route, and
        // waits for the top-up data to load.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreDisplayActivity.class)
                .putExtra("target", "/topup/frg");
        Activity display = Robolectric.buildActivity(StoreDisplayActivity.class, intent).setup().visible().get();
        Screen.settle(1500);
        return display;
    }

    /** A payment method as the VIP page passes it. */
    private static HashMap<String, String> method(String code) {
        // A linked map keeps the logo before the code. The logo path uses the lower-case code, so
        // IPOINT gives /static/img/pay_ipoint.png.
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        m.put("payment_logo", "/static/img/pay_" + code.toLowerCase() + ".png");
        m.put("payment_code", code);
        return m;
    }


    /** Binds the test SIM card to the signed-in account, as the app's bind page does. */
    private static void bindSim(String number) {
        HttpParams bind = new HttpParams();
        // Type 3 is the binding type used for SIM cards by every caller here. The check below
        // counts a reply that is an ApiException as a failed bind.
        bind.put("type", "3");
        bind.put("device_number", number);
        Object reply = Screen.call(true, "v4/device/binding", bind);
        assertTrue(String.valueOf(reply), !(reply instanceof com.zenrelor.http.exception.ApiException));
    }

    /** Registers an account through the app's HTTP client, then signs in with the app's login view model. */
    private static void signIn(String email, boolean member, int ipoints) {
        Screen.register(email);
        // Membership runs for 30 days from now, given in seconds. Points are granted only when
        // more than zero are asked for.
        if (member) assertTrue(Backend.grantMembership(email, System.currentTimeMillis() / 1000 + 30 * 86400L));
        if (ipoints > 0) assertTrue(Backend.grantIPoints(email, ipoints, "gift"));

        // Signs in only after the grants, so the session starts with the membership and balance
        // already in place.
        Screen.signIn(email);
        Screen.settle(300);
    }

    /** The screen a route opens from the main screen, once its data has come. */
    private static Activity route(MainActivity main, com.alibaba.android.arouter.facade.Postcard route, Class<? extends Activity> expected) throws Exception {
        route.navigation(main);
        Activity a = Screen.next(main);
        // Fails with the actual screen when the route opened the wrong activity or none.
        assertTrue(String.valueOf(a), expected.isInstance(a));
        Screen.settle(2500);
        return a;
    }

    /** The texts of the page an app link opens. */
    private static List<String> link(MainActivity main, String url) throws Exception {
        UrlRouter.INSTANCE.openUrl(url, main, 0, false, false);
        // The link may open its page from the application context, which is why opened is used and
        // not Screen.next.
        Activity page = opened(main);
        Screen.settle(2500);
        List<String> texts = shown(page);
        log(url, texts);
        return texts;
    }

    /** The signed-in user's orders on the backend, newest first. */
    private static List<?> orders() {
        // Reads the list field of the order reply. Callers rely on entry 0 being the newest order.
        return (List<?>) ((Map<?, ?>) Screen.call(false, "v3/order", new HttpParams())).get("list");
    }

    /** A plan bought for the device through the given call and put into effect, so its page finds it in use. */
    private static void planInUse(String email, String call, String skuId) {
        HttpParams plan = new HttpParams();
        plan.put("sku_id", skuId);
        Object reply = Screen.call(true, call, plan);
        // Takes the order number from the reply's text: "order_sn", then any non-word characters
        // such as "=" or quotes, then the word characters that follow.
        java.util.regex.Matcher sn = java.util.regex.Pattern.compile("order_sn\\W+(\\w+)").matcher(reply.toString());
        assertTrue(reply.toString(), sn.find());
        // The backend then puts the order into effect, so the plan counts as in use on the device.
        assertTrue(StoreApi.activateOrder(email, sn.group(1)));
    }

    /** The signed-in user's iPoint balance on the backend. */
    private static double ipoints() {
        // Read from the backend each time, so it reflects charges and grants that the app has not
        // yet shown.
        return ((Number) ((Map<?, ?>) Screen.call(false, "v3/users/info", new HttpParams())).get("ipoints")).doubleValue();
    }

    /** The profile's order list, opened as the profile page opens it; its texts. */
    private static List<String> myOrders(MainActivity main) throws Exception {
        // The order list opens through its route and is then laid out tall by shown. Orders below
        // the first screen therefore still count.
        Activity orders = route(main, ARouter.getInstance().build("/profile/my_orders"), MyOrderListActivity.class);
        List<String> texts = shown(orders);
        log("orders", texts);
        return texts;
    }

    /** An iGO product's page, opened from the store tab's iGO goods. */
    /** Taps the store's plan that starts with this name and returns the detail page it opens, loaded. */
    private static Activity planDetail(MainActivity main, String plan) throws Exception {
        // Fails at once when no plan with this name is shown on the store tab.
        assertTrue(Screen.tapStartingWith(main.getWindow().getDecorView(), plan));
        Activity detail = Screen.next(main);
        Screen.settle(2500);
        return detail;
    }

    /**
     * Reaches the goods module by collapsing the store header with a swipe and tapping the
     * next-module bar, then opens the product by its name.
     */
    private static Activity igoDetail(MainActivity main) throws Exception {
        Screen.tap(main.getWindow().getDecorView(), "Got it");           // the first-run guide, where it shows
        com.google.android.material.appbar.AppBarLayout bar = main.findViewById(R.id._app_bar);
        // Swiping 40 px past the bar's total scroll range makes sure the header collapses fully
        // before the next-module bar is read.
        swipeUp(bar, bar.getTotalScrollRange() + 40);                    // the header collapses, the next module shows
        View next = main.findViewById(R.id._lly_tag_next_module);         // the store's next module: iGO goods
        assertTrue(Screen.texts(next).toString(), Screen.texts(next).contains(main.getString(R.string.store2_igo_title)));
        tapShown(next);
        Screen.settle(2500);
        assertTrue(shown(main).toString(), Screen.tapStartingWith(main.getWindow().getDecorView(), "MOGO S2 pocket Wi-Fi"));
        Activity detail = opened(main);
        Screen.settle(2500);
        return detail;
    }

    /** The checkout of the product's first colour; the phone lets the app know where it is. */
    private static Activity igoCheckout(Activity detail) throws Exception {
        detail.findViewById(R.id.tv_submit).performClick();
        Screen.settle(800);
        // The first added dialog is the option picker, and its confirm takes the preselected first
        // option.
        dialogFragment(detail).getDialog().findViewById(R.id._btn_confirm).performClick();
        Activity checkout = opened(detail);
        Screen.settle(2500);
        // Location is granted after the checkout opens, so the address form it leads to can take
        // the country from where the phone is.
        shadowOf(checkout.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return checkout;
    }

    /** The add form the checkout's pay button opens while the order has no address yet. */
    private static Activity addressForm(Activity checkout) throws Exception {
        // Pressing pay while the order has no address opens the add form instead of paying.
        checkout.findViewById(R.id.purchase_igo_pay).performClick();
        Activity form = opened(checkout);
        Screen.settle(1500);
        return form;
    }

    private static void fillAddress(Activity form) {
        // Each field is a widget with a text field inside, found by the type helper.
        type(form, R.id._address_recipient_input, "Ann Lee");
        type(form, R.id._address_city_input, "Kowloon");
        type(form, R.id._address_street_input, "1 Nathan Road");
        type(form, R.id._address_phone_input, "90123456");
        save(form);
    }

    /** Taps the address form's save. */
    private static void save(Activity a) {
        // Waits first so the typed text has been taken in, then saves and waits for the reply.
        Screen.settle(600);
        // The save control is found by its shown text, so the same helper works on both the add
        // form and the list's edit form.
        assertTrue(Screen.tap(a.getWindow().getDecorView(), a.getString(R.string.store2_save)));
        Screen.settle(1500);
    }

    /** A person's swipe up from the middle of a shown view's visible part: down, moves up in 20 px steps, up. */
    private static void swipeUp(View v, int distance) {
        android.graphics.Rect r = new android.graphics.Rect();
        Screen.visible(v).getGlobalVisibleRect(r);
        // Starts at the middle of the view's visible part, so the touch lands on the view itself
        // even when part of it is scrolled away.
        float x = r.exactCenterX(), y = r.exactCenterY();
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves up 20 px at a time, with a 16 ms settle between moves. For example, a distance of
        // 150 gives 7 moves, and the final up is at y − 140, because integer division drops the
        // last 10 px.
        for (int i = 1; i <= distance / 20; i++) {
            Screen.settle(16);
            root.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        // The up event is sent at the last move's position, so no extra movement comes with the
        // release.
        root.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - distance / 20 * 20, 0));
        Screen.settle(1000);
    }

    private static void tapShown(View v) {
        // Screen.visible makes sure the view is shown before the click. The main looper is then
        // run so the click's work finishes.
        Screen.visible(v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text field of one of the address form's input widgets. */
    private static void type(Activity a, int id, String text) {
        android.widget.EditText edit = editText(a.findViewById(id));
        // Fails with a null pointer when the widget holds no text field.
        edit.setText(text);
    }

    private static android.widget.EditText editText(View v) {
        // A depth-first search that returns the first EditText in the widget, or the view itself
        // when it is one.
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static Map<?, ?> payInfo(String orderSn) {
        // Reads the payment state of a single order. Tests check pay_status, where 1 is paid and 0
        // is unpaid, and user_ipoint, the balance.
        return (Map<?, ?>) Screen.call(false, "v4/pay/pay-info", new HttpParams("order_sn", orderSn));
    }
}
