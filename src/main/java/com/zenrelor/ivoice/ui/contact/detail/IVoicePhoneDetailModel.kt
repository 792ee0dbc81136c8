/*
 * Holds the contact shown on a detail screen and publishes it through contactLiveData. Call bind
 * to supply the context and the initial contact. Until then the contact is null, and the
 * resume-time reload returns before it touches context. Each reload looks the contact up again by
 * rawId and replaces it only when that query returns a result.
 */
package com.zenrelor.ivoice.ui.contact.detail

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.live.util.LiveDataUtils

class IVoicePhoneDetailModel(lifecycleOwner: LifecycleOwner) : BaseViewModel(), LifecycleObserver {

    var contact: ContactsBean? = null
        private set

    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    val contactLiveData: MutableLiveData<ContactsBean> = MutableLiveData()

    /**
     * Registering here makes getContactInfo run on every ON_RESUME of the owner for as long as
     * this observer stays added.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Reloads the contact each time the owner resumes, in case it was edited meanwhile.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getContactInfo() {
        val contactBean = contact ?: return
        val newContact = ContactsHelper.getContact(context, contactBean.rawId) ?: return
        contact = newContact
        LiveDataUtils.setValueSafely(contactLiveData, newContact)
    }

    fun bind(context: Context, contact: ContactsBean?) {
        this.context = context
        this.contact = contact
        // This publishes even a null contact, so observers see the bound value right away instead
        // of waiting for a resume.
        LiveDataUtils.setValueSafely(contactLiveData, contact)
    }
}
