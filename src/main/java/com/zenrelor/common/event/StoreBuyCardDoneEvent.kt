/*
 * Empty class with no fields; its type is the only information an instance conveys.
 */
package com.zenrelor.common.event

class StoreBuyCardDoneEvent {
}
