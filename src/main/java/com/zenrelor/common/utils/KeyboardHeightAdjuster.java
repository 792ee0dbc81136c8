/*
 * Shrinks a content view while the soft keyboard is up and restores it afterwards. attach
 * registers a global layout listener. Each layout pass records the view's height once, then
 * compares the window's visible frame height with the root view's height to decide whether the
 * keyboard is showing. After disable, the next layout pass unregisters the listener and drops the
 * view.
 */
package com.zenrelor.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * describe: 键盘高度调节
 */
public class KeyboardHeightAdjuster {
    private int previousVisibleHeight;  //软件盘之上可见的view 高度.
    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private boolean enabled = true;
    private int originalHeight; //view原始高度
    private boolean heightPending = true; // originalHeight not yet recorded
    private int statusBarHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onGlobalLayout();

    private KeyboardHeightAdjuster(View contentView) {
        // With a null view nothing is registered, so the adjuster never acts.
        if (contentView == null) {
            return;
        }
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The view's own params object is kept, so setting its height below changes the view
        // directly, and requestLayout applies it.
        layoutParams = this.contentView.getLayoutParams();
    }

    private void adjustLayout() {
        if (!enabled) {
            removeListener();
            return;
        }
        int currentVisibleHeight = getVisibleHeight();
        // previousVisibleHeight starts at zero, so the first layout pass always sets a height;
        // later passes act only when the visible height changes.
        if (currentVisibleHeight != previousVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int heightDifference = screenHeight - currentVisibleHeight;
            // More than a quarter of the root hidden counts as the keyboard showing. With root
            // 2000 and visible 1200, 800 exceeds 500, so the height becomes 1200 plus the status
            // bar height minus 10.
            if (heightDifference > (screenHeight / 4)) {
                // 软件盘显示：调整内容高度，heightDifference = 软件盘高度
                layoutParams.height = screenHeight - heightDifference + statusBarHeight-10;
            } else {
                // 软件盘隐藏 ：保持view的原始高度
                layoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = currentVisibleHeight;
        }
    }

    private void removeListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            contentView = null;
        }
    }

    private void onGlobalLayout() {
        if (heightPending) {
            originalHeight = contentView.getHeight();
            heightPending = false;
        }
        adjustLayout();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public static KeyboardHeightAdjuster attach(View contentView) {
        return new KeyboardHeightAdjuster(contentView);
    }

    public void disable() {
        enabled = false;
    }
}
