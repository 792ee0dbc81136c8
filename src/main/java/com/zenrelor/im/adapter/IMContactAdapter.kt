/*
 * Binds each contact row from a NimUserInfo. The avatar is loaded by account, and the name arrives
 * through the loadName callback, which writes it into the row. A null item passes a null account
 * to both calls.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class IMContactAdapter(private val context: Context) : BaseQuickAdapter<NimUserInfo, BaseViewHolder>(R.layout.im_item_contact) {
    override fun convert(helper: BaseViewHolder, item: NimUserInfo?) {
        val account: String? = item?.account
        val _iv_avatar: ImageView = helper.getView(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(account, _iv_avatar, context, true, helper)
        // The name text is set only when the callback runs, so until then the row keeps whatever
        // text it already had.
        AvatarHelper.fetchDisplayName(item?.account) {
            helper.setText(R.id._tv_name, it)
        }
    }
}
