/*
 * Last known online state of each IM account (avatar borders show it). Filled by
 * OnlineStateEventManager; an account without an entry has no known state.
 */
package com.zenrelor.im_framework.core.event;

import java.util.HashMap;
import java.util.Map;

public class OnlineStateEventCache {

    /**
     * Each code has a fixed int that getValue returns: 0 for Online, 1 for Busy and 2 for Offline.
     */
    public enum OnlineStateCode {
        Online(0),
        Busy(1),
        Offline(2);

        private final int value;

        OnlineStateCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class OnlineState {
        private final OnlineStateCode onlineState;
        /**
         * Holds the System.currentTimeMillis() reading taken when the state was cached, so readers
         * can tell how old it is.
         */
        private final long time;

        public OnlineState(OnlineStateCode onlineState, long time) {
            this.onlineState = onlineState;
            this.time = time;
        }

        public OnlineStateCode getOnlineState() {
            return onlineState;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Keyed by account id. Every access goes through the static synchronized methods, so the class
     * monitor guards the map. A later cacheOnlineState for the same account replaces the earlier
     * entry.
     */
    private static final Map<String, OnlineState> STATES = new HashMap<>();

    private OnlineStateEventCache() {
    }

    /**
     * A null account gives null, the same answer as an account that has no entry.
     */
    public static synchronized OnlineState getOnlineState(String account) {
        return account == null ? null : STATES.get(account);
    }

    /**
     * A null account is ignored. The code is stored as given, together with the current time.
     */
    public static synchronized void cacheOnlineState(String account, OnlineStateCode code) {
        if (account != null) {
            STATES.put(account, new OnlineState(code, System.currentTimeMillis()));
        }
    }

    /**
     * After this, every account has no known state until the next cacheOnlineState.
     */
    public static synchronized void clear() {
        STATES.clear();
    }
}
