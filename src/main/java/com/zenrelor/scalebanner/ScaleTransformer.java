/*
 * The page transformer of ScaleBannerLayout: the centred page is shown at full size and the pages
 * beside it shrink linearly with their distance, down to minScale one page away, so the side
 * pages look set back. Pages are scaled about their vertical centre.
 */
package com.zenrelor.scalebanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private final float minScale;

    public ScaleTransformer(float minScale) {
        this.minScale = Math.max(0f, Math.min(1f, minScale));
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - distance * (1f - minScale);
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0f : page.getWidth() / 2f);
        page.setScaleY(scale);
        page.setScaleX(scale);
    }
}
