/*
 * Shows a small video preview in a system overlay window that the user can drag and tap during a
 * call. onCreate waits 500 ms, then adds the overlay through WindowManager, attaches the click and
 * drag listeners to the preview container, and registers a broadcast receiver. The first broadcast
 * that carries a user id binds that user's remote video to a renderer and places it in the
 * preview; later broadcasts only replace the stored id. A tap reopens the video chat screen when
 * camera and microphone permissions are granted. onDestroy removes the overlay, detaches the
 * remote render and unregisters the receiver.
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
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenrelor.common.model.AVActivityLauncher;
import com.zenrelor.im.R;
import com.zenrelor.mogosdk.ext.DensityExtensionsKt;
import com.zenrelor.mogosdk.ext.ToastsKt;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import pub.devrel.easypermissions.EasyPermissions;

import logging.Logger;

public class FloatVideoWindowService extends Service {
    private WindowManager windowManager;
    private View floatView;
    private LinearLayout smallPreview;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater inflater;
    private AVChatSurfaceViewRenderer renderer;
    private String userId;
    private Handler handler;
    /**
     * Time in milliseconds of the last tap that was accepted; onPreviewClick compares against it
     * to drop taps that arrive within one second.
     */
    private long lastClickTime = 0;

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Set after the first broadcast so the renderer is bound only once, and never reset
     * afterwards.
     */
    private boolean rendering = false;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("second");
            String id = intent.getStringExtra("id");
            // Overwritten on every broadcast, so releaseRemoteRender works with the id that
            // arrived most recently.
            userId = id;
            if (!rendering) {
                setupRemoteRender();
                rendering = true;
            }
        }
    };

    private void onPreviewClick(View view) {
        long time = System.currentTimeMillis();
        // For example, a tap at 10500 ms after an accepted one at 10000 ms gives 500, which is
        // below 1000, so it is ignored and lastClickTime stays at 10000.
        if (time - lastClickTime < 1000 ) {
             return;
        }
        lastClickTime = time;
        if(EasyPermissions.hasPermissions(this,PERMISSIONS)) {
            AVActivityLauncher.INSTANCE.launchP2P(null, AVChatType.VIDEO.getValue());
        }else{
            ToastsKt.showToast(floatView.getContext(), R.string.i_permission_rejected_hint);
        }
    }

    private void registerVideoReceiver(boolean isRegister) {
        if (isRegister) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zenrelor.iapp.video");
            // On Android 13 and later the three-argument overload is used, and
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        } else {
            unregisterReceiver(receiver);
        }
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // Stores the new params in the field as well as returning them, and showFloatWindow then
        // adjusts that same object.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
        // touches outside the small window on to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    private void initPreviewListeners() {
        smallPreview = (LinearLayout) floatView.findViewById(R.id.small_size_preview);

        // Both listeners share the view: the touch listener returns hasMoved, so a finished drag
        // consumes ACTION_UP and no click fires, while a tap returns false and reaches onClick.
        smallPreview.setOnClickListener(v -> onPreviewClick(v));
        smallPreview.setOnTouchListener(new DragTouchListener());
    }

    private void addRendererView(SurfaceView renderer) {
        // A SurfaceView can have only one parent, so a renderer reused from an earlier attach is
        // detached first and addView does not throw.
        if (renderer.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) renderer.getParent();
            viewGroup.removeView(renderer);
        }
        smallPreview.addView(renderer);
        // Raises this surface above other media surfaces, so the video draws over the preview's
        // window content and does not stay hidden behind it.
        renderer.setZOrderMediaOverlay(true);
    }

    private void setupRemoteRender() {
        // The renderer is created once and reused by later setups.
        if (renderer == null) {
            renderer = new AVChatSurfaceViewRenderer(getApplicationContext());
        }
        // The remote stream is bound to the renderer and the quality parameter is applied before
        // the view is attached to the preview.
        AVChatManager.getInstance().setupRemoteVideoRender(userId, renderer, false, 2);
        AVChatParameters parameters = new AVChatParameters();
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 2);
        AVChatManager.getInstance().setParameters(parameters);
        addRendererView(renderer);
    }

    private void showFloatWindow() {
        Context context = getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        // With START and TOP gravity, x and y are pixel offsets from the top-left corner, and the
        // drag listener later adds its deltas to these same fields.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 70;
        layoutParams.y = 210;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        inflater = LayoutInflater.from(context);
        // The view is inflated with no parent, so its window size comes from the params given to
        // addView.
        floatView = inflater.inflate(R.layout.alert_float_video_layout, null);
        try {
            // If adding fails, the error is only logged, and later updateViewLayout calls log
            // errors too.
            windowManager.addView(floatView, layoutParams);
        }catch (Exception e){
            Logger.e(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The three steps must run in this order, because initPreviewListeners looks up the
        // preview inside the floatView that showFloatWindow inflates.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFloatWindow();
                initPreviewListeners();
                registerVideoReceiver(true);
            }
        }, 500);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        try {
            // windowManager is null until the delayed setup has run.
            if (null != windowManager) {
                windowManager.removeView(floatView);
            }
        }catch (Exception e){
            Logger.e(e);
        }
        releaseRemoteRender();
        if (null != windowManager) {
            registerVideoReceiver(false);
        }
    }

    public void releaseRemoteRender() {
        // userId stays null until the first broadcast, so in that case there is nothing to detach.
        if (null == userId) {
            return;
        }
        // Passing a null renderer detaches the remote video for that user.
        AVChatManager.getInstance().setupRemoteVideoRender(userId, null, false, 0);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a binder through which a client in the same process gets this service instance.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public FloatVideoWindowService getService() {
            return FloatVideoWindowService.this;
        }
    }

    /**
     * Gesture state lives in service fields and is reset at every ACTION_DOWN.
     */
    private int currentRawX, currentRawY;
    private int lastRawX, lastRawY;
    private boolean hasMoved;
    private int upX, upY;
    private int downX, downY;

    // Drags the floating window; a gesture that moved at least 10dp is consumed so it is not treated as a click.
    private class DragTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hasMoved = false;
                    // Raw coordinates are screen-relative and stay valid while the window moves,
                    // so they drive both the drag and the tap distance.
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentRawX = (int) event.getRawX();
                    currentRawY = (int) event.getRawY();

                    // For example, a raw x that goes from 300 to 320 between two moves shifts the
                    // window 20 px to the right.
                    layoutParams.x += currentRawX - lastRawX;
                    layoutParams.y += currentRawY - lastRawY;
                    try {
                        windowManager.updateViewLayout(floatView, layoutParams);
                    }catch (Exception e){
                        Logger.e(e);
                    }
                    lastRawX = currentRawX;
                    lastRawY = currentRawY;
                    break;

                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    // If dpToPx(10) gives 30 px, then a down at raw x 40 and an up at 75 gives
                    // 35, which counts as moved.
                    int moveXSize = Math.abs(downX - upX);
                    int moveYSize = Math.abs(downY - upY);

                    if (moveXSize >= DensityExtensionsKt.dpToPx(10.0F)
                            || moveYSize >= DensityExtensionsKt.dpToPx(10.0F)) {
                        hasMoved = true;
                    }
                    break;
            }
            // For DOWN and MOVE this returns false, since hasMoved was reset at DOWN, so the view
            // keeps receiving the gesture.
            return hasMoved;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
