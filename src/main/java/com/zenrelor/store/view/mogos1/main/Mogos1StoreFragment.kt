/*
 * Shows a store screen that lists data packages in a three-column grid, with a read-only search
 * box header and, when the view model has banners, a carousel header above it. initData registers
 * for bus events and observes the view model's resource: each success replaces the list, rebuilds
 * the banner header and then tries to start the first-run guide. The guide is two highlight steps
 * (header type 251, then 250), gated by two stored boolean flags and by `guidePending`. Tab and
 * page events set `guidePending` while the screen is not in front, and onVisible or
 * StoreGuideDoneEvent resume the guide later.
 */
package com.zenrelor.store.view.mogos1.main

import android.graphics.RectF
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.BannerIndicator
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos1StorePackageListAdapter
import com.zenrelor.store.bean.Mogos1PackageBean
import com.zenrelor.store.event.StoreGuideDoneEvent
import com.zenrelor.store.event.StoreGuidePageEvent
import com.zenrelor.store.view.mogos1.list.Mogos1PackageListActivity

import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.ThrottleUtils
import glide.GlideImageRequest
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.store_fragment_mogos1.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zhy.com.highlight.position.OnBaseCallback
import zhy.com.highlight.shape.RectLightShape

import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.common.utils.ext.enableMarquee

/**
 * S1商店
 */
@Route(path = "/store/mogos1/list")
class Mogos1StoreFragment : BaseLazyFragment<Mogos1StoreViewModel>() {

    /**
     * True while the guide must wait; showGuide and showHighlight return early while it is set,
     * and onVisible or StoreGuideDoneEvent clear it and retry.
     */
    private var guidePending = false
    /**
     * Last home tab index from HomePageChangeEvent; onVisible resumes the guide only while it is
     * 1.
     */
    private var homeIndex = 1
    /**
     * Simple class name of the store page currently shown, from StoreGuidePageEvent; starts as
     * this fragment's own name.
     */
    private var currentPageName = Mogos1StoreFragment::class.java.simpleName
    private lateinit var mogos1PackageListAdapter: Mogos1StorePackageListAdapter

    /**
     * Banner header currently attached to the adapter, or null; kept so the next success can
     * remove it before adding a fresh one.
     */
    private var bannerHeaderView: View? = null

    override fun getLayoutId(): Int = R.layout.store_fragment_mogos1

    override fun initView() {
        _refresh_layout.setEnableRefresh(false)
        // Three spans per row: items of view type 1 take one span each, so three fit side by side,
        // while every other type (section headers, header views) takes all 3 and fills a row.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = mogos1PackageListAdapter.getItemViewType(position)
                    return if (viewType != 1) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
        mogos1PackageListAdapter = Mogos1StorePackageListAdapter()
        mogos1PackageListAdapter.bindToRecyclerView(_rv_package)
        _rv_package.layoutManager = layoutManager
        // Only non-header rows whose bean has type 1 open the detail page, passing just the goods
        // group; rapid repeat clicks are dropped by ThrottleUtils.
        mogos1PackageListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (ThrottleUtils.isFastClick()) return@OnItemClickListener
            val packageSection = mogos1PackageListAdapter.getItem(position)
            if (packageSection == null || packageSection.isHeader) return@OnItemClickListener
            val dataTypeBean = packageSection.t
            if (dataTypeBean == null) return@OnItemClickListener
            if (dataTypeBean.type == 1) {
                navigateToActivity("/store/mogos1/detail") {
                    withInt("goodsGroup", dataTypeBean.mogos1PackageBean!!.goods_group)
                }
                // Missing bean fields are tracked as empty strings rather than skipping the event.
                trackEvent("商城_套餐_点击") {
                    val packageBean = dataTypeBean.mogos1PackageBean
                    it.put("类型", "MOGO S1")
                    it.put("名称", packageBean?.goods_name ?: "")
                    it.put("套餐组ID", packageBean?.goods_group?.toString() ?: "")
                }
            }
        }
        initSearchHeader()
    }

    override fun initData() {
        // Paired with the unregister in onDestroyView, so bus handlers only run while the view
        // exists.
        EventBusHelper.register(this)
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            when (resource.status) {
                // A pull-to-refresh load keeps the list visible; only the first load shows the
                // full-screen loading view.
                Status.LOADING -> {
                    if (resource.data == true) {
                        // do-nothing
                    } else {
                        _loading_view.showLoading()
                    }
                }
                Status.SUCCESS -> {
                    val packageSections = viewModel.packageSections
                    // The sections are handed over once and then cleared in the view model, so a
                    // later emission without new sections shows an empty list.
                    mogos1PackageListAdapter.replaceData(packageSections?: ArrayList())
                    viewModel.packageSections = null
                    // update banner header
                    val headerView = bannerHeaderView
                    // Removing the old banner first keeps a single banner header after repeated
                    // refreshes, because updateBanner always inserts a new one.
                    if (headerView != null) {
                        mogos1PackageListAdapter.removeHeaderView(headerView)
                        bannerHeaderView = null
                    }
                    updateBanner()
                    if (resource.data == true) {
                        _refresh_layout.finishRefresh()
                    } else {
                        _loading_view.hideWithAnimation()
                        // Pull-to-refresh is switched on only after the first non-refresh load
                        // succeeds, so it cannot run before any data exists.
                        _refresh_layout.setEnableRefresh(true)
                    }
                    showGuide()
                }
                // A failed refresh only ends the refresh animation and keeps the old list; a
                // failed first load shows the error view whose reload repeats a non-refresh load.
                Status.ERROR -> {
                    if (resource.data == true) {
                        _refresh_layout.finishRefresh(false)
                    } else {
                        _loading_view.showError()
                        _loading_view.setOnReloadListener { viewModel.getPackageListData(false) }
                    }
                }
                else -> {}
            }
        }
        _refresh_layout.setOnRefreshListener {
            viewModel.getPackageListData(true)
        }
        viewModel.getPackageListData(false)
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    /**
     * Resumes a guide that was deferred while another home tab was selected.
     */
    override fun onVisible() {
        super.onVisible()
        if (guidePending && homeIndex == 1) {
            guidePending = false
            showGuide()
        }
    }

    private fun initSearchHeader() {
        // The search box acts as a button: input, focus and key handling are turned off so tapping
        // it never opens a keyboard.
        val headerView = layoutInflater.inflate(R.layout.store_header_mogos1_search, _rv_package.parent as ViewGroup, false)
        val etInputSearch = headerView.findViewById<EditText>(R.id.et_input_search)
        etInputSearch.setOnKeyListener(null)
        etInputSearch.isFocusable = false
        etInputSearch.isFocusableInTouchMode = false
        etInputSearch.inputType = InputType.TYPE_NULL
        etInputSearch.clickWithTrigger {
            // Collects the package beans of all type-1 rows in the current list and hands them to
            // the list activity, which opens with a shared-element transition on the box named
            // "input_search".
            val list: ArrayList<Mogos1PackageBean> = ArrayList()
            val _data = mogos1PackageListAdapter.data
            for (data in _data) {
                if (!data.isHeader) {
                    val dataTypeBean = data.t!!
                    if (dataTypeBean.type == 1) {
                        list.add(dataTypeBean.mogos1PackageBean!!)
                    }
                }
            }
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), etInputSearch, "input_search")
            val intent = Mogos1PackageListActivity.createIntent(requireContext(), R.string.store_packlist_search_title.getString(), list, 1)
            ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
            trackEvent("商城_流量套餐页_搜索框_点击") {
                it.put("类型", "MOGO S1")
            }
        }
        mogos1PackageListAdapter.addHeaderView(headerView)
        // Margins of 16dp left, right and top and 8dp bottom are set only when the header's layout
        // params are LinearLayout params.
        val params = headerView.layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            params.leftMargin = 16f.dpToPx()
            params.rightMargin = params.leftMargin
            params.topMargin = params.leftMargin
            params.bottomMargin = 8f.dpToPx()
        }
        headerView.layoutParams = params
    }

    /**
     * Does nothing when there are no banners, so bannerHeaderView stays null and no carousel is
     * shown.
     */
    private fun updateBanner() {
        if (viewModel.banners.isNotEmpty()) {
            val headerView = layoutInflater.inflate(R.layout.store_header_mogos1_banner, _rv_package.parent as ViewGroup, false)
            bannerHeaderView = headerView
            val bannerLayout = headerView.findViewById(R.id.banner_layout) as ScaleBannerLayout
            val bannerIndicator = headerView.findViewById(R.id.banner_indicators) as BannerIndicator
            val tvPackageName = headerView.findViewById(R.id.tv_package_name) as TextView
            val tvPackageSummary = headerView.findViewById(R.id.tv_package_summary) as TextView
            val tvActivityTag = headerView.findViewById(R.id.tv_activity_tag) as TextView

            tvPackageName.enableMarquee()
            bannerLayout.setContentViewFromLayout(R.layout.store_item_mogos1_package_banner, viewModel.banners.size)
            val count = viewModel.banners.size
            bannerIndicator.setData(count)
            bannerLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Keeps the indicator and the three text views in step with the selected page; for
                // example a bean with goods_type 1 and goods_volume "1GB" shows name, formatted
                // days, then "1GB/" plus the i_day string, while other types get no suffix.
                override fun onPageSelected(position: Int) {
                    bannerIndicator.setSelectedIndex(position)
                    val bannerHeader = bannerHeaderView
                    if (bannerHeader != null) {
                        val bannerBean = this@Mogos1StoreFragment.viewModel.banners[position]
                        tvPackageName.text = "${bannerBean.goods_name} ${TimeTextHelper.formatDays(bannerBean.day)} ${bannerBean.goods_volume}${if (bannerBean.goods_type == 1) "/" + R.string.i_day.getString() else ""}"
                        tvActivityTag.text = bannerBean.tips
                        tvPackageSummary.text = bannerBean.slogan
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            bannerLayout.setFillBannerAdapter { holder, itemView, position ->
                val bannerBean = viewModel.banners[position]
                val ivBanner = itemView.findViewById<ImageView>(R.id.iv_banner)
                GlideImageRequest.of(ivBanner)
                        .forContext(context)
                        .load(bannerBean.banner_link)
                        .execute()
            }
            // Unlike list rows, a banner click passes both the goods group and the goods id to the
            // detail page.
            bannerLayout.setOnBannerItemClickListener { scaleBannerLayout, itemView, position ->
                val bannerBean = viewModel.banners[position]
                navigateToActivity("/store/mogos1/detail") {
                    withInt("goodsGroup", bannerBean.goods_group)
                    withInt("goodsId", bannerBean.goods_id)
                }
                trackEvent("商城_流量套餐页_banner_点击") {
                    it.put("类型", "MOGO S1")
                    it.put("名称", bannerBean.goods_name)
                    it.put("套餐ID", "${bannerBean.goods_id}")
                }
            }
            // Index 0 places the banner above the search header added in initView.
            mogos1PackageListAdapter.addHeaderView(headerView, 0)
        }
    }

    /**
     * Leaving home tab 1 defers the guide; coming back while this page is current calls onVisible,
     * which shows the guide if it was deferred.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangerEvent(event: HomePageChangeEvent) {
        homeIndex = event.index
        if (MmkvStore.getBoolean("app_guide_store_hot_flag", false)) {
            return
        }
        if (event.index != 1) {
            guidePending = true
        }else if (currentPageName == Mogos1StoreFragment::class.java.simpleName) {
            onVisible()
        }
    }

    /**
     * Resumes a guide that was deferred, after another guide reports it is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuideDoneEvent(event: StoreGuideDoneEvent) {
        if (guidePending) {
            guidePending = false
            showGuide()
        }
    }

    /**
     * Records which store page is in front; when another page is current and the guide is not
     * finished, the guide here is deferred.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuidePageEvent(event: StoreGuidePageEvent) {
        currentPageName = event.currentPageFragmentName
        if (currentPageName != Mogos1StoreFragment::class.java.simpleName) {
            if (MmkvStore.getBoolean("app_guide_store_hot_flag", false)) {
                return
            }
            guidePending = true
        }
    }

    /**
     * Returns at once when the stored hot flag is set. If the app_guide_store_flag is still unset
     * it marks the guide pending and returns, so it runs only after that flag is set and a later
     * event clears `guidePending`. Otherwise it walks every adapter index on the main thread,
     * waiting 500 ms first for step 251 and not at all for other steps, keeps header items whose
     * headerType matches, and on the UI thread scrolls each match to the top and shows its
     * highlight 200 ms later. Indices past the data give a null item, which the filter drops.
     */
    private fun showGuide(headerType: Int = 251) {
        if (MmkvStore.getBoolean("app_guide_store_hot_flag", false)) {
            return
        }
        if (!MmkvStore.getBoolean("app_guide_store_flag", false)) {
            guidePending = true
        }
        if (guidePending) return
        val layoutManager: GridLayoutManager = _rv_package.layoutManager as GridLayoutManager
        val _guideSheduler = Observable.fromIterable(0 until mogos1PackageListAdapter.itemCount)
            .delay(if (headerType == 251) 500L else 0L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { Pair(mogos1PackageListAdapter.getItem(it), it) }
            .filter {
                it?.run {
                    first?.isHeader == true && first!!.headerType == headerType
                }?: false
            }
            .map {
                // offset tips header
                it.second + 1
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ position ->
                layoutManager.scrollToPositionWithOffset(position, 0)
                // The 200 ms delay lets the scrolled row be laid out before its title view is
                // looked up; any error while building the highlight is logged instead of thrown.
                _rv_package.postDelayed({
                    try {
                        showHighlight(position, headerType)
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }, 200L)
            },{ throwable ->
                Logger.e(throwable)
            })
        // Registered with the base fragment so the stream is disposed with it.
        _guideSheduler.autoDispose()
    }

    /**
     * Highlights the title view of the section header at tipsHeaderIndex, with the home tab view
     * as anchor, and uses a different tip layout for step 250 than for the first step. It returns
     * silently when there is no tab view or the title view is not on screen.
     */
    private fun showHighlight(tipsHeaderIndex: Int, headerType: Int) {
        val highLight = HighLight(activity)
        val positionCallback: OnBaseCallback = object : OnBaseCallback() {
            override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
                marginInfo.rightMargin = 0f
                // place the tip just below the highlighted rect
                marginInfo.topMargin = rectF.top + rectF.height() + offset
            }
        }
        // Looks up the app service by its route path to obtain the tab view.
        val appService = navigateToService<Any?>("/app/app_service")!! as IAppService
        val anchor: View = appService.getHomeLayout(requireActivity())?: return
        val lightShape = RectLightShape(0f, 0f, 0f, 10f.dpToPx(), 10f.dpToPx())
        val tipsHeaderView = mogos1PackageListAdapter.getViewByPosition(_rv_package, tipsHeaderIndex, R.id.store_item_package_title)?: return
        // Only the 250 step stores the hot flag and scrolls back to the top, inside its `setOnRemoveCallback`
        // callback; both steps wire their next and skip buttons through handlerAppGuideTip.
        if (headerType == 250) {
            highLight.autoRemove(false)
                .intercept(true)
                .anchor(anchor)
                .addHighLight(
                    tipsHeaderView,
                    R.layout.store_guide_list_hot,
                    positionCallback,
                    lightShape
                )
                .setOnRemoveCallback {
                    MmkvStore.putBoolean("app_guide_store_hot_flag", true)
                    // scroll to top
                    val layoutManager: GridLayoutManager = _rv_package.layoutManager as GridLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }.setOnShowCallback { highlightView ->
                    handlerAppGuideTip(highLight, headerType, this@Mogos1StoreFragment, highlightView)
                }
        }else{
            highLight.autoRemove(false)
                .intercept(true)
                .anchor(anchor)
                .addHighLight(
                    tipsHeaderView,
                    R.layout.store_guide_list_bottom,
                    positionCallback,
                    lightShape
                ).setOnShowCallback { highlightView ->
                    handlerAppGuideTip(highLight, headerType, this@Mogos1StoreFragment, highlightView)
                }
        }
        // If the guide was deferred while this highlight was being built, it is not shown; a later
        // event calls showGuide again.
        if (guidePending) return
        // show high light
        highLight.show()
    }

    /**
     * Next and skip are looked up by id and wired only when the tip layout has them.
     */
    private fun handlerAppGuideTip(highLight: HighLight, headerType: Int, fragment: Mogos1StoreFragment, highlightView: HightLightView) {
        val tvNext: TextView? = highlightView.findViewById(R.id._tv_next_guide)
        // Next closes the current tip; after step 251 it starts step 250, and after step 250 it
        // just closes.
        tvNext?.clickWithTrigger {
            highLight.remove()
            if (headerType == 251) {
                fragment.showGuide(250)
            }
        }
        val tvJump: TextView? = highlightView.findViewById(R.id._tv_jump_guide)
        // Skip closes the tip, stores the hot flag so no later call to showGuide shows the guide
        // again, and scrolls the list to its first position.
        tvJump?.clickWithTrigger {
            highLight.remove()
            // done
            MmkvStore.putBoolean("app_guide_store_hot_flag", true)
            // scroll to top
            val layoutManager: GridLayoutManager = fragment._rv_package.layoutManager as GridLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
