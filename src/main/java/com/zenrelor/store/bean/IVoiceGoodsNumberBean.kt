/*
 * Pairs a phone number with its country; both are required non-null strings.
 */
package com.zenrelor.store.bean

data class IVoiceGoodsNumberBean(

    // Country number belongs to
    var country: String,

    // Phone number
    var msisdn: String
)
