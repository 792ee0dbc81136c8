/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): maps each item to a view type and each
 * view type to a layout for a BaseQuickAdapter. */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : -255;
    }

    protected abstract int getItemType(T t);

    public final int getLayoutId(int viewType) {
        int id = layouts.get(viewType, -404);
        if (id == -404) throw new IllegalArgumentException("no layout registered for view type " + viewType);
        return id;
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
