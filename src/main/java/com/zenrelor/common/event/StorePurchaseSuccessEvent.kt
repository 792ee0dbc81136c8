/*
 * Data holder that records a source string, with one predefined constant available as that source
 * value.
 */
package com.zenrelor.common.event

data class StorePurchaseSuccessEvent(val from: String) {
    companion object {
        const val FROM_IGO_PURCHASE_SUCCESS = "from_igo_success_purchase"
    }
}
