/*
 * Holds one raw string field, m_netselect_contents, empty unless set.
 */
package com.zenrelor.device.bean

data class S2ProviderListResult(var m_netselect_contents: String? = "")
