/*
 * How a request uses the disk cache kept under its cache key.
 * ONLYREMOTE: always asks the server and stores a good answer.
 * FIRSTREMOTE: asks the server and stores a good answer; if the call fails, a live cached answer
 * is delivered instead, and only with no cache does the failure go out.
 * FIRSTCACHE: a live cached answer is delivered without asking the server; otherwise as ONLYREMOTE.
 * CACHEANDREMOTE: a live cached answer is delivered first, then the server's answer (stored); a
 * server failure after a cached answer ends quietly.
 */
package com.zenrelor.http.cache.model;

public enum CacheMode {
    ONLYREMOTE,
    FIRSTREMOTE,
    FIRSTCACHE,
    CACHEANDREMOTE
}
