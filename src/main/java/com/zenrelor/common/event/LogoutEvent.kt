/*
 * Empty marker class with no state, so any two instances differ only by identity.
 */
package com.zenrelor.common.event

class LogoutEvent
