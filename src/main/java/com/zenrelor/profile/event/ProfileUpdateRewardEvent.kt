/*
 * An event pairing updateValue with the isNew flag; it compares by identity.
 */
package com.zenrelor.profile.event

class ProfileUpdateRewardEvent(val updateValue: Int, val isNew: Boolean)
