/*
 * Renders pictures into a square album thumbnail by inflating an album layout, filling its four
 * image views and drawing the view offscreen into a bitmap. render prepares the view and then
 * hands it to viewToBitmap, which measures, lays out and draws it in that order. The views are
 * never attached to a window.
 */
package app.album

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppHolder
import app.image.BitmapUtils
import app.image.BlurHelper
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.dpToPx

class AlbumBitmapRenderer {

    /**
     * 将图片渲染成相册样式的图片
     * @param [picPathList] 图片路径集合
     * @return [Bitmap]
     */
    fun render(picPathList: List<String>, isFlash: Boolean): Bitmap {
        // Four is the minimum because the four image views are filled by index from the first four
        // paths.
        if (picPathList.size < 4) {
            throw RuntimeException("图片个数不满4个")
        }
        val contentView =
            LayoutInflater.from(AppHolder.context)
                .inflate(R.layout.im_layout_multi_pic_album, null, false)
        val ivPic1: ImageView = contentView.findViewById(R.id.iv_pic1)
        val ivPic2: ImageView = contentView.findViewById(R.id.iv_pic2)
        val ivPic3: ImageView = contentView.findViewById(R.id.iv_pic3)
        val ivPic4: ImageView = contentView.findViewById(R.id.iv_pic4)
        val tvUnvisibleCount: TextView = contentView.findViewById(R.id.tv_unvisible_count)
        // Extra pictures are only counted, not drawn: seven paths show "+ 3".
        if (picPathList.size == 4) {
            tvUnvisibleCount.visibility = View.GONE
        } else {
            tvUnvisibleCount.visibility = View.VISIBLE
            tvUnvisibleCount.setText("+ " + (picPathList.size - 4).toString())
        }
        val imageList = arrayListOf(ivPic1, ivPic2, ivPic3, ivPic4)
        imageList.forEachIndexed { index, item ->
            val decodeFile = BitmapFactory.decodeFile(picPathList[index])
            // When isFlash is set, each picture is blurred before it is shown.
            if(isFlash){
                val flash = BlurHelper.blur(AppHolder.context, decodeFile)
                item.setImageBitmap(flash)
            }else{
                item.setImageBitmap(decodeFile)
            }

        }
        return viewToBitmap(contentView, 200f.dpToPx(), 200f.dpToPx())
    }


    /**
     * 将View绘制为图片数据
     * @param [v] view
     * @param [width] 宽度 px
     * @param [height] 高度 px
     * @return [Bitmap]
     */
    fun viewToBitmap(v: View, width: Int, height: Int): Bitmap {
        // An unattached view has no size, so measuring with EXACTLY and laying it out by hand is
        // needed. Without this step, width and height would stay zero and createBitmap would
        // reject them.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE)
        v.draw(c)
        // The result is halved in each dimension, so 400 by 400 pixels becomes 200 by 200.
        val bmp2 = BitmapUtils.compressByScale(bmp, 0.5f, 0.5f)
        return bmp2
    }

}
