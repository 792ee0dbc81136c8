/*
 * Shows the Mogos store page: a banner carousel, a horizontal recommendation list, and a pager of
 * plan pages (one per SIM or MiFi tab the view model reports, then a fixed eSIM page) with a row
 * of data tags above it. parseArguments resolves the starting tab from arguments or locally stored
 * purchase and bind types and builds the views; onLazyInit then registers for bus events and
 * starts observing the activity-scoped StoreMainViewModel. Each successful tab result rebuilds the
 * pager's fragments and titles. Page changes, tag clicks and MiFi sub-tab clicks all feed back
 * into the view model through loadTag or setMifiSubTab, and the tag row is refilled from tabMap.
 * Outside single-page mode, the app bar's collapse fraction and the subscription state decide
 * whether the next-module entry, the parent toolbar and the bottom bar are shown.
 */
package com.zenrelor.store.view.storenew.main.mogos

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import bottombar.BottomBarControl
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.common.cache.StoreFeatureCacheManager
import com.zenrelor.common.event.BindDeviceSuccessEvent
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.adapter.FragmentViewPagerAdapter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreNewBestForYouAdapter
import com.zenrelor.store.adapter.StoreNewDataTagAdapter
import com.zenrelor.store.view.storenew.main.StoreMainFragment
import com.zenrelor.store.view.storenew.main.ToolbarCallback
import com.zenrelor.store.view.storenew.main.mogos.esim.StoreESimListFragment
import com.zenrelor.store.view.storenew.main.refresh.StoreNewFooter
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import com.zenrelor.store.view.widget.ScaleTransitionPagerTitleView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.android.synthetic.main.store_new_fragment_main_mogos.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

/**
 * Mogos 商城页：Banner、推荐列表以及按设备类型划分的套餐 Tab。
 */
class StoreMogosFragment : BaseLazyFragment<BaseViewModel>() {

    /**
     * Created on first use and bound to this fragment's lifecycleScope; both the banner observer
     * and the login, logout and refresh paths go through this one instance.
     */
    internal val mBannerCacheManager by lazy { BannerCacheManager.create(lifecycleScope) }

    /**
     * Obtained from the activity, so the parent StoreMainFragment and the child list fragments
     * share the same tab, tag and subscription state with this page.
     */
    internal val mStoreViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StoreMainViewModel::class.java)
    }

    /**
     * Defers work to a later pass of the main loop; onDestroy drops every callback still queued on
     * it.
     */
    private var handler = Handler()

    /**
     * Always the last pager page; tag selections made while it is current go straight to it
     * instead of to the view model.
     */
    private var eSimFragment: StoreESimListFragment? = null

    private var bestForYouAdapter: StoreNewBestForYouAdapter? = null

    /**
     * Shared between the tag row here and the eSIM page, which is constructed with this same
     * adapter.
     */
    private var dataTagAdapter: StoreNewDataTagAdapter? = null

    private var navigator: CommonNavigator? = null

    /** AppBar 的折叠比例，1 表示完全折叠。 */
    private var scrollOffset = 0f

    /** 为 true 时跳过下一次 onVisible 中的工具栏处理。 */
    private var suppressResume = false

    /**
     * Pager index to select when tabs arrive; -1 from arguments means not given and is resolved in
     * parseArguments. Page selection and bind events overwrite it, so a tab reload returns to the
     * last chosen page.
     */
    private var defaultTabIndex: Int = 0
    /**
     * Only 0 or greater matters after parsing: a value above 0 makes the tabs observer click the
     * second MiFi sub-tab once the MiFi page is shown.
     */
    private var defaultSubTabIndex: Int = 0
    /** 是否为单页模式。 */
    private var isSinglePage = false
    /** 下一模块入口当前是否指向订阅计划。 */
    private var showSubscriptionTab = false

    /**
     * Rebuilt on every successful tab load. Each showing tab adds at most one page (SIM or MiFi)
     * and the eSIM page is appended last, so index size - 1 always means eSIM.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Kept parallel to fragments; the navigator reads titles[index] for every index below
     * fragments.size, so both lists must grow together.
     */
    private val titles = ArrayList<String>()

    /**
     * Supplies the tab strip with one title per page and a single underline indicator; it is
     * reused for every new navigator and set to null in onDestroy.
     */
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = object : CommonNavigatorAdapter() {
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = 2.0f.dpToPxF()
            indicator.lineWidth = 56.0f.dpToPxF()
            // The indicator's leading and trailing edges use different interpolators, so its two
            // ends move at different speeds while the pager slides.
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(R.color.theme_color.getColor())
            indicator.yOffset = R.dimen.dp_4.getDimension()
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ScaleTransitionPagerTitleView(context)
            titleView.text = titles[index]
            titleView.textSize = 14.0f
            titleView.makeBold()
            titleView.normalColor = R.color.grey_8791AA.getColor()
            titleView.selectedColor = R.color.theme_color.getColor()
            titleView.minScale = 0.875f
            // Widens each title by 16dp on the left and right while keeping the view's own
            // vertical padding.
            val padding = R.dimen.dp_16.getDimension().toInt()
            titleView.setPadding(padding, titleView.paddingTop, padding, titleView.paddingBottom)
            // A title click only moves the pager; the page change listener then refills the tag
            // row and loads data.
            titleView.clickWithTrigger {
                _vp_content.currentItem = index
            }
            return titleView
        }

        // The strip asks for its count from fragments, so the lists must be filled before the
        // navigator is attached.
        override fun getCount(): Int = fragments.size
    }

    /**
     * Keeps the tag row, the MiFi sub-tab row and the mask in step with the selected page.
     */
    private var mViewPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // 最后一页是 eSIM，没有 MiFi 子 Tab
            if (position >= fragments.size - 1) {
                // On the eSIM page, defaultTabIndex and the tag row are left unchanged; that page
                // handles its own tag selection through onTagSelected.
                _ly_sub_tab_mifi?.visibility = View.GONE
                return
            }
            // Remembered so that a later tab reload reselects this page.
            defaultTabIndex = position
            // The page position indexes into mShowingTab as an array, which relies on page i
            // belonging to the i-th showing tab.
            dataTagAdapter?.setNewData(mStoreViewModel.tabMap[mStoreViewModel.mShowingTab.toArray()[position]])
            // tabIndexOf gives the tag last selected for this page; onTagSelected then loads it,
            // so revisiting a page restores its tag.
            val tagIndex = mStoreViewModel.tabIndexOf(position)
            dataTagAdapter?.selectedPosition = tagIndex
            dataTagAdapter?.notifyDataSetChanged()
            onTagSelected(tagIndex)
            if (mStoreViewModel.isFullMogos(position)) {
                _ly_sub_tab_mifi.visibility = View.VISIBLE
                // Rebinds both sub-tab click handlers so they act on this page's position.
                configOnMifiSubTabSelected(position)
            } else {
                _ly_sub_tab_mifi.visibility = View.GONE
            }
            // Whether the mask shows is decided per page by the view model.
            if (mStoreViewModel.needShowMask(position)) {
                setMaskVisible(true)
            } else {
                setMaskVisible(false)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /* -----------------------------------------------
     * Lifecycle
     * ----------------------------------------------- */

    override fun getLayoutId(): Int = R.layout.store_new_fragment_main_mogos

    /**
     * Besides reading arguments, this resolves the starting tab and then builds every view, so the
     * views exist before onLazyInit attaches observers. Example: no tab argument, no stored
     * purchase type (-1) and a stored bind type of 2 give tab 1 and sub-tab 1.
     */
    private fun parseArguments() {
        // getInt with a default of -1 returns -1 only when the key is missing; newInstance always
        // writes it, so -1 comes only from a caller that passes -1.
        isSinglePage = arguments?.getBoolean(KEY_IS_SINGLE_PAGE) ?: false
        defaultTabIndex = arguments?.getInt(KEY_DEFAULT_TAB_INDEX, -1) ?: -1
        defaultSubTabIndex = arguments?.getInt(KEY_DEFAULT_SUB_TAB_INDEX, -1) ?: -1

        // shouldParseArgs lives in the companion object, so the stored-type lookup happens only
        // once per process; later instances without a tab argument fall back to tab 0.
        if (shouldParseArgs) {
            // 未指定 Tab 时，按上次购买（没有则按上次绑定）的设备类型定位
            if (defaultTabIndex == -1) {
                // The stored bind type is used only when no purchase type was ever stored. Type 0
                // maps to tab 0, type 1 to tab 1 sub-tab 0, type 2 to tab 1 sub-tab 1, and any
                // other value to tab 0 sub-tab 0.
                var lastType = MmkvStore.getInt("last_time_mifi_purchase_type", -1)
                if (lastType == -1) {
                    lastType = MmkvStore.getInt("last_time_mifi_bind_type", 0)
                }
                defaultTabIndex = when (lastType) {
                    0 -> { defaultSubTabIndex = 0; 0 }
                    1 -> { defaultSubTabIndex = 0; 1 }
                    2 -> { defaultSubTabIndex = 1; 1 }
                    else -> { defaultSubTabIndex = 0; 0 }
                }
            }
            shouldParseArgs = false
        }

        // Guarantees non-negative indices, because the tabs observer uses them directly as array
        // positions.
        if (defaultTabIndex == -1) defaultTabIndex = 0
        if (defaultSubTabIndex == -1) defaultSubTabIndex = 0

        initViews()
    }

    /**
     * Runs on first lazy load, after parseArguments has already built the views; all observers are
     * tied to viewLifecycleOwner.
     */
    override fun initView() {
        parseArguments()
        EventBusHelper.register(this)
        observeData()
        // Reloads the banner only while its placeholder is still visible, on top of the load
        // already started by initBanner.
        refreshPage()
    }

    /**
     * The status bar mode depends on the header: when it is fully collapsed (exactly 1) or in
     * single-page mode, isSupported is called; otherwise transparent mode is used and banner
     * autoplay resumes.
     */
    override fun onVisible() {
        if (scrollOffset == 1f) {
            // AppBar 完全折叠
            BarUtil.setStatusBarLightIcons(activity)
        } else {
            if (isSinglePage) {
                BarUtil.setStatusBarLightIcons(requireActivity())
            } else {
                BarUtil.setTransparentStatusBar(activity)
            }
            _banner_layout?.startAutoPlay()
        }

        // A one-shot flag: it is cleared here, so only the next onVisible skips the toolbar
        // handoff and page tracking.
        if (suppressResume) {
            suppressResume = false
            return
        }

        val parent = parentFragment
        // If the parent's toolbar was expanded, this app bar is expanded without animation, and
        // the parent toolbar is hidden while this page is shown.
        if (parent is StoreMainFragment) {
            if (parent.isToolbarExpanded()) {
                _app_bar.setExpanded(true, false)
            }
            parent.setBannerExpanded(false)
        }

        screenView("商城")
    }

    override fun onInvisible() {
        super.onInvisible()
        // Paired with onVisible, which restarts autoplay only when the header is not fully
        // collapsed.
        _banner_layout?.stopAutoPlay()
    }

    /**
     * Banner 占位图仍在显示时重新拉取 Banner 数据。
     */
    fun refreshPage() {
        // The null check lets outside callers invoke this before or after this fragment's view
        // exists.
        if (_iv_banner_loading != null && _iv_banner_loading.visibility == View.VISIBLE) {
            // The returned value is not observed here; results reach the page only through
            // observers attached elsewhere.
            mBannerCacheManager.loadStorePage()
        }
    }

    /**
     * 控制蒙层的显示。
     * @param isShow true 显示蒙层，false 隐藏。
     */
    fun setMaskVisible(isShow: Boolean) {
        // Only _iv_mask1 is toggled; GONE also removes it from layout.
        if (isShow) {
            _iv_mask1.visibility = View.VISIBLE
        } else {
            _iv_mask1.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the data loading indicator above the pager; the eSIM page hides it once it
     * takes over its own loading state.
     */
    fun setLoadingState(isLoading: Boolean) {
        _lly_loading_indicator?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * 设置是否跳过下一次 onVisible 中的工具栏处理。
     */
    fun setSuppressResume(suppress: Boolean) {
        // Set by other classes before this page becomes visible again.
        suppressResume = suppress
    }

    /**
     * When reshown, the bottom bar is visible only if MiFi is not subscribed and the entry does
     * not point to the subscription plan. The cast requires the host activity to implement
     * BottomBarControl, otherwise it throws.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!isMifiSubscribed && !showSubscriptionTab) {
                (requireActivity() as BottomBarControl).setBottomBarVisible(true)
            } else {
                (requireActivity() as BottomBarControl).setBottomBarVisible(false)
            }
            screenView("商城")
        }
    }

    /**
     * Unregisters from the bus, drops queued callbacks such as refreshParentPost and posted
     * sub-tab clicks, and releases the navigator objects before the base teardown.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        handler.removeCallbacksAndMessages(null)
        commonNavigatorAdapter = null
        navigator = null
        super.onDestroy()
    }


    /**
     * The placeholder is shown until a non-empty list arrives. The interval is duration seconds
     * times 1000: a duration of 5 gives 5000 ms, and a missing one gives 3000 ms.
     */
    private fun initBanner() {
        showBannerEmpty(true)
        mBannerCacheManager.loadStorePage().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null or empty list keeps the placeholder and skips layout and indicator
                    // setup.
                    if (it.data?.bannerList.isNullOrEmpty()) {
                        showBannerEmpty(true)
                    } else {
                        showBannerEmpty(false)
                        _banner_layout.setContentViewFromLayout(
                            R.layout.store_new_item_banner,
                            it.data!!.bannerList!!.size
                        )
                        _banner_layout.setAutoPlayInterval((it.data?.duration ?: 3) * 1000)
                        // Runs whenever the banner hands over its pager; the container is cleared
                        // first so dot indicators do not pile up.
                        _banner_layout.setIndicator { viewpager ->
                            _fly_indicator_container.removeAllViews()
                            val indicator: BaseDotsIndicator = LayoutInflater.from(requireActivity()).inflate(
                                R.layout.store_layout_dot_indicator,
                                null,
                                false
                            ) as DotsIndicator
                            // Receives the banner pager and the item count, or 0 when the list is
                            // missing.
                            indicator.setViewPager(viewpager, it?.data?.bannerList?.size ?: 0)
                            _fly_indicator_container.addView(indicator)
                        }
                    }

                    // Installed on every success, including empty lists; each item loads its image
                    // URL into iv_content.
                    _banner_layout.setFillBannerAdapter(BannerItemBinder(this@StoreMogosFragment))
                    // Clicks go through BannerClickHandler, which opens the banner link and records
                    // the click with the item position.
                    _banner_layout.setOnBannerItemClickListener(BannerClickHandler(this@StoreMogosFragment))
                }

                // On error, a toast is shown, the placeholder stays, and tapping the banner area
                // starts another load.
                Status.ERROR -> {
                    requireContext().showToast(it.message)
                    showBannerEmpty(true)
                    _banner_layout.clickWithTrigger { mBannerCacheManager.loadStorePage() }
                }

                else -> {

                }
            }

        }
    }

    /**
     * 初始化页面视图；单页模式下隐藏 Banner、推荐列表和下一模块入口。
     */
    private fun initViews() {
        // Called once from parseArguments; the single-page branch below hides the banner,
        // recommendations and next-module entry.
        _tv_what_else.makeBold()
        _tv_best_for_you.makeBold()
        _tv_data_plan.makeBold()
        _tv_tag_next_module.makeBold()
        _tv_tag_next_module.text = R.string.store2_igo_title.getString()

        // The entry opens the subscription plan or the other module depending on
        // showSubscriptionTab; nothing happens if the parent is not a ToolbarCallback.
        _lly_tag_next_module.clickWithTrigger {
            if (showSubscriptionTab) {
                (parentFragment as? ToolbarCallback)?.showServiceFragment()
            } else {
                (parentFragment as? ToolbarCallback)?.showIgoFragment()
            }
        }

        bestForYouAdapter = StoreNewBestForYouAdapter()
        _rcv_best_for_you.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Dividers are drawn before the first and after the last item too, giving the row spacing
        // at both edges.
        _rcv_best_for_you.addItemDecoration(
            LinearDividerItemDecoration(
                requireContext(), 0, 4.0f.dpToPx(), 10.0f.dpToPx(),
                needDrawLastDecoration = true, isWhiteSpaceForHorizontal = true
            )
        )
        _rcv_best_for_you.adapter = bestForYouAdapter

        // Tag clicks use onTagSelected, the same path as page changes, so eSIM and plan pages are
        // dispatched alike.
        dataTagAdapter = StoreNewDataTagAdapter({ position ->
            onTagSelected(position)
        })
        _rcv_data_tags.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _rcv_data_tags.adapter = dataTagAdapter
        _rcv_data_tags.addItemDecoration(
            LinearDividerItemDecoration(
                requireContext(), 0, 8.0f.dpToPx(), 8.0f.dpToPx(),
                needDrawLastDecoration = true, isWhiteSpaceForHorizontal = true
            )
        )

        // Both lists show placeholders until their observers receive data.
        bestForYouAdapter?.showPlaceholder()
        dataTagAdapter?.showPlaceholder()

        // Multi-page mode: visible app bar, refresh footer, collapse tracking and banner.
        if (!isSinglePage) {
            _app_bar.visibility = View.VISIBLE
            _iv_data_loading.visibility = View.VISIBLE
            _refresh_layout.setEnableLoadMore(true)
            _refresh_layout.setRefreshFooter(
                StoreNewFooter(requireContext())
            )
            _refresh_layout.setEnableAutoLoadMore(false)
            // The refresh callback does not act inline; it posts refreshParentPost, which opens
            // the next module and then finishes the refresh.
            _refresh_layout.setOnLoadMoreListener {
                handler.post { refreshParentPost() }
            }
            // Every offset change recomputes the collapse fraction that drives the entry,
            // backgrounds, toolbar and bottom bar.
            _app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { p0, p1 ->
                onAppBarOffsetChanged(
                    p0,
                    p1
                )
            })

            initBanner()

            // Reloads all recommendations; the bestForYou observer then updates the list.
            _tv_what_else.clickWithTrigger {
                mStoreViewModel.loadRecommendation()
                trackEvent("推荐_其他好物")
            }
        } else {
            // Single-page mode collapses the app bar without animation and gives it the same
            // shadowed background the multi-page mode uses only when fully collapsed.
            _lly_tag_next_module.visibility = View.GONE
            _app_bar.setExpanded(false, false)
            _collpasing_bar.visibility = View.GONE
            _ly_best_for_you.visibility = View.GONE
            _iv_data_loading.visibility = View.GONE
            _refresh_layout.setEnableLoadMore(false)
            _lly_bar_tag.setBackgroundResource(R.color.transparent)
            _app_bar.background = R.drawable.bg_shape_banner_bottom.drawable()
            _app_bar.elevation = 3.0f.dpToPxF()
        }
    }

    private fun updateTagNext(isAdd: Boolean) {
        val isBottomBarControl = requireActivity() is BottomBarControl
    }

    /**
     * 订阅推荐列表、套餐 Tab 与订阅状态的数据流。
     */
    private fun observeData() {
        // 单页模式不展示推荐列表
        if (!isSinglePage) {
            // Recommendations are observed only outside single-page mode. The "what else" link is
            // grey while loading and the theme color otherwise; errors fall back to placeholders.
            mStoreViewModel.bestForYouState().observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.LOADING -> {
                        _tv_what_else.setTextColor(R.color.grey_8791AA.getColor())
                        bestForYouAdapter?.showPlaceholder()
                    }
                    Status.SUCCESS -> {
                        _tv_what_else.setTextColor(R.color.theme_color.getColor())
                        _tv_what_else.visibility = View.VISIBLE
                        bestForYouAdapter?.setNewData(result.data)
                        screenView("推荐列表")
                    }
                    Status.ERROR -> {
                        _tv_what_else.setTextColor(R.color.theme_color.getColor())
                        bestForYouAdapter?.showPlaceholder()
                    }
                    else -> {
                    }
                }
            }
        }

        // Builds the pager from the view model's tab result; single-page mode uses the full
        // loading view, the other mode the image placeholder.
        mStoreViewModel.getShelfBean().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    if (isSinglePage) {
                        _loading_view.showLoading()
                    }
                }

                Status.SUCCESS -> {
                    // An empty tabMap only shows a toast and returns, keeping the loading views
                    // and any pager already built.
                    if (mStoreViewModel.tabMap.isEmpty()) {
                        requireContext().showToast("数据出现空")
                        return@observe
                    }
                    if (isSinglePage) {
                        _loading_view.hideWithAnimation()
                    } else {
                        _iv_data_loading.visibility = View.GONE
                    }
                    _lly_loading_indicator.visibility = View.GONE

                    // Clears and rebuilds both lists; a showing tab that is neither the SIM nor
                    // the MiFi tab adds no page.
                    fragments.clear()
                    titles.clear()
                    for (tab in mStoreViewModel.mShowingTab) {
                        if (tab == mStoreViewModel.tabSimCard) {
                            titles.add(R.string.store2_sim_card.getString())
                            fragments.add(
                                StoreMogosListDataFragment.newInstance(mStoreViewModel.tabSimCard, isSinglePage)
                            )
                        }

                        if (tab == mStoreViewModel.tabMifi) {
                            titles.add(R.string.store2_mifi_device.getString())
                            fragments.add(
                                StoreMogosListDataFragment.newInstance(mStoreViewModel.tabMifi, isSinglePage)
                            )
                        }
                    }

                    titles.add(R.string.store2_esim.getString())
                    // The !! relies on initViews having created the tag adapter, which
                    // parseArguments guarantees.
                    eSimFragment = StoreESimListFragment(dataTagAdapter!!)

                    fragments.add(eSimFragment!!)

                    // A new navigator is made on every successful load while reusing the same
                    // adapter object.
                    navigator = CommonNavigator(context)
                        .apply { adapter = commonNavigatorAdapter }
                    _layout_tabs.navigator = navigator
                    ViewPagerHelper.bind(_layout_tabs, _vp_content)

                    _vp_content.adapter = FragmentViewPagerAdapter(
                        childFragmentManager,
                        fragments,
                        titles
                    )
                    // Keeps every page alive: with 3 pages the limit is 2, so no page is destroyed
                    // while swiping.
                    _vp_content.offscreenPageLimit = fragments.size - 1
                    // Below 4 pages the titles share the strip width evenly; with 4 or more the
                    // strip scrolls.
                    navigator?.setAdjustMode(fragments.size < 4)
                    _vp_content.removeOnPageChangeListener(mViewPagerChangeListener)
                    _vp_content.addOnPageChangeListener(mViewPagerChangeListener)

                    // Out-of-range indices reset to the first page: defaultTabIndex 1 with one
                    // showing tab becomes 0.
                    if (mStoreViewModel.mShowingTab.size <= defaultTabIndex) {
                        defaultTabIndex = 0
                    }
                    val tab = mStoreViewModel.tabMap[mStoreViewModel.mShowingTab.toArray()[defaultTabIndex]]
                    dataTagAdapter?.setNewData(tab)
                    // Setting the item only when it differs fires onPageSelected through the
                    // listener; when the pager is already there, the lines above and below cover
                    // that work.
                    if (_vp_content.currentItem != defaultTabIndex) {
                        _vp_content.currentItem = defaultTabIndex
                    }
                    // 默认选中第一个 tag，主动加载其数据
                    if (!tab.isNullOrEmpty()) {
                        // The first tag of the default tab is loaded explicitly, because
                        // onPageSelected does not fire when the pager is already on that page.
                        mStoreViewModel.loadTag(defaultTabIndex, 0, tab?.get(0) ?: "")
                    }

                    if (mStoreViewModel.isFullMogos(defaultTabIndex)) {
                        _ly_sub_tab_mifi.visibility = View.VISIBLE
                        configOnMifiSubTabSelected(defaultTabIndex)
                        // The second sub-tab is chosen by a posted click, so it runs after this
                        // observer returns and after the click handlers were bound just above.
                        if (defaultSubTabIndex > 0) {
                            handler.post {
                                _tv_sub_tab_mosos2.performClick()
                            }
                        }
                    } else {
                        _ly_sub_tab_mifi.visibility = View.GONE
                    }

                    setMaskVisible(false)
                }

                Status.ERROR -> {
                    // On error the loading indicator reappears; single-page mode offers a retry
                    // that requests the SIM, MiFi and eSIM tags.
                    _lly_loading_indicator.visibility = View.VISIBLE
                    if (isSinglePage) {
                        _loading_view.showError {
                            mStoreViewModel.loadShelves(
                                arrayOf(mStoreViewModel.simCardSection, mStoreViewModel.s1Section, mStoreViewModel.s2Section)
                            )
                        }
                    } else {
                        dataTagAdapter?.showPlaceholder()
                    }

                    requireContext().showToast(result.message)
                }

                else -> {
                }
            }
        }

        // Decides whether the next-module entry points to the subscription plan and whether
        // refreshing is enabled.
        mStoreViewModel.getAutoStatusLiveData().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    showSubscriptionTab = false
                    _refresh_layout.setEnableLoadMore(false)
                }

                Status.SUCCESS -> {
                    if (!LoginManager.isLoggedIn()) {
                        showSubscriptionTab = false
                        _lly_tag_next_module.visibility = View.GONE
                        _refresh_layout.setEnableLoadMore(false)
                    } else {
                        // Logged-in users get the subscription entry when either part of the
                        // result allows it: isServiceOpening false with auth true still shows it.
                        val mogosAllow = result.data?.first?.isServiceOpening() == true

                        if (!mogosAllow && result.data?.second?.auth != true) {
                            showSubscriptionTab = false
                            _lly_tag_next_module.visibility = View.GONE
                            _refresh_layout.setEnableLoadMore(false)
                        } else {
                            _lly_tag_next_module.visibility = View.VISIBLE
                            _tv_tag_next_module.text = R.string.store2_subscription_plan.getString()
                            updateTagNext(false)
                            showSubscriptionTab = true
                            _refresh_layout.setEnableLoadMore(true)
                        }
                    }

                    // Observation of StoreFeatureCacheManager begins only after a successful
                    // subscription result.
                    observeFeature()
                }

                Status.ERROR -> {
                    updateTagNext(true)
                    _refresh_layout.setEnableLoadMore(false)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Tracks MiFi subscription; acts only while the entry does not point to the subscription plan,
     * then showing it with the igo title if subscribed and hiding it otherwise.
     */
    private fun observeFeature() {
        StoreFeatureCacheManager.getIsStoreFeatureOpen()
            .observe(viewLifecycleOwner) { hasSubscription ->
                isMifiSubscribed = hasSubscription == true
                if (!showSubscriptionTab) {
                    if (isMifiSubscribed) {
                        _lly_tag_next_module.visibility = View.VISIBLE
                        _tv_tag_next_module.text = R.string.store2_igo_title.getString()
                        updateTagNext(true)
                        showSubscriptionTab = false
                        _refresh_layout.setEnableLoadMore(true)
                    } else {
                        _lly_tag_next_module.visibility = View.GONE
                        _refresh_layout.setEnableLoadMore(false)
                    }
                }
            }
    }

    /**
     * Binds both sub-tab labels for the given page: each recolors the pair, stores the sub-tab
     * choice, refills the tags, and then selects the stored tag in a posted step after the new
     * data.
     */
    private fun configOnMifiSubTabSelected(tabIndex: Int) {
        _tv_sub_tab_mosos1.clickWithTrigger {
            _tv_sub_tab_mosos1.setTextColor(R.color.theme_color.getColor())
            _tv_sub_tab_mosos2.setTextColor(R.color.grey_8791AA.getColor())
            mStoreViewModel.setMifiSubTab(tabIndex, true)
            dataTagAdapter?.setNewData(mStoreViewModel.tabMap[mStoreViewModel.mShowingTab.toArray()[tabIndex]])
            handler.post {
                dataTagAdapter?.selectedPosition = mStoreViewModel.tabIndexOf(tabIndex)
                dataTagAdapter?.notifyDataSetChanged()
            }
        }
        _tv_sub_tab_mosos2.clickWithTrigger {
            _tv_sub_tab_mosos1.setTextColor(R.color.grey_8791AA.getColor())
            _tv_sub_tab_mosos2.setTextColor(R.color.theme_color.getColor())
            mStoreViewModel.setMifiSubTab(tabIndex, false)
            dataTagAdapter?.setNewData(mStoreViewModel.tabMap[mStoreViewModel.mShowingTab.toArray()[tabIndex]])
            handler.post {
                dataTagAdapter?.selectedPosition = mStoreViewModel.tabIndexOf(tabIndex)
                dataTagAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The eSIM page (last index) handles tag selection itself; other pages ask the view model to
     * load by page, tag index and the tag text, which may be null if the adapter has no item
     * there.
     */
    internal fun onTagSelected(tagIndex: Int) {
        val currentPos = _vp_content.currentItem
        if (currentPos >= fragments.size - 1) {
            eSimFragment?.selectTag(tagIndex)
            return
        }
        mStoreViewModel.loadTag(currentPos, tagIndex, dataTagAdapter?.getItem(tagIndex))
    }

    /**
     * Chooses the page to show after a device bind: MogoS goes to the first page, S1 and S2 to the
     * MiFi tab's position. The tab refresh that follows lets the tabs observer apply it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindDeviceSuccess(event: BindDeviceSuccessEvent) {
        if (event.isMogoS()) {
            showTopNormalAlert(requireActivity(), R.string.toast_bind_successful_sim_card.getString())
            defaultTabIndex = 0
        } else if (event.isMogoS1()) {
            defaultTabIndex = mStoreViewModel.mShowingTab.toArray()
                .indexOf(mStoreViewModel.tabMifi)
            showTopNormalAlert(requireActivity(), R.string.toast_bind_successful_s1.getString())
        } else if (event.isMogoS2()) {
            defaultTabIndex = mStoreViewModel.mShowingTab.toArray()
                .indexOf(mStoreViewModel.tabMifi)
            showTopNormalAlert(requireActivity(), R.string.toast_bind_successful_s2.getString())
        }

        // indexOf returns -1 when the MiFi tab is not showing; that case falls back to the first
        // page.
        if (defaultTabIndex < 0) {
            defaultTabIndex = 0
        }

        if (isSinglePage) {
            mStoreViewModel.loadShelves(
                arrayOf(mStoreViewModel.simCardSection, mStoreViewModel.s1Section, mStoreViewModel.s2Section)
            )
        } else {
            // The multi-page refresh passes an array holding one empty string instead of the three
            // tags.
            mStoreViewModel.loadShelves(arrayOf(""))
        }
    }

    /**
     * The fraction is |offset| / scroll range: a range of 300 with offset -150 gives 0.5, and -300
     * gives 1. Only exactly 1 counts as collapsed; a zero range gives NaN, which takes the
     * expanded branch.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val headerScrollHeight = layout.totalScrollRange
        scrollOffset = abs(verticalOffset).toFloat() / headerScrollHeight
        if (scrollOffset == 1f) {
            // 完全折叠：显示下一模块入口，AppBar 改为带阴影的背景
            if (_lly_tag_next_module.visibility == View.GONE) {
                _lly_tag_next_module.visibility = View.VISIBLE
                _lly_bar_tag.setBackgroundResource(R.color.transparent)
                _app_bar.background = R.drawable.bg_shape_banner_bottom.drawable()
                _app_bar.elevation = 3.0f.dpToPxF()

                if (parentFragment is ToolbarCallback) {
                    (parentFragment as? ToolbarCallback)?.setToolbarCollapsed(true)
                }
                (requireActivity() as BottomBarControl).setBottomBarVisible(false)
            }
        } else {
            // 未完全折叠：隐藏下一模块入口，恢复透明背景
            if (_lly_tag_next_module.visibility == View.VISIBLE) {
                // Undoes the collapsed styling and shows the bottom bar again.
                _lly_tag_next_module.visibility = View.GONE
                _lly_bar_tag.setBackgroundResource(R.color.white_1000)
                _app_bar.setBackgroundResource(R.color.transparent)
                _app_bar.elevation = 0.0f.dpToPxF()

                if (parentFragment is ToolbarCallback) {
                    (parentFragment as? ToolbarCallback)?.setToolbarCollapsed(false)
                }
                (requireActivity() as BottomBarControl).setBottomBarVisible(true)
            }
        }

    }

    /**
     * 刷新触发后由父 Fragment 打开下一模块（订阅计划或 igo），并结束刷新状态。
     */
    private fun refreshParentPost() {
        // Does nothing but finish the refresh when the parent is not a ToolbarCallback.
        if (parentFragment is ToolbarCallback) {
            if (showSubscriptionTab) {
                (parentFragment as? ToolbarCallback)?.showServiceFragment()
            } else {
                (parentFragment as? ToolbarCallback)?.showIgoFragment()
            }
        }
        // The safe call allows for the view being gone by the time this posted callback runs.
        _refresh_layout?.finishLoadMore()
    }

    /**
     * Returns the page to its loading state: banner cache reset and marked loading, placeholders,
     * first page as default, mask hidden.
     */
    fun onLoginEvent(e: LoginEvent) {
        mBannerCacheManager.loadStorePage(true)
        showBannerEmpty(true)
        bestForYouAdapter?.showPlaceholder()
        dataTagAdapter?.showPlaceholder()
        defaultTabIndex = 0
        _lly_loading_indicator.visibility = View.VISIBLE
        _iv_mask1.visibility = View.GONE
        _iv_data_loading.visibility = View.VISIBLE
    }

    /**
     * Same reset as login, except the banner cache is not marked as loading.
     */
    fun onLogoutEvent(e: LogoutEvent) {
        mBannerCacheManager.loadStorePage(true)
        bestForYouAdapter?.showPlaceholder()
        dataTagAdapter?.showPlaceholder()
        defaultTabIndex = 0
        _lly_loading_indicator.visibility = View.VISIBLE
        _iv_mask1.visibility = View.GONE
        _iv_data_loading.visibility = View.VISIBLE
    }

    /**
     * Toggles the placeholder; both branches install an empty click handler on the banner.
     */
    private fun showBannerEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            _iv_banner_loading.visibility = View.VISIBLE
            _banner_layout.clickWithTrigger { }
        } else {
            _iv_banner_loading.visibility = View.GONE
            _banner_layout.clickWithTrigger { }
        }
    }

    /**
     * Set by observeFeature and read by onHiddenChanged when deciding on the bottom bar.
     */
    private var isMifiSubscribed = false

    companion object {
        val KEY_IS_SINGLE_PAGE = "is_single_page"
        val KEY_DEFAULT_TAB_INDEX = "default_tab_index"
        val KEY_DEFAULT_SUB_TAB_INDEX = "default_sub_tab_index"

        /** 仅首次进入时按本地记录确定默认 Tab。 */
        private var shouldParseArgs = true

        /**
         * Always writes all three arguments, so a caller must pass -1 as defaultTabIndex to let
         * parseArguments choose a tab from the stored types.
         */
        fun newInstance(
            isSinglePage: Boolean,
            defaultTabIndex: Int = 0,
            defaultSubTabIndex: Int = 0
        ): StoreMogosFragment =
            StoreMogosFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_SINGLE_PAGE, isSinglePage)
                    putInt(KEY_DEFAULT_TAB_INDEX, defaultTabIndex)
                    putInt(KEY_DEFAULT_SUB_TAB_INDEX, defaultSubTabIndex)
                }
            }
    }
}
