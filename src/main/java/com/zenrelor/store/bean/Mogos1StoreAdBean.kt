/*
 * Pairs a banner string with its link; neither may be null.
 */
package com.zenrelor.store.bean

data class Mogos1StoreAdBean(val banner: String, val link: String)
