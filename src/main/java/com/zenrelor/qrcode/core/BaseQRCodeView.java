/*
 * A camera preview with the ScanBoxView over it that hands preview frames to a decoder. The camera
 * (the back one, legacy android.hardware.Camera API) opens in startCamera and is released in
 * stopCamera. While spotting, each one-shot preview frame goes to processData on a worker thread;
 * a non-empty result stops spotting and reaches the listener on the main thread, otherwise the next
 * frame is requested. Every few frames the mean luminance of the frame tells the listener whether
 * the scene is dark. A camera that cannot be opened is reported through onOpenCameraError.
 */
package com.zenrelor.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

public abstract class BaseQRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * onScanResult and onCameraAmbientBrightnessChanged are posted through the main handler.
     * onOpenCameraError runs on the thread that called startCamera.
     */
    public interface OnScanListener {
        void onScanResult(ScanResult result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onOpenCameraError();
    }

    /**
     * Only every 10th frame is sampled. A mean luminance (0–255) below 60 counts as dark.
     */
    private static final int BRIGHTNESS_SAMPLE_EVERY = 10;
    private static final int DARK_THRESHOLD = 60;

    protected Camera mCamera;
    protected final SurfaceView mPreview;
    protected final ScanBoxView mScanBoxView;
    protected OnScanListener mOnScanListener;
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected volatile boolean mSpotAble = false;
    private boolean mSurfaceReady = false;
    private boolean mPreviewing = false;
    /**
     * True while a frame is being decoded, so requestFrame arms no new frame. At most one decode
     * thread therefore exists at a time.
     */
    private volatile boolean mDecoding = false;
    private int mFrameCount = 0;
    /**
     * Null until the first sample, so the first sampled frame always notifies the listener.
     */
    private Boolean mLastDark = null;

    /**
     * A single shared Runnable lets removeCallbacks cancel any pending request.
     */
    private final Runnable mOneShotRequest = new Runnable() {
        @Override
        public void run() {
            requestFrame();
        }
    };

    public BaseQRCodeView(Context context) {
        this(context, null);
    }

    public BaseQRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        // The preview is added before the scan box, so the box is drawn over it. The box gets the
        // same attrs.
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context, attrs);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnScanListener(OnScanListener listener) {
        mOnScanListener = listener;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Decodes one luminance-first (NV21) frame; null when it holds no code. Runs off the main thread. */
    protected abstract ScanResult processData(byte[] data, int width, int height);

    /**
     * Does nothing if a camera is already open. It takes the first back-facing camera, else camera
     * 0. Any failure, including having no camera, leaves mCamera null and reports
     * onOpenCameraError.
     */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            int count = Camera.getNumberOfCameras();
            int chosen = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    chosen = i;
                    break;
                }
            }
            if (chosen < 0 && count > 0) {
                chosen = 0;
            }
            if (chosen < 0) {
                throw new IllegalStateException("no camera");
            }
            mCamera = Camera.open(chosen);
        } catch (Exception e) {
            mCamera = null;
            if (mOnScanListener != null) {
                mOnScanListener.onOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    private void startPreview() {
        // This needs both an open camera and a ready surface, so whichever of startCamera and
        // surfaceCreated comes second starts the preview. A failure leaves mPreviewing false, so a
        // later call tries again.
        if (mCamera == null || !mSurfaceReady || mPreviewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            mPreviewing = true;
        } catch (Exception e) {
            mPreviewing = false;
        }
    }

    public void startSpot() {
        startSpot(0);
    }

    /** Opens the camera if needed and starts looking for codes after delay milliseconds. */
    public void startSpot(int delay) {
        // The flag is set before the camera opens. If opening fails, requestFrame later finds no
        // camera and does nothing.
        mSpotAble = true;
        startCamera();
        // Removing before posting keeps at most one pending request. Negative delays are clamped
        // to 0.
        mMainHandler.removeCallbacks(mOneShotRequest);
        mMainHandler.postDelayed(mOneShotRequest, Math.max(0, delay));
    }

    public void stopSpot() {
        // Clearing the flag also makes a decode result that is still in flight get dropped when it
        // reaches the main thread.
        mSpotAble = false;
        mMainHandler.removeCallbacks(mOneShotRequest);
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (Exception ignored) {
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            try {
                if (mPreviewing) {
                    mCamera.stopPreview();
                }
                mCamera.release();
            } catch (Exception ignored) {
            }
            // The fields are reset even if release threw, so a later startCamera opens a camera
            // again.
            mCamera = null;
            mPreviewing = false;
        }
    }

    public void onDestroy() {
        stopCamera();
        // Drops posted decode results and brightness notices as well. The listener is cleared so
        // none reaches it.
        mMainHandler.removeCallbacksAndMessages(null);
        mOnScanListener = null;
    }

    private void requestFrame() {
        if (!mSpotAble || mCamera == null || mDecoding) {
            return;
        }
        try {
            // The one-shot callback delivers exactly one frame per call. onPreviewFrame asks for
            // the next frame only after that decode finishes.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotAble || data == null || camera == null) {
            return;
        }
        final int width;
        final int height;
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
        } catch (Exception e) {
            return;
        }
        // The buffer must hold at least the width*height luminance plane. A short frame is skipped
        // and another one is requested.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            mMainHandler.post(mOneShotRequest);
            return;
        }
        checkBrightness(data, width, height);
        // Set before the thread starts, so no second frame is armed meanwhile. An exception from
        // processData counts as no result.
        mDecoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScanResult result = null;
                try {
                    result = processData(data, width, height);
                } catch (Exception ignored) {
                }
                final ScanResult found = result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so that requestFrame below can arm a frame. If spotting
                        // stopped meanwhile, the result is discarded.
                        mDecoding = false;
                        if (!mSpotAble) {
                            return;
                        }
                        if (found != null && found.getResult() != null && !found.getResult().isEmpty()) {
                            // A hit stops spotting, so no more frames are requested until
                            // startSpot is called again.
                            mSpotAble = false;
                            if (mOnScanListener != null) {
                                mOnScanListener.onScanResult(found);
                            }
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        }, "qrcode-decode").start();
    }

    private void checkBrightness(byte[] data, int width, int height) {
        // The counter's value before the increment is tested, so frames 0, 10, 20 and so on are
        // sampled.
        if (mFrameCount++ % BRIGHTNESS_SAMPLE_EVERY != 0) {
            return;
        }
        long sum = 0;
        int samples = 0;
        int pixels = width * height;
        // This takes about 1000 samples. For 640x480 there are 307200 pixels, so the step is 307
        // and 1001 samples are read.
        int step = Math.max(1, pixels / 1000);
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xff;
            samples++;
        }
        final boolean dark = samples > 0 && sum / samples < DARK_THRESHOLD;
        // Only a change between dark and bright is reported.
        if (mLastDark == null || mLastDark != dark) {
            mLastDark = dark;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnScanListener != null) {
                        mOnScanListener.onCameraAmbientBrightnessChanged(dark);
                    }
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is restarted against the changed surface. If spotting, a frame is armed
        // again.
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mPreviewing = false;
        }
        startPreview();
        if (mSpotAble) {
            requestFrame();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // The camera is released entirely. startSpot reopens it, and the preview then waits for
        // the next surfaceCreated.
        stopCamera();
    }
}
