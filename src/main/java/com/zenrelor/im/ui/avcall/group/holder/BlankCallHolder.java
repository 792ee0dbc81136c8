/*
 * Call-grid holder whose bind steps do nothing. A row of this type shows only what its layout
 * holds and ignores the TeamAVChatItem it is given.
 */
package com.zenrelor.im.ui.avcall.group.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;

import model.TeamAVChatItem;

public class BlankCallHolder extends AbstractCallHolder {
   BlankCallHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindViews(BaseViewHolder helper) {

    }

    @Override
    protected void bindData(TeamAVChatItem item) {

    }
}
