/*
 * Adds a pull-to-zoom effect: dragging down while the zoom view sits at the screen top and the
 * layout is unscrolled enlarges that view, and releasing animates it back. dispatchTouchEvent
 * tracks the gesture and calls setZoom, which resizes the zoom view and the header's parent.
 * animateZoomBack runs setZoom from the current extra width back to zero. setmZoomView and
 * setViews must be called before touches arrive, since both paths use those views.
 */
package com.zenrelor.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {
    private View zoomView;              // 被缩放的视图，需由外部设置
    private View headerView, contentView;
    private boolean zooming, zoomBlocked;
    private int originalWidth;          // 初始宽
    private int screenHeightUnused;            // 初始高
    /**
     * Finger movement is scaled by this, so a 100 px drag becomes a 60 px zoom.
     */
    private float dragRatio = 0.6f;     // 缩放跟随移动手指的比例
    private float startY;
    /**
     * Milliseconds of spring-back per pixel of extra width, so 200 px of extra width animates for
     * 60 ms.
     */
    private float animationRatio = 0.3f;    // 回弹动画时长系数
    private int contentHeight;
    private int originalHeight;

    public CustomCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmZoomView(View mZoomView) {
        this.zoomView = mZoomView;
    }

    private void animateZoomBack() {
        float start = this.zoomView.getMeasuredWidth() - this.originalWidth;
        float end = 0f;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration((long) (start * this.animationRatio));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CustomCoordinatorLayout.this.setZoom((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();

        // These scroll positions are set right after the animation starts, not when it ends.
        this.headerView.setScrollY(contentHeight);
        this.contentView.setScrollY(originalHeight);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int[] outLocation = new int[2];
        zoomView.getLocationOnScreen(outLocation);
        int currentY = outLocation[1];
        // 尚未记录时，取缩放视图当前的宽高作为初始值
        if (this.originalWidth <= 0 ||screenHeightUnused <= 0) {
            this.originalWidth = zoomView.getMeasuredWidth();
            screenHeightUnused = zoomView.getMeasuredHeight();
        }
        float top, target;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never zoomed leaves zooming unset, so lifting the finger skips
                // the spring-back.
                if (!zooming) break;
                zooming = false;
                animateZoomBack();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentY != 0) {
                    // 缩放视图不在屏幕顶部时不处理缩放
                    return super.dispatchTouchEvent(ev);
                }
                zoomBlocked = false;
                if (!zooming) {
                    top = this.getScrollY();
                    // startY is taken only at the first downward move of a gesture, and only while
                    // the layout itself is unscrolled.
                    if (top != 0) return super.dispatchTouchEvent(ev);
                    this.startY = ev.getY();
                }
                // Truncated to a whole pixel; a negative value means the finger is above its
                // starting point.
                target = (int) ((ev.getY() - this.startY) * this.dragRatio);
                if (target < 0) {
                    // 向上滑动时不缩放；未缩放过时抬起也不回弹
                    zoomBlocked = true;
                    break;
                }
                zooming = true;
                setZoom(target);
                break;
        }
        // The event always reaches the superclass as well, so the children still receive it.
        return super.dispatchTouchEvent(ev);
    }

    public void setZoom(float distance) {
        // 尚未获取到初始宽高时不缩放
        if (this.originalWidth <= 0 || screenHeightUnused <= 0) return;
        ViewGroup.LayoutParams params = this.zoomView.getLayoutParams();
        // Width grows by exactly distance and height by the same ratio: 1000 x 500 with distance
        // 200 gives 1200 x 600, with margins of -50 on each side.
        params.width = (int) (originalWidth * ((float) (originalWidth + distance) / originalWidth));
        params.height = (int) (screenHeightUnused * ((float) (originalWidth + distance) / originalWidth));
        ((MarginLayoutParams) params).setMargins(-(params.width - originalWidth) / 4,0,-(params.width - originalWidth) / 4,0);
        this.zoomView.setLayoutParams(params);
        try {
            // The header's parent takes the new height; any exception, such as from a different
            // parent type, is ignored and only the zoom view changes.
            CollapsingToolbarLayout collapsingToolbarLayout = ((CollapsingToolbarLayout) this.headerView.getParent());
            ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
            layoutParams.height = params.height;
            collapsingToolbarLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }

    }

    // 记录头部与内容视图的高度，回弹时用于恢复滚动位置
    public void setViews(View header, View content) {
        this.headerView = header;
        this.contentView = content;
        this.contentHeight = header.getMeasuredHeight();
        this.originalHeight = content.getMeasuredHeight();
    }
}
