/*
 * Paged list adapter with several row kinds. Each view type is registered with addItemType (type,
 * row layout, row holder class); a row holder (a BaseRecyclerHolder) is made per row view through
 * its one-argument constructor taking this adapter, and binds the item in convert. Subclasses say
 * which type an item has (getViewType) and give each item a stable key (getItemKey), by which a
 * bound row holder can be found again (findHolderByKey).
 */
package com.zenrelor.im_framework.core.widget.recycleview.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseRecyclerHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {

    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends BaseRecyclerHolder>> holderClasses = new SparseArray<>();
    /** Row holder of each row view. */
    private final Map<RecyclerView.ViewHolder, BaseRecyclerHolder> rowHolders = new HashMap<>();
    /** Per view type: item key -> row holder now showing that item. */
    private final Map<Integer, Map<String, BaseRecyclerHolder>> holdersByKey = new HashMap<>();
    private boolean scrolling;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    public void addItemType(int viewType, int layoutResId, Class<? extends BaseRecyclerHolder> holderClass) {
        layouts.put(viewType, layoutResId);
        holderClasses.put(viewType, holderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Integer layout = layouts.get(viewType);
        if (layout == null) {
            throw new IllegalStateException("no layout registered for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = getItemViewType(position);
        BaseRecyclerHolder rowHolder = rowHolders.get(holder);
        if (rowHolder == null) {
            rowHolder = newRowHolder(holderClasses.get(viewType));
            rowHolders.put(holder, rowHolder);
        }
        T item = getItem(position);
        Map<String, BaseRecyclerHolder> byKey = holdersByKey.get(viewType);
        if (byKey == null) {
            byKey = new HashMap<>();
            holdersByKey.put(viewType, byKey);
        }
        byKey.values().remove(rowHolder);
        byKey.put(getItemKey(item), rowHolder);
        rowHolder.convert(holder, item, position, scrolling);
    }

    private BaseRecyclerHolder newRowHolder(Class<? extends BaseRecyclerHolder> cls) {
        if (cls == null) {
            throw new IllegalStateException("no holder class registered");
        }
        try {
            for (Constructor<?> c : cls.getDeclaredConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(getClass())) {
                    c.setAccessible(true);
                    return (BaseRecyclerHolder) c.newInstance(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
        throw new IllegalStateException(cls.getName() + " has no constructor taking the adapter");
    }

    /** The row holder now bound to the item with this key, or null. */
    public BaseRecyclerHolder findHolderByKey(int viewType, String key) {
        Map<String, BaseRecyclerHolder> byKey = holdersByKey.get(viewType);
        return byKey == null ? null : byKey.get(key);
    }

    public boolean isScrolling() {
        return scrolling;
    }
}
