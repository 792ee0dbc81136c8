/*
 * Debounces repeated taps using one process-wide timestamp and key shared by every caller and
 * overload, so a call from one screen affects the next call from any other.
 */
package app.appsettings;

public class ThrottleUtils {
    /**
     * Holds the time of the last accepted call in milliseconds. It starts at 0, which makes the
     * first call always pass.
     */
    private static long lastTime;

    private static int lastKey = -1;

    private static long defaultInterval = 500;

    // 判断是否按钮重复快速点击
    public static boolean isThrottled(int key, long interval) {
        long now = System.currentTimeMillis();
        long timeDelta = lastTime;
        // A different key always passes and takes over the window. Rejected calls don't move
        // lastTime, so with 500 ms, calls at 0, 300 and 600 return false, true, false.
        if (lastKey == key && timeDelta > 0 && now - timeDelta < interval) {
            return true;
        } else {
            lastTime = now;
            lastKey = key;
            return false;
        }
    }

    // 判断是否按钮重复快速点击
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Ignores the key and uses a fixed 1000 ms, but shares and updates the same lastTime as
        // isThrottled.
        if (now - lastTime < 1000) {
            return true;
        } else {
            lastTime = now;
            return false;
        }
    }

    public static boolean isThrottled() {
        return isThrottled(-1, defaultInterval);
    }

    public static boolean isThrottled(int key) {
        return isThrottled(key, defaultInterval);
    }


}
