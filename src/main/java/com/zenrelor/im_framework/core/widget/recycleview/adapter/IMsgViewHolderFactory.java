/*
 * ARouter provider contract (/msg_service/msg_view_holder_factory) through which MsgAdapter learns
 * the message row holders: the holder class for a message, and every holder class (one view type
 * each).
 */
package com.zenrelor.im_framework.core.widget.recycleview.adapter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;

import java.util.List;

public interface IMsgViewHolderFactory extends IProvider {
    Class<? extends BaseMsgViewHolder> getViewHolderByType(IMMessage message);

    List<Class<? extends BaseMsgViewHolder>> getAllViewHolders();
}
