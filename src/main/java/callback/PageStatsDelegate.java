/*
 * A PageStatsOwner that forwards every call to another owner (or answers with the interface
 * defaults when it has none), plus the two answers of the rationale
 * dialog (onConfirm, onCancel). Subclasses override only what they change.
 */
package callback;

import android.content.Context;

import java.util.List;

/**
 * Passes each PageStatsOwner call through to the owner given at construction. When that owner is
 * null, callbacks that return nothing do nothing. Methods that return a value then answer with the
 * interface's own default bodies through PageStatsOwner.super. The delegate keeps no state of its
 * own besides the owner.
 */
public class PageStatsDelegate implements PageStatsOwner {
    /**
     * Set once and may be null; every override checks it before forwarding, so a missing owner
     * never causes a NullPointerException here.
     */
    private final PageStatsOwner owner;

    /**
     * A null owner here behaves exactly like the no-argument constructor.
     */
    public PageStatsDelegate(PageStatsOwner owner) {
        this.owner = owner;
    }

    /** A delegate with nobody behind it: the interface defaults answer. */
    public PageStatsDelegate() {
        this(null);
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
        // PageStatsOwner.super runs the interface's default body directly; this branch is reached
        // only when no owner exists, so a present owner's answer always wins, even if it returns
        // null.
        return owner != null ? owner.getRationaleMessage(context) : PageStatsOwner.super.getRationaleMessage(context);
    }

    @Override
    public String getSettingsMessage(Context context) {
        return owner != null ? owner.getSettingsMessage(context) : PageStatsOwner.super.getSettingsMessage(context);
    }

    @Override
    public boolean shouldOpenSettings() {
        // With no owner, whether settings open depends only on the interface default, so a
        // subclass wanting a fixed answer must override this method.
        return owner != null ? owner.shouldOpenSettings() : PageStatsOwner.super.shouldOpenSettings();
    }

    @Override
    public boolean shouldShowRationale() {
        return owner != null ? owner.shouldShowRationale() : PageStatsOwner.super.shouldShowRationale();
    }

    @Override
    public void onNeverAskAgain() {
        if (owner != null) owner.onNeverAskAgain();
    }

    @Override
    public void onSettingsReturned() {
        if (owner != null) owner.onSettingsReturned();
    }

    @Override
    public String getPageId(Context context) {
        return owner != null ? owner.getPageId(context) : PageStatsOwner.super.getPageId(context);
    }

    @Override
    public String getPageName(Context context) {
        return owner != null ? owner.getPageName(context) : PageStatsOwner.super.getPageName(context);
    }

    @Override
    public boolean isStatsEnabled() {
        return owner != null ? owner.isStatsEnabled() : PageStatsOwner.super.isStatsEnabled();
    }

    @Override
    public boolean isPageTracked() {
        return owner != null ? owner.isPageTracked() : PageStatsOwner.super.isPageTracked();
    }

    /**
     * The result mirrors the owner or the default; the delegate tracks no visibility itself, so
     * calling onPageStart or onPageHide here does not change it unless the owner does.
     */
    @Override
    public boolean isPageVisible() {
        return owner != null ? owner.isPageVisible() : PageStatsOwner.super.isPageVisible();
    }

    @Override
    public boolean isPageTrackingPaused() {
        return owner != null ? owner.isPageTrackingPaused() : PageStatsOwner.super.isPageTrackingPaused();
    }

    @Override
    public void onPageStart() {
        if (owner != null) owner.onPageStart();
    }

    @Override
    public void onPageResume() {
        if (owner != null) owner.onPageResume();
    }

    @Override
    public void onPageStop() {
        if (owner != null) owner.onPageStop();
    }

    @Override
    public void onPageHide() {
        if (owner != null) owner.onPageHide();
    }

    /**
     * Forwarded without checking whether onPageStart came first; ordering is left entirely to the
     * caller and the owner.
     */
    @Override
    public void onPageEnd() {
        if (owner != null) owner.onPageEnd();
    }
}
