/*
 * Shows a single-picture message on top of the thumbnail base holder. A tap starts a
 * shared-element transition from the thumbnail view to the picture viewer route, passing the whole
 * message. thumbFromSourceFile returns the source path unchanged, so the original file also serves
 * as the thumbnail.
 */
package com.zenrelor.im.holder

import android.app.Activity
import android.support.v4.app.ActivityOptionsCompat
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.widget.imageview.MsgThumbImageView
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.MsgViewHolderThumbBase
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 图片视图
 */
open class MsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : MsgViewHolderThumbBase(adapter) {

    override fun onItemClick() {
        val iv: MsgThumbImageView? = findViewById(R.id.message_item_thumb_thumbnail)
        // The context must be an Activity, or the cast throws. For the animation to link the two
        // views, the target screen must use the same transition name, transitionImg.
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity,
                iv!!,
                "transitionImg");
        navigateToActivity("/im/chatting/view_picture", context as Activity){
            withSerializable("INTENT_EXTRA_IMAGE", message).withOptionsCompat(compat)
        }
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_picture
    }


    override fun thumbFromSourceFile(path: String): String? {
        return path
    }

}
