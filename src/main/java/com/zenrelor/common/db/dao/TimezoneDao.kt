/*
 * Room access to the Timezone table; lookups by id, name or iso_code return Flowable
 * wrappers, while writes and getTimezoneIdByIso are plain blocking calls.
 */
package com.zenrelor.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrelor.common.db.table.Timezone
import io.reactivex.Flowable

@Dao
interface TimezoneDao {
    @Query("SELECT * FROM Timezone")
    fun getAllTimezones(): Flowable<List<Timezone>>

    /**
     * Rows that conflict with stored ones are skipped, keeping the stored values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTimezones(timezones: List<Timezone>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateTimezones(timezones: List<Timezone>)

    @Query("DELETE FROM Timezone")
    fun deleteTimezones()

    /**
     * Returns null when no row has the given iso_code, because the return type is nullable.
     */
    @Query("SELECT id FROM Timezone WHERE iso_code=:iso LIMIT 1")
    fun getTimezoneIdByIso(iso: String): Long?

    @Query("SELECT * FROM Timezone WHERE id=:id LIMIT 1")
    fun getTimezoneFromId(id: Long): Flowable<Timezone>

    @Query("SELECT * FROM Timezone WHERE time_zone_name=:name LIMIT 1")
    fun getTimezoneFromName(name: String): Flowable<Timezone>

    @Query("SELECT * FROM Timezone WHERE iso_code=:iso LIMIT 1")
    fun getTimezoneFromIso(iso: String): Flowable<Timezone>
}
