/*
 * Bitmap helpers: the EXIF rotation of an image, rounded corners, a blur under a translucent
 * colour wash, scaling, and Base64 conversion, where every call returns a new bitmap (the source
 * is recycled only where a flag asks for it); and decoding a content uri with power-of-two
 * subsampling and orientation correction, rotating a bitmap by the degree getDegree reports,
 * compressing to bytes, and drawing views or drawables onto new bitmaps. decodeUri uses
 * calculateInSampleSize for its sample size, while computeSampleSize is a separate rounding-based
 * alternative. Callers own every returned bitmap.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.roundToInt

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

    fun rotateIfRequired(path:String,srcBitmap:Bitmap):Bitmap{
        if(TextUtils.isEmpty(path)){
            return srcBitmap
        }
        var bitmap = srcBitmap
        val degree = BitmapUtils.getDegree(path)
        // 旋转图片
        if (degree != 0) {
            val m = Matrix()
            m.postRotate(degree.toFloat())
            // When a rotation is applied, the source is recycled, so callers must use only the
            // returned bitmap from then on. With degree 0 or an empty path, the same instance
            // comes back untouched.
            val rotatedBitmap: Bitmap? = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, false)
            if (rotatedBitmap != null) {
                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle()
                }
                bitmap = rotatedBitmap
            }

        }
        return bitmap
    }

    /**
     * Bitmap 转 Bytes
     */
    fun bitmapToBytes(bitmap:Bitmap, format:Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality:Int = 100):ByteArray{
        val out = ByteArrayOutputStream()
        // Quality is a hint that lossless formats such as PNG ignore; the default of JPEG at 100
        // keeps the most detail at the largest size.
        bitmap.compress(format, quality, out)
        val result = out.toByteArray()
        return result
    }

    /**
     * 捕获 view 的内容
     */
    fun captureView(view:View,config:Bitmap.Config = Bitmap.Config.RGB_565, backgroundColor:Int = Color.WHITE):Bitmap{
        val captureBitmap = Bitmap.createBitmap(view.width, view.height, config)
        val canvas = Canvas(captureBitmap)
        if(backgroundColor != Color.TRANSPARENT){
            //先在画布上画出背景色
            canvas.drawColor(backgroundColor)
        }
        view.draw(canvas)
        return captureBitmap
    }

    /**
     * 从 uri 中获取 Bitmap，读取后删除该 uri
     */
    fun decodeUri(context:Context, uri: Uri, reqWidth:Int = 0, reqHeight:Int = 0):Bitmap?{
        var result:Bitmap? = null
        var pfd :ParcelFileDescriptor? = null

        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "r")
            val imageFD = pfd?.getFileDescriptor()
            // First decode with inJustDecodeBounds=true to check dimensions
            if (imageFD != null) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // This bounds-only pass fills outWidth and outHeight without allocating pixels,
                // and those values feed the sample-size choice.
                BitmapFactory.decodeFileDescriptor(imageFD, null, options)

                // 计算压缩比例
                options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                result = BitmapFactory.decodeFileDescriptor(imageFD, null, options)

                val degree = BitmapUtils.getDegree(imageFD);

                if (degree != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(degree.toFloat())
                    result = Bitmap.createBitmap(result!!, 0, 0, result!!.width, result!!.height, matrix, false)
                }

            }

        } catch (e:FileNotFoundException) {
            e.printStackTrace()
        } catch (e:IOException) {
            e.printStackTrace()
        } finally {
            try {
                pfd?.close()
            } catch (e:IOException) {
            }
            // The uri is deleted in finally, so it is gone whether decoding succeeded, failed or
            // found no file; the caller gets a bitmap or null, never the source again.
            context.getContentResolver().delete(uri, null, null)
        }
        return result
    }

    /**
     * 计算 bitmap 缩放的大小
     */
    fun computeSampleSize(options: BitmapFactory.Options,
                                  maxWidth:Int, maxHeight:Int):Int{
        val h = options.outHeight
        val w = options.outWidth
        var inSampleSize = 1
        if (h > maxHeight || w > maxWidth) {
            // The larger rounded ratio wins. For 4000x3000 into 1000x1000 this gives
            // max(round(3.0), round(4.0)) = 4, so the decode is 1000x750. Rounding down, as with
            // 1400/1000 giving 1, can leave a side over the limit.
            inSampleSize = Math.max((h.toFloat()/ maxHeight).roundToInt(), (w.toFloat()/ maxWidth).roundToInt())
        }
        return inSampleSize
    }

    fun calculateInSampleSize(realWidth:Int, realHeight:Int, reqWidth:Int, reqHeight:Int):Int{
        var reqWidth = reqWidth
        var reqHeight = reqHeight
        var inSampleSize = 1
        // A zero side is derived from the other by aspect ratio. When both are 0, the defaults,
        // the real size becomes the target, so no subsampling happens.
        if (reqWidth == 0 && reqHeight != 0) {
            // 只有高度，按等比例计算宽度
            reqWidth = (reqHeight * (realWidth.toFloat() / realHeight)).roundToInt()
        } else if (reqWidth != 0 && reqHeight == 0) {
            // 只有宽度，按等比例计算高度
            reqHeight = (reqWidth * (realHeight.toFloat() / realWidth)).roundToInt()
        } else if (reqWidth <= 0 && reqHeight <= 0) {
            reqWidth = realWidth
            reqHeight = realHeight
        }

        if (realHeight > reqHeight || realWidth > reqWidth) {
            val halfHeight = realHeight / 2
            val halfWidth = realWidth / 2
            // 取使宽高都不小于要求尺寸的最大 2 的幂
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    fun drawableToBitmap(context: Context,@DrawableRes resId:Int,config:Bitmap.Config = Bitmap.Config.RGB_565):Bitmap{
        val drawable = ContextCompat.getDrawable(context,resId)
        val canvas = Canvas()
        var bitmap:Bitmap
        // The drawable is rendered at its intrinsic size into a bitmap of the given config;
        // decodeResource is reached only when getDrawable returns null.
        if(drawable != null){
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, // 获取 dr 的宽
                drawable.intrinsicHeight,  // 获取 dr 的高
                config);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.intrinsicWidth,
                drawable.intrinsicHeight); // 设置 dr 大小
            drawable.draw(canvas); // 把 dr 画到 Canvas 上
        }else{
            bitmap =BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap
    }
}
