/*
 * Friends page data: the friend list for the letter index (contactList, sorted by the index
 * letter of the shown name), service accounts among the friends pinned above it (indexList),
 * the local search over friends' names and accounts (offlineSearchResult) and the lookup of a user
 * by account on the IM server (onlineSearchResult). While refreshing is on, each load also asks
 * the server for the friends' current profiles and loads again when they arrive.
 */
package com.zenrelor.im.ui.main.contact

import androidx.lifecycle.MutableLiveData
import app.avatar.AvatarHelper
import app.model.Resource
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.zenrelor.im.bean.NimUserInfoWrapper
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import java.util.Locale

class IMContactViewModel : BaseViewModel() {

    val contactList = MutableLiveData<List<NimUserInfoWrapper>>()
    val indexList = MutableLiveData<List<NimUserInfoWrapper>?>()
    val offlineSearchResult = MutableLiveData<Resource<List<NimUserInfoWrapper>>>()
    val onlineSearchResult = MutableLiveData<Resource<List<NimUserInfo>>>()

    private var refreshing = false
    private var allContacts: List<NimUserInfoWrapper> = emptyList()

    /** With refreshing on, the next loads also fetch the friends' profiles from the server. */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun loadContacts() {
        val users = NimUserInfoCache.getInstance().allUsersOfMyFriend
        val wrappers = users.map { NimUserInfoWrapper(it) }
        allContacts = wrappers
        val (service, friends) = wrappers.partition { AvatarHelper.isServiceAccount(it.userInfo.account) }
        // a list the fragment can add to: the indexList observer puts the service accounts ahead of these rows
        contactList.value = friends.sortedWith(compareBy<NimUserInfoWrapper> { indexLetter(it.target) }
            .thenBy { it.target.lowercase(Locale.ROOT) }).toMutableList()
        indexList.value = service
        if (refreshing && users.isNotEmpty()) {
            refreshing = false
            NimUserInfoCache.getInstance().getUserInfoFromRemote(users.map { it.account },
                object : com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>> {
                    override fun onSuccess(param: List<NimUserInfo>?) {
                        loadContactsLater()
                    }

                    override fun onFailed(code: Int) {}

                    override fun onException(exception: Throwable?) {}
                })
        }
    }

    private fun loadContactsLater() {
        android.os.Handler(android.os.Looper.getMainLooper()).post { loadContacts() }
    }

    /** The index letter of a name; names not starting with a Latin letter get "~", sorted last. */
    private fun indexLetter(name: String): String {
        val c = name.trim().firstOrNull()?.uppercaseChar() ?: return "~"
        return if (c in 'A'..'Z') c.toString() else "~"
    }

    /** Friends whose shown name or account contains keyword (case ignored). */
    fun searchLocal(keyword: CharSequence?) {
        val key = keyword?.toString()?.trim()?.lowercase(Locale.ROOT) ?: ""
        if (key.isEmpty()) {
            offlineSearchResult.value = Resource.success(emptyList())
            return
        }
        if (allContacts.isEmpty()) {
            allContacts = NimUserInfoCache.getInstance().allUsersOfMyFriend.map { NimUserInfoWrapper(it) }
        }
        val found = allContacts.filter {
            it.target.lowercase(Locale.ROOT).contains(key) || (it.userInfo.account ?: "").lowercase(Locale.ROOT).contains(key)
        }
        offlineSearchResult.value = Resource.success(found)
    }

    /** Looks the keyword up as an account on the IM server. */
    fun searchRemote(keyword: CharSequence?) {
        val account = keyword?.toString()?.trim() ?: ""
        if (account.isEmpty()) return
        onlineSearchResult.value = Resource.loading()
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
            .setCallback(object : RequestCallbackWrapper<List<NimUserInfo>>() {
                override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                    if (code == ResponseCode.RES_SUCCESS.toInt()) {
                        onlineSearchResult.postValue(Resource.success(result ?: emptyList()))
                    } else {
                        onlineSearchResult.postValue(Resource.error(exception?.message, code.toString()))
                    }
                }
            })
    }
}
