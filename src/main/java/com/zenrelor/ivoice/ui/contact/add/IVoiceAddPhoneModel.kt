/*
 * Checks a new contact's name and phone rows, inserts the contact through ContactsHelper off the
 * main thread and publishes the true or false outcome on resultLiveData for the screen to observe.
 * A failed check shows a toast and returns without setting resultLiveData, so the screen stays
 * open.
 */
package com.zenrelor.ivoice.ui.contact.add

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

class IVoiceAddPhoneModel : BaseViewModel() {

    /**
     * Carries the insert result; the fragment closes on true and shows a failure toast otherwise.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    /**
     * 保存联系人
     */
    fun saveContact(context: Context, name: String, contactItemList: ArrayList<ContactItem>) {

        if (name.isEmpty()) {
            context.showToast(R.string.ivoice_contact_new_input_name_tip.getString())
            return
        }

        // Because forEach is inline, this return leaves saveContact itself, so one row with an
        // empty phone stops the whole save.
        contactItemList.forEach {
            if (it.phone.isEmpty()) {
                context.showToast(R.string.ivoice_contact_new_input_phone_tip.getString())
                return
            }
        }

        val contactBean = ContactsBean(0L, name, contactItemList)

        // The insert runs on the io scheduler and its result is delivered on the main thread,
        // where LiveData is set.
        val insertDb = Observable.create<Boolean> {
            insertContact(context, contactBean, it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // 回传存储结果
            onSaved(it)
        }
        addDisposable(insertDb)
    }

    private fun onSaved(result: Boolean?) {
        LiveDataUtils.setValueSafely(resultLiveData, result)
    }

    private fun insertContact(context: Context, contactBean: ContactsBean, emitter: ObservableEmitter<Boolean>) {
        // The emitter gets one onNext with ContactsHelper's result.
        emitter.onNext(ContactsHelper.insertContact(context.applicationContext, contactBean))
    }
}
