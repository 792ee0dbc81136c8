/*
 * The list of payment methods of one order (`/topup/payment/list/frag`), embedded by
 * PaymentMethodListActivity, PaymentMethodDialogFragment and the MoGoS card checkout. Arguments:
 * `orderBean` (TopUpCommitOrderResultBean), `ipointCount`, `isNeedDoubleConfirm`, `goodsType`.
 * Saved cards are listed first, then the other methods. With double confirmation a tap only selects
 * and the host calls confirmPayment(); without it a tap pays at once. Payment runs through
 * TopUpPayViewModel; a successful result calls the pay-complete listener, a failed one is shown and the list stays.
 */
package com.zenrelor.store.view.topup.pay

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.databinding.StoreFragmentPaymentMethodListBinding

/**
 * ARouter builds this fragment from the route path, which is how hosts embed it.
 */
@Route(path = "/topup/payment/list/frag")
class PaymentMethodListFragment :
    BaseViewBindingFragment<BaseViewModel, StoreFragmentPaymentMethodListBinding>() {

    /**
     * Scoped to this fragment, so each place that embeds the list gets its own payment state.
     */
    private val payViewModel by lazy { ViewModelProvider(this).get(TopUpPayViewModel::class.java) }

    private var orderBean: TopUpCommitOrderResultBean? = null
    private var isNeedDoubleConfirm = false
    private var goodsType = 0

    /**
     * Both stay null until the first tap. A non-null selectedSaved means the next payment uses
     * that saved card.
     */
    private var selectedCode: String? = null
    private var selectedSaved: SavedPaymentMethodBean? = null
    /**
     * Holds every row from both lists, so a tap can clear the selection in the other list too.
     */
    private val rows = ArrayList<TextView>()

    /**
     * Null until the host sets them; a result that arrives before then is ignored.
     */
    private var onPayComplete: (() -> Unit)? = null
    private var onPayDismiss: (() -> Unit)? = null

    fun setOnPayCompleteListener(listener: () -> Unit) {
        onPayComplete = listener
    }

    fun setOnPayDismissListener(listener: () -> Unit) {
        onPayDismiss = listener
    }

    override fun initView() {
        // Missing arguments leave orderBean null, which gives two empty lists with both titles
        // hidden.
        orderBean = arguments?.getParcelable("orderBean")
        isNeedDoubleConfirm = arguments?.getBoolean("isNeedDoubleConfirm", false) ?: false
        goodsType = arguments?.getInt("goodsType", 0) ?: 0
        // Runs before any row can be tapped, so every pay call below sees the order and goods
        // type.
        payViewModel.setOrderInfo(orderBean, goodsType)

        val saved = orderBean?.saved_payment_method.orEmpty()
        binding.TvMyCardTitle.visibility = if (saved.isEmpty()) View.GONE else View.VISIBLE
        saved.forEach { card ->
            addRow(binding.LlSavedPaymentMethod, "${card.payment_code ?: ""} ${card.card_code ?: ""}") {
                selectedSaved = card
                selectedCode = card.payment_code
            }
        }
        val methods = orderBean?.payment_method.orEmpty()
        binding.TvOtherPaymentTitle.visibility = if (methods.isEmpty()) View.GONE else View.VISIBLE
        methods.forEach { method ->
            addRow(binding.LlPaymentMethod, method.payment_code) {
                // Clears a saved card picked earlier, so confirmPayment does not pay with it.
                selectedSaved = null
                selectedCode = method.payment_code
            }
        }

        // Only SUCCESS and ERROR act; any other status is ignored. A failure leaves the list and
        // the selection as they are, so the user can try again.
        payViewModel.topUpResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.status == Status.SUCCESS) onPayComplete?.invoke()
            if (result?.status == Status.ERROR) requireContext().showToast(result.message)
        }
    }

    private fun addRow(parent: LinearLayout, text: String, onSelect: () -> Unit) {
        val row = TextView(requireContext())
        row.text = text
        row.gravity = Gravity.CENTER_VERTICAL
        row.minHeight = 48f.dpToPx()
        row.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 0)
        row.setBackgroundResource(R.drawable.store_selector_option)   // shows which method is picked
        row.clickWithTrigger {
            onSelect()
            // Runs after onSelect, so the fields are set before confirmPayment reads them. The
            // identity check marks exactly one row across both lists.
            rows.forEach { it.isSelected = it === row }
            if (!isNeedDoubleConfirm) confirmPayment()
        }
        rows.add(row)
        parent.addView(row)
    }

    /** Pays the order with the selected method; does nothing while none is selected. */
    fun confirmPayment() {
        // Nothing is selected until a row is tapped, so this returns early before then.
        val code = selectedCode ?: return
        val saved = selectedSaved
        // Branch order matters: a saved card wins over every code check, even when its code is
        // IPOINT or PAYPAL.
        when {
            // A missing customer_id is sent as an empty string.
            saved != null -> payViewModel.payBraintreeCard(saved.customer_id ?: "", code, goodsType)
            code == PaymentMethodBean.IPOINT -> payViewModel.payIpoint(fragment = this)
            code == PaymentMethodBean.WECHAT -> payViewModel.payWechat(requireActivity())
            code == PaymentMethodBean.ALIPAY -> payViewModel.payAlipay(requireActivity())
            code == "KTC" -> payViewModel.payKtc(fragment = this, goodsType = goodsType)
            // Both PayPal codes take the same path, with the order number or "" when the order is
            // missing.
            code == PaymentMethodBean.PAYPAL || code == PaymentMethodBean.PAYPAL_OFFICIAL ->
                payViewModel.payPayple(orderBean?.order_sn ?: "", goodsType)
            else -> payViewModel.queryPayResult()
        }
    }
}
