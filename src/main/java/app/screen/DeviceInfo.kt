/*
 * Facts about the device for reports and headers: brand, manufacturer, model, Android version,
 * MIUI version, and whether the device can hold an eSIM.
 */
package app.screen

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.euicc.EuiccManager

object DeviceInfo {

    @JvmStatic
    fun getBrand(): String = Build.BRAND.orEmpty()

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER.orEmpty()

    @JvmStatic
    fun getModel(): String = Build.MODEL.orEmpty()

    /** Android release, e.g. "14". */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE.orEmpty()

    /** MIUI version name such as "V14", "" on other systems. */
    @JvmStatic
    fun miuiVersion(): String = systemProperty("ro.miui.ui.version.name")

    @JvmStatic
    fun isMiui(): Boolean = miuiVersion().isNotEmpty()

    /** True when the device has an enabled eUICC, i.e. can download eSIM profiles. */
    @JvmStatic
    fun isSupportESIM(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC)) return false
        val manager = context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager ?: return false
        return manager.isEnabled
    }

    private fun systemProperty(key: String): String = try {
        val clazz = Class.forName("android.os.SystemProperties")
        (clazz.getMethod("get", String::class.java).invoke(null, key) as? String).orEmpty()
    } catch (e: Exception) {
        ""
    }
}
