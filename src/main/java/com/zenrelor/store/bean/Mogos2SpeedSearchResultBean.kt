/*
 * Holds an area name and its mcc, both required non-null strings.
 */
package com.zenrelor.store.bean

data class Mogos2SpeedSearchResultBean(
    var area_name: String,
    var mcc: String,
)
