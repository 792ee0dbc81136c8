/*
 * Carries the integer id of the address to be deleted.
 */
package com.zenrelor.store.event

class StoreDeleteAddressEvent(val addressId: Int)
