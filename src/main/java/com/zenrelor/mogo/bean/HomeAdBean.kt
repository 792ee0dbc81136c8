/*
 * Maps a JSON object with close, image and URL fields onto a data class, each annotation naming
 * the snake_case key for its backing field.
 */
package com.zenrelor.mogo.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; all
 * properties stay nullable and mutable.
 */
data class HomeAdBean(
    @field:SerializedName("close_type")
    var closeType: Int? = 0,
    @field:SerializedName("close_value")
    var closeValue: Int? = 0,
    @field:SerializedName("id")
    var id: Int? = 0,
    @field:SerializedName("image_url")
    var imageUrl: String? = "",
    @field:SerializedName("url_close")
    var urlClose: Int? = 0,
    @field:SerializedName("url_link")
    var urlLink: String? = "",
    @field:SerializedName("url_type")
    var urlType: Int? = 0
)
