/*
 * Shows a web page in a bottom sheet dialog through AgentWeb and ties the page's lifecycle to the
 * dialog's. initView builds the AgentWeb and loads apnUrl. onStart sizes the dialog and resumes
 * the page. onStop pauses the page and, when oneTime is set, destroys it.
 */
package com.zenrelor.common.pages.web

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.just.agentweb.AgentWeb

class WebViewBottomDialog(
    activity: Activity,
    private val apnUrl: String,
    private val oneTime: Boolean
) : BaseBottomSheetDialog(activity) {
    override fun getLayoutId(): Int
        = R.layout.dialog_web
    init {
        peekHeight = 60f.dpToPx()
    }

    /**
     * Null until initView runs and again after destroyWeb; the null-safe lifecycle calls then do
     * nothing.
     */
    private var agentWeb: AgentWeb? = null

    override fun onStart() {
        super.onStart()
        updateLayoutHeight(getAvailableHeight())
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onStop() {
        super.onStop()
        agentWeb?.webLifeCycle?.onPause()
        // With oneTime the page is torn down on every stop, so a later onStart has nothing to
        // resume.
        if (oneTime)
            destroyWeb()
    }

    override fun initView() {
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the page fills ll_content.
        agentWeb = AgentWeb.with(mActivity)
            .setAgentWebParent(
                mRootView.findViewById<ViewGroup>(R.id.ll_content),
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(R.color.theme_color)
            .setWebLayout(NestedScrollWebLayout(mActivity))
            .setAgentWebWebSettings(AppWebSettings())
            .createAgentWeb()
            .ready()
            .go(apnUrl)

    }

    /**
     * Public so callers can release the page themselves when oneTime is false.
     */
    fun destroyWeb() {
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
    }

}
