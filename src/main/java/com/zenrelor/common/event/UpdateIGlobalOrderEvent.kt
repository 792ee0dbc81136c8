/*
 * Empty class with no fields; instances are compared by identity and hold no values.
 */
package com.zenrelor.common.event

class UpdateIGlobalOrderEvent {
}
