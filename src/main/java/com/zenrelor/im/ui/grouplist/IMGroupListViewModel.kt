/*
 * Holds a snapshot of the cached teams and publishes either all of it or a name-filtered copy
 * through LiveData. Search always filters the snapshot taken by loadGroups, so searching before
 * loading filters an empty list.
 */
package com.zenrelor.im.ui.grouplist

import androidx.lifecycle.MutableLiveData

import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.team.model.Team

import app.model.Resource

class IMGroupListViewModel : BaseViewModel() {
    private val groupListLiveData = MutableLiveData<Resource<List<Team>>>()

    private var teams: List<Team> = mutableListOf()
    fun getGroups() = groupListLiveData

    fun loadGroups() {
        teams = TeamInfoCache.getInstance().allTeams
        groupListLiveData.postValue(Resource.success(teams))
    }

    fun search(keyword: String?) {
        if (keyword.isNullOrBlank()) {
            groupListLiveData.postValue(Resource.success(teams))
            return
        }
        // Case-insensitive substring match; teams with a null name never match.
        groupListLiveData.postValue(Resource.success(teams.filter {
            it.name?.contains(keyword, ignoreCase = true) == true
        }))
    }
}
