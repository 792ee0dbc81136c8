/*
 * Group record pairing an im_team_id with its member list and flags.
 */
package com.zenrelor.im.bean

data class F2FGroupInfo(
    var info: List<F2fGroupMemberBean>?,
    var im_team_id: String?,
    var id: Int?,
    var is_delete: Int?
)
