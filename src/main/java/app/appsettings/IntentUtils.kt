/*
 * Builds intents that target another app by package name: one opens its system settings details
 * page, the other launches it.
 */
package app.appsettings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class IntentUtils {
    companion object {
        fun appDetailsIntent(packageName: String): Intent {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${packageName}")
            intent.data = uri
            // NEW_TASK lets the intent be started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun launchIntent(context: Context, packageName: String): Intent? {
            // The package manager returns null when the package has no launchable activity or is
            // not installed.
            return context.packageManager.getLaunchIntentForPackage(packageName)
        }
    }
}
