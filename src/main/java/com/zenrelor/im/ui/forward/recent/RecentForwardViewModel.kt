/*
 * Loads the user's recent conversations from the NIM SDK, keeps only those that can be forwarded
 * to, and publishes them through contactsLiveData as a Resource that moves from loading to success
 * or error. loadRecentContacts must run first because it stores the filtered list in
 * recentContacts. search then filters that stored list by keyword without querying again. Both
 * paths post rather than set values, so either may be called from a background thread, and each
 * call replaces whatever list was last posted.
 */
package com.zenrelor.im.ui.forward.recent

import androidx.lifecycle.MutableLiveData
import app.avatar.AvatarHelper
import app.model.Resource
import com.zenrelor.im.ui.forward.ForwardMsgModel
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 最近聊天成员列表数据viewModel
 */
class RecentForwardViewModel : ForwardMsgModel() {

    /**
     * Full list and search results share this one stream, so observers always show whichever was
     * posted last.
     */
    val contactsLiveData = MutableLiveData<Resource<List<RecentContact>>>()

    /**
     * Holds the filtered result of the last successful load and stays empty until then, so a
     * search before the first load posts an empty list.
     */
    private var recentContacts = arrayListOf<RecentContact>()

    /**
     * 加载最近聊天数据源
     */
    fun loadRecentContacts() {
        contactsLiveData.postValue(Resource.loading(null))
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // Any result code other than 200 ends the load with an error and leaves the
                    // previous recentContacts untouched.
                    if (code != 200) {
                        contactsLiveData.postValue(Resource.error(""))
                        return
                    }
                    val contacts = arrayListOf<RecentContact>()
                    result?.forEach {
                        // Hidden and system accounts are never offered as forward targets.
                        if (AvatarHelper.isNotificationAccount(it.contactId)) return@forEach
                        if (AvatarHelper.isServiceAccount(it.contactId)) return@forEach
                        // A team session counts only if the cached team is one the user still
                        // belongs to, and a team missing from the cache is dropped. Any other
                        // session must be P2P and not the user's own account, so a chat with
                        // oneself is left out.
                        if (it.sessionType == SessionTypeEnum.Team) {
                            val team = TeamInfoCache.getInstance().getTeamById(it.contactId)
                            if (team?.isMyTeam == true) {
                                contacts.add(it)
                            }
                        } else {
                            if (it.sessionType == SessionTypeEnum.P2P && it.contactId != AccountCache.getAccount()) {
                                contacts.add(it)
                            }
                        }
                    }
                    recentContacts = contacts
                    contactsLiveData.postValue(Resource.success(contacts))
                }
            })
    }

    /**
     * 搜索过滤
     */
    fun search(keyword: String?) {
        // A null, empty or whitespace-only keyword restores the full list from the last load.
        if (keyword.isNullOrBlank()) {
            contactsLiveData.postValue(Resource.success(recentContacts))
        } else {
            val searchContacts = arrayListOf<RecentContact>()
            recentContacts.forEach {
                // P2P contacts match on account id or display name, and teams match on team name,
                // all ignoring case; for example, keyword "ab" matches a display name "Abby".
                val isContainsKey = if (it.sessionType == SessionTypeEnum.P2P) {
                    val isInAlias = it.contactId?.contains(keyword, true) == true
                    isInAlias || NimUserInfoCache.getInstance()
                        .getUserDisplayName(it.contactId)
                        ?.contains(keyword, true) == true
                } else {
                    TeamInfoCache.getInstance()
                        .getTeamName(it.contactId)?.contains(keyword, true) == true
                }
                if (isContainsKey) {
                    searchContacts.add(it)
                }
            }
            contactsLiveData.postValue(
                Resource.success(searchContacts)
            )
        }

    }

}
