/*
 * Explains why permissions are needed: OK calls the delegate's onConfirm (ask again), Cancel or
 * back calls onCancel. Nothing happens when the activity is gone.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import callback.PageStatsDelegate;

public class RationaleDialog {
    private final Activity activity;
    private final String message;
    private final PageStatsDelegate listener;

    public RationaleDialog(Activity activity, String message, PageStatsDelegate listener) {
        this.activity = activity;
        this.message = message;
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
