/*
 * Shows a plain contact row with avatar and name and no selection state, loading both by the
 * contact's id through AvatarHelper; the avatar call passes true where the multi-select invite
 * adapter passes false.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.ContactBean

class IMInviteFriendSingleAdapter(
    private val context: Context
) : BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.im_item_contact) {

    override fun convert(helper: BaseViewHolder, item: ContactBean) {
        val imageView = helper.getView<ImageView>(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(item.id, imageView, context, true, helper)
        AvatarHelper.fetchDisplayName(item.id) { name -> helper.setText(R.id._tv_name, name) }
    }

}
