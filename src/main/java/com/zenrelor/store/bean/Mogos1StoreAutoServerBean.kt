/*
 * Parcelable data holder for one auto-service card's state, background image and display flags, so
 * it can travel in a Bundle or Intent.
 */
package com.zenrelor.store.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mogos1StoreAutoServerBean(
    var auth : Boolean,
    var service_status: Int,//服务的状态
    var img: String,//背景图url
    var iccid : String,//服务卡号
    var need_evaluate:Int = 0,//是否展示评价按钮
    var record_status:Int = 0//影册视频录制状态
):Parcelable
