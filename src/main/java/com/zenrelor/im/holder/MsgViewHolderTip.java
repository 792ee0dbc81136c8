/*
 * Renders a centered notification row for a chat message, with no avatar and no send-failed
 * button. bindContentView picks a tip string, setTipText may replace it for secret one-to-one
 * messages, and handleTextNotification parses the result as HTML into notificationTextView. The
 * tip starts as the unknown-notification string, is overridden by the message content and then by
 * the remote extension's "content"; an "id" in the extension can swap in a fixed string resource.
 * inflateContentView must run before binding, because it is what sets the text view.
 */
package com.zenrelor.im.holder;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrelor.im.R;
import com.zenrelor.im.helper.SecretChatMsgHelper;
import com.zenrelor.im_framework.core.cache.AccountCache;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;
import java.util.Map;

import app.avatar.AvatarHelper;

import app.appsettings.EncodeUtils;
import app.appsettings.StringUtils;

public class MsgViewHolderTip extends BaseMsgViewHolder {

    /**
     * Assigned in inflateContentView and null until then, so binding before inflation would throw.
     */
    protected TextView notificationTextView;

    /**
     * Used only by getMembersName to parse the "targets" JSON array.
     */
    private Gson gson = new Gson();
    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * "targets" must hold a String or the cast throws; it is parsed as a JSON list of account ids,
     * and each id's cached user name is joined with bare commas, e.g. ["a","b"] becomes
     * "NameA,NameB". A missing or empty list yields "".
     */
    private String getMembersName(Map<String, Object> extension) {
        String usersStr = (String) extension.get("targets");
        List<String> users = gson.fromJson(usersStr, new TypeToken<List<String>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        if (users != null && users.size() != 0) {
            for (int i = 0; i < users.size(); ++i) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(NimUserInfoCache.getInstance().getUserName(users.get(i)));
            }
        }
        return sb.toString();
    }

    private void handleTextNotification(String text) {
        // HTML parsing is what turns the font tag added by getHeightName into colored text.
        Spanned spanned = EncodeUtils.fromHtml(text);
        this.notificationTextView.setText(spanned);

    }

    /**
     * 处理私密聊天提示文本
     */
    private String setTipText(String text) {
        // Only P2P messages that pass the secret-message check are rewritten; all others come back
        // unchanged. In this branch the incoming text is dropped: the sender's name (or the "me"
        // string for sent messages) is joined to the extension's content, and ids "51" to "53"
        // swap that content for a fixed string.
        if (message.getSessionType() == SessionTypeEnum.P2P
                && SecretChatMsgHelper.SecretChatChecks.isSecretMsg(message)) {
            String nick = isReceivedMessage() ? NimUserInfoCache.getInstance().getUserName(message.getFromAccount()) : context.getString(R.string.i_im_me);
            String content = (String) message.getRemoteExtension().get("content");
            String id = (String) message.getRemoteExtension().get("id");
            if (id != null) {
                switch (id) {
                    case "51":
                        content = context.getString(R.string.im_send_secret_chat_invite);
                        break;
                    case "52":
                        content = context.getString(R.string.im_someone_accept_secret_chat);
                        break;
                    case "53":
                        content = context.getString(R.string.im_someone_reject_secret_chat);
                        break;
                }
            }
            // The name is wrapped in a font tag, so this result has to go through fromHtml to
            // display properly.
            text = getHeightName(nick) + " " + content;
        }
        return text;
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_tip;
    }

    @Override
    protected void inflateContentView() {
        this.notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    /**
     * Later sources win: the default string, then message content, then non-empty extension
     * "content", then the switch on "id". An id missing from the switch keeps whatever the earlier
     * steps chose.
     */
    @Override
    protected void bindContentView() {
        String tip = StringUtils.getString(view.getContext(), R.string.i_im_unknown_notification);

        if (!TextUtils.isEmpty(message.getContent())) {
            tip = message.getContent();
        }
        Map<String, Object> extension = message.getRemoteExtension();
        if (extension != null) {
            String content = (String) extension.get("content");
            if(!TextUtils.isEmpty(content)) {
                tip = content;
            }
            String type = (String) extension.get("id");
            // With no id, the tip chosen so far is shown directly, skipping the switch.
            if(type == null || extension.isEmpty()) {
                handleTextNotification(setTipText(tip));
                return;
            }
            switch (type) {
                case "91": {
                    String fromAccount = (String) extension.get("fromAccount");
                    // Defaulting to "" lets the equals call below run without a null check.
                    if(fromAccount == null){
                        fromAccount = "";
                    }
                    String name = "";
                    // Team sessions show the sender's display name; P2P sessions show the "you" or
                    // the "opposite" string, depending on whether fromAccount equals the logged-in
                    // account. Other session types leave name empty, so the tip starts with a
                    // space.
                    if (message.getSessionType() == SessionTypeEnum.Team) {
                        // 群聊，显示某人
                        name = AvatarHelper.INSTANCE.getDisplayName(fromAccount);
                    } else if (message.getSessionType() == SessionTypeEnum.P2P ) {
                        // 单聊，显示你或对方
                        if(fromAccount.equals(AccountCache.getAccount())) {
                            name = context.getString(R.string.i_im_you);
                        } else {
                            name = context.getString(R.string.i_im_opposite);
                        }

                    }
                    tip = name + " " + context.getString(R.string.im_chat_guide_recall);

                    break;
                }
                case "41":
                    tip = context.getString(R.string.im_chat_blacklist_choose);
                    break;
                case "42":
                    tip = context.getString(R.string.im_chat_blacklist_reject);
                    break;
                case "31": { // 音频聊天开始
                    String fromAccount = (String) extension.get("fromAccount");
                    tip = AvatarHelper.INSTANCE.getDisplayName(fromAccount) + " " + context.getString(R.string.i_group_audio_start);
                    break;
                }
                case "32"://音频聊天结束
                    tip = context.getString(R.string.im_audio_chat_finished);
                    break;

                case "33": {// 视频聊天开始
                    String fromAccount = (String) extension.get("fromAccount");
                    tip = AvatarHelper.INSTANCE.getDisplayName(fromAccount) + " " + context.getString(R.string.i_group_video_start);
                    break;
                }
                case "34": //视频聊天结束
                    tip = context.getString(R.string.im_video_chat_finished);
                    break;
                case "92":
                    // The comma-joined member names fill the format argument of the string
                    // resource.
                    tip = context.getString(R.string.i_notifition_agree1,getMembersName(extension));
                    break;
                case "2":
                    tip = context.getString(R.string.tip_share_exit);
                    break;
            }

        }
        // Every path except the early return ends here, so for secret P2P messages setTipText
        // overrides whatever the switch produced.
        handleTextNotification(setTipText(tip));
    }

    private String getHeightName(String nick) {
        // The nick is inserted as is, so any markup it contains is parsed by fromHtml along with
        // the font tag.
        return "<font color=\"#1B68FF\">" + nick + "</font>";

    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowFailedBtn() {
        return false; // 通知消息不显示发送失败按钮
    }
}
