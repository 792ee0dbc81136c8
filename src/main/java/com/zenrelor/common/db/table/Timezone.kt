/*
 * Room entity with one Timezone row per id, holding country names, an offset kept as text with
 * default "0", and a primary flag.
 */
package com.zenrelor.common.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Timezone(
    @PrimaryKey
    var id: Long,
    //城市码
    val iso_code: String,
    //国家名
    var country_name: String = "",
    //时差
    var time_difference: String = "0",
    //时区系统
    var time_zone: String?,
    //区域
    var time_zone_name: String?,
    //0:不是，1：是
    var is_primary: Int,
    //国家英文名
    var country_en_name: String?,
    //国家中文名
    var country_cn_name: String?
)
