/*
 * A payload whose paging comes in response headers rather than in the body:
 * X-Pagination-Current-Page, X-Pagination-Per-Page and X-Pagination-Total-Count. Ask a request for
 * WithHeaders<T> (as the callback's type) to get the body's data parsed as T, with the three
 * header values (0 when a header is missing or not a number).
 */
package com.zenrelor.http.pager;

import okhttp3.Headers;

public class WithHeaders<T> {
    public static final String HEADER_CURRENT_PAGE = "X-Pagination-Current-Page";
    public static final String HEADER_PER_PAGE = "X-Pagination-Per-Page";
    public static final String HEADER_TOTAL_COUNT = "X-Pagination-Total-Count";

    private final int currentPage;
    private final int perPageLength;
    private final int dataTotalCount;
    private final T data;

    public WithHeaders(Headers headers, T data) {
        this.currentPage = intHeader(headers, HEADER_CURRENT_PAGE);
        this.perPageLength = intHeader(headers, HEADER_PER_PAGE);
        this.dataTotalCount = intHeader(headers, HEADER_TOTAL_COUNT);
        this.data = data;
    }

    private static int intHeader(Headers headers, String name) {
        String value = headers == null ? null : headers.get(name);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPageLength() {
        return perPageLength;
    }

    public int getDataTotalCount() {
        return dataTotalCount;
    }

    public T getData() {
        return data;
    }
}
