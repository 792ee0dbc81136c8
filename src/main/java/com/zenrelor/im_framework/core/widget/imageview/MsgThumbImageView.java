/*
 * An image view for chat image and video thumbnails that loads content through GlideImageRequest
 * and can clip it to the shape of a mask drawable. Each load method first sets or clears the mask
 * and then starts a request for a resource or a file. When a mask is present, onDraw uses it to
 * keep only the image pixels that fall inside the mask's opaque area.
 */
package com.zenrelor.im_framework.core.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrelor.im_framework.R;

import java.io.File;

import glide.GlideImageRequest;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 自定义ImageView，用于聊天界面的图片/视频消息
 */
public class MsgThumbImageView extends AppCompatImageView {

    /**
     * Shared by every instance. SRC_IN keeps the source only where the destination layer already
     * has alpha, which is what turns the blend drawable into a mask.
     */
    private static final Paint maskPaint = createPaint();

    private Drawable blendDrawable;

    private static Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Masked-out areas are transparent, so the view must not report itself as opaque, or the views
     * behind it might not be drawn.
     */
    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blendDrawable != null) {
            int width = getWidth();
            int height = getHeight();

            // 先绘制遮罩drawable，再以SRC_IN模式在其上绘制图片内容
            canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            if (blendDrawable != null) {
                blendDrawable.setBounds(0, 0, width, height);
                blendDrawable.draw(canvas);
            }

            // This second layer collects the image, and its paint is applied when the layer is
            // restored, not while drawing into it.
            canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            // Restore order matters: the first restore composites the image layer onto the mask
            // with SRC_IN, and the second merges the result onto the view's canvas.
            canvas.restore();
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Zero clears the mask, so onDraw falls back to plain drawing. No invalidate is called here,
     * so the change shows on the next draw.
     */
    public void setBlendDrawable(int blendResId) {
        if (blendResId != 0) {
            blendDrawable = getResources().getDrawable(blendResId);
        } else {
            blendDrawable = null;
        }
    }

    public void loadResource(int thumbResId, int blendResId) {
        setBlendDrawable(blendResId);

        GlideImageRequest.of(this)
                .forContext(getContext().getApplicationContext())
                .asBitmap()
                .load(thumbResId)
                .execute();
    }

    public void loadAsPath(String thumbPath, int placeholderResId, int errorResId, int blendResId, boolean isLoadFullFile) {
        // TextUtils.isEmpty also covers null, so a missing path shows the default image with the
        // same mask.
        if (TextUtils.isEmpty(thumbPath)) {
            loadResource(R.mipmap.bg_image_load_default, blendResId);
            return;
        }

        setBlendDrawable(blendResId);

        GlideImageRequest.of(this)
                .forContext(getContext().getApplicationContext())
                .placeholder(R.mipmap.bg_image_load_default)
                .error(R.mipmap.bg_image_load_default)
                .override(placeholderResId, errorResId)
                .load(new File(thumbPath))
                .execute();
    }

    /**
     * Same empty-path fallback and mask handling as loadFile. The file is passed through the
     * BlurTransformation transform with arguments 23 and 4, and no placeholder or error image is set.
     */
    public void loadBlurredFile(String thumbPath, int placeholderResId, int errorResId, int blendResId, boolean isLoadFullFile) {
        if (TextUtils.isEmpty(thumbPath)) {
            loadResource(R.mipmap.bg_image_load_default, blendResId);
            return;
        }

        setBlendDrawable(blendResId);

        GlideImageRequest.of(this)
                .forContext(getContext().getApplicationContext())
                .transforms(new BlurTransformation(23, 4))
                .load(new File(thumbPath))
                .execute();
    }

    /**
     * Builds the same request as loadResource.
     */
    public void loadBitmapResource(int thumbResId, int blendResId) {
        setBlendDrawable(blendResId);

        GlideImageRequest.of(this)
                .forContext(getContext().getApplicationContext())
                .asBitmap()
                .load(thumbResId)
                .execute();
    }
}
