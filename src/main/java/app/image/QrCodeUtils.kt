/*
 * Draws QR codes with ZXing core: black modules on white, square, sized in pixels from the given
 * context's density (240 dp unless a size is passed). Blank content or an encoding failure gives
 * a plain white bitmap of the same size, so callers always get something they can show or
 * compress.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeUtils {

    private const val DEFAULT_SIZE_DP = 240f

    @JvmStatic
    @JvmOverloads
    fun createQrCode(context: Context?, content: String?, sizePx: Int = defaultSize(context)): Bitmap {
        val size = if (sizePx > 0) sizePx else defaultSize(context)
        val pixels = IntArray(size * size) { Color.WHITE }
        if (!content.isNullOrEmpty()) {
            try {
                val hints = mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                    EncodeHintType.MARGIN to 1
                )
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
                for (y in 0 until size) {
                    val row = y * size
                    for (x in 0 until size) {
                        if (matrix.get(x, y)) pixels[row + x] = Color.BLACK
                    }
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * The text of a Wi-Fi joining QR code: reserved characters escaped, and a network with no
     * password written as an open one.
     */
    @JvmStatic
    fun wifiText(ssid: String?, password: String?): String {
        val escape = { value: String? -> value.orEmpty().replace(Regex("([\\\\;,:\"])"), "\\\\$1") }
        return if (password.isNullOrEmpty()) {
            "WIFI:S:${escape(ssid)};T:nopass;;"
        } else {
            "WIFI:S:${escape(ssid)};T:WPA;P:${escape(password)};;"
        }
    }

    private fun defaultSize(context: Context?): Int {
        val density = context?.resources?.displayMetrics?.density ?: 2f
        return (DEFAULT_SIZE_DP * density + 0.5f).toInt()
    }
}
