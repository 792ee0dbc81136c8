/*
 * A bitmap transformation that redraws the source through a color matrix built from optional
 * saturation, hue rotation and channel scale. transform takes a same-sized bitmap from the pool,
 * copies the source density onto it and draws the source with a ColorMatrixColorFilter. The
 * identity, hash and disk-cache key depend on the three parameters; the name is fixed.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

// A value of -1 skips the corresponding color adjustment
class ColorMatrixTransformation(private val saturation: Float= -1f,private val scale: Float= -1f,private val rotate: Float= -1f) : BitmapTransformation() {

    companion object {}

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output matches the source size, not outWidth and outHeight, and falls back to
        // ARGB_8888 when the source config is null.
        val result  = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        applyDensity(toTransform, result)


        val canvas = Canvas(result)
        val colorMatrix = ColorMatrix()

        // Adjustments are post-concatenated, so they are applied in the order saturation,
        // rotation, scale.
        if (saturation != -1f) {
            val saturationMatrix = ColorMatrix()
            saturationMatrix.setSaturation(saturation)
            colorMatrix.postConcat(saturationMatrix)
        }

        if (rotate != -1f) {
            val rotateMatrix = ColorMatrix()
            rotateMatrix.setRotate(0, rotate)
            colorMatrix.postConcat(rotateMatrix)
            rotateMatrix.setRotate(1, rotate)
            colorMatrix.postConcat(rotateMatrix)
            rotateMatrix.setRotate(2, rotate)
            colorMatrix.postConcat(rotateMatrix)
        }

        if (scale != -1f) {
            val scaleMatrix = ColorMatrix()
            // Scales red, green and blue by the same factor and keeps alpha, so 0.5 halves each
            // color channel.
            scaleMatrix.setScale(scale, scale, scale, 1f)
            colorMatrix.postConcat(scaleMatrix)
        }

        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

        // Drawn at the origin onto a bitmap of equal size, so the whole result is covered.
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return result

    }


    private fun applyDensity(toTransform: Bitmap, canvasBitmap: Bitmap) {
        canvasBitmap.density = toTransform.density
    }


    override fun equals(other: Any?): Boolean {
        return other is ColorMatrixTransformation && other.saturation == saturation &&
            other.scale == scale && other.rotate == rotate
    }

    /**
     * Combines the three parameters, consistent with equals.
     */
    override fun hashCode(): Int {
        return -1568634506 + 31 * (saturation.hashCode() * 961 + scale.hashCode() * 31 + rotate.hashCode())
    }

    override fun toString(): String {
        return "ImageMatrixTransformation()"
    }



    /**
     * Feeds a fixed string plus the three parameters, encoded with Key.CHARSET, into the
     * disk-cache digest.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val bytes = ("com.zenrelor.image.ImageMatrixTransformation1" + "$saturation,$scale,$rotate").toByteArray(Key.CHARSET)
        messageDigest.update(bytes)
    }
}
