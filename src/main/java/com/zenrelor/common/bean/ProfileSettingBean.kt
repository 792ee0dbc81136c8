/*
 * Holds six nullable values mapped to snake_case JSON keys by SerializedName, each defaulting to 0
 * or an empty string. Its toString text drives both equals and hashCode, so a new field must be
 * added to toString to count in equality.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class ProfileSettingBean(
    @SerializedName("invite_friends_status")
    var inviteFriendsStatus: Int? = 0,
    @SerializedName("task_center_icon")
    var taskCenterIcon: String? = "",
    @SerializedName("task_center_red_dot")
    var taskCenterRedDot: Int? = 0,
    @SerializedName("task_center_status")
    var taskCenterStatus: Int? = 0,
    @SerializedName("task_center_title")
    var taskCenterTitle: String? = "",
    @SerializedName("coupon_count")
    var couponCount: Int? = 0,
) {
    override fun toString(): String {
        // trimIndent strips the shared leading indent; a null field prints as null, so null and 0
        // give different text.
        return """
            ProfileSettingBean {
            "inviteFriendsStatus":${inviteFriendsStatus},
            "taskCenterIcon":${taskCenterIcon},
            "taskCenterRedDot":${taskCenterRedDot},
            "taskCenterStatus":${taskCenterStatus},
            "taskCenterTitle":${taskCenterTitle},
            "couponCount":${couponCount}
            }
        """.trimIndent()
    }

    // Equality is based on the textual form of the bean
    override fun equals(other: Any?): Boolean {
        return toString() == other?.toString()
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }
}
