/*
 * Shows the user's iPoint balance and a short list of recent history records, with entry points to
 * top up, transfer and view the full history. initViewAndEvent wires the views, observes
 * viewModel.ipointHistory and then starts the first load with loadRecords(false). Pull-to-refresh
 * and UpdateIPointEvent reload with loadRecords(true). Each state emission is a pair whose second
 * value decides whether progress and errors go to the full-page CommonLoadingView or to the
 * SmartRefreshLayout. Transfer needs a bound phone: without one, a dialog opens the bind screen,
 * and onActivityResult goes on to the transfer screen once binding returns RESULT_OK.
 */
package com.zenrelor.profile.ui.ipoint.main

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.IPointHistoryAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import router.UrlRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/profile/ipoint")
class ProfileIPointActivity: BaseActivity<ProfileIPointViewModel>() {

    /**
     * Assigned in initViewAndEvent, and every later use depends on that, so touching it before
     * then throws.
     */
    private lateinit var historyAdapter: IPointHistoryAdapter

    /**
     * Shared by bindPhoneClick and onActivityResult, so the transfer screen only opens after the
     * bind screen started here returns; changing the value in one place alone would break that.
     */
    private val bindPhoneRequestCode = 18


    override fun getPageName(): String {
        return "个人中心_iPoint"
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_ipoint
    }


    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, findViewById<ImageView>(R.id.iv_bg))
    }

    override fun initViewAndEvent() {
        val toolbar = findViewById<Toolbar>(R.id._toolbar)
        BarUtil.addStatusBarPadding(this, toolbar)
        setToolbar("", toolbar)
        historyAdapter = IPointHistoryAdapter()
        historyAdapter.bindToRecyclerView(findViewById(R.id._rv_record))
        // The empty view is placed into the RecyclerView's parent, so _rv_record's parent must be
        // a ViewGroup or this cast fails.
        historyAdapter.setEmptyView(R.layout.common_load_non, findViewById<RecyclerView>(R.id._rv_record).parent as ViewGroup)
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val historyBean = historyAdapter.getItem(position)
            // A null bills_sn is sent as an empty orderSn, so the detail route is still opened.
            historyBean?.let {
                UrlRouter.openFlutter(this, "ipoint_records_detail",
                    mapOf("orderSn" to (it.bills_sn ?: "")))
            }
        }

        with(findViewById<RecyclerView>(R.id._rv_record)) {
            layoutManager = LinearLayoutManager(this@ProfileIPointActivity)
        }

        with(findViewById<SmartRefreshLayout>(R.id._refresh_view)) {
            setEnableRefresh(false)
            // A pull-to-refresh asks for data with true, which sends its states down the
            // refresh-layout branches of the observer below.
            setOnRefreshListener {
                viewModel.loadRecords(true)
            }
        }
        // Read from the cached user, showing 0 when there is no user or no ipoints value; it is
        // read again only in onIPointChange, not after history loads.
        findViewById<TextView>(R.id._tv_balance).text = (UserManager.getUserInfoBean()?.ipoints ?: 0).toString()

        findViewById<CommonLoadingView>(R.id._loading_view).setBackgroundColor(R.color.bg_common_page.getColor())

        findViewById<SuperTextView>(R.id.ipoint_charge_group).clickWithTrigger { navigateToFragmentWithActivity("/store/display", "/topup/frg") }
        findViewById<TextView>(R.id.ipoint_transfer_text).clickWithTrigger {
            val phoneNo = UserManager.getUserInfoBean()?.phone
            // A null phone and an empty phone both count as unbound and lead to the bind dialog.
            if(phoneNo.isNullOrEmpty()){
                showBindPhoneDialog()
            }else{
                navigateToActivity("/profile/ipoint_transfer")
            }
        }

        viewModel.ipointHistory.observe(this) {
            it?.let { pair ->
                when (pair.first.status) {
                    Status.LOADING -> {
                        // With second false, progress is shown on the full-page loading view; with
                        // true, that view is only hidden.
                        if (!pair.second) {
                            findViewById<SmartRefreshLayout>(R.id._refresh_view).setEnableRefresh(false)
                            findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                        }else{
                            findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                        }
                    }
                    Status.SUCCESS -> {
                        if (!pair.second) {
                            findViewById<SmartRefreshLayout>(R.id._refresh_view).setEnableRefresh(true)
                            findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                        } else {
                            findViewById<SmartRefreshLayout>(R.id._refresh_view).finishRefresh(true)
                        }
                        val data = pair.first.data
                        // When the data is null or empty, no footer is added, so the empty view
                        // can show.
                        historyAdapter.setNewData(data)
                        // Existing footers are removed first, so repeated successes never stack
                        // them: three refreshes that each return items still leave exactly one
                        // "show all" footer.
                        historyAdapter.removeAllFooterView()
                        if(data.isNullOrEmptyList().not()){
                            val footer = TextView(this)
                            footer.gravity = Gravity.CENTER
                            footer.text = R.string.profile_show_all.getString()
                            footer.setTextColor(R.color.grey_8791AA.getColor())
                            footer.setPadding(8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())
                            footer.textSize = 12f
                            footer.clickWithTrigger {
                                navigateToActivity("/profile/ipoint_history")
                            }
                            historyAdapter.addFooterView(footer)
                        }
                    }
                    Status.ERROR -> {
                        // On a first-load error the loading view offers a reload that repeats
                        // requestData(false); on a refresh error only the refresh layout is told.
                        // The toast is shown in both cases.
                        if (!pair.second) {
                            findViewById<CommonLoadingView>(R.id._loading_view).apply {
                                showError()
                                setOnReloadListener {
                                    viewModel.loadRecords(false)
                                }
                            }
                        } else {
                            findViewById<SmartRefreshLayout>(R.id._refresh_view).finishRefresh(false)
                        }
                        showToast(pair.first.message)
                    }
                    else -> {}
                }
            }
        }
        // Runs after the observer is attached and starts the first, full-page load.
        viewModel.loadRecords(false)
    }

    /**
     * Runs on the main thread, so it can update views directly; it re-reads the balance from
     * UserManager and refreshes the list through the refresh-layout path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIPointChange(event: UpdateIPointEvent){
        findViewById<TextView>(R.id._tv_balance).text = (UserManager.getUserInfoBean()?.ipoints ?: 0).toString()
        viewModel.loadRecords(true)
    }

    private fun showBindPhoneDialog() {
        val title = R.string.i_tip_text.getString()
        val message = R.string.riskcontrol_transfer_verification_phone.getString()
        val confirm = R.string.riskcontrol_toast4.getString()
        val cancel = R.string.riskcontrol_next_time.getString()
        // The positive button leads to bindPhoneClick, and the negative button goes to
        // onDialogCancel.
        AppAlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveText(confirm)
            .setNegativeText(cancel)
            .setPositiveListener {
                bindPhoneClick(this, it)
            }
            .setNegativeListener {
                onDialogCancel(it)
            }.create()
            .show()
    }

    private fun onDialogCancel(dialog: AppAlertDialog) {

    }

    private fun bindPhoneClick(activity: ProfileIPointActivity, dialog: AppAlertDialog) {
        // Starts the bind screen for a result with bindPhoneRequestCode; onActivityResult picks up
        // the answer.
        navigateToActivity("/auth/bind/phone", activity, bindPhoneRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to the bind request opens the transfer screen; a cancelled bind
        // leaves the user on this page.
        if (requestCode == bindPhoneRequestCode && resultCode == Activity.RESULT_OK) {
            navigateToActivity("/profile/ipoint_transfer")
        }
    }
}
