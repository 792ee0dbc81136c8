/*
 * Shows an address form inside a MogosCardCommitOrderDialog, fills it from the address held by a
 * MogosCardDetailViewModel shared with that dialog, and writes the edited fields back into that
 * same object. initViewAndEvent prefills the fields and wires the title tap and the next button to
 * copy the inputs into the address. The next button first checks name, street, city and email,
 * then calls the dialog's onAddressSaved. Text watchers clear error marks as the user types, and
 * the dialog is told onAddressShown once all wiring is done. Every parent access is a cast, so
 * this fragment must be a child of that dialog.
 */
package com.zenrelor.store.view.mogoscard.purchase

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.coorchice.library.SuperTextView
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardPurchaseParamBean
import com.zenrelor.store.view.mogoscard.detail.MogosCardDetailViewModel
import kotlinx.android.synthetic.main.store_dialog_mogos_card_commit_order_address.*
import app.appsettings.StringUtils
import app.appsettings.KeyboardUtils
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class MogosCardCommitOrderAddressFragment : BaseFragment<BaseViewModel>() {
    /**
     * Scoped to the parent dialog rather than this fragment, so it is the same ViewModel instance
     * the dialog and its other children see. The lazy delegate defers the cast until first use,
     * after the fragment is attached.
     */
    val commitViewModel by lazy {
        ViewModelProvider(parentFragment as MogosCardCommitOrderDialog).get(MogosCardDetailViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.store_dialog_mogos_card_commit_order_address

    override fun initViewAndEvent() {
        // 初始化数据
        commitViewModel.address?.let {
            if(!it.person.isNullOrEmpty()){
                _et_address_name.setText(it.person)
            }
            if(!it.email.isNullOrEmpty()){
                _et_address_email.setText(it.email)
            }
            if(!it.country.isNullOrEmpty()){
                _et_address_country.setText(it.country)
            }
            if(!it.city.isNullOrEmpty()){
                _et_address_city.setText(it.city)
            }
            if(!it.address.isNullOrEmpty()){
                _et_address_street.setText(it.address)
            }
            // Uses the stored tel when present, else the account phone, after the account area
            // code. With area_code "86" and tel "5550100" this gives "86 5550100", which the next
            // check turns into "+86 5550100". Without an area code the phone is shown alone.
            val areaCode = UserManager.getUserInfoBean()?.area_code
            _tv_address_phone.text = "${if (areaCode.isNullOrEmpty()) "" else "$areaCode "}${if(!it.tel.isNullOrEmpty()) it.tel else UserManager.getUserInfoBean()?.phone}"
            if (!areaCode.isNullOrEmpty() && !_tv_address_phone.text.startsWith("+")) {
                _tv_address_phone.text = "+${_tv_address_phone.text}"
            }
        }

        // initView
        _tv_title_address.clickWithTrigger {
            // Tapping the title copies all inputs into the shared address without any validation,
            // so partial edits are kept even when the form is not submitted through the next
            // button.
            KeyboardUtils.hideKeyboard(_et_address_name)
            KeyboardUtils.hideKeyboard(_et_address_email)
            KeyboardUtils.hideKeyboard(_et_address_country)
            KeyboardUtils.hideKeyboard(_et_address_city)
            KeyboardUtils.hideKeyboard(_et_address_street)
            commitViewModel.address?.let {
                it.person = _et_address_name.text.toString()
                it.email = _et_address_email.text.toString()
                it.country = _et_address_country.text.toString()
                it.city = _et_address_city.text.toString()
                it.address = _et_address_street.text.toString()
            }
        }
        _tv_title_address.setOnDrawableClickedListener(object : SuperTextView.OnDrawableClickedListener {
            override fun onDrawable1Clicked(stv: SuperTextView?) {
            }

            // The second drawable callback leaves the address step through the dialog's back
            // handling; the first one does nothing.
            override fun onDrawable2Clicked(stv: SuperTextView?) {
                (parentFragment as MogosCardCommitOrderDialog).onBackPressed()
            }
        })
        _tv_next.clickWithTrigger {
            // All checks run instead of stopping at the first failure, so every missing field is
            // marked at once. Country is never required and an empty email passes. An invalid
            // email blocks here and is marked with the same message the email watcher shows.
            var isOK = true
            if(_et_address_name.text.toString().isEmpty()){
                isOK = false
                _et_address_name.setHintTextColor(R.color.red_FF4B55.getColor())
                _ail_address_name.showError(R.string.buycard_order_address_complete.getString())
            }
            if(_et_address_email.text.toString().isNotEmpty() && !StringUtils.isEmail(_et_address_email.text.toString())){
                isOK = false
                _et_address_email.setTextColor(R.color.red_FF4B55.getColor())
                _ail_address_email.showError(R.string.buycard_order_address_erroremail.getString())
            }
            if(_et_address_street.text.toString().isEmpty()){
                isOK = false
                _et_address_street.setHintTextColor(R.color.red_FF4B55.getColor())
                _ail_address_street.showError(R.string.buycard_order_address_complete.getString())
            }
            if(_et_address_city.text.toString().isEmpty()){
                isOK = false
                _et_address_city.setHintTextColor(R.color.red_FF4B55.getColor())
                _ail_address_city.showError(R.string.buycard_order_address_complete.getString())
            }
            if(isOK){
                KeyboardUtils.hideKeyboard(_et_address_name)
                KeyboardUtils.hideKeyboard(_et_address_email)
                KeyboardUtils.hideKeyboard(_et_address_country)
                KeyboardUtils.hideKeyboard(_et_address_city)
                KeyboardUtils.hideKeyboard(_et_address_street)
                // The fields are saved into the shared address before onAddressSaved, so the
                // dialog reads the final values.
                commitViewModel.address?.let {
                    it.person = _et_address_name.text.toString()
                    it.email = _et_address_email.text.toString()
                    it.country = _et_address_country.text.toString()
                    it.city = _et_address_city.text.toString()
                    it.address = _et_address_street.text.toString()
                }

                (parentFragment as MogosCardCommitOrderDialog).onAddressSaved()
            }
        }


        // The name, city and street watchers only clear the error once the text is non-empty.
        // Emptying a field again does not re-mark it until next is pressed.
        _et_address_name.afterTextChanged {
            if (it.isNotEmpty()){
                _et_address_name.setTextColor(R.color.black_001E32.getColor())
                _et_address_name.setHintTextColor(R.color.grey_C8D2E6.getColor())
                _ail_address_name.clearError()
            }
        }
        // The email is checked on every change. While it is non-empty and invalid, it turns red
        // and shows a message. When it is valid or empty, the normal colors return and the error
        // is cleared.
        _et_address_email.afterTextChanged {
            if (it.isNotEmpty() && !StringUtils.isEmail(it)){
                _et_address_email.setTextColor(R.color.red_FF4B55.getColor())
                _ail_address_email.showError(R.string.buycard_order_address_erroremail.getString())
            }else{
                _et_address_email.setTextColor(R.color.black_001E32.getColor())
                _et_address_email.setHintTextColor(R.color.grey_C8D2E6.getColor())
                _ail_address_email.clearError()
            }
        }
        _et_address_city.afterTextChanged {
            if (it.isNotEmpty()){
                _et_address_city.setTextColor(R.color.black_001E32.getColor())
                _et_address_city.setHintTextColor(R.color.grey_C8D2E6.getColor())
                _ail_address_city.clearError()
            }
        }
        _et_address_street.afterTextChanged {
            if (it.isNotEmpty()){
                _et_address_street.setTextColor(R.color.black_001E32.getColor())
                _et_address_street.setHintTextColor(R.color.grey_C8D2E6.getColor())
                _ail_address_street.clearError()
            }
        }

        (parentFragment as MogosCardCommitOrderDialog).onAddressShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG: String = MogosCardCommitOrderAddressFragment::class.java.simpleName

        /**
         * Stores the purchase parameters under the key "purchase_param" in the fragment arguments,
         * which the framework keeps when it recreates the fragment.
         */
        fun newInstance(purchaseParamBean: MogosCardPurchaseParamBean): MogosCardCommitOrderAddressFragment {
            return MogosCardCommitOrderAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("purchase_param", purchaseParamBean)
                }
            }
        }

        fun tag(): String {
            return TAG
        }
    }
}
