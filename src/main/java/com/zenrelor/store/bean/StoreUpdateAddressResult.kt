/*
 * Carries one nullable address id, read from the address_id JSON field, defaulting to 0.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class StoreUpdateAddressResult(
        @SerializedName("address_id")
        var addressId:Int? = 0
)
