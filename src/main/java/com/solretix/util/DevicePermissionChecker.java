/*
 * Records five Android permissions once, when the object is built. checkPermissions asks
 * ContextCompat.checkSelfPermission about phone state, Bluetooth, coarse location, fine location
 * and Wi-Fi state in that order, and stores each answer through a private setter. The public
 * getters later return the stored flags without asking again. Every setter and getter also
 * advances the two static counters, so all instances and all calls share one running state.
 * Several methods throw when a counter sum has a given parity, so the order of calls decides which
 * branches run.
 */
package com.solretix.util;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DevicePermissionChecker {

    // Shared counters whose parity decides the trap branches below.
    private static int fpn = 0;
    /**
     * It starts at 1, so the first checkPermissions call sets fpn to (1 + 55) % 128 = 56.
     */
    private static int fpv = 1;
    /**
     * These flags are filled once by the constructor and are never checked again, so a permission
     * granted or revoked later is not reflected.
     */
    private boolean phoneStateGranted = false;
    private boolean bluetoothGranted = false;
    private boolean coarseLocationGranted = false;
    private boolean fineLocationGranted = false;
    private boolean wifiStateGranted = false;

    /**
     * The permission queries run at once, so the Context must be usable here. An exception from
     * any branch propagates out of the constructor, and no object is returned.
     */
    public DevicePermissionChecker(Context context) {
        checkPermissions(context);
    }

    private void checkPermissions(Context context) {
        int state = fpv;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is fpv + 55; with fpv = 1 this gives 56.
        int next = (state ^ 0x37) + ((state & 0x37) << 1);
        fpn = next % 128;
        int parity = next % 2;
        boolean phoneState;
        // The ternary markers only choose a branch. A result of 0, which is PERMISSION_GRANTED,
        // yields 26; that differs from 70, so the granted path stores true.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0 ? 26 : 70) != 70) {
            int current = fpv;
            int both = current & 0x5f;
            int onlyOne = ~both & (current | 0x5f);
            int doubled = both << 1;
            // These xor, and and shift chains reduce to plain additions. sum is fpv + 95 and total
            // is fpv + 13, so with fpv = 1 fpn ends at 14.
            int sum = ((onlyOne | doubled) << 1) - (doubled ^ onlyOne);
            fpn = sum % 128;
            int sumParity = sum % 2;
            int common = current & 0xd;
            int either = current ^ 0xd | common;
            int total = (common ^ either) + ((either & common) << 1);
            fpn = total % 128;
            int totalParity = total % 2;
            phoneState = true;
        } else {
            int current = fpv;
            // doubled equals fpv + 66, and the next line subtracts one because x | -1 is -1. That
            // gives fpv + 65, so fpv = 1 yields fpn = 66.
            int doubled = ((current | 0x42) << 1) - (current ^ 0x42);
            int sum = (doubled & ~0) + (doubled | 0xffffffff);
            fpn = sum % 128;
            int sumParity = sum % 2;
            phoneState = false;
        }
        // With fpv = 1, both phone branches leave fpn even (14 or 66), so the setter's sum fpn +
        // 125 is odd and it returns without throwing.
        this.setPhoneStateGranted(phoneState);
        // API level 31 introduced BLUETOOTH_CONNECT; older levels check the legacy BLUETOOTH
        // permission instead.
        int legacyBluetooth = Build.VERSION.SDK_INT >= 31 ? 0 : 1;
        int coarseMarker = 61;
        int wifiMarker = 93;
        int left;
        int right;
        if (legacyBluetooth != 0) {
            boolean bluetooth;
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0 ? 1 : 0) != 0) {
                int current = fpn;
                // doubled plus negated equals 2(fpn | 0x45) - (fpn ^ 0x45), which is fpn + 69;
                // total then adds 61 more.
                int doubled = (current ^ 0x45 | current & 0x45) << 1;
                int negated = -(~current & 0x45 | current & ~0x45);
                int sum = (doubled & negated) + (negated | doubled);
                int reduced = sum % 128;
                fpv = reduced;
                int sumParity = sum % 2;
                int total = (reduced ^ 0x3d) + ((reduced & 0x3d) << 1);
                fpn = total % 128;
                int totalParity = total % 2;
                bluetooth = true;
            } else {
                int current = fpn;
                // The or-shift-minus-xor form equals fpn + 23.
                int sum = ((current | 0x17) << 1) - (current ^ 0x17);
                fpv = sum % 128;
                int sumParity = sum % 2;
                bluetooth = false;
            }
            this.setBluetoothGranted(bluetooth);
            int current = fpn;
            left = current & 0x33;
            // The later sum left + right equals fpn + 51, since (a & b) + (a | b) is a + b.
            right = current ^ 0x33 | left;
        } else {
            int current = fpv;
            int common = current & 0x3f;
            // The double negation leaves fpv | 0x3f, so sum is fpv + 63.
            int either = -(-(current | 0x3f));
            int sum = (common ^ either) + ((either & common) << 1);
            fpn = sum % 128;
            int sumParity = sum % 2;
            boolean bluetooth;
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0 ? 55 : 93)
                    != 93) {
                int value = fpn;
                int total = (value & 0x31) + (value | 0x31);
                fpv = total % 128;
                bluetooth = (total % 2 == 0 ? 1 : 0) != 1;
                int shared = value & 0x1f;
                int merged = -(-(value ^ 0x1f | shared));
                int result = ((shared | merged) << 1) - (merged ^ shared);
                fpv = result % 128;
                int resultParity = result % 2;
            } else {
                int value = fpn;
                int shared = value & 0x67;
                int merged = value ^ 0x67 | shared;
                int total = (shared ^ merged) + ((merged & shared) << 1);
                fpv = total % 128;
                int totalParity = total % 2;
                bluetooth = false;
            }
            this.setBluetoothGranted(bluetooth);
            // left keeps the value and right is always -1, so combined becomes fpn + 21.
            int incremented = fpn + 22;
            left = incremented & ~0;
            right = incremented | 0xffffffff;
        }
        // Both Bluetooth paths meet here, so the fpv written at this step depends on which API
        // branch ran.
        int combined = left + right;
        fpv = combined % 128;
        int combinedParity = combined % 2;
        boolean coarseLocation;
        // The not-granted marker here is 61, so any non-zero result takes the first branch and
        // stores false.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 46 : coarseMarker)
                != 46) {
            int current = fpv;
            int shared = current & 0x13;
            // ~-(-y) is ~y, and subtracting ~y and then 1 adds y, so sum is fpv + 19.
            int sum = shared - ~-(-(current ^ 0x13 | shared)) - 1;
            fpn = sum % 128;
            int sumParity = sum % 2;
            coarseLocation = false;
        } else {
            int current = fpn;
            int shared = current & 0x6f;
            int doubled = (current ^ 0x6f | shared) << 1;
            int negated = -((current | 0x6f) & ~shared);
            // sum equals fpn + 111, and total then adds 55 to its value reduced modulo 128.
            int sum = (doubled & negated) + (negated | doubled);
            int reduced = sum % 128;
            fpv = reduced;
            int sumParity = sum % 2;
            int twice = (reduced ^ 0x37 | reduced & 0x37) << 1;
            int opposite = -(~reduced & 0x37 | reduced & ~0x37);
            int total = (twice & opposite) + (opposite | twice);
            fpn = total % 128;
            int totalParity = total % 2;
            coarseLocation = true;
        }
        this.setCoarseLocationGranted(coarseLocation);
        boolean fineLocation;
        // A granted result maps to 0, which differs from 1, so the first branch stores true.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 0 : 1) != 1) {
            int current = fpn;
            // sum is fpn + 73. The later total, fpn + 77, replaces it in fpv.
            int sum = ((current ^ 0x49 | current & 0x49) << 1) - ~-(0x49 & ~current | current & ~0x49) - 1;
            fpv = sum % 128;
            int sumParity = sum % 2;
            int differing = current ^ 0x4d;
            int carried = (current & 0x4d) << 1;
            int total = (differing & carried) + (carried | differing);
            fpv = total % 128;
            int totalParity = total % 2;
            fineLocation = true;
        } else {
            int current = fpv;
            int sum = (current ^ 0x50) + ((current & 0x50) << 1);
            // ~s + 2s equals s - 1, so fpn becomes fpv + 79.
            int decremented = ~sum + ((sum & ~0) << 1);
            fpn = decremented % 128;
            int decrementedParity = decremented % 2;
            fineLocation = false;
        }
        this.setFineLocationGranted(fineLocation);
        boolean wifiState;
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0 ? 39 : 79) != 39) {
            // Adding 70 and then applying the ~x + 2x step, which is x - 1, stores fpn + 69 in
            // fpv.
            int incremented = fpn + 70;
            int sum = ~incremented + ((incremented & ~0) << 1);
            fpv = sum % 128;
            int sumParity = sum % 2;
            wifiState = false;
        } else {
            int current = fpn;
            int doubled = (current ^ 0x59 | current & 0x59) << 1;
            int negated = -(0x59 & ~current | current & ~0x59);
            int sum = (doubled & negated) + (negated | doubled);
            fpv = sum % 128;
            wifiState = (sum % 2 == 0 ? 16 : wifiMarker) != 16;
            int shared = current & 1;
            int merged = -(-(current ^ 1 | shared));
            // total is fpn + 1, and it overwrites the fpv value set just above.
            int total = (shared ^ merged) + ((merged & shared) << 1);
            fpv = total % 128;
            int totalParity = total % 2;
        }
        this.setWifiStateGranted(wifiState);
        int current = fpn;
        int shared = current & 0x15;
        int merged = -(-(current | 0x15));
        // result equals fpn + 21. When it is even (fpn odd), 51 / 0 raises ArithmeticException,
        // which the catch rethrows, so the constructor fails after all five flags are already
        // stored.
        int result = ((shared | merged) << 1) - (merged ^ shared);
        fpv = result % 128;
        if ((result % 2 == 0 ? 98 : 20) != 20) {
            try {
                int trap = 51 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void setFineLocationGranted(boolean granted) {
        int current = fpv;
        int shared = current & 0x47;
        int exclusive = (current | 0x47) & ~shared;
        int carried = -(-(shared << 1));
        // sum is fpv + 71. When it is odd, meaning fpv was even, the division by zero throws
        // ArithmeticException after the flag has already been written.
        int sum = ((exclusive | carried) << 1) - (exclusive ^ carried);
        fpn = sum % 128;
        int odd = sum % 2 != 0 ? 1 : 0;
        this.fineLocationGranted = granted;
        if (odd == 1) {
            try {
                int trap = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void setCoarseLocationGranted(boolean granted) {
        int current = fpn;
        int sum = (current ^ 2) + ((current & 2) << 1) - 0 - 1;
        fpv = sum % 128;
        int parity = sum % 2;
        this.coarseLocationGranted = granted;
        // next is fpn + 125 and overwrites the fpv written from sum. An even next (odd fpn) falls
        // through to 48 / 0 and throws, again after the flag is stored.
        int next = ((current ^ 0x7d | current & 0x7d) << 1) - (0x7d & ~current | current & ~0x7d);
        fpv = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 48 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void setBluetoothGranted(boolean granted) {
        int current = fpn;
        int sum = (current ^ 0x70) + ((current & 0x70) << 1);
        int decremented = ((sum | 0xffffffff) << 1) - ~sum;
        fpv = decremented % 128;
        int parity = decremented % 2;
        this.bluetoothGranted = granted;
        // There is no parity check here: the earlier fpv value, fpn + 111, is replaced by fpn +
        // 75, so only the second write survives.
        int next = current + 75;
        fpv = next % 128;
        int nextParity = next % 2;
    }

    private void setWifiStateGranted(boolean granted) {
        int current = fpn;
        int shared = current & 0x37;
        int merged = -(-(current ^ 0x37 | shared));
        int sum = (shared ^ merged) + ((merged & shared) << 1);
        int reduced = sum % 128;
        fpv = reduced;
        int parity = sum % 2;
        this.wifiStateGranted = granted;
        // fpv becomes fpn + 55, and fpn then moves a further 65 past that value, both modulo 128;
        // this setter never throws.
        int differing = reduced & ~0x41 | ~reduced & 0x41;
        int carried = -(-((reduced & 0x41) << 1));
        int total = (differing & carried) + (differing | carried);
        fpn = total % 128;
        int totalParity = total % 2;
    }

    private void setPhoneStateGranted(boolean granted) {
        int current = fpn;
        int doubled = (current ^ 0x7d | current & 0x7d) << 1;
        int negated = -(~current & 0x7d | current & ~0x7d);
        // sum is fpn + 125. An odd sum returns; an even one executes throw null, which raises
        // NullPointerException with the flag already set.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        fpv = sum % 128;
        int odd = sum % 2 == 0 ? 0 : 1;
        this.phoneStateGranted = granted;
        if (odd == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isPhoneStateGranted() {
        int current = fpv;
        // sum is fpv + 47. An odd sum, meaning fpv was even, runs 31 / 0 and throws instead of
        // returning the flag.
        int sum = (current & 0x30) + (current | 0x30) - 1;
        fpn = sum % 128;
        boolean granted;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            granted = this.phoneStateGranted;
            try {
                int trap = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            granted = this.phoneStateGranted;
        }
        return granted;
    }

    public final boolean isCoarseLocationGranted() {
        int current = fpn;
        int shared = current & 0xd;
        int merged = current ^ 0xd | shared;
        int sum = (shared ^ merged) + ((merged & shared) << 1);
        int reduced = sum % 128;
        fpv = reduced;
        int parity = sum % 2;
        boolean granted = this.coarseLocationGranted;
        int doubled = ((reduced | 0x40) << 1) - (reduced ^ 0x40);
        // decremented is the reduced fpn + 13 value plus 63. The flag is returned only when it is
        // even; otherwise throw null raises NullPointerException.
        int decremented = ~doubled + ((doubled & ~0) << 1);
        fpn = decremented % 128;
        if ((decremented % 2 != 0 ? 1 : 0) != 1) {
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isBluetoothGranted() {
        int current = fpn;
        int shared = current & 0x51;
        // sum is fpn + 81, and total then adds 19 to its reduced value; an odd total throws
        // NullPointerException.
        int sum = ((current | 0x51) & ~shared) - ~-(-(shared << 1)) - 1;
        int reduced = sum % 128;
        fpv = reduced;
        int parity = sum % 2;
        boolean granted = this.bluetoothGranted;
        int common = reduced & 0x13;
        int total = ((reduced | 0x13) & ~common) + (common << 1);
        fpn = total % 128;
        if ((total % 2 != 0 ? 97 : 68) != 97) {
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isFineLocationGranted() {
        int current = fpv;
        int sum = current + 80 + 0 - 1;
        fpn = sum % 128;
        int parity = sum % 2;
        boolean granted = this.fineLocationGranted;
        int shared = current & 0x61;
        int doubled = (current ^ 0x61 | shared) << 1;
        int negated = -((current | 0x61) & ~shared);
        // The fpn written from fpv + 79 is replaced at once by fpv + 97. An odd total reaches 49 /
        // 0 and throws.
        int total = (doubled & negated) + (negated | doubled);
        fpn = total % 128;
        if ((total % 2 != 0 ? 44 : 82) != 44) {
            return granted;
        }
        try {
            int trap = 49 / 0;
            return granted;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isWifiStateGranted() {
        int current = fpn;
        // sum is fpn + 117. An odd sum returns the flag and sets fpv to fpn + 27; an even one
        // throws NullPointerException.
        int sum = (current & 0x75) + (current | 0x75);
        fpv = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            boolean granted = this.wifiStateGranted;
            int next = (current ^ 0x1b) + ((current & 0x1b) << 1);
            fpv = next % 128;
            int nextParity = next % 2;
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
