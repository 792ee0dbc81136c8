/*
 * Shows the settings prompt dialog inside an activity of its own, started with the prompt text as
 * the content extra and with no transition animation. onCreate shows AppSettingsDialog once. The
 * activity finishes when the dialog reports dismissal, or when any activity result arrives; in the
 * result case it first notifies the owner set through setOwner.
 */
package com.zenrelor.permission.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import callback.PageStatsOwner;
import dialog.AppSettingsDialog;

/**
 * 用于包含设置提示Dialog的Activity
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AppSettingsDialogHolderActivity extends AppCompatActivity implements AppSettingsDialog.Callback {
    private AppSettingsDialog dialog;
    private PageStatsOwner owner;

    public static void start(FragmentActivity activity, String content) {
        Intent starter = new Intent(activity, AppSettingsDialogHolderActivity.class);
        starter.putExtra("content", content);
        activity.startActivity(starter);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // owner is set only through setOwner; without it, a result just closes the activity.
        if (owner != null) {
            owner.onSettingsReturned();
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated from saved state the activity closes instead of showing a second dialog.
        if (savedInstanceState != null) {
            // 从保存的状态重建时直接关闭
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing intent or a missing extra gives the dialog null content.
                String content = intent.getStringExtra("content");
                if (content != null) {
                    dialog = new AppSettingsDialog(this, content, this);
                } else {
                    dialog = new AppSettingsDialog(this, null, this);
                }
            } else {
                dialog = new AppSettingsDialog(this, null, this);
            }
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving its activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismissed() {
        finish();
    }

    public void setOwner(PageStatsOwner owner) {
        this.owner = owner;
    }
}
