/*
 * Starts and clears the IM caches together: init starts the team cache's change observers (so
 * member lists and team updates are tracked), clear drops what the caches hold (on logout).
 */
package com.zenrelor.im_framework.core.cache;

public class CacheStore {
    private CacheStore() {
    }

    public static void init(boolean observe) {
        if (observe) {
            TeamInfoCache.getInstance().startObserving();
        }
    }

    public static void clear() {
        TeamInfoCache.getInstance().clear();
    }
}
