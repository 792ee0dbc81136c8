/*
 * Holds one non-null iccId; because it is a plain class, equality is by identity.
 */
package com.zenrelor.common.event

class UpdateMogosOrderEvent(val iccId: String) {
}
