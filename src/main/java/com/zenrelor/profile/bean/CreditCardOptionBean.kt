/*
 * Pairs an icon resource id with the action run when it is pressed.
 */
package com.zenrelor.profile.bean

data class CreditCardOptionBean(
    var mIconResId: Int, // 图标的资源id
    var onPressed: () -> Unit // 点击处理事件
)
