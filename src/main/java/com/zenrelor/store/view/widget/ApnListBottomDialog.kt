/*
 * Bottom sheet dialog that puts an AgentWeb browser inside the layout's ll_content container and
 * opens the stored url from initView. The url sits in a field, so loadUrl can be called before the
 * view is built; after isReady() it goes straight to AgentWeb's url loader. release pauses and
 * destroys the web lifecycle and drops the AgentWeb reference.
 */
package com.zenrelor.store.view.widget

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenrelor.common.pages.web.AppWebSettings
import com.zenrelor.common.pages.web.NestedScrollWebLayout
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.store.R
import com.just.agentweb.AgentWeb
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * APN 列表底部弹框
 * 使用 AgentWeb 加载网页内容。
 */
class ApnListBottomDialog constructor(activity: Activity) :
    BaseBottomSheetDialog(activity) {

    /**
     * Null until initView builds the browser, and null again after release.
     */
    private var agentWeb: AgentWeb? = null
    private var url: String = ""

    override fun getLayoutId(): Int {
        return R.layout.store_bottom_dialog_apn_list
    }

    override fun initView() {
        isDragEnabled = true
        // The web view fills the container (-1 is MATCH_PARENT) and opens whatever url is stored
        // when initView runs.
        agentWeb = AgentWeb.with(mActivity)
            .setAgentWebParent(
                mRootView.findViewById<ViewGroup>(R.id.ll_content),
                LinearLayout.LayoutParams(-1, -1),
            )
            .useDefaultIndicator(com.zenrelor.common.R.color.theme_color)
            .setWebLayout(NestedScrollWebLayout(mActivity))
            .setAgentWebWebSettings(AppWebSettings())
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheet(bottomSheetView)
    }

    /**
     * Pause comes before destroy. Once the reference is cleared, the loader call in loadUrl does
     * nothing.
     */
    fun release() {
        agentWeb?.webLifeCycle?.onPause()
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
    }

    init {
        peekHeight = 60f.dpToPx()
    }

    /**
     * The same url returns early, so the page is not reloaded. Before the dialog is ready, the url
     * is only stored, for initView to open.
     */
    fun loadUrl(url: String): ApnListBottomDialog {
        if (this.url == url) {
            return this
        }
        this.url = url
        if (!isContentReady) {
            return this
        }
        agentWeb?.urlLoader?.loadUrl(url)
        return this
    }
}
