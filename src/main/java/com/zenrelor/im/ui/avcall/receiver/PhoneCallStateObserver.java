/*
 * Tracks the phone (GSM) call state so that IM calls can refuse or interrupt themselves while the
 * phone is in use. The state comes from TelephonyManager's call-state callback, registered on the
 * first observer; observers receive the new state when the phone leaves IDLE.
 */
package com.zenrelor.im.ui.avcall.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

import app.AppHolder;

public class PhoneCallStateObserver {
    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    /**
     * Guarded by this. It is copied before callbacks run, so observers may unregister from inside
     * onEvent.
     */
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneCallStateEnum state = PhoneCallStateEnum.IDLE;
    /**
     * Set only after listen succeeds, so after a SecurityException the next registering observe
     * tries again.
     */
    private boolean listening;

    public static PhoneCallStateObserver instance() {
        return INSTANCE;
    }

    public synchronized PhoneCallStateEnum state() {
        return state;
    }

    /**
     * A second registration of the same observer is ignored. Unregistering the last observer
     * leaves the system listener in place.
     */
    public synchronized void observe(Observer<Integer> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            // Runs inside observe's lock. That lock is the only thing keeping listening from being
            // checked twice at once, since startListening itself is not synchronized.
            startListening();
        } else {
            observers.remove(observer);
        }
    }

    /** Takes a TelephonyManager.CALL_STATE_* value. */
    public void onCallStateChanged(int telephonyState) {
        List<Observer<Integer>> targets;
        synchronized (this) {
            PhoneCallStateEnum old = state;
            // Example: a call rings (RINGING gives INCOMING_CALL) and is answered (OFFHOOK gives
            // DIALING_OUT), so observers hear two events. OFFHOOK maps to DIALING_OUT whether the
            // call was dialed or answered.
            if (telephonyState == TelephonyManager.CALL_STATE_RINGING) {
                state = PhoneCallStateEnum.INCOMING_CALL;
            } else if (telephonyState == TelephonyManager.CALL_STATE_OFFHOOK) {
                state = PhoneCallStateEnum.DIALING_OUT;
            } else {
                state = PhoneCallStateEnum.IDLE;
            }
            // A return to IDLE and a repeat of the same state are not passed on, though state is
            // still updated.
            if (state == PhoneCallStateEnum.IDLE || state == old) {
                return;
            }
            // Observers are called outside the lock, on a snapshot taken inside it.
            targets = new ArrayList<>(observers);
        }
        for (Observer<Integer> observer : targets) {
            // Observers get the raw TelephonyManager constant, not the enum.
            observer.onEvent(telephonyState);
        }
    }

    @SuppressWarnings("deprecation")
    private void startListening() {
        if (listening) {
            return;
        }
        TelephonyManager manager = (TelephonyManager) AppHolder.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.listen(new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int callState, String phoneNumber) {
                    PhoneCallStateObserver.this.onCallStateChanged(callState);
                }
            }, PhoneStateListener.LISTEN_CALL_STATE);
            // Only reached when listen did not throw.
            listening = true;
        } catch (SecurityException e) {
            // Without READ_PHONE_STATE the state stays IDLE.
        }
    }
}
