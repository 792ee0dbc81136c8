/*
 * Holds the editable list of phone entries for one contact and publishes every change to it.
 * setContact loads an existing contact's phones, addContactItem and removeItem change the list,
 * and each change posts the same list instance paired with a code that tells observers which
 * operation produced it. save builds a contact from the current list and posts the helper's result
 * to saveLiveData.
 */
package com.zenrelor.ivoice.ui.contact.edit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.live.util.LiveDataUtils

class IVoiceContactEditModel : BaseViewModel() {

    private var oldContactBean: ContactsBean? = null

    private var originalPhones: ArrayList<ContactItem>? = null

    /**
     * Starts with one blank entry so that a new contact shows one empty row before setContact is
     * called.
     */
    val contactItems: ArrayList<ContactItem> = arrayListOf(ContactItem(phone = "", label = ""))

    /**
     * First value is 1 for load, 2 for add and 3 for remove; second is always the shared
     * contactItems list, not a copy.
     */
    val contactsLiveData = MutableLiveData<Pair<Int, ArrayList<ContactItem>>>()

    fun setContact(mOldContactBean: ContactsBean?) {
        oldContactBean = mOldContactBean
        // Clearing first means a null contact or a null phone list leaves the list empty, and the
        // initial blank row is dropped too.
        this.contactItems.clear()
        oldContactBean?.phone?.let {
            originalPhones = ArrayList()
            it.forEach {
                val item = ContactItem(it.label, it.phone)
                originalPhones!!.add(item)
            }
            this.contactItems.addAll(it)
        }
        LiveDataUtils.setValueSafely(contactsLiveData, 1 to this.contactItems)
    }

    fun addContactItem() {
        // Caps the list at five entries; a sixth add returns without posting anything.
        if (contactItems.size >= 5) {
            return
        }
        contactItems.add(ContactItem(phone = "", label = ""))
        LiveDataUtils.setValueSafely(contactsLiveData, 2 to this.contactItems)
    }

    fun removeItem(position: Int) {
        // removeAt throws if position is outside the current list.
        contactItems.removeAt(position)
        LiveDataUtils.setValueSafely(contactsLiveData, 3 to this.contactItems)
    }

    val saveLiveData = MutableLiveData<Boolean>()

    fun save(context: Context, name: String) {
        // rawId falls back to 0 when no existing contact was set.
        val bean = ContactsBean(
            rawId = oldContactBean?.rawId ?: 0,
            name = name,
            phone = contactItems
        )

        val result = ContactsHelper.saveContact(context.applicationContext, bean)
        LiveDataUtils.setValueSafely(saveLiveData, result)
    }

}
