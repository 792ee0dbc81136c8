/*
 * Shows a grid of fixed top-up amounts with one always marked, and asks for confirmation before
 * passing the chosen amount to the view model. The view model's balance text is rendered whenever
 * it changes. Its purchase result shows a toast, and on success it resets the balance and requests
 * it again. The selected index and the adapter's marks change together only inside selectAmount,
 * so they stay in step.
 */
package com.zenrelor.store.view.iglobal.topup

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.ThrottleUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IGlobalTopUpAmountListAdapter
import com.zenrelor.store.bean.IGlobalTopUpAmountBean
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.observeResult

@Route(path = "/store/iglobal/topup")
class IGlobalTopUpActivity : BaseActivity<IGlobalTopUpViewModel>() {

    /**
     * Nine amounts laid out three per row by the grid below; their list order defines the adapter
     * positions that selection uses.
     */
    private val amounts = arrayListOf(5, 8, 12, 15, 20, 30, 40, 50, 60)

    private lateinit var iGlobalTopUpAmountListAdapter: IGlobalTopUpAmountListAdapter

    /**
     * Index of the marked amount, or -1 before anything has been selected; confirm checks it
     * against the adapter range before using it.
     */
    private var selectedPosition = -1

    override fun getLayoutId() = R.layout.store_activity_iglobal_top_up

    // Moves the selection mark from the previously selected amount to the given one
    private fun selectAmount(position: Int) {
        if (selectedPosition == position) return
        // Out-of-range positions are ignored, leaving both the current mark and the stored index
        // unchanged.
        if (position in 0 until iGlobalTopUpAmountListAdapter.itemCount) {
            // The -1 check avoids unselecting a row that does not exist on the first call.
            if (selectedPosition != -1) iGlobalTopUpAmountListAdapter.deselect(selectedPosition)
            iGlobalTopUpAmountListAdapter.select(position)
            selectedPosition = position
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        setTitle(R.string.i_store_iglobal_topup)
        viewModel.getIGlobalInfo()
        viewModel.balance.observe(this) {
            findViewById<TextView>(R.id._tv_balance).text = "USD $it"
        }
        val list = ArrayList<IGlobalTopUpAmountBean>()
        // Only the first bean gets true, which matches the selectAmount(0) call further down.
        for ((index, amount) in amounts.withIndex()) {
            list.add(IGlobalTopUpAmountBean(amount, index == 0))
        }
        findViewById<RecyclerView>(R.id._rv_amount).layoutManager = GridLayoutManager(this, 3)
        iGlobalTopUpAmountListAdapter = IGlobalTopUpAmountListAdapter(list)
        iGlobalTopUpAmountListAdapter.bindToRecyclerView(findViewById(R.id._rv_amount))
        iGlobalTopUpAmountListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ThrottleUtils.isFastClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_topup_amount -> selectAmount(position)
            }
        }
        // Sets selectedPosition to 0, so confirm works without the user tapping an amount first.
        selectAmount(0)
        findViewById<Button>(R.id._btn_confirm).clickWithTrigger {
            if (selectedPosition > -1 && selectedPosition < iGlobalTopUpAmountListAdapter.itemCount) {
                iGlobalTopUpAmountListAdapter.getItem(selectedPosition)?.let {
                    // The message receives the amount as "USD 5" and the amount times 100, so 5
                    // yields 500; the positive button reads the item again at click time and sends
                    // 0 if it is gone.
                    AppAlertDialog.Builder(this)
                        .setMessage(R.string.i_store_iglobal_topup_tips.getString("USD ${it.amount}", "${it.amount * 100}"))
                        .setPositiveListener { viewModel.topUp(iGlobalTopUpAmountListAdapter.getItem(selectedPosition)?.amount ?: 0) }
                        .setNegativeListener { }
                        .create()
                        .show()
                }
            }
        }
        viewModel.purchaseResult.observeResult(this) {
            it?.let {
                if (it.status == Status.SUCCESS) {
                    it.message
                    showToast(R.string.i_store_iglobal_topup_success)
                    // The balance is set back to the placeholder before the refetch, so the old
                    // figure is not shown while the new one loads.
                    LiveDataUtils.setValueSafely(viewModel.balance, "--")
                    viewModel.getIGlobalInfo()
                }
                // Loading states fall through both checks and change nothing on screen.
                if (it.status == Status.ERROR) {
                    showToast(it.message)
                }
            }
        }
    }
}
