/*
 * Carries a new avatar URL as a value-compared event payload.
 */
package com.zenrelor.common.event

data class UpdateUserAvatarEvent(val url: String)
