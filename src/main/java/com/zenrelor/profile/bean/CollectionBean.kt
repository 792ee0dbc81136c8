/*
 * Plain data holder whose fields all default, allowing construction from partial data.
 */
package com.zenrelor.profile.bean

data class CollectionBean(
    var add_time: String? = "",
    var collect_id: Int? = 0,
    var content: String? = "",
    var type: Int? = 0,
    var user_id: Int? = 0
)
