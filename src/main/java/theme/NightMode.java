/*
 * The app-wide night mode (AppCompatDelegate's default night mode). isNightMode tells whether the
 * night theme is forced on; setNightMode switches it and leaves the mode untouched when it already
 * matches, so no activity is recreated for nothing.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightMode {
    private NightMode() {
    }

    public static boolean isNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    public static void setNightMode(boolean night) {
        if (isNightMode() == night) {
            return;
        }
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
