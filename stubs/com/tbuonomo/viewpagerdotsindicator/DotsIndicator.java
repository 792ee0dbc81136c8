/* Stand-in for the dots indicator library (com.tbuonomo:dotsindicator, not served here): round dots
 * (DotColorDrawable) where the selected one is stretched by dotsWidthFactor and coloured with
 * selectedDotColor; while the pager scrolls, the width and colour move between neighbouring dots. */
package com.tbuonomo.viewpagerdotsindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DotsIndicator extends BaseDotsIndicator {
    private final List<View> dots = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void rebuildDots(int count) {
        removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            DotColorDrawable background = new DotColorDrawable();
            background.setCornerRadius(dotsCornerRadius);
            background.setColor(dotsColor);
            dot.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dotsSize, (int) dotsSize);
            params.setMargins((int) dotsSpacing, 0, (int) dotsSpacing, 0);
            addView(dot, params);
            dots.add(dot);
        }
    }

    @Override
    protected void onDotsMoved(int selectedPosition, int nextPosition, float positionOffset) {
        if (selectedPosition < 0 || selectedPosition >= dots.size() || nextPosition < 0 || nextPosition >= dots.size()) {
            return;
        }
        float stretch = dotsSize * (dotsWidthFactor - 1);
        setDot(dots.get(selectedPosition), dotsSize + stretch * (1 - positionOffset),
                (Integer) argbEvaluator.evaluate(positionOffset, selectedDotColor, dotsColor));
        setDot(dots.get(nextPosition), dotsSize + stretch * positionOffset,
                (Integer) argbEvaluator.evaluate(positionOffset, dotsColor, selectedDotColor));
    }

    @Override
    protected void onDotUpdated(int position, boolean selected) {
        if (position < 0 || position >= dots.size()) {
            return;
        }
        setDot(dots.get(position), selected ? dotsSize * dotsWidthFactor : dotsSize,
                selected ? selectedDotColor : dotsColor);
    }

    private void setDot(View dot, float width, int color) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
        params.width = (int) width;
        dot.setLayoutParams(params);
        ((DotColorDrawable) dot.getBackground()).setColor(color);
    }
}
