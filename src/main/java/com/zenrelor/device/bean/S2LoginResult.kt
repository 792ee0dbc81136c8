/*
 * Wraps a single nullable result string, empty by default.
 */
package com.zenrelor.device.bean

data class S2LoginResult(var result: String? = "")
