/*
 * Holds the single integer status returned by a payment state check.
 */
package com.zenrelor.store.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

data class PayCheckStateBean(@u6e6u6d6u6ec_2("status")
                             var status: Int)
