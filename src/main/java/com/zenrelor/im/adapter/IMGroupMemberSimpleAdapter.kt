/*
 * Binds face-to-face group member beans to simple tiles, each showing the avatar loaded by the
 * bean's accid and the nickname the bean carries, with no cache lookup.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.F2fGroupMemberBean

/**
 * <pre>
 *     des   :群成员adapter
 * </pre>
 */
class IMGroupMemberSimpleAdapter(private val context: Context):BaseQuickAdapter<F2fGroupMemberBean, BaseViewHolder>(R.layout.im_item_msg_avatar_simple) {
    override fun convert(helper: BaseViewHolder, item: F2fGroupMemberBean) {

        val acid: String? = item.accid
        val ivAvatar: ImageView = helper.getView<ImageView>(R.id.iv_chat_avatar)

        // accid may be null and is passed to AvatarHelper unchanged.
        AvatarHelper.showUserAvatar(acid, ivAvatar, context,false,helper)
        helper.setText(R.id.tv_user_name, item.nickname)
    }

}
