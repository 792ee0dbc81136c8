/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.zenrelor.im.event

class BlackListEvent
