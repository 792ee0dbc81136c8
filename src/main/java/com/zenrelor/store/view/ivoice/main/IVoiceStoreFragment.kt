/*
 * Shows the iVoice goods for the routed type in a two-column grid, with up to two header cards
 * above it when type is 0: a tutorial card and a call-minutes card whose content depends on login
 * state and free minutes. initView builds the list, its adapter and the refresh and reload hooks.
 * initData registers on the event bus, observes load results to switch between the loading,
 * content and error states, and starts the first load. After each successful load a one-time
 * highlight guide is tried on the tutorial card. It is skipped while the stored guide flag is set
 * or guidePending holds it back, and the two event handlers and onVisible keep guidePending and
 * homeIndex in step with the page the user is on.
 */
package com.zenrelor.store.view.ivoice.main

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.share.CommonShareHelper
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IVoiceStoreGoodsListAdapter
import com.zenrelor.store.bean.IVoiceStoreGoodsSection
import com.zenrelor.store.event.StoreGuidePageEvent
import com.zenrelor.store.view.StoreDisplayActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.ThreadMode
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.ThrottleUtils
import org.greenrobot.eventbus.Subscribe
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.shape.RectLightShape
import logging.Logger
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.showToast

/**
 * Reachable through the "/store/ivoice/list" route; the routed "type" argument is written into
 * type before the fragment loads anything.
 */
@Route(path = "/store/ivoice/list")
class IVoiceStoreFragment : BaseLazyFragment<IVoiceStoreViewModel>() {

    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    /**
     * Assigned in initView; both header builders and showGuide dereference it, so they must not
     * run before initView.
     */
    private lateinit var iVoiceStoreGoodsListAdapter: IVoiceStoreGoodsListAdapter

    /**
     * Removes any tutorial card added earlier before adding a fresh one, so repeated calls leave
     * exactly one. Inflating against the list's parent with attachToRoot false produces layout
     * params without attaching the view, because the adapter adds it as a header.
     */
    private fun setBeginnerTutorialHeader() {
        if (type != 0) return
        if (beginnerTutorialHeader != null) {
            iVoiceStoreGoodsListAdapter.removeHeaderView(beginnerTutorialHeader)
        }
        val view = layoutInflater.inflate(
            R.layout.store_header_ivoice_beginner_tutorial,
            requireView().findViewById<RecyclerView>(R.id._rv_goods_list).parent as ViewGroup,
            false
        )
        beginnerTutorialHeader = view
        view?.clickWithTrigger {
            WebActivity.open(
                R.string.ivoice_main_help_url.getString()
            )
            trackEvent("商城_iVoice_新手教程页_访问")
        }
        iVoiceStoreGoodsListAdapter.addHeaderView(view)
        setHeaderMargins(view)
    }

    /**
     * Gives the header 16dp on the left and right and 8dp on the top and bottom. The right margin
     * copies the left and the bottom copies the top, so each pair stays equal when one dp value is
     * changed. Margins are set only when the params are LinearLayout.LayoutParams, and the params
     * are then written back to the view.
     */
    private fun setHeaderMargins(view: View?) {
        (view?.layoutParams as? LinearLayout.LayoutParams).apply {
            this?.leftMargin = 16f.dpToPx()
        }.apply {
            this?.rightMargin = this?.leftMargin ?: 0
        }.apply {
            this?.topMargin = 8f.dpToPx()
        }.apply {
            this?.bottomMargin = this?.topMargin ?: 0
        }.apply {
            view?.layoutParams = this
        }
    }

    /**
     * Current tutorial card, kept so the next call can remove it before adding a new one.
     */
    private var beginnerTutorialHeader: View? = null

    /**
     * Current call-minutes card, replaced in the same way on each call.
     */
    private var callMinutesHeader: View? = null

    /**
     * Builds one of three states: logged out shows the help icon, the not-logged-in tip and a
     * sign-in button; logged in with freeMinutes > 0 shows the title, the formatted minutes, help
     * and a try button; logged in otherwise shows the share icon, the no-minutes tip and a top-up
     * button. Each branch sets the visibility of all six child views, so no state leaks from an
     * earlier call. With the default 0, a logged-in call lands in the top-up state.
     */
    private fun setCallMinutesHeader(freeMinutes: Int = 0) {
        if (type != 0) return
        if (callMinutesHeader != null) {
            iVoiceStoreGoodsListAdapter.removeHeaderView(callMinutesHeader)
        }
        val view = layoutInflater.inflate(
            R.layout.store_header_ivoice_call_minutes,
            requireView().findViewById<RecyclerView>(R.id._rv_goods_list).parent as ViewGroup,
            false
        )
        callMinutesHeader = view
        view?.apply {
            if (LoginManager.isLoggedIn()) {
                // Zero and negative minute counts both take the top-up branch.
                if (freeMinutes > 0) {
                    findViewById<ImageView>(R.id.iv_help).apply {
                        visibility = View.VISIBLE
                        clickWithTrigger {
                            WebActivity.open(
                                R.string.ivoice_main_help_url.getString()
                            )
                        }
                    }
                    findViewById<TextView>(R.id.tv_call_min_title).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.iv_shape).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tv_call_minutes).apply {
                        text = TimeTextHelper.formatMinutes(freeMinutes)
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tv_tips_not_call_min).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tv_tips_not_login).apply {
                        visibility = View.GONE
                    }
                    findViewById<SuperTextView>(R.id.stv_action).apply {
                        text = R.string.store_ivoice_payment_try.getString()
                        clickWithTrigger {
                            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/main")
                        }
                    }
                } else {
                    findViewById<ImageView>(R.id.iv_shape).apply {
                        visibility = View.VISIBLE
                        clickWithTrigger {
                            // Falls back to the last entry of activityList when the fragment has
                            // no activity.
                            val activity =
                                activity ?: mActivityList.last
                            CommonShareHelper(activity).showShareDialog("82")
                            trackEvent("商城_iVoice_充值iPoint_分享按钮点击")
                        }
                    }
                    findViewById<TextView>(R.id.tv_call_min_title).apply {
                        visibility = View.GONE
                    }
                    findViewById<ImageView>(R.id.iv_help).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tv_call_minutes).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tv_tips_not_call_min).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tv_tips_not_login).apply {
                        visibility = View.GONE
                    }
                    findViewById<SuperTextView>(R.id.stv_action).apply {
                        text = R.string.store_navbar_ipoint.getString()
                        clickWithTrigger {
                            navigateToFragmentWithActivity("/store/display", "/topup/frg")
                            trackEvent("商城_充值iPoint页_访问") { map ->
                                map["上一级页面"] = "商城iVoice页"
                            }
                            trackEvent("商城_iVoice_充值iPoint_点击")
                        }
                    }
                }
            } else {
                findViewById<ImageView>(R.id.iv_help).apply {
                    visibility = View.VISIBLE
                    clickWithTrigger {
                        WebActivity.open(
                            R.string.ivoice_main_help_url.getString()
                        )
                    }
                }
                findViewById<TextView>(R.id.tv_call_min_title).apply {
                    visibility = View.GONE
                }
                findViewById<ImageView>(R.id.iv_shape).apply {
                    visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_call_minutes).apply {
                    visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_tips_not_call_min).apply {
                    visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_tips_not_login).apply {
                    visibility = View.VISIBLE
                }
                findViewById<SuperTextView>(R.id.stv_action).apply {
                    text = R.string.homepage_login_signin.getString()
                    clickWithTrigger {
                        navigateToActivity("/auth/main")
                    }
                }
            }
        }
        iVoiceStoreGoodsListAdapter.addHeaderView(view)
        setHeaderMargins(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_ivoice
    }

    /**
     * Sets up a grid of two columns per row, with the adapter built over viewModel.goodsList and
     * bound to this RecyclerView.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id._rv_goods_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
        }.apply {
            iVoiceStoreGoodsListAdapter = IVoiceStoreGoodsListAdapter(viewModel.goodsList)
            iVoiceStoreGoodsListAdapter.bindToRecyclerView(this)
            // Clicks inside the throttle window are dropped, as are items that are not
            // IVoiceStoreGoodsSection and section headers. A goods item opens the detail route
            // with its goods_id and logs its name and id.
            iVoiceStoreGoodsListAdapter.setOnItemClickListener { _, _, position ->
                if (ThrottleUtils.isFastClick()) return@setOnItemClickListener
                val ivoiceStore =
                    iVoiceStoreGoodsListAdapter.getItem(position) as? IVoiceStoreGoodsSection
                        ?: return@setOnItemClickListener
                if (ivoiceStore.isHeader) return@setOnItemClickListener
                navigateToActivity("/store/ivoice/detail") {
                    withInt("goodsId", ivoiceStore.t.goods_id)
                }
                trackEvent("商城_iVoice_选择专属号码_点击") { tcMap ->
                    tcMap["业务类型"] = ivoiceStore.t.goods_name
                    tcMap["商品ID"] = ivoiceStore.t.goods_id.toString()
                }
            }
        }

        // A pull refresh calls loadGoods with refresh true, so the result observer updates the
        // refresh layout instead of the full-screen loading view.
        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).apply {
            setEnableRefresh(false)
            setOnRefreshListener {
                viewModel.loadGoods(type, true)
            }
        }

        // Reloading from the error view uses refresh false, so the full loading view is shown
        // again.
        requireView().findViewById<CommonLoadingView>(R.id._loading_view).apply {
            setOnReloadListener {
                viewModel.loadGoods(type, false)
            }
        }
        setBeginnerTutorialHeader()
    }

    /**
     * Simple class name of the store page last reported by StoreGuidePageEvent. It starts as this
     * class, so the guide can run before any event arrives.
     */
    private var currentPageName: String = IVoiceStoreFragment::class.java.simpleName

    // Holds the guide back until this page is visible again
    private var guidePending = false

    /**
     * Last index from HomePageChangeEvent. It starts at 1, so onVisible can show a pending guide
     * before any such event arrives.
     */
    private var homeIndex = 1

    /**
     * Records the index first, even once the guide is done. With index 1 and this page current,
     * onVisible runs, which shows the guide only if it was pending; any other index marks the
     * guide pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangerEvent(event: HomePageChangeEvent) {
        homeIndex = event.index
        if (MmkvStore.getBoolean("app_guide_store_ivoice_flag", false)) {
            return
        }
        if (event.index == 1) {
            if (currentPageName == IVoiceStoreFragment::class.java.simpleName) {
                onVisible()
            }
        } else {
            guidePending = true
        }
    }

    /**
     * Switching to another store page marks the guide pending unless it is already done. Switching
     * back does not clear the flag; only onVisible does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuidePageChangeEvent(event: StoreGuidePageEvent) {
        currentPageName = event.currentPageFragmentName
        if (currentPageName != IVoiceStoreFragment::class.java.simpleName) {
            if (MmkvStore.getBoolean("app_guide_store_ivoice_flag", false)) {
                return
            }
            guidePending = true
        }
    }

    /**
     * Returns without showing anything when the guide flag is set, the guide is pending, no anchor
     * is found, or the header layout has no tutorial card (for example when type is not 0). The
     * anchor comes from the host StoreDisplayActivity, or otherwise from the app service. Any
     * exception, including a missing app service hitting the !!, is logged and swallowed.
     */
    private fun showGuide() {
        try {
            if (MmkvStore.getBoolean("app_guide_store_ivoice_flag", false)) return
            if (guidePending) return
            val highLight = HighLight(activity)
            val anchor = if (activity is StoreDisplayActivity) requireActivity().findViewById<View?>(R.id._layout_store_display)
            else navigateToService<IAppService>("/app/app_service")!!.getHomeLayout(requireActivity())
            if (anchor == null) return
            val targetView = iVoiceStoreGoodsListAdapter.headerLayout.findViewById<View?>(R.id.store_head_ivoice_beginner_tutorial)
                ?: return
            highLight.autoRemove(false).intercept(true).enableNext()
                .anchor(anchor)
                .addHighLight(
                    targetView,
                    R.layout.store_guide_ivoice,
                    object : OnBottomPosCallback() {

                        // Sets the first margin field to 0 and the second to the target's bottom
                        // edge plus offset. For example, a rect with top 200 and height 120 gives
                        // 320 + offset.
                        override fun getPosition(
                            rightMargin: Float,
                            bottomMargin: Float,
                            rectF: RectF,
                            marginInfo: HighLight.MarginInfo
                        ) {
                            marginInfo.rightMargin = 0f
                            marginInfo.topMargin = rectF.top + rectF.height() + offset
                        }
                    },
                    RectLightShape(0f, 0f, 0f, 10f.dpToPxF(), 10f.dpToPxF())
                )
                .setOnShowCallback{
                    handlerGuideAppTip(highLight, it)
                }
                .setOnNextCallback{hightLightView, _, _ ->
                    handlerGuideAppTip(highLight,hightLightView)
                }
                .setOnRemoveCallback{
                    // Once this callback stores true, showGuide and both event handlers return
                    // early on every later call.
                    MmkvStore.putBoolean("app_guide_store_ivoice_flag", true)
                }
            if (guidePending) return

            highLight.show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Wires the guide buttons. The next button calls `remove` when its text equals the
     * home_guide_know string and `next` otherwise. The skip button always calls `remove`.
     */
    private fun handlerGuideAppTip(
        highLight: HighLight,
        it: HightLightView
    ) {
        it.findViewById<TextView?>(R.id._tv_next_guide)?.clickWithTrigger {
            if (it.text.toString() == R.string.home_guide_know.getString()) {
                highLight.remove()
            } else {
                highLight.next()
            }
        }
        it.findViewById<TextView?>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight.remove()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters here, in onDestroy, to pair with the register call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Clears guidePending before calling showGuide, because showGuide returns early while the flag
     * is set. Nothing happens unless homeIndex is 1.
     */
    override fun onVisible() {
        super.onVisible()
        if (guidePending && homeIndex == 1) {
            guidePending = false
            showGuide()
        }

    }

    /**
     * Registers for the page-change events before the first load, so a result that arrives later
     * already sees the current guide state.
     */
    override fun initData() {
        EventBusHelper.register(this)

        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it.status) {
                    Status.LOADING -> {
                        // isRefresh != true covers both false and null, so only a pull refresh
                        // skips the full loading view.
                        if (it.isRefresh != true) {
                            requireView().findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                        }
                    }
                    // A first load swaps the loading view for content. A refresh only updates the
                    // refresh layout. Both cases repaint the list and try the guide, and the
                    // stored flag stops it after the first completion.
                    Status.SUCCESS -> {
                        if (it.isRefresh != true) {
                            requireView().findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                            requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                                .setEnableRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                                .finishRefresh()
                        }
                        iVoiceStoreGoodsListAdapter.notifyDataSetChanged()
                        showGuide()
                    }
                    Status.ERROR -> {
                        // The error message is shown for both kinds of load, and only a
                        // non-refresh load falls back to the error view.
                        requireContext().showToast(it.message)
                        if (it.isRefresh != true) {
                            requireView().findViewById<CommonLoadingView>(R.id._loading_view).showError()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
                                .finishRefresh(false)
                        }
                    }
                }
            }
        }

        // Login state is read once here. When logged in, the card is rebuilt on every call-minutes
        // emission, with null treated as 0. When logged out, it is built once in the logged-out
        // state.
        if (LoginManager.isLoggedIn()) {
            UserManager.freeMinutes.observe(this) { freeMinutes ->
                setCallMinutesHeader(freeMinutes ?: 0)
            }
        } else {
            setCallMinutesHeader()
        }

        // The first load uses refresh false, so the full loading view covers the list until the
        // result arrives.
        viewModel.loadGoods(type, false)
    }
}
