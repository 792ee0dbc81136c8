/*
 * Shows the store's iGO section: a banner in a collapsing app bar, a tab strip, and a pager with
 * one StoreIGOListDataFragment per shelf type. initView builds the refresh header, the placeholder
 * grid and the navigator. lazyLoadData then starts observing the banner cache and the
 * activity-scoped StoreMainViewModel, either at once in single mode or only after the store
 * features report true. Banner results and app-bar scrolling both set the expanded or collapsed
 * styling, which is sent to a ToolbarCallback parent or else to StoreIGOSingleActivity. List
 * results replace the placeholders with tabs and pages built from the same ordered entries, and
 * login and logout events reset the banner cache.
 */
package com.zenrelor.store.view.storenew.main.igo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.appsettings.EventBusHelper
import glide.GlideImageRequest
import app.language.LanguageHelper
import app.model.Resource
import bottombar.BottomBarControl
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.BannerBean
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.common.cache.StoreFeatureCacheManager
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.adapter.FragmentViewPagerAdapter
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreMainIGoAdapter
import com.zenrelor.store.databinding.StoreNewFragmentIgoBinding
import com.zenrelor.store.view.storenew.main.ToolbarCallback
import com.zenrelor.store.view.storenew.main.refresh.MovingCallback
import com.zenrelor.store.view.storenew.main.refresh.StoreNewFooter
import com.zenrelor.store.view.storenew.main.refresh.StoreNewHeader
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import com.zenrelor.store.view.widget.ScaleTransitionPagerTitleView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.UrlRouter
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

/**
 * 商城-IGO
 */
class StoreIGOFragment : BaseViewBindingFragment<BaseViewModel, StoreNewFragmentIgoBinding>() {

    /**
     * Read from the IS_SINGLE_ARG argument in initView. When true, lazyLoadData skips the feature
     * check and pull-to-refresh is turned off.
     */
    private var isSingle = false
    private var commonNavigator: CommonNavigator? = null
    /**
     * Holds pages in the same order as the tab titles, so a ViewPager index selects both. It stays
     * null until the first successful list result and is rebuilt on each one after that.
     */
    var fragmentList: ArrayList<StoreIGOListDataFragment>? = null
        private set
    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for
     * StoreMainViewModel gets this same instance and its listData.
     */
    private val storeViewModel by lazy { ViewModelProvider(requireActivity())[StoreMainViewModel::class.java] }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     * onRefresh posts to it so the refresh finishes on a later pass of that loop rather than
     * inside the refresh callback.
     */
    private val handler = Handler()
    /**
     * Created lazily with the fragment's lifecycleScope, not the view's. One manager therefore
     * serves every view this fragment creates, and the login and logout handlers can reach it.
     */
    private val bannerCacheManager by lazy { BannerCacheManager.create(lifecycleScope) }

    /**
     * Switches the header between two styles. With no banners, the banner is hidden and the app
     * bar collapsed, and the tabs get a white, raised background. With banners, only the first one
     * is shown, and the tabs stay transparent and flat so the image shows through.
     */
    private fun handleBannerState(res: Resource<*>) {
        when (res.status) {
            Status.SUCCESS -> {
                val banners = (res.data as BannerBean?)?.bannerList
                if (banners.isNullOrEmpty()) {
                    binding.flyBanner.visibility = View.GONE
                    binding.appBar.setExpanded(false)
                    (parentFragment as? ToolbarCallback)?.setBannerExpanded(false) ?: run {
                        (requireActivity() as? StoreIGOSingleActivity)?.setBannerExpanded(false)
                    }
                    binding.flTabs.setBackgroundResource(R.drawable.bg_toolbar_white)
                    binding.flTabs.elevation = R.dimen.dp_3.getDimension()
                    binding.appBar.elevation = R.dimen.dp_3.getDimension()
                    // The return skips the image and click setup below, and onAppBarOffsetChanged
                    // ignores offsets while the banner is GONE, so this styling stays in place.
                    return
                }

                binding.flyBanner.visibility = View.VISIBLE
                (parentFragment as? ToolbarCallback)?.setBannerExpanded(true) ?: run {
                    (requireActivity() as? StoreIGOSingleActivity)?.setBannerExpanded(true)
                }
                binding.flTabs.setBackgroundResource(R.color.transparent)
                binding.flTabs.elevation = 0F
                binding.appBar.elevation = 0F
                val item = banners[0]
                // Chooses the Chinese image URL when the app language is Chinese and the English
                // one otherwise. A null item or imageUrl gives a null URL.
                val url = if (LanguageHelper.isChineseLocale()) item?.imageUrl?.zhCn else item?.imageUrl?.enUs
                GlideImageRequest.of(binding.ivIgoBanner).forFragment(this).load(url)
                    .execute()
                binding.ivIgoBanner.clickWithTrigger {
                    trackEvent("click_banner") { tc ->
                        tc["creative_slot"] = "IGO顶部"
                        tc["banner_rank"] = 0
                        tc["banner_id"] = item?.bannerId.toString()
                    }
                    // A missing link type falls back to 0.
                    UrlRouter.openUrl(item?.linkPath, activity, item?.linkType ?: 0)
                }
            }
            Status.ERROR -> {
                requireContext().showToast(res.message)
            }
            Status.LOADING -> {

            }
        }
    }

    /**
     * LOADING and ERROR both keep the placeholder grid visible, and ERROR also shows an alert with
     * the server message or a generic one. SUCCESS hides the grid and rebuilds the tabs and pages.
     */
    private fun handleListState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                binding.llyLoadingIndicator.visibility = View.VISIBLE
                binding.flyDataLoading.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding.llyLoadingIndicator.visibility = View.GONE
                binding.flyDataLoading.visibility = View.GONE
                val dataMap =
                    res.data as Map<StoreShelvesBean.Types, ArrayList<StoreShelvesBean.Shelve>>?
                val entryList = dataMap?.entries?.toTypedArray()
                val titles = arrayListOf<String>()
                entryList?.forEach {
                    titles.add(it.key.type_name ?: "")
                }

                fragmentList = arrayListOf()
                entryList?.forEach {
                    fragmentList?.add(
                        StoreIGOListDataFragment.newInstance(
                            it.key.type_name ?: "",
                            it.value ?: arrayListOf()
                        )
                    )
                }


                val adapter = createIndicatorAdapter(titles)
                // commonNavigator is created in initView. If a result arrived before that, this
                // safe call would leave the tab strip without an adapter.
                commonNavigator?.adapter = adapter
                binding.layoutTabs.navigator = commonNavigator
                ViewPagerHelper.bind(binding.layoutTabs, binding.viewpager)
                binding.viewpager.adapter = object : FragmentViewPagerAdapter(
                    childFragmentManager,
                    fragmentList!!,
                    titles
                ) {
                    // Returning null means the adapter saves no page state, so the pager always
                    // shows the fragments in the freshly built fragmentList.
                    override fun saveState(): Parcelable? {
                        return null
                    }
                }
                // Keeps every page alive. With 4 shelf types the limit is 4 - 1 = 3, which covers
                // every other page from any position.
                binding.viewpager.offscreenPageLimit = (fragmentList?.size ?: 1) - 1
                // Fewer than four tabs (for example 3) turns on adjust mode so the titles share
                // the width. Four or more leave it off and the strip scrolls.
                commonNavigator?.isAdjustMode = (fragmentList?.size ?: 1) < 4
            }
            Status.ERROR -> {
                binding.llyLoadingIndicator.visibility = View.VISIBLE
                binding.flyDataLoading.visibility = View.VISIBLE
                showTopNormalAlert(requireActivity(), res.message ?: R.string.request_error.getString())
            }
        }
    }

    /**
     * Only a true feature result starts loading. Null or false leaves the placeholders showing.
     */
    private fun onFeatureLoaded(res: Boolean?) {
        if (res == true) {
            observeData()
            storeViewModel.loadShelvesIGO()
        }
    }

    /**
     * Resets the parent toolbar only when the parent fragment is a ToolbarCallback, then closes
     * the refresh header.
     */
    private fun onRefreshComplete() {
        if (parentFragment is ToolbarCallback) {
            (parentFragment as? ToolbarCallback)?.popFragment()
        }
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Both observers use the view lifecycle, so they stop when the view is destroyed. The list
     * observer reacts to whatever fetchData later posts to listData.
     */
    private fun observeData() {
        bannerCacheManager.loadIgo().observe(viewLifecycleOwner) { handleBannerState(it) }
        storeViewModel.getIgoShelvesLiveData().observe(viewLifecycleOwner) { handleListState(it) }
    }

    /**
     * Finishing is posted rather than run directly, so finishRefresh is called after the refresh
     * listener has returned.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        handler.post {
            onRefreshComplete()
        }
    }

    /**
     * Maps the collapse progress to the header style. Only full collapse counts as collapsed, and
     * any partial offset restores the expanded, transparent style.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (binding.flyBanner.visibility == View.GONE) {
            return
        }

        // Example: with a total scroll range of 300 px, an offset of -300 gives 1.0 (collapsed),
        // and an offset of -150 gives 0.5 (expanded styling).
        val ratio = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
        if (ratio == 1F) {
            (parentFragment as? ToolbarCallback)?.setBannerExpanded(false) ?: run {
                (requireActivity() as? StoreIGOSingleActivity)?.setBannerExpanded(false)
            }
            binding.appBar.setBackgroundResource(R.drawable.bg_toolbar_white)
            binding.appBar.elevation = R.dimen.dp_3.getDimension()
        } else {
            (parentFragment as? ToolbarCallback)?.setBannerExpanded(true) ?: run {
                (requireActivity() as? StoreIGOSingleActivity)?.setBannerExpanded(true)
            }
            binding.appBar.setBackgroundResource(R.color.transparent)
            binding.appBar.elevation = 0F
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the register call in initView. It runs in onDestroy rather than
        // onDestroyView, so events keep arriving while only the view is gone.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * When the fragment becomes visible again, it passes the change to the page currently shown in
     * the pager and records a page view. Hiding it does neither.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden == false) {
            val currIndex = binding.viewpager.currentItem
            if ((fragmentList?.isEmpty() == true).not()) {
                val currFragment = fragmentList?.get(currIndex)
                if (currIndex != -1 && currFragment != null) {
                    currFragment.scheduleBottomBar(hidden)
                }
            }
            screenView("商城_iGO")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // Clears the cache, then forces a refresh, so the banner LiveData observed in observeData
        // delivers banners for the new session.
        bannerCacheManager.refresh()
        bannerCacheManager.loadIgo(true)
    }

    /**
     * In single mode, loading starts immediately. Otherwise it waits for StoreFeatureCacheManager
     * to emit true, and onFeatureLoaded then starts the same observe-and-fetch sequence.
     */
    override fun initData() {
        if (isSingle) {
            observeData()
            storeViewModel.loadShelvesIGO()
            return
        }

        StoreFeatureCacheManager.getIsStoreFeatureOpen().observe(viewLifecycleOwner) { onFeatureLoaded(it) }
    }

    override fun initView() {
        // Registers before anything else so login and logout events are not missed. isSingle must
        // be read before the refresh options below depend on it.
        EventBusHelper.register(this)
        isSingle = arguments?.getBoolean(IS_SINGLE_ARG) ?: false
        (parentFragment as? ToolbarCallback)?.setBannerExpanded(true) ?: run {
            (requireActivity() as? StoreIGOSingleActivity)?.setBannerExpanded(true)
        }
        setupAppBarListener()
        val tagView = LayoutInflater.from(requireContext()).inflate(R.layout.store_new_layout_tag_current_module, null, false)
        val tvTitle = tagView.findViewById<TextView>(R.id._tv_tag_cur_module)
        tvTitle.text = R.string.store2_igo_title.getString()
        tvTitle.makeBold()
        val refreshHeader = StoreNewHeader(requireContext(), tagView)
        // Looks at the drag progress of the refresh header. When the current page reports that it
        // is at the top, it can ask a BottomBarControl activity to change tab. Any exception from
        // indexing the pages is caught and ignored.
        refreshHeader.refreshMovingCallbak = object : MovingCallback {
            override fun onMoving(isDragging: Boolean, percent: Float) {
                if (percent > 0F) {
                    try {
                        val atTop = fragmentList?.let { it[binding.viewpager.currentItem] }?.isAtTop() == true
                        if (atTop && percent > 0.2F && requireActivity() is BottomBarControl) {
                            (requireActivity() as BottomBarControl).setBottomBarVisible(false)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        binding.refreshLayout.setRefreshFooter(StoreNewFooter(requireContext()))
        binding.refreshLayout.setEnableLoadMore(false)
        // In single mode both refresh and load-more are off. Over-scroll drag is off in both
        // modes.
        if (isSingle) {
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableOverScrollDrag(false)
        } else {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableOverScrollDrag(false)
        }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.rcvDataLoading.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val loadingAdapter = StoreMainIGoAdapter(true)
        binding.rcvDataLoading.adapter = loadingAdapter
        // The range 0..10 is inclusive, so 11 loader items fill the two-column staggered grid as a
        // skeleton until handleListState hides flyDataLoading.
        val dataList = arrayListOf<StoreShelvesBean.Shelve>()
        for (i in 0..10) {
            dataList.add(StoreShelvesBean.Shelve(isMockData = true))
        }
        loadingAdapter.setNewData(dataList)

        // Must be created before any list result arrives, because handleListState reads it through
        // a safe call.
        commonNavigator = CommonNavigator(context)
        (requireActivity() as? BottomBarControl)?.setBottomBarVisible(true, false, true)
    }

    /**
     * Builds one scaling title per entry in titleList and a wrap-content underline in the theme
     * color. Clicking title index i moves the pager to page i, which relies on titles and pages
     * sharing an order.
     */
    private fun createIndicatorAdapter(titleList: List<String>): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 2F.dpToPxF()
                indicator.lineWidth = 56F.dpToPxF()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = titleList[index]
                titleView.textSize = 14F
                titleView.makeBold()
                titleView.normalColor = R.color.grey_8791AA.getColor()
                titleView.selectedColor = R.color.theme_color.getColor()
                titleView.minScale = 0.875F
                // Gives each title horizontal padding of the dp_16 dimension and keeps its
                // existing vertical padding.
                val padding = R.dimen.dp_16.getDimension().toInt()
                titleView.setPadding(padding, titleView.paddingTop, padding, titleView.paddingBottom)
                titleView.clickWithTrigger {
                    binding.viewpager.currentItem = index
                }
                return titleView
            }

            override fun getCount(): Int {
                return titleList.size
            }

        }
    }

    /**
     * Sends every app-bar offset change to onAppBarOffsetChanged, which keeps the banner styling
     * in step with scrolling.
     */
    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })
    }

    companion object {
        val IS_SINGLE_ARG = "isSingle"

        /**
         * Stores isSingle in the arguments so that initView can read it back with IS_SINGLE_ARG.
         */
        fun newInstance(isSingle: Boolean): StoreIGOFragment {
            val arg = Bundle()
            arg.putBoolean(IS_SINGLE_ARG, isSingle)
            return StoreIGOFragment().apply {
                arguments = arg
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        // Only clears the cached banners. Unlike onLogin, it does not start a refresh.
        bannerCacheManager.loadIgo(true)
    }
}
