/*
 * The top banner itself: the alerter_alert_view frame with the caller's layout inflated into its
 * content stub. On show it slides down from the top of the activity's window, stays for the
 * duration and slides back up; a tap runs the click listener and hides it, an upward swipe hides it
 * and reports 2 to the swipe callback. The hide listener runs once it has left the window.
 */
package com.zenrelor.alerter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

public class Alert extends FrameLayout {

    public static final int SWIPE_UP = 2;

    private static final long ANIMATION_MS = 300L;

    private View layoutContainer;
    private long duration = 3000L;
    private boolean dismissing;
    private OnClickListener clickListener;
    private OnHideAlertListener onHideListener;
    private IntCallback onSwipeListener;
    private ShowCallback onShowListener;
    private float downY;
    private boolean swiped;
    private final Runnable hideRunnable = this::hide;

    public Alert(Context context, int layoutId) {
        super(context);
        View frame = LayoutInflater.from(context).inflate(R.layout.alerter_alert_view, this, true);
        ViewStub stub = frame.findViewById(R.id.vAlertContentContainer);
        if (stub != null) {
            stub.setLayoutResource(layoutId);
            layoutContainer = stub.inflate();
        } else {
            layoutContainer = LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getLayoutContainer() {
        return layoutContainer;
    }

    public void setAlertBackground(Drawable drawable) {
        if (layoutContainer != null) layoutContainer.setBackground(drawable);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnHideListener(OnHideAlertListener listener) {
        this.onHideListener = listener;
    }

    public void setOnSwipeListener(IntCallback listener) {
        this.onSwipeListener = listener;
    }

    public void setOnShowListener(ShowCallback listener) {
        this.onShowListener = listener;
    }

    /** Adds the banner to the top of the activity's window and slides it in. */
    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this);
        setVisibility(INVISIBLE);
        post(() -> {
            setTranslationY(-getHeight());
            setVisibility(VISIBLE);
            animate().translationY(0f).setDuration(ANIMATION_MS).withEndAction(() -> {
                if (onShowListener != null) onShowListener.onShow();
                if (duration > 0) postDelayed(hideRunnable, duration);
            }).start();
        });
    }

    /** Slides the banner out and removes it; later calls do nothing. */
    public void hide() {
        if (dismissing) return;
        dismissing = true;
        removeCallbacks(hideRunnable);
        animate().translationY(-getHeight()).setDuration(ANIMATION_MS).withEndAction(this::removeFromParent).start();
    }

    private void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (onHideListener != null) onHideListener.onHide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                swiped = false;
                removeCallbacks(hideRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (dy < 0) setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getRawY() - downY;
                if (moved < -getHeight() / 4f) {
                    swiped = true;
                    if (onSwipeListener != null) onSwipeListener.onResult(SWIPE_UP);
                    hide();
                } else if (Math.abs(moved) < 10) {
                    setTranslationY(0f);
                    if (clickListener != null) clickListener.onClick(this);
                    hide();
                } else {
                    animate().translationY(0f).setDuration(ANIMATION_MS).start();
                    if (duration > 0) postDelayed(hideRunnable, duration);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                animate().translationY(0f).setDuration(ANIMATION_MS).start();
                if (duration > 0 && !swiped) postDelayed(hideRunnable, duration);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
