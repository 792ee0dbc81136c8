/*
 * Holds one weather entry with date, icons, temperatures and text; only the name can be changed.
 */
package com.zenrelor.mogo.bean

data class Weather(
    val date: String,
    val icon: String,
    val icon_bg: String,
    var name: String,
    val temp_c: Int,
    val temp_max: Int,
    val temp_min: Int,
    val text: String
)
