/*
 * Pairs a banner string with the link string for one store ad.
 */
package com.zenrelor.store.bean

data class MogosStoreAdBean(
    val banner: String,
    val link: String
)
