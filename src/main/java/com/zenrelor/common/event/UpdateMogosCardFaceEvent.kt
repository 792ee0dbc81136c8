/*
 * Empty class that carries no data; instances are compared by identity, not by content.
 */
package com.zenrelor.common.event

class UpdateMogosCardFaceEvent {
}
