/*
 * Binds contact rows from NimUserInfoWrapper in the same way as IMContactAdapter, using the same
 * row layout. It unwraps userInfo, loads the avatar by account, and sets the name from the
 * loadName callback.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.NimUserInfoWrapper

class IMContactWrapperAdapter(private val context: Context) : BaseQuickAdapter<NimUserInfoWrapper, BaseViewHolder>(R.layout.im_item_contact) {
    override fun convert(helper: BaseViewHolder, wrapper: NimUserInfoWrapper) {
        // userInfo is read without a null check, so every wrapper must carry a user; the item
        // itself is non-null here.
        val item = wrapper.userInfo
        val account: String? = item.account
        val _iv_avatar: ImageView = helper.getView(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(account, _iv_avatar, context, true, helper)
        AvatarHelper.fetchDisplayName(item.account) {
            helper.setText(R.id._tv_name, it)
        }
    }
}
