/*
 * Produces a blurred, downscaled copy of a bitmap using the RenderScript blur intrinsic, leaving
 * the source bitmap unchanged.
 */
package app.image.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

object BitmapBlurer {

    private val SCALE = 0.6f

    private val RADIUS = 15f

    fun blur(context: Context?, image: Bitmap?): Bitmap? {

        // Without a context no RenderScript can be created, so the input is returned unblurred.
        if (context == null) {
            return image
        }


        if (image == null) {
            return image
        }

        // The image is scaled down before blurring
        val width = (image.width *SCALE).roundToInt()


        // Both sides are scaled by SCALE and rounded, so a 100x50 image is blurred at 60x30.
        val height = (image.height *SCALE).roundToInt()
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        // A copy of the scaled bitmap with the same size and config, used as the blur target.
        val outputBitmap = Bitmap.createBitmap(inputBitmap)

        val rs = RenderScript.create(context)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        // RADIUS of 15 lies within the intrinsic's accepted range of above 0 up to 25.
        theIntrinsic.setRadius(RADIUS)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()

        // The result keeps the reduced size and is not scaled back up to the source dimensions.
        return outputBitmap

    }

}
