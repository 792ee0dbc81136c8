/* Stand-in for bubbleview's menu bubble (com.cpiz.bubbleview.custom, not served here): a popup list of
 * text items shown next to an anchor view (above it for Down, below it for Up; Auto picks the side with
 * more room). Tapping an item dismisses the menu and runs the item's action. */
package com.cpiz.bubbleview.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cpiz.bubbleview.BubbleStyle;

/**
 * Lays items out in one horizontal row on a rounded dark background, inside a sideways scroller
 * held by a focusable PopupWindow that closes on an outside touch. show measures the row, caps its
 * width at the root view's width, centres it on the anchor and keeps it on screen. Auto puts it
 * above when the anchor's top has more room than its bottom. show does nothing while there are no
 * items or the anchor has no window token.
 */
public class BubbleMenuDialog {
    private final Context context;
    private final LinearLayout container;
    private final PopupWindow popup;

    public BubbleMenuDialog(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(dp(6));
        container.setBackground(background);
        // a row wider than the screen scrolls sideways
        android.widget.HorizontalScrollView scroller = new android.widget.HorizontalScrollView(context);
        scroller.addView(container);
        popup = new PopupWindow(scroller, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Adds an item; {@code action} runs after the menu closes when the item is tapped. */
    public BubbleMenuDialog addItem(CharSequence text, final Runnable action) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = dp(12);
        int v = dp(8);
        item.setPadding(h, v, h, v);
        item.setOnClickListener(view -> {
            popup.dismiss();
            if (action != null) {
                action.run();
            }
        });
        container.addView(item);
        return this;
    }

    public int getItemCount() {
        return container.getChildCount();
    }

    public void show(View anchor) {
        show(anchor, BubbleStyle.ArrowDirection.Auto);
    }

    public void show(View anchor, BubbleStyle.ArrowDirection direction) {
        if (container.getChildCount() == 0 || anchor.getWindowToken() == null) {
            return;
        }
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenWidth = anchor.getRootView().getWidth();
        int popupWidth = screenWidth > 0 ? Math.min(container.getMeasuredWidth(), screenWidth) : container.getMeasuredWidth();
        popup.setWidth(popupWidth);
        int popupHeight = container.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        boolean above;
        if (direction == BubbleStyle.ArrowDirection.Down) {
            above = true;
        } else if (direction == BubbleStyle.ArrowDirection.Up) {
            above = false;
        } else {
            int screenHeight = anchor.getRootView().getHeight();
            above = location[1] > screenHeight - (location[1] + anchor.getHeight());
        }
        int x = location[0] + (anchor.getWidth() - popupWidth) / 2;
        if (screenWidth > 0) x = Math.min(x, screenWidth - popupWidth);
        int y = above ? location[1] - popupHeight : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
