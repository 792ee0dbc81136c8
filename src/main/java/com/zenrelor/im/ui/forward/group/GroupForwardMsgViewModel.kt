/*
 * Supplies groups for the forward-message screen: loadTeams reads every team from TeamInfoCache
 * and posts it to teams as a success.
 */
package com.zenrelor.im.ui.forward.group

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.im.ui.forward.ForwardMsgModel
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.team.model.Team

class GroupForwardMsgViewModel : ForwardMsgModel() {

    private val teamsLiveData = MutableLiveData<Resource<List<Team>>>()

    val teams: MutableLiveData<Resource<List<Team>>>
        get() = teamsLiveData

    fun loadTeams() {
        val teams = TeamInfoCache.getInstance().allTeams
        // postValue may be called off the main thread; observers receive the list on the main
        // thread.
        teamsLiveData.postValue(Resource.success(teams))
    }
}
