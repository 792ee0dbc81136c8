/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): the configuration the app sets
 * (design width in dp from the manifest meta-data, font-scale handling, logging). */
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private int designWidthInDp = 360;
    private boolean excludeFontScale;
    private boolean log;
    private float initDensity = -1;
    private float initScaledDensity = -1;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike AndroidAutoSize, whose init also registers activity lifecycle callbacks so each
     * activity is adapted on its own, this stub only stores the application, the first system
     * densities and the design width, and nothing is adapted until AutoSize is called.
     */
    AutoSizeConfig init(Application application) {
        this.application = application;
        android.util.DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (initDensity < 0) {
            initDensity = metrics.density;
            initScaledDensity = metrics.scaledDensity;
        }
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.containsKey("design_width_in_dp")) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep the default design width
        }
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public boolean isLog() {
        return log;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }
}
