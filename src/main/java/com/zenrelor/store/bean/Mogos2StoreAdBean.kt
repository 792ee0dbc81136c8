/*
 * Pairs a banner string with a link string, both required and read-only.
 */
package com.zenrelor.store.bean

data class Mogos2StoreAdBean(
    val banner: String,
    val link: String,
)
