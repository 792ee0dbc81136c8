/*
 * Binds each team in a plain group list to one row: its name, its member count written into a
 * string resource, and its avatar loaded by team id through AvatarHelper.
 */
package com.zenrelor.im.adapter

import android.content.Context
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.netease.nimlib.sdk.team.model.Team
import com.zenrelor.mogosdk.ext.getString

/**
 * <pre>
 *     des   :群列表adapter
 * </pre>
 */
class IMGroupListAdapter(private val context: Context):BaseQuickAdapter<Team, BaseViewHolder>(R.layout.im_item_group_list) {
    override fun convert(helper: BaseViewHolder, item: Team) {
        helper.setText(R.id._tv_group_name, item.name)
        // The count is put into the im_group_member_count format string, so the wording comes from
        // resources.
        helper.setText(R.id.tv_group_member_count,R.string.im_group_member_count.getString(item.memberCount))
        AvatarHelper.showGroupAvatar(item.id,helper.getView(R.id.iv_group_avatar),context,helper)
    }

}
