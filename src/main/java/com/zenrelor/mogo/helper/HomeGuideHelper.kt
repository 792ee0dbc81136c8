/*
 * Runs a one-time, step-by-step overlay walkthrough on the home list using HighLight, remembered
 * through the "app_guide_home_flag" MMKV boolean. showGuide anchors a HighLight to the home root,
 * waits for the list to bind, then scrolls to the BindDeviceEvent row and shows the main tip. Each
 * step's `setOnRemoveCallback` callback builds a new HighLight and moves to the next step: main tip, container,
 * manager card, then home card. Any step whose target view is missing passes straight to the next
 * one. The activity, list, app bar and main-thread Handler are set only while the flag is unset,
 * and finishGuide or release clears them. Page-change events and onVisible put off or resume the
 * walkthrough through pendingShow.
 */
package com.zenrelor.mogo.helper

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.BindDeviceEvent
import com.zenrelor.mogo.ui.home.event.CardManagerEvent
import com.zenrelor.mogosdk.ext.getString
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.shape.RectLightShape
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF

/**
 * Home page feature guide manager.
 * Guide flow: main tip -> container -> manager card (home card when the manager card is missing).
 */
class HomeGuideHelper(
    activity: FragmentActivity?,
    recyclerView: RecyclerView?,
    appBarLayout: AppBarLayout?
) {
    /**
     * These are filled from the constructor only when the flag is unset; otherwise they stay null,
     * and every later safe call on them does nothing.
     */
    private var activity: FragmentActivity? = null
    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null

    /**
     * Every delayed step is posted here, so removing its callbacks in finishGuide or release
     * cancels any step that is still waiting.
     */
    private var handler: Handler? = null
    /**
     * createHighLight replaces this before the first step and again before each step that follows.
     */
    private var highLight: HighLight? = null

    /** Markers for pending showGuide calls */
    private var pendingShow = false

    /** True until the guide starts; set back when the home card view is missing */
    var guideIdle: Boolean = true
        private set

    /** Callback after guide finishes or is skipped */
    private var onFinish: (() -> Unit)? = null

    /**
     * Registers with EventBus only when the flag is unset, matching the unregister calls in
     * finishGuide and release.
     */
    init {
        val homeGuideHasShow = MmkvStore.getBoolean("app_guide_home_flag", false)
        if (!homeGuideHasShow) {
            this.activity = activity
            this.recyclerView = recyclerView
            this.appBarLayout = appBarLayout
            this.handler = Handler(Looper.getMainLooper())
            EventBusHelper.register(this)
        }
    }

    /**
     * Returns the first adapter position whose item passes the predicate. It returns -1 when there
     * is no MultiTypeAdapter, no items, or no match; the return inside forEachIndexed exits the
     * whole function.
     */
    private fun findAdapterIndex(predicate: (Any?) -> Boolean): Int {
        val adapter = recyclerView?.adapter as? MultiTypeAdapter ?: return -1
        adapter.items?.forEachIndexed { index, item ->
            if (predicate(item)) return index
        }
        return -1
    }

    fun setOnFinish(callback: (() -> Unit)?) {
        onFinish = callback
    }

    /** Mark that a guide is pending */
    fun markPending() {
        pendingShow = true
    }

    // ==================== Guide Chain ====================

    /** Entry: starts the guide chain if it hasn't been shown */
    fun showGuide() {
        // Returns without doing anything while a guide is pending, when the user is logged out, or
        // when the HighLight `isShowing` check is already true.
        if (pendingShow) return
        if (!LoginManager.isLoggedIn()) return
        if (highLight?.isShowing() == true) return

        try {
            val homeGuideHasShow = MmkvStore.getBoolean("app_guide_home_flag", false)
            if (homeGuideHasShow) return
            // Cleared before the delayed work is scheduled; only showCardGuide sets it back to
            // true.
            guideIdle = false
            handler?.removeCallbacksAndMessages(null)
            createHighLight()
            // The 1500 ms delay comes before the adapter search, so items bound in that time are
            // found.
            handler?.postDelayed({
                val index = findAdapterIndex { it is BindDeviceEvent }
                if (index >= 0) {
                    // Collapse the app bar when the item is third from the end
                    if (index == itemCount() - 3) {
                        appBarLayout?.setExpanded(false)
                    } else {
                        appBarLayout?.setExpanded(true)
                    }
                    scrollToItem(index)
                    // The second 500 ms wait lets the scroll settle before the view holder lookup;
                    // if the row is not laid out, a null view sends showMainTip on to the
                    // container step.
                    handler?.postDelayed({
                        val viewHolder = recyclerView?.findViewHolderForLayoutPosition(index)
                        showMainTip(viewHolder?.itemView)
                    }, 500)
                } else {
                    // With no bind-device row, the main tip is skipped and the walkthrough starts
                    // at the container step.
                    showMainTip()
                }
            }, 1500)
        } catch (e: Exception) {
            // Only failures while starting are caught here; the posted lambdas run later, outside
            // this try.
            e.printStackTrace()
        }
    }

    /** Safe refresh: re-layout guide overlay if showing */
    fun refreshLayoutDelayed() {
        // Works only when a HighLight exists and its `isShowing` check passes; it then posts
        // requestLayout on the view from `getHightLightView` after 150 ms.
        val hl = highLight ?: return
        if (!hl.isShowing()) return
        handler?.postDelayed({ highLight?.getHightLightView()?.requestLayout() }, 150)
    }

    /** If a guide is pending, show it now */
    fun onVisible() {
        // Clears pendingShow before calling showGuide, because showGuide returns early while the
        // flag is true.
        if (MmkvStore.getBoolean("app_guide_home_flag", false)) return
        if (pendingShow.not()) return
        pendingShow = false
        showGuide()
    }

    /** Release views and handler */
    fun release() {
        // Cancels posted steps and drops references, but leaves highLight set.
        recyclerView = null
        appBarLayout = null
        activity = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        EventBusHelper.unregister(this)
    }

    /**
     * Page 0, or a flag already written, resumes a pending guide. Any other page marks the guide
     * pending, so showGuide and showHighLightIfIdle stay quiet until the user is back on page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangeEvent(event: HomePageChangeEvent) {
        if (event.index == 0 || MmkvStore.getBoolean("app_guide_home_flag", false)) {
            if (pendingShow) {
                pendingShow = false
                showGuide()
            }
        } else {
            pendingShow = true
        }
    }

    // ==================== Internal ====================

    private fun createHighLight() {
        // Each call replaces the previous HighLight with a new one anchored to the home root.
        highLight = HighLight(activity).apply {
            autoRemove(false)
            intercept(true)
        }
        val targetView = activity?.findViewById<View>(R.id._lly_home)
        // When the root is missing, the walkthrough ends and onFinish runs once, then is nulled.
        // The flag is not written here, so a new helper will try again.
        if (targetView == null) {
            finishGuide()
            onFinish?.invoke()
            onFinish = null
            return
        }
        highLight?.anchor(targetView)
    }

    /** Fully finish and clean up guides. */
    private fun finishGuide() {
        // Expands the bar and scrolls to the top before dropping every reference; after this,
        // handler is null, so later postDelayed calls are no-ops.
        appBarLayout?.setExpanded(true)
        scrollToItem(0)
        highLight = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        activity = null
        recyclerView = null
        appBarLayout = null
        EventBusHelper.unregister(this)
    }

    /**
     * Uses the same guards as showGuide. A step added while pendingShow is true is registered but
     * not shown.
     */
    private fun showHighLightIfIdle() {
        if (pendingShow) return
        if (!LoginManager.isLoggedIn()) return
        if (highLight?.isShowing() == true) return
        highLight?.show()
    }

    /** Home card guide layer. */
    private fun showCardGuide() {
        // If this view is missing, guideIdle returns to true and the method returns without
        // writing the flag or calling onFinish.
        val view = activity?.findViewById<View>(com.zenrelor.iapp.R.id._lly_main_elite)
        if (view == null) {
            guideIdle = true
            return
        }
        val radius = 10f.dpToPx()
        val horizontalPadding = 10f.dpToPx()
        highLight?.addHighLight(
            view,
            R.layout.app_layout_guide_home_card,
            object : OnTopPosCallback() {
                override fun getPos(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF,
                    marginInfo: HighLight.MarginInfo
                ) {
                    // The tip is placed above the target by raising bottomMargin by the target
                    // height plus offset. Example: a 120 px target with bottomMargin 40 and offset
                    // 20 gives 180.
                    marginInfo.leftMargin = 0f
                    marginInfo.bottomMargin = bottomMargin + rectF.height() + offset
                }
            },
            object : RectLightShape(0f, 0f, 5f, radius, horizontalPadding) {
                // The override is empty, so no shape is drawn around the home card.
                override fun drawShape(bitmap: Bitmap?, viewPosInfo: HighLight.ViewPosInfo?) {
                    // Draws nothing for this target
                }
            }
        )
        highLight?.setOnShowCallback { highLightView ->
            bindGuideButtons(highLightView)
        }
        highLight?.setOnRemoveCallback {
            // The flag is written before cleanup, so later showGuide calls and new helpers skip
            // the whole walkthrough.
            MmkvStore.putBoolean("app_guide_home_flag", true)
            finishGuide()
            onFinish?.invoke()
            onFinish = null
        }
        showHighLightIfIdle()
    }

    private fun showManagerTip(view: View?) {
        // With no manage-card view, the walkthrough goes on to the home card step.
        if (view == null) {
            showCardGuide()
            return
        }
        highLight?.addHighLight(
            view,
            R.layout.app_layout_guide_home_manager_card,
            object : OnBottomPosCallback() {
                override fun getPos(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF,
                    marginInfo: HighLight.MarginInfo
                ) {
                    marginInfo.rightMargin = 0f
                    // Example: rectF.top 800, rectF.height 200, view.height 200 and offset 10 give
                    // a topMargin of 800 - 200 - 100 + 10 = 510.
                    marginInfo.topMargin = rectF.top - rectF.height() - view.height / 2 + offset
                }
            },
            RectLightShape(0f, 0f, 5f, 100f.dpToPx(), 100f.dpToPx())
        )
        highLight?.setOnShowCallback { highLightView ->
            bindGuideButtons(highLightView)
        }
        // When the manager card exists, this step ends the walkthrough the same way the home card
        // step does.
        highLight?.setOnRemoveCallback {
            MmkvStore.putBoolean("app_guide_home_flag", true)
            finishGuide()
            onFinish?.invoke()
            onFinish = null
        }
        showHighLightIfIdle()
    }

    private fun setMainTipText(tipView: View?) {
        // Looks the TextView up by id first; if that is not found, it uses the tip view's second
        // child.
        val content = tipView?.findViewById<TextView>(R.id._tv_guide_content) ?: (tipView as? ViewGroup)?.getChildAt(1) as? TextView
        // The string resource is parsed as HTML in legacy mode, so markup in it is shown as styled
        // text.
        content?.text = HtmlCompat.fromHtml(R.string.home_guide_main_tip.getString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindGuideButtons(highLightView: HightLightView) {
        // Next removes the current layer so the next step runs; skip first swaps the remove
        // callback so removing the layer ends the whole walkthrough.
        highLightView.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
            highLight?.remove()
        }
        highLightView.findViewById<TextView>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight?.setOnRemoveCallback {
                MmkvStore.putBoolean("app_guide_home_flag", true)
                finishGuide()
                onFinish?.invoke()
                onFinish = null
            }
            highLight?.remove()
        }
    }

    private fun showContainerTip() {
        // Always targets adapter position 1 with the bar collapsed; if that row is not laid out
        // after 500 ms, it goes on to the manager step.
        appBarLayout?.setExpanded(false)
        scrollToItem(1)
        handler?.postDelayed({
            val childView = recyclerView?.findViewHolderForLayoutPosition(1)?.itemView
            if (childView == null) {
                showManagerTip()
                return@postDelayed
            }

            // The inset shrinks the highlighted rect by 16 dp on the left and right and 10 dp on
            // the top and bottom, so a 360 x 120 dp row is highlighted as 328 x 100 dp.
            highLight?.addHighLight(
                childView,
                R.layout.app_layout_guide_home_container,
                OnBottomPosCallback(),
                object : RectLightShape(0f, 0f, 5f, 10f.dpToPx(), 10f.dpToPx()) {
                    override fun resetRectF4Shape(rect: RectF?, dx: Float, dy: Float) {
                        rect?.inset(16f.dpToPxF(), 10f.dpToPxF())
                    }
                }
            )
            highLight?.setOnShowCallback { highLightView ->
                bindGuideButtons(highLightView)
            }
            // Builds a new HighLight before the manager step adds its own layer.
            highLight?.setOnRemoveCallback {
                createHighLight()
                showManagerTip()
            }
            showHighLightIfIdle()
        }, 500)
    }

    private fun showManagerTip() {
        // With no CardManagerEvent item, the manager step is skipped and the home card step runs.
        val position = findAdapterIndex { it is CardManagerEvent }
        if (position < 0) {
            showCardGuide()
            return
        }
        appBarLayout?.setExpanded(false)
        scrollToItem(position)
        handler?.postDelayed({
            val itemView = recyclerView?.findViewHolderForLayoutPosition(position)?.itemView
            if (itemView == null) {
                showCardGuide()
                return@postDelayed
            }
            // Highlights the inner manage-card view; if the row has no such child, the null passed
            // on leads to the home card step.
            val view = itemView.findViewById<View>(R.id._ll_manage_card)
            showManagerTip(view)
        }, 500)
    }

    /**
     * Main tip layer on the bind device item.
     */
    private fun showMainTip(rootView: View? = null) {
        // A null root, meaning no bind-device row or no laid-out row, skips to the container step.
        if (rootView == null) {
            showContainerTip()
            return
        }
        highLight?.addHighLight(
            rootView,
            R.layout.app_layout_guide_home_main,
            object : OnBottomPosCallback() {
                override fun getPos(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF,
                    marginInfo: HighLight.MarginInfo
                ) {
                    marginInfo.rightMargin = rightMargin
                    // Example: a rect with top 600 and height 300 gives a topMargin of 600 - 100 =
                    // 500.
                    marginInfo.topMargin = rectF.top - rectF.height() / 3
                }
            },
            object : RectLightShape(0f, 0f, 5f, 10f.dpToPx(), 10f.dpToPx()) {
                override fun resetRectF4Shape(rect: RectF?, dx: Float, dy: Float) {
                    rect?.inset(16f.dpToPxF(), 10f.dpToPxF())
                }
            }
        )
        // Unlike the later steps, only the next button is bound here, and the text is set on the
        // overlay's first child.
        highLight?.setOnShowCallback { highLightView ->
            highLightView.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
                highLight?.remove()
            }
            setMainTipText(highLightView.getChildAt(0))
        }
        // Builds a new HighLight, then runs the container step.
        highLight?.setOnRemoveCallback {
            createHighLight()
            showContainerTip()
        }
        showHighLightIfIdle()
    }

    private fun scrollToItem(index: Int) {
        // Puts the item at the top edge of the list; nothing happens if the layout manager is not
        // a LinearLayoutManager.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(index, 0)
    }

    private fun itemCount(): Int {
        // Returns -1 when there is no adapter or no items. showGuide compares against this only
        // after it has found a row, so an adapter exists at that point.
        val adapter = recyclerView?.adapter as? MultiTypeAdapter ?: return -1
        return adapter.items?.size ?: -1
    }
}
