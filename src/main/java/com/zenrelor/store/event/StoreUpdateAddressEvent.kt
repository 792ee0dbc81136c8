/*
 * Carries a store user address that may be null.
 */
package com.zenrelor.store.event

import com.zenrelor.store.bean.StoreUserAddress

class StoreUpdateAddressEvent(val address: StoreUserAddress?)
