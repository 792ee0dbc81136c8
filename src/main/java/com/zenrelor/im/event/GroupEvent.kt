/*
 * Pairs an eventType string with a nullable Team list; the companion holds the type strings.
 */
package com.zenrelor.im.event

import com.netease.nimlib.sdk.team.model.Team

data class  GroupEvent (var eventType: String, var groupIdList: List<Team>?){
    companion object{
        val UPDATE_GROUP = "add_group"
        val DELETE_GROUP = "delete_group"
    }
}
