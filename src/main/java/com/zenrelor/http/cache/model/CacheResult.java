/*
 * A request result that says where it came from. Ask a request for CacheResult<T> (as the callback's
 * type) to get the payload parsed as T in data, with isFromCache true when it was read from the disk
 * cache rather than received from the server.
 */
package com.zenrelor.http.cache.model;

public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CacheResult{isFromCache=" + isFromCache + ", data=" + data + "}";
    }
}
