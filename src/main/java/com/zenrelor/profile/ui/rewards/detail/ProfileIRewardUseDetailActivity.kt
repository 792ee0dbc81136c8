/*
 * Shows one iReward record in detail. The record arrives through the route as a parcelable bean,
 * and initViewAndEvent sets the toolbar and passes the record to bindData only when it is present.
 * Type 1 marks an earned entry and selects the plus sign, the invite text and the share tag; every
 * other type is treated as a redemption.
 */
package com.zenrelor.profile.ui.rewards.detail

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardUseRecordBean
import app.appsettings.TimeUtils
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getString

/**
 * iReward使用详情
 */
@Route(path = "/profile/ireward/use_record_detail")
class ProfileIRewardUseDetailActivity : BaseActivity<BaseViewModel>() {

    @Autowired(name = "data")
    @JvmField
    var data: ProfileIRewardUseRecordBean? = null

    /**
     * Null data falls into the else branch together with every type other than 1.
     */
    override fun getPageName(): String =
        if (data?.type == 1) "个人中心_iRewards_获取详情" else "个人中心_iRewards_兑换详情"

    override fun getLayoutId(): Int = R.layout.profile_activity_ireward_use_detail

    private fun bindData(item: ProfileIRewardUseRecordBean) {

        // For ireward 50 and type 1, the title reads +50 followed by the iRewards label, while the
        // amount row shows the same text without the sign.
        val flag = if (item.type == 1) "+" else "-"
        val value = "${item.ireward} ${R.string.profile_profilehp_irewards.getString()}"

        findViewById<TextView>(R.id._tv_i_reward_use_detail_title).apply {

            text = flag + value

        }

        findViewById<TextView>(R.id._tv_i_reward_use_detail_number_value).apply {

            text = value

        }

        // Only the redemption text takes remark as a format argument.
        val sub =
            if (item.type == 1) R.string.profile_profilehp_invitefriends.getString() else R.string.profile_use_record_convert.getString(item.remark)

        findViewById<TextView>(R.id._tv_i_reward_use_detail_sub).apply {

            text = sub

        }

        val tagType =
            if (item.type == 1) R.string.profile_i_reward_use_detail_type_share.getString() else R.string.profile_ireward_completetask.getString()

        findViewById<TextView>(R.id._tv_i_reward_use_detail_type_value).apply {

            text = tagType

        }

        findViewById<TextView>(R.id._tv_i_reward_use_detail_time_value).apply {

            // The pattern gives year/month/day with a 24-hour clock and seconds.
            val time = TimeUtils.formatTime(item.addTime, "yyyy/MM/dd HH:mm:ss")
            text = time

        }

    }

    override fun initViewAndEvent() {

        setToolbar(R.string.profile_i_reward_use_detail_title.getString())
        // Without a record only the toolbar is set, and the other views keep their layout text.
        val item = data ?: return
        bindData(item)

    }

}
