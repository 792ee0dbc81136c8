/*
 * Base list adapter of the chat list: holds the data, and pages it at both ends. Scrolling to the
 * top asks the FetchMoreListener for older items, scrolling to the bottom asks the
 * LoadMoreListener for newer ones; the *Complete / *End / *Fail calls report how a page went
 * (End stops further requests at that end).
 */
package com.zenrelor.im_framework.core.widget.recycleview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface FetchMoreListener {
        void onFetchMore();
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    protected final RecyclerView mRecyclerView;
    protected List<T> mData;

    private FetchMoreListener fetchMoreListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Set just before onFetchMore is called and cleared by fetchMoreComplete, fetchMoreEnd or
     * fetchMoreFail; while it is set, upward scrolls at the top ask nothing more, so each request
     * must be answered by one of those three calls or the top end stays silent.
     */
    private boolean fetching;
    private boolean loading;
    /**
     * Set only by fetchMoreEnd and cleared only by setNewData; replaceData and the add and remove
     * methods leave it as it is, and loadMoreEnd follows the same rule for the bottom end.
     */
    private boolean fetchMoreEnd;
    private boolean loadMoreEnd;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.mRecyclerView = recyclerView;
        // A null list becomes an empty ArrayList, so later size, get and add calls never meet
        // null; a non-null list is held itself, so changes made to it elsewhere show here.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // dy is the vertical scroll distance of this event: below zero when the list
                    // moves toward its first item, above zero when it moves toward its last.
                    checkEdges(rv, dy);
                }
            });
        }
    }

    private void checkEdges(RecyclerView rv, int dy) {
        // Visible positions are read only from a LinearLayoutManager; with any other layout
        // manager, or with no data, neither end asks for a page.
        if (!(rv.getLayoutManager() instanceof LinearLayoutManager) || getDataSize() == 0) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // Top end: an upward scroll while position 0 is visible. The flag is set before the
        // callback, so scroll events that arrive during the request do not call it again.
        if (dy < 0 && lm.findFirstVisibleItemPosition() == 0 && !fetching && !fetchMoreEnd
                && fetchMoreListener != null) {
            fetching = true;
            fetchMoreListener.onFetchMore();
        } else if (dy > 0 && lm.findLastVisibleItemPosition() >= getDataSize() - 1 && !loading
                && !loadMoreEnd && loadMoreListener != null) {
            // Bottom end: with 30 items, a downward scroll whose last visible position is 29 or
            // more asks once; one event triggers at most one of the two ends.
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public void setOnFetchMoreListener(FetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Both end flags are cleared so the new data can page again at either end; fetching and
        // loading are left unchanged.
        fetchMoreEnd = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Puts items in place of the current data; scrollToEnd moves the list to its last item. */
    public void replaceData(List<T> items, boolean notify, boolean scrollToEnd) {
        // When the given list is the held list itself, clearing it first would also empty the
        // source, so it is left as is; a null list leaves the data empty.
        if (items != mData) {
            mData.clear();
            if (items != null) {
                mData.addAll(items);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
        if (scrollToEnd && mRecyclerView != null && !mData.isEmpty()) {
            mRecyclerView.scrollToPosition(mData.size() - 1);
        }
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(List<T> items) {
        int start = mData.size();
        mData.addAll(items);
        // Only the new range is notified, starting at the old size: 5 items plus 3 notifies
        // positions 5 to 7.
        notifyItemRangeInserted(start, items.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /** The item may already be gone from the data (removed through its iterator); index is its old place. */
    public void removeItem(T item, int index) {
        // List.remove drops the first element equal to item, if there is one; the notification
        // uses index whether or not anything was removed here.
        mData.remove(item);
        notifyItemRemoved(index);
    }

    public void fetchMoreComplete(List<T> newItems) {
        fetching = false;
    }

    public void fetchMoreEnd(List<T> newItems, boolean gone) {
        fetching = false;
        // Stops all further top requests until setNewData clears the flag.
        fetchMoreEnd = true;
    }

    public void fetchMoreFail() {
        fetching = false;
    }

    public void loadMoreComplete(List<T> newItems) {
        loading = false;
    }

    public void loadMoreEnd(List<T> newItems, boolean gone) {
        loading = false;
        loadMoreEnd = true;
    }

    public void loadMoreFail() {
        loading = false;
    }
}
