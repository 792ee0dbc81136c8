/*
 * Centred grey line for a NIM notification message (team changes and the like): shows the text the
 * message carries, without avatar or bubble.
 */
package com.zenrelor.im.holder;

import android.text.TextUtils;
import android.widget.TextView;

import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;

/**
 * The three overrides at the end turn off the avatar and the bubble and centre the row. Only the
 * text comes from the message.
 */
public class MsgViewHolderNotification extends BaseMsgViewHolder {
    private TextView notificationView;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationView = findViewById(R.id.message_item_notification_label);
    }

    /**
     * Null or empty content is set as an empty string, so the row drops the text it showed for an
     * earlier message.
     */
    @Override
    protected void bindContentView() {
        String content = message.getContent();
        notificationView.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
