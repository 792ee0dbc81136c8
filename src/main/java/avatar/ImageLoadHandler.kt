/*
 * Collects bitmaps loaded elsewhere on this Handler's thread. Each message fills the slot given by
 * arg1, either with its bitmap or with the error bitmap. Once total messages have arrived, the
 * listener receives the whole array.
 */
package avatar

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import logging.Logger

/**
 * 处理并加载图片的handler 全部加载完成后 会调用回调
 */
class ImageLoadHandler(
    private val errorBitmap: Bitmap?,
    private val total: Int,//图片的数量
    var listener: ImageListener?//加载完成后的回调
) : Handler() {
    companion object {
        /**
         * Senders put these in Message.what: whatSuccess with the bitmap in obj, or whatError for
         * a failed load.
         */
        val whatSuccess: Int
            get() = WHAT_SUCCESS
        val whatError: Int
            get() = WHAT_ERROR

        private val WHAT_SUCCESS = 0x1
        private val WHAT_ERROR = 0x2
    }

    private val icons = arrayOfNulls<Bitmap>(total)
    private var loadedCount = 0//加载过的

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            when (msg.what) {
                WHAT_SUCCESS -> {
                    icons[msg.arg1] = msg.obj as Bitmap?
                }
                WHAT_ERROR -> {
                    icons[msg.arg1] = errorBitmap
                }
            }
            // Every message counts toward total, even one with an unknown what. A message whose
            // arg1 is out of range throws before this point, so it is logged but never counted.
            loadedCount++
            if (loadedCount == total) {
                listener?.onBitmapsLoaded(icons)
            }
        } catch (e: Exception) {
            Logger.e(e, "可能发生的数组越界")
        }
    }
}
