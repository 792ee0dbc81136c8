/*
 * Holds two type strings as instance vals, so reading them needs an instance.
 */
package com.zenrelor.im.event

class TeamInfoEvent {
    val EXIT_GROUP = "exit_group"
    val CHANGE_INFO = "change_info"
}
