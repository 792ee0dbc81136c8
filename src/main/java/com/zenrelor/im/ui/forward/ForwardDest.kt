/*
 * Identifies one forward target; isTeam selects Team versus P2P session.
 */
package com.zenrelor.im.ui.forward

data class ForwardDest(
    val sessionId: String,
    val isTeam: Boolean
)
