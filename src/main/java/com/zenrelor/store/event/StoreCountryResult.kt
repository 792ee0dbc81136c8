/*
 * Carries a country result: an integer type, a name and a first-return flag.
 */
package com.zenrelor.store.event

class StoreCountryResult(val type: Int, val name: String,val isFirstReturn: Boolean)
