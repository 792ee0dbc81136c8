/*
 * Holds network_type, null by default, and result, empty by default.
 */
package com.zenrelor.device.bean

data class S2SetProviderResult(var network_type: String? = null, var result: String? = "")
