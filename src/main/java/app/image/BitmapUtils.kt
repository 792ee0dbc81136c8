/*
 * Bitmap helpers that BitmapUtils2 lacks: the EXIF rotation of an image, rounded corners, a blur
 * under a translucent colour wash, scaling, and Base64 conversion. Every call returns a new bitmap
 * (the source is recycled only where a flag asks for it).
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor

object BitmapUtils {

    private fun degreeOf(exif: ExifInterface): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

    /** Clockwise rotation recorded in the image's EXIF data; 0 when unknown. */
    fun getDegree(path: String?): Int = try {
        if (path.isNullOrBlank()) 0 else degreeOf(ExifInterface(path))
    } catch (e: Exception) {
        0
    }

    fun getDegree(fd: FileDescriptor?): Int = try {
        if (fd == null) 0 else degreeOf(ExifInterface(fd))
    } catch (e: Exception) {
        0
    }

    /** The bitmap clipped to a rounded rectangle of the given corner radius in pixels. */
    fun roundCorners(src: Bitmap, radius: Int, recycle: Boolean = false): Bitmap {
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(RectF(0f, 0f, src.width.toFloat(), src.height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(src, 0f, 0f, paint)
        if (recycle && src !== out) src.recycle()
        return out
    }

    /**
     * The bitmap box-blurred with the given radius, washed over with a (translucent) colour and
     * clipped to rounded corners.
     */
    fun blurWithBackground(src: Bitmap, blurRadius: Int, color: Int, cornerRadius: Int): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, w, 0, 0, w, h)
        val r = blurRadius.coerceAtLeast(0)
        if (r > 0) {
            boxBlur(pixels, w, h, r, true)
            boxBlur(pixels, w, h, r, false)
        }
        val blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        val washed = blurred.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(washed).drawColor(color)
        return roundCorners(washed, cornerRadius, true)
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = line[k]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                px[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    fun compressByScale(src: Bitmap, scaleWidth: Float, scaleHeight: Float): Bitmap {
        val matrix = Matrix().apply { setScale(scaleWidth, scaleHeight) }
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
    }

    /** The bitmap scaled to exactly width by height pixels. */
    fun compress(src: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(src, width, height, true)

    fun toBase64(bitmap: Bitmap?, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(format, quality, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun base64ToBitmap(base64: String?): Bitmap? = try {
        val bytes = Base64.decode(base64?.substringAfter("base64,") ?: return null, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }
}
