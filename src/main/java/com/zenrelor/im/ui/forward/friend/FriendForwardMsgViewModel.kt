/*
 * Supplies friends for the forward-message screen. loadFriends reads friends from
 * NimUserInfoCache, converts each with ContactConverter, keeps a copy in allContacts and posts the
 * list. search filters that copy and posts the matches, so it finds nothing until loadFriends has
 * run.
 */
package com.zenrelor.im.ui.forward.friend

import androidx.lifecycle.MutableLiveData
import app.contact.ContactConverter
import app.model.Resource
import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im.ui.forward.ForwardMsgModel
import com.zenrelor.im_framework.core.cache.NimUserInfoCache

class FriendForwardMsgViewModel : ForwardMsgModel() {

    private val contactsLiveData: MutableLiveData<Resource<List<ContactBean>>> = MutableLiveData()

    private val allContacts = mutableListOf<ContactBean>()

    val contacts: MutableLiveData<Resource<List<ContactBean>>>
        get() = contactsLiveData

    fun search(keyword: String) {
        // A blank keyword such as "  " posts the whole cached list instead of filtering.
        if (keyword.isBlank()) {
            contactsLiveData.postValue(
                Resource.success(allContacts)
            )
            return
        }
        val result = mutableListOf<ContactBean>()
        allContacts.forEach {
            if (it.name?.contains(keyword, ignoreCase = true) == true) {
                result.add(it)
            } else if (it.id?.contains(keyword, ignoreCase = true) == true) {
                result.add(it)
            }
        }

        contactsLiveData.postValue(
            Resource.success(result)
        )
    }

    fun loadFriends() {
        val friendList = NimUserInfoCache.getInstance().allUsersOfMyFriend

        val contacts = friendList.map {
            ContactConverter.fromNimUserInfo(it)
        }
        allContacts.clear()
        allContacts.addAll(contacts)
        contactsLiveData.postValue(
            Resource.success(contacts)
        )
    }
}
