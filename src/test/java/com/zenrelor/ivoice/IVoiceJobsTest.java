package com.zenrelor.ivoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import androidx.appcompat.widget.Toolbar;
import com.zenrelor.common.pages.country_code.SelectCountryActivity;
import com.zenrelor.ivoice.ui.contact.IVoiceContactFragment;
import com.zenrelor.ivoice.ui.contact.add.IVoiceAddPhoneFragment;
import com.zenrelor.ivoice.ui.contact.detail.IVoicePhoneDetailFragment;
import com.zenrelor.ivoice.widget.dialog.ChooseFunctionDialog;
import org.robolectric.shadows.ShadowActivity;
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
import com.igexin.sdk.PushManager;
import com.zenrelor.common.push.MogoIntentService;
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
import androidx.recyclerview.widget.RecyclerView;
import com.zenrelor.ivoice.ui.call.history.IVoiceCallHistoryFragment;
import com.zenrelor.ivoice.ui.freedetail.IVoiceFreeDetailFragment;
import com.zenrelor.ivoice.ui.number.IVoiceNumberMainFragment;
import com.zenrelor.ivoice.ui.number.addNew.IVoiceNumberAddFragment;
import com.zenrelor.ivoice.ui.prices.IVoicePricesFragment;
import com.zenrelor.ivoice.widget.dialog.CallFinishInfoDialog;
import com.zenrelor.ivoice.widget.dialog.ChangeLabelColorDialog;
import com.zenrelor.ivoice.widget.dialog.ChangePhoneLabelDialog;
import com.zenrelor.ivoice.ui.number.detail.IVoiceNumberDetailFragment;
import com.zenrelor.ivoice.ui.sms.content.IVoiceSmsContentFragment;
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

/** The iVoice jobs from the app's main screen, against the backend replacement and the Linphone stand-in. */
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
    // the SIP account the backend handed out and the stand-in's call rings; answered and hung up, the call's summary shows
    // how long it ran and what it used (a started minute of the 10 free ones); its X closes it, and the keypad and home
    // then show the iPoints and free minutes left. The keypad shows the free minutes whatever the iPoints; once the free
    // minutes lapse, it shows the iPoint balance and the top-up button.
    @Test
    public void dialledCallRingsAndEndsWithItsSummary() throws Exception {
        assertTrue(Backend.grantIPoints(email, 240, "gift"));
        Activity host = openIVoice();
        Activity calling = dial(host, "4155550123");
        assertEquals(host.getString(R.string.i_voice_dial_free_time, 10),
                text(page(host, IVoiceCallFragment.class).getView(), R.id._tv_remain_ipoint));   // as the keypad opened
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
        hangUp(page, core);
        View sheet = Screen.dialog().findViewById(R.id.tv_call_duration).getRootView();
        Screen.until(() -> !"00:00:00".equals(text(sheet, R.id.tv_call_duration)));
        assertTrue(text(sheet, R.id.tv_call_duration), text(sheet, R.id.tv_call_duration).matches("00:00:0[1-9]"));
        assertEquals(host.getString(R.string.ivoice_calling_left, "9"), text(sheet, R.id.tv_remain_time));
        assertEquals(host.getString(R.string.ivoice_calling_ipointsused, "0.0"), text(sheet, R.id.tv_ipoint_used));
        assertEquals(host.getString(R.string.ivoice_calling_ipointsleft, "240"), text(sheet, R.id.tv_ipoint_remain));

        tap(sheet.findViewById(R.id._iv_dialog_call_finish_close));
        assertNull(Screen.dialog());
        assertTrue(calling.isFinishing());
        assertEquals(host.getString(R.string.i_voice_call_remain_ipoint, 240),
                text(page(host, IVoiceCallFragment.class).getView(), R.id._tv_remain_ipoint));
        host.onBackPressed();                                  // from the keypad back to the iVoice home
        Screen.settle(1000);
        assertEquals("9 mins", text(page(host, IVoiceMainFragment.class).getView(), R.id._tv_main_free_time));
        host.finish();
        View pad = openDialPad(host = openIVoice()).getView();   // the app now holds the 240 iPoints
        assertEquals(host.getString(R.string.i_voice_dial_free_time, 9), text(pad, R.id._tv_remain_ipoint));

        assertTrue(IVoiceApi.lapseFreeMinutes(email));
        host.finish();
        pad = openDialPad(host = openIVoice()).getView();
        assertEquals(host.getString(R.string.i_voice_call_remain_ipoint, 240), text(pad, R.id._tv_remain_ipoint));
        assertTrue(pad.findViewById(R.id.mGoToRecharge).isShown());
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

    // V3: a call to the virtual number, announced by its push, rings on the incoming-call screen with the caller's number; answered, it runs on
    // the calling screen, and hung up it ends with its summary.
    @Test
    public void incomingCallRingsIsAnsweredAndHungUp() throws Exception {
        Uri tone = Uri.parse("content://media/internal/audio/media/1");   // the phone's default ringtone
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE, tone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        startSipService(true);   // the user is in the app

        push(IVoiceApi.ringVirtualNumber("+85251234567", number));   // the push announcing the call, then its SIP call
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
        hangUp(talk, core);
    }

    // V7: the SMS page starts empty; a new SMS with no recipient is refused, one to two numbers typed key by key (a
    // comma between them) is sent from the virtual number to each, and their conversations show on the SMS page.
    @Test
    public void smsWithoutRecipientIsRefusedAndOneWithIsSent() throws Exception {
        assertTrue(Backend.grantIPoints(email, 100, "test"));
        Activity host = openIVoice();
        tap(page(host, IVoiceMainFragment.class).getView().findViewById(R.id._card_main_message));
        Screen.settle(1000);
        View list = page(host, IVoiceSmsMainFragment.class).getView();
        assertNotNull(Screen.texts(list) + " " + ((FragmentActivity) host).getSupportFragmentManager().getFragments(),
                list.findViewById(R.id._card_sms_empty_new));
        tap(list.findViewById(R.id._card_sms_empty_new));
        Screen.settle(1000);
        View write = page(host, IVoiceNewSmsFragment.class).getView();
        type(write.findViewById(R.id._et_sms_new_message_input), "See you at eight");
        tap(write.findViewById(R.id._iv_sms_new_message_send));
        assertEquals(host.getString(R.string.ivoice_sms_new_input_tip2), ShadowToast.getTextOfLatestToast());

        type(write.findViewById(R.id._tv_sms_new_send_to_input), "85290000009,85290000008");
        tap(write.findViewById(R.id._iv_sms_new_message_send));
        Screen.until(() -> Screen.texts(list).contains("See you at eight"));
        assertEquals(host.getString(R.string.ivoice_sms_new_send_message_success_tip), ShadowToast.getTextOfLatestToast());
        List<String> shown = Screen.texts(list);
        assertTrue(shown + " " + rows(list, R.id._rv_sms_main_list), shown.contains("See you at eight"));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id._rv_sms_main_list)).getAdapter().getItemCount());
        assertFalse(list.findViewById(R.id._card_sms_empty_new).isShown());   // the empty state gives way to the list
        String sent = String.valueOf(Screen.call(false, "v3/ivoice/sms-list", new HttpParams()));
        assertTrue(sent, sent.contains("85290000009") && sent.contains("85290000008"));
        assertNull("the sending page's loading is left over the list", Screen.dialog());
        tap(((RecyclerView) list.findViewById(R.id._rv_sms_main_list)).getChildAt(0).findViewById(R.id._group_sms_main_item_group));
        Screen.settle(1000);                                          // the list takes taps: a conversation opens
        assertTrue(Screen.texts(page(host, IVoiceSmsContentFragment.class).getView()).contains("See you at eight"));
    }

    // V6 (bind): from the numbers page the user binds their own phone with the SMS code the backend sends, keeps it
    // off the default in the bind dialog, and on the number's page that opens picks the label colour from its list,
    // then renames the label from its chip; the chip shows the new label in that colour.
    @Test
    public void ownNumberIsBoundAndItsColourPicked() throws Exception {
        Activity host = openIVoice();
        tap(page(host, IVoiceMainFragment.class).getView().findViewById(R.id._tv_main_phone_manager));
        Screen.settle(1000);
        RecyclerView rows = page(host, IVoiceNumberMainFragment.class).getView().findViewById(R.id._rv_number_main_list);
        int last = rows.getAdapter().getItemCount() - 1;             // the "add a number" row
        rows.scrollToPosition(last);
        Screen.settle(300);
        tap(rows.findViewHolderForAdapterPosition(last).itemView);
        Screen.settle(500);
        View add = page(host, IVoiceNumberAddFragment.class).getView();
        type(add.findViewById(R.id._et_phone_number), "4155550188");
        tap(add.findViewById(R.id._tv_number_add_quest_code));
        Screen.settle(1000);
        String code = Backend.lastCode("4155550188");
        assertNotNull(ShadowToast.getTextOfLatestToast(), code);
        type(add.findViewById(R.id._tv_number_code_verify_input), code);
        tap(add.findViewById(R.id._cbox_terms));                     // the terms
        tap(add.findViewById(R.id._tv_number_code_sure));
        Screen.settle(1000);
        assertEquals(host.getString(R.string.ivoice_number_add_phone_binding_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(Screen.find(Screen.dialog().getWindow().getDecorView(), host.getString(R.string.confirm)));   // Cancel / Confirm
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), host.getString(R.string.ivoice_number_add_cancel)));
        Screen.settle(1500);                                         // the number's page opens with its colour list

        Dialog colours = Screen.dialog();
        assertTrue(String.valueOf(colours), colours instanceof ChangeLabelColorDialog);
        tap(((RecyclerView) colours.findViewById(R.id._rv_dialog_change_label_color_list)).getChildAt(0));
        tap(colours.findViewById(R.id._tv_dialog_change_label_color_select));
        Screen.settle(1000);
        assertEquals(host.getString(R.string.ivoice_number_detail_set_success), ShadowToast.getTextOfLatestToast());
        Object mine = Screen.call(true, "v3/ivoice/numbers", new HttpParams());
        assertTrue(String.valueOf(mine), String.valueOf(mine).matches("(?s).*label_color=FF6B6B, phone=[+0-9]*4155550188\\b.*"));

        TextView chip = page(host, IVoiceNumberDetailFragment.class).getView().findViewById(R.id._tv_number_detail_phone_label);
        tap(chip);
        Dialog label = Screen.dialog();
        assertTrue(String.valueOf(label), label instanceof ChangePhoneLabelDialog);
        type(label.findViewById(R.id._et_dialog_change_label_input), "Work");
        tap(label.findViewById(R.id._tv_dialog_change_label_save));
        Screen.settle(1000);
        assertEquals("Work", chip.getText().toString());
        assertEquals(0xFFFF6B6B, chip.getCurrentTextColor());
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

    // V5 (contacts): the contacts page lists the phone's contacts; a contact's number tapped on its detail page offers
    // call or SMS, and "call" opens the keypad with that number under its own country code.
    @Test
    public void phoneContactsNumberOpensTheKeypad() throws Exception {
        addPhoneContact(phoneContacts(), "Ada Lovelace", "+91 98765 43210");

        Activity host = openIVoice();
        View list = openContacts(host);
        assertTrue(Screen.texts(list) + " " + rows(list, R.id._rv_search_list), Screen.texts(list).contains("Ada Lovelace"));
        tap(((RecyclerView) list.findViewById(R.id._rv_search_list)).findViewHolderForAdapterPosition(0).itemView);
        Screen.settle(400);
        View detail = page(host, IVoicePhoneDetailFragment.class).getView();
        assertEquals("Ada Lovelace", text(detail, R.id._tv_phone_detail_name));
        tap(((RecyclerView) detail.findViewById(R.id._rv_phone_detail_list)).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(String.valueOf(Screen.dialog()), Screen.dialog() instanceof ChooseFunctionDialog);
        tap(Screen.dialog().findViewById(R.id._tv_select_fun_call));
        Screen.settle(1000);
        View pad = page(host, IVoiceCallFragment.class).getView();
        assertEquals("+91 9876543210", text(pad, R.id._tv_city_code) + " " + text(pad, R.id._et_phone_input));
    }

    // V5 (contacts): a phone contact with a number and no name is listed, not a crash.
    @Test
    public void namelessPhoneContactIsListed() throws Exception {
        addPhoneContact(phoneContacts(), null, "+852 5123 4567");
        View list = openContacts(openIVoice());
        assertEquals(rows(list, R.id._rv_search_list), 1, ((RecyclerView) list.findViewById(R.id._rv_search_list)).getAdapter().getItemCount());
    }

    // V5 (edit a contact): a number changed on the contact's edit page replaces the old one in the phone's contacts.
    @Test
    public void editedContactNumberReplacesTheOldOne() throws Exception {
        ContentResolver cr = phoneContacts();
        addPhoneContact(cr, "Ada Lovelace", "+85251234567");
        Activity host = openIVoice();
        View edit = openFirstContactsEditPage(host);
        View row = ((RecyclerView) edit.findViewById(R.id._rv_edit_contact_phone)).getChildAt(0);
        assertEquals("+852", text(row, R.id._et_new_contact_phone_label_input));
        type(row.findViewById(R.id._et_new_contact_phone_input), "\b\b\b\b0000");
        ((Toolbar) edit.findViewById(R.id.toolbar_custom)).getMenu().performIdentifierAction(R.id.action_ivoice_contact_save, 0);
        Screen.settle(1000);
        assertEquals(host.getString(R.string.ivoice_contact_edit_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.List.of("+85251230000"), phoneNumbers(cr));
    }

    // V5 (edit a contact): the phone turned on a contact's details, a name changed on its edit page shows on the details
    // on return (the rebuilt page kept the details' model, whose reload on resume still followed the page before).
    @Test
    public void contactDetailsShowTheEditAfterThePhoneIsTurned() throws Exception {
        addPhoneContact(phoneContacts(), "Ada Lovelace", "+85251234567");
        ARouter.getInstance().build("/ivoice/display").withString("target", "/ivoice/main").navigation(main);
        org.robolectric.android.controller.ActivityController<IVoiceDisplayActivity> ivoice =
                Robolectric.buildActivity(IVoiceDisplayActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        Screen.settle(1500);
        tap(((RecyclerView) openContacts(ivoice.get()).findViewById(R.id._rv_search_list)).findViewHolderForAdapterPosition(0).itemView);
        Screen.settle(400);
        ivoice.recreate();                                     // the phone is turned: the system rebuilds the screen
        Screen.settle(500);
        Activity host = ivoice.get();
        tap(page(host, IVoicePhoneDetailFragment.class).getView().findViewById(R.id._tv_phone_detail_edit));
        Screen.settle(1000);
        View edit = page(host, com.zenrelor.ivoice.ui.contact.edit.IVoiceContactEditFragment.class).getView();
        type(edit.findViewById(R.id._et_edit_contact_name_input), "\b\b\b\b\b\b\b\bKing");
        ((Toolbar) edit.findViewById(R.id.toolbar_custom)).getMenu().performIdentifierAction(R.id.action_ivoice_contact_save, 0);
        Screen.settle(1000);
        assertEquals(host.getString(R.string.ivoice_contact_edit_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Ada King", text(page(host, IVoicePhoneDetailFragment.class).getView(), R.id._tv_phone_detail_name));
    }

    // V5 (edit a contact): a contact with five numbers, more than the edit page's list lays out on a phone's screen, is
    // saved whole (in a plain scroll view the list laid out only the rows that fit, and the save crashed on the others).
    @Test
    public void contactWithFiveNumbersIsSavedFromTheEditPage() throws Exception {
        ContentResolver cr = phoneContacts();
        addPhoneContact(cr, "Ada Lovelace", "+85251234561", "+85251234562", "+85251234563", "+85251234564", "+85251234565");
        Activity host = openIVoice();
        View edit = openFirstContactsEditPage(host);
        ((Toolbar) edit.findViewById(R.id.toolbar_custom)).getMenu().performIdentifierAction(R.id.action_ivoice_contact_save, 0);
        Screen.settle(1000);
        assertEquals(host.getString(R.string.ivoice_contact_edit_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(5, phoneNumbers(cr).size());
    }

    // V5 (add a number): on the contacts page the user creates a contact (name, a country code from the picker, the
    // number); it is stored in the phone's contacts and listed on the page.
    @Test
    public void newContactIsSavedToThePhoneAndListed() throws Exception {
        ContentResolver cr = phoneContacts();
        Activity host = openIVoice();
        View list = openContacts(host);
        Toolbar bar = list.findViewById(R.id.toolbar_custom);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_ivoice_contact_new, 0));
        Screen.settle(1000);
        View add = page(host, IVoiceAddPhoneFragment.class).getView();
        ((EditText) add.findViewById(R.id._et_new_contact_name_input)).setText("Grace Hopper");
        View row = ((RecyclerView) add.findViewById(R.id._rv_new_contact_phone)).getChildAt(0);
        ((EditText) row.findViewById(R.id._et_new_contact_phone_input)).setText("51234567");
        row.findViewById(R.id._et_new_contact_phone_label_input).performClick();   // the country code: the picker
        Screen.settle(300);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(asked);
        Activity picker = Robolectric.buildActivity(SelectCountryActivity.class, asked.intent).setup().visible().get();
        Screen.settle(1500);
        ((EditText) picker.findViewById(R.id._et_input_search)).setText("hong kong");
        Screen.settle(300);
        View top = picker.getWindow().getDecorView();   // the picker's index bar stand-in fills its height: lay out the list in full
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        top.layout(0, 0, 1080, top.getMeasuredHeight());
        ((RecyclerView) picker.findViewById(R.id._rv_country)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screen.settle(300);
        assertEquals("+852", text(row, R.id._et_new_contact_phone_label_input));

        ((Toolbar) add.findViewById(R.id.toolbar_custom)).getMenu().performIdentifierAction(R.id.action_ivoice_contact_new_save, 0);
        Screen.until(() -> Screen.texts(list).contains("Grace Hopper"));
        assertTrue(Screen.texts(list) + " " + ShadowToast.getTextOfLatestToast(), Screen.texts(list).contains("Grace Hopper"));
        assertEquals(host.getString(R.string.ivoice_contact_new_contact_success), ShadowToast.getTextOfLatestToast());
        try (Cursor c = cr.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.MIMETYPE + "=?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("+85251234567", c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        }
    }

    // V5 (new or existing contact): the sheet asking whether a number goes to a new or an existing contact tells the
    // screen that opened it which one the user tapped, then closes.
    @Test
    public void newContactSheetReportsThePick() throws Exception {
        List<String> picked = new java.util.ArrayList<>();
        com.zenrelor.ivoice.widget.dialog.NewContactDialog sheet = new com.zenrelor.ivoice.widget.dialog.NewContactDialog(main);
        sheet.setNewContactListener(new com.zenrelor.ivoice.widget.dialog.NewContactDialog.NewContactListener() {
            @Override public void onNewContact() { picked.add("new"); }
            @Override public void onExistContact() { picked.add("existing"); }
        });
        sheet.show();
        Screen.settle(300);
        tap(sheet.findViewById(R.id._tv_new_contact_exist));
        assertEquals(List.of("existing"), picked);
        assertFalse(sheet.isShowing());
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
        push(IVoiceApi.ringVirtualNumber("+85251234567", number));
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

    /** Getui brings a transmitted message: the push stand-in starts the app's push receiver with it, which runs. */
    private static void push(String payload) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(PushManager.getInstance().transmit(app, payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(MogoIntentService.class.getName(), i.getComponent().getClassName());
        Robolectric.buildService(MogoIntentService.class, i).create().startCommand(0, 1);
    }

    /** The phone's contacts (read and write allowed), served by the provider below; returns its resolver. */
    private static ContentResolver phoneContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Adds a phone contact (nameless when name is null) with the given mobile numbers. */
    private static void addPhoneContact(ContentResolver cr, String name, String... numbers) {
        ContentValues raw = new ContentValues();
        if (name != null) raw.put(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY, name);
        long id = ContentUris.parseId(cr.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            cr.insert(ContactsContract.Data.CONTENT_URI, phone);
        }
    }

    /** From the contacts page, opens the first contact's details and from there its edit page; returns that page. */
    private static View openFirstContactsEditPage(Activity host) {
        View list = openContacts(host);
        tap(((RecyclerView) list.findViewById(R.id._rv_search_list)).findViewHolderForAdapterPosition(0).itemView);
        Screen.settle(400);
        tap(page(host, IVoicePhoneDetailFragment.class).getView().findViewById(R.id._tv_phone_detail_edit));
        Screen.settle(1000);
        return page(host, com.zenrelor.ivoice.ui.contact.edit.IVoiceContactEditFragment.class).getView();
    }

    /** The phone numbers stored in the phone's contacts. */
    private static java.util.List<String> phoneNumbers(ContentResolver cr) {
        java.util.List<String> numbers = new java.util.ArrayList<>();
        try (Cursor c = cr.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.MIMETYPE + "=?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null)) {
            while (c.moveToNext()) numbers.add(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        }
        return numbers;
    }

    /** Opens the iVoice contacts page from the home page's contacts icon. */
    private static View openContacts(Activity host) {
        tap(page(host, IVoiceMainFragment.class).getView().findViewById(R.id._iv_main_contact));
        Screen.settle(900);
        return page(host, IVoiceContactFragment.class).getView();
    }

    /** The phone's contacts provider: raw contacts and their data rows under the platform's column names; a name
     *  row names its raw contact, as the platform's provider does. */
    public static class PhoneContacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT, deleted INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT,"
                    + " display_name TEXT, data1 TEXT, data2 INTEGER, data3 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getPathSegments().get(0), "_id", values);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
                db.execSQL("UPDATE raw_contacts SET display_name = ? WHERE _id = ?",
                        new Object[]{values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME),
                                values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID)});
            }
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getPathSegments().get(0), values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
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

    /** A call running on the calling page: its button hangs up, no call is left and the call's summary shows. */
    private static void hangUp(View calling, Core core) {
        assertEquals("Hang up", text(calling, R.id._tv_calling_button_text));   // the button's word while the call is up
        calling.findViewById(R.id._iv_calling_button).performClick();
        Screen.settle(1000);
        assertEquals(0, core.getCallsNb());
        assertTrue(String.valueOf(Screen.dialog()), Screen.dialog() instanceof CallFinishInfoDialog);
    }

    /** Taps a view a person can see: shown, with a size. */
    private static void tap(View v) {
        Screen.visible(v).performClick();
        Screen.settle(600);   // taps come no faster than the click throttle takes them
    }

    /** Types into a field that shows, key by key. */
    private static void type(View field, String keys) {
        tap(field);
        Screen.keys(field, keys);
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
