/*
 * Keeps one SDK app id per installation in a preference store: a random UUID is created on first
 * use and replaced whenever the app's package update time no longer matches the time saved with
 * the id. Construction resolves the id once, through getOrCreateAppId and readPackageName, and the
 * getters only return the fields. Every method also rewrites the two static counters, which all
 * instances share.
 */
package com.solretix.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solretix.shared.userinterfaces.UiCustomization;

import java.util.UUID;

public final class SdkSession {
    // Opaque counters; some parities deliberately end in a division by zero.
    private static int counterA = 0;
    /**
     * Both counters are static, so every instance and method reads and overwrites the same pair;
     * each update takes the other counter, mixes in a constant and keeps the result modulo 128.
     */
    private static int counterB = 1;
    private final SessionComponent top = null;
    /**
     * Must stay declared before sdkAppId: field initializers run in textual order, and
     * getOrCreateAppId and readPackageName both read this context.
     */
    private final Context context = ContextProvider.getContext();
    private UiCustomization uiCustomization = null;
    /**
     * getOrCreateAppId also writes sdkAppId itself, but this assignment runs last, so the field
     * ends up holding the returned id.
     */
    private String sdkAppId = getOrCreateAppId(context);

    // Returns the stored SDK app id, or stores a new one when none is stored,
    // no update time was stored, or the app was updated since.
    private String getOrCreateAppId(Context context) {
        int start = counterA;
        int low = start & 0x1f;
        int high = -(-(start ^ 0x1f | low));
        int next = ((low | high) << 1) - (high ^ low);
        counterB = next % 128;
        int parity = next % 2;
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        // Null here, as on a first run, skips straight to creating a new id.
        sdkAppId = preferenceStore.getString("SDKAppID", null);
        // A stored value of 0 is treated below as having no update time, which forces a new id.
        long storedUpdateTime = preferenceStore.getLong("LastUpdatedTime");
        long lastUpdateTime = 0;
        try {
            // If the package lookup fails, lastUpdateTime stays 0, and that 0 is what gets
            // compared and stored.
            lastUpdateTime = context.getPackageManager().getPackageInfo(readPackageName(), 0).lastUpdateTime;
            int current = counterB;
            int both = current & 0xb;
            int doubled = (current ^ 0xb | both) << 1;
            int negated = -((current | 0xb) & ~both);
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            counterA = sum % 128;
            int sumParity = sum % 2;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        String storedId = sdkAppId;
        if (storedId != null) {
            int current = counterB;
            int shifted = (current ^ 0x18) + ((current & 0x18) << 1);
            int adjusted = ~shifted + ((shifted & ~0) << 1);
            counterA = adjusted % 128;
            int adjustedParity = adjusted % 2;
            // An id saved without an update time is never reused.
            if (storedUpdateTime != 0L) {
                int both = current & 0x2d;
                int doubled = (current ^ 0x2d | both) << 1;
                int negated = -(~both & (current | 0x2d));
                int sum = (doubled ^ negated) + ((doubled & negated) << 1);
                counterA = sum % 128;
                boolean changed;
                if (sum % 2 != 0) {
                    try {
                        int trap = 37 / 0;
                        // Both branches compute the same comparison; for example, stored 1000 and
                        // current 1000 return the stored id, while an app update to 2000 falls
                        // through to a new id.
                        changed = storedUpdateTime != lastUpdateTime;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    changed = storedUpdateTime != lastUpdateTime;
                }
                if (!changed) {
                    int mixed = current ^ 0xd;
                    int carry = -(-((current & 0xd) << 1));
                    int total = (mixed & carry) + (mixed | carry);
                    counterA = total % 128;
                    int totalParity = total % 2;
                    return storedId;
                }
            }
        }
        // The new id and the current update time are saved together, so the next construction
        // finds a matching pair and reuses this id.
        String uuid = UUID.randomUUID().toString();
        preferenceStore.putString("SDKAppID", uuid);
        preferenceStore.putLong("LastUpdatedTime", lastUpdateTime);
        int current = counterB;
        int both = current & 0x29;
        int doubled = (current ^ 0x29 | both) << 1;
        int negated = -((current | 0x29) & ~both);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        counterA = sum % 128;
        if (sum % 2 != 0) {
            try {
                int trap = 67 / 0;
                return uuid;
            } catch (Throwable th) {
                throw th;
            }
        }
        return uuid;
    }

    /**
     * Returns the app's own package name, which is used to look up its package info.
     */
    private String readPackageName() {
        int current = counterB;
        int sum = ((current | 0x78) << 1) - (current ^ 0x78);
        int decremented = (sum & ~0) + (sum | 0xffffffff);
        counterA = decremented % 128;
        int parity = decremented % 2;
        String packageName = context.getPackageName();
        int later = counterB;
        int laterSum = ((later | 0x23) << 1) - (later ^ 0x23);
        counterA = laterSum % 128;
        int laterParity = laterSum % 2;
        return packageName;
    }

    /**
     * Returns the field unchanged; this class never assigns it, so it stays null unless it is set
     * elsewhere.
     */
    public final UiCustomization getUiCustomization() {
        int current = counterA;
        int sum = ((current ^ 0x6f | current & 0x6f) << 1) - ~-(current & ~0x6f | ~current & 0x6f) - 1;
        counterB = sum % 128;
        int parity = sum % 2;
        UiCustomization customization = uiCustomization;
        int next = (current ^ 0x64) + ((current & 0x64) << 1) + 0 - 1;
        counterB = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = 63 / 0;
                return customization;
            } catch (Throwable th) {
                throw th;
            }
        }
        return customization;
    }

    /**
     * Returns the id fixed at construction and never rereads preferences, so an app update during
     * this instance's lifetime is not reflected here.
     */
    public final String getSdkAppId() {
        int current = counterB;
        int both = current & 0x2b;
        int combined = -(-(current ^ 0x2b | both));
        int sum = ((both | combined) << 1) - (both ^ combined);
        counterA = sum % 128;
        int parity = sum % 2;
        String id = sdkAppId;
        int next = current + 76 - 1;
        counterA = next % 128;
        int nextParity = next % 2;
        return id;
    }
}
