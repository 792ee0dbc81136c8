/*
 * Wraps one mutable IMTeamAVChatMemRel reference; as a plain class it has no generated equals or
 * copy.
 */
package com.zenrelor.common.event

import com.zenrelor.common.db.table.IMTeamAVChatMemRel

class IMTeamAVChatMemberEvent(var mEntity: IMTeamAVChatMemRel)
