/*
 * Base for the call-grid row holders, which bind a TeamAVChatItem in two fixed steps. convert first
 * calls bindViews to look up the row's views, then bindData to fill them from the item. Subclasses
 * can rely on that order, because bindData reads fields that bindViews has just set.
 */
package com.zenrelor.im.ui.avcall.group.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseRecyclerHolder;

import model.TeamAVChatItem;

abstract class AbstractCallHolder extends BaseRecyclerHolder<BaseMultiItemFetchLoadAdapter,BaseViewHolder,TeamAVChatItem> {
    /**
     * position and isScrolling are ignored. Every bind repeats both steps, even while the list is
     * scrolling.
     */
    @Override
    public void convert(BaseViewHolder helper, TeamAVChatItem item, int position, boolean isScrolling) {
        bindViews(helper);
        bindData(item);
    }

    protected abstract void bindViews(BaseViewHolder helper) ;

    protected abstract void bindData(TeamAVChatItem item) ;

    AbstractCallHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

}
