/*
 * Maps a JSON object with close, image and URL fields onto a data class, each annotation naming
 * the snake_case key for its backing field.
 */
package com.zenrelor.mogo.bean

import json.JsonFieldName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; all
 * properties stay nullable and mutable.
 */
data class HomeAdBean(
    @field:JsonFieldName("close_type")
    var closeType: Int? = 0,
    @field:JsonFieldName("close_value")
    var closeValue: Int? = 0,
    @field:JsonFieldName("id")
    var id: Int? = 0,
    @field:JsonFieldName("image_url")
    var imageUrl: String? = "",
    @field:JsonFieldName("url_close")
    var urlClose: Int? = 0,
    @field:JsonFieldName("url_link")
    var urlLink: String? = "",
    @field:JsonFieldName("url_type")
    var urlType: Int? = 0
)
