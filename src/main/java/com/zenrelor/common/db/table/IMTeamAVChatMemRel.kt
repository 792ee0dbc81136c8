/*
 * Room entity holding a team's AV chat room and member accounts; teamId is the key, so one row per
 * team.
 */
package com.zenrelor.common.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "IMTeamAVChatMemRel")
data class IMTeamAVChatMemRel(
    @PrimaryKey
    var teamId: String = "",
    var roomId: String? = "",
    var accounts: List<String>? = null,
    var isAudio: Boolean? = false
)
