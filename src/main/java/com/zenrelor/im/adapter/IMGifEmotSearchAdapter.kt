/*
 * Shows GIF search results. Before Glide loads a result's thumbnail URL with a placeholder, the
 * image view is resized so that its width follows the GIF's aspect ratio at a fixed height.
 */
package com.zenrelor.im.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.GifEmotionBean
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.getDimension
import glide.GlideImageRequest
import logging.Logger

/**
 * gif图片搜索结果展示
 */
class IMGifEmotSearchAdapter : BaseQuickAdapter<GifEmotionBean, BaseViewHolder>(R.layout.im_item_gif_emtion_search_result) {


    override fun convert(holder: BaseViewHolder, item: GifEmotionBean) {
        val ivResult = holder.getView<ImageView>(R.id.iv_search_result)
        setGifSize(ivResult, item)

        GlideImageRequest.of(ivResult).forContext(mContext).placeholder(R.mipmap.im_ic_gif_emotion_placeholder).load(item.gif_thumb_url).execute()
    }

    /**
     * 在显示图片之前 根据原图的宽高比修改一下item的宽度 高度保持不变
     */
    private fun setGifSize(imageView: ImageView, item: GifEmotionBean) {
        try {
            val originWidth = item.width?.toFloat()
            val originHeight = item.height?.toFloat()
            // When either dimension is null the width is left alone, so a recycled view keeps the
            // width of the item it showed before.
            if (originWidth != null && originHeight != null) {
                val params = imageView.layoutParams
                // The width is the aspect ratio times dp_54: a 200×100 GIF gets twice dp_54, and a
                // 100×200 GIF gets half.
                val newWidth = (originWidth / originHeight * R.dimen.dp_54.getDimension()).toInt() //item高度
                params.width = newWidth
                imageView.layoutParams = params
            }
        } catch (e: Exception) {
            // If the conversion or the layout update throws, the error is only logged and the view
            // keeps its current size.
            Logger.e(e)
        }
    }
}
