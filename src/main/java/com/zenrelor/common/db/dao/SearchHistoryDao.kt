/*
 * Suspending Room access to SearchHistory: lookup, insert, update, newest-first listings by
 * last_time, and pruning by count or by time.
 */
package com.zenrelor.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrelor.common.db.table.SearchHistory

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchHistory WHERE content = :keyword LIMIT 1")
    suspend fun findHistoryRecord(keyword: String): SearchHistory?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHistoryRecord(searchHistory: SearchHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHistoryRecord(searchHistory: SearchHistory)

    @Query("SELECT content FROM SearchHistory ORDER BY last_time DESC")
    suspend fun getAllHistoryContentList(): List<String>

    @Query("SELECT content FROM SearchHistory WHERE content LIKE '%' || :keyword || '%' ORDER BY last_time DESC")
    suspend fun getSearchHistoryRecords(keyword: String): List<String>

    @Query("SELECT COUNT(*) FROM SearchHistory")
    suspend fun getAllSearchHistoryRecordSize(): Int

    /**
     * Keeps only rows whose last_time is among the day most recent values, so day acts as a count;
     * e.g. day=2 with times 50,40,40,30 keeps 50 and both 40s and deletes 30.
     */
    @Query("DELETE FROM SearchHistory WHERE last_time NOT IN (SELECT last_time FROM SearchHistory ORDER BY last_time DESC LIMIT :day)")
    suspend fun deleteExpiredRecordOverCount(day: Int)

    /**
     * Keeps rows whose last_time is strictly greater than time; a row with last_time equal to time
     * is deleted.
     */
    @Query("DELETE FROM SearchHistory WHERE id NOT IN (SELECT id FROM SearchHistory WHERE last_time > :time)")
    suspend fun deleteExpireRecordOverTime(time: Int)

    @Query("DELETE FROM SearchHistory")
    suspend fun deleteAll()
}
