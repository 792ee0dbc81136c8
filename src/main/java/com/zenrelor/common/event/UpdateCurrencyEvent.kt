/*
 * Empty class with no fields; an instance conveys nothing beyond its own type.
 */
package com.zenrelor.common.event

class UpdateCurrencyEvent {
}
