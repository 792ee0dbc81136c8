/*
 * One group member record: account, nickname, team, coordinates kept as strings, owner flag.
 */
package com.zenrelor.im.bean

data class F2fGroupMemberBean(
    var accid: String?,
    var head_prc: String?,
    var nickname: String?,
    var team_id: String?,
    var longitude: String?,
    var latitude: String?,
    var is_owner: Int?
)
