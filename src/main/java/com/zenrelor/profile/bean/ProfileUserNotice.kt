/*
 * Holds three notice settings as nullable integers that default to zero.
 */
package com.zenrelor.profile.bean

data class ProfileUserNotice(
    var noticeType: Int? = 0,
    var ivoice_notice_status: Int? = 0,
    var task_reward_notice_status: Int? = 0
)
