/*
 * Bottom sheet that asks for a country for one contact number and then saves the contact. Tapping
 * the country code hands the view to the listener, which can then set selectedCountry. Save
 * rewrites every phone in contact that equals contactItem's phone into E.164 form for that
 * country's ISO code, then writes the contact through ContactsHelper. On success the listener gets
 * the contact and the item, and the sheet cancels; otherwise a toast is shown and the sheet stays
 * open.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import android.widget.TextView
import app.AppHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_add_phone_country.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class IVoiceAddPhoneCountryDialog(
    activity: Activity,
    private val contact: ContactsBean,
    private val contactItem: ContactItem
) : BaseBottomSheetDialog(activity) {
    private var listener: OnAddPhoneCountryListener? = null
    // Must be set before Save is pressed; while it is null, Save only shows a toast and changes
    // nothing.
    var selectedCountry: SelectCountryItemBean? = null

    interface OnAddPhoneCountryListener {
        fun onCountryClick(view: TextView)
        fun onSave(contact: ContactsBean, contactItem: ContactItem)
    }

    private fun handlerViewInit() {

        _tv_dialog_phone_country_code.clickWithTrigger { v ->
            listener?.onCountryClick(v)
        }

        _tv_dialog_phone_country_save.clickWithTrigger { v ->
            if (selectedCountry == null) {
                AppHolder.context.showToast(R.string.im_save_qrcode_failed)
                return@clickWithTrigger
            }
            // Edits the entries of the passed contact in place, so the rewritten numbers remain on
            // it even when addContact then fails.
            contact.phone.forEach { target ->
                if (target.phone == contactItem.phone) {
                    target.phone =
                        PhoneNumberUtils.formatNumber(
                            target.phone,
                            selectedCountry!!.iso,
                            PhoneNumberUtil.PhoneNumberFormat.E164
                        )
                }
            }
            val ctx = v.context
            if (ContactsHelper.insertContact(ctx, contact)) {
                listener?.onSave(contact, contactItem)
                cancel()
            } else {
                AppHolder.context.showToast(R.string.im_save_qrcode_failed)
            }
        }
    }

    // Overrides the base height limit with 267 dp.
    override fun getMaxHeight(): Int {
        return 267f.dpToPx()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the base onStart, using the base class's sheet view.
        setupBottomSheet(bottomSheetView)
    }

    override fun initView() {
        handlerViewInit()
        showPhone()
        setCanceledOnTouchOutside(true)
    }

    private fun showPhone() {
        _tv_dialog_phone_country_phone.text = contactItem.phone
    }

    fun setOnAddPhoneCountryListener(listener: OnAddPhoneCountryListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_add_phone_country
    }

}
