/*
 * Purchase parameters for one goods item, made Parcelable through @Parcelize; only the duration
 * and selling price fields lack defaults.
 */
package com.zenrelor.store.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IVoicePurchaseParamsBean(

    var goodsId: Int = 0,

    var isRenewal: Boolean = false,

    val duration_id: Int,

    val duration_text: String,

    val selling_price: Double,//售价

    var goodsName: String = "",

    var phoneNumber: String = "",

    var iso: String = "",

    var goodsLogo: String = ""
) : Parcelable
