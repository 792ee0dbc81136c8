/*
 * Holds one page of favorite messages together with the paging totals.
 */
package com.zenrelor.profile.bean

data class ProfileFavoriteIM(
    var count: Int? = 0,
    var length: Int? = 0,
    var list: List<Message>? = listOf(),
    var page: Int? = 0
) {
    /**
     * Items covered so far are page times length: page 2, length 20 and count 45 give 40 < 45, so
     * true. A null field throws.
     */
    fun hasMoreData(): Boolean {
        return page!! * length!! < count!!
    }

    data class Message(
        var add_time: String? = "",
        var collect_id: Int? = 0,
        var content: String? = "",
        var type: Int? = 0,
        var user_id: Int? = 0
    )
}
