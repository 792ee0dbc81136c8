/*
 * Call-grid holder with empty bindViews and bindData. Its rows do not react to the TeamAVChatItem's
 * status, volume or video flag.
 */
package com.zenrelor.im.ui.avcall.group.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;

import model.TeamAVChatItem;

public class SilentCallHolder extends AbstractCallHolder {
    SilentCallHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindViews(BaseViewHolder helper) {

    }

    @Override
    protected void bindData(TeamAVChatItem item) {

    }
}
