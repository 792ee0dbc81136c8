/*
 * A PageStatsOwner that forwards every call to another owner, plus the two answers of the rationale
 * dialog (onConfirm, onCancel). Subclasses override only what they change.
 */
package callback;

import android.content.Context;

import java.util.List;

public class PageStatsDelegate implements PageStatsOwner {
    private final PageStatsOwner owner;

    public PageStatsDelegate(PageStatsOwner owner) {
        this.owner = owner;
    }

    /** The user declined the rationale dialog. */
    public void onCancel() {
    }

    /** The user accepted the rationale dialog. */
    public void onConfirm() {
    }

    @Override
    public void onPermissionsGranted() {
        if (owner != null) owner.onPermissionsGranted();
    }

    @Override
    public void onPermissionsDenied(List<String> denied) {
        if (owner != null) owner.onPermissionsDenied(denied);
    }

    @Override
    public String getRationaleMessage(Context context) {
        return owner != null ? owner.getRationaleMessage(context) : null;
    }

    @Override
    public String getSettingsMessage(Context context) {
        return owner != null ? owner.getSettingsMessage(context) : null;
    }

    @Override
    public boolean shouldOpenSettings() {
        return owner != null && owner.shouldOpenSettings();
    }

    @Override
    public boolean shouldShowRationale() {
        return owner != null && owner.shouldShowRationale();
    }

    @Override
    public void onNeverAskAgain() {
        if (owner != null) owner.onNeverAskAgain();
    }

    @Override
    public void onSettingsReturned() {
        if (owner != null) owner.onSettingsReturned();
    }
}
