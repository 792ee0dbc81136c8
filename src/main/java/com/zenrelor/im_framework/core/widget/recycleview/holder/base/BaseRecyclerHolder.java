/*
 * A row holder of a BaseMultiItemFetchLoadAdapter: made once per row view with its adapter, then
 * asked to bind (convert) each item that row shows.
 */
package com.zenrelor.im_framework.core.widget.recycleview.holder.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerHolder<A extends RecyclerView.Adapter, H extends RecyclerView.ViewHolder, T> {
    private final A adapter;

    public BaseRecyclerHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void convert(H holder, T data, int position, boolean isScrolling);
}
