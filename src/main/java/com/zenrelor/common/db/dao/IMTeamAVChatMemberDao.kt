/*
 * Room access that stores and reads one IMTeamAVChatMemRel row per team, keyed by teamId.
 */
package com.zenrelor.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrelor.common.db.table.IMTeamAVChatMemRel

@Dao
interface IMTeamAVChatMemberDao {

    @Query("SELECT * FROM IMTeamAVChatMemRel WHERE teamId=:teamId")
    fun getMembersAVChatting(teamId: String): IMTeamAVChatMemRel?

    /**
     * REPLACE means saving for a teamId already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMembersAVChatting(entity: IMTeamAVChatMemRel)
}
