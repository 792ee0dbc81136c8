/*
 * Tells whether the device runs a vendor ROM whose floating-window permission lives outside the
 * platform's overlay setting. That is only the case before Android 6.0, where MIUI, EMUI, ColorOS,
 * Flyme and 360 OS keep their own switch; from 6.0 on every ROM uses Settings.canDrawOverlays.
 */
package app.rom;

import android.os.Build;

import java.util.Locale;

import app.screen.DeviceInfo;

public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isSpecialRom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return false;
        }
        String maker = DeviceInfo.INSTANCE.getManufacturer().toLowerCase(Locale.ROOT);
        return DeviceInfo.INSTANCE.isMiui() || maker.contains("huawei") || maker.contains("oppo")
                || maker.contains("meizu") || maker.contains("qiku") || maker.contains("360");
    }
}
