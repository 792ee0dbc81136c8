/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): scales the density of the
 * resources so that the screen width equals the design width in dp, and restores the system density
 * for screens that opt out (cancelAdapt). */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (AutoSizeConfig.getInstance().getApplication() == null) {
            AutoSizeConfig.getInstance().init(application);
        }
    }

    /** Applies the design-width density to the given resources. */
    public static void autoConvertDensity(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null || resources == null) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / (float) config.getDesignWidthInDp();
        float scaledDensity = config.isExcludeFontScale()
                ? density
                : density * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(metrics, density, scaledDensity);
    }

    /** Applies the design-width density to the activity's and the application's resources. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity == null) {
            return;
        }
        autoConvertDensity(activity.getResources());
        autoConvertDensity(activity.getApplication() == null ? null : activity.getApplication().getResources());
    }

    /** Gives the activity back the system density. */
    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null || activity == null) {
            return;
        }
        setDensity(activity.getResources().getDisplayMetrics(), config.getInitDensity(), config.getInitScaledDensity());
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * 160);
    }
}
