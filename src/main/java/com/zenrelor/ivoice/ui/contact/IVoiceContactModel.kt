/*
 * Loads the device contacts away from the main thread and publishes them through contacts as a
 * Resource. fetchContacts reads the whole list on the io scheduler and splits it into single
 * contacts. It drops entries that have neither a name nor a phone, then gathers the rest into one
 * list and passes it to onContactsLoaded on the ui scheduler. An empty read goes to
 * onContactsError instead.
 */
package com.zenrelor.ivoice.ui.contact

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.postAsync

class IVoiceContactModel : BaseViewModel() {

    /**
     * 联系人列表
     */
    val contacts = MutableLiveData<Resource<List<ContactsBean>>>()

    override fun onCleared() {
        super.onCleared()
        // After the view model is cleared, observers of contacts receive null instead of the last
        // Resource.
        contacts.postValue(null)
    }

    fun fetchContacts(context: Context) {
        addDisposable(
            Observable.create<List<ContactsBean>> { readContacts(context, it) }
                .flatMap { toContactFlow(it) }
                .filter { hasValidContact(it) }
                .toList().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onContactsLoaded, ::onContactsError)
        )
    }

    private fun readContacts(context: Context, emitter: ObservableEmitter<List<ContactsBean>>) {
        val result = ContactsHelper.loadContacts(context.applicationContext)
        if (!result.isNullOrEmpty()) {
            emitter.onNext(result)
        } else {
            // An empty load is reported as an error, so the UI gets Resource.error with a null
            // message rather than a success with an empty list.
            emitter.onError(RuntimeException())
        }
        emitter.onComplete()
    }

    private fun onContactsLoaded(parsed: List<ContactsBean>) {
        contacts.postAsync(Resource.success(data = parsed))
    }

    private fun onContactsError(throwable: Throwable) {
        contacts.postAsync(Resource.error(msg = null))
    }

    private fun toContactFlow(parsed: List<ContactsBean>): ObservableSource<ContactsBean> {
        return Observable.fromIterable(parsed)
    }

    /**
     * A contact is kept if it has a name or a phone. If every entry fails this check, toList still
     * emits an empty list, so contacts receives a success with no entries.
     */
    private fun hasValidContact(contact: ContactsBean): Boolean {
        return contact.name.isNotEmpty() || !contact.phone.isNullOrEmptyList()
    }
}
