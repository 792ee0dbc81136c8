/*
 * Facts about this app's package and process: the name of a process, version name and code, app
 * name, whether another package is installed, whether the app is in the foreground, and whether
 * the system is in dark mode.
 */
package app.screen

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import androidx.core.content.pm.PackageInfoCompat

object PackageChecker {

    /**
     * Name of the process with [pid] ("com.example" for the main process, "com.example:core" for a
     * secondary one), or null when it cannot be found.
     */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        if (pid == Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val name = Application.getProcessName()
            if (!name.isNullOrEmpty()) return name
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    private fun packageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** versionName of this app, "" when unknown. */
    @JvmStatic
    fun getVersionName(context: Context): String = packageInfo(context)?.versionName.orEmpty()

    /** versionCode of this app, 0 when unknown. */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        packageInfo(context)?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0

    /** The app's label as shown in the launcher. */
    @JvmStatic
    fun appName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** True when [packageName] is installed (and visible to this app). */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** True while one of this app's processes is in the foreground. */
    @JvmStatic
    fun isAppOnForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val packageName = context.packageName
        return manager.runningAppProcesses.orEmpty().any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                (it.processName == packageName || it.processName.startsWith("$packageName:"))
        }
    }

    /** True when the system (or the app's configuration) uses the night theme. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
