/*
 * Masks a bitmap with a drawable. The source is scaled to the output size, and the mask drawable
 * is rendered into an ARGB_8888 bitmap of the same size. Drawing that bitmap over the scaled copy
 * with DST_IN keeps each source pixel only as far as the mask is opaque at that point.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class MaskTransformation extends BitmapTransformation {

    /**
     * Its UTF-8 bytes begin the input to updateDiskCacheKey, followed by the mask's identity.
     */
    private static final String ID = "com.zenrelor.core.image.transform.GlideMaskTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private Drawable mask;

    @DrawableRes
    private int maskRes;

    private WeakReference<Context> contextRef;

    public MaskTransformation(Drawable mask) {
        this.mask = mask;
    }

    /**
     * Uses mask when it is set and otherwise loads maskRes through the context, returning null if
     * the context has been collected; the bounds cover the full size, so the drawable stretches to
     * fill the bitmap.
     */
    private Bitmap getMask(int width, int height) {
        Drawable maskSource = mask;

        if (maskSource == null) {
            if (contextRef.get() == null) {
                return null;
            } else {
                maskSource = contextRef.get().getResources().getDrawable(maskRes);
            }
        }

        maskSource.setBounds(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        maskSource.draw(canvas);

        return bitmap;
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales without filtering; setHasAlpha is needed so the transparent pixels that DST_IN
        // produces are kept.
        final Bitmap result = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false);
        result.setHasAlpha(true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Bitmap maskBitmap = getMask(outWidth, outHeight);

        // Without a mask bitmap, the scaled copy is returned unmasked.
        if (maskBitmap != null) {
            Canvas canvas = new Canvas(result);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MaskTransformation)) {
            return false;
        }
        MaskTransformation other = (MaskTransformation) o;
        return mask == other.mask && maskRes == other.maskRes;
    }

    @Override
    public int hashCode() {
        return -1694994072 + 31 * (System.identityHashCode(mask) * 31 + maskRes);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putInt(maskRes).putInt(System.identityHashCode(mask)).array());
    }
}
