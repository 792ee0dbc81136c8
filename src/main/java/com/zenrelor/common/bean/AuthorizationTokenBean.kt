/*
 * Pairs a required authorization string with its integer iat_time value.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class AuthorizationTokenBean(
	@SerializedName("authorization")
	val authorization: String,
	@SerializedName("iat_time")
	val iatTime: Int
)
