/*
 * Service that shows a draggable floating overlay with the running time of a call. onCreate adds
 * the window, wires its views, registers a receiver whose "second" extra updates the time text,
 * and records the creation time. A tap that comes at least one second after creation opens the
 * call screen if camera and microphone are granted, and shows a toast otherwise. DragTouchListener
 * moves the window by editing the shared layoutParams, and onDestroy removes the view and
 * unregisters the receiver. Binding hands out a LocalBinder for direct access to this instance.
 */
package com.zenrelor.im.ui.avcall.alert;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrelor.common.model.AVActivityLauncher;
import com.zenrelor.im.R;
import com.zenrelor.mogosdk.ext.DensityExtensionsKt;
import com.zenrelor.mogosdk.ext.ToastsKt;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import pub.devrel.easypermissions.EasyPermissions;

import logging.Logger;

public class FloatAudioWindowService extends Service {
    /**
     * Gives bound clients the service object itself, so they can call it in the same process.
     */
    public class LocalBinder extends Binder {
        public FloatAudioWindowService getService() {
            return FloatAudioWindowService.this;
        }
    }

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater inflater;
    private View floatView;
    private LinearLayout floatLayout;
    private long createTime = 0;
    private TextView timeText;

    /**
     * Values in the form "00:mm:ss" lose the leading hour part, e.g. "00:05:12" shows "05:12",
     * while "01:05:12" stays as is. Extras that are null are ignored.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String second = intent.getStringExtra("second");
                if (second == null) {
                    return;
                }
                if (second.startsWith("00:") && second.length() == 8) {
                    second = second.substring(3);
                }
                timeText.setText(second);
            }
        }
    };

    /**
     * 注册或注销广播接收器;
     */
    private void setReceiverRegistered(boolean registered) {
        // Must be called with true before false, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.zenrelor.iapp.audio");
            // From API 33 the not-exported flag keeps broadcasts from other apps out of this
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(timeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(timeReceiver, filter);
            }
        } else {
            unregisterReceiver(timeReceiver);
        }
    }

    /**
     * 初始化LayoutParams
     */
    private WindowManager.LayoutParams createLayoutParams(WindowManager.LayoutParams params) {
        // Not focusable, so key input stays with the app underneath; not touch-modal, so touches
        // outside the overlay pass through. The overlay window type needs the draw-over-other-apps
        // permission.
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void onFloatClick(View view) {
        long now = System.currentTimeMillis();
        // Swallows taps within 1000 ms of onCreate, e.g. a tap 800 ms after creation does nothing.
        if (now - createTime < 1000) {
            return;
        }
        if (EasyPermissions.hasPermissions(FloatAudioWindowService.this, PERMISSIONS)) {
            AVActivityLauncher.INSTANCE.launchP2P(null, AVChatType.VIDEO.getValue());
        } else {
            ToastsKt.showToast(floatView.getContext(), R.string.i_permission_rejected_hint);
        }
    }

    private void initViews() {
        floatLayout = floatView.findViewById(R.id.ln_floatWindow);
        timeText = floatView.findViewById(R.id.tv_time);
        floatLayout.setOnClickListener(v -> onFloatClick(v));
        floatLayout.setOnTouchListener(new DragTouchListener());
    }

    private void addFloatWindow() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams(layoutParams);

        // With TOP|START gravity, x and y are pixel offsets from the top-left corner, and dragging
        // changes these same fields.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = 70;
        layoutParams.y = 210;

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with a null parent, so the window's LayoutParams come from addView and not from
        // the layout root.
        floatView = inflater.inflate(R.layout.alert_float_audio_layout, null);
        try {
            // If adding fails, the error is only logged; floatView still exists, so initViews
            // works but nothing is shown.
            windowManager.addView(floatView, layoutParams);

        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initViews, which reads floatView.
        addFloatWindow();
        initViews();
        setReceiverRegistered(true);
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // removeView throws if addView had failed, hence the catch.
        if (floatView != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        setReceiverRegistered(false);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but all of them return this same service.
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * DOWN records the start point, MOVE shifts the window by each step's delta, and UP marks the
     * gesture as a drag when it ends 10 dp or more from the start on either axis. moved is reset
     * only on DOWN.
     */
    private class DragTouchListener implements View.OnTouchListener {

        private int lastRawX;
        private int lastRawY;

        private int downX;
        private int downY;

        private int upX;
        private int upY;

        private int rawX;
        private int rawY;

        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();

                    break;

                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();

                    // Each step adds only the change since the previous event, e.g. lastRawX 100
                    // and rawX 130 move the window 30 px right. Screen coordinates are used so the
                    // window's own movement does not skew the delta.
                    layoutParams.x += (rawX - lastRawX);
                    layoutParams.y += (rawY - lastRawY);
                    try {
                        windowManager.updateViewLayout(floatView, layoutParams);
                    } catch (Exception e) {
                        Logger.e(e);
                    }

                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;

                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    // Only the net displacement from the down point counts, so a drag that ends
                    // back near its start is still treated as a tap.
                    if (Math.abs(downX - upX) >= DensityExtensionsKt.dpToPx(10.0F) ||
                            Math.abs(downY - upY) >= DensityExtensionsKt.dpToPx(10.0F)) {
                        moved = true;
                    }
                    break;
            }

            // Returning true on UP stops the view's own touch handling, so the click listener does
            // not fire after a drag. On DOWN and MOVE it returns false, so the view still receives
            // those events.
            return moved;
        }
    }

}
