/*
 * Shows one avatar per forward destination in a list. Destinations with a custom avatar go through
 * showAvatar, and all others go through loadAvatar with the false flag. Both calls get the
 * destination's avatarUrl, the activity and the row's view holder.
 */
package com.zenrelor.im.adapter

import android.app.Activity
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.ui.forward.ForwardDest

class AvatarAdapter(private val mActivity: Activity) : BaseQuickAdapter<ForwardDest, BaseViewHolder>(R.layout.im_item_forward_to_avatar) {
    override fun convert(helper: BaseViewHolder, item: ForwardDest) {
        val imageView: ImageView = helper.getView(R.id.iv_avatar)
        // The branch is chosen on every bind, so a recycled row switches loaders to match the item
        // it now shows.
        if (item.isTeam) {
            AvatarHelper.showGroupAvatar(item.sessionId, imageView, mActivity, helper)
        } else {
            AvatarHelper.showUserAvatar(item.sessionId, imageView, mActivity, false, helper)
        }
    }
}
