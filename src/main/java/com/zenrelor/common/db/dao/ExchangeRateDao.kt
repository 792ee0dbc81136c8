/*
 * Room access to the ExchangeRate table; queries return Flowable wrappers, while writes,
 * counting and clearing are plain blocking calls.
 */
package com.zenrelor.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrelor.common.db.table.ExchangeRate
import io.reactivex.Flowable

@Dao
interface ExchangeRateDao {

    @Query("SELECT * FROM ExchangeRate")
    fun getAllExchangeRateList(): Flowable<List<ExchangeRate>>

    /**
     * Rows whose id already exists are skipped, so existing rates change only through updateRates.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRates(exchangeRateList: List<ExchangeRate>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateRates(exchangeRateList: List<ExchangeRate>)

    @Query("SELECT COUNT(*) FROM ExchangeRate")
    fun getNumberOfRows(): Int

    @Query("DELETE FROM ExchangeRate")
    fun deleteExchangeRate()

    @Query("SELECT * FROM ExchangeRate WHERE abbreviation=:abbreviation LIMIT 1")
    fun getExchangeRateFromCurrencyName(abbreviation: String): Flowable<ExchangeRate>

    /**
     * Substring match on countries; with no ORDER BY, LIMIT 1 picks whichever matching row SQLite
     * returns first.
     */
    @Query("SELECT * FROM ExchangeRate WHERE countries LIKE '%' || :ups || '%' LIMIT 1")
    fun getExchangeRateFromUps(ups: String): Flowable<ExchangeRate>
}
