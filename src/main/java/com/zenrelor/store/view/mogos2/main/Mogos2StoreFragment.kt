/*
 * Shows a store page: a grid of package sections with a search header on top, a banner header when
 * the view model has banner items, and a spotlight guide over the list. Data flows from the view
 * model's status and auto-server LiveData into the adapter and its header views. The guide depends
 * on state shared through EventBus events and two stored boolean flags: needGuide defers the guide
 * while another page or guide is showing. homeIndex and currentPageName record where the user is.
 * The guide only runs once the first flag is set and the hot flag is still unset.
 */
package com.zenrelor.store.view.mogos2.main

import android.graphics.RectF
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.widget.BannerIndicator
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos2StorePackageListAdapter
import com.zenrelor.store.bean.Mogos2PackageBean
import com.zenrelor.store.bean.Mogos2StoreAutoServerBean
import com.zenrelor.store.bean.Mogos2StoreDataTypeBean
import com.zenrelor.store.bean.Mogos2StorePackageSection
import com.zenrelor.store.event.StoreGuideDoneEvent
import com.zenrelor.store.event.StoreGuidePageEvent
import com.zenrelor.store.view.mogos2.list.Mogos2PackageListActivity
import zhy.com.highlight.position.OnBaseCallback
import glide.GlideImageRequest
import io.reactivex.Observable
import kotlinx.android.synthetic.main.store_fragment_mogos2.*
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import zhy.com.highlight.shape.RectLightShape
import io.reactivex.schedulers.Schedulers
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.ThrottleUtils
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import java.util.concurrent.TimeUnit
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.observeResult

/**
 * Routed page whose grid switches between full-width section rows and three-column package cells.
 * It opens detail and auto-buy screens through route paths.
 */
@Route(path = "/store/mogos2/list")
class Mogos2StoreFragment : BaseLazyFragment<Mogos2StoreViewModel>() {

    /**
     * Unregisters from EventBus before the view goes away, mirroring the register call in
     * initData, so no event handler touches views that no longer exist.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    /**
     * True when the guide should run later instead of now, because this page is hidden or another
     * guide is in progress; cleared just before showGuideIfNeeded runs.
     */
    private var needGuide: Boolean = false
    /**
     * Last home tab index from HomePageChangeEvent; the guide only shows when it equals 1.
     */
    private var homeIndex: Int = 1
    /**
     * Name of the page currently shown inside the store; starts as this class so the guide can run
     * before any StoreGuidePageEvent arrives.
     */
    private var currentPageName: String = Mogos2StoreFragment::class.java.simpleName

    /**
     * Runs on the main thread for every home tab change, so it can call onVisible directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangerEvent(msg: HomePageChangeEvent) {
        //记录当前页面index
        homeIndex = msg.index
        // Once the hot flag is stored the guide has finished for good, so tab changes no longer
        // matter.
        if (MmkvStore.getBoolean("app_guide_store_hot_flag", false))
            return
        //判断当前页面是否是引导的页面
        if (msg.index != 1) {
            // Leaving tab 1 defers the guide; onVisible or onStoreGuideDoneEvent picks it up again
            // later.
            needGuide = true
        } else if (currentPageName == Mogos2StoreFragment::class.java.simpleName) {
            // Back on tab 1 with this store page current: onVisible rechecks needGuide together
            // with homeIndex.
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtil.setStatusBarLightIcons(requireActivity())
    }

    /**
     * Another guide has closed; if this page was waiting, it clears the wait and tries its own
     * guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuideDoneEvent(event: StoreGuideDoneEvent) {
        //接收关闭引导事件
        if (needGuide) {
            needGuide = false
            showGuideIfNeeded()
        }
    }

    /**
     * Tracks which store page is in front; when it is not this fragment, the guide is deferred
     * unless it has already finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuidePageEvent(event: StoreGuidePageEvent) {
        //记录当前页面
        currentPageName = event.currentPageFragmentName
        //判断当前页面是否是引导的页面
        if (currentPageName != Mogos2StoreFragment::class.java.simpleName) {
            if (MmkvStore.getBoolean("app_guide_store_hot_flag", false))
                return
            needGuide = true
        }
    }

    /**
     * Registers for events, wires both LiveData streams, and starts the first load with
     * refresh(false), the non-refresh path that drives the full-screen loading view.
     */
    override fun initData() {
        EventBusHelper.register(this)
        // Every status change goes to observeStatus, which fills the adapter and headers.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            observeStatus(it)
        }
        // Only a successful auto-server result updates the list.
        viewModel.autoServerLiveData.observeResult(viewLifecycleOwner) {
            if (it != null && it.status == Status.SUCCESS) {
                val bean = it.data
                bean?.run { updateAutoBuyItem(this) }
            }
        }
        // The pull action passes true to refresh, which selects the refresh-layout branches in
        // observeStatus.
        _refresh_layout.setOnRefreshListener {
            viewModel.getPackageListData(true)
        }
        viewModel.getPackageListData(false)
    }

    /**
     * Shows a deferred guide only when the page becomes visible while home tab 1 is selected.
     */
    override fun onVisible() {
        super.onVisible()
        //当页面展示的时候，才判断是否需要引导
        if (needGuide && homeIndex == 1) {
            needGuide = false
            showGuideIfNeeded()
        }
    }

    override fun initView() {
        _refresh_layout.setEnableRefresh(false)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Spans out of 3: items of view type 1 take one span, so three sit per row, and every
        // other type takes all 3 and fills the row.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mogos2PackageListAdapter.getItemViewType(position) != 1) {
                    3
                } else {
                    1
                }
            }

        })

        // The adapter must exist before the span lookup runs and before addSearchHeader uses it,
        // so it is created here in initView.
        mogos2PackageListAdapter = Mogos2StorePackageListAdapter()
        mogos2PackageListAdapter.bindToRecyclerView(_rv_package)
        _rv_package.layoutManager = layoutManager
        // Fast repeated taps are dropped; header sections are ignored, and only data types 1 and 3
        // react.
        mogos2PackageListAdapter.setOnItemClickListener { adapter, view, position ->
            if (ThrottleUtils.isFastClick()) return@setOnItemClickListener
            val packageSection = mogos2PackageListAdapter.getItem(position)
            if (packageSection != null && packageSection.isHeader.not()) {
                val mogos2PackageSection = mogos2PackageListAdapter.getItem(position)
                if (mogos2PackageSection != null) {
                    val dateType = mogos2PackageSection.t
                    if (dateType != null) {
                        // Type 1 opens the package detail with the group id, which is asserted
                        // non-null, and logs the group name and id.
                        if (dateType.type == 1) {
                            navigateToActivity("/store/mogos2/detail") {
                                withInt("groupId", dateType.mogos2PackageBean!!.group_id)
                            }
                            trackEvent("商城_套餐_点击") {
                                it.put("类型", "MOGO S2")
                                it.put("名称", dateType.mogos2PackageBean?.group_name ?: "")
                                it.put("套餐组ID", dateType.mogos2PackageBean?.group_id?.toString() ?: "")
                            }
                        } else if (dateType.type == 3) {
                            trackEvent("商城_S2自动订购入口_点击")
                            navigateToActivity("/device/auto_buy/detail") {
                                withInt("deviceType", 2)
                                withString("data", "商城首页")
                            }

                            val mogos2StoreAutoServerBean = dateType.mogos2StoreAutoServerBean
                            // The tracking event depends on the auto-server state: service_status
                            // 1 logs one event, and anything else, including a null bean, logs the
                            // other.
                            if (mogos2StoreAutoServerBean != null && mogos2StoreAutoServerBean.service_status == 1) {
                                trackEvent("商城_自动订购_点击")
                            } else {
                                trackEvent("商城_自动订购_开通_点击")
                            }
                        }
                    }
                }
            }
        }
        addSearchHeader()
    }

    /**
     * Builds the banner header from viewModel.list and does nothing when the list is empty.
     * observeStatus removes the old banner first, so there is never more than one.
     */
    private fun addBannerHeader() {
        if (viewModel.banners.isEmpty()) {
            return
        }
        val view = layoutInflater.inflate(
            R.layout.store_header_mogos2_banner,
            _rv_package.parent as ViewGroup,
            false
        )
        // Stored in a field so observeStatus can remove this exact view on the next success.
        bannerView = view
        val bannerLayout = bannerView!!.findViewById<ScaleBannerLayout>(R.id.banner_layout)
        val cardPackageLayout =
            bannerView!!.findViewById<RelativeLayout>(R.id.card_package_layout)
        val bannerIndicator = bannerView!!.findViewById<BannerIndicator>(R.id.banner_indicators)


        val tvPackageName = bannerView!!.findViewById<TextView>(R.id.tv_package_name)
        val tvPackageSummary = bannerView!!.findViewById<TextView>(R.id.tv_package_summary)
        val tvActivityTag = bannerView!!.findViewById<TextView>(R.id.tv_activity_tag)
        cardPackageLayout.setBackgroundResource(R.drawable.store_bg_banner_indigo_corner_10)
        tvActivityTag.setTextColor(R.color.black_001E32.getColor())
        tvPackageName.setTextColor(R.color.white_1000.getColor())
        tvPackageSummary.setTextColor(R.color.grey_EBF0F5.getColor())
        bannerIndicator.setData(0)
        tvPackageName.makeBold()
        // Page count equals the list size, so the indicator, the fill callback and the selection
        // callback can all index viewModel.list by position.
        bannerLayout.setContentViewFromLayout(
            R.layout.store_item_mogos2_package_banner,
            viewModel.banners.size
        )
        val count = viewModel.banners.size
        bannerIndicator.setData(count)
        bannerLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Moves the indicator and copies the selected item's name, tag and slogan into the
            // shared card below the banner.
            override fun onPageSelected(position: Int) {
                bannerIndicator.setSelectedIndex(position)
                if (bannerView != null) {
                    val mogos2PackageBean = viewModel.banners[position]
                    tvPackageName.text = mogos2PackageBean.goods_name_format
                    tvActivityTag.text = mogos2PackageBean.tips
                    tvPackageSummary.text = mogos2PackageBean.slogan
                }
            }
        })

        // Loads each page's image from goods_logo into that page's iv_banner.
        bannerLayout.setFillBannerAdapter { _, itemView, position ->
            val mogos2PackageBannerBean = viewModel.banners[position]
            val ivBanner = itemView.findViewById<ImageView>(R.id.iv_banner)
            GlideImageRequest.of(ivBanner).forContext(context).load(mogos2PackageBannerBean.goods_logo)
                .execute()
        }

        // Opens detail with both group and goods ids; both ids and the formatted name are asserted
        // non-null.
        bannerLayout.setOnBannerItemClickListener { _, _, position ->
            val mogos2PackageBannerBean = viewModel.banners[position]
            navigateToActivity("/store/mogos2/detail") {
                withInt("groupId", mogos2PackageBannerBean.group_id!!)
                withInt("goodsId", mogos2PackageBannerBean.goods_id!!)
            }
            trackEvent("商城_流量套餐页_banner_点击") {
                it.put("类型", "MOGO S2")
                it.put("名称", mogos2PackageBannerBean.goods_name_format!!)
                it.put("套餐ID", mogos2PackageBannerBean.goods_id.toString())
            }
        }

        // Inserted at header index 0, so the banner sits above the search header that initView
        // already added.
        mogos2PackageListAdapter.addHeaderView(bannerView, 0)
    }

    /**
     * Adds a search bar that looks like an input field but opens a search screen when tapped.
     */
    private fun addSearchHeader() {
        val view = layoutInflater.inflate(
            R.layout.store_header_mogos2_search,
            _rv_package.parent as ViewGroup,
            false
        )
        val inputSearch = view.findViewById<EditText>(R.id.et_input_search)

        // Turning off focus and setting the input type to none stops the keyboard, so a tap only
        // triggers the click handler.
        inputSearch.setOnKeyListener(null)
        inputSearch.isFocusable = false
        inputSearch.isFocusableInTouchMode = false
        inputSearch.inputType = InputType.TYPE_NULL
        inputSearch.clickWithTrigger {
            // Gathers every non-header type 1 package currently in the adapter and passes them to
            // the list activity together with a shared-element transition on the search box.
            val mogos2PackageBeans = ArrayList<Mogos2PackageBean>()
            mogos2PackageListAdapter.data.forEach {
                if (it.isHeader.not() && it.t.type == 1) {
                    mogos2PackageBeans.add(it.t.mogos2PackageBean!!)
                }
            }

            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                inputSearch,
                "input_search"
            )

            val intent = Mogos2PackageListActivity.createIntent(
                requireContext(),
                R.string.store_packlist_search_title.getString(),
                mogos2PackageBeans, 1
            )

            ContextCompat.startActivity(requireActivity(), intent, compat.toBundle())

            trackEvent("商城_流量套餐页_搜索框_点击") {
                it.put("类型", "MOGO S2")
            }
        }
        // Layout params are read after addHeaderView, which fills them in. Margins are only set
        // when they are LinearLayout params: 16dp left, right and top, 8dp bottom.
        mogos2PackageListAdapter.addHeaderView(view)
        val layoutParams = view.layoutParams
        val linearLayoutParams = if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }
        linearLayoutParams?.let {
            it.leftMargin = 16F.dpToPx()
            it.rightMargin = it.leftMargin
            it.topMargin = it.leftMargin
            it.bottomMargin = 8F.dpToPx()
        }
        view.layoutParams = linearLayoutParams
    }

    /**
     * Marks the guide finished and jumps the grid back to its first position.
     */
    private fun scrollToTopAfterGuide() {
        MmkvStore.putBoolean("app_guide_store_hot_flag", true)
        (_rv_package.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
    }

    /**
     * @param type 标记这是套餐组还是自动订购的入口
     */
    private fun showGuideIfNeeded(type: Int = 251) {
        // Nothing happens once the hot flag is set. While the first store flag is unset, needGuide
        // is forced true and the method returns, so it waits for another event.
        if (!MmkvStore.getBoolean("app_guide_store_hot_flag", false)) {
            if (!MmkvStore.getBoolean("app_guide_store_flag", false)) {
                needGuide = true
            }
            //needGuide为true，代表商城页面需要引导，或者其它页面正在引导中
            if (needGuide)
                // A pending guide elsewhere blocks this one.
                return

            val layoutManager = _rv_package.layoutManager as GridLayoutManager
            // Scans every index below the adapter item count. For example, with 10 items and a
            // header of the requested type at index 4, the stream emits 5.
            val position = mogos2PackageListAdapter.itemCount
            // The scan runs on the UI scheduler after a 500 ms delay for the default type and none
            // for the chained step. Results come back on the UI scheduler.
            val disposable = Observable.fromIterable(0 until position)
                .delay(if (type == 251) 500L else 0L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { Pair(mogos2PackageListAdapter.getItem(it), it) }
                .filter { it.first?.isHeader == true && it.first?.headerType == type }
                .map { it.second + 1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Scrolls the matching position to the top, then waits 200 ms for the item to
                    // be laid out before its view is looked up for the highlight.
                    layoutManager.scrollToPositionWithOffset(it, 0)
                    _rv_package.postDelayed(
                        {
                            showHighlightSafely(it, type)
                        }, 200
                    )
                }) { throwable ->
                    Logger.e(throwable)
                }
            // Registered with the base fragment so the subscription can be disposed with it.
            disposable.autoDispose()
        }
    }

    /**
     * Any exception while building the guide is logged instead of crashing the page.
     */
    private fun showHighlightSafely(position: Int, type: Int) {
        try {
            showHighlight(position, type)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Highlights the title view of the item at position, anchored on the activity's top view from
     * the app service. It returns quietly if either view is missing.
     */
    private fun showHighlight(position: Int, type: Int) {
        val highLight = HighLight(activity)
        // The routed service is cast to IAppService and asserted non-null; only the top view can
        // be null here.
        val view =
            (navigateToService<Any?>("/app/app_service")!! as IAppService).getHomeLayout(requireActivity())
                ?: return

        // Positions the guide layout directly under the highlighted rect: one margin is 0, the
        // other is the rect's bottom (top plus height) plus offset.
        val marginCallback = object : OnBaseCallback() {
            override fun getPosition(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo
            ) {
                marginInfo.rightMargin = 0F
                marginInfo.topMargin = rectF.run { top + height() } + offset
            }
        }
        // Highlight outline built with two 10dp corner values.
        val shape = RectLightShape(0F, 0F, 0F, 10F.dpToPxF(), 10F.dpToPxF())
        val bindView = mogos2PackageListAdapter.getViewByPosition(
            _rv_package,
            position,
            R.id.store_item_package_title
        ) ?: return
        // Type 250 uses the hot-list layout and adds a callback that stores the hot flag and
        // scrolls to the top. Other types use the bottom layout and no such callback.
        if (type == 250) {
            highLight.autoRemove(false)
                .intercept(true)
                .anchor(view)
                .addHighLight(
                    bindView,
                    R.layout.store_guide_list_hot,
                    marginCallback,
                    shape
                )
                .setOnRemoveCallback {
                    scrollToTopAfterGuide()
                }
                .setOnShowCallback {
                    bindGuideButtons(highLight, type, this, it)
                }
        } else {
            highLight.autoRemove(false)
                .intercept(true)
                .anchor(view)
                .addHighLight(
                    bindView,
                    R.layout.store_guide_list_bottom,
                    marginCallback,
                    shape
                )
                .setOnShowCallback {
                    bindGuideButtons(highLight, type, this, it)
                }
        }

        // The guide is only triggered if nothing deferred it while the view was being prepared.
        if (!needGuide) {
            highLight.show()
        }
    }

    /**
     * Wires the next and skip buttons inside the guide view; either button may be missing from a
     * layout.
     */
    private fun bindGuideButtons(
        highLight: HighLight,
        type: Int,
        fragment: Mogos2StoreFragment,
        view: HightLightView
    ) {
        // Next closes this step; after the default step 251 it chains directly to step 250.
        view.findViewById<TextView?>(R.id._tv_next_guide)?.clickWithTrigger {
            highLight.remove()
            if (type == 251) {
                fragment.showGuideIfNeeded(250)
            }
        }
        // Skip closes the guide, stores the hot flag so it never returns, and scrolls the grid to
        // the top.
        view.findViewById<TextView?>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight.remove()
            MmkvStore.putBoolean("app_guide_store_hot_flag", true)
            val layoutManager = fragment._rv_package.layoutManager as GridLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_mogos2
    }

    /**
     * Maps load status to UI. Data true picks the refresh-layout branches; anything else picks the
     * full-screen loading view.
     */
    private fun observeStatus(response: Resource<*>?) {
        if (response == null) return
        when (response.status) {
            Status.SUCCESS -> {
                // Replaces the list with the view model's package list, or an empty list when it
                // is null. It then nulls the view model copy so the same list is not applied
                // again.
                mogos2PackageListAdapter.replaceData(viewModel.packageSections ?: arrayListOf())
                viewModel.packageSections = null
                // The banner is rebuilt on every success so its page count always matches the new
                // viewModel.list.
                if (bannerView != null) {
                    mogos2PackageListAdapter.removeHeaderView(bannerView)
                    bannerView = null
                }
                addBannerHeader()
                // The guide is checked after every successful load, because the header positions
                // it searches for only exist once data is present.
                if (response.data == true) {
                    _refresh_layout.finishRefresh()
                } else {
                    _loading_view.hideWithAnimation()
                    _refresh_layout.setEnableRefresh(true)
                }
                showGuideIfNeeded()
            }
            // A refresh error only updates the refresh layout; an initial-load error shows the
            // error view, whose reload repeats refresh(false).
            Status.ERROR -> {
                if (response.data == true) {
                    _refresh_layout.finishRefresh(false)
                } else {
                    _loading_view.showError()
                    _loading_view.setOnReloadListener { viewModel.getPackageListData(false) }
                }
            }
            // Only the initial load shows the full-screen spinner; a refresh keeps the list
            // visible.
            Status.LOADING -> {
                if (response.data != true) {
                    _loading_view.showLoading()
                }
            }
        }
    }

    /**
     * Set in initView; any use before that throws.
     */
    private lateinit var mogos2PackageListAdapter: Mogos2StorePackageListAdapter
    /**
     * The banner header currently in the adapter, or null when there is none.
     */
    private var bannerView: View? = null

    /**
     * Keeps an auto-buy entry of type 3 at adapter index 0. With auth it inserts one, or replaces
     * one already there; without auth it removes an existing one. An empty adapter is left
     * untouched.
     */
    private fun updateAutoBuyItem(mogos2StoreAutoServerBean: Mogos2StoreAutoServerBean) {
        val data = mogos2PackageListAdapter.getItem(0)
        if (data != null) {
            if (mogos2StoreAutoServerBean.auth) {
                // Index 0 is a header or some other type, so the entry is added in front rather
                // than overwriting that item.
                if (data.isHeader || data.t.type != 3) {
                    mogos2PackageListAdapter.addData(
                        0,
                        Mogos2StorePackageSection(
                            Mogos2StoreDataTypeBean(
                                3,
                                mogos2StoreAutoServerBean
                            )
                        )
                    )
                } else mogos2PackageListAdapter.setData(
                    0,
                    Mogos2StorePackageSection(
                        Mogos2StoreDataTypeBean(
                            3,
                            mogos2StoreAutoServerBean
                        )
                    )
                )
            } else {
                // Only a real type 3 entry is removed, so the first header or package is never
                // dropped.
                if (!data.isHeader && data.t.type == 3) {
                    mogos2PackageListAdapter.remove(0)
                }
            }
        }
    }
}
