/*
 * Shows the store's package list as a grid with a search header and an optional banner header, and
 * walks first-time users through a two-step highlight guide over it. onLazyInit registers for bus
 * events, observes the view model's listState and autoServerState, and starts the first load;
 * handleListState then fills the adapter, rebuilds the banner header and tries the guide. The
 * guide is gated by two SharedPreferences flags and by guidePending, which the bus handlers,
 * onVisible and addHeaderGuide set or clear, so a guide deferred while the page is off-screen is
 * retried later. initView must run first, since it creates the adapter every other method uses.
 */
package com.zenrelor.store.view.mogos.main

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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.event.AutoBuySubscribeEvent
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.event.StoreBuyCardDoneEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.BannerIndicator
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosStorePackageListAdapter
import com.zenrelor.store.bean.MogosPackageBean
import com.zenrelor.store.bean.MogosStoreDataTypeBean
import com.zenrelor.store.bean.MogosStorePackageSection
import com.zenrelor.store.event.StoreGuideDoneEvent
import com.zenrelor.store.event.StoreGuidePageEvent
import com.zenrelor.store.view.mogos.list.MogosPackageListActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import glide.GlideImageRequest
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.ThreadMode
import zhy.com.highlight.position.OnBottomPosCallback
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import zhy.com.highlight.shape.RectLightShape
import timber.log.Timber
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.ThrottleUtils
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.common.utils.ext.enableMarquee

@Route(path = "/store/mogos/list")
class MogosStoreFragment : BaseLazyFragment<MogosStoreViewModel>() {
    private var headerView: View? = null
    private var bannerLayout: ScaleBannerLayout? = null
    private lateinit var mogosPackageListAdapter: MogosStorePackageListAdapter
    /**
     * Set when the guide cannot be shown yet (another tab, another page, or the base store guide
     * flag unsaved); cleared and acted on in onVisible and onStoreGuideDoneEvent.
     */
    private var guidePending = false
    /**
     * Last home tab index from HomePageChangeEvent; onVisible only resumes a pending guide when
     * this equals 1, which is also the starting value.
     */
    private var currentIndex = 1
    /**
     * Starts as this class's simple name and is overwritten by StoreGuidePageEvent; comparing it
     * with that name tells whether this page is the current one.
     */
    private var currentPageName: String? = MogosStoreFragment::class.java.simpleName

    /**
     * Returns at once when the hot guide flag is saved, and defers (sets guidePending, returns)
     * while the base store guide flag is unsaved. Otherwise it takes the data rows on the main
     * thread, emits them on the io scheduler, keeps header rows whose headerType matches, and
     * scrolls to the row after each on the main thread. Example: a 251 header at position 4 puts
     * the guide on position 5. Type
     * 251 delays each emission by 500 ms; 250, reached from the guide's next button, does not.
     */
    private fun addHeaderGuide(headerType: Int = 251) {
        val hotGuideShown = MmkvStore.getBoolean("app_guide_store_hot_flag", false)
        if (hotGuideShown) {
            return
        }
        if (!MmkvStore.getBoolean("app_guide_store_flag", false)) {
            guidePending = true
        }
        if (guidePending) {
            return
        }

        // The cast holds because initView installs a GridLayoutManager on this list.
        val rvPackage = requireView().findViewById<RecyclerView>(R.id._rv_package)
        val layoutManager = rvPackage.layoutManager as GridLayoutManager
        val sections = (0 until mogosPackageListAdapter.data.size).map { position -> pairWithPackage(position) }
        viewModel.addDisposable(
                Observable.fromIterable(sections)
                        .delay(if (headerType == 251) 500L else 0L, TimeUnit.MILLISECONDS)
                        .filter { pair -> isHeaderOfType(headerType, pair) }
                        .map { pair -> nextPosition(pair) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { position -> scrollToGuide(layoutManager, headerType, position) },
                                { e -> logError(e) }
                        )
        )
    }

    /**
     * Carries the position along with the item so it survives the filter step.
     */
    private fun pairWithPackage(position: Int): Pair<MogosStorePackageSection?, Int> {
        return mogosPackageListAdapter.getItem(position) to position
    }

    /**
     * A null item or a non-header row gives false.
     */
    private fun isHeaderOfType(headerType: Int, pair: Pair<MogosStorePackageSection?, Int>): Boolean {
        return (pair.first?.isHeader == true) && (pair.first?.headerType == headerType)
    }

    /**
     * The guide anchors on the first row below the matching header.
     */
    private fun nextPosition(pair: Pair<MogosStorePackageSection?, Int>): Int {
        return pair.second + 1
    }

    /**
     * A data value of true is handled as the pull-to-refresh case: no full-screen loading view,
     * and the refresh layout is updated instead. Anything else uses the loading view. A null
     * resource is ignored.
     */
    private fun handleListState(listResource: Resource<Boolean>?) {
        listResource?.let {
            when (it.status) {
                Status.LOADING -> {
                    if (it.data != true) {
                        requireView().findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                    }
                }
                Status.SUCCESS -> {
                    // The sections are handed over once and then nulled, so a later SUCCESS
                    // without new sections shows an empty list.
                    mogosPackageListAdapter.replaceData(viewModel.sections
                            ?: arrayListOf())
                    viewModel.sections = null
                    // The old banner header is removed before addBannerHeader may inflate a new
                    // one, so at most one banner header exists; the search header from initView
                    // stays.
                    headerView?.let {
                        mogosPackageListAdapter.removeHeaderView(it)
                        headerView = null
                    }
                    addBannerHeader()
                    if (it.data == true) {
                        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh()
                    } else {
                        requireView().findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(true)
                    }
                    // Runs after every successful load; addHeaderGuide's own flag checks decide
                    // whether anything is shown.
                    addHeaderGuide()
                }
                // A failed full load shows the error state with a reload that calls
                // loadPackages(false); a failed refresh only updates the refresh layout.
                Status.ERROR -> {
                    if (it.data == true) {
                        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh(false)
                    } else {
                        requireView().findViewById<CommonLoadingView>(R.id._loading_view).apply {
                            showError()
                            setOnReloadListener {
                                viewModel.getPackageListData(false)
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Builds the header only when bannerList has items and inserts it at index 0, above the search
     * header. Page selection moves the indicator and fills the name, tag and summary; the fill
     * adapter loads each banner image; a click opens the package detail with goods_group and
     * goods_id and logs an event.
     */
    private fun addBannerHeader() {
        if(viewModel.banners?.isNotEmpty() == true){
            headerView = layoutInflater.inflate(R.layout.store_header_mogos_banner,requireView().findViewById<RecyclerView>(R.id._rv_package).parent as ViewGroup,false)
            bannerLayout = headerView!!.findViewById(R.id.banner_layout)
            val bannerIndicator = headerView!!.findViewById<BannerIndicator>(R.id.banner_indicators)
            val tvName = headerView!!.findViewById<TextView>(R.id.tv_package_name)
            val tvSummary = headerView!!.findViewById<TextView>(R.id.tv_package_summary)
            val tvTag = headerView!!.findViewById<TextView>(R.id.tv_activity_tag)
            tvName.enableMarquee()
            bannerLayout?.setContentViewFromLayout(R.layout.store_item_mogos_package_banner, viewModel.banners!!.size)
            bannerIndicator.setData(viewModel.banners!!.size)
            bannerLayout?.setOnPageChangeListener(object:ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                   bannerIndicator.setSelectedIndex(position)
                    // Skips the text updates while no banner header is attached, because
                    // handleListState clears headerView before rebuilding it.
                    if(headerView==null){
                        return
                    }
                    val banner = viewModel.banners!![position]
                    // Joins goods name, formatted day value and volume with spaces, and appends
                    // "/" plus the i_day string only when goods_type is 1.
                    tvName.text = "${banner.goods_name}" +
                            " " +
                            "${TimeTextHelper.formatDays(banner.day)}" +
                            " " +
                            "${banner.goods_volume}" +
                            "${if(banner.goods_type==1) "/"+ R.string.i_day.getString() else ""}"
                    tvTag.text = banner.tips
                    tvSummary.text = banner.slogan
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            bannerLayout?.setFillBannerAdapter{_, itemView, index->
                val banner = viewModel.banners!![index]
                GlideImageRequest.of(itemView.findViewById<ImageView>(R.id.iv_banner)).forContext(context).load(banner.banner_link).execute()
            }

            bannerLayout?.setOnBannerItemClickListener{_, _, index->
                val banner = viewModel.banners!![index]
                navigateToActivity("/store/mogos/detail") {
                    withInt("goodsGroup",banner.goods_group)
                    withInt("goodsId", banner.goods_id)
                }
                trackEvent("商城_流量套餐页_banner_点击") {
                    it.put("类型","MOGO S")
                    it.put("名称",banner.goods_name)
                    it.put("套餐ID",banner.goods_id.toString())
                }
            }
            mogosPackageListAdapter.addHeaderView(headerView,0)
        }
    }

    /**
     * The input is made non-editable and non-focusable so a tap acts as a button. A tap collects
     * the package beans of all non-header type-1 rows and opens MogosPackageListActivity with a
     * shared-element transition named "input_search". addHeaderView without an index appends after
     * existing headers.
     */
    private fun addSearchHeader() {
        val searchView = layoutInflater.inflate(R.layout.store_header_mogos_search, requireView().findViewById<RecyclerView>(R.id._rv_package).parent as ViewGroup, false)
        val inputSearch = searchView.findViewById<EditText>(R.id.et_input_search)
        inputSearch.setOnKeyListener(null)
        inputSearch.isFocusable = false
        inputSearch.isFocusableInTouchMode = false
        inputSearch.inputType = InputType.TYPE_NULL
        inputSearch.clickWithTrigger {
            val mogosStorePackageList = arrayListOf<MogosPackageBean>()
            mogosPackageListAdapter.data.forEach {
                if (!it.isHeader) {
                    if ((it.t as MogosStoreDataTypeBean).type == 1) {
                        // The !! relies on every type-1 row carrying a package bean.
                        mogosStorePackageList.add((it.t as MogosStoreDataTypeBean).mogosPackageBean!!)
                    }
                }
            }
            @Suppress("DEPRECATION")
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), inputSearch, "input_search")
            ContextCompat.startActivity(requireActivity(), MogosPackageListActivity.createIntent(requireContext(), R.string.store_packlist_search_title.getString(), mogosStorePackageList, 1), options.toBundle())
            trackEvent("商城_流量套餐页_搜索框_点击") {
                it.put("类型","MOGO S")
            }
        }
        mogosPackageListAdapter.addHeaderView(searchView)
        // Left margin 16 dp, right and top copy the left value, bottom 8 dp.
        searchView.layoutParams = (searchView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            leftMargin = 16f.dpToPx()
        }?.apply {
            rightMargin = leftMargin
        }?.apply {
            topMargin = leftMargin
        }?.apply {
            bottomMargin = 8f.dpToPx()
        }
    }

    /**
     * Only SUCCESS with non-null data changes the list; loading and error states leave it as it
     * is.
     */
    private fun handleAutoServerState(autoBuyServerResource: Resource<MogosStoreAutoServerBean>?) {
        autoBuyServerResource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { handleAutoServer(it) }
                }
                else -> {}
            }
        }
    }

    /**
     * Keeps at most one auto-order row (type 3) at data index 0. When auth is true it inserts one
     * if the first row is a header or another type, or replaces the existing one. When auth is
     * false it removes an existing one. If getItem(0) gives null, as on an empty list, nothing
     * changes.
     */
    private fun handleAutoServer(autoBuyServerData: MogosStoreAutoServerBean) {
        val firstItemData = mogosPackageListAdapter.getItem(0)
        firstItemData?.let {
            if (autoBuyServerData.auth) {
                if (firstItemData.isHeader || firstItemData.t?.type != 3) {
                    mogosPackageListAdapter.addData(0, MogosStorePackageSection(MogosStoreDataTypeBean(3, autoBuyServerData)))
                } else {
                    mogosPackageListAdapter.setData(0, MogosStorePackageSection(MogosStoreDataTypeBean(3, autoBuyServerData)))
                }
            } else {
                if (!firstItemData.isHeader && firstItemData.t?.type == 3) {
                    mogosPackageListAdapter.remove(0)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_mogos
    }


    /**
     * On a 251 guide the next button chains straight into the 250 guide; the jump button on either
     * guide ends the sequence through finishHotGuide.
     */
    private fun bindGuideClicks(highLight: HighLight, headerType: Int, guideView: HightLightView) {
        guideView.findViewById<TextView?>(R.id._tv_next_guide)?.clickWithTrigger {
            highLight.remove()
            if (headerType == 251) {
                addHeaderGuide(250)
            }
        }
        guideView.findViewById<TextView?>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight.remove()
            finishHotGuide()
        }
    }
    /**
     * Saving the hot flag stops addHeaderGuide and the bus handlers from showing or deferring the
     * guide again; the list then scrolls back to the top.
     */
    private fun finishHotGuide() {
        MmkvStore.putBoolean("app_guide_store_hot_flag", true)
        val layoutManager = requireView().findViewById<RecyclerView>(R.id._rv_package).layoutManager as GridLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Needs two anchors: the app tab view from IAppService and the title view of the row at
     * position. If either is missing, it returns without a guide. Type 250 uses the hot layout and
     * calls finishHotGuide from its `setOnRemoveCallback` callback; any other type uses the bottom layout.
     */
    private fun showGuide(position: Int, headerType: Int) {
        val highLight = HighLight(activity)
        val appService = navigateToService<Any?>("/app/app_service")!! as IAppService
        val appTabAnchor = appService.getHomeLayout(requireActivity()) ?: return
        val marginInfo = object : OnBottomPosCallback() {
            override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
                marginInfo.rightMargin = 0f
                // Places the tip below the anchor: for a rect with top 100 and height 40, the
                // value is 140 plus the callback's offset.
                marginInfo.topMargin = rectF.top + rectF.height() + offset
            }
        }
        // Two 10 dp values, with the first three values zero.
        val infoInit = RectLightShape(0f, 0f, 0f, 10f.dpToPxF(), 10f.dpToPxF())
        if (headerType == 250) {
            val hotItemAnchor = mogosPackageListAdapter.getViewByPosition(requireView().findViewById<RecyclerView>(R.id._rv_package), position, R.id.store_item_package_title) ?: return
            highLight.autoRemove(false)
                    .intercept(true)
                    .anchor(appTabAnchor)
                    .addHighLight(hotItemAnchor, R.layout.store_guide_list_hot, marginInfo, infoInit)
                    .setOnRemoveCallback { finishHotGuide() }
                    .setOnShowCallback { bindGuideClicks(highLight, headerType, it) }
        } else {
            val titleAnchor = mogosPackageListAdapter.getViewByPosition(requireView().findViewById<RecyclerView>(R.id._rv_package), position, R.id.store_item_package_title) ?: return
            highLight.autoRemove(false)
                    .intercept(true)
                    .anchor(appTabAnchor)
                    .addHighLight(titleAnchor, R.layout.store_guide_list_bottom, marginInfo, infoInit)
                    .setOnShowCallback { bindGuideClicks(highLight, headerType, it) }

        }
        // guidePending may have been set by a tab or page event during the 200 ms wait in
        // scrollToGuide; the guide then stays unshown and is retried later.
        if (guidePending) return
        highLight.show()
    }

    /**
     * Any exception, such as requireView failing after the view is gone, is logged instead of
     * crashing.
     */
    private fun showGuideAt(position: Int, headerType: Int) {
        try{
            showGuide(position, headerType)
        }catch (e:Exception){
            Timber.e(e)
        }
    }
    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Scrolls first so the target row is laid out, then waits 200 ms before showGuide looks up its
     * view.
     */
    private fun scrollToGuide(layoutManager: GridLayoutManager, headerType: Int, position: Int) {
        layoutManager.scrollToPositionWithOffset(position, 0)
        requireView().findViewById<RecyclerView>(R.id._rv_package).postDelayed({
            showGuideAt(position, headerType)
        }, 200)
    }

    /**
     * Pairs with the registration in onLazyInit, so events stop reaching a fragment without a
     * view.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangerEvent(event: HomePageChangeEvent) {
        currentIndex = event.index
        val storeHotGuideShowed = MmkvStore.getBoolean("app_guide_store_hot_flag", false)
        if (storeHotGuideShowed) return
        if (event.index != 1) {
            guidePending = true
            return
        }
        if (currentPageName == MogosStoreFragment::class.java.simpleName) {
            onVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuideDoneEvent(event: StoreGuideDoneEvent) {
        if (guidePending) {
            guidePending = false
            addHeaderGuide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreGuidePageEvent(event: StoreGuidePageEvent) {
        currentPageName = event.currentPageFragmentName
        if (currentPageName != MogosStoreFragment::class.java.simpleName) {
            val storeHotGuideShowed = MmkvStore.getBoolean("app_guide_store_hot_flag", false)
            if (storeHotGuideShowed) {
                return
            }
            guidePending = true
        }
    }

    /**
     * Logs the confirm tap with the phone number, then calls TimeTextHelper.openWeChat().
     */
    private fun confirmWeChatJump(phoneNumber: String) {
        trackEvent("商城tab_商品列表_购买前绑定手机_大陆手机号_点击后记录_好的_点击") {
            it.put("手机号",phoneNumber)
        }
        TimeTextHelper.openWeChat()
    }

    private fun skipWeChatJump(phoneNumber: String) {
        trackEvent("商城tab_商品列表_购买前绑定手机_大陆手机号_点击后记录_下次_点击") {
            it.put("手机号",phoneNumber)
        }
    }

    /**
     * Not cancelable, so the user must pick a button; the positive button opens the phone binding
     * screen, and both buttons log their text.
     */
    private fun showBindPhoneDialog() {
        AppAlertDialog.Builder(activity)
            .setMessage(R.string.buycard_mobile_beforebuy.getString())
            .setCancelable(false)
            .setPositiveText(R.string.buycard_mobile_beforebuy_confirm.getString())
            .setNegativeText(R.string.cancel.getString())
            .setPositiveListener {
                trackEvent("商城tab_商品列表_购买前绑定手机_点击后记录_去绑定_点击") {
                    it.put("按钮文字", R.string.buycard_mobile_beforebuy_confirm.getString())
                }
                navigateToActivity("/auth/bind/phone")
            }
            .setNegativeListener {
                trackEvent("商城tab_商品列表_购买前绑定手机_点击后记录_取消_点击") {
                    it.put("按钮文字", R.string.cancel.getString())
                }
            }
            .create()
            .show()
    }

    /**
     * Shown to mainland users; both buttons log the tap with the phone number.
     */
    private fun showMainlandDialog(phoneNumber: String) {
        AppAlertDialog.Builder(activity)
            .setMessage(R.string.buycard_mobile_cannotbuy.getString())
            .setPositiveText(R.string.profile_transferipoint_popup_ok.getString())
            .setNegativeText(R.string.app_update_cancel.getString())
            .setPositiveListener { confirmWeChatJump(phoneNumber) }
            .setNegativeListener { skipWeChatJump(phoneNumber) }
            .create()
            .show()
    }

    /**
     * Fast repeat clicks and header or null rows are ignored. Type 1 opens the package detail by
     * goods_group. Type 3 opens the auto-order detail for its iccid and logs a different event
     * depending on whether service_status is 1. Type 4 requires login, a bound phone and a
     * non-mainland user before opening the card detail.
     */
    private fun onPackageItemClick(position: Int) {
        if (ThrottleUtils.isFastClick())
            return
        val item = mogosPackageListAdapter.getItem(position)
        if (item?.isHeader == false) {
            mogosPackageListAdapter.getItem(position)?.let {
                it.t?.let { data ->
                    if (data.type == 1) {
                        navigateToActivity("/store/mogos/detail") {
                            withInt("goodsGroup", data.mogosPackageBean!!.goods_group)
                        }
                        trackEvent("商城_套餐_点击") {
                            it.put("类型","MOGO S")
                            it.put("名称",data.mogosPackageBean?.goods_name ?: "")
                            it.put("套餐组ID",data.mogosPackageBean?.goods_group?.toString() ?: "")
                        }
                    } else if (data.type == 3) {
                        navigateToActivity("/device/auto_buy/detail") {
                            withString("iccid", data.mogosStoreAutoServerBean!!.iccid)
                            withString("data", "商城首页")
                        }
                        if (data.mogosStoreAutoServerBean?.service_status == 1) {
                            trackEvent("商城_自动订购_点击") {}
                        } else {
                            trackEvent("商城_自动订购_开通_点击") {}
                        }
                    } else if (data.type == 4) {
                        if(!LoginManager.isLoggedIn()){
                            navigateToActivity("/auth/login")
                            return
                        }
                        val userInfo = UserManager.getUserInfoBean()
                        // A null userInfo skips the bind-phone check and goes on to the mainland
                        // check.
                        if(userInfo != null && userInfo.phone.isNullOrBlank()) {
                            showBindPhoneDialog()
                            return
                        }
                        if(UserManager.isChinaArea()){
                            // A missing phone number is passed on as an empty string.
                            showMainlandDialog(userInfo?.phone?:"")
                            return
                        }
                        trackEvent("商城tab_商品列表_点击后记录_商品卡片_点击") {
                            it.put("商品id",data.mogosCardBean?.productId?:0)
                        }
                        navigateToActivity("/store/mogoscard/detail")
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyCardSuccess(event: StoreBuyCardDoneEvent) {
        viewModel.getPackageListData(true)
    }

    /**
     * 自动订购状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoBuyOrderChange(event: AutoBuySubscribeEvent) {
        // Reloads only the auto-order state; handleAutoServer then adds, replaces or removes the
        // row at index 0.
        viewModel.getAutoSubscriptionInfo()
    }

    /**
     * Sets up a three-span grid: view type 1 takes one span, so three such rows share a line, and
     * every other row spans the full width. The search header is added once here; banner headers
     * come and go in handleListState.
     */
    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(false)
        val autoLayoutManager =  GridLayoutManager(requireContext(), 3).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mogosPackageListAdapter.getItemViewType(position) == 1) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        mogosPackageListAdapter = MogosStorePackageListAdapter()
        // The adapter must be bound before addSearchHeader and the click listener, which both use
        // it.
        mogosPackageListAdapter.bindToRecyclerView(requireView().findViewById(R.id._rv_package))
        requireView().findViewById<RecyclerView>(R.id._rv_package).apply {
            layoutManager = autoLayoutManager
        }
        mogosPackageListAdapter.setOnItemClickListener { _, _, position ->
            onPackageItemClick(position)
        }
        addSearchHeader()
    }

    /**
     * The isRegistered check keeps a repeated onLazyInit from registering twice; onDestroyView
     * unregisters.
     */
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this)
        }
        viewModel.pages.observe(viewLifecycleOwner) {
            handleListState(it)
        }

        viewModel.autoSubscriptionInfo.observe(viewLifecycleOwner) {
            handleAutoServerState(it)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout).setOnRefreshListener {
            viewModel.getPackageListData(true)
        }
        // The first load passes false, so it uses the loading view; pull-to-refresh passes true.
        viewModel.getPackageListData(false)
    }

    /**
     * Banner autoplay stops while the page is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        bannerLayout?.stopAutoPlay()
    }

    /**
     * A pending guide resumes only when the home tab index is 1; autoplay restarts in either case.
     */
    override fun onVisible() {
        super.onVisible()
        if (guidePending && currentIndex == 1) {
            guidePending = false
            addHeaderGuide()
        }
        bannerLayout?.startAutoPlay()
    }
}
