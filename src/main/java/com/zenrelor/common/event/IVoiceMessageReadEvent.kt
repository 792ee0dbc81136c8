/*
 * Empty class; receivers can tell only that an instance of this type arrived.
 */
package com.zenrelor.common.event

class IVoiceMessageReadEvent
