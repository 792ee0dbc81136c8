/*
 * Callback that receives the full bitmap array once every image has finished loading.
 */
package avatar

import android.graphics.Bitmap

/**
 * 图片全部加载完成后的回调
 */
interface ImageListener {
    fun onBitmapsLoaded(icons: Array<Bitmap?>)
}
