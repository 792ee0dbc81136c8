/*
 * Pairs a required authorization string with its integer iat_time value.
 */
package com.zenrelor.common.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

data class AuthorizationTokenBean(
	@u6e6u6d6u6ec_2("authorization")
	val authorization: String,
	@u6e6u6d6u6ec_2("iat_time")
	val iatTime: Int
)
