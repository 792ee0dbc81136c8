/*
 * Room entity for one search-history entry; last_time drives ordering and pruning.
 */
package com.zenrelor.common.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistory(
    @ColumnInfo(name = "user_id", defaultValue = "0")
    val userId: Int,
    @ColumnInfo(defaultValue = "")
    val content: String,
    @ColumnInfo(name = "add_time", defaultValue = "0")
    val addTime: Int,
    @ColumnInfo(name = "last_time", defaultValue = "0")
    var lastTime: Int
) {
    /**
     * Outside the constructor, so callers omit it; on insert, 0 counts as unset and Room assigns a
     * new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(defaultValue = "0")
    var id: Int = 0
}
