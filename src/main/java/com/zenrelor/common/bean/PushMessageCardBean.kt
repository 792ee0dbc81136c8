/*
 * Holds one push message card as text fields, link settings and integer flags; only disappear and
 * push_time have defaults, so the others must be passed to the constructor. Equality and hashing
 * are written out field by field and cover all eleven constructor fields.
 */
package com.zenrelor.common.bean

data class PushMessageCardBean(
    var content: String?,

    var disappear: Int = 0,

    var enable_delete: Int,

    var link_type: Int,

    var repeat: Int,

    var title: String?,

    var title_pic: String?,

    var tpl_id: Int,

    var url: String?,

    var url_title: String?,

    var push_time: Int = 0

) {
    override fun equals(other: Any?): Boolean {
        // A same-reference match returns true at once, and an object of another type is never
        // equal.
        if (this === other) return true
        if (other !is PushMessageCardBean) return false

        if (content != other.content) return false
        if (disappear != other.disappear) return false
        if (enable_delete != other.enable_delete) return false
        if (link_type != other.link_type) return false
        if (repeat != other.repeat) return false
        if (title != other.title) return false
        if (title_pic != other.title_pic) return false
        if (tpl_id != other.tpl_id) return false
        if (url != other.url) return false
        if (url_title != other.url_title) return false
        if (push_time != other.push_time) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over the same fields equals checks, with a null string
        // counting as 0, so equal cards always hash alike.
        var result = content?.hashCode() ?: 0
        result = 31 * result + disappear.hashCode()
        result = 31 * result + enable_delete.hashCode()
        result = 31 * result + link_type.hashCode()
        result = 31 * result + repeat.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (title_pic?.hashCode() ?: 0)
        result = 31 * result + tpl_id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (url_title?.hashCode() ?: 0)
        result = 31 * result + push_time.hashCode()
        return result
    }
}
