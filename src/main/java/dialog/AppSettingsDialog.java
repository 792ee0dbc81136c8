/*
 * Asks the user to grant a permission in the app's system settings page. OK opens that page with
 * startActivityForResult, so the hosting activity gets onActivityResult when the user comes back;
 * Cancel or back reports onDismissed to the callback.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    public interface Callback {
        void onDismissed();
    }

    public static final int REQUEST_CODE = 0x3e1;

    private final AlertDialog dialog;

    public AppSettingsDialog(final Activity activity, String content, final Callback callback) {
        String message = content != null ? content
                : "This feature needs a permission that is turned off. Open the app settings to allow it.";
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, REQUEST_CODE);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) callback.onDismissed();
                })
                .setOnCancelListener(d -> {
                    if (callback != null) callback.onDismissed();
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
