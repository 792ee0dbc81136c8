/*
 * Shows a bottom sheet that lists text options, each paired with an action, plus a cancel button.
 * Tapping a row runs its action and then cancels the dialog. The cancel button cancels without
 * running anything. The option list can be set before or after the views exist. updateOptions
 * always stores it, initView gives whatever is stored to a new OptionAdapter, and later
 * updates go straight to that adapter.
 */
package com.zenrelor.common.widget.dialog

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.R
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * Bottom slide-up dialog to select between options.
 */
open class BaseBottomSelectDialog(mActivity: Activity) : BaseBottomSheetDialog(mActivity) {
    private var recyclerView: RecyclerView? = null

    private var adapter: OptionAdapter? = null

    /**
     * This list stays empty until updateOptions is called, and an empty list shows no rows.
     */
    var options: List<Pair<String, (() -> Unit)>> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.dialog_bottom_selector

    override fun initView() {
        recyclerView = mRootView.findViewById(R.id.rcv_route_app)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.addItemDecoration(LinearDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL))
        recyclerView?.setHasFixedSize(true)
        recyclerView?.isNestedScrollingEnabled = false
        // The adapter is built from the list held at this moment, so options set before the views
        // existed appear on the first show.
        adapter = OptionAdapter(options)
        recyclerView?.adapter = adapter
        val tvCancel = mRootView.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.clickWithTrigger { cancel() }
    }

    /**
     * 刷新Dialog的Options列表
     */
    fun updateOptions(options: List<Pair<String, (() -> Unit)>>) {
        this.options = options
        // Before the views exist the adapter is still null, so only the stored list changes, and
        // initView picks it up later.
        if (isContentReady){
            adapter?.setNewData(this.options)
        }
    }

    /**
     * 底部选择 Adapter
     */
    inner class OptionAdapter(data: List<Pair<String, (() -> Unit)>>) :
            BaseQuickAdapter<Pair<String, (() -> Unit)>, BaseViewHolder>(R.layout.item_location_route_app, data) {

        override fun convert(helper: BaseViewHolder, item: Pair<String, (() -> Unit)>) {
            helper.getView<TextView>(R.id.tv_name).text = item.first
            // The option's action runs before cancel(), so it executes while the dialog is still
            // showing.
            helper.itemView.clickWithTrigger {
                item.second.invoke()
                cancel()
            }
        }
    }
}
