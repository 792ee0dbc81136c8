/*
 * Shows the payment step of a card purchase inside a parent MogosCardCommitOrderDialog, whose
 * MogosCardDetailViewModel supplies the chosen contact address, product price and order result.
 * initViewAndEvent fills each contact row from that shared address and then builds a routed
 * PaymentMethodListFragment, passing the order data and the price, and places it in the layout's
 * fragment container. Dismiss requests from the payment list close the whole parent dialog, while
 * the edit icon and one title drawable step the parent back. Every parent call casts
 * parentFragment, so this fragment only works when hosted by that dialog.
 */
package com.zenrelor.store.view.mogoscard.purchase

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.coorchice.library.SuperTextView
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.view.mogoscard.detail.MogosCardDetailViewModel
import com.zenrelor.store.view.topup.pay.PaymentMethodListFragment
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToFragment

class MogosCardCommitPayFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() :MogosCardCommitPayFragment {
            return MogosCardCommitPayFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }

        private val TAG = MogosCardCommitPayFragment::class.java.simpleName

         /**
          * Exposes the class's simple name through the private TAG constant.
          */
         val tag :String
         get() {
             return TAG
         }
    }

    // Shared with the parent order dialog
    private val mCommitViewModel: MogosCardDetailViewModel by lazy {
        // The lookup is lazy, so it happens on first use in initViewAndEvent; the cast fails if
        // the fragment is not attached under a MogosCardCommitOrderDialog.
        ViewModelProvider(parentFragment as MogosCardCommitOrderDialog).get(MogosCardDetailViewModel::class.java)
    }
    override fun getLayoutId() = R.layout.store_dialog_mogos_card_commit_order_pay

    override fun initViewAndEvent() {
        // Each contact row is hidden when its field is null or empty, including when the whole
        // address is null, and otherwise shown with the field's text; the rows are handled
        // independently.
        val contactName = mCommitViewModel.address?.person
        if (contactName.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_name).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_name).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_contact_name).text = contactName
        }

        val contactEmail = mCommitViewModel.address?.email
        if (contactEmail.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_email).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_email).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_contact_email).text = contactEmail
        }

        val phone = mCommitViewModel.address?.tel
        if (phone.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_number).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_number).visibility = View.VISIBLE
            // The number is prefixed with the logged-in user's area code when one is known, so area
            // code 86 and phone 12345 display as "+86 12345"; otherwise the phone is shown alone.
            val areaCode = UserManager.getUserInfoBean()?.area_code?.toString()
            requireView().findViewById<TextView>(R.id._tv_contact_number).text = if (areaCode.isNullOrEmpty()) phone else "+" + areaCode + " " + phone
        }

        val country = mCommitViewModel.address?.country
        if (country.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_area).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_area).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_contact_area).text = country
        }

        val area = mCommitViewModel.address?.city
        if (area.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_area2).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_area2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_contact_area2).text = area
        }

        val addressDetail = mCommitViewModel.address?.address
        if (addressDetail.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id._tv_contact_area3).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_contact_area3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_contact_area3).text = addressDetail
        }

        requireView().findViewById<ImageView>(R.id._iv_edit_info)
            .clickWithTrigger {
                (parentFragment as MogosCardCommitOrderDialog).onBackPressed()
            }

        // The price falls back to 0.0 when any link from purchaseParam to card_product is null.
        val orderCount = mCommitViewModel.purchaseParam?.data?.card_product?.price ?: 0.0

        // The list is created by route path with its arguments. The price is passed as an Int
        // after truncation toward zero, so 12.9 becomes 12, and goodsType 1 and a disabled double
        // confirmation are fixed for this flow.
        val paymentMethodListFragment = navigateToFragment("/topup/payment/list/frag") {
                withParcelable("orderBean", mCommitViewModel.commitOrderLiveData.value?.data)
                    .withInt("ipointCount", orderCount.toInt())
                    .withBoolean("isNeedDoubleConfirm", false)
                    .withInt("goodsType", 1)
            } as PaymentMethodListFragment

        // Both listeners are set before the list is inserted below, so callbacks raised once it is
        // shown reach the parent. Dismissing uses dismissAllowingStateLoss, so it can still run
        // after the parent's state has been saved.
        paymentMethodListFragment.setOnPayDismissListener {
            (parentFragment as MogosCardCommitOrderDialog).dismissAllowingStateLoss()
        }
        paymentMethodListFragment.setOnPayCompleteListener {

        }

        replaceFragment(paymentMethodListFragment, R.id._fragment_container)

        // Of the two drawable callbacks on the payment title, only `onDrawable2Clicked` acts; it steps the parent
        // back, like the edit icon does.
        requireView().findViewById<SuperTextView>(R.id._tv_title_payment).setOnDrawableClickedListener(object : SuperTextView.OnDrawableClickedListener {
            override fun onDrawable1Clicked(stv: SuperTextView?) {

            }

            override fun onDrawable2Clicked(stv: SuperTextView?) {
                (parentFragment as MogosCardCommitOrderDialog).onBackPressed()
            }
        })

        (parentFragment as MogosCardCommitOrderDialog).showPaymentPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
