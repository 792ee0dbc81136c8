/*
 * The party that asked for runtime permissions through PermissionDelegateFragment, told how the
 * request ended. Despite the name it has nothing to do with page statistics: it supplies the texts
 * of the rationale and settings prompts and decides whether those prompts are shown.
 */
package callback;

import android.content.Context;

import java.util.List;

public interface PageStatsOwner {
    /** Every requested permission is granted. */
    void onPermissionsGranted();

    /** Some permissions stay denied (after the rationale, if one was shown). */
    void onPermissionsDenied(List<String> denied);

    /** Text of the dialog that explains why the permissions are needed. */
    String getRationaleMessage(Context context);

    /** Text of the dialog that sends the user to the app's system settings. */
    String getSettingsMessage(Context context);

    /** Whether to offer the system settings when a permission was denied for good. */
    boolean shouldOpenSettings();

    /** Whether to explain and ask again when a permission was denied once. */
    boolean shouldShowRationale();

    /** A permission was denied with "don't ask again". */
    void onNeverAskAgain();

    /** The user came back from the system settings page. */
    void onSettingsReturned();
}
