package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取热搜词bean
 */
data class StoreSearchPopularWord(
        @SerializedName("end_time")
        var endTime: Int? = 0,
        @SerializedName("keyword")
        var keyword: String? = "",
        @SerializedName("start_time")
        var startTime: Int? = 0,
        @SerializedName("top")
        var top: Int? = 0)
