/*
 * Carries an order's identifiers, goods details and data-plan settings as one Parcelable value
 * that can pass between Android components.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mogos2AddOnPageParamBean(
    val orderSn: String,
    val orderDays: Int,
    val goodsId: Int,
    val goodsName: String,
    val goodsType: Int,
    val groupType: Int,
    val capacity: Int,
    val flowType: Int,
    val autoSpeedStatus: Int,
    val dataEndTime: Int,
) : Parcelable
