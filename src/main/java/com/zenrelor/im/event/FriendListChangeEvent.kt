/*
 * Empty marker class; with no fields, only its type signals anything.
 */
package com.zenrelor.im.event

class FriendListChangeEvent {
}
