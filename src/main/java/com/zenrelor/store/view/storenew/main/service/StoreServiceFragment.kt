/*
 * Shows the store's subscription-service page: an auto-order image built from the activity-scoped
 * StoreMainViewModel, inside a pull-to-refresh layout whose header, footer and scroll position
 * show or hide the host's bottom bar. initData fixes the parent toolbar, sets up the refresh
 * layout and listeners in initView, then observeData reacts to subscription data and to the store
 * feature flag. The feature flag turns pull-to-refresh, the next-module tag and the bottom-bar
 * scroll listener on or off, and is kept in featureEnabled for onHiddenChanged. Refreshes and
 * next-module requests are posted on handler and forwarded to a ToolbarCallback parent.
 */
package com.zenrelor.store.view.storenew.main.service

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import glide.GlideImageRequest
import app.screen.DisplayUtils
import bottombar.BottomBarControl
import logging.Logger
import com.zenrelor.common.cache.StoreFeatureCacheManager
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.view.storenew.dialog.SubscrptionDialog
import com.zenrelor.store.view.storenew.main.ToolbarCallback
import com.zenrelor.store.view.storenew.main.refresh.StoreNewFooter
import com.zenrelor.store.view.storenew.main.refresh.StoreNewHeader
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenrelor.store.view.storenew.main.refresh.MovingCallback
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreServiceFragment : BaseFragment<BaseViewModel>() {
    /**
     * True only while the bottom-reached branch is calling setBottomBarVisible(true), so a scroll
     * event delivered during that call skips a second call.
     */
    private var isBarShowing: Boolean = false

    override fun getLayoutId(): Int = R.layout.store_new_fragment_service

    /**
     * Holds the posted refresh, load-more and tag-click work; onDestroy clears it so none of it
     * runs against a destroyed fragment.
     */
    private val handler = Handler()
    /**
     * Snapshot of the cached flag at construction; the featureStatus observer keeps it current,
     * and onHiddenChanged reads it to pick the bottom bar state.
     */
    private var featureEnabled = StoreFeatureCacheManager.getIsStoreFeatureOpen().value == true
    override fun getPageName() = "商城_服务"
    override fun initViewAndEvent() {
        if (parentFragment is ToolbarCallback)
            (parentFragment as? ToolbarCallback)?.setBannerExpanded(true)
        // initView must come first: observing delivers the current LiveData values at once, and
        // the feature observer then overrides the defaults initView sets (refresh off, scroll
        // listener on).
        initView()
        observeData()
    }

    /**
     * Scoped to the activity, so this fragment reads the same autoServerData instance as any other
     * fragment of that activity.
     */
    private val mStoreViewModel: StoreMainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StoreMainViewModel::class.java)
    }


    private fun observeData() {
        mStoreViewModel.getAutoStatusLiveData().observe(viewLifecycleOwner) {
            // Nothing is drawn for a logged-out user, and the image keeps whatever it showed
            // before.
            if (!LoginManager.isLoggedIn()) return@observe

            // The image is set up only when at least one of the two subscriptions has auth set;
            // with neither, the view is left untouched.
            if (it.data?.first?.auth == true
                || it.data?.second?.auth == true
            ) {
                val mogoSubscriptionInfo = it.data?.first
                val mifiSubscriptionInfo = it.data?.second
                val params =
                    requireView().findViewById<ImageView>(R.id._iv_auto_service).layoutParams
                // full width minus side margins, height keeps the image's aspect ratio
                params.width = (DisplayUtils.getScreenWidth(requireContext()) - R.dimen.dp_16.getDimension() * 2).toInt()
                // Example: a 1080 px screen with 48 px margins gives width 1080 - 96 = 984 and
                // height 984 * 1.458 = 1434 after truncation.
                params.height = (params.width * 1.458).toInt()
                requireView().findViewById<ImageView>(R.id._iv_auto_service).layoutParams = params
                // Prefers the first subscription's image and falls back to the second only when
                // the first entry or its store_img is null.
                val imgUrl = mogoSubscriptionInfo?.store_img ?: mifiSubscriptionInfo?.store_img
                Logger.d("$imgUrl ?:+++++++++++++++++++")
                GlideImageRequest.of(requireView().findViewById<ImageView>(R.id._iv_auto_service))
                    .forContext(requireActivity())
                    .load(imgUrl)
                    .execute()
                // Reads the latest LiveData value at tap time, not the value captured here, so the
                // route follows current data.
                requireView().findViewById<ImageView>(R.id._iv_auto_service).clickWithTrigger {
                    goSubscriptionDetail()
                    trackEvent("服务_自动订购")
                }
            }

        }
        // A null status counts as disabled for featureEnabled and falls into the else branch
        // below.
        StoreFeatureCacheManager.getIsStoreFeatureOpen().observe(viewLifecycleOwner) { enable ->
            this.featureEnabled = enable ?: false
            if (enable == true) {
                requireView().findViewById<LinearLayout>(R.id._lly_tag_next_module).visibility =
                    View.VISIBLE
                requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                    .setEnableRefresh(true)
                setScrollListener(true)
            } else {
                requireView().findViewById<LinearLayout>(R.id._lly_tag_next_module).visibility =
                    View.GONE
                requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                    .setEnableRefresh(false)
                setScrollListener(false)

            }
        }

    }

    private fun goMogoSubscribePage() {
        // Only this route passes an iccid; a missing first entry sends null.
        val mogoSubscriptionInfo = mStoreViewModel.getAutoStatusLiveData().currentValue()?.data?.first
        navigateToActivity("/device/auto_buy/detail") {
            withString("iccid", mogoSubscriptionInfo?.iccid)
            withString("data", "商城首页")
        }
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id._tv_tag_next_module).run {
            text = R.string.store2_igo_title.getString()
            makeBold()
        }
        // Inflated without a parent and handed to StoreNewHeader as its current-module label.
        val currentModuleTagView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.store_new_layout_tag_current_module, null, false
            )
        currentModuleTagView.findViewById<TextView>(R.id._tv_tag_cur_module).run {
            text = R.string.store2_subscription_plan.getString()
            makeBold()
        }
        val header =
            StoreNewHeader(requireContext(), currentModuleTagView).apply {
                refreshMovingCallbak = object : MovingCallback {
                    override fun onMoving(isDragging: Boolean, percent: Float) {
                        if (this@StoreServiceFragment.isVisible) {
                            // Header drag: at or past full pull the bottom bar hides; between 20%
                            // and 100% it shows; below 20% it is left alone. Both branches assume
                            // the host activity implements BottomBarControl; the cast throws
                            // otherwise.
                            if (percent >= 1f) {
                                (requireActivity() as BottomBarControl).setBottomBarVisible(false)
                            } else {
                                if (percent > 0.2f) {
                                    (requireActivity() as BottomBarControl).setBottomBarVisible(true)
                                }
                            }
                        }

                    }

                }
            }
        val footer =
            StoreNewFooter(requireContext()).apply {
                refreshMovingCallbak = object : MovingCallback {
                    override fun onMoving(isDragging: Boolean, percent: Float) {
                        if (this@StoreServiceFragment.isVisible) {
                            // Footer drag past 20% hides the bottom bar; smaller drags leave it as
                            // is.
                            if (percent > 0.2f) {
                                (requireActivity() as BottomBarControl).setBottomBarVisible(false)
                            }
                        }

                    }

                }
            }
        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).run {
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setEnableHeaderTranslationContent(true)
            // Refresh starts off and is switched on only by the feature observer; load-more stays
            // off here.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Posted so the parent's onRefresh runs after the layout's own callback returns;
                // finishRefresh is called only when the parent is a ToolbarCallback, otherwise the
                // layout stays in its refreshing state.
                handler.post {
                    if (parentFragment is ToolbarCallback) {
                        (parentFragment as? ToolbarCallback)?.popFragment()
                        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                            .finishRefresh()
                    }
                }
            }
            setOnLoadMoreListener {
                handler.post {
                    if (parentFragment is ToolbarCallback) {
                        (parentFragment as? ToolbarCallback)?.showIgoFragment()
                        // Looks up the view with a safe call, so finishing is skipped if the view
                        // is gone by the time the post runs.
                        this@StoreServiceFragment.view?.findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                            ?.finishLoadMore()
                    }
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id._lly_tag_next_module).clickWithTrigger {
            handler.post {
                if (parentFragment is ToolbarCallback) (parentFragment as? ToolbarCallback)?.showIgoFragment()
            }
        }
        setScrollListener(true)
    }

    private fun goSubscriptionDetail() {
        // Nothing happens when the LiveData has no value yet.
        val subscriptionInfos = mStoreViewModel.getAutoStatusLiveData().currentValue()
        if (subscriptionInfos != null) {
            val mogoSubscriptionInfo = subscriptionInfos?.data?.first
            val mifiSubscriptionInfo = subscriptionInfos?.data?.second
            // With both subscriptions authorised, the user picks one in a dialog; with only one,
            // its page opens directly; with neither, the tap does nothing.
            if (mogoSubscriptionInfo?.auth == true && mifiSubscriptionInfo?.auth == true) {
                SubscrptionDialog(::goMogoSubscribePage, ::goMifiSubscribePage, requireActivity())
                    .show()
            } else {
                if (mogoSubscriptionInfo?.auth == true) {
                    goMogoSubscribePage()
                } else if (mifiSubscriptionInfo?.auth == true) {
                    goMifiSubscribePage()
                }
            }
        }
    }


    /**
     * Sends a fixed deviceType of 2 and no iccid, unlike goMogoSubscribePage.
     */
    private fun goMifiSubscribePage() {
        navigateToActivity("/device/auto_buy/detail") {
            withInt("deviceType", 2)
            withString("data", "商城首页")
        }
    }

    /**
     * Disabling replaces the listener with an empty one instead of removing it; enabling installs
     * it only when the activity implements BottomBarControl.
     */
    private fun setScrollListener(enable: Boolean) {
        if (enable) {
            if (requireActivity() is BottomBarControl) {
                requireView().findViewById<NestedScrollView>(R.id._scrollview)
                    .setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
                        val child = v.getChildAt(0)
                        // Example: child height 2000, viewport 1200 and scrollY 800 match exactly;
                        // any other offset is handled as a direction change below.
                        if (child != null && child.measuredHeight == v.height + scrollY) {//滚动到了底部
                            if (!isBarShowing) {
                                isBarShowing = true
                                (requireActivity() as BottomBarControl).setBottomBarVisible(true)
                                isBarShowing = false
                            }
                        } else {
                            // Equal scrollY and oldScrollY, such as a horizontal-only change,
                            // leaves the bar alone.
                            if (scrollY > oldScrollY) {
                                //向下滚动
                                (requireActivity() as BottomBarControl).setBottomBarVisible(false)
                            } else if (scrollY < oldScrollY) {
                                //向上滚动
                                (requireActivity() as BottomBarControl).setBottomBarVisible(true)
                            }
                        }

                    }
            }

        } else
            requireView().findViewById<NestedScrollView>(R.id._scrollview)
                .setOnScrollChangeListener { v: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY -> }

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When shown again, the bar is visible only while the feature is disabled; with it
            // enabled the scroll and refresh callbacks take over showing it.
            if (!featureEnabled) (requireActivity() as BottomBarControl).setBottomBarVisible(true)
            else (requireActivity() as BottomBarControl).setBottomBarVisible(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Always attaches an empty Bundle so arguments is non-null.
         */
        fun newInstance() = StoreServiceFragment().apply {
            arguments = Bundle()
        }
    }

}
