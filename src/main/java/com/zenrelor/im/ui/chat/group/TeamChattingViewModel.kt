/*
 * Holds a group chat's team name and member list in LiveData, fed through TeamInfoCache. Callers
 * set the group id first, then loadTeam and loadMembers fetch through the cache and post the
 * results. observeTeamUpdates(true) registers two lazily built observers: a member change in this
 * team reloads the whole member list, and a change to this team sets teamUpdatedLiveData to true.
 * onCleared unregisters both observers.
 */
package com.zenrelor.im.ui.chat.group

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember

class TeamChattingViewModel : BaseViewModel() {

    val teamNameLiveData = MutableLiveData<String?>()
    val membersLiveData = MutableLiveData<List<TeamMember>?>()
    /**
     * Starts false and is only ever posted true in this class; nothing here resets it after a team
     * update.
     */
    val teamUpdatedLiveData = MutableLiveData(false)
    /**
     * A null id is stored as an empty string, so every fetch and filter reads a non-null value.
     */
    private var groupId: String = ""

    /**
     * Lazy so that add and remove calls in observeTeamUpdates get the same instance; removal only
     * works on the object that was registered.
     */
    private val memberObserver by lazy {
        object : TeamInfoCache.MemberObserver {
            override fun onMembersUpdated(members: List<TeamMember>?) {
                onMembersChanged(this@TeamChattingViewModel, members)
            }

            /**
             * A single updated member is wrapped in a one-element list so it takes the same path
             * as bulk updates; a null member is ignored.
             */
            override fun onMemberUpdated(member: TeamMember?) {
                if (member != null) {
                    val list = arrayListOf(member)
                    onMembersChanged(this@TeamChattingViewModel, list)
                }
            }
        }
    }

    private val teamObserver by lazy {
        object : TeamInfoCache.TeamDataObserver {
            override fun onTeamsUpdated(teams: MutableList<Team>?) {

            }

            override fun onTeamUpdated(team: Team?) {
                if (groupId != null) {
                    // A null team or id makes the safe call yield null, and "== true" turns that
                    // into false, so nothing is posted.
                    if (team?.id?.equals(groupId) == true) {
                        teamUpdatedLiveData.postValue(true)
                    }
                }
            }
        }
    }


    /**
     * The name is read from the cache rather than from team. It is posted only when team is
     * non-null and the cached name is neither null nor empty; otherwise the LiveData keeps its
     * previous value.
     */
    private fun onTeamResult(model: TeamChattingViewModel, success: Boolean, team: Team?) {
        if (team != null && TeamInfoCache.getInstance().getTeamName(model.groupId) != null) {
            if (!TextUtils.isEmpty(TeamInfoCache.getInstance().getTeamName(groupId))) {
                teamNameLiveData.postValue(TeamInfoCache.getInstance().getTeamName(model.groupId))
            }
        }
    }


    private fun onMembersResult(model: TeamChattingViewModel, success: Boolean, members: List<TeamMember>?) {
        // A failed fetch posts nothing, so observers keep the last list. postValue lets the cache
        // callback run on any thread.
        if (success) {
            membersLiveData.postValue(members)
        }
    }

    // Reloads the member list when a changed member belongs to the current team
    private fun onMembersChanged(model: TeamChattingViewModel, members: List<TeamMember>?) {
        if (members != null) {
            // One matching member is enough. For example, with updates for teams A and B and
            // groupId B, the list is reloaded once, and the full list is fetched again rather than
            // merged.
            val filter = members.firstOrNull { it.tid == model.groupId }
            if (filter != null) {
                loadMembers()
            }
        }
    }

    override fun onCleared() {
        // Observers are removed before the ViewModel is torn down, so cache callbacks stop
        // reaching it.
        observeTeamUpdates(false)
        super.onCleared()
    }

    fun observeTeamUpdates(enable: Boolean) {
        if (enable) {
            TeamInfoCache.getInstance().addMemberObserver(memberObserver)
            TeamInfoCache.getInstance().addTeamObserver(teamObserver)
        } else {
            TeamInfoCache.getInstance().removeMemberObserver(memberObserver)
            TeamInfoCache.getInstance().removeTeamObserver(teamObserver)
        }
    }

    fun setGroupId(id: String?) {
        this.groupId = id ?: ""
    }
    fun getGroupId() = groupId

    fun loadMembers() {
        TeamInfoCache.getInstance().fetchTeamMembers(groupId) { success, members ->
            onMembersResult(this@TeamChattingViewModel, success, members)
        }
    }

    fun loadTeam() {
        TeamInfoCache.getInstance().fetchTeam(groupId) { success, team ->
            onTeamResult(this@TeamChattingViewModel, success, team)
        }
    }
}
