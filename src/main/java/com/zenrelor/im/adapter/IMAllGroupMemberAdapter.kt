package com.zenrelor.im.adapter

import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.IndexBarStringBean
import com.zenrelor.im_framework.core.cache.TeamInfoCache

/**
 * Renders group members, where each item's name field holds a member account. That account is
 * compared with teamMasterId to decide whether the owner icon and label show. It also loads the
 * avatar and is looked up in TeamInfoCache, together with mTeamId, to get the displayed name.
 */
class IMAllGroupMemberAdapter(private val mTeamId: String?, private val teamMasterId: String) : BaseQuickAdapter<IndexBarStringBean, BaseViewHolder>(R.layout.im_item_group_member_list) {
    override fun convert(helper: BaseViewHolder, item: IndexBarStringBean?) {
        /*群主身份显示*/
        if (teamMasterId == item?.name) {
            helper.setVisible(R.id._iv_group_master, true)
            helper.setVisible(R.id.tv_group_owner, true)
        } else {
            helper.setVisible(R.id._iv_group_master, false)
            helper.setVisible(R.id.tv_group_owner, false)
        }
        val account: String? = item?.name
        val iv_header: ImageView = helper.getView(R.id.iv_member_avatar)
        // Uses the base adapter's mContext and, unlike the other adapters, passes no view holder
        // to the avatar loader.
        AvatarHelper.showUserAvatar(account, iv_header, mContext, false)
        // The shown name comes from the team cache instead of the item, so it reflects whatever
        // name the cache holds for this account in this team.
        helper.setText(R.id._tv_member_name, TeamInfoCache.getInstance().getTeamMemberName(mTeamId, item?.name))
    }
}
