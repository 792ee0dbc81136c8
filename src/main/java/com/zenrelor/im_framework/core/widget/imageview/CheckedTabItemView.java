/*
 * A tab item for an emotion tab bar that inflates its layout into itself and switches between a
 * normal look and a checked look. Each look has its own image, its own background and a bottom
 * indicator line. The setters store the two looks, and setChecked chooses between them. Both looks
 * should be configured before the item is toggled.
 */
package com.zenrelor.im_framework.core.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrelor.im_framework.R;

public class CheckedTabItemView extends LinearLayout {
    private boolean checked;
    private View bottomLine;
    private View rightLine;
    private ImageView checkedImage;
    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int normalBkResId;
    private int checkedBkResId;

    public CheckedTabItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CheckedTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckedTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void applyImage(Drawable drawable) {
        checkedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        checkedImage.setImageDrawable(drawable);
    }

    private void applyBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the item. The
     * child view fields are assigned here, so every constructor must call this before any setter
     * uses them.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.im_item_emotion_tab, this);
        checkedImage = root.findViewById(R.id.btn_checked);
        bottomLine = root.findViewById(R.id.v_bottom_line);
        rightLine = root.findViewById(R.id.v_right_line);
    }

    /**
     * Also paints the inner image's background, so the image area matches the rest of the item.
     */
    @Override
    public void setBackgroundColor(@ColorRes int color) {
        super.setBackgroundColor(color);
        checkedImage.setBackgroundColor(color);
    }

    /**
     * A null drawable or a zero resource id keeps the image or background already shown. An item
     * configured with only a normal look still toggles its bottom line.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        Drawable drawable = checked ? checkedDrawable : normalDrawable;
        if (drawable != null) {
            applyImage(drawable);
        }
        int bkResId = checked ? checkedBkResId : normalBkResId;
        if (bkResId != 0) {
            applyBackgroundResource(bkResId);
        }
        // INVISIBLE rather than GONE keeps the line's space, so the item's height stays the same
        // when the checked state changes.
        bottomLine.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setRightDividerVisible(boolean visible) {
        rightLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightDividerColor(@ColorInt int color) {
        rightLine.setBackgroundColor(color);
    }

    public void setCheckedBkResId(int checkedBkResId) {
        this.checkedBkResId = checkedBkResId;
    }

    /**
     * Unlike setCheckedBkResId, this shows the background at once, even if the item is currently
     * checked. For example, setNormalBkResId(a), setCheckedBkResId(b), setChecked(true) shows b,
     * and a later setChecked(false) shows a again.
     */
    public void setNormalBkResId(int normalBkResId) {
        this.normalBkResId = normalBkResId;
        applyBackgroundResource(normalBkResId);
    }

    /**
     * Shown immediately whatever the checked state is, while the checked image appears only on the
     * next setChecked(true).
     */
    public void setNormalImageId(int normalImageResId) {
        normalDrawable = getResources().getDrawable(normalImageResId);
        applyImage(normalDrawable);
    }

    public void setNormalImage(Bitmap normalImage) {
        normalDrawable = new BitmapDrawable(getResources(), normalImage);
        applyImage(normalDrawable);
    }

    /**
     * Only stored, and shown on the next setChecked(true).
     */
    public void setCheckedImageId(int checkedImage) {
        checkedDrawable = getResources().getDrawable(checkedImage);
    }

    public void setCheckedImage(Bitmap checkedImage) {
        checkedDrawable = new BitmapDrawable(getResources(), checkedImage);
    }
}
