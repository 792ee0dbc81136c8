/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.zenrelor.common.event

class UpdateCommonLocationInfoEvent {
}
