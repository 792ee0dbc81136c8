/*
 * Registers the "im" group's forty-three routes into the atlas map handed in by the caller. Each
 * key is a path whose RouteMeta names an activity or fragment class and the group "im". For routes
 * that take arguments, it also carries a map from each argument name to an integer code. Routes
 * without arguments pass null instead of a map. The method only writes to the supplied map and
 * never reads it back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.im.ui.avcall.group.TeamAVChatActivity;
import com.zenrelor.im.ui.avcall.p2p.AVChatActivity;
import com.zenrelor.im.ui.chat.common.IMMessageFragment;
import com.zenrelor.im.ui.chat.group.IMTeamChattingActivity;
import com.zenrelor.im.ui.chat.official.IMOfficialChattingActivity;
import com.zenrelor.im.ui.chat.official.history.IMOfficialHistoryMsgActivity;
import com.zenrelor.im.ui.chat.p2p.IMP2PChattingActivity;
import com.zenrelor.im.ui.contacts.multi.IMInviteContactsActivity;
import com.zenrelor.im.ui.contacts.single.IMInviteFriendActivity;
import com.zenrelor.im.ui.forward.friend.FriendForwardMsgActivity;
import com.zenrelor.im.ui.forward.group.GroupListSelectActivity;
import com.zenrelor.im.ui.forward.recent.RecentForwardMsgActivity;
import com.zenrelor.im.ui.friend.FriendDetailActivity;
import com.zenrelor.im.ui.friend.FriendNameCardSettingActivity;
import com.zenrelor.im.ui.friend.FriendSearchOnlineActivity;
import com.zenrelor.im.ui.grouplist.IMGroupListActivity;
import com.zenrelor.im.ui.history.IMHistorySearchActivity;
import com.zenrelor.im.ui.ipoint.IMTransferIPointDetailActivity;
import com.zenrelor.im.ui.main.IMMainFragment;
import com.zenrelor.im.ui.main.blacklist.IMBlackListActivity;
import com.zenrelor.im.ui.main.contact.IMContactFragment;
import com.zenrelor.im.ui.main.home.IMContactToHomeFragment;
import com.zenrelor.im.ui.main.recent.IMRecentFragment;
import com.zenrelor.im.ui.map.amap.ShareAMapLocationActivity;
import com.zenrelor.im.ui.map.amap.TeamShareAMapLocationActivity;
import com.zenrelor.im.ui.map.google.ShareGoogleLocationActivity;
import com.zenrelor.im.ui.map.google.TeamShareGoogleLocationActivity;
import com.zenrelor.im.ui.map.rewrite.bis.send.MapSendLocationActivity;
import com.zenrelor.im.ui.map.rewrite.bis.send.MapSendLocationDetailActivity;
import com.zenrelor.im.ui.message.detail.WatchMessagePictureActivity;
import com.zenrelor.im.ui.message.detail.WatchMessageVideoActivity;
import com.zenrelor.im.ui.message.detail.WatchMultiPicDetailActivity;
import com.zenrelor.im.ui.message.detail.WatchMultiPicListActivity;
import com.zenrelor.im.ui.message.detail.WatchSnapChatPicActivity;
import com.zenrelor.im.ui.picture.IMCapturePhotoActivity;
import com.zenrelor.im.ui.search.IMNewFriendActivity;
import com.zenrelor.im.ui.setting.group.IMActivityChatSettingGroup;
import com.zenrelor.im.ui.setting.group.IMCreateFace2FaceGroupActivity;
import com.zenrelor.im.ui.setting.member.IMActivityAllMember;
import com.zenrelor.im.ui.setting.member.IMActivityMemberDelete;
import com.zenrelor.im.ui.setting.p2p.IMActivityChatSettingP2P;
import com.zenrelor.im.ui.setting.qrcode.IMActivityGroupChatQRCode;
import com.zenrelor.im.ui.verify.FriendVerifyPassActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, so the only state involved is the map given to loadInto. Each parameter
 * map below is an anonymous HashMap subclass filled by an instance initializer. Because it is
 * created in an instance method, Java makes it hold a reference to this enclosing object.
 */
public class ARouter$$Group$$im implements IRouteGroup {
    /**
     * Keys are put in sorted order, which only shows if the supplied map keeps insertion order. A
     * key already present, from this group or another, is overwritten by the entry here.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The amap routes here and the gmap routes further down form matching pairs, one for a
        // single contact and one for a team. None of the four declares parameters.
        atlas.put("/im/amap/real_time_share", RouteMeta.build(RouteType.ACTIVITY, ShareAMapLocationActivity.class, "/im/amap/real_time_share", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/amap/team_real_time_share", RouteMeta.build(RouteType.ACTIVITY, TeamShareAMapLocationActivity.class, "/im/amap/team_real_time_share", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/av_chat/group", RouteMeta.build(RouteType.ACTIVITY, TeamAVChatActivity.class, "/im/av_chat/group", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/av_chat/p2p", RouteMeta.build(RouteType.ACTIVITY, AVChatActivity.class, "/im/av_chat/p2p", "im", null, -1, Integer.MIN_VALUE));
        // The key uses "chatSetting", but the path stored inside the RouteMeta is the lower-case
        // "chatsetting", so the key and the meta's own path are different strings. The same holds
        // for the other chatSetting routes and for chattingSetting. The single parameter "teamId"
        // has code 8, as it does in the members and qrcode routes.
        atlas.put("/im/chatSetting/group", RouteMeta.build(RouteType.ACTIVITY, IMActivityChatSettingGroup.class, "/im/chatsetting/group", "im", new HashMap<String, Integer>() {{put("teamId", 8); }}, -1, Integer.MIN_VALUE));
        // Codes are stored per route, so a name can carry different codes in different routes.
        // "sessionType" is 3 here and in invite_contacts, but 9 in the frag_msg route.
        atlas.put("/im/chatSetting/history", RouteMeta.build(RouteType.ACTIVITY, IMHistorySearchActivity.class, "/im/chatsetting/history", "im", new HashMap<String, Integer>() {{put("sessionType", 3); put("sessionId", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatSetting/members", RouteMeta.build(RouteType.ACTIVITY, IMActivityAllMember.class, "/im/chatsetting/members", "im", new HashMap<String, Integer>() {{put("teamId", 8); }}, -1, Integer.MIN_VALUE));
        // The contact is keyed by "id" rather than "account", with the same code 8 that "account"
        // uses elsewhere. The friend setting route uses "id" the same way.
        atlas.put("/im/chatSetting/p2p", RouteMeta.build(RouteType.ACTIVITY, IMActivityChatSettingP2P.class, "/im/chatsetting/p2p", "im", new HashMap<String, Integer>() {{put("isSecretMode", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatSetting/qrcode", RouteMeta.build(RouteType.ACTIVITY, IMActivityGroupChatQRCode.class, "/im/chatsetting/qrcode", "im", new HashMap<String, Integer>() {{put("teamId", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatting/delete_from_group", RouteMeta.build(RouteType.ACTIVITY, IMActivityMemberDelete.class, "/im/chatting/delete_from_group", "im", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
        // This is the only fragment route with parameters, eight in all. It shares "anchor" (9),
        // "unReadCount" (3), "locateMsg" (9) and "secretChatId" (4) with the p2p chatting route,
        // with the same codes.
        atlas.put("/im/chatting/frag_msg", RouteMeta.build(RouteType.FRAGMENT, IMMessageFragment.class, "/im/chatting/frag_msg", "im", new HashMap<String, Integer>() {{put("hideAddBtn", 0); put("hideInput", 0); put("contactId", 8); put("anchor", 9); put("sessionType", 9); put("unReadCount", 3); put("locateMsg", 9); put("secretChatId", 4); }}, -1, Integer.MIN_VALUE));
        // Group chatting adds "notifyByLive" (code 0) and drops "secretChatId". Its other four
        // names and codes match the p2p chatting route.
        atlas.put("/im/chatting/group", RouteMeta.build(RouteType.ACTIVITY, IMTeamChattingActivity.class, "/im/chatting/group", "im", new HashMap<String, Integer>() {{put("notifyByLive", 0); put("anchor", 9); put("unReadCount", 3); put("locateMsg", 9); put("account", 8); }}, -1, Integer.MIN_VALUE));
        // Of the seven parameters, "groupId", "fromAccount" and "roomId" share code 8, and
        // "action" and "sessionType" share 3. "isVideoCall" has 0 and "excludeAccounts" has 9.
        atlas.put("/im/chatting/invite_contacts", RouteMeta.build(RouteType.ACTIVITY, IMInviteContactsActivity.class, "/im/chatting/invite_contacts", "im", new HashMap<String, Integer>() {{put("excludeAccounts", 9); put("groupId", 8); put("isVideoCall", 0); put("fromAccount", 8); put("action", 3); put("sessionType", 3); put("roomId", 8); }}, -1, Integer.MIN_VALUE));
        // This four-name map is repeated exactly in the multi_select and group_select routes, so
        // all three forward targets declare the same argument set. Editing one copy alone makes
        // them diverge.
        atlas.put("/im/chatting/msg_forward", RouteMeta.build(RouteType.ACTIVITY, RecentForwardMsgActivity.class, "/im/chatting/msg_forward", "im", new HashMap<String, Integer>() {{put("nameCardContactId", 8); put("shareDistributionAttach", 9); put("forwardMessage", 9); put("fromContactId", 8); }}, -1, Integer.MIN_VALUE));
        // Official chatting keeps "anchor", "unReadCount" and "account" from the other chat routes
        // and adds "isOfficialHotLine" with code 0. It declares no "locateMsg".
        atlas.put("/im/chatting/official", RouteMeta.build(RouteType.ACTIVITY, IMOfficialChattingActivity.class, "/im/chatting/official", "im", new HashMap<String, Integer>() {{put("anchor", 9); put("isOfficialHotLine", 0); put("unReadCount", 3); put("account", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatting/p2p", RouteMeta.build(RouteType.ACTIVITY, IMP2PChattingActivity.class, "/im/chatting/p2p", "im", new HashMap<String, Integer>() {{put("anchor", 9); put("unReadCount", 3); put("locateMsg", 9); put("account", 8); put("secretChatId", 4); }}, -1, Integer.MIN_VALUE));
        // A null parameter map marks a route with no declared arguments; sixteen of the group's
        // forty-three routes use null.
        atlas.put("/im/chatting/select_friend_to", RouteMeta.build(RouteType.ACTIVITY, IMInviteFriendActivity.class, "/im/chatting/select_friend_to", "im", null, -1, Integer.MIN_VALUE));
        // The detail viewer declares "picPathList" (9) and "position" (3) on top of the three
        // names the list viewer below declares: "isFromCollection", "message" and "isFlash".
        atlas.put("/im/chatting/view_multi_pic_detail", RouteMeta.build(RouteType.ACTIVITY, WatchMultiPicDetailActivity.class, "/im/chatting/view_multi_pic_detail", "im", new HashMap<String, Integer>() {{put("isFromCollection", 0); put("picPathList", 9); put("position", 3); put("message", 9); put("isFlash", 0); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatting/view_multi_pic_list", RouteMeta.build(RouteType.ACTIVITY, WatchMultiPicListActivity.class, "/im/chatting/view_multi_pic_list", "im", new HashMap<String, Integer>() {{put("isFromCollection", 0); put("message", 9); put("isFlash", 0); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatting/view_picture", RouteMeta.build(RouteType.ACTIVITY, WatchMessagePictureActivity.class, "/im/chatting/view_picture", "im", new HashMap<String, Integer>() {{put("isFromCollection", 0); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/chatting/view_snapchat_pic", RouteMeta.build(RouteType.ACTIVITY, WatchSnapChatPicActivity.class, "/im/chatting/view_snapchat_pic", "im", new HashMap<String, Integer>() {{put("message", 9); }}, -1, Integer.MIN_VALUE));
        // "EXTRA_DATA" is upper-case, unlike its camel-case neighbours. Names are stored exactly
        // as written, so its spelling must be kept.
        atlas.put("/im/chatting/view_video", RouteMeta.build(RouteType.ACTIVITY, WatchMessageVideoActivity.class, "/im/chatting/view_video", "im", new HashMap<String, Integer>() {{put("EXTRA_DATA", 9); put("isFromCollection", 0); }}, -1, Integer.MIN_VALUE));
        // As with chatSetting, the key reads "chattingSetting" while the stored path is all lower
        // case.
        atlas.put("/im/chattingSetting/create_face2face_group", RouteMeta.build(RouteType.ACTIVITY, IMCreateFace2FaceGroupActivity.class, "/im/chattingsetting/create_face2face_group", "im", null, -1, Integer.MIN_VALUE));
        // Fragment routes are registered exactly like activities; only the RouteType differs.
        atlas.put("/im/contact", RouteMeta.build(RouteType.FRAGMENT, IMContactFragment.class, "/im/contact", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/contact_to_home", RouteMeta.build(RouteType.FRAGMENT, IMContactToHomeFragment.class, "/im/contact_to_home", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/friend/add_friend_online", RouteMeta.build(RouteType.ACTIVITY, FriendSearchOnlineActivity.class, "/im/friend/add_friend_online", "im", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/friend/black_list", RouteMeta.build(RouteType.ACTIVITY, IMBlackListActivity.class, "/im/friend/black_list", "im", null, -1, Integer.MIN_VALUE));
        // "account" keeps code 8 here, matching every chat route that declares it.
        atlas.put("/im/friend/detail", RouteMeta.build(RouteType.ACTIVITY, FriendDetailActivity.class, "/im/friend/detail", "im", new HashMap<String, Integer>() {{put("fromSearchType", 3); put("isNeedShowAddBtn", 0); put("account", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/friend/multi_select", RouteMeta.build(RouteType.ACTIVITY, FriendForwardMsgActivity.class, "/im/friend/multi_select", "im", new HashMap<String, Integer>() {{put("nameCardContactId", 8); put("shareDistributionAttach", 9); put("forwardMessage", 9); put("fromContactId", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/friend/new_friend", RouteMeta.build(RouteType.ACTIVITY, IMNewFriendActivity.class, "/im/friend/new_friend", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/friend/setting", RouteMeta.build(RouteType.ACTIVITY, FriendNameCardSettingActivity.class, "/im/friend/setting", "im", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
        // Besides "secretChatId", "messageId" is the only name in this group given code 4.
        atlas.put("/im/friend/verify", RouteMeta.build(RouteType.ACTIVITY, FriendVerifyPassActivity.class, "/im/friend/verify", "im", new HashMap<String, Integer>() {{put("messageId", 4); put("remark", 8); put("account", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/gmap/real_time_share", RouteMeta.build(RouteType.ACTIVITY, ShareGoogleLocationActivity.class, "/im/gmap/real_time_share", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/gmap/team_real_time_share", RouteMeta.build(RouteType.ACTIVITY, TeamShareGoogleLocationActivity.class, "/im/gmap/team_real_time_share", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/group_list", RouteMeta.build(RouteType.ACTIVITY, IMGroupListActivity.class, "/im/group_list", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/group_select", RouteMeta.build(RouteType.ACTIVITY, GroupListSelectActivity.class, "/im/group_select", "im", new HashMap<String, Integer>() {{put("nameCardContactId", 8); put("shareDistributionAttach", 9); put("forwardMessage", 9); put("fromContactId", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/main", RouteMeta.build(RouteType.FRAGMENT, IMMainFragment.class, "/im/main", "im", null, -1, Integer.MIN_VALUE));
        // The location detail route shares "isFromCollection" (0) and "message" (9) with the
        // picture viewers, while the send route below declares nothing.
        atlas.put("/im/map/location_detail", RouteMeta.build(RouteType.ACTIVITY, MapSendLocationDetailActivity.class, "/im/map/location_detail", "im", new HashMap<String, Integer>() {{put("isFromCollection", 0); put("message", 9); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/map/send", RouteMeta.build(RouteType.ACTIVITY, MapSendLocationActivity.class, "/im/map/send", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/official/history", RouteMeta.build(RouteType.ACTIVITY, IMOfficialHistoryMsgActivity.class, "/im/official/history", "im", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/im/recent", RouteMeta.build(RouteType.FRAGMENT, IMRecentFragment.class, "/im/recent", "im", null, -1, Integer.MIN_VALUE));
        atlas.put("/im/record_photo_video", RouteMeta.build(RouteType.ACTIVITY, IMCapturePhotoActivity.class, "/im/record_photo_video", "im", new HashMap<String, Integer>() {{put("isImageFlash", 0); }}, -1, Integer.MIN_VALUE));
        // The two constant-style names sit beside the camel-case "account", each with its own code
        // (9, 8 and 8).
        atlas.put("/im/transfer_ipoint/detail", RouteMeta.build(RouteType.ACTIVITY, IMTransferIPointDetailActivity.class, "/im/transfer_ipoint/detail", "im", new HashMap<String, Integer>() {{put("EXTRA_TRANSFER_MESSAGE", 9); put("EXTRA_TRANSFER_IPOINT_ID", 8); put("account", 8); }}, -1, Integer.MIN_VALUE));
    }
}
