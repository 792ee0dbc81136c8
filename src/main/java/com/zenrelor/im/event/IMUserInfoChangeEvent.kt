/*
 * Data class carrying an account string that must be passed but may be null.
 */
package com.zenrelor.im.event

data class IMUserInfoChangeEvent(var account: String?)
