/*
 * Shows the user's saved payment methods in one list and a fixed add-card entry in another, backed
 * by PaymentMethodViewModel. initViewAndEvent sets up both lists, subscribes to the list and
 * delete states, starts the load and then checks the launching intent for a newly added method.
 * The activity and view model share one mutable list. The view model refills or trims it and the
 * activity appends to it, and each change is followed by notifyDataSetChanged and updateEmptyView.
 * Deletion asks for confirmation in a dialog before the view model request is sent.
 */
package com.zenrelor.profile.ui.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.ProfileCreditCardAdapter
import com.zenrelor.profile.adapter.ProfilePaymentMethodAdapter
import com.zenrelor.profile.bean.CreditCardOptionBean
import kotlinx.android.synthetic.main.profile_activity_payment_method.*
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/profile/payment/method")
class PaymentMethodActivity : BaseActivity<PaymentMethodViewModel>() {

    companion object {
        /**
         * Only a RESULT_OK result carrying this request code is treated as an added payment
         * method.
         */
        private const val REQUEST_CODE = 0xc1
    }

    // Assigned in initViewAndEvent. handleAddResult and the state observers use it, so they must
    // not run before that assignment.
    private lateinit var profilePaymentMethodAdapter: ProfilePaymentMethodAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handleAddResult(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getPageName(): String {
        return "个人中心_银行卡"
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_payment_method
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_my_bank_card)

        //信用卡菜单
        val menu = CreditCardOptionBean(R.mipmap.profile_ic_union_card) {
            //添加银联卡
            navigateToActivity("/profile/union_pay/add_step1")
        }

        _rcv_bank_card.layoutManager = LinearLayoutManager(this)
        // This list holds only the single menu entry, whose click opens the union-pay add flow.
        val cardAdapter = ProfileCreditCardAdapter().apply {
            bindToRecyclerView(_rcv_bank_card)
            setNewData(listOf(menu))
        }

        _rv_payment_method.layoutManager = LinearLayoutManager(this)
        // The adapter is built over viewModel.paymentMethods, so every update works by changing
        // that list and calling notifyDataSetChanged.
        profilePaymentMethodAdapter = ProfilePaymentMethodAdapter(viewModel.paymentMethods).apply {
            bindToRecyclerView(_rv_payment_method)
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(this@PaymentMethodActivity, adapter, view, position)
            }
        }

        //重新加载
        _loading_view.setOnReloadListener {
            viewModel.loadPaymentMethods()
        }

        // Observers are registered before loadPaymentMethods, so the states it sets are shown by
        // the loading view.
        viewModel.listState.observe(this) {
            observeListState(this, it)
        }
        viewModel.deleteState.observe(this) {
            observeDeleteState(this, it)
        }
        viewModel.loadPaymentMethods()
        // Must come after the adapter setup. If the load succeeds later, its result replaces the
        // whole list, including any entry appended here.
        handleAddResult(intent)
    }

    /**
     * 子项点击事件
     */
    private fun onItemChildClick(
        activity: PaymentMethodActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the delete icon is handled. The item is safe-cast, so a missing or differently
        // typed item does nothing.
        when (view.id) {
            R.id.iv_delete -> {
                val methodBean =
                    activity.profilePaymentMethodAdapter.getItem(position) as? SavedPaymentMethodBean
                if (methodBean != null) {
                    activity.confirmDeletePaymentMethod(methodBean)
                }
            }
        }
    }

    /**
     * 监听-支付方式列表-数据状态
     */
    private fun observeListState(
        activity: PaymentMethodActivity,
        state: Resource<Any>?
    ) {
        // A null state and any other status are ignored. On SUCCESS the view model has already
        // refilled the list, so only the refresh, header visibility and content view remain.
        state?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.profilePaymentMethodAdapter.notifyDataSetChanged()
                    activity.updateEmptyView()

                    activity._loading_view.hideWithAnimation()
                }
                Status.LOADING -> {
                    activity._loading_view.showLoading()
                }
                Status.ERROR -> {
                    activity._loading_view.showError()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 监听-删除支付方式-数据状态
     */
    private fun observeDeleteState(
        activity: PaymentMethodActivity,
        state: Resource<Any>?
    ) {
        // SUCCESS shows a toast and refreshes the list and header. ERROR toasts the Resource
        // message. Other statuses, including loading, do nothing.
        state?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.showToast(R.string.ivoice_number_detail_remove_success)
                    activity.profilePaymentMethodAdapter.notifyDataSetChanged()
                    activity.updateEmptyView()
                }
                Status.ERROR -> {
                    activity.showToast(it.message)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 确认删除信用卡
     */
    private fun confirmDeletePaymentMethod(data: SavedPaymentMethodBean) {
        // The message is formatted with the card code, or an empty string when it is null.
        AppAlertDialog.Builder(this)
            .setMessage(R.string.profile_payment_method_delete_tips.getString(data.card_code ?: ""))
            .setPositiveText(R.string.i_define.getString())
            .setPositiveListener {
                deletePaymentMethod(this, data, it)
            }
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveTextColor(R.color.grey_8791AA)
            .setNegativeListener {
                cancelDialog(it)
            }
            .create()
            .show()
    }

    /**
     * 删除支付方式
     */
    private fun deletePaymentMethod(activity: PaymentMethodActivity, v: SavedPaymentMethodBean, dialog: AppAlertDialog) {
        // A null customer_id is sent as an empty string.
        activity.viewModel.deletePaymentMethod(v.customer_id ?: "")
    }

    private fun cancelDialog(dialog: AppAlertDialog) {
        dialog.cancel()
    }

    private fun handleAddResult(intent: Intent?) {
        // A null intent or one without extra_saved_payment changes nothing. Otherwise the method
        // is appended to the shared list, the list and header are refreshed, and an alert confirms
        // the addition.
        val data = intent?.getParcelableExtra<SavedPaymentMethodBean>("extra_saved_payment")
        if (data != null) {
            viewModel.paymentMethods.add(data)
            profilePaymentMethodAdapter.notifyDataSetChanged()
            updateEmptyView()
            showTopNormalAlert(this, R.string.profile_bank_card_add_successful.getString())
        }
    }

    // Hides the _tv_my_bank_card header when no saved methods remain.
    private fun updateEmptyView() {
        if (viewModel.paymentMethods.isEmpty()) {
            _tv_my_bank_card.visibility = View.GONE
        } else {
            _tv_my_bank_card.visibility = View.VISIBLE
        }
    }

}
