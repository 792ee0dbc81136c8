/*
 * Payload carrying an optional country code and name.
 */
package com.zenrelor.device.events

data class MogoSDetailRefreshEvent(var countryCode: String? = null, var countryName: String? = null)
