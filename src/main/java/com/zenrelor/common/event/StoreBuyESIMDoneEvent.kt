/*
 * Empty class with no fields; instances carry nothing beyond their type and are compared by
 * identity.
 */
package com.zenrelor.common.event

class StoreBuyESIMDoneEvent {
}
