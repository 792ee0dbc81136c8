/*
 * Grid of feedback photos in which a null or empty entry stands for the add button. Tapping that
 * entry calls the registered OnAddClickListener. Tapping a photo's delete icon posts a
 * FeedbackPhotoEvent with the row position and deletes the file at that path. This adapter never
 * removes the entry from its own data.
 */
package com.zenrelor.profile.adapter

import android.widget.ImageView
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.profile.R
import com.zenrelor.profile.event.FeedbackPhotoEvent
import org.greenrobot.eventbus.EventBus
import io.files.FileUtils
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger

class ProfileFeedbackPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.profile_item_feedback_picture) {

    init {
        // 空字符串占位，显示为添加图片按钮
        addData("")
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val deleteView = helper.getView<ImageView>(R.id._delete)
        val pictureView = helper.getView<ImageView>(R.id._picture)
        // isInvisible hides the delete icon but keeps its space in the layout.
        deleteView.isInvisible = item.isNullOrEmpty()
        deleteView.isClickable = item.isNullOrEmpty().not()
        pictureView.isClickable = item.isNullOrEmpty()
        if (item.isNullOrEmpty()) {
            GlideImageRequest.of(pictureView)
                .forContext(pictureView.context)
                .load(R.drawable.ic_feedback_add_members)
                .execute()
            pictureView.clickWithTrigger {
                // Nothing happens if setOnAddClickListener has not been called yet.
                addClickListener?.onAddClick()
            }
        } else {
            GlideImageRequest.of(pictureView)
                .forContext(pictureView.context)
                .load(item)
                .execute()
            deleteView.clickWithTrigger {
                // adapterPosition is read when the tap happens, not at bind time, and the event is
                // posted before the file is deleted.
                EventBus.getDefault().post(FeedbackPhotoEvent(helper.adapterPosition))
                FileUtils.deleteFile(item)
            }
        }
    }

    private var addClickListener: OnAddClickListener? = null

    fun setOnAddClickListener(listener: OnAddClickListener) {
        addClickListener = listener
    }

    interface OnAddClickListener {
        fun onAddClick()
    }
}
