/*
 * The conversation list of the messenger home: refresh queries the NIM recent contacts (newest
 * first) into contactsLiveData as a Resource, and each new list also fires refreshSignal so the
 * hosting IMMainFragment can redraw its unread badge. The list is reloaded whenever NIM reports a
 * changed or deleted conversation; deleteRecent removes one conversation from NIM.
 */
package com.zenrelor.im.ui.main.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

/**
 * Observers are registered here and removed in onCleared, so NIM holds changed and deleted only
 * while this view model lives. Nothing is loaded until refresh is called.
 */
class IMRecentViewModel : BaseViewModel() {

    /**
     * Holds a loading, success or error Resource. On success the list is sorted newest first, and
     * deleteRecent later edits that same ArrayList in place.
     */
    private val contacts = MutableLiveData<Resource<ArrayList<RecentContact>?>>()

    /**
     * Carries NIM's total unread count. It is set after each successful query and after each
     * delete.
     */
    private val refresh = MutableLiveData<Int>()

    /**
     * Any reported change triggers a full requery without the loading state, whatever the reported
     * list holds, so the shown list is not replaced by a loading value.
     */
    private val changed = Observer<List<RecentContact>> { refresh(false) }

    private val deleted = Observer<RecentContact> { refresh(false) }

    init {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(changed, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(deleted, true)
    }

    fun contactsLiveData(): LiveData<Resource<ArrayList<RecentContact>?>> = contacts

    fun refreshSignal(): LiveData<Int> = refresh

    /**
     * showLoading only decides whether Resource.loading is posted first. The list or error always
     * arrives later in the callback.
     */
    fun refresh(showLoading: Boolean) {
        if (showLoading) {
            contacts.value = Resource.loading()
        }
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // Only code 200 with no exception counts as success, and a null result then
                    // gives an empty list. Example: code 408 with no exception posts the error
                    // "code 408".
                    if (code == 200 && exception == null) {
                        // sortedByDescending on time puts contacts with times 5, 9, 7 in the order
                        // 9, 7, 5.
                        contacts.value = Resource.success(ArrayList(result.orEmpty().sortedByDescending { it.time }))
                        refresh.value = NIMClient.getService(MsgService::class.java).totalUnreadCount
                    } else {
                        contacts.value = Resource.error(exception?.message ?: "code $code")
                    }
                }
            })
    }

    fun deleteRecent(contactId: String?) {
        // An id not found in the loaded list, or no loaded list at all, returns before NIM is
        // asked to delete anything.
        val contact = contacts.value?.data?.firstOrNull { it.contactId == contactId } ?: return
        NIMClient.getService(MsgService::class.java).deleteRecentContact2(contact.contactId, contact.sessionType)
        // The shown list is edited in place and contacts.value is not set again, so observers of
        // contactsLiveData get no new value from this line.
        contacts.value?.data?.remove(contact)
        refresh.value = NIMClient.getService(MsgService::class.java).totalUnreadCount
    }

    /**
     * Passing false removes the same observer instances that init registered.
     */
    override fun onCleared() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(changed, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(deleted, false)
        super.onCleared()
    }
}
