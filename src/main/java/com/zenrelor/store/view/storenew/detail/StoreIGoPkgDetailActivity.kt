/*
 * Shows one store shelf. loadDetail observes the detail request, and on success showData fills the
 * banner, labels, SKU selector, postal-rate, voucher and recommendation fragments, specs list, web
 * description and warranty. A chosen SKU flows from the property adapter or the confirm dialog
 * into notifySelectedSkuChange, which redraws prices, moves the banner and sets up the buy button.
 * Scroll changes drive compileToolbarScroll, which styles the toolbar, shows the sticky tabs and
 * highlights the section in view. Tabs map to sections through indexByView, which titleList fills,
 * so storeIGoDetail must be set first.
 */
package com.zenrelor.store.view.storenew.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.pages.web.AppWebLayout
import com.zenrelor.common.pages.web.AppWebSettings
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.SKuPropertySelectAdapter
import com.zenrelor.store.adapter.StoreIGoSpecAdapter
import com.zenrelor.store.bean.StoreIGoDetailBean
import com.zenrelor.store.databinding.StoreNewActivityPkgDetailIgoBinding
import com.zenrelor.store.view.storenew.detail.postcode.StorePostalRatesFragment
import com.zenrelor.store.view.storenew.dialog.IgoConfirmSkuDialogFragment
import com.zenrelor.store.view.storenew.voucher.VoucherViewModel
import com.just.agentweb.AgentWeb
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.currency.CurrencyManager
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.screen.DisplayUtils
import androidx.core.text.parseAsHtml
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isVisible
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

/**
 * Reached through this route path. The Autowired fields below are read from the route's extras
 * under their keys, and keep their declared defaults when an extra is absent.
 */
@Route(path = "/store_new/detail/igo")
class StoreIGoPkgDetailActivity : BaseViewBindingActivity<StoreIGoPkgDetailViewModel, StoreNewActivityPkgDetailIgoBinding>() {

    /**
     * Shelf id used for the detail, voucher and wishlist requests; stays 0 if the route omits it.
     */
    @Autowired(name = "shelveId")
    @JvmField
    var shelveId: Int = 0

    /**
     * When set, the first SKU selection looks this id up in the property adapter; when null, the
     * cheapest SKU is selected instead.
     */
    @Autowired(name = "sku_id")
    @JvmField
    var skuId: String? = null

    /**
     * Passed unchanged, together with itemListName, into IgoConfirmSkuDialogFragment when the buy
     * button opens it.
     */
    @Autowired(name = "category2")
    @JvmField
    var category2: String = ""

    @Autowired(name = "item_list_name")
    @JvmField
    var itemListName: String = ""

    /**
     * Wishlist entry id. 0 means the shelf is not in the wishlist, and both the collect click and
     * updateCollectIcon test for that value.
     */
    private var collectionId = 0L
    /**
     * Holds whether the sticky tabs were shown at the last scroll event. It starts null, so the
     * first event always applies tab visibility.
     */
    private var isFavorite: Boolean? = null
    /**
     * Latest detail result, stored before showData runs; titleList, the banner click, price
     * updates and the buy dialog all read it.
     */
    private var storeIGoDetail: StoreIGoDetailBean? = null
    /**
     * Whether the content has scrolled past the toolbar icons. It starts null, so the first scroll
     * event always sets elevation and icons.
     */
    private var isScrolled: Boolean? = null
    /**
     * These three record, per section, whether the scroll has reached that section's top under the
     * tabs while the section is visible.
     */
    private var isSpecVisible: Boolean? = null
    private var isDescriptionVisible: Boolean? = null
    private var isWarrantyVisible: Boolean? = null
    /**
     * Tab index last pushed to the toolbar indicator, so the indicator is only updated when the
     * index changes.
     */
    private var toolbarScrollPosition: Int = 0

    /**
     * Lazy cache of tab titles built by titleList. indexByView maps each titled section view to
     * its tab index.
     */
    private var titleList: ArrayList<String>? = null
    private val indexByView = hashMapOf<View, Int>()

    private val handler = Handler()
    /**
     * Tab chosen by a click while its smooth scroll runs; -1 means the scroll position picks the
     * tab.
     */
    private var pendingIndicatorIndex: Int = -1

    private var agentWeb: com.just.agentweb.AgentWeb? = null
    private var specAdapter: StoreIGoSpecAdapter? = null
    /**
     * Created once in showData, then only fed new order values.
     */
    private var postalRatesFragment: StorePostalRatesFragment? = null
    /**
     * Voucher fragment currently attached to flyVoucher; cleared on login so vouchers can be added
     * again.
     */
    private var voucherFragment: Fragment? = null
    private val voucherViewModel = VoucherViewModel()
    private var skuPropertyAdapter: SKuPropertySelectAdapter? = null
    private var igoConfirmSkuDialog: IgoConfirmSkuDialogFragment? = null

    override fun getPageName(): String {
        return "商城_iGO商品详情"
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarDarkIcons(this)
        BarUtil.setTransparentStatusBar(this)
    }

    /**
     * configWeb must run before loadDetail, since showData fills specAdapter and loads the
     * description into agentWeb. configScroll makes the toolbar transparent before any data
     * arrives.
     */
    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, binding.toolBar)
        BarUtil.addStatusBarPadding(this, binding.pageLoading.toolbar)
        configHeader()
        configWeb()
        configScroll()
        loadDetail()
    }

    private fun observeVouchers() {
        // Only SUCCESS is handled here; loading and error leave the voucher container as it was.
        voucherViewModel.getVouchers(shelveId.toString()).observe(this) { result ->
            if (result.status == Status.SUCCESS) {
                val vouchers = result.data
                // An empty list, or a fragment already added by an earlier emission, hides the
                // container and returns, so a second fragment is never added.
                if (vouchers.isNullOrEmpty() || voucherFragment?.isAdded == true) {
                    binding.flyVoucher.isGone = true
                    return@observe
                }
                // The voucher list reaches the routed fragment under the "data" key.
                voucherFragment = navigateToFragment("/store_new/detail/vouchers") {
                    withSerializable("data", ArrayList(vouchers))
                }
                binding.flyVoucher.isVisible = true
                addFragment(voucherFragment, binding.flyVoucher.id)
            }
        }
    }

    private fun scrollBanner(index: Int?) {
        // A null index falls back to the first banner page.
        binding.bannerLayout.setCurrentItem(index ?: 0)
    }

    private fun updatePostalRate(price: Double?) {
        // A null price is sent as an order value of 0.0.
        postalRatesFragment?.updateTotalAmount(price ?: 0.0)
    }

    private fun observeDetail() {
        // Each call starts a new getDetail request with its own observer; the error retry and
        // onLoginEvent both call this again.
        viewModel.getDetail(shelveId).observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {
                    binding.pageLoading.mRootView.isVisible = true
                    binding.pageLoading.commonLoading.showLoading()
                }
                Status.SUCCESS -> {
                    // Stored before the null check, so a null result also clears the previous
                    // detail.
                    storeIGoDetail = result.data
                    if (result.data != null) {
                        showData(result.data!!)
                        // Posted so the scroll reset, the overlay removal and adjustSpacing run
                        // after showData has updated the views, letting adjustSpacing measure the
                        // new section tops.
                        handler.post {
                            binding.nsvContent.scrollTo(0, 0)
                            binding.pageLoading.commonLoading.hideWithAnimation()
                            binding.pageLoading.mRootView.isVisible = false
                            adjustSpacing()
                        }
                        // Vouchers are requested only for a shelf that is on sale (isShow 1), in
                        // stock (stockStatus 1) and has at least one SKU; for example, isShow 1
                        // with stockStatus 0 skips them.
                        val isSellable = result.data?.isShow == 1
                        val inStock = result.data?.stockStatus == 1
                        val hasSkus = !result.data?.skuList.isNullOrEmpty()
                        if (isSellable && inStock && hasSkus) {
                            observeVouchers()
                        }
                    } else {
                        // Falls back to the generic request_error text when the result carries no
                        // message.
                        binding.pageLoading.commonLoading.hideWithAnimation()
                        binding.pageLoading.mRootView.isVisible = false
                        showTopNormalAlert(this, result.message ?: R.string.request_error.getString())
                    }
                }
                Status.ERROR -> {
                    binding.pageLoading.mRootView.isVisible = true
                    // The retry block calls observeDetail, which requests the detail again.
                    binding.pageLoading.commonLoading.showError(onError = { observeDetail() })
                }
                else -> {}
            }
        }
    }

    fun loadDetail() {
        observeDetail()
    }

    /**
     * Called on every scroll change of nsvContent. It compares scrollY with the icon row's bottom,
     * the inline tab slot and each section top to set the toolbar style, the sticky tab visibility
     * and the highlighted tab.
     */
    private fun compileToolbarScroll(nsv: NestedScrollView) {
        // The toolbar counts as elevated once scrollY reaches the bottom of the icon row, for
        // example 200 px; from then on its background is fully opaque.
        val shouldElevate = nsv.scrollY >= iconsBottom()
        if (!shouldElevate) {
            val alpha = (0f.coerceAtLeast(nsv.scrollY.toFloat() / iconsBottom()) * 255).toInt()
            binding.toolBar.background.alpha = alpha
        } else {
            binding.toolBar.background.alpha = 255
        }

        // Elevation, the service icon and the collect icon change only when the state flips, not
        // on every scroll event.
        if (isScrolled != shouldElevate) {
            if (shouldElevate) {
                binding.toolBar.elevation = R.dimen.dp_3.getDimension()
                binding.ivService.setImageResource(R.mipmap.ic_service_40)
            } else {
                binding.toolBar.elevation = 0f
                binding.ivService.setImageResource(R.mipmap.ic_service_grey)
            }
            updateCollectIcon(shouldElevate)
        }
        this.isScrolled = shouldElevate

        // Tabs stick once the inline tab slot would pass under the icon row; for example,
        // flyTabContent.top 900 with iconsBottom 200 shows them from scrollY 700.
        val tabsVisible = nsv.scrollY >= binding.flyTabContent.top - iconsBottom()
        if (isFavorite != tabsVisible) {
            if (tabsVisible) {
                binding.flyTabs.visibility = View.VISIBLE
            } else {
                binding.flyTabs.visibility = View.GONE
            }
        }
        isFavorite = tabsVisible

        // A section counts as reached when its top comes within 5 px of the tabs' bottom edge; for
        // example, rcvSpec.top 1200 with tabsBottom 260 is reached at scrollY 935. Hidden sections
        // never count.
        isSpecVisible = nsv.scrollY >= binding.rcvSpec.top - tabsBottom() - 5 && binding.rcvSpec.isVisible
        isDescriptionVisible = nsv.scrollY >= binding.flyDescription.top - tabsBottom() - 5 && binding.flyDescription.isVisible
        isWarrantyVisible = nsv.scrollY >= binding.llyWarranty.top - tabsBottom() - 5 && binding.llyWarranty.isVisible

        // A tab click scrolls the content; keep its tab selected until the scroll settles
        if (pendingIndicatorIndex != -1) {
            binding.indicatorToolbar.onPageSelected(pendingIndicatorIndex)
            binding.indicatorToolbar.onPageScrolled(pendingIndicatorIndex, 0f, 0)
            toolbarScrollPosition = pendingIndicatorIndex
            // Each scroll event while a click is pending posts its own reset, so the override ends
            // 300 ms after the first scroll event that follows the click.
            handler.postDelayed({
                pendingIndicatorIndex = -1
            }, 300)
        } else {
            // The lowest reached section wins, so warranty beats description and description beats
            // specs. A section without a tab maps to -1 and is ignored.
            val targetIndex = if (isWarrantyVisible == true) {
                indexOfView(binding.llyWarranty)
            } else if (isDescriptionVisible == true) {
                indexOfView(binding.flyDescription)
            } else if (isSpecVisible == true) {
                indexOfView(binding.rcvSpec)
            } else {
                -1
            }
            // A result of -1 (no section reached yet) leaves the last selected tab in place.
            if (targetIndex != -1 && toolbarScrollPosition != targetIndex) {
                binding.indicatorToolbar.onPageSelected(targetIndex)
                binding.indicatorToolbar.onPageScrolled(targetIndex, 0f, 0)
                toolbarScrollPosition = targetIndex
            }
        }
    }

    // Stretches the spacer so the last section can be scrolled up to the tabs
    private fun adjustSpacing() {
        // Usable height leaves out the status bar. The measured block runs from the lowest visible
        // of warranty, description or specs down to the spacer's bottom. For example, a 2000
        // screen with a 60 status bar, an 800 block and tabsBottom 300 gives 1100 < 1940, so the
        // spacer grows by 1940 − 800 − iconsBottom (200) = 940.
        val screenHeight = DisplayUtils.getScreenHeight(this) - BarUtil.getStatusBarHeight(this)
        val contentBottom = when {
            binding.llyWarranty.isVisible() -> binding.spcingView.bottom - binding.llyWarranty.top
            binding.flyDescription.isVisible() -> binding.spcingView.bottom - binding.flyDescription.top
            else -> binding.spcingView.bottom - binding.rcvSpec.top
        }
        if (tabsBottom() + contentBottom < screenHeight) {
            val spacing = screenHeight - contentBottom - iconsBottom()
            binding.spcingView.apply {
                layoutParams = layoutParams.apply { height += spacing }
            }
        }
    }

    /**
     * Bottom edge of the sticky tabs with the status bar height added. While the tabs are hidden,
     * it is computed from the icon row's bottom plus the dp_35 dimension.
     */
    private fun tabsBottom(): Int {
        return if (binding.flyTabs.isVisible) {
            binding.flyTabs.bottom + BarUtil.getStatusBarHeight(this)
        } else {
            binding.vgToolbarIcons.bottom + R.dimen.dp_35.getDimension().toInt() + BarUtil.getStatusBarHeight(this)
        }
    }

    private fun iconsBottom(): Int {
        return binding.vgToolbarIcons.bottom
    }

    /**
     * Builds two navigators over the same titles. indicatorToolbar sits in the toolbar and is
     * driven by compileToolbarScroll; indicatorContent sits in the content. Both take their count
     * from titleList, which needs storeIGoDetail set first.
     */
    fun configIndicators() {
        val toolbarIndicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titleList().size

            override fun getTitleView(ctx: Context, i: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(ctx)
                title.text = titleList()[i]
                title.textSize = 14f
                title.makeBold()
                title.setNormalColor(R.color.grey_8791AA.getColor())
                title.setSelectedColor(R.color.theme_color.getColor())
                val padding = R.dimen.dp_16.getDimension().toInt()
                title.setPadding(padding, title.paddingTop, padding, title.paddingBottom)
                // A click records the index so scroll events keep this tab selected, then scrolls
                // so the section's top lands at the tabs' bottom edge.
                title.clickWithTrigger {
                    setPendingIndicatorIndex(i)
                    binding.nsvContent.smoothScrollTo(0, getViewByIndex(i).top - tabsBottom())
                }
                return title
            }

            override fun getIndicator(ctx: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(ctx)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 2f.dpToPxF()
                indicator.lineWidth = 56f.dpToPxF()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }
        }
        val toolbarNavigator = CommonNavigator(this)
        toolbarNavigator.adapter = toolbarIndicatorAdapter
        binding.indicatorToolbar.navigator = toolbarNavigator
        toolbarNavigator.isAdjustMode = true

        val contentIndicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titleList().size

            override fun getTitleView(ctx: Context, i: Int): IPagerTitleView {
                // Each content tab uses a custom layout holding two title texts and a background
                // view, all showing the same title.
                val commonPagerTitleView = CommonPagerTitleView(this@StoreIGoPkgDetailActivity)
                val contentView = layoutInflater.inflate(
                    R.layout.store_new_layout_indictor_igo_content,
                    commonPagerTitleView,
                    false
                )
                commonPagerTitleView.setContentView(contentView)
                val title1 = contentView.findViewById<TextView>(R.id._tv_tab_title1)
                title1.text = titleList()[i]
                val title2 = contentView.findViewById<TextView>(R.id._tv_tab_title2)
                title2.text = titleList()[i]
                val background = contentView.findViewById<View>(R.id._cv_bg)
                // Selection only toggles the second title and the background; the leave and enter
                // callbacks do nothing, so there is no animated transition between tabs.
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title2.isVisible = true
                        background.isVisible = true
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title2.isVisible = false
                        background.isVisible = false
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                // Same scroll target as the toolbar tabs, so both tab rows lead to the same
                // position.
                commonPagerTitleView.clickWithTrigger {
                    setPendingIndicatorIndex(i)
                    binding.nsvContent.smoothScrollTo(0, getViewByIndex(i).top - tabsBottom())
                }
                return commonPagerTitleView
            }

            // No line indicator here; the selected state shows only through the background view.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        val contentNavigator = CommonNavigator(this)
        contentNavigator.adapter = contentIndicatorAdapter
        binding.indicatorContent.navigator = contentNavigator
        contentNavigator.isAdjustMode = true
    }

    fun configSkuProperties(data: StoreIGoDetailBean) {
        // The selector is hidden when there are no specs or no SKUs, or when the shelf has isShow
        // 0.
        if (data.skuSpecs.isNullOrEmpty() || data.skuList.isNullOrEmpty() || data.isShow == 0) {
            binding.rcvProperties.visibility = View.GONE
            return
        }
        binding.rcvProperties.visibility = View.VISIBLE
        binding.rcvProperties.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val inner = SKuPropertySelectAdapter()
        skuPropertyAdapter = inner
        inner.setNewData(data.skuSpecs?.filterNotNull()?.toMutableList())
        // Only non-null SKUs are handed to the adapter, and each pick it reports goes to
        // notifySelectedSkuChange.
        inner.setSkuList(data.skuList?.filterNotNull())
        inner.setOnSkuSelectListener(object : SKuPropertySelectAdapter.OnSkuSelectListener {
            override fun onSkuSelected(sku: StoreIGoDetailBean.Sku?) {
                notifySelectedSkuChange(sku)
            }
        })
        binding.rcvProperties.adapter = inner
    }

    fun configScroll() {
        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        // Starts transparent; compileToolbarScroll makes it opaque once the content has scrolled.
        binding.toolBar.background.alpha = 0
        binding.nsvContent.setOnScrollChangeListener { tv: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            compileToolbarScroll(tv)
        }
    }

    fun configGoodBanner(images: List<String>?, isOutOfStock: Boolean, isUnavailable: Boolean) {
        // With no images the method returns before the status tag is set, so tvGoodStatus keeps
        // its previous state.
        if (images.isNullOrEmpty()) return
        binding.bannerLayout.stopAutoPlay()
        binding.bannerLayout.setContentViewFromLayout(R.layout.store_new_item_banner_igo, images.size)
        binding.bannerLayout.setIndicator { showBanners(images, it) }
        binding.bannerLayout.setFillBannerAdapter { _, itemView, _ ->
            itemView.alpha = if (isUnavailable || isOutOfStock) 0.5f else 1f
        }
        binding.bannerLayout.setOnBannerItemClickListener { _, _, pos ->
            if (storeIGoDetail?.images.isNullOrEmpty()) return@setOnBannerItemClickListener
            val data = ArrayList<String>()
            storeIGoDetail!!.images?.forEach { it?.let { url -> data.add(url) } }
            navigateToActivity("/store_new/detail/photo_viewer") {
                withSerializable("images", data)
                withInt("index", pos)
            }
        }

        // Removed takes priority over sold out when both apply.
        if (isUnavailable) {
            binding.tvGoodStatus.isVisible = true
            binding.tvGoodStatus.text = R.string.store2_igo_tag_removed.getString()
        } else if (isOutOfStock) {
            binding.tvGoodStatus.isVisible = true
            binding.tvGoodStatus.text = R.string.store2_igo_tag_soldout.getString()
        } else {
            binding.tvGoodStatus.isGone = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configWeb() {
        // The web view fills flyDescription and shows no progress indicator.
        val agent = com.just.agentweb.AgentWeb.with(this)
            .setAgentWebParent(binding.flyDescription, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebLayout(AppWebLayout(this))
            .setAgentWebWebSettings(AppWebSettings())
            .createAgentWeb()
            .get()
        val settings = agent.webCreator.webView.settings
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.displayZoomControls = false
        val webView = agent.webCreator.webView
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // start.
        webView.setOnLongClickListener { true }
        agentWeb = agent

        // Spec rows are bound to rcvSpec here; showData only swaps in their data.
        specAdapter = StoreIGoSpecAdapter(this)
        specAdapter!!.bindToRecyclerView(binding.rcvSpec)
        binding.rcvSpec.layoutManager = LinearLayoutManager(this)
        binding.rcvSpec.setHasFixedSize(true)
        binding.nsvContent.isNestedScrollingEnabled = true
    }

    fun configHeader() {
        binding.pageLoading.ivBarBackLoading.clickWithTrigger {
            onBackPressed()
        }
        binding.ivBarBack.clickWithTrigger {
            onBackPressed()
        }
        // Collect toggles the wishlist: with collectionId 0 it adds the shelf and stores the
        // returned id; otherwise it removes the stored id and resets it to 0. Logged-out users are
        // sent to the login route instead.
        binding.ivCollect.clickWithTrigger {
            if (!LoginManager.isLoggedIn()) {
                showToast(com.zenrelor.common.R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                return@clickWithTrigger
            }
            if (collectionId == 0L) {
                viewModel.collectIGoGoods(shelveId) { id, _ ->
                    setCollectionId(id)
                    updateCollectIcon()
                }
                trackEvent("iGO商品_收藏")
                trackEvent("add_to_wishlist") { }
            } else {
                viewModel.cancelIGoGoods(collectionId) {
                    setCollectionId(0L)
                    updateCollectIcon()
                }
                trackEvent("iGO商品_收藏_取消")
            }
        }
        binding.ivService.clickWithTrigger {
            trackEvent("iGO商品_客服")
            ActionUtil.handleAction("cs", activity = this@StoreIGoPkgDetailActivity)
        }
    }

    private fun selectSkuById() {
        // Looks up the route's skuId in the property adapter.
        skuPropertyAdapter?.selectSkuById(skuId)
    }

    private fun selectFirstSku(list: List<StoreIGoDetailBean.Sku?>?) {
        // The caller passes a non-empty list sorted by sell price, so the cheapest SKU is
        // selected.
        skuPropertyAdapter?.selectSku(list!![0]!!)
    }

    /**
     * Redraws everything that depends on the chosen SKU: postal rate, struck-through prices, the
     * enlarged sell price, the banner position, the total and the buy button. A null sku falls
     * back to the adapter's current selection.
     */
    private fun notifySelectedSkuChange(sku: StoreIGoDetailBean.Sku?) {
        var selectedSku = sku
        if (sku == null) {
            selectedSku = skuPropertyAdapter?.selectedSku
        }
        val price = selectedSku?.sellPrice
        val originalPrice = selectedSku?.underlinePrice
        if (binding.flyPostRate.isVisible) {
            // Posted, and only while the postal-rate container is shown, since that fragment
            // exists only for sellable, in-stock shelves.
            handler.post { updatePostalRate(price) }
        }
        // The crossed-out price shows only for a nonzero original price above the sell price, with
        // a null price counted as 0; for example, 29.9 over 19.9 shows, while 19.9 over 19.9
        // hides.
        if (originalPrice != null && originalPrice != 0.0 && originalPrice > (price ?: 0.0)) {
            binding.tvUnderlinePrice.isVisible = true
            binding.tvUnderlinePrice.text = CurrencyManager.formatPrice(originalPrice)
            binding.tvUnderlinePrice.paintFlags = binding.tvUnderlinePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvUnderlinePrice.isGone = true
        }
        val priceString = CurrencyManager.formatPrice(price ?: 0.0)
        val spanPrice = SpannableString(priceString)
        // Enlarges the text between the first space and the decimal point to 24 dp; for a string
        // like "$ 128.00" that is " 128" (index 1 to 5). With no dot the end index is -1, setSpan
        // throws, and the fallback spans from the space up to before the last character.
        try {
            spanPrice.setSpan(
                AbsoluteSizeSpan(24, true),
                priceString.indexOf(" "),
                priceString.indexOf("."),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            Logger.e(e)
            spanPrice.setSpan(
                AbsoluteSizeSpan(24, true),
                priceString.indexOf(" "),
                priceString.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvSellPrice.text = spanPrice
        // Moves the banner to the SKU's first image when that image is in the shelf's image list
        // and its index is within the banner's page count; posted so it runs after the current
        // update.
        val skuImages = selectedSku?.images
        if (!skuImages.isNullOrEmpty()) {
            val selectedImage = selectedSku?.images?.get(0)
            if (selectedImage != null && storeIGoDetail?.images?.contains(selectedImage) == true) {
                val imageIndex = storeIGoDetail?.images?.indexOf(selectedImage)
                if (imageIndex != null && imageIndex in 0 until binding.bannerLayout.getItemCount()) {
                    handler.post { scrollBanner(imageIndex) }
                }
            }
        }
        // tvTotalPrice and tvOriginalPrice repeat the sell and struck-through prices under the
        // same display rule as above.
        binding.tvTotalPrice.text = CurrencyManager.formatPrice(selectedSku?.sellPrice ?: 0.0)
        if (originalPrice != null && originalPrice != 0.0 && originalPrice > (price ?: 0.0)) {
            binding.tvOriginalPrice.isVisible = true
            binding.tvOriginalPrice.text = CurrencyManager.formatPrice(originalPrice)
            binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvOriginalPrice.isGone = true
        }
        // A shelf not on sale gets a grey removed button. An on-sale shelf checks the SKU's stock,
        // where a null stock counts as 0 and shows sold out. The disabled states get an empty
        // click action.
        val completion = storeIGoDetail?.isShow == 1
        if (completion) {
            val inStock = (selectedSku?.stock ?: 0) > 0
            if (!inStock) {
                binding.tvSubmit.setBackgroundResource(R.drawable.bg_store_sub_grey2)
                binding.tvSubmit.text = R.string.store2_igo_btn_tag_soldout.getString()
                binding.tvSubmit.clickWithTrigger { }
            } else {
                binding.tvSubmit.setBackgroundResource(R.drawable.bg_store_sub)
                binding.tvSubmit.text = R.string.store2_igo_btn_tag_buy.getString()
                // Buying needs a login; otherwise the confirm dialog opens with the detail, this
                // SKU, and the route's category2 and itemListName.
                binding.tvSubmit.clickWithTrigger {
                    trackEvent("iGO商品_购买")
                    if (!LoginManager.isLoggedIn()) {
                        showToast(com.zenrelor.common.R.string.please_log_in_first)
                        navigateToActivity("/auth/main")
                        return@clickWithTrigger
                    }
                    igoConfirmSkuDialog = IgoConfirmSkuDialogFragment.newInstance(storeIGoDetail, selectedSku!!, category2, itemListName)
                    // A SKU chosen in the dialog is passed back to the property adapter's
                    // selectSkuItem.
                    igoConfirmSkuDialog?.selectCallback = (
                        { getSkuPropertyAdapter()?.setSelectedSpecs(HashMap<String?, String?>(it), true) }
                    )
                    igoConfirmSkuDialog?.show(supportFragmentManager, null)
                }
            }
        } else {
            binding.tvSubmit.setBackgroundResource(R.drawable.bg_store_sub_grey2)
            binding.tvSubmit.text = R.string.store2_igo_btn_tag_removed.getString()
            binding.tvSubmit.clickWithTrigger { }
        }
    }

    /**
     * Fills the page from a loaded detail. storeIGoDetail must already hold the same data, because
     * titleList and the postal-rate check read it. The first SKU selection is posted, so it runs
     * after this method has shown the postal-rate container and notifySelectedSkuChange can see
     * it.
     */
    fun showData(data: StoreIGoDetailBean) {
        configGoodBanner(
            data.images?.filterNotNull(),
            data.stockStatus != 1,
            data.isShow != 1
        )
        configIndicators()
        collectionId = data.collectionId.toLong()
        updateCollectIcon()

        // Each label gets its own inflated tag view, and flyTags receives the views and label
        // strings together with the dp_8 dimension.
        if (!data.labels.isNullOrEmpty()) {
            binding.flyTags.visibility = View.VISIBLE
            val labels = data.labels?.filterNotNull()!!
            val tagViews = ArrayList<View>()
            labels.forEach {
                val inner = layoutInflater.inflate(R.layout.store_new_item_pkg_tag, null)
                val tvTag = inner.findViewById<TextView>(R.id._tv_tag)
                tvTag.text = it
                tvTag.setTextColor(R.color.red_FA6D3A.getColor())
                tvTag.setPadding(
                    R.dimen.dp_8.getDimension().toInt(),
                    R.dimen.dp_4.getDimension().toInt(),
                    R.dimen.dp_8.getDimension().toInt(),
                    R.dimen.dp_4.getDimension().toInt()
                )
                val cardView = inner.findViewById<CardView>(R.id._cardview)
                cardView.setCardBackgroundColor(R.color.orange_33F98E68.getColor())
                tagViews.add(inner)
            }
            binding.flyTags.setViewList(tagViews, labels, R.dimen.dp_8.getDimension().toInt())
        } else {
            binding.flyTags.isGone = true
        }
        binding.tvTitle.text = data.shelvesName
        configSkuProperties(data)
        if (!data.skuList.isNullOrEmpty()) {
            binding.rlyBottom.isVisible = true
            binding.llyPrice.isVisible = true
            // With no route skuId, SKUs are sorted by sell price ascending and the first is
            // selected; in Kotlin's sortedBy, null keys sort before any price.
            if (skuId != null) {
                handler.post { selectSkuById() }
            } else {
                val sortedSkuList = data.skuList?.sortedBy { it?.sellPrice }
                if (!sortedSkuList.isNullOrEmpty()) {
                    handler.post { selectFirstSku(sortedSkuList) }
                }
            }
        } else {
            binding.rlyBottom.isGone = true
            binding.llyPrice.isGone = true
        }
        // The postal-rate fragment follows the same on-sale, in-stock, has-SKU rule as vouchers.
        // It is created only once, starting at an order value of 0.0.
        if (storeIGoDetail?.isShow == 1 && storeIGoDetail?.stockStatus == 1 && !storeIGoDetail?.skuList.isNullOrEmpty()) {
            binding.flyPostRate.isVisible = true
            if (postalRatesFragment == null) {
                val postalRates = navigateToFragment("/store/detail/igo_postal_rates") {
                    val shelfId = storeIGoDetail?.shelvesId ?: 0
                    withInt("data", shelfId)
                    withDouble("data1", 0.0)
                } as StorePostalRatesFragment
                postalRatesFragment = postalRates
                addFragment(postalRates, binding.flyPostRate.id)
            }
        } else {
            binding.flyPostRate.isGone = true
        }
        specAdapter?.setNewData(data.descSpecs?.toMutableList())
        // The description page loads into the web view set up in configWeb.
        agentWeb?.urlLoader?.loadUrl(data.desciptionUrl)
        // The warranty text passes through formatText. Its more link opens warrantyUrl, or an
        // empty url when that is absent, in a full-screen bottom sheet.
        if (data.warrantySummary.isNullOrEmpty()) {
            binding.llyWarranty.isGone = true
        } else {
            binding.llyWarranty.isVisible = true
            binding.tvWarranty.setTextSafe(data.warrantySummary!!.parseAsHtml().toString())
            binding.tvMoreWarranty.clickWithTrigger {
                CommonBottomSheetWebDialog.Builder()
                    .setActivity(this)
                    .setTitle(R.string.store2_igo_warranty.getString())
                    .setFull(true)
                    .setUrl(data.warrantyUrl ?: "")
                    .build()
                    .show()
                tcClick("商城_iGO售后须知")
            }
        }
        showRecommendList(data)
    }

    /**
     * A fresh recommendation fragment is made on every call and replaces whatever holds the same
     * tag in the chosen container. On-sale, in-stock shelves use flyRecommend2 and others use
     * flyRecommend1, with the other container hidden.
     */
    fun showRecommendList(data: StoreIGoDetailBean) {
        val fragment = navigateToFragment("/store/recommend/igo", RecommendListPostcardInitializer(data))
        if (data.isShow == 1 && data.stockStatus == 1) {
            binding.flyRecommend2.isVisible = true
            binding.flyRecommend1.isGone = true
            supportFragmentManager.beginTransaction()
                .replace(binding.flyRecommend2.id, fragment, "/store/recommend/igo")
                .commit()
        } else {
            binding.flyRecommend1.isVisible = true
            binding.flyRecommend2.isGone = true
            supportFragmentManager.beginTransaction()
                .replace(binding.flyRecommend1.id, fragment, "/store/recommend/igo")
                .commit()
        }
    }

    /**
     * The dot indicator is inflated anew on each call after the container is cleared, then given
     * the pager and the image count.
     */
    private fun showBanners(list: List<String?>, pager: ViewPager) {
        binding.flyBannerIndicatorContainer.removeAllViews()
        val indicator = LayoutInflater.from(this).inflate(R.layout.store_layout_dot_indicator, null, false) as DotsIndicator
        indicator.setViewPager(pager, list.size)
        binding.flyBannerIndicatorContainer.addView(indicator)
    }

    /**
     * The default argument reads isScrolled at call time, and null counts as not scrolled. Four
     * icons cover each combination of scrolled or not and in the wishlist or not.
     */
    fun updateCollectIcon(isScrolled: Boolean? = this.isScrolled) {
        val shouldCollect = isScrolled ?: false
        when (shouldCollect) {
            true -> {
                if (collectionId == 0L) binding.ivCollect.setImageResource(R.mipmap.ic_collect_40)
                else binding.ivCollect.setImageResource(R.mipmap.ic_collect_red_40)
            }
            else -> {
                if (collectionId == 0L) binding.ivCollect.setImageResource(R.mipmap.ic_collect_grey_0)
                else binding.ivCollect.setImageResource(R.mipmap.ic_collect_grey_1)
            }
        }
    }

    /**
     * Returns -1 for a section that has no tab.
     */
    fun indexOfView(view: View): Int {
        return indexByView[view] ?: -1
    }

    /**
     * Reverse lookup of indexByView. The !! throws for an index that no section holds, so only tab
     * indices may be passed in.
     */
    fun getViewByIndex(index: Int): View {
        return indexByView.entries.find { it.value == index }!!.key
    }

    /**
     * Builds the titles once, in section order specs, description, warranty, each only when its
     * data is non-empty, and records each section's tab index. For example, no specs but a
     * description and a warranty give two tabs, with flyDescription at 0 and llyWarranty at 1. The
     * result stays cached for later calls.
     */
    fun titleList(): ArrayList<String> {
        if (titleList != null) return titleList!!
        titleList = ArrayList()
        var currentIndex = 0

        if (!storeIGoDetail?.descSpecs.isNullOrEmpty()) {
            titleList?.add(R.string.store2_igo_specs.getString())
            indexByView[binding.rcvSpec] = currentIndex
            currentIndex++
        }

        if (!storeIGoDetail?.desciptionUrl.isNullOrEmpty()) {
            titleList?.add(R.string.store2_igo_description.getString())
            indexByView[binding.flyDescription] = currentIndex
            currentIndex++
        }

        if (!storeIGoDetail?.warrantySummary.isNullOrEmpty()) {
            titleList?.add(R.string.store2_igo_warranty.getString())
            indexByView[binding.llyWarranty] = currentIndex
        }

        return titleList!!
    }

    /**
     * AgentWeb's web lifecycle is forwarded before the activity's own callback runs.
     */
    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * A login reloads the detail and rebuilds the voucher fragment. The old fragment is removed
     * and forgotten so observeVouchers can add a new one, and the container stays hidden until
     * vouchers arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        observeDetail()
        removeFragment(voucherFragment)
        voucherFragment = null
        binding.flyVoucher.isGone = true
    }

    /**
     * Set by tab clicks; compileToolbarScroll clears it 300 ms after the scroll starts.
     */
    fun setPendingIndicatorIndex(i: Int) {
        pendingIndicatorIndex = i
    }

    fun setCollectionId(l: Long) {
        collectionId = l
    }

    fun setIgoConfirmSkuDialog(dialog: IgoConfirmSkuDialogFragment?) {
        igoConfirmSkuDialog = dialog
    }

    fun getIgoConfirmSkuDialog(): IgoConfirmSkuDialogFragment? {
        return igoConfirmSkuDialog
    }

    fun getStoreIGoDetail(): StoreIGoDetailBean? {
        return storeIGoDetail
    }

    fun getCollectionId(): Long {
        return collectionId
    }

    fun getSkuPropertyAdapter(): SKuPropertySelectAdapter? {
        return skuPropertyAdapter
    }
}
