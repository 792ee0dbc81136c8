/*
 * Holds a chat deletion record's type, session id and time as nullable strings.
 */
package com.zenrelor.common.bean

data class IMDeleteHistoryBean(
    /**
     * 类型
     */
    var type: String? = "",
    /**
     * 聊天对象id
     */
    var sessionId: String? = "",
    /**
     * 时间
     */
    var time: String? = ""
)
