/*
 * Turns a view into a blurred bitmap in two steps. getViewBitmap paints the view onto an ARGB_8888
 * bitmap, first filling a theme background if needed and an optional status-bar strip. blur then
 * shrinks that bitmap to 60% and runs RenderScript's intrinsic blur at radius 15. captureBlurred
 * chains the two steps and passes a null capture straight through. The status bar height is looked
 * up once and kept in the object for later calls.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.View
import logging.Logger
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlin.math.roundToInt

/**
 * Bitmap 的模糊处理
 */
object BlurHelper {

    /**状态栏高度*/
    private var statusBarHeight = 0

    /**
     * 将 view 转换成 bitmap
     */
    private fun getViewBitmap(view: View?, drawStatusBar: Boolean): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) {
            Logger.d("getViewBitmap  >>  宽或者高为空")
            return null
        }
        // The height is cached after the first positive lookup; a result of 0 means it is queried
        // again on the next call.
        if (statusBarHeight <= 0) {
            statusBarHeight = BarUtil.getStatusBarHeight(view.context)
        }
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A view without its own background would leave transparent pixels, so the theme's
        // colorBackground is painted first, or #FAFAFA when that attribute is not a plain colour.
        if (view.background == null) {
            val value = TypedValue()
            view.context.theme
                .resolveAttribute(android.R.attr.colorBackground, value, true)
            val colorBackground: Int
            colorBackground = if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                value.data
            } else {
                Color.parseColor("#FAFAFA")
            }
            canvas.drawColor(colorBackground)
        }
        //绘制状态栏的图像
        if (drawStatusBar && statusBarHeight > 0 && view.context is Activity) {
            val statusBarColor =
                (view.context as Activity).window.statusBarColor
            val paint =
                Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = statusBarColor
            canvas.drawRect(
                Rect(0, 0, view.width, statusBarHeight), paint
            )
        }
        view.draw(canvas)
        return bitmap
    }

    fun blur(context: Context?, image: Bitmap?): Bitmap? {
        if (context == null) {
            return image
        }
        if (image == null) {
            return image
        }
        // Blurring at 60% size cuts the work: a 1080x1920 capture becomes 648x1152, and the
        // returned bitmap keeps that smaller size.
        val inputBitmap =
            Bitmap.createScaledBitmap(
                image,
                (image.width * 0.6f).roundToInt(),
                (image.height * 0.6f).roundToInt(), false
            )
        val outputBitmap: Bitmap = Bitmap.createBitmap(inputBitmap)
        val rs = RenderScript.create(context)
        val theIntrinsic =
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn =
            Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut =
            Allocation.createFromBitmap(rs, outputBitmap)
        theIntrinsic.setRadius(15f)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()
        return outputBitmap
    }

    /**
     * 获取一个 bitmap 的模糊
     *
     * @param context         上下文
     * @param view            需要捕获模糊的 view
     * @param drawStatusBar   是否绘制状态栏
     * @return 模糊位图
     */
    fun captureBlurred(
        context: Context?,
        view: View?, drawStatusBar: Boolean
    ): Bitmap? {
        val origin =
            getViewBitmap(view, drawStatusBar)
        return blur(context, origin)
    }

}
