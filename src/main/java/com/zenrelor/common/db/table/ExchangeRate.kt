package com.zenrelor.common.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ExchangeRate(
    @PrimaryKey
    var id: Long,
    var currency_name: String?,
    var rate: String,
    var abbreviation: String?,
    var image_url: String?,
    var countries: String?,
    var update_time: Int = 0
)
