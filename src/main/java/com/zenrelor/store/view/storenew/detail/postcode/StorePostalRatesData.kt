/*
 * Destination country, ISO code, and a flag that skips rate lookup.
 */
package com.zenrelor.store.view.storenew.detail.postcode

data class StorePostalRatesData(
    val countryName: String,
    val isoCode: String,
    val isLocalNotFound: Boolean = false,
)
