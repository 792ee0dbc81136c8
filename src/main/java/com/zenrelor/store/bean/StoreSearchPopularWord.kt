package com.zenrelor.store.bean

import json.JsonFieldName

/**
 * 获取热搜词bean
 */
data class StoreSearchPopularWord(
        @JsonFieldName("end_time")
        var endTime: Int? = 0,
        @JsonFieldName("keyword")
        var keyword: String? = "",
        @JsonFieldName("start_time")
        var startTime: Int? = 0,
        @JsonFieldName("top")
        var top: Int? = 0)
