/*
 * Shows a shared contact card in a chat bubble and opens the matching page when it is tapped.
 * bindContentView only picks left or right backgrounds by direction. bindHolder fills the avatar,
 * nickname and origin from the NameCardAttachment, because avatar loading needs the RecyclerView
 * holder. A tap does nothing on the user's own card. Otherwise it routes by the card's user name
 * to a hotline chat, an official account chat or a friend detail page.
 */
package com.zenrelor.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarHelper;
import app.language.LanguageHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.cache.AccountCache;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment;

import com.alibaba.android.arouter.launcher.ARouter;

// 个人名片item
public class MsgViewHolderNameCard extends BaseMsgViewHolder {
    @Override
    protected int getContentResId() {
        return R.layout.item_message_namecard_new;
    }

    private ImageView ivHeadPortrait;//头像
    private TextView  mTvNickName;//昵称
    private TextView  mTvBottomNameCard;//名片信息
    private TextView  mTvUserFrom;//个人信息
    /**
     * The bubble root, restyled by direction on every bind.
     */
    private View      contentView;

    public MsgViewHolderNameCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        contentView = findViewById(R.id.contentView);
        ivHeadPortrait = (ImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_user_name);
        mTvUserFrom = (TextView) findViewById(R.id.tv_from);
        mTvBottomNameCard = (TextView) findViewById(R.id.tv_bottom_namecard);
    }

    /**
     * Card content is refreshed on every bind, after the base binding, so a recycled view never
     * shows the previous card's avatar or texts.
     */
    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        refreshStatus(holder);
    }

    @Override
    protected void bindContentView() {
        layoutByDirection();
    }

    /**
     * 根据消息方向区别处理内容区域的背景图和内容文字的颜色,键盘背景和文字颜色设置的初始定义相反就是根据方向进行区别。
     */
    private void layoutByDirection() {
        // Both the bubble and the footer are restyled on every bind, so a recycled view never
        // keeps the other direction's look.
        if (isReceivedMessage()) {//如果是收到的消息
            contentView.setBackgroundResource(R.drawable.selector_message_item_left);
            mTvBottomNameCard.setBackgroundResource(R.drawable.shape_bottom_namecard_left);
        } else {
            contentView.setBackgroundResource(R.drawable.selector_message_item_right2);
            mTvBottomNameCard.setBackgroundResource(R.drawable.shape_bottom_namecard_right);
        }
    }

    private void refreshStatus(RecyclerView.ViewHolder holder) {
        NameCardAttachment attachment = (NameCardAttachment) message.getAttachment();
        String headUrl = attachment.getHeadUrl();
        String nickName = attachment.getNickName();
        String ifreeID = attachment.getIfreeID();
        String addressCn = attachment.getAddressCn();
        String addressEn = "";
        // A null English address becomes an empty string, which the check below treats the same as
        // a missing address.
        if (attachment.getAddressEn() == null) {
            addressEn = "";
        } else {
            addressEn = attachment.getAddressEn();
        }

        // The avatar is looked up by the card's user name, and the RecyclerView holder is passed
        // along with the image view.
        AvatarHelper.INSTANCE.showUserAvatar(attachment.getUserName(), ivHeadPortrait, context, false, holder);
        // The origin line appears only when both the Chinese and the English address are present.
        // For example, a Chinese address with a null English one gives a blank line, even in
        // Chinese. When both are present, the device language picks which one is shown.
        if (TextUtils.isEmpty(addressCn) || TextUtils.isEmpty(addressEn)) {
            mTvUserFrom.setText("");
        } else {
            if (LanguageHelper.INSTANCE.isChineseLocale()) {//如果是中文的话
                mTvUserFrom.setText(addressCn);
            } else {
                mTvUserFrom.setText(addressEn);
            }
        }

        mTvNickName.setText(nickName);
    }

    @Override
    protected void onItemClick() {
        NameCardAttachment attachment = (NameCardAttachment) message.getAttachment();

        String userName = attachment.getUserName();
        // Tapping the user's own card is ignored, so the user is never routed to a page about
        // themselves.
        if (AccountCache.getAccount().equals(userName)) {//如果点击的自己的
            return;
        }

        AvatarHelper avatarHelper = AvatarHelper.INSTANCE;
        // Hotline is tested before official, so a name matching both opens hotline mode. Both
        // cases open the same official chat route and differ only in the isOfficialHotLine flag.
        // Any other user goes to the friend detail page.
        if (avatarHelper.isServiceAccount(userName)) {
            //启动热线页面
            ARouter.getInstance().build("/im/chatting/official").withString("account", userName).withBoolean("isOfficialHotLine", true).navigation();
        } else if (avatarHelper.isNotificationAccount(userName)) {
            //启动公众号页面
            ARouter.getInstance().build("/im/chatting/official").withString("account", userName).withBoolean("isOfficialHotLine", false).navigation();
        } else {
            //启动好友详情页面
            ARouter.getInstance().build("/im/friend/detail").withString("account", userName).navigation();
        }
    }
}
