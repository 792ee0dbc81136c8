/*
 * Holds one raw string, m_netselect_status, defaulting to empty.
 */
package com.zenrelor.device.bean

data class S2ProviderSearchStatusResult(var m_netselect_status: String? = "")
