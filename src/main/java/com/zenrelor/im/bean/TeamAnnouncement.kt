/*
 * One group announcement as kept (in a JSON list) in the team's announcement field: its text and
 * the time it was published, in seconds since the epoch.
 */
package com.zenrelor.im.bean

data class TeamAnnouncement(
    var content: String? = null,
    var time: Long = 0
)
