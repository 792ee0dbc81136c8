package com.zenrelor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.appsettings.Md5Utils;
import app.appsettings.MmkvStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.LocalNim;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.model.LoginManager;
import com.zenrelor.common.model.UserManager;
import com.zenrelor.common.pages.scan.QRCodeScanActivity;
import com.zenrelor.common.router.service.IIMShareDistributionService;
import com.zenrelor.common.router.service.IIMUserInfoService;
import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.im.helper.DeleteHistoryRecorder;
import com.zenrelor.im.ui.verify.FriendVerifyPassActivity;
import com.zenrelor.iapp.Screen;
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser;
import com.zenrelor.im_framework.impl.attachment.type.DefaultCustomAttachment;
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment;
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.qrcode.CodeFormat;
import com.zenrelor.qrcode.core.ScanResult;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.Backend;

/** The messenger jobs from the app's start, against the backend replacement and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen: the chat's list gets its height below the banners
public class MessengerJobsTest {
    private static int users;
    private static final String[] MEDIA_PERMISSIONS = {android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshServers() throws Exception {
        Screen.freshProcess();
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
        List<String> opened = new ArrayList<>();                   // the verify page waits for a tap on the notification
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) opened.add(i.getComponent().getClassName());
        }
        assertFalse(opened.toString(), opened.contains(FriendVerifyPassActivity.class.getName()));
        assertTrue(b != null && !b.equals(a));
    }

    // IM1: a group's code (as its QR page makes it) scanned on the scan screen opens the chat of that group when the
    // user is in it; the code of a group that no longer exists is reported expired.
    @Test
    public void scannedGroupCodeOpensItsChatOrIsReportedExpired() throws Exception {
        String uma = signIn(newAccount("Uma"));
        signIn(newAccount("Carl"));
        hikers(uma);
        String teamId = NIMClient.getService(TeamService.class).queryTeamListBlock().get(0).getId();
        Activity main = startApp();
        String prefix = com.zenrelor.common.http.DownloadConfig.INSTANCE.getDownloadUrl() + "tid/";
        QRCodeScanActivity scan = Screen.scanScreen(main);
        scan.onScanResult(new ScanResult(prefix + app.appsettings.StringUtils.base64Encode(teamId), CodeFormat.QRCODE));
        Screen.settle(500);
        Activity chat = Screen.next(scan);
        assertNotNull("the code opened no chat", chat);
        assertEquals(teamId, chat.getIntent().getStringExtra("account"));
        assertTrue(scan.isFinishing());

        scan = Screen.scanScreen(main);
        scan.onScanResult(new ScanResult(prefix + app.appsettings.StringUtils.base64Encode("999999"), CodeFormat.QRCODE));
        Screen.settle(500);
        Dialog d = Screen.dialog();
        assertNotNull("no dialog for an unknown group", d);
        List<String> texts = Screen.texts(d.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.im_chat_group_qrcode_expired)));
    }

    // IM4: a text typed in a 1:1 chat and sent shows in the chat; the other side's reply arrives through the IM
    // session's observer and shows in the chat; the conversation list then shows the reply as the last message.
    @Test
    public void textSentInAChatShowsAndTheReplyArrives() throws Exception {
        String b = signIn(newAccount("Eli"));
        String a = signIn(newAccount("Dora"));
        Activity main = startApp();
        Activity chat = openChat(main, b);
        sendAndGetReply(chat, "Hello Eli", b, a, SessionTypeEnum.P2P, "Hi Dora");
        Fragment home = showMessenger(main);
        assertTrue(Screen.texts(home.requireView()).toString(), Screen.texts(home.requireView()).contains("Hi Dora"));
    }

    // IM4: a blank text is not sent: tapping send with only spaces typed adds nothing to the chat or the session.
    @Test
    public void blankTextIsNotSent() throws Exception {
        String b = signIn(newAccount("Finn"));
        signIn(newAccount("Gina"));
        Activity chat = openChat(startApp(), b);
        View list = chat.findViewById(R.id._fly_msg_container);       // the chat's messages
        List<String> before = Screen.texts(list);
        send(chat, "   ");
        assertTrue(recentContacts().isEmpty());
        assertEquals(before, Screen.texts(list));
    }

    // IM4: a chat with more messages than one page (here all since the user last cleared it, so the phone's own store
    // is their only source) shows the newest page; scrolling the list up to its top loads the older messages.
    @Test
    public void olderMessagesLoadWhenTheChatIsScrolledUp() throws Exception {
        String b = signInWithFriend("Ned", "Ora");
        String a = LocalNim.get().account();
        clearHistory(b, System.currentTimeMillis() - 2000);
        for (int i = 1; i <= 60; i++) {
            LocalNim.get().sendAs(b, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Note " + i));
            Thread.sleep(2);
        }
        Activity chat = openChat(startApp(), b);
        RecyclerView list = (RecyclerView) ancestor(Screen.find(chat.getWindow().getDecorView(), "Note 60"), RecyclerView.class);
        assertEquals(50, list.getAdapter().getItemCount());
        list.scrollBy(0, -1000000);
        Screen.settle(500);
        assertEquals(60, list.getAdapter().getItemCount());
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Note 1"));
    }

    // IM2: after the sign-in, the home dashboard lists the IM card (the IM login shows it) with the conversation, its
    // last message and unread count inside the card's row; tapping the conversation opens that chat.
    @Test
    public void conversationListShowsUnreadAndOpensTheChat() throws Exception {
        String b = signInWithFriend("Hugo", "Ida");
        String a = LocalNim.get().account();
        LocalNim.get().sendAs(b, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Are you there?"));
        Activity main = startApp();
        Fragment home = (Fragment) ARouter.getInstance().build("/home/frag/main").navigation();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView cards = home.requireView().findViewById(R.id._home_rv);
        layout(cards);                          // the IM card's row is bound: it embeds the conversations
        Screen.settle(500);
        layout(cards);
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        assertNotNull("the home lists no card", card);
        assertEquals(R.id._fl_message_container, card.itemView.getId());
        assertTrue("the IM card has no height", card.itemView.getHeight() > 0);
        List<String> shown = Screen.texts(card.itemView);
        assertTrue(shown.toString(), shown.containsAll(List.of("Hugo", "Are you there?", "1")));
        RecyclerView chats = (RecyclerView) ((android.view.ViewGroup) card.itemView).getChildAt(0);
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screen.settle(300);
        Activity chat = Screen.next(main);
        assertNotNull("the conversation opened no chat", chat);
        assertEquals(b, chat.getIntent().getStringExtra("account"));
        assertShows(chat, "Are you there?");
    }

    // IM3: a user found by e-mail on the new-friends screen is asked to be a friend from the detail screen; the other
    // user sees the request there, passes it and the two are friends, with the chat open.
    @Test
    public void friendFoundByEmailIsAskedAndPasses() throws Exception {
        String kimEmail = newAccount("Kim");
        String kim = signIn(kimEmail);
        String leo = signIn(newAccount("Leo"));
        Activity main = startApp();
        View contacts = contactsTab(main);      // Leo, new here, has no friends yet
        contacts.findViewById(R.id._lly_friend_request).performClick();
        Screen.settle(300);
        Activity search = Screen.next(main);
        assertNotNull("the new-friends row opened nothing", search);
        search(search, kimEmail);
        Screen.settle(1000);
        assertShows(search, "Kim");
        Activity detail = openFirstRow(search, R.id._rcv_search_result, kim);
        detail.findViewById(R.id._tv_add_friend).performClick();
        Screen.settle(300);
        Dialog ask = Screen.dialog();
        assertNotNull("no request dialog", ask);
        ask.findViewById(R.id.tv_send_request).performClick();
        Screen.settle(300);
        assertEquals(View.VISIBLE, detail.findViewById(R.id._tv_request_sent).getVisibility());

        signIn(kimEmail);
        main = startApp();
        Activity requests = open(main, "/im/friend/new_friend");
        assertShows(requests, "Leo");
        Activity verify = openFirstRow(requests, R.id._rcv_request_history, leo);
        verify.findViewById(R.id._tv_pass_verify).performClick();
        Screen.settle(500);
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(leo));
        Activity chat = Screen.next(verify);
        assertNotNull("passing opened no chat", chat);
        assertEquals(leo, chat.getIntent().getStringExtra("account"));
    }

    // IM11: an incoming audio call rings on the call screen; accepting joins the call, hanging up ends it and closes
    // the screen. A second call that is rejected ends without being joined.
    @Test
    public void incomingAudioCallRingsIsAcceptedAndHungUp() throws Exception {
        String b = signIn(newAccount("Ola"));
        signIn(newAccount("Pam"));
        Activity main = startApp(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        Activity call = ring(main, new AVChatData(7001, b, AVChatType.AUDIO, null));
        assertEquals(View.VISIBLE, call.findViewById(R.id.ln_comingCall).getVisibility());
        call.findViewById(R.id.iv_agreeCallComing).performClick();
        Screen.settle(500);
        assertEquals(7001, AVChatManager.getInstance().getCurrentChatId());
        call.findViewById(R.id.iv_endCall).performClick();
        assertCallEnded(call, "the call screen");

        Activity second = ring(main, new AVChatData(7002, b, AVChatType.AUDIO, null));
        second.findViewById(R.id.iv_endCallComing).performClick();
        assertCallEnded(second, "the rejected call's screen");
    }

    // IM7: two friends picked on the create-group screen make a new group with the creator; its chat opens.
    @Test
    public void groupCreatedFromTwoPickedFriends() throws Exception {
        String uma = signIn(newAccount("Uma"));
        String vic = signIn(newAccount("Vic"));
        String weeEmail = newAccount("Wes");
        signIn(weeEmail);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(uma, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(vic, VerifyType.DIRECT_ADD, ""));
        signIn(weeEmail);
        Activity main = startApp();
        ARouter.getInstance().build("/im/chatting/invite_contacts").withInt("action", 2).navigation(main);
        Screen.settle(200);
        Activity pick = Screen.next(main);
        Screen.settle(500);
        row(pick, R.id._rv_contacts, 0).performClick();
        row(pick, R.id._rv_contacts, 1).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_send);
        Screen.settle(500);
        Activity chat = Screen.next(pick);
        assertNotNull("no group chat opened", chat);
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(chat.getIntent().getStringExtra("account"));
        assertNotNull(team);
        assertEquals(3, team.getMemberCount());
    }

    // IM7: two people who enter the same room code face to face are in one room; the one who entered it first makes
    // the group of the room's members and its chat opens.
    @Test
    public void faceToFaceRoomCodeMakesAGroup() throws Exception {
        String raeEmail = newAccount("Rae");
        String rae = signIn(raeEmail);
        ActivityController<Activity> first = enterRoomCode("4321");
        assertEquals(View.VISIBLE, first.get().findViewById(R.id._tv_enter_group).getVisibility());
        first.pause().stop().destroy();

        String sam = signIn(newAccount("Sam"));
        ActivityController<Activity> joined = enterRoomCode("4321");
        List<String> seen = Screen.texts(joined.get().getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Rae") && seen.contains("Sam"));
        assertEquals(View.GONE, joined.get().findViewById(R.id._tv_enter_group).getVisibility());
        joined.pause().stop().destroy();

        signIn(raeEmail);
        ActivityController<Activity> owner = enterRoomCode("4321");
        owner.get().findViewById(R.id._tv_enter_group).performClick();
        Screen.settle(800);
        Activity chat = Screen.next(owner.get());
        assertNotNull("no group chat opened", chat);
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(chat.getIntent().getStringExtra("account"));
        assertEquals(2, team.getMemberCount());
        assertTrue(NIMClient.getService(TeamService.class).queryTeamMemberBlock(team.getId(), sam) != null);
        assertEquals(rae, LocalNim.get().account());
    }

    // IM12: iPoints sent from a chat: the amount and password typed in the transfer dialog send a transfer that shows
    // in the chat and lowers the sender's balance; the receiver opens it from the chat and takes the iPoints.
    @Test
    public void iPointsSentInAChatAreTakenByTheReceiver() throws Exception {
        String tiaEmail = newAccount("Tia");
        String tia = signIn(tiaEmail);
        String uriPhone = newPhoneAccount("Uri", "13800000001");
        assertTrue(Backend.grantIPoints(uriPhone, 100, "top up"));
        String uri = signIn(uriPhone);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(tia, VerifyType.DIRECT_ADD, ""));
        Activity main = startApp();
        Activity chat = openChat(main, tia);
        panelAction(chat, R.string.im_chat_transfer);
        Dialog d = Screen.dialog();
        assertNotNull("no transfer dialog", d);
        ((EditText) d.findViewById(R.id.et_ipoint_input_count)).setText("30");
        d.findViewById(R.id.tv_next_step).performClick();
        Screen.settle(300);
        ((EditText) d.findViewById(R.id.et_ipoint_password)).setText("secret123");
        d.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(1000);
        assertShows(chat, "30 iPoint");
        assertEquals(70, UserManager.INSTANCE.getUserInfoBean().getIpoints());

        signIn(tiaEmail);
        main = startApp();
        Activity tiaChat = openChat(main, uri);
        clickable(Screen.find(tiaChat.getWindow().getDecorView(), "30 iPoint")).performClick();
        Screen.settle(500);
        Activity detail = Screen.next(tiaChat);
        assertNotNull("the transfer opened no detail", detail);
        detail.findViewById(R.id._tv_receive_ipoint).performClick();
        Screen.settle(800);
        assertEquals(detail.getString(R.string.im_chat_transfer_accepted),
                ((TextView) detail.findViewById(R.id._tv_receive_tip)).getText().toString());
    }

    // im_framework: a transfer attachment packed for sending is parsed back to the same transfer; a type the app does
    // not know becomes the default attachment, and text that is no attachment gives none.
    @Test
    public void customAttachmentRoundTrip() {
        TransferIPointAttachment sent = new TransferIPointAttachment("1", "30", "1001", "im7", "lunch");
        CustomAttachmentParser parser = new CustomAttachmentParser();
        assertEquals(sent, parser.parse(sent.toJson(true)));
        assertTrue(parser.parse("{\"type\":99,\"data\":{}}") instanceof DefaultCustomAttachment);
        assertNull(parser.parse("not an attachment"));
    }

    // IM13: a message long-pressed in a chat and collected from its menu goes to the user's favourites on the backend;
    // the chat says it was kept.
    @Test
    public void messageCollectedFromItsMenu() throws Exception {
        String b = signIn(newAccount("Xia"));
        signIn(newAccount("Yan"));
        Activity chat = openChat(startApp(), b);
        send(chat, "Keep this");
        assertTrue(Screen.tap(messageMenu(chat, "Keep this"), chat.getString(R.string.im_chat_favrorites)));
        TextView result = chat.findViewById(R.id._tv_action_result);
        for (int waited = 0; result.getText().length() == 0 && waited < 5000; waited += 100) Screen.settle(100);
        assertEquals(chat.getString(R.string.im_chat_favorite_successful), result.getText().toString());
    }

    // IM13: a message replied to from its menu puts the quote in the input; tapping send sends it as text.
    @Test
    public void messageRepliedToFromItsMenuIsSent() throws Exception {
        String b = signIn(newAccount("Ivy"));
        signIn(newAccount("Jon"));
        Activity chat = openChat(startApp(), b);
        send(chat, "Where to?");
        assertTrue(Screen.tap(messageMenu(chat, "Where to?"), chat.getString(R.string.im_chat_reply)));
        tapSend(chat);
        List<IMMessage> sent = messages(b);
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).getContent(), sent.get(1).getContent().startsWith("「 ") && sent.get(1).getContent().contains("Where to?"));
    }

    // IM13: a message deleted from its menu and confirmed in the dialog leaves the chat and the phone's store.
    @Test
    public void messageDeletedFromItsMenu() throws Exception {
        String b = signIn(newAccount("Kay"));
        signIn(newAccount("Lou"));
        Activity chat = openChat(startApp(), b);
        send(chat, "Drop this");
        assertTrue(Screen.tap(messageMenu(chat, "Drop this"), chat.getString(R.string.i_im_msg_menu_delete)));
        Screen.settle(300);
        Dialog confirm = Screen.dialog();
        assertNotNull("no delete dialog", confirm);
        assertTrue(Screen.tap(confirm.getWindow().getDecorView(), chat.getString(R.string.i_define)));
        Screen.settle(500);
        assertFalse(Screen.texts(chat.findViewById(R.id._fly_msg_container)).contains("Drop this"));
        assertTrue(messages(b).isEmpty());
    }

    // IM8: a message long-pressed in a chat and forwarded from its menu to another recent chat (picked on the forward
    // screen, confirmed in the forward dialog) shows in that chat.
    @Test
    public void messageForwardedToAnotherRecentChat() throws Exception {
        String c = signIn(newAccount("Ava"));
        String b = signIn(newAccount("Bea"));
        String a = signIn(newAccount("Cal"));
        LocalNim.get().sendAs(c, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Hi Ava"));
        Activity main = startApp();
        Activity chat = openChat(main, b);
        send(chat, "Pass it on");
        assertTrue(Screen.tap(messageMenu(chat, "Pass it on"), chat.getString(R.string.im_chat_forward)));
        Screen.settle(300);
        Activity forward = pickRecentAndSend(chat, c);
        Dialog confirm = Screen.dialog();
        assertTrue(String.valueOf(confirm), confirm instanceof com.zenrelor.im.widget.dialog.ForwardMsgTipDialog);
        View ok = confirm.findViewById(R.id.tv_confirm);
        assertTrue("the confirm button has no listener", ok.hasOnClickListeners());
        ok.performClick();
        Screen.settle(500);
        assertTrue("the forward screen stayed open; with Ava: " + messages(c), forward.isFinishing());
        Activity other = openChat(main, c);
        assertShows(other, "Pass it on");
    }

    // IM8: a product shared to IM from another part (its share-distribution provider) opens the forward screen; the
    // recent chat picked there and confirmed gets the product's card, and that chat opens.
    @Test
    public void productSharedToAPickedChat() throws Exception {
        String c = signIn(newAccount("Dee"));
        String a = signIn(newAccount("Eve"));
        LocalNim.get().sendAs(c, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Hi Eve"));
        Activity main = startApp();
        IIMShareDistributionService share = (IIMShareDistributionService) ARouter.getInstance()
                .build("/im_service/share_distribution").navigation();
        share.shareDistribution("Data for Japan", "5 GB, 7 days", 80, 80, "", "/store/detail", 1, "Japan 5 GB");
        Screen.settle(300);
        Activity forward = pickRecentAndSend(main, c);
        Dialog confirm = Screen.dialog();
        assertTrue(String.valueOf(confirm), confirm instanceof com.zenrelor.im.widget.dialog.ForwardShareDistributionDialog);
        confirm.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(500);
        Activity chat = Screen.next(forward);
        assertNotNull("no chat opened after the share", chat);
        assertEquals(c, chat.getIntent().getStringExtra("account"));
        List<IMMessage> sent = messages(c);
        IMMessage last = sent.get(sent.size() - 1);
        assertTrue(String.valueOf(last.getAttachment()), last.getAttachment() instanceof ShareDistributionAttachment);
        assertEquals("Japan 5 GB", ((ShareDistributionAttachment) last.getAttachment()).getTitle());
    }

    // IM6: from a chat's menu the chat settings mute the friend, search the chat's history for a word (only the
    // matching message is found) and clear the history, which the backend records.
    @Test
    public void chatSettingsMuteSearchAndClearHistory() throws Exception {
        String b = signInWithFriend("Zoe", "Abe");
        Activity chat = openChat(startApp(), b);
        send(chat, "Lunch at noon");
        send(chat, "See you");
        shadowOf(chat).clickMenuItem(R.id.action_more);
        Screen.settle(300);
        Activity settings = Screen.next(chat);
        assertNotNull("no chat settings", settings);
        settings.findViewById(R.id._sw_no_disturb).performClick();
        Screen.settle(300);
        assertFalse(NIMClient.getService(FriendService.class).isNeedMessageNotify(b));
        settings.findViewById(R.id._ifv_chat_history).performClick();
        Screen.settle(300);
        Activity history = Screen.next(settings);
        search(history, "lunch");
        Screen.settle(500);
        List<String> found = Screen.texts(history.getWindow().getDecorView());
        assertTrue(found.toString(), found.contains("Lunch at noon") && !found.contains("See you"));
        settings.findViewById(R.id._ifv_clear_history).performClick();
        Screen.settle(300);
        Dialog ask = Screen.dialog();
        assertNotNull("no clear-history dialog", ask);
        assertTrue(Screen.tap(ask.getWindow().getDecorView(), settings.getString(R.string.confirm)));
        Screen.settle(800);
        assertTrue(messages(b).isEmpty());
        assertTrue(DeleteHistoryRecorder.DeleteHistoryStore.getDeleteTime(b) > 0);
    }

    // IM6: the group's owner renames it from the group chat's settings: the name typed key by key in the rename sheet
    // reaches the IM once, whole, when Save is tapped, and the settings show it.
    @Test
    public void groupRenamedFromItsSettings() throws Exception {
        Activity chat = hikersChat();
        shadowOf(chat).clickMenuItem(R.id.action_more);
        Screen.settle(300);
        Activity settings = Screen.next(chat);
        Screen.settle(500);
        settings.findViewById(R.id._lly_group_name).performClick();
        Screen.settle(200);
        Dialog sheet = Screen.dialog();
        assertNotNull("the name row opened no input sheet", sheet);
        List<String> saved = new ArrayList<>();
        NIMClient.getService(TeamServiceObserver.class).observeTeamUpdate(teams -> saved.add(teams.get(0).getName()), true);
        EditText field = sheet.findViewById(R.id.et_remark_content);
        field.getText().clear();                                       // the group's name it shows
        Screen.keys(field, "Peak club");
        Screen.settle(300);
        assertTrue("a key closed the sheet", sheet.isShowing());
        sheet.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(500);
        assertEquals(java.util.Collections.singletonList("Peak club"), saved);
        assertShows(settings, "Peak club");
    }

    // IM6: a group chat's message found by the history search from the group's settings shows on a row named after
    // the group.
    @Test
    public void groupMessageFoundInTheHistorySearchShowsTheGroupsName() throws Exception {
        Activity chat = hikersChat();
        send(chat, "Trail at nine");
        shadowOf(chat).clickMenuItem(R.id.action_more);
        Screen.settle(300);
        Activity settings = Screen.next(chat);
        Screen.settle(500);
        settings.findViewById(R.id._lly_group_chat_history).performClick();
        Screen.settle(300);
        Activity history = Screen.next(settings);
        search(history, "trail");
        Screen.settle(500);
        List<String> found = Screen.texts(firstRow(history, R.id._rcv_search_result));
        assertTrue(found.toString(), found.contains("Trail at nine") && found.contains("Hikers"));
    }

    // IM14: a chat whose history the user cleared on another phone (recorded on the backend) no longer shows the
    // older messages after the next sign-in has synced the cleared histories.
    @Test
    public void historyClearedElsewhereIsHiddenAfterSignIn() throws Exception {
        String b = signIn(newAccount("Gus"));
        String hanEmail = newAccount("Han");
        String a = signIn(hanEmail);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(b, VerifyType.DIRECT_ADD, ""));
        LocalNim.get().sendAs(b, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Old news"));
        clearHistory(b, (System.currentTimeMillis() / 1000 + 1) * 1000);   // the other phone's clear
        MmkvStore.INSTANCE.putString("delete_session_id_n_time", "", false).apply();   // this phone has no record of it
        signIn(hanEmail);
        Activity chat = openChat(startApp(), b);
        assertFalse(Screen.texts(chat.getWindow().getDecorView()).contains("Old news"));
    }

    // IM9: a picture received in a chat opens in the picture viewer when tapped.
    @Test
    public void pictureInAChatOpensInTheViewer() throws Exception {
        String b = signInWithFriend("Pia", "Quin");
        String a = LocalNim.get().account();
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalNim.get().sendAs(b, MessageBuilder.createImageMessage(a, SessionTypeEnum.P2P, png));
        Activity chat = openChat(startApp(), b);
        View thumb = chat.findViewById(R.id.message_item_thumb_thumbnail);
        assertNotNull("no picture in the chat", thumb);
        clickable(thumb).performClick();
        Screen.settle(300);
        Activity viewer = Screen.next(chat);
        assertNotNull("the picture opened no viewer", viewer);
        IMMessage shown = (IMMessage) viewer.getIntent().getSerializableExtra("INTENT_EXTRA_IMAGE");
        assertEquals(png.getPath(), ((com.netease.nimlib.sdk.msg.attachment.ImageAttachment) shown.getAttachment()).getPath());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id._photo_view).getVisibility());
    }

    // IM16: tapping the notification of a message opens the chat with its sender.
    @Test
    public void notificationTapOpensTheChat() throws Exception {
        String b = signInWithFriend("Rex", "Sue");
        String a = LocalNim.get().account();
        LocalNim.get().sendAs(b, MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "Call me"));
        ArrayList<IMMessage> content = new ArrayList<>(messages(b));
        startApp();
        // the IM service's notification opens the entrance the app gave it, with the messages it tells of
        Class<? extends Activity> entranceClass = LocalNim.get().statusBarConfig().notificationEntrance;
        android.content.Intent tap = new android.content.Intent(RuntimeEnvironment.getApplication(), entranceClass);
        tap.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
        Activity entrance = Robolectric.buildActivity(entranceClass, tap).setup().get();
        Screen.settle(300);
        Activity chat = Screen.next(entrance);
        assertNotNull("the tap opened no chat", chat);
        assertEquals(b, chat.getIntent().getStringExtra("account"));
        Screen.settle(500);
        assertShows(chat, "Call me");
        assertTrue(entrance.isFinishing());
    }

    // IM5: opening the official account's chat asks the backend for its welcome message; the chat's "all messages"
    // page then lists it from the official account's history.
    @Test
    public void officialAccountChatAndItsHistory() throws Exception {
        signIn(newAccount("Oli"));
        Activity main = startApp();
        ARouter.getInstance().build("/im/chatting/official").withString("account", "zenrelor")
                .withBoolean("isOfficialHotLine", true).navigation(main);
        Screen.settle(200);
        Activity official = Screen.next(main);
        assertNotNull("no official chat", official);
        Screen.settle(800);
        official.findViewById(R.id._tv_all_msg).performClick();
        Screen.settle(300);
        Activity history = Screen.next(official);
        assertNotNull("no official history", history);
        Screen.settle(800);
        assertShows(history, "Hi Oli, welcome! Ask us anything here.");
    }

    // IM10: in a 1:1 chat the user sends their location: the "+" panel's location entry opens the map screen, which
    // finds the device's place; the user sends it and the location message shows in the chat.
    @Test
    public void locationSentFromTheMapShowsInTheChat() throws Exception {
        String b = signInWithFriend("Vic", "Wes");
        Activity chat = openChat(startApp(android.Manifest.permission.ACCESS_FINE_LOCATION), b);
        panelAction(chat, R.string.im_chat_sharelocation);
        Dialog options = Screen.dialog();
        assertNotNull("no location options", options);
        clickable(Screen.find(options.getWindow().getDecorView(), chat.getString(R.string.im_chat_sendlocation))).performClick();
        Screen.settle(300);
        android.content.Intent asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity map = Screen.next(chat);
        assertNotNull("no map screen", map);
        Screen.settle(1000);    // the map reports the device's place and the places near it
        assertEquals("Nathan Road, Tsim Sha Tsui, Kowloon, Hong Kong",
                ((TextView) map.findViewById(R.id._tv_current_addr)).getText().toString());
        map.findViewById(R.id._iv_location_send2).performClick();
        Screen.settle(1500);    // snapshot, save and compress
        assertTrue("the map screen did not finish", map.isFinishing());
        shadowOf(chat).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Screen.settle(500);
        assertShows(chat, "Tsim Sha Tsui");
        IMMessage sent = messages(b).get(messages(b).size() - 1);
        assertEquals("22.3193", ((com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment) sent.getAttachment()).getLatitude());
    }

    // The route sheet's Baidu entry converts the place it routes to: a Baidu (BD-09) point in Beijing comes out as
    // the GCJ-02 point of the well-known conversion.
    @Test
    public void routePointConvertedForTheMapAppIsTheGcj02Point() {
        com.zenrelor.common.utils.map.bean.LatLng p = app.contact.CoordinateOffset.offset(39.915, 116.404);
        assertEquals(39.90865673957631, p.getLat(), 1e-9);
        assertEquals(116.39762729119315, p.getLng(), 1e-9);
    }

    // IM15: the user-name lookup other parts use (the favourites list names a message's sender with it) gives the
    // nickname a user of the IM service is known by.
    @Test
    public void userNameLookedUpByAccount() throws Exception {
        String b = signIn(newAccount("Ivy"));
        signIn(newAccount("Jon"));
        startApp();
        AtomicReference<String> name = new AtomicReference<>();
        ARouter.getInstance().navigation(IIMUserInfoService.class).fetchUserInfo(b, n -> {
            name.set(n);
            return kotlin.Unit.INSTANCE;
        });
        Screen.until(() -> name.get() != null);
        assertEquals("Ivy", name.get());
    }

    // IM10: live location sharing in a 1:1 chat: the location action's second option tells the friend with a sharing
    // message and opens the sharing map; ending it there closes the map, and the friend has the sharing message.
    @Test
    public void liveLocationSharedInAChatAndEnded() throws Exception {
        String vic = newAccount("Vic");
        String b = signIn(vic);
        String a = signIn(newAccount("Wes"));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(b, VerifyType.DIRECT_ADD, ""));
        Activity chat = openChat(startApp(android.Manifest.permission.ACCESS_FINE_LOCATION), b);
        panelAction(chat, R.string.im_chat_sharelocation);
        clickable(Screen.find(Screen.dialog().getWindow().getDecorView(), chat.getString(R.string.im_chat_location_realtime))).performClick();
        Screen.settle(300);
        Activity map = Screen.next(chat);
        assertTrue(String.valueOf(map), map instanceof com.zenrelor.im.ui.map.amap.ShareAMapLocationActivity);
        Screen.settle(1000);
        map.findViewById(R.id._iv_end_location).performClick();
        Screen.until(map::isFinishing);     // it closes a second after telling the friend
        assertTrue("the sharing map did not close", map.isFinishing());
        signIn(vic);
        List<String> got = new ArrayList<>();    // the sharing message, then the tip that it ended
        for (IMMessage m : messages(a)) got.add(m.getMsgType() + ":" + (m.getAttachment() == null ? "" : m.getAttachment().getClass().getSimpleName()));
        int sharing = got.indexOf("custom:LocationSharingAttachment");
        assertTrue(got.toString(), sharing >= 0 && "tip:".equals(got.get(sharing + 1)));
    }

    // IM10: on the 1:1 Google sharing map the friend's first position can come before the phone has a fix of its own
    // (location not allowed yet); the friend's marker then shows and the map stays open.
    @Test
    public void friendsPositionBeforeTheOwnFixShowsOnTheGoogleSharingMap() throws Exception {
        Activity map = googleSharingMapWithFriendsPosition();
        assertFalse("the sharing map closed", map.isFinishing());
        List<String> shown = Screen.texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("22.32000, 114.17000")));
    }

    // IM10: tapping the friend's marker on the Google sharing map titles it with the friend's address; a one-line
    // address shows as just that line (the phone's geocoder gives no further lines).
    @Test
    @Config(shadows = OneLineGeocoder.class)
    public void tappedFriendsMarkerOnTheGoogleSharingMapShowsAOneLineAddressAlone() throws Exception {
        Activity map = googleSharingMapWithFriendsPosition(android.Manifest.permission.ACCESS_FINE_LOCATION);   // the map takes marker taps
        com.google.android.gms.maps.model.Marker vic = org.robolectric.util.ReflectionHelpers.getField(map, "marker");
        assertNotNull("no marker for Vic", vic);
        ((com.google.android.gms.maps.GoogleMap) org.robolectric.util.ReflectionHelpers.getField(map, "googleMap"))
                .clickMarker(vic);                              // the user taps Vic's marker
        Screen.until(() -> !map.getString(R.string.i_loading_location).equals(vic.getTitle()));    // the lookup answers
        assertEquals(OneLineGeocoder.LINE, vic.getTitle());
        List<String> shown = Screen.texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("[" + OneLineGeocoder.LINE + "]")));
    }

    /** The phone's geocoder: every place has the same address, given as a single line. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class OneLineGeocoder {
        static final String LINE = "18 Nathan Road, Tsim Sha Tsui";

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            android.location.Address address = new android.location.Address(java.util.Locale.getDefault());
            address.setAddressLine(0, LINE);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return List.of(address);
        }
    }

    // IM10: the group's live-location map where Google maps serve starts on the device's last known place (the chat
    // opens it there; the stand-in place is in AMap's area, so the test opens its route).
    @Test
    public void groupGoogleSharingMapStartsOnTheDevicesPlace() throws Exception {
        String uma = signIn(newAccount("Uma"));
        signIn(newAccount("Wes"));
        hikers(uma);
        Activity main = startApp(android.Manifest.permission.ACCESS_FINE_LOCATION);
        String teamId = NIMClient.getService(TeamService.class).queryTeamListBlock().get(0).getId();
        ARouter.getInstance().build("/im/gmap/team_real_time_share").withString("account", teamId).navigation(main);
        Screen.settle(200);
        Activity map = Screen.next(main);
        assertNotNull("no group sharing map", map);
        Screen.settle(1000);    // the location client connects and gives the last known place
        List<String> shown = Screen.texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("centre 22.31930, 114.16940")));
    }

    // IM3: a friend put on the blacklist from their settings is listed on the blacklist screen; switched off, they leave it.
    @Test
    public void friendBlacklistedFromSettingsIsListedAndRemoved() throws Exception {
        String b = signInWithFriend("Uma", "Tom");
        Activity main = startApp();
        ARouter.getInstance().build("/im/friend/setting").withString("id", b).navigation(main);
        Screen.settle(200);
        Activity settings = Screen.next(main);
        assertNotNull("no friend settings", settings);
        Screen.settle(300);
        View blacklisted = settings.findViewById(R.id._sw_add_black_list);
        blacklisted.performClick();
        Screen.settle(300);
        Screen.dialog().findViewById(R.id.btn_dialog_ok).performClick();
        Screen.settle(300);
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList(b));
        Activity list = open(settings, "/im/friend/black_list");
        assertNotNull("no blacklist screen", list);
        Screen.settle(500);
        assertTrue(Screen.texts(firstRow(list, R.id._rcv_black_list)).toString(),
                Screen.texts(firstRow(list, R.id._rcv_black_list)).contains("Uma"));
        search(list, "Um");                                        // a search for her keeps her listed
        Screen.settle(300);
        assertTrue(Screen.texts(firstRow(list, R.id._rcv_black_list)).toString(),
                Screen.texts(firstRow(list, R.id._rcv_black_list)).contains("Uma"));
        blacklisted.performClick();
        Screen.settle(300);
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList(b));
    }

    // IM7: the group list shows the user's group and opens its chat; from the group's settings the user invites
    // another friend, and the group has them.
    @Test
    public void groupListedAndAFriendInvitedIntoIt() throws Exception {
        String uma = signIn(newAccount("Uma"));
        String xan = signIn(newAccount("Xan"));
        signIn(newAccount("Wes"));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(uma, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(xan, VerifyType.DIRECT_ADD, ""));
        hikers(uma);
        Activity main = startApp();
        Activity groups = open(main, "/im/group_list");
        Screen.settle(500);
        assertTrue(Screen.texts(firstRow(groups, R.id._rcv_group_list)).toString(), Screen.texts(firstRow(groups, R.id._rcv_group_list)).contains("Hikers"));
        firstRow(groups, R.id._rcv_group_list).performClick();
        Screen.settle(300);
        Activity chat = Screen.next(groups);
        assertNotNull("no group chat", chat);
        String teamId = chat.getIntent().getStringExtra("account");
        Screen.settle(500);
        ARouter.getInstance().build("/im/chatSetting/group").withString("teamId", teamId).navigation(chat);
        Screen.settle(200);
        Activity settings = Screen.next(chat);
        Screen.settle(500);
        RecyclerView members = settings.findViewById(R.id._rcv_group_members);
        int add = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) members.getAdapter()).getData().indexOf("_SYMBOL_ADD_-s9!nkj32asdkx."); // the "+" cell
        row(settings, R.id._rcv_group_members, add).performClick();
        Screen.settle(300);
        pickContact(settings, "Xan");
        assertNotNull("Xan was not added", NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, xan));
        assertEquals(3, NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount());
    }

    // IM4: in a group chat opened from the group list, a text sent shows in the chat and reaches the other members; a
    // member's reply shows in the chat and as the group's last message in the conversation list.
    @Test
    public void groupChatTextReachesTheMembersAndTheReplyShows() throws Exception {
        String uma = signIn(newAccount("Uma"));
        String xanEmail = newAccount("Xan");
        String xan = signIn(xanEmail);
        signIn(newAccount("Wes"));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(uma, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(xan, VerifyType.DIRECT_ADD, ""));
        hikers(uma, xan);
        Activity main = startApp();
        Activity groups = open(main, "/im/group_list");
        Screen.settle(500);
        firstRow(groups, R.id._rcv_group_list).performClick();
        Screen.settle(300);
        Activity chat = Screen.next(groups);
        assertNotNull("no group chat", chat);
        Screen.settle(500);
        String teamId = chat.getIntent().getStringExtra("account");
        sendAndGetReply(chat, "Trail at nine", uma, teamId, SessionTypeEnum.Team, "Count me in");
        Fragment home = showMessenger(main);
        List<String> shown = Screen.texts(home.requireView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Count me in")));
        signIn(xanEmail);
        List<String> got = new ArrayList<>();
        for (IMMessage m : messages(teamId, SessionTypeEnum.Team)) got.add(m.getContent());
        assertTrue(got.toString(), got.contains("Trail at nine") && got.contains("Count me in"));
    }

    // IM9: a video received in a chat opens in the video viewer when tapped; the viewer fetches the video and plays
    // the fetched file.
    @Test
    public void videoInAChatPlaysInTheViewer() throws Exception {
        String b = signInWithFriend("Lia", "Max");
        String a = LocalNim.get().account();
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[2048]);
        // the phone can decode the clip: its first frame and its length
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), 0,
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        LocalNim.get().sendAs(b, MessageBuilder.createVideoMessage(a, SessionTypeEnum.P2P, clip, 3000, 40, 30, null));
        Activity chat = openChat(startApp(), b);
        View length = chat.findViewById(R.id.message_item_video_duration);
        assertNotNull("no video in the chat", length);
        assertEquals("0:03", ((TextView) length).getText().toString());
        clickable(length).performClick();
        Screen.settle(300);
        Activity viewer = Screen.next(chat);
        assertNotNull("the video opened no viewer", viewer);
        Screen.settle(1000);    // fetched, then played after a short delay
        cn.jzvd.Jzvd player = viewer.findViewById(R.id._videoPlayer);
        assertEquals(clip.getPath(), String.valueOf(player.jzDataSource.getCurrentUrl()));
        assertTrue("the player did not start: " + player.state, player.state > cn.jzvd.Jzvd.STATE_NORMAL);
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_progressbar).getVisibility());
    }

    // IM11: a video call started from a 1:1 chat's "+" panel rings on the call screen; the friend answers and the
    // call shows its video; hanging up ends it. A second video call that the friend rejects closes its screen.
    @Test
    public void videoCallFromAChatIsAnsweredThenASecondRejected() throws Exception {
        String b = signInWithFriend("Ria", "Sol");
        Activity main = startApp(MEDIA_PERMISSIONS);
        onWifi(main);
        Activity chat = openChat(main, b);
        panelAction(chat, R.string.im_chat_namecard_vedio);
        Activity call = Screen.next(chat);
        assertNotNull("the call opened no screen", call);
        Screen.settle(300);
        View video = videoPanel(call);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ln_comingCall).getVisibility());    // ringing
        assertTrue(AVChatManager.getInstance().getCurrentChatId() != 0);
        AVChatManager.getInstance().answerCall(true);
        Screen.settle(300);
        assertEquals(View.VISIBLE, video.findViewById(R.id._ll_action).getVisibility());        // in the call
        assertTrue(AVChatManager.getInstance().isVideoEnabled());
        video.findViewById(R.id.iv_endCall).performClick();
        assertCallEnded(call, "the call screen");

        panelAction(chat, R.string.im_chat_namecard_vedio);
        Activity second = Screen.next(chat);
        assertNotNull("the second call opened no screen", second);
        Screen.settle(300);
        AVChatManager.getInstance().answerCall(false);
        assertCallEnded(second, "the rejected call's screen");
    }

    // IM11: a voice call started from a 1:1 chat's "+" panel (the phone on Wi-Fi) rings on the call screen's audio
    // panel; the friend answers and the call goes on; hanging up ends it.
    @Test
    public void voiceCallFromAChatIsAnsweredAndHungUp() throws Exception {
        String b = signInWithFriend("Ria", "Sol");
        Activity main = startApp(MEDIA_PERMISSIONS);
        onWifi(main);
        Activity chat = openChat(main, b);
        panelAction(chat, R.string.im_chat_namecard_voice);
        Activity call = Screen.next(chat);
        assertNotNull("the call opened no screen", call);
        Screen.settle(300);
        assertEquals(View.VISIBLE, call.findViewById(R.id.ln_comingCall).getVisibility());     // ringing
        assertTrue(AVChatManager.getInstance().getCurrentChatId() != 0);
        AVChatManager.getInstance().answerCall(true);
        Screen.settle(300);
        assertEquals(View.VISIBLE, call.findViewById(R.id._ll_action).getVisibility());        // in the call
        call.findViewById(R.id.iv_endCall).performClick();
        assertCallEnded(call, "the call screen");
    }

    // IM4: a photo of the phone's gallery ticked in the chat's picture panel and sent shows in the chat as a picture
    // and goes to the friend as an image message.
    @Test
    public void galleryPhotoTickedInThePicturePanelIsSent() throws Exception {
        String b = signInWithFriend("Lou", "Mia");
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.photos.clear();
        Gallery.photos.add(png.getPath());
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        Activity chat = openChat(startApp(MEDIA_PERMISSIONS), b);
        chat.findViewById(R.id.iv_pic_send).performClick();
        Screen.settle(800);     // the panel loads the gallery's newest photos
        RecyclerView strip = (RecyclerView) first(chat.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.zenrelor.im.adapter.RecentPhotoSelectAdapter);
        assertNotNull("no photo strip", strip);
        assertEquals(1, strip.getAdapter().getItemCount());
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_recentPhoto).performClick();
        tapSend(chat);
        Screen.settle(1000);    // compressed, then sent
        assertOnePictureSent(chat, b);
        assertTrue("the sent photo was deleted from the gallery", png.exists());
    }

    // IM9 capture: the picture panel's camera tile opens the capture page; the user takes a photo (the camera answers
    // the page with it), confirms it, and the chat sends it.
    @Test
    public void photoTakenOnTheCapturePageIsSent() throws Exception {
        String b = signInWithFriend("Ned", "Ola");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);  // the phone's storage
        Activity chat = openChat(startApp(MEDIA_PERMISSIONS), b);
        chat.findViewById(R.id.iv_pic_send).performClick();
        Screen.settle(300);
        clickable(Screen.find(chat.getWindow().getDecorView(), chat.getString(R.string.im_chat_camera))).performClick();
        Screen.settle(300);
        android.content.Intent asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity capture = Screen.next(chat);
        assertTrue(String.valueOf(capture), capture instanceof com.zenrelor.im.ui.picture.IMCapturePhotoActivity);
        capture.findViewById(R.id._record_button).performClick();
        android.content.Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri target = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera was given no place for the photo (it then answers with a thumbnail only)", target);
        cameraWrites(capture, target, 1600, 1200);      // a camera given a place writes the photo there, no thumbnail
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        capture.findViewById(R.id.iv_send_msg_ok).performClick();
        assertTrue("the capture page did not finish", capture.isFinishing());
        assertEquals("1600x1200", imageSize(shadowOf(capture).getResultIntent().getStringExtra("PATH")));
        shadowOf(chat).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Screen.settle(1000);    // compressed, then sent
        assertOnePictureSent(chat, b);
        com.netease.nimlib.sdk.msg.attachment.ImageAttachment sent = (com.netease.nimlib.sdk.msg.attachment.ImageAttachment) messages(b).get(0).getAttachment();
        assertTrue(sent.getWidth() + "x" + sent.getHeight(), sent.getWidth() >= 800 && sent.getWidth() * 3 == sent.getHeight() * 4);
    }

    // IM4, im_framework: a friend's name card sent from the chat's "+" panel (picked on the contacts screen, with a
    // remark typed in the send dialog) reaches the other user, whose app reads the custom message back as the card.
    @Test
    public void nameCardSentFromThePanelReachesTheFriend() throws Exception {
        String c = signIn(newAccount("Cleo"));
        String boEmail = newAccount("Bo");
        String b = signIn(boEmail);
        String a = signIn(newAccount("Ann"));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(b, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(c, VerifyType.DIRECT_ADD, ""));
        Activity main = startApp();
        Activity chat = openChat(main, b);
        panelAction(chat, R.string.im_chat_namecard);
        Activity pick = pickContact(chat, "Cleo");
        Dialog send = Screen.dialog();
        assertNotNull("no name card dialog", send);
        ((EditText) send.findViewById(R.id._et_remark)).setText("Meet Cleo");
        send.findViewById(R.id.tv_confirm).performClick();
        Screen.settle(1500);    // the screen closes a second after the cards are sent
        assertTrue("the contacts screen stayed open", pick.isFinishing());
        assertShows(chat, "Meet Cleo");     // the sender's chat shows what went out

        signIn(boEmail);
        List<IMMessage> got = messages(a, SessionTypeEnum.P2P);
        assertEquals(2, got.size());
        IMMessage card = got.get(0);
        assertTrue(String.valueOf(card.getAttachment()), card.getAttachment() instanceof com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment);
        assertEquals(c, ((com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment) card.getAttachment()).getUserName());
        assertEquals("Meet Cleo", got.get(1).getContent());
        main = startApp();
        Activity other = openChat(main, a);
        View shown = Screen.find(other.getWindow().getDecorView(), "Cleo");
        assertNotNull("no card in the chat", shown);
        RecyclerView list = (RecyclerView) ancestor(shown, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);     // the remark follows the card
        Screen.settle(300);
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Meet Cleo"));
    }

    // ------------------------------------------------------------------ helpers

    /** Uma's group chat "Hikers" (with Wes), opened from the group list. */
    private static Activity hikersChat() throws Exception {
        String uma = signIn(newAccount("Uma"));
        signIn(newAccount("Wes"));
        hikers(uma);
        Activity groups = open(startApp(), "/im/group_list");
        Screen.settle(500);
        firstRow(groups, R.id._rcv_group_list).performClick();
        Screen.settle(300);
        Activity chat = Screen.next(groups);
        Screen.settle(500);
        return chat;
    }

    /**
     * The 1:1 Google sharing map with Vic (avatar a local picture), opened with the given permissions, after Vic's
     * first position (22.32, 114.17) has come and his avatar has loaded for the marker.
     */
    private static Activity googleSharingMapWithFriendsPosition(String... permissions) throws Exception {
        String b = signInWithFriend("Vic", "Wes");
        String a = LocalNim.get().account();
        java.io.File face = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "vic.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
            android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalNim.get().putUser(b, null, face.getPath());        // Vic's avatar, for the marker
        Activity main = startApp(permissions);
        ARouter.getInstance().build("/im/gmap/real_time_share").withString("account", b).navigation(main);
        Screen.settle(200);
        Activity map = Screen.next(main);
        assertNotNull("no sharing map", map);
        Screen.settle(1000);
        com.netease.nimlib.sdk.msg.model.CustomNotification enter = new com.netease.nimlib.sdk.msg.model.CustomNotification();
        enter.setSessionId(a);
        enter.setSessionType(SessionTypeEnum.P2P);
        enter.setContent("{\"id\":2,\"longitude\":114.17,\"latitude\":22.32,\"enter\":true,\"refuse\":false}");
        LocalNim.get().notifyAs(b, enter);
        Screen.settle(1000);    // the avatar loads for the marker
        return map;
    }

    /** The phone's camera app writes a JPEG photo of the size to the MediaStore entry it was given. */
    private static void cameraWrites(Context context, android.net.Uri target, int width, int height) throws Exception {
        // The entry's bytes are kept here: Robolectric's media store cannot close the entry file's descriptor on JDK 17.
        android.content.ContentResolver resolver = context.getContentResolver();
        java.io.ByteArrayOutputStream stored = new java.io.ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(target, stored);
        shadowOf(resolver).registerInputStreamSupplier(target, () -> new java.io.ByteArrayInputStream(stored.toByteArray()));
        try (java.io.OutputStream out = resolver.openOutputStream(target)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The picture file's width x height. */
    private static String imageSize(String path) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth + "x" + bounds.outHeight;
    }

    /** The phone's gallery (MediaStore's images) with the photos a test puts in it. */
    public static class Gallery extends android.content.ContentProvider {
        static final List<String> photos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            for (String p : photos) c.addRow(new Object[]{p});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Taps the action with the title in the chat's "+" panel (opening the panel first). */
    private static void panelAction(Activity chat, int title) {
        View action = Screen.find(chat.getWindow().getDecorView(), chat.getString(title));
        if (action == null || !action.isShown()) {
            chat.findViewById(R.id.iv_msg_add).performClick();
            Screen.settle(300);
            action = Screen.find(chat.getWindow().getDecorView(), chat.getString(title));
        }
        assertNotNull("no action " + chat.getString(title), action);
        GridView grid = (GridView) ancestor(action, GridView.class);
        int at = grid.getPositionForView(action);
        grid.performItemClick(grid.getChildAt(at), at, at);
        Screen.settle(500);
    }

    /** The call screen's video panel (the one holding the video renderer). */
    private static View videoPanel(Activity call) {
        View renderer = first(call.getWindow().getDecorView(), v -> v instanceof com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer);
        assertNotNull("no video renderer", renderer);
        return (View) renderer.getParent();
    }

    /** The first view under root (itself included) that matches. */
    private static View first(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The signed-in account's messages in the session, oldest first. */
    private static List<IMMessage> messages(String session, SessionTypeEnum type) {
        AtomicReference<List<IMMessage>> out = new AtomicReference<>();
        NIMClient.getService(MsgService.class).queryMessageList(session, type, 0, 100)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        out.set(result);
                    }
                });
        return out.get();
    }

    /** Long-presses the message with the text in the chat; returns the menu it opened. */
    private static View messageMenu(Activity chat, String text) {
        View row = Screen.find(chat.getWindow().getDecorView(), text);
        assertNotNull("no message " + text, row);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        Screen.settle(300);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no message menu", menu);
        return menu.getContentView();
    }

    /**
     * On the forward screen the from screen opened, picks the recent chat with the account and taps send; returns the
     * forward screen, with its confirm dialog up.
     */
    private static Activity pickRecentAndSend(Activity from, String account) throws Exception {
        Activity forward = Screen.next(from);
        assertNotNull("no forward screen", forward);
        Screen.settle(500);
        RecyclerView list = forward.findViewById(R.id._rv_contacts);
        List<?> recents = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < recents.size(); i++) {
            if (account.equals(((com.zenrelor.im.bean.RecentContactWrapper) recents.get(i)).getRecentContact().getContactId())) at = i;
        }
        assertTrue("no recent chat with " + account + " among " + recents.size(), at >= 0);
        row(forward, R.id._rv_contacts, at).performClick();
        Screen.settle(300);
        shadowOf(forward).clickMenuItem(R.id.action_send);
        Screen.settle(300);
        return forward;
    }

    /** On the contacts screen the from screen opened, ticks the contact with the name and taps send; returns the screen. */
    private static Activity pickContact(Activity from, String name) throws Exception {
        Activity pick = Screen.next(from);
        assertNotNull("no contacts screen", pick);
        Screen.settle(500);
        for (int i = 0; i < pick.<RecyclerView>findViewById(R.id._rv_contacts).getAdapter().getItemCount(); i++) {
            if (Screen.texts(row(pick, R.id._rv_contacts, i)).contains(name)) row(pick, R.id._rv_contacts, i).performClick();
        }
        shadowOf(pick).clickMenuItem(R.id.action_send);
        Screen.settle(500);
        return pick;
    }

    /** Clears the chat's history up to the time the way the chat settings do: recorded on the backend and here. */
    private static void clearHistory(String account, long time) {
        AtomicReference<Boolean> done = new AtomicReference<>();
        new DeleteHistoryRecorder().submitIMMsgDeleteHistory(0, account, time, ok -> {
            done.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && done.get() == null; i++) Screen.settle(50);
        assertEquals(Boolean.TRUE, done.get());
    }


    /** The signed-in account's messages with the account, oldest first. */
    private static List<IMMessage> messages(String account) {
        return messages(account, SessionTypeEnum.P2P);
    }

    /** The chat sent the friend one message, a picture, and shows it. */
    private static void assertOnePictureSent(Activity chat, String friend) {
        List<IMMessage> sent = messages(friend);
        assertEquals(1, sent.size());
        assertEquals(com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.image, sent.get(0).getMsgType());
        assertNotNull("no picture in the chat", chat.findViewById(R.id.message_item_thumb_thumbnail));
    }

    private static View ancestor(View v, Class<?> type) {
        while (v != null && !type.isInstance(v)) v = (View) v.getParent();
        return v;
    }

    /** The view a finger on v taps: v or the nearest parent that listens to taps. */
    private static View clickable(View v) {
        assertNotNull("nothing to tap", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Registers a phone account (with the code the backend sent to the phone); returns the number. */
    private static String newPhoneAccount(String nickname, String phone) {
        HttpParams ask = new HttpParams();
        ask.put("phone", phone);
        ask.put("country_code", "86");
        ask.put("type", "2");
        post("v3/auth/code/send", ask);
        HttpParams p = new HttpParams();
        p.put("method", "1");
        p.put("phone", phone);
        p.put("country_code", "86");
        p.put("code", Backend.lastCode(phone));
        p.put("nickname", nickname);
        p.put("password", Md5Utils.md5("secret123"));
        post("v3/users/register", p);
        return phone;
    }

    /** Opens the face-to-face group screen from the main screen, allows location and types the room code. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> enterRoomCode(String code) throws Exception {
        Activity main = startApp(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build("/im/chattingSetting/create_face2face_group").navigation(main);
        Screen.settle(200);
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().visible();
        Screen.settle(300);
        ((EditText) screen.get().findViewById(R.id._et_room_number)).setText(code);
        Screen.settle(3000);   // the screen asks the server about the room every 2 s
        return screen;
    }

    /** The phone is on Wi-Fi (the host's default network has no internet, and the call screen closes without one). */
    private static void onWifi(Activity main) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** A call from another user of the IM service reaches the signed-in session; returns the call screen it opened. */
    private static Activity ring(Activity main, AVChatData call) throws Exception {
        AVChatManager.getInstance().dispatchIncomingCall(call);
        Screen.settle(300);
        Activity screen = Screen.next(main);
        assertNotNull("the call opened no screen", screen);
        Screen.settle(300);
        return screen;
    }

    /** The call ends: no call is going on and the call's screen has closed. */
    private static void assertCallEnded(Activity call, String screen) {
        Screen.settle(800);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertTrue(screen + " stayed open", call.isFinishing());
    }

    /** Taps the first row of the screen's list; returns the screen it opened, which is about the account. */
    private static Activity openFirstRow(Activity screen, int listId, String account) throws Exception {
        firstRow(screen, listId).performClick();
        Screen.settle(300);
        Activity next = Screen.next(screen);
        assertEquals(account, next.getIntent().getStringExtra("account"));
        return next;
    }

    /** The first row of the screen's list. */
    private static View firstRow(Activity screen, int listId) {
        return row(screen, listId, 0);
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the list has no row " + position, row);
        return row.itemView;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Opens the 1:1 chat with the account by the app's route. */
    private static Activity openChat(Activity from, String account) throws Exception {
        ARouter.getInstance().build("/im/chatting/p2p").withString("account", account).navigation(from);
        Screen.settle(200);
        Activity chat = Screen.next(from);
        assertNotNull("no chat screen", chat);
        Screen.settle(500);
        return chat;
    }

    /** Opens the screen of the app's route from the screen. */
    private static Activity open(Activity from, String path) throws Exception {
        ARouter.getInstance().build(path).navigation(from);
        Screen.settle(200);
        return Screen.next(from);
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_msg_input)).setText(text);
        Screen.settle(200);
        tapSend(chat);
    }

    /** Sends the text in the chat, where it shows; the reply the other side (from) then sends to the session shows too. */
    private static void sendAndGetReply(Activity chat, String text, String from, String session, SessionTypeEnum type, String reply) {
        send(chat, text);
        assertShows(chat, text);
        LocalNim.get().sendAs(from, MessageBuilder.createTextMessage(session, type, reply));
        Screen.settle(300);
        assertShows(chat, reply);
    }

    /** Types the text into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity screen, String text) {
        EditText box = ((CommonSearchEditText) screen.findViewById(R.id._et_input)).getEditText();
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The screen shows the text. */
    private static void assertShows(Activity screen, String text) {
        List<String> shown = Screen.texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(text));
    }

    private static void tapSend(Activity chat) {
        Screen.settle(600); // the send button ignores taps that follow each other too closely
        chat.findViewById(R.id.fly_msg_send_blue).performClick();
        Screen.settle(500);
    }

    /** The signed-in account's conversations, as the IM session has them. */
    private static List<RecentContact> recentContacts() {
        AtomicReference<List<RecentContact>> out = new AtomicReference<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                out.set(result);
            }
        });
        return out.get();
    }

    /** Shows the messenger home (/im/main) over the main screen, as a fragment the router makes. */
    private static Fragment showMessenger(Activity main) {
        Fragment f = (Fragment) ARouter.getInstance().build("/im/main").navigation();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Screen.settle(800);
        return f;
    }

    /** Opens the messenger's contacts tab; returns its view. */
    private static View contactsTab(Activity main) {
        Fragment home = showMessenger(main);
        assertTrue(Screen.tap(home.requireView(), main.getString(R.string.im_chat_namecard_contact)));
        Screen.settle(500);
        return home.getChildFragmentManager().findFragmentByTag("/im/contact").requireView();
    }

    private static String lastEmail;

    /** The user signed in last creates the advanced group "Hikers" with these members. */
    private static void hikers(String... members) {
        java.util.Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "Hikers");
        NIMClient.getService(TeamService.class).createTeam(fields, com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Advanced, "", java.util.Arrays.asList(members));
    }

    /** Registers an e-mail account on the backend; returns the address. */
    private static String newAccount(String nickname) {
        lastEmail = "im.user" + (++users) + "@example.com";
        HttpParams p = new HttpParams();
        p.put("method", "2");
        p.put("email", lastEmail);
        p.put("nickname", nickname);
        p.put("password", Md5Utils.md5("secret123"));
        post("v3/users/register", p);
        return lastEmail;
    }

    private static void post(String path, HttpParams p) {
        Object r = Screen.call(true, path, p);
        assertFalse(String.valueOf(r), r instanceof ApiException);
    }

    /** Registers the friend and then the user, who signs in and adds the friend; returns the friend's IM account. */
    private static String signInWithFriend(String friend, String me) {
        String b = signIn(newAccount(friend));
        signIn(newAccount(me));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(b, VerifyType.DIRECT_ADD, ""));
        return b;
    }

    /** Starts the app's main screen, with the permissions the user has allowed. */
    private static Activity startApp(String... permissions) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        if (permissions.length > 0) shadowOf(main.getApplication()).grantPermissions(permissions);
        Screen.settle(300);
        return main;
    }

    /** Signs in through the app's login view model; returns the IM account the app logged in with. */
    private static String signIn(String email) {
        LoginViewModel login = new LoginViewModel();
        if (email.contains("@")) {
            login.setAccountType(3);
            login.getEmail().setValue(email);
        } else {            // a phone number: password sign-in
            login.setAccountType(2);
            login.getCountryCode().setValue("+86");
            login.getPhone().setValue(email);
        }
        login.getPassword().setValue("secret123");
        login.login();
        for (int i = 0; i < 100 && login.getLoginResult().getValue() == null; i++) Screen.settle(50);
        assertNull(login.getLoginResult().getValue().getMessage(), login.getLoginResult().getValue().getCode());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
        Screen.settle(200);
        return LocalNim.get().account();
    }
}
