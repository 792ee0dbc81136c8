/*
 * Runs a runtime permission request for a PageStatsOwner from a fragment with no view, and reports
 * the outcome back to that owner. request stores the permissions and the owner in fields. It then
 * calls checkAndRequest at once, or from a one-shot ON_CREATE observer if onCreate has not run
 * yet. checkAndRequest asks the system only for permissions not yet granted. The answer arrives in
 * onRequestPermissionsResult, which collects the denied ones and passes them to handleDenied.
 * handleDenied chooses the settings route, a rationale dialog that can start a second request, or
 * a plain denial callback; onStop clears both stored fields.
 */
package com.zenrelor.permission.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.PageStatsDelegate;
import callback.PageStatsOwner;
import dialog.RationaleDialog;

/**
 * 代理具体权限请求的无界面Fragment
 */
public class PermissionDelegateFragment extends Fragment {
    /**
     * 标记Fragment是否创建完成
     */
    private boolean isCreated = false;

    /**
     * 需要请求的权限组
     */
    private String[] permissions = null;

    /**
     * 权限回调
     */
    private PageStatsOwner owner = null;

    /**
     * 检查权限并请求
     */
    private void checkAndRequest() {
        final FragmentActivity activity = getActivity();
        // Without an attached activity nothing can be checked, so every requested permission is
        // reported as denied.
        if (activity == null) {
            if (owner != null) {
                owner.onPermissionsDenied(Arrays.asList(permissions));
            }
            return;
        }

        // 找出其中需要请求的权限并在需要时请求
        final List<String> requests = new ArrayList<>();
        // permissions must already be set by request. Example: asking for camera and location
        // while camera is already granted leaves only location in requests.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                requests.add(permission);
            }
        }

        if (requests.size() > 0) {
            // Request code 233 must match the check in onRequestPermissionsResult, or the result
            // is dropped there.
            requestPermissions(requests.toArray(new String[0]), 233);
        } else {
            // 一项都没有请求说明所有权限都授予了
            if (owner != null) {
                // Also reached when permissions is empty, so an empty request counts as fully
                // granted without any system dialog.
                owner.onPermissionsGranted();
            }
        }
    }

    /**
     * 显示申请原因
     *
     * @param denied 被拒绝的权限
     */
    private void showRationale(final List<String> denied) {
        final String message = owner.getRationaleMessage(getActivity());
        new RationaleDialog(getActivity(), message, new PageStatsDelegate(owner) {
            @Override
            public void onCancel() {
                PermissionDelegateFragment.this.owner.onPermissionsDenied(denied);
                super.onCancel();
            }

            @Override
            public void onConfirm() {
                // The delegate itself becomes the owner of the second request, so its overrides
                // decide what happens if that request is denied again.
                PermissionDelegateFragment.this.request(denied.toArray(new String[0]), this);
            }

            @Override
            public boolean shouldShowRationale() {
                // Returning false sends a repeated denial straight to onPermissionsDenied in
                // handleDenied instead of opening another rationale dialog.
                return false;
            }
        }).show();
    }

    /**
     * 打开应用设置
     */
    private void openSettings() {
        final String message = owner.getSettingsMessage(getActivity());
        PermissionRequest.PermissionBuilder.show(getActivity(), message, owner);
    }

    /**
     * 权限请求被拒绝时的情况处理
     *
     * @param denied 具体拒绝的权限
     */
    private void handleDenied(final List<String> denied) {
        if (getActivity() == null) {
            owner.onPermissionsDenied(denied);
            return;
        }

        boolean neverAsk = false;
        // A single denied permission that no longer shows a rationale is enough to send the whole
        // list down the never-ask branch.
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                neverAsk = true;
                break;
            }
        }

        if (neverAsk) {
            if (owner.shouldOpenSettings()) {
                openSettings();
            }
            // Called whether or not the settings route was taken.
            owner.onNeverAskAgain();
        } else {
            // 某些权限被直接拒绝时的处理
            if (owner.shouldShowRationale()) {
                showRationale(denied);
            } else {
                owner.onPermissionsDenied(denied);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored permissions and owner across configuration
        // changes.
        setRetainInstance(true);
        isCreated = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 233) {
            return;
        }

        // An empty result array, or an owner already cleared by onStop, ends the flow without any
        // callback.
        if (grantResults.length > 0 && owner != null) {
            final List<String> denied = new ArrayList<>();
            // grantResults and permissions are parallel arrays, so index i pairs each result with
            // its permission.
            for (int i = 0; i < grantResults.length; i++) {
                final int result = grantResults[i];
                final String permission = permissions[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }

            if (denied.isEmpty()) {
                // 没有被拒绝的权限说明全部授权了
                owner.onPermissionsGranted();
            } else {
                handleDenied(denied);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, a late result finds owner null and is ignored by the check in
        // onRequestPermissionsResult.
        owner = null;
        permissions = null;
    }

    /**
     * 请求权限
     *
     * @param permissions 权限列表
     * @param owner       回调
     */
    public void request(String[] permissions, PageStatsOwner owner) {
        this.permissions = permissions;
        this.owner = owner;

        // 确保Fragment创建完成后再请求
        if (isCreated) {
            checkAndRequest();
        } else {
            // Before onCreate the request waits here. The observer removes itself after its first
            // call, so later lifecycle events do not repeat the request.
            getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                public void onCreate() {
                    isCreated = true;
                    checkAndRequest();
                    getLifecycle().removeObserver(this);
                }
            });
        }
    }
}
