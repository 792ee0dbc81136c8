/*
 * Has no payload, so the event's type alone signals that it happened.
 */
package com.zenrelor.store.event

class StoreGuideDoneEvent
