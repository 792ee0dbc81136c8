/*
 * Glide bitmap transformation that delegates to BitmapBlurer using the context held by the
 * transformation.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import app.image.blur.BitmapBlurer
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val context: Context) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The blurred bitmap is 0.6 of the source size, regardless of outWidth and outHeight.
        return  BitmapBlurer.blur(context, toTransform) ?: toTransform
    }
}
