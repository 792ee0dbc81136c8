/*
 * Carries a store user address and a flag that marks it as an update.
 */
package com.zenrelor.store.event

import com.zenrelor.store.bean.StoreUserAddress

class StoreAddressEvent(val address: StoreUserAddress,val isUpdate: Boolean)
