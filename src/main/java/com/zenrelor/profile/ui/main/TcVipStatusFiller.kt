/*
 * Writes a Chinese VIP status label into the map's "status" key, chosen from member_status and,
 * for active members, the remaining days.
 */
package com.zenrelor.profile.ui.main

import com.zenrelor.common.bean.UserInfoBean

import java.util.HashMap

/**
 * 写入VIP状态信息到map参数中
 */
private class TcVipStatusFiller(
    private val memberInfo: UserInfoBean.MemberInfo,
    private val days: Int
) : (HashMap<String, Any>) -> Unit {

    override fun invoke(it: HashMap<String, Any>) {
        // Any member_status outside -1..3 leaves the map unchanged.
        when (memberInfo.member_status) {
            -1 -> {
                it["status"] = "未开通"
            }
            0 -> {
                it["status"] = "未使用"
            }
            1 -> {
                // 29 days reads as expiring soon; 30 or more as in use.
                if (days < 30) {
                    it["status"] = "即将过期"
                } else {
                    it["status"] = "使用中"
                }
            }
            2 -> {
                it["status"] = "已过期"
            }
            3 -> {
                it["status"] = "退订"
            }
        }
    }
}
