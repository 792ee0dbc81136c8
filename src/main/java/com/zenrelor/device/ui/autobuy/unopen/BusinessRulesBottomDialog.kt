/*
 * A bottom sheet that shows a block of selectable text in a scroll view. setContent can be called
 * before or after the view exists. It passes the content through EncodeUtils.encode and stores the
 * string form in contentText. initView applies the stored text once the layout is inflated, and
 * onStart scrolls back to the top each time the sheet opens.
 */
package com.zenrelor.device.ui.autobuy.unopen

import android.app.Activity
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.appsettings.EncodeUtils
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.common.utils.ext.setTextSafe

class BusinessRulesBottomDialog(
    activity: Activity
) : BaseBottomSheetDialog(activity) {

    private var scrollView: NestedScrollView? = null
    private var contentView: TextView? = null
    /**
     * Keeps text set before initView runs, so it is not lost while contentView is still null.
     */
    private var contentText: String? = null

    override fun onStart() {
        super.onStart()
        peekHeight = getSheetHeight()
        // Posting waits until after layout, so the scroll to the top is not undone by a later
        // measure pass.
        scrollView?.post {
            scrollView?.scrollTo(0, 0)
        }
    }

    override fun initView() {
        isDragEnabled = true
        contentView = mRootView.findViewById(R.id.tv_business_rules)
        scrollView = mRootView.findViewById(R.id.nsv_content)
        contentView?.setTextIsSelectable(true)
        contentText?.let {
            contentView.setTextSafe(it)
        }
    }

    fun setContent(content: String) = apply {
        contentText = EncodeUtils.fromHtml(content).toString()
        // Before the view is created, the text is only cached, and initView shows it later.
        if (isContentReady) {
            contentView?.setTextSafe(contentText.orEmpty())
        }
    }

    fun getSheetHeight() = 60f.dpToPx()

    override fun getLayoutId() = R.layout.device_bottom_dialog_business_rules
}
