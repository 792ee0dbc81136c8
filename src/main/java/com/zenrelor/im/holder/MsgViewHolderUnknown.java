/*
 * Fallback row for messages without a dedicated holder: it inflates a fixed layout and binds no
 * data. The sender avatar is shown for every session type except chat rooms.
 */
package com.zenrelor.im.holder;

import com.zenrelor.im_framework.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class MsgViewHolderUnknown extends BaseMsgViewHolder {
    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * No views are looked up, so bindContentView has nothing to fill.
     */
    @Override
    protected void inflateContentView() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_unknown;
    }

    @Override
    protected boolean isShowHeadImage() {
        return (message.getSessionType() == SessionTypeEnum.ChatRoom) ? false : true;
    }

    @Override
    protected void bindContentView() {
    }
}
