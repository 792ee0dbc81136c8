/*
 * Hands out the single PermissionDelegateFragment kept under a fixed tag in an activity's fragment
 * manager, adding it on first use; the manager itself is one lazily created instance reached
 * through getInstance.
 */
package com.zenrelor.permission.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * PermissionDelegateFragment管理器
 */
public class PermissionDelegateManager {
    private PermissionDelegateFragment getOrCreateFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag("permission_helper_PermissionDelegateFragment");
        if (fragment == null) {
            fragment = new PermissionDelegateFragment();
            // The commit runs later, so the returned fragment may not be created yet, which is why
            // request waits for ON_CREATE.
            fragmentManager.beginTransaction().add(fragment, "permission_helper_PermissionDelegateFragment").commitAllowingStateLoss();
        }
        return (PermissionDelegateFragment) fragment;
    }

    public PermissionDelegateFragment getFragment(FragmentActivity activity) {
        // Returns null for a finishing activity, so callers must check the result.
        return !activity.isFinishing() ? getOrCreateFragment(activity.getSupportFragmentManager()) : null;
    }

    private static class SingletonHolder {
        public static PermissionDelegateManager INSTANCE = new PermissionDelegateManager();
    }

    private PermissionDelegateManager() {

    }

    public static PermissionDelegateManager getInstance() {
        return PermissionDelegateManager.SingletonHolder.INSTANCE;
    }
}
