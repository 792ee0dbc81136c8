/*
 * Runs a card purchase as a bottom-sheet dialog that shows three steps, order details, address and
 * payment, one at a time in a single child container, pushing each step onto the child back stack.
 * The purchase parameters come in through the arguments, are checked in setupViews and passed to
 * the view model. submitOrder builds the order from those parameters, the view model's current
 * address and the logged-in user's phone number. The observed order result then opens the payment
 * step on success or reports the error. setupViews has to run before the other methods, because it
 * is what fills viewModel and purchaseParam.
 */
package com.zenrelor.store.view.mogoscard.purchase

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.mogosdk.widget.dialog.BaseAdjustableBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardPurchaseParamBean
import com.zenrelor.store.view.mogoscard.detail.MogosCardDetailViewModel
import kotlinx.android.synthetic.main.store_dialog_mogos_card_commit_order.*
import logging.Logger
import com.zenrelor.common.utils.ext.showTopNormalAlert

class MogosCardCommitOrderDialog : BaseAdjustableBottomSheetFragment() {

    private var purchaseParam: MogosCardPurchaseParamBean? = null
    private var step1Fragment: MogosCardCommitOrderStep1Fragment? = null
    private var addressFragment: MogosCardCommitOrderAddressFragment? = null
    private var payFragment: MogosCardCommitPayFragment? = null
    /**
     * Scoped to this dialog through ViewModelProvider(this), so it lives as long as the dialog
     * does.
     */
    private var viewModel: MogosCardDetailViewModel? = null
    /**
     * Set while the leave confirmation is open, so that further drags do not stack up more copies
     * of it.
     */
    private var leaveDialogShown: Boolean = false

    companion object {
        /**
         * The bean goes under the "purchase_param" key, and setupViews reads it back from that
         * same key.
         */
        fun newInstance(purchaseParamBean: MogosCardPurchaseParamBean): MogosCardCommitOrderDialog {
            val dialog = MogosCardCommitOrderDialog()
            val args = Bundle()
            args.putParcelable("purchase_param", purchaseParamBean)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.store_dialog_mogos_card_commit_order
    }

    override val bottomSheetLayout: ConstraintLayout get() {
        return _cl_bottom_sheet
    }

    fun isDraggable(): Boolean {
        return false
    }

    /**
     * Measures from the top of the sheet to the bottom edge of the container; for example, a top
     * of 40 and a height of 600 give 640.
     */
    override val contentHeight: Int get() {
        return _commit_fragment_container.height + _commit_fragment_container.top
    }

    override fun initContentView() {
        viewModel = ViewModelProvider(this)[MogosCardDetailViewModel::class.java]

        val purchaseParamBean = arguments?.getParcelable<MogosCardPurchaseParamBean>("purchase_param")
        purchaseParam = purchaseParamBean
        // A missing bean and a failed checkData both close the dialog, and the early return means
        // no step, sheet callback or observer is ever set up.
        if (purchaseParamBean?.checkData() != true) {
            requireContext().showToast("error")
            dismissAllowingStateLoss()
            return
        }

        viewModel?.purchaseParam = purchaseParamBean
        // The first step is also added to the back stack, which leaves one entry after setup;
        // onBackPressed counts on this.
        step1Fragment = MogosCardCommitOrderStep1Fragment.newInstance(purchaseParam)
        childFragmentManager.beginTransaction().replace(R.id._commit_fragment_container, step1Fragment!!)
            .addToBackStack(MogosCardCommitOrderStep1Fragment.TAG).commitAllowingStateLoss()

        setupBottomSheetCallback()
        customBottomSheetDialog.setCanceledOnTouchOutside(false)

        bindViewModel()
    }

    fun showAddressFragment() {
        addressFragment = MogosCardCommitOrderAddressFragment.newInstance(purchaseParam!!)
        // The new step slides in from the trailing edge and replaces whatever step the container
        // showed before.
        addressFragment?.enterTransition = Slide(Gravity.END)
        childFragmentManager.beginTransaction().replace(R.id._commit_fragment_container, addressFragment!!)
            .addToBackStack(MogosCardCommitOrderAddressFragment.tag()).commitAllowingStateLoss()
    }

    /**
     * Called by the pay step once its payment list is in place: the sheet stays fully expanded
     * while the user picks a payment method.
     */
    fun showPaymentPage() {
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Called by step 1 once its views are filled: fits the sheet to the new content. */
    fun updateOrderInfo() {
        scheduleCollapse()
    }

    /** Called by the address step once shown: the sheet stays fully expanded while typing. */
    fun onAddressShown() {
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Called by the address step after it wrote the fields into the shared address: go back and place the order. */
    fun onAddressSaved() {
        childFragmentManager.popBackStack()
        submitOrder()
    }

    fun showPayFragment() {
        payFragment = MogosCardCommitPayFragment.newInstance()
        payFragment?.enterTransition = Slide(Gravity.END)
        childFragmentManager.beginTransaction().replace(R.id._commit_fragment_container, payFragment!!)
            .addToBackStack(MogosCardCommitPayFragment.tag).commitAllowingStateLoss()
    }

    private fun bindViewModel() {
        viewModel?.address = purchaseParam?.data?.address

        // Observing with viewLifecycleOwner stops the updates once the dialog's view is destroyed.
        viewModel?.commitOrderLiveData?.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            when (it.status) {
                Status.LOADING -> {
                    showLoadingDialog()
                }
                Status.SUCCESS -> {
                    showPayFragment()
                    hideLoadingDialog()
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    // The code "mogos_one" ends the whole flow by closing the dialog and finishing
                    // the host activity. Any other error leaves the dialog open and shows an
                    // alerter; both paths fall back to the request_error string when there is no
                    // message.
                    if (it.code == "mogos_one") {
                        requireContext().showToast(it.message ?: R.string.request_error.getString())
                        dismiss()
                        requireActivity().finish()
                    }else {
                        showTopNormalAlert(requireActivity(), it.message ?: R.string.request_error.getString())
                    }
                }
                else -> {

                }
            }
        }
    }

    fun submitOrder() {
        val productId = purchaseParam?.data?.card_product?.card_id
        val isIpointOrder = viewModel?.chooseIPoint == true
        // -1 marks an order that does not use an ipoint; otherwise the ipoint id of the purchase
        // data is sent.
        val ipointId = if (isIpointOrder) purchaseParam?.data?.product_ipoint?.ipoint_id else -1
        val phone = UserManager.getUserInfoBean()?.area_code + UserManager.getUserInfoBean()?.phone
        val address =  viewModel?.address

        // The address needs its person, email, address line, city and country set, and the product
        // id must be present, because each !! throws when its value is null.
        viewModel?.commitOrder(
            address?.person!!,
            address.email!!,
            phone,
            address.address!!,
            address.city!!,
            address.country!!,
            productId!!,
            ipointId!!
        )
    }

    /**
     * popBackStack is queued and runs later, so the count read here is still the count from before
     * the pop. With step 1 and the address step on the stack it is 2 and the method returns true;
     * with only step 1 it returns false.
     */
    override fun onBackPressed(): Boolean {
        childFragmentManager.popBackStack()

        return childFragmentManager.backStackEntryCount > 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupBottomSheetCallback() {
        customBottomSheetDialog.behavior.addBottomSheetCallback(object :
            CustomBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Dragging the sheet keeps it expanded and asks before leaving
                if (newState == BottomSheetBehavior.STATE_DRAGGING && customBottomSheetDialog.isShowing) {
                    // Setting the state back to expanded undoes the drag, so the sheet can only be
                    // closed through the confirmation.
                    customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    showLeaveConfirmDialog()
                } else {
                    onBottomSheetStateChanged(bottomSheet, newState)
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                Logger.d("slideOffset == $slideOffset")
                onBottomSheetSlide(view, slideOffset)
            }
        })
    }

    private fun showLeaveConfirmDialog() {
        // Both buttons clear the flag, so the prompt can appear again after it has been answered.
        if (leaveDialogShown) return

        leaveDialogShown = true
        // The positive button only clears the flag and keeps the purchase open, while the negative
        // button closes the whole sheet.
        AppAlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(R.string.buycard_payment_leave_description.getString())
            .setPositiveText(R.string.buycard_payment_leave_confirm.getString())
            .setPositiveListener { dialog ->
                leaveDialogShown = false
            }
            .setNegativeText(R.string.buycard_payment_leave_cancel.getString())
            .setNegativeListener { dialog ->
                dismissAllowingStateLoss()
                leaveDialogShown = false
            }
            .create().show()
    }
}
