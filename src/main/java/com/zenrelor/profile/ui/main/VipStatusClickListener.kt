/*
 * Handles clicks on a VIP status layout: unless member_status is 0 or -1, it routes to
 * "member_page" with the member level, then calls the fragment's tcVipEvent.
 */
package com.zenrelor.profile.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrelor.common.bean.UserInfoBean
import kotlin.jvm.internal.Ref
import router.UrlRouter

/**
 * VIP状态点击监听器
 */
private class VipStatusClickListener(
    private val memberInfo: UserInfoBean.MemberInfo,
    private val fragment: ProfileFragment,
    private val days: Ref.IntRef
) : (ConstraintLayout) -> Unit {

    override fun invoke(it: ConstraintLayout) {
        if (memberInfo.member_status != 0 && memberInfo.member_status != -1) {
            UrlRouter.openFlutter(
                fragment.requireContext(),
                "member_page",
                mapOf("level" to memberInfo.level)
            )
            // Reading days.element at click time picks up any value written after construction.
            fragment.tcVipEvent(memberInfo, days.element)
        }
    }
}
