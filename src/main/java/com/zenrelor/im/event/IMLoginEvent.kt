/*
 * Empty marker class without fields; its type alone is the signal.
 */
package com.zenrelor.im.event

class IMLoginEvent {
}
