/*
 * The party that asked for runtime permissions through PermissionDelegateFragment, told how the
 * request ended. Despite the name it is mostly about permissions: it supplies the texts of the
 * rationale and settings prompts and decides whether those prompts are shown. Every member has a
 * default, so an owner overrides only what it handles. The page members (getPageId ... onPageEnd)
 * are the page-visit calls some owners forward; by default a page is tracked under its class name.
 */
package callback;

import android.content.Context;

import com.zenrelor.common.R;

import java.util.List;

public interface PageStatsOwner {
    /** Every requested permission is granted. */
    default void onPermissionsGranted() {
    }

    /** Some permissions stay denied (after the rationale, if one was shown). */
    default void onPermissionsDenied(List<String> denied) {
    }

    /** Text of the dialog that explains why the permissions are needed. */
    default String getRationaleMessage(Context context) {
        return context == null ? null : context.getString(R.string.i_permission_rejected_hint);
    }

    /** Text of the dialog that sends the user to the app's system settings. */
    default String getSettingsMessage(Context context) {
        return context == null ? null : context.getString(R.string.i_permission_rejected_hint);
    }

    /** Whether to offer the system settings when a permission was denied for good. */
    default boolean shouldOpenSettings() {
        return true;
    }

    /** Whether to explain and ask again when a permission was denied once. */
    default boolean shouldShowRationale() {
        return true;
    }

    /** A permission was denied with "don't ask again". */
    default void onNeverAskAgain() {
    }

    /** The user came back from the system settings page. */
    default void onSettingsReturned() {
    }

    /** Key of this page in the page statistics; the class name unless overridden. */
    default String getPageId(Context context) {
        return getClass().getSimpleName();
    }

    /** Readable name of this page in the page statistics. */
    default String getPageName(Context context) {
        return getPageId(context);
    }

    /** Whether page visits of this owner are recorded at all. */
    default boolean isStatsEnabled() {
        return true;
    }

    /** Whether this page is tracked and reported right now. */
    default boolean isPageTracked() {
        return isStatsEnabled();
    }

    /** Whether the page is on screen. */
    default boolean isPageVisible() {
        return false;
    }

    /** Whether tracking is paused right now (e.g. while a dialog covers the page). */
    default boolean isPageTrackingPaused() {
        return false;
    }

    /** The page was opened. */
    default void onPageStart() {
    }

    /** The page came back to the foreground. */
    default void onPageResume() {
    }

    /** The page went to the background. */
    default void onPageStop() {
    }

    /** The page was hidden (e.g. another tab was chosen). */
    default void onPageHide() {
    }

    /** The page was left for good. */
    default void onPageEnd() {
    }
}
