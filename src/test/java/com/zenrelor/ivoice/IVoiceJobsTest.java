package com.zenrelor.ivoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.iapp.Screen;
import com.zenrelor.ivoice.ui.IVoiceDisplayActivity;
import com.zenrelor.common.router.service.IIVoiceNotificationSender;
import com.zenrelor.ivoice.linphone.LinphoneCallManager;
import com.zenrelor.ivoice.service.LinPhoneService;
import com.zenrelor.ivoice.ui.call.calling.IVoiceCallingFragment;
import com.zenrelor.ivoice.ui.call.coming.IVoiceComingCallFragment;
import com.zenrelor.ivoice.ui.sms.IVoiceSmsMainFragment;
import com.zenrelor.ivoice.ui.sms.addnew.IVoiceNewSmsFragment;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;
import com.google.gson.Gson;
import com.zenrelor.common.bean.IVoiceCallBean;
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrelor.ivoice.ui.call.history.IVoiceCallHistoryFragment;
import com.zenrelor.ivoice.ui.freedetail.IVoiceFreeDetailFragment;
import com.zenrelor.ivoice.ui.number.IVoiceNumberMainFragment;
import com.zenrelor.ivoice.ui.number.addNew.IVoiceNumberAddFragment;
import com.zenrelor.ivoice.ui.prices.IVoicePricesFragment;
import com.zenrelor.ivoice.widget.dialog.CallFinishInfoDialog;
import com.zenrelor.ivoice.ui.call.main.IVoiceCallFragment;
import com.zenrelor.ivoice.ui.main.IVoiceMainFragment;
import com.zenrelor.mogo.ui.main.MainActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import server.Backend;
import server.IVoiceApi;

/** The iVoice jobs (issue 12) from the app's main screen, against the backend replacement and the Linphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IVoiceJobsTest {
    private static final int HK_SHELF = 501;
    private static int users;

    private Activity main;
    private String email;
    private String number;

    @Before
    public void memberWithAVirtualNumberOnTheMainScreen() throws Exception {
        Backend.start();
        Screen.freshProcess();
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        MmkvStore.INSTANCE.putBoolean("app_guide_ivoice_flag", true, false);
        MmkvStore.INSTANCE.putBoolean("app_guide_home_new_flag", true, false);   // a user who has seen the home guides
        MmkvStore.INSTANCE.putBoolean("app_guide_home_elite_flag", true, false);
        email = "ivoice.user" + (++users) + "@example.com";
        Screen.register(email);
        assertTrue(Backend.grantMembership(email, System.currentTimeMillis() / 1000 + 30 * 86400L));
        number = IVoiceApi.grantVirtualNumber(email, HK_SHELF);
        assertNotNull(number);
        Screen.signIn(email);
        verifyEmail(email);
        Screen.signIn(email);   // again, so the app holds the verified e-mail in its user info
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS);   // allowed on an earlier use
        online();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screen.settle(300);
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    // V1: the iVoice home shows the free minutes the number came with and the unread SMS.
    @Test
    public void homeShowsFreeMinutesAndUnreadSms() throws Exception {
        assertTrue(IVoiceApi.deliverSms("+85290000001", number, "hello"));
        Activity host = openIVoice();
        View page = page(host, IVoiceMainFragment.class).getView();
        TextView free = page.findViewById(R.id._tv_main_free_time);
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals("10 mins", free.getText().toString());
        assertEquals(host.getString(R.string.ivoice_sms_number_unread, 1),
                ((TextView) page.findViewById(R.id._tv_main_message_count)).getText().toString());
        assertTrue(page.findViewById(R.id._tv_open_soft).isEnabled());
    }

    // V2: a number typed on the keypad is called from the default number: the calling screen shows it, the app registers
    // the SIP account the backend handed out and the stand-in's call rings; answered and hung up, the call's summary shows.
    @Test
    public void dialledCallRingsAndEndsWithItsSummary() throws Exception {
        Activity host = openIVoice();
        Activity calling = dial(host, "4155550123");
        View page = page(calling, IVoiceCallingFragment.class).getView();
        assertEquals("+1 415-555-0123", text(page, R.id._tv_calling_phone));
        Core core = LinphoneCallManager.Accessor.getInstance().getCore();
        assertNotNull(ShadowToast.getTextOfLatestToast(), core.getDefaultProxyConfig());
        assertEquals(RegistrationState.Ok, core.getDefaultProxyConfig().getState());
        assertTrue(core.getDefaultProxyConfig().getIdentityAddress().getUsername().startsWith("sip"));
        Call call = core.getCurrentCall();
        assertEquals(Call.State.OutgoingRinging, call.getState());
        assertEquals("14155550123", call.getRemoteAddress().getUsername());
        assertEquals(host.getString(R.string.ivoice_calling_wait), text(page, R.id._tv_calling_state));

        call.remoteAccept();                                   // the far end answers
        Screen.settle(1500);
        assertEquals(host.getString(R.string.ivoice_calling_hangup), text(page, R.id._tv_calling_button_text));
        page.findViewById(R.id._iv_calling_button).performClick();
        Screen.settle(1000);
        assertEquals(0, core.getCallsNb());
        assertTrue(String.valueOf(Screen.dialog()), Screen.dialog() instanceof CallFinishInfoDialog);
    }

    // V4: a call placed and ended shows in the call history, and the free minutes the number came with in the
    // free-minute history.
    @Test
    public void endedCallAndFreeMinutesShowInTheirHistories() throws Exception {
        Activity host = openIVoice();
        Activity calling = dial(host, "4155550123");
        page(calling, IVoiceCallingFragment.class).getView().findViewById(R.id._iv_calling_button).performClick();
        Screen.settle(1000);                                   // hung up while ringing: the calling screen closes
        assertTrue(calling.isFinishing());

        View home = page(host, IVoiceMainFragment.class).getView();
        home.findViewById(R.id._tv_main_record_call).performClick();
        Screen.settle(1500);
        View history = page(host, IVoiceCallHistoryFragment.class).getView();
        List<String> calls = Screen.texts(history);
        assertTrue(calls + " " + rows(history, R.id._rv_call_history_list), calls.contains("+14155550123"));

        ((FragmentActivity) host).getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id._tv_main_free_minutes).performClick();
        Screen.settle(1500);
        View freeList = page(host, IVoiceFreeDetailFragment.class).getView();
        List<String> free = Screen.texts(freeList);
        assertTrue(free + " " + rows(freeList, R.id._tv_free_call_detail_history_list), free.contains("+10"));
    }

    // The mistake: an empty number is refused on the keypad page and no call starts.
    @Test
    public void emptyNumberIsRefused() throws Exception {
        Activity host = openIVoice();
        IVoiceCallFragment dial = openDialPad(host);
        dial.getView().findViewById(R.id._bt_call).performClick();
        Screen.settle(300);
        assertEquals(host.getString(R.string.ivoice_number_add_input_phone_tip1), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // V3: a call to the virtual number rings on the incoming-call screen with the caller's number; answered, it runs on
    // the calling screen, and hung up it ends with its summary.
    @Test
    public void incomingCallRingsIsAnsweredAndHungUp() throws Exception {
        Uri tone = Uri.parse("content://media/internal/audio/media/1");   // the phone's default ringtone
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE, tone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        startSipService(true);   // the user is in the app

        // the push announcing the call (its handler is not part of the app's code here) hands over the call's details
        String push = IVoiceApi.ringVirtualNumber("+85251234567", number);
        IVoiceComingCallConfig.Companion.getInstance().setCallBean(new Gson().fromJson(push, IVoiceCallBean.class));
        Core core = LinphoneCallManager.Accessor.getInstance().getCore();
        assertNotNull(core.receiveCall("sip:+85251234567@localhost"));
        Screen.settle(800);

        Activity ringing = next(RuntimeEnvironment.getApplication(), IVoiceDisplayActivity.class);
        Screen.settle(500);
        View page = page(ringing, IVoiceComingCallFragment.class).getView();
        assertEquals("+85251234567", text(page, R.id._tv_call_coming_phone).replace(" ", ""));

        page.findViewById(R.id._tv_call_coming_accept).performClick();
        Screen.settle(800);
        assertEquals(Call.State.StreamsRunning, core.getCalls()[0].getState());
        Activity calling = next(ringing, IVoiceDisplayActivity.class);
        Screen.settle(1500);
        View talk = page(calling, IVoiceCallingFragment.class).getView();
        assertEquals("+85251234567", text(talk, R.id._tv_calling_phone).replace(" ", ""));
        assertEquals(ringing.getString(R.string.ivoice_calling_hangup), text(talk, R.id._tv_calling_button_text));

        talk.findViewById(R.id._iv_calling_button).performClick();
        Screen.settle(1000);
        assertEquals(0, core.getCallsNb());
        assertTrue(String.valueOf(Screen.dialog()), Screen.dialog() instanceof CallFinishInfoDialog);
    }

    // V7: the SMS page starts empty; a new SMS with no recipient is refused, one to a number is sent from the virtual
    // number and its conversation shows on the SMS page.
    @Test
    public void smsWithoutRecipientIsRefusedAndOneWithIsSent() throws Exception {
        assertTrue(Backend.grantIPoints(email, 100, "test"));
        Activity host = openIVoice();
        page(host, IVoiceMainFragment.class).getView().findViewById(R.id._card_main_message).performClick();
        Screen.settle(1500);
        View list = page(host, IVoiceSmsMainFragment.class).getView();
        assertNotNull(Screen.texts(list) + " " + ((FragmentActivity) host).getSupportFragmentManager().getFragments(),
                list.findViewById(R.id._card_sms_empty_new));
        list.findViewById(R.id._card_sms_empty_new).performClick();
        Screen.settle(1500);
        View write = page(host, IVoiceNewSmsFragment.class).getView();
        ((EditText) write.findViewById(R.id._et_sms_new_message_input)).setText("See you at eight");
        write.findViewById(R.id._iv_sms_new_message_send).performClick();
        Screen.settle(300);
        assertEquals(host.getString(R.string.ivoice_sms_new_input_tip2), ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id._tv_sms_new_send_to_input)).setText("85290000009");
        Screen.settle(700);   // the click throttle
        write.findViewById(R.id._iv_sms_new_message_send).performClick();
        Screen.until(() -> Screen.texts(list).contains("See you at eight"));
        assertEquals(host.getString(R.string.ivoice_sms_new_send_message_success_tip), ShadowToast.getTextOfLatestToast());
        List<String> shown = Screen.texts(list);
        assertTrue(shown + " " + rows(list, R.id._rv_sms_main_list), shown.contains("See you at eight"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id._rv_sms_main_list)).getAdapter().getItemCount());
    }

    // V5: from the numbers page the user adds their own phone with the SMS code the backend sends; the backend then
    // lists it among the user's numbers.
    @Test
    public void ownNumberIsAddedWithItsSmsCode() throws Exception {
        Activity host = openIVoice();
        page(host, IVoiceMainFragment.class).getView().findViewById(R.id._tv_main_phone_manager).performClick();
        Screen.settle(1500);
        RecyclerView rows = page(host, IVoiceNumberMainFragment.class).getView().findViewById(R.id._rv_number_main_list);
        int last = rows.getAdapter().getItemCount() - 1;             // the "add a number" row
        rows.scrollToPosition(last);
        Screen.settle(300);
        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        Screen.settle(1000);
        View add = page(host, IVoiceNumberAddFragment.class).getView();
        ((EditText) add.findViewById(R.id._et_phone_number)).setText("4155550188");
        add.findViewById(R.id._tv_number_add_quest_code).performClick();
        Screen.settle(1500);
        String code = Backend.lastCode("4155550188");
        assertNotNull(ShadowToast.getTextOfLatestToast(), code);
        ((EditText) add.findViewById(R.id._tv_number_code_verify_input)).setText(code);
        ((CompoundButton) add.findViewById(R.id._cbox_terms)).setChecked(true);   // the terms
        add.findViewById(R.id._tv_number_code_sure).performClick();
        Screen.settle(1500);
        Object mine = Screen.call(true, "v3/ivoice/numbers", new HttpParams());
        assertTrue(String.valueOf(mine), String.valueOf(mine).contains("4155550188"));
    }

    // V6: the numbers page lists the virtual number the user holds (the default number, bound numbers below it).
    @Test
    public void numbersPageListsTheVirtualNumber() throws Exception {
        Activity host = openIVoice();
        page(host, IVoiceMainFragment.class).getView().findViewById(R.id._tv_main_phone_manager).performClick();
        Screen.settle(1500);
        View numbers = page(host, IVoiceNumberMainFragment.class).getView();
        List<String> shown = Screen.texts(numbers);
        assertTrue(shown + " " + rows(numbers, R.id._rv_number_main_list) + " " + number,
                shown.stream().anyMatch(t -> t.replace(" ", "").equals(number)));
    }

    // V8: the prices page shows the per-minute price of calling each country.
    @Test
    public void pricesPageShowsCallPrices() throws Exception {
        Activity host = openIVoice();
        page(host, IVoiceMainFragment.class).getView().findViewById(R.id._tv_main_price_detail).performClick();
        Screen.settle(2000);
        Fragment dial = page(host, IVoicePricesFragment.class).getChildFragmentManager().getFragments().get(0);
        List<String> shown = Screen.texts(dial.getView());
        assertTrue(shown + " " + rows(dial.getView(), R.id._rv_fee_list), shown.contains("5 iPoint/min"));   // Hong Kong, as the backend prices it
    }

    // V9: the iVoice notification sender is served under its route; a call to the virtual number that stops ringing
    // unanswered while the app is in the background replaces the ringing notification with a missed-call one.
    @Test
    public void unansweredCallLeavesAMissedCallNotification() throws Exception {
        Object sender = ARouter.getInstance().build("/ivoice/notification_sender").navigation(main);
        assertTrue(String.valueOf(sender), sender instanceof IIVoiceNotificationSender);
        startSipService(false);
        String push = IVoiceApi.ringVirtualNumber("+85251234567", number);
        IVoiceComingCallConfig.Companion.getInstance().setCallBean(new Gson().fromJson(push, IVoiceCallBean.class));
        Call call = LinphoneCallManager.Accessor.getInstance().getCore().receiveCall("sip:+85251234567@localhost");
        assertNotNull(call);
        Screen.settle(800);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getAllNotifications().toString(), shadowOf(nm).getNotification(161));   // ringing

        call.remoteHangUp();                                   // the caller gives up
        Screen.settle(800);
        assertNull(shadowOf(nm).getNotification(161));
        String title = main.getString(R.string.ivoice_call_miss_notification_title);
        Notification missed = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null);
        assertNotNull(shadowOf(nm).getAllNotifications().toString(), missed);
        assertEquals("+85251234567", String.valueOf(missed.extras.getCharSequence(Notification.EXTRA_TEXT)).replace(" ", ""));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the SIP service the home tab asked for, with the app in the foreground or in the background. */
    private static void startSipService(boolean foreground) {
        Screen.settle(1500);   // the home tab starts the SIP service
        Intent start = null;
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(LinPhoneService.class.getName())) start = i;
        }
        assertNotNull("the app started no SIP service", start);
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        me.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(me));
        Robolectric.buildService(LinPhoneService.class, start).create().startCommand(0, 1);
    }

    /** Opens iVoice as the app does (its display activity with the home page as target). */
    private Activity openIVoice() throws Exception {
        ARouter.getInstance().build("/ivoice/display").withString("target", "/ivoice/main").navigation(main);
        Activity host = next(main, IVoiceDisplayActivity.class);
        Screen.settle(1500);
        return host;
    }

    /** Types the number on the keypad page's keys, taps Call and returns the calling screen the app opens. */
    private Activity dial(Activity host, String digits) throws Exception {
        View pad = openDialPad(host).getView();
        int[] keys = {R.id._lly_num_0, R.id._lly_num_1, R.id._lly_num_2, R.id._lly_num_3, R.id._lly_num_4, R.id._lly_num_5,
                R.id._lly_num_6, R.id._lly_num_7, R.id._lly_num_8, R.id._lly_num_9};
        for (char c : digits.toCharArray()) pad.findViewById(keys[c - '0']).performClick();
        Screen.settle(700);
        pad.findViewById(R.id._bt_call).performClick();
        Screen.settle(500);
        Activity calling = next(host, IVoiceDisplayActivity.class);
        Screen.settle(2000);
        return calling;
    }

    /** The phone is on a Wi-Fi network that reaches the internet. */
    private static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** For failure messages: how many rows a list holds and how many it shows. */
    private static String rows(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        return rv == null ? "no list" : "rows " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + "/" + rv.getChildCount()
                + " " + rv.getWidth() + "x" + rv.getHeight() + " toast " + ShadowToast.getTextOfLatestToast();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private IVoiceCallFragment openDialPad(Activity host) {
        View page = page(host, IVoiceMainFragment.class).getView();
        page.findViewById(R.id._tv_open_soft).performClick();
        Screen.settle(1500);
        return (IVoiceCallFragment) page(host, IVoiceCallFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Activity host, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + ((FragmentActivity) host).getSupportFragmentManager().getFragments());
    }

    private static Activity next(android.content.ContextWrapper from, Class<? extends Activity> expected) {
        Intent intent;
        while ((intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((android.app.Application) from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                Activity a = Robolectric.buildActivity(expected, intent).setup().visible().get();
                Screen.settle(300);
                return a;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no " + expected.getSimpleName());
    }

    /** Confirms the e-mail address with the code the backend sends, as the verify-e-mail page does. */
    private static void verifyEmail(String email) {
        HttpParams send = new HttpParams();
        send.put("email", email);
        send.put("type", "4");
        Object r = Screen.call(true, "v3/auth/code/send", send);
        assertTrue(String.valueOf(r), !(r instanceof ApiException));
        HttpParams bind = new HttpParams();
        bind.put("email", email);
        bind.put("verification_code", Backend.lastCode(email));
        r = Screen.call(true, "v3/auth/binding", bind);
        assertTrue(String.valueOf(r), !(r instanceof ApiException));
    }
}
