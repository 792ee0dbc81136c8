/*
 * Holds the single integer status returned by a payment state check.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class PayCheckStateBean(@SerializedName("status")
                             var status: Int)
