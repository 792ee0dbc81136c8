/*
 * Holds the device contact list for a search screen and publishes keyword matches through pages.
 * loadContacts must run first: it reads contacts on an IO thread, drops some entries and stores
 * the rest in contacts on the main thread. filterContacts then searches that stored list and posts
 * the matches, or null, to pages.
 */
package com.zenrelor.ivoice.ui.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.isNotNullOrEmptyList

class IVoiceSearchModel : BaseViewModel() {
    /**
     * Stays null until the first load finishes; after a failed or empty load it becomes an empty
     * list, so searches then post an empty list instead of null.
     */
    private var contacts: java.util.ArrayList<ContactsBean>? = null
    val pages = MutableLiveData<List<ContactsBean>>()
    private fun fetchContacts(context: Context) {
        addDisposable(
            Observable.create<List<ContactsBean>> { emitter ->
                val current = context.applicationContext

                val contacts = ContactsHelper.loadContacts(current)
                if (contacts.isEmpty()) {
                    // An empty result goes down the error path, so contacts ends up as an empty
                    // list.
                    emitter.onError(RuntimeException(""))
                } else {
                    emitter.onNext(contacts)
                    emitter.onComplete()
                }
            }.flatMap { Observable.fromIterable(it) }.filter {
                // Keeps a contact when its name is non-empty or when phone.hasItems() is true.
                val condition = (it.name.isNotEmpty() || it.phone.isNotNullOrEmptyList())
                condition
            }.toList().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    contacts = it as java.util.ArrayList<ContactsBean>
                }, {
                    contacts = ArrayList()
                })
        )
    }

    fun loadContacts(context: Context) {
        fetchContacts(context.applicationContext)
    }

    fun filterContacts(keyword: String?) {
        val list = contacts
        // A blank keyword, or a search made before any load has finished, clears pages with null.
        if (keyword.isNullOrEmpty() || list == null) {
            LiveDataUtils.setValueSafely(pages, null)
            return
        }
        addDisposable(
            Observable.fromIterable(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).filter {
                    // Name matching ignores case by upper-casing both sides, so "ann" matches
                    // "Joanna"; phone matching compares the raw strings as they are.
                    it.name.uppercase(Locale.getDefault())
                        .contains(keyword.uppercase(Locale.getDefault())) || it.phone.any { cit ->
                        cit.phone.contains(keyword)
                    }
                }.toList().toObservable().subscribe {
                    LiveDataUtils.setValueSafely(pages, it)
                }
        )
    }
}
