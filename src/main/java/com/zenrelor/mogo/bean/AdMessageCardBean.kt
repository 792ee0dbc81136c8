/*
 * Mutable data class holding one message card's text, image, link and display settings.
 */
package com.zenrelor.mogo.bean

/**
 * Only disappear has a default (0); every other field must be passed.
 */
data class AdMessageCardBean(
        var content: String?,
        var disappear:Int=0,
        var enable_delete: Int,
        var link_type: Int,
        var repeat: Int,
        var title: String?,
        var title_pic:String?,
        var tpl_id: Int,
        var url: String?,
        var url_title: String?
)
