/*
 * Pairs a share code, ids and type with the content to share.
 */
package com.zenrelor.common.bean

data class CommonShareResult(
    var share_code: String? = "",
    var share_content: CommonShareContent? = CommonShareContent(),
    var share_type: Int? = 0,
    var sharing_id: Int? = 0
)
