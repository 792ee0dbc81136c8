/*
 * Binds each use record to a row with a title, a formatted time and a signed amount. Type 1
 * records get the invite title and a plus sign. Every other type gets the conversion title filled
 * in with the record's remark, and a minus sign.
 */
package com.zenrelor.profile.ui.rewards.use

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardUseRecordBean
import app.appsettings.TimeUtils

class ProfileUseRecordAdapter : BaseQuickAdapter<ProfileIRewardUseRecordBean, BaseViewHolder>(R.layout.profile_activity_use_record_item) {
    override fun convert(helper: BaseViewHolder, item: ProfileIRewardUseRecordBean) {
        //item.type:  1 邀请奖励
        val title = if(item.type == 1) R.string.profile_profilehp_invitefriends.getString() else R.string.profile_use_record_convert.getString(item.remark)
        helper.setText(R.id.profile_use_record_item_title, title)
        helper.setText(R.id.profile_use_record_item_time, TimeUtils.formatTime(item.addTime, "yyyy/MM/dd HH:mm"))
        val action = if(item.type == 1) "+" else "-"
        // For example, a type 1 record with ireward 50 shows "+50 " followed by the rewards label
        // string.
        helper.setText(R.id.profile_use_record_item_action, "$action${item.ireward} ${R.string.profile_profilehp_irewards.getString()}")
    }
}
