/*
 * Carries a city's id, names and coordinates, all kept as strings.
 */
package com.zenrelor.mogo.bean

data class CityLocationBean(
    val id: String,
    val city_name: String,
    val country_name: String,
    val latitude: String,
    val longitude: String
)
