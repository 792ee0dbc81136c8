/*
 * One page of a list the server pages in the body: data = {"count": total items, "length": items
 * per page, "page": this page (from 1), "list": [...]}. Parsed by Gson like any payload type.
 * hasMoreData is true while the pages up to this one hold fewer than count items; with no count
 * (0) it falls back to "this page was full".
 */
package com.zenrelor.http.pager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagerList<T> {
    @SerializedName("count")
    public int count;
    @SerializedName("length")
    public int length;
    @SerializedName("page")
    public int page;
    @SerializedName("list")
    public ArrayList<T> list;

    public boolean hasMoreData() {
        int size = list == null ? 0 : list.size();
        if (count > 0) {
            int perPage = length > 0 ? length : size;
            return (long) Math.max(page, 1) * perPage < count && size > 0;
        }
        return length > 0 && size >= length;
    }
}
