/* Stand-in for the dots indicator library (com.tbuonomo:dotsindicator, not served here; the tree holds
 * its DotColorDrawable and DotsScrollTracker): the base that follows a ViewPager. It keeps one dot per
 * real item (count), maps the pager position modulo that count (looping banners use more pages than
 * items) and redraws the dots while the pager scrolls. Look values come from the layout attributes
 * dotsColor, selectedDotColor, dotsSize, dotsSpacing, dotsCornerRadius and dotsWidthFactor
 * (app namespace), read by name. */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Attributes are read from the raw layout XML by name, so values set through a style or theme are
 * ignored, unlike the library, which reads them as styled attributes.
 */
public abstract class BaseDotsIndicator extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    protected int dotsColor;
    protected int selectedDotColor;
    protected float dotsSize;
    protected float dotsSpacing;
    protected float dotsCornerRadius;
    protected float dotsWidthFactor;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int count;

    protected BaseDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dotsColor = readColor(attrs, "dotsColor", Color.parseColor("#66FFFFFF"));
        selectedDotColor = readColor(attrs, "selectedDotColor", Color.WHITE);
        dotsSize = readDimension(attrs, "dotsSize", dp(6));
        dotsSpacing = readDimension(attrs, "dotsSpacing", dp(3));
        dotsCornerRadius = readDimension(attrs, "dotsCornerRadius", dotsSize / 2f);
        dotsWidthFactor = readFloat(attrs, "dotsWidthFactor", 2.5f);
    }

    /** Follows {@code pager}, showing {@code count} dots. */
    public void setViewPager(ViewPager pager, int count) {
        // The dot count comes from the caller; the library's setViewPager takes only the pager and
        // counts its adapter's items.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = pager;
        this.count = Math.max(0, count);
        rebuildDots(this.count);
        if (pager == null) {
            return;
        }
        final DotsScrollTracker tracker = new DotsScrollTracker() {
            @Override
            public void moveDots(int selectedPosition, int nextPosition, float positionOffset) {
                onDotsMoved(selectedPosition, nextPosition, positionOffset);
            }

            @Override
            public void updateDot(int position) {
                onDotUpdated(position, position == currentItem());
            }

            @Override
            public int pageCount() {
                return BaseDotsIndicator.this.count;
            }
        };
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (BaseDotsIndicator.this.count > 0) {
                    tracker.onScrolled(position % BaseDotsIndicator.this.count, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        };
        pager.addOnPageChangeListener(pageListener);
        refreshDots();
    }

    protected int currentItem() {
        if (viewPager == null || count == 0) {
            return 0;
        }
        return viewPager.getCurrentItem() % count;
    }

    protected void refreshDots() {
        int selected = currentItem();
        for (int i = 0; i < count; i++) {
            onDotUpdated(i, i == selected);
        }
    }

    protected abstract void rebuildDots(int count);

    protected abstract void onDotsMoved(int selectedPosition, int nextPosition, float positionOffset);

    protected abstract void onDotUpdated(int position, boolean selected);

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int readColor(AttributeSet attrs, String name, int fallback) {
        if (attrs == null) {
            return fallback;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return ContextCompat.getColor(getContext(), res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private float readDimension(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) {
            return fallback;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return fallback;
        }
        try {
            if (value.endsWith("dip")) {
                return dp(Float.parseFloat(value.substring(0, value.length() - 3)));
            } else if (value.endsWith("dp")) {
                return dp(Float.parseFloat(value.substring(0, value.length() - 2)));
            } else if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private float readFloat(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) {
            return fallback;
        }
        return attrs.getAttributeFloatValue(APP_NS, name, fallback);
    }
}
