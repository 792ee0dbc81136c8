/*
 * Singleton that checks and requests the draw-over-other-apps permission. On ROMs that RomUtils
 * flags as special, both the check and the request go through AppConfig. Elsewhere the check calls
 * Settings.canDrawOverlays by reflection, and the request shows a confirm dialog whose positive
 * button opens this package's system overlay settings page. Callers use getInstance(), then
 * hasOverlayPermission or requestOverlayPermission.
 */
package app.overlay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.zenrelor.im.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.rom.RomUtils;

public class OverlayPermissionHelper {
    private Dialog dialog;
    private boolean enabled = true;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile OverlayPermissionHelper instance = null;


    private void showDialog(Context context, String des,final OverlayCallback overlayCallback) {
        // Only one dialog is kept: a previous dialog that is still showing is dismissed before the
        // new one replaces the field.
        if(dialog!=null && dialog.isShowing()) dialog.dismiss();
        // Both buttons report the choice to the callback and then dismiss. Cancelling by back
        // press or outside touch triggers neither, so the callback then gets no result.
        dialog = new AlertDialog.Builder(context).setCancelable(true).setTitle("").setMessage(des)
                .setPositiveButton(context.getResources().getString(R.string.homepage_dyc_jetlag_prompt_set), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        overlayCallback.onResult(true);
                        dialog.dismiss();
                    }
                }).setNegativeButton(context.getResources().getString(R.string.homepage_dyc_jetlag_prompt_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                overlayCallback.onResult(false);
                                dialog.dismiss();
                            }
                        }).create();
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (OverlayPermissionHelper.this.dialog == shown) OverlayPermissionHelper.this.dialog = null;
            }
        });
        dialog.show();
    }

    /**
     * 跳转到系统设置授予悬浮窗权限
     */
    static public void openOverlayPermissionSettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action constant is read by reflection instead of being referenced directly; a
        // missing field throws NoSuchFieldException to the caller.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK lets a non-Activity context start the settings screen, and the package: URI
        // opens it for this app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private boolean checkOverlayPermission(Context context) {
        if (RomUtils.isSpecialRom()) {
            return hasPermissionByConfig(context);
        }

        // Defaults to true, so if the reflective call fails the permission is reported as granted.
        Boolean result = true;
        try {
            Class clazz = Settings.class;
            Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
            result = (Boolean) canDrawOverlays.invoke(null, context);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return result;
    }

    private interface OverlayCallback {
        void onResult(boolean hasPermssion);
    }

    /**
     * Same as the static method, but swallows its exceptions.
     */
    public void openPermissionSettings(Context context){
        try {
            OverlayPermissionHelper.openOverlayPermissionSettings(context);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
    private void showPermissionDialog(final Context context, final OverlayCallback overlayCallback) {
        String desc = context.getResources().getString(R.string.permission_float_tip);
        showDialog(context,desc, overlayCallback);
    }

    static public OverlayPermissionHelper getInstance() {
        if(instance == null) {
            synchronized (OverlayPermissionHelper.class) {
                if(instance == null) {
                    instance = new OverlayPermissionHelper();
                }
            }
        }
        return instance;
    }

    private boolean hasPermissionByConfig(Context context) {
        return AppConfig.checkFloatPermission(context);
    }

    /**
     * On special ROMs, the user's confirmation triggers AppConfig.applyFloatPermission; declining
     * does nothing.
     */
    private void requestByConfig(final Context context) {
        showPermissionDialog(context, new OverlayCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    AppConfig.applyFloatPermission(context);
                }
            }
        });
    }

    /**
     * Both branches show the same prompt; they differ only in what a positive answer does.
     */
    private void requestPermission(final Context context) {
        if (RomUtils.isSpecialRom()) {
            requestByConfig(context);
        } else {
            showPermissionDialog(context, new OverlayCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        try {
                            openOverlayPermissionSettings(context);
                        } catch (Exception e) {
                            Log.e("OverlayPermissionHelper", "open overlay settings failed", e);
                        }
                    }
                }
            });
        }
    }

    private boolean checkPermission(Context context) {
        return checkOverlayPermission(context);
    }

    /**
     * The public entry points simply delegate to the private check and request paths.
     */
    public boolean hasOverlayPermission(Context context) {
        return checkPermission(context);
    }

    public void requestOverlayPermission(Context context) {
        requestPermission(context);
    }
}
