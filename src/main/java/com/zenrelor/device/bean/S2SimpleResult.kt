/*
 * Holds a single result string, nullable and empty by default.
 */
package com.zenrelor.device.bean

data class S2SimpleResult(var result: String? = "")
