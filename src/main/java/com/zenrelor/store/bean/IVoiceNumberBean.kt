/*
 * Describes one phone number offer; every field is nullable yet defaults to an empty string or
 * list.
 */
package com.zenrelor.store.bean

data class IVoiceNumberBean(

    // Price
    var cost: String? = "",

    // Country number belongs to
    var country: String? = "",

    // Features list
    var features: List<String>? = emptyList(),

    // Phone number
    var msisdn: String? = "",

    var type: String? = "",
)
