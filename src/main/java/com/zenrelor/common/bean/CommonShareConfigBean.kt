/*
 * Holds share settings: title, content, image, type id and the offered channels.
 */
package com.zenrelor.common.bean

data class CommonShareConfigBean(
	var content: String? = "",
	var image: String? = "",
	var share_channel_list: List<CommonChannelBean>? = listOf(),
	var title: String? = "",
	var type_id: Int? = 0
)
