/*
 * Shows one package group's goods and lets the user pick a single package to price, view and buy.
 * viewModel.pages feeds handleDetailState, which binds up to three list adapters and then
 * builds the category tabs. Picking a tab chooses a default item, and every item pick ends in
 * onPackageSelected. That method clears the other adapters' selection, fills the detail views and
 * redraws price and header. selectedPackage is the shared state read by the purchase, APN and
 * notes actions. initView must run before the result is observed, because it assigns
 * sheetBehavior, which later callbacks use.
 */
package com.zenrelor.store.view.mogos2.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.event.FavoriteGoodsRefreshEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos2DiscountPackageListAdapter
import com.zenrelor.store.adapter.Mogos2OptionalSelPackageListAdapter
import com.zenrelor.store.adapter.Mogos2SuperDataPackageListAdapter
import com.zenrelor.store.bean.Mogos2PackageDetailBean
import com.zenrelor.store.bean.Mogos2PackageDetailResourceBean
import com.zenrelor.store.bean.PackageDetailTabEntity
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import com.zenrelor.store.view.widget.ApnListBottomDialog
import com.zenrelor.store.view.widget.PurchaseNotesBottomDialog
import app.LogSwitch
import app.currency.CurrencyManager
import glide.GlideImageRequest
import app.appsettings.EncodeUtils
import app.appsettings.ThrottleUtils
import app.model.Resource
import logging.Logger
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.roundToInt
import app.AppHolder
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setTextOrHide
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

/**
 * Marked deprecated in favour of StoreMogoPkgDetailActivity but still reachable through its route.
 * groupId, goodsId and fromFavorite are filled from the route's arguments by the router's field
 * injection.
 */
@Deprecated(message = "旧商城套餐", replaceWith = ReplaceWith("StoreMogoPkgDetailActivity"))
@Route(path = "/store/mogos2/detail")
class Mogos2DetailActivity : BaseActivity<Mogos2DetailViewModel>() {

    /**
     * Group whose detail is loaded; initViewAndEvent closes the page at once when this is below 1.
     */
    @Autowired
    @JvmField
    var groupId: Int = 0

    /**
     * Goods to preselect. When it is 0 or less, or not found in a list, each default-selection
     * path falls back to the first item.
     */
    @Autowired
    @JvmField
    var goodsId: Int = 0

    /**
     * 是否来自收藏页面
     */
    @Autowired
    @JvmField
    var fromFavorite: Boolean = false

    // 超级数据套餐适配器
    private var superDataAdapter: Mogos2SuperDataPackageListAdapter? = null

    // 当前选中的套餐（用于 BottomBar 显示）
    internal var selectedPackage: Mogos2PackageDetailBean? = null

    // 优惠套餐适配器
    private var discountAdapter: Mogos2DiscountPackageListAdapter? = null

    // 可选套餐适配器
    private var optionalSelAdapter: Mogos2OptionalSelPackageListAdapter? = null

    // APN对话框
    private var apnDialog: ApnListBottomDialog? = null

    // 购买须知对话框
    private var purchaseNotesDialog: PurchaseNotesBottomDialog? = null

    // 标记收藏状态是否发生变更（用于从收藏列表进入的场景）
    private var favoriteChanged = false
    /**
     * Assigned in initBottomSheet. The scroll and offset callbacks touch it only once
     * canAutoCollapseSheet is true, and that cannot happen before initView has run.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Created afresh by initTabLayout on every successful load, so selectTab relies on
     * initTabLayout having run at least once.
     */
    private lateinit var tabContainerHelper: FragmentContainerHelper
    /**
     * Starts false and is set true only by enableRunnable, which only pauseSheetCollapse posts.
     * Scrolling therefore never collapses the sheet until a selection has happened and its
     * one-second pause has ended.
     */
    private var canAutoCollapseSheet = false
    private val enableRunnable = Runnable { canAutoCollapseSheet = true }

    // Tab 实体列表
    internal val tabEntities = ArrayList<PackageDetailTabEntity>()
    /**
     * Compared in selectTab to skip a repeated selection. Its starting value -1 equals the default
     * position initTabLayout computes when no tab is built, so in that case nothing gets selected.
     */
    private var currentTabIndex = -1

    /**
     * Wires the static controls once. It must run before the detail is observed, since
     * initBottomSheet here assigns sheetBehavior, which handleDetailState later reads.
     */
    private fun initView() {
        initTopBar()
        // Any content scroll collapses an expanded sheet, but only while canAutoCollapseSheet is
        // true. Layout shifts caused by a selection in the last second therefore do not fold the
        // sheet away.
        findViewById<NestedScrollView>(R.id._nsv_content).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                // 滚动内容时收起底部Sheet
                if (canAutoCollapseSheet) {
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })

        // Or-ing adds strike-through to the existing paint flags, so the original price is always
        // drawn crossed out.
        findViewById<TextView>(R.id._tv_original_price).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        // 底部Sheet
        initBottomSheet()

        findViewById<TextView>(R.id._tv_purchase_notes).makeBold()
        findViewById<TextView>(R.id._tv_offer_description).makeBold()

        // 加载动画View
        findViewById<CommonLoadingView>(R.id._loading_view).setOnReloadListener {
            // Retry reloads the same group; the result arrives through the observer registered in
            // initViewAndEvent.
            viewModel.getMogos2PackageDetails(groupId)
        }
        // 提交购买按钮
        findViewById<TextView>(R.id._tv_submit).clickWithTrigger {
            // Purchase requires a login. The dialog receives selectedPackage, which may still be
            // null if no package has been picked; logged-out users are sent to the auth route
            // instead.
            if (LoginManager.isLoggedIn()) {
                // 打开购买对话框
                val purchaseFragment =
                    StorePurchaseBottomSheetDialogFragment.newInstance(
                        PurchaseParamBean(
                            mogos2PackageDetailBean = selectedPackage,
                            type = 8
                        )
                    )
                purchaseFragment.show(
                    supportFragmentManager,
                    StorePurchaseBottomSheetDialogFragment::class.java.simpleName
                )
                // Closes the detail page once the purchase sheet reports completion.
                purchaseFragment.setOnPurchaseSuccess { finish() }
                trackEvent("商城_S2_套餐_提交订单_点击") {
                    // Tracks an empty name when no package has been selected yet.
                    it["套餐名字"] = selectedPackage?.good_name ?: ""
                }
            } else {
                AppHolder.context.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }
        }

        // 收藏按钮（内容区和底部栏）
        findViewById<ImageButton>(R.id._ibtn_collect).clickWithTrigger {
            toggleCollect()
        }

        findViewById<ImageView>(R.id._iv_bar_collect).clickWithTrigger {
            toggleCollect()
        }

        // 点击查看覆盖APN
        findViewById<TextView>(R.id._tv_view_apn).clickWithTrigger {
            // The dialog is created lazily on first use and reused afterwards. It receives the
            // current package's APN link on every open, and onDestroy releases it.
            if (apnDialog == null) {
                apnDialog = ApnListBottomDialog(this)
            }
            apnDialog!!
                .loadUrl(selectedPackage?.apn_link ?: "")
                .show()
            trackEvent(
                "商城_S2_套餐_组合_覆盖范围_点击",
            )
        }
        // 点击查看更多（购买须知）
        findViewById<TextView>(R.id._tv_view_more_notes).clickWithTrigger {
            // Lazily created and reused like the APN dialog; it shows empty text when no package
            // is selected.
            if (purchaseNotesDialog == null) {
                purchaseNotesDialog = PurchaseNotesBottomDialog(this)
            }
            purchaseNotesDialog!!
                .setTitleText(selectedPackage?.purchase_note ?: "")
                .show()
            trackEvent(
                "商城_S2_套餐_购买须知_点击",
            )
        }
    }

    /**
     * Cross-fades the large header and the compact top bar as the app bar collapses, and switches
     * icons and status-bar mode at the halfway point.
     */
    private fun initTopBar() {
        BarUtil.addStatusBarPadding(this, findViewById<RelativeLayout>(R.id._rl_top_bar))
        findViewById<ImageView>(R.id._iv_bar_back).clickWithTrigger {
            onBackPressed()
        }
        findViewById<AppBarLayout>(R.id._app_bar_layout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // 头部折叠的比例（0 为完全展开，1 为完全折叠）
                val fraction = abs(verticalOffset).toFloat() / totalScrollRange
                // Example: a range of 300 and an offset of -150 give a fraction of 0.5, so the
                // header is half transparent and the bar's collect button and tabs are half
                // opaque.
                findViewById<RelativeLayout>(R.id._rl_header).alpha = 1 - fraction
                findViewById<ImageView>(R.id._iv_bar_collect).alpha = fraction
                findViewById<MagicIndicator>(R.id._tab_bar_layout).alpha = fraction
                // Below half collapsed, the bar sits over the header image, so it uses the white
                // arrow and dark status-bar mode and hides the bar controls. At exactly 0.5 or
                // more, the else branch applies.
                if (fraction < 0.5f) {
                    findViewById<ImageView>(R.id._iv_bar_back).setImageResource(R.mipmap.ic_arrow_left_white)
                    findViewById<ImageView>(R.id._iv_bar_collect).visibility = View.GONE
                    findViewById<MagicIndicator>(R.id._tab_bar_layout).visibility = View.INVISIBLE
                    BarUtil.setStatusBarLightIcons(this)
                } else {
                    findViewById<ImageView>(R.id._iv_bar_collect).visibility = View.VISIBLE
                    findViewById<MagicIndicator>(R.id._tab_bar_layout).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id._iv_bar_back).setImageResource(R.mipmap.ic_arrow_left_black)
                    BarUtil.setStatusBarDarkIcons(this)
                }
                // Only a fully collapsed header is made invisible; any other offset makes it
                // visible again.
                if (fraction == 1f) {
                    findViewById<RelativeLayout>(R.id._rl_header).visibility = View.INVISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id._rl_header).visibility = View.VISIBLE
                }
                // Moving the app bar collapses an expanded sheet too, with the same grace period
                // as content scrolling.
                if (canAutoCollapseSheet) {
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    /**
     * 根据商品列表初始化套餐分类Tab，并选中默认Tab
     */
    private fun initTabLayout() {
        // Returns without touching the tabs when the latest result carries no goods list.
        val goodsList = viewModel.pages.currentValue()?.data?.goods_list ?: return
        tabEntities.clear()
        val titles = arrayOf(
            R.string.store_packdetail_type_customize.getString(),
            R.string.store_packdetail_type_gb.getString()
        )
        val selectedIcons = intArrayOf(R.mipmap.ic_optional_sel, R.mipmap.ic_super_data)
        val unselectedIcons = intArrayOf(R.mipmap.ic_optional_sel_nor, R.mipmap.ic_super_data_nor)
        // These type values are what selectTab checks: the first tab shows the optional/discount
        // section and the second the large-volume grid.
        val types = intArrayOf(242, 243)
        // A new helper on each call, so both indicators attached below follow the same fresh
        // instance.
        tabContainerHelper = FragmentContainerHelper()
        currentTabIndex = -1
        var defaultTabPosition = -1
        // 传入的 goodsId 是否已在可选/优惠套餐中找到
        var foundSelectedGoods = false
        // The first tab exists when either the optional or the discount list has items, and it
        // becomes the default position.
        if (!goodsList.optional_day.isNullOrEmpty() || !goodsList.offer_goods.isNullOrEmpty()) {
            tabEntities.add(PackageDetailTabEntity(titles[0], selectedIcons[0], unselectedIcons[0], types[0]))
            defaultTabPosition = tabEntities.size - 1
            foundSelectedGoods =
                goodsId > 0 && goodsList.optional_day?.findLast { goodsId == it.goods_id } != null ||
                        goodsList.offer_goods?.findLast { goodsId == it.goods_id } != null
        }
        // The large-volume tab becomes the default when goodsId is in its list and was not found
        // in the first tab, or when there is no first tab. Example: with both tabs present and
        // goodsId only in big_volume, position 1 is chosen; with goodsId 0, position 0 is kept.
        if (!goodsList.big_volume.isNullOrEmpty()) {
            tabEntities.add(PackageDetailTabEntity(titles[1], selectedIcons[1], unselectedIcons[1], types[1]))
            if (!foundSelectedGoods) {
                if (goodsId > 0 && goodsList.big_volume!!.findLast { goodsId == it.goods_id } != null) {
                    defaultTabPosition = tabEntities.size - 1
                } else if (defaultTabPosition == -1) {
                    defaultTabPosition = tabEntities.size - 1
                }
            }
        }

        // 内容区Tab
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width.
        navigator.setAdjustMode(true)
        // Content-area tabs. Each title inflates a custom layout whose text colour switches on
        // select and deselect; the leave and enter callbacks do nothing, so the colour changes
        // without a transition.
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(this@Mogos2DetailActivity)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(3f.dpToPxF())
                indicator.setLineWidth(56f.dpToPxF())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(this@Mogos2DetailActivity)
                val contentView = this@Mogos2DetailActivity.layoutInflater
                    .inflate(R.layout.store_item_tab_mogos_detail, titleView, false)
                val tabText = contentView.findViewById<SuperTextView>(R.id.stv_tab)
                tabText.text = tabEntities[index].title
                titleView.setContentView(contentView)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tabText.setTextColor(R.color.theme_color.getColor())
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tabText.setTextColor(R.color.grey_8791AA.getColor())
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                // Title clicks in both tab rows go through selectTab, which moves both indicators
                // through tabContainerHelper.
                titleView.clickWithTrigger {
                    selectTab(index)
                }
                return titleView
            }

            override fun getCount(): Int = tabEntities.size
        })
        findViewById<MagicIndicator>(R.id._tab_layout).setNavigator(navigator)

        // 顶部栏Tab
        val barNavigator = CommonNavigator(this)
        barNavigator.setAdjustMode(true)
        // Top-bar tabs use the same entities and indicator styling with a colour-transition title,
        // so both rows show the same tabs in the same order.
        barNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(3f.dpToPxF())
                indicator.setLineWidth(56f.dpToPxF())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = tabEntities[index].title
                titleView.textSize = 14f
                titleView.setLineSpacing(2f.dpToPxF(), 1f)
                titleView.makeBold()
                titleView.setNormalColor(R.color.grey_8791AA.getColor())
                titleView.setSelectedColor(R.color.theme_color.getColor())
                titleView.clickWithTrigger {
                    selectTab(index)
                }
                return titleView
            }

            override fun getCount(): Int = tabEntities.size
        })
        findViewById<MagicIndicator>(R.id._tab_bar_layout).setNavigator(barNavigator)
        // Attaching both indicators to one helper keeps them on the same position whenever
        // handlePageSelected is called.
        tabContainerHelper.attachMagicIndicator(findViewById<MagicIndicator>(R.id._tab_layout))
        tabContainerHelper.attachMagicIndicator(findViewById<MagicIndicator>(R.id._tab_bar_layout))
        // Posted so the default selection runs after this method has attached both navigators, not
        // inside the success callback itself.
        findViewById<MagicIndicator>(R.id._tab_layout).post {
            selectTab(defaultTabPosition)
        }
    }

    /**
     * Handles taps in the optional list. A row tap selects that package. Plus and minus first make
     * the tapped row the selected package if it is not already, so the count change and the
     * refreshed price apply to the row being edited.
     */
    private fun onOptionalItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps arriving too quickly after the previous one are dropped.
        if (ThrottleUtils.isFastClick()) return
        val viewId = view.id
        val bean: Mogos2PackageDetailBean?
        if (viewId == R.id.ll_package) {
            optionalSelAdapter?.select(position)
            bean = optionalSelAdapter?.getItem(position)
            onPackageSelected(bean!!)
        } else if (viewId == R.id.tv_select_num_add) {
            // Changing a count can resize the content, so auto-collapse is paused while the user
            // adjusts it.
            pauseSheetCollapse()

            bean = optionalSelAdapter?.getItem(position)!!
            if (bean != selectedPackage) {
                optionalSelAdapter?.select(position)
                onPackageSelected(bean!!)
                Logger.d("数据不一致了，进行选中")
            }
            // After the adapter changes the count, the price and header are redrawn from
            // selectedPackage.
            optionalSelAdapter?.increaseDays(position)
            updatePriceInfo()
            updateHeader()
        } else if (viewId == R.id.tv_select_num_sub) {
            pauseSheetCollapse()
            bean = optionalSelAdapter?.getItem(position)!!
            if (bean != selectedPackage) {
                optionalSelAdapter?.select(position)
                onPackageSelected(bean!!)
                Logger.d("数据不一致了，进行选中 ")
            }
            optionalSelAdapter?.decreaseDays(position)
            updatePriceInfo()
            updateHeader()
        }
    }

    /**
     * Each section is shown only when its list has items. A non-empty list gets a new adapter
     * bound to its RecyclerView: a vertical list for optional packages and a two-column grid for
     * discount packages.
     */
    private fun bindOptionalAndDiscount(
        optionalSelPackageList: List<Mogos2PackageDetailBean>?,
        discountPackageList: List<Mogos2PackageDetailBean>?
    ) {
        if (optionalSelPackageList.isNullOrEmpty()) {
            findViewById<TextView>(R.id._tv_optional_sel_package).visibility = View.GONE
            findViewById<RecyclerView>(R.id._rv_optional_sel_package).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id._tv_optional_sel_package).visibility = View.VISIBLE
            val rvSuperData = findViewById<RecyclerView>(R.id._rv_optional_sel_package)
            rvSuperData.visibility = View.VISIBLE
            rvSuperData.layoutManager = LinearLayoutManager(this)
            optionalSelAdapter = Mogos2OptionalSelPackageListAdapter(optionalSelPackageList.toMutableList()).also {
                it.bindToRecyclerView(rvSuperData)
                it.setOnItemChildClickListener { adapter, view, position ->
                    onOptionalItemChildClick(adapter, view, position)
                }
            }
        }
        if (discountPackageList.isNullOrEmpty()) {
            findViewById<TextView>(R.id._tv_discount_title).visibility = View.GONE
            findViewById<RecyclerView>(R.id._rv_discount_package).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id._tv_discount_title).visibility = View.VISIBLE
            val rvDiscount = findViewById<RecyclerView>(R.id._rv_discount_package)
            rvDiscount.visibility = View.VISIBLE
            rvDiscount.layoutManager = GridLayoutManager(this, 2)
            discountAdapter = Mogos2DiscountPackageListAdapter(discountPackageList.toMutableList()).also {
                it.bindToRecyclerView(rvDiscount)
                it.setOnItemChildClickListener { adapter, view, position ->
                    onDiscountItemChildClick(adapter, view, position)
                }
            }
        }
    }

    /**
     * 绑定商品列表数据到各个Tab的Adapter
     */
    private fun bindGoodsLists() {
        // Binds only lists that have items. A list that is never bound leaves its adapter null,
        // which the selection code treats as zero items.
        val goodsList = viewModel.pages.currentValue()?.data?.goods_list ?: return
        // 可选套餐数据（optional_day）和优惠套餐数据
        if (goodsList.optional_day.isNullOrEmpty().not() ||
            goodsList.offer_goods.isNullOrEmpty().not()
        ) {
            bindOptionalAndDiscount(goodsList.optional_day, goodsList.offer_goods)
        }
        // 超级数据套餐数据
        if (goodsList.big_volume.isNullOrEmpty().not()) {
            bindSuperDataList(goodsList.big_volume!!)
        }
    }

    /**
     * A three-column grid; each call replaces the previous adapter.
     */
    private fun bindSuperDataList(packageList: List<Mogos2PackageDetailBean>) {
        val rvSuperData = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id._rv_super_data_package)
        rvSuperData.layoutManager = GridLayoutManager(this, 3)
        superDataAdapter = Mogos2SuperDataPackageListAdapter(packageList).also {
            it.bindToRecyclerView(rvSuperData)
            it.setOnItemChildClickListener { adapter, view, position ->
                onSuperDataItemChildClick(adapter, view, position)
            }
        }
    }

    /**
     * Only a tap on the package row selects; taps on other child views are ignored.
     */
    private fun onSuperDataItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ThrottleUtils.isFastClick()) return
        if (view.id == R.id.ll_package) {
            superDataAdapter?.select(position)
            val bean = superDataAdapter?.getItem(position)
            onPackageSelected(bean!!)
        }
    }

    /**
     * A discount item is selected by tapping its name view; other child views are ignored.
     */
    private fun onDiscountItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_package_name) {
            discountAdapter?.select(position)
            val bean = discountAdapter?.getItem(position)
            onPackageSelected(bean!!)
        }
    }

    /**
     * 暂停底部Sheet自动收起（用户操作时调用）
     */
    private fun pauseSheetCollapse() {
        // Disables auto-collapse and re-enables it 1000 ms later. Removing the pending runnable
        // first restarts the delay, so a burst of taps keeps auto-collapse off until one second
        // after the last tap.
        canAutoCollapseSheet = false
        val nsv = findViewById<NestedScrollView>(R.id._nsv_content)
        nsv.removeCallbacks(enableRunnable)
        nsv.postDelayed(enableRunnable, 1000)
    }

    /**
     * The sheet view must sit inside the CoordinatorLayout with a bottom-sheet behavior, or
     * BottomSheetBehavior.from throws.
     */
    private fun initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id._rl_bottom_sheet))
        sheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, p1: Int) {
            }

            override fun onSlide(p0: View, slideOffset: Float) {
                // The arrow turns with the slide: offset 1 (expanded) gives 0 degrees and offset 0
                // (collapsed) gives 180.
                findViewById<ImageView>(R.id._iv_package_down).rotation =
                    (1 - slideOffset) * 180
            }
        })

        findViewById<TextView>(R.id._tv_package_details_title).clickWithTrigger {
            // Toggles the sheet. Any state other than expanded, including dragging or settling,
            // leads to expanding.
            if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


    }

    /**
     * 切换收藏状态
     */
    private fun toggleCollect() {
        // 检查登录状态
        if (LoginManager.isLoggedIn()) {
            // A positive collect id counts as collected. The icons switch immediately, without
            // waiting for the view model's request to finish.
            if (viewModel.collectId > 0) {
                // 取消收藏
                viewModel.cancelCollection()
                // 更新UI状态
                findViewById<ImageButton>(R.id._ibtn_collect).setImageResource(R.mipmap.ic_collect)
                findViewById<ImageView>(R.id._iv_bar_collect).setImageResource(R.mipmap.ic_collect)
                // Tracked only for pages opened from favourites. Collecting again resets the flag,
                // so uncollecting and then collecting posts no refresh event.
                if (fromFavorite) {
                    favoriteChanged = true
                }
            } else {
                // 收藏
                viewModel.collect()
                // 更新UI状态
                findViewById<ImageButton>(R.id._ibtn_collect).setImageResource(R.mipmap.ic_collect_sel)
                findViewById<ImageView>(R.id._iv_bar_collect).setImageResource(R.mipmap.ic_collect_sel)
                if (fromFavorite){
                    favoriteChanged = false
                }
            }
        } else {
            AppHolder.context.showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceInfo() {
        // Nothing is drawn until a package is selected.
        val bean = selectedPackage ?: return
        var totalPrice = bean.price.toDouble()
        var totalMarkPrice = bean.mark_price.toDouble()
        // 按天计价的套餐需要 乘以 天数获取最终支付金额
        if (selectedPackage?.packageType == 241) {
            totalPrice *= bean.days
            totalMarkPrice *= bean.days
        }
        // 显示金额 及货币类型
        findViewById<TextView>(R.id._tv_total_point).text = (totalPrice * 100).roundToInt().toString()
        findViewById<TextView>(R.id._tv_total_money).text = CurrencyManager.formatPrice(totalPrice)
        // The crossed-out original price appears only when it is higher than the paid amount, for
        // example 600 with its unit suffix. An equal or lower mark price hides it.
        if (totalMarkPrice > totalPrice) {
            val tvOriginalPrice = findViewById<TextView>(R.id._tv_original_price)
            tvOriginalPrice.visibility = View.VISIBLE
            tvOriginalPrice.text = (totalMarkPrice * 100).roundToInt().toString() + " iPoint"
        } else {
            findViewById<TextView>(R.id._tv_original_price).visibility = View.GONE
        }
    }

    /**
     * 套餐选中回调
     */
    private fun onPackageSelected(selectPackage: Mogos2PackageDetailBean) {
        // Every selection path ends here. It pauses auto-collapse, keeps the selection only in the
        // adapter matching the package's type, fills the detail views, and redraws price and
        // header.
        pauseSheetCollapse()
        // 取消超级数据套餐选择
        if (242 != selectPackage.packageType) {
            superDataAdapter?.unselect()
        }
        // 取消可选套餐选择
        if (241 != selectPackage.packageType) {
            optionalSelAdapter?.deselect()
        }
        // 取消优惠套餐选择
        if (243 != selectPackage.packageType) {
            discountAdapter?.deselect()
        }

        // 记度第一次进来数据为空，需要设置悬浮窗
        if (selectedPackage == null) {
            ServiceFloatButtonView().attach(
                findViewById<CoordinatorLayout>(R.id.m_root_view), lifecycle, hashMapOf(
                    "客服入口" to "MOGO S2 套餐商品详情页",
                    "套餐 ID" to groupId.toString(),
                    "套餐名字" to selectPackage.good_name,
                )
            )
            findViewById<TextView>(R.id._tv_package_name).text = selectPackage.good_name
            GlideImageRequest.of(findViewById<ImageView>(R.id._iv_package_bg))
                .forContext(this)
                .load(selectPackage.mark_logo_link)
                .execute()
            GlideImageRequest.of(findViewById<ImageView>(R.id._iv_bottom_package_logo))
                .forContext(this)
                .roundCorners(10f.dpToPx())
                .load(selectPackage.mark_small_logo_link)
                .execute()
            // group_type 0 shows the flag logo; any other value, including null, hides it.
            if (selectPackage.group_type?.toInt() == 0){
                findViewById<ImageView>(R.id._iv_package_logo).visibility = View.VISIBLE
            } else{
                findViewById<ImageView>(R.id._iv_package_logo).visibility = View.GONE
            }
        }
        // Assigned before updatePriceInfo and updateHeader run at the end, because both read
        // selectedPackage rather than the argument.
        selectedPackage = selectPackage

        // A non-zero or null group type shows the coverage list and APN link. Type 0 shows the
        // first country's operator and APN instead.
        if (selectPackage.group_type?.toInt() != 0){
            // 显示覆盖范围
            findViewById<SuperTextView>(R.id._tv_cover_region_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_cover_region).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_view_apn).visibility = View.VISIBLE
            findViewById<SuperTextView>(R.id._tv_operator_title).visibility = View.GONE
            findViewById<TextView>(R.id._tv_operator).visibility = View.GONE
            findViewById<SuperTextView>(R.id._tv_apn_title).visibility = View.GONE
            findViewById<TextView>(R.id._tv_apn).visibility = View.GONE
            // The title shows the number of countries in the package.
            findViewById<SuperTextView>(R.id._tv_cover_region_title).text = R.string.store_ipoint_pack_amount.getString(selectPackage.countries?.size.toString())
            var countriesInfo = ""
            // Type 2 groups countries by area_id. Other types join all names with commas and limit
            // the view to one line.
            if (selectPackage.group_type?.toInt() == 2){
                // 按大洲分组，每个大洲最多列出三个国家
                val areaInfo = TreeMap<Int, String?>()
                // Labels are looked up by area_id as the array index, and index 0 is an empty
                // label, so each id has to lie between 0 and 6.
                val continents = arrayOf("", R.string.store_packdetail_area_asia.getString(), R.string.store_packdetail_area_europe.getString(), R.string.store_packdetail_area_south_america.getString(), R.string.store_packdetail_area_oceania.getString(), R.string.store_packdetail_area_africa.getString(), R.string.store_packdetail_area_north_america.getString())
                selectPackage.countries?.forEach { countryInfo ->
                    val areaIdInt = countryInfo.area_id!!.toInt()
                    if (areaInfo.containsKey(areaIdInt)) {
                        // Trace for one area: A, then "A, B", then "A, B, C". A fourth country
                        // finds three comma parts and appends " ...". Later countries add nothing
                        // because the text already ends with "...". Each area therefore lists at
                        // most three names.
                        areaInfo[areaIdInt] = areaInfo[areaIdInt] + if (areaInfo[areaIdInt]?.split(",")!!.size < 3) ", ${countryInfo.country_name}" else if (areaInfo[areaIdInt]?.endsWith("...")!!) "" else " ..."
                    } else {
                        areaInfo[areaIdInt] = countryInfo.country_name
                    }
                }
                // TreeMap already keeps keys ordered. Each entry becomes "label: names", with a
                // newline between areas and none after the last.
                areaInfo.entries.sortedBy { it.key }.forEachIndexed { index, entry ->
                    countriesInfo += "${continents[entry.key]}: ${entry.value}${if (index != areaInfo.size-1) "\n" else ""}"
                }
            } else{
                selectPackage.countries!!.forEachIndexed { index, countryInfo ->
                    countriesInfo += countryInfo.country_name
                    // A separator follows every name but the last: X and Y give "X, Y".
                    if (index != selectPackage.countries!!.size - 1) countriesInfo += ", "
                }
                findViewById<TextView>(R.id._tv_cover_region).setLines(1)
            }
            findViewById<TextView>(R.id._tv_cover_region).text = countriesInfo
            
        } else{
            // 显示运营商和 APN
            findViewById<SuperTextView>(R.id._tv_cover_region_title).visibility = View.GONE
            findViewById<TextView>(R.id._tv_cover_region).visibility = View.GONE
            findViewById<TextView>(R.id._tv_view_apn).visibility = View.GONE
            findViewById<SuperTextView>(R.id._tv_operator_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_operator).visibility = View.VISIBLE
            findViewById<SuperTextView>(R.id._tv_apn_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_apn).visibility = View.VISIBLE
            // Only the first country is shown in this mode, so the list must hold at least one
            // entry.
            val countryInfo = selectPackage.countries!![0]
            findViewById<TextView>(R.id._tv_operator).text = countryInfo.provider_title
            findViewById<TextView>(R.id._tv_apn).text = countryInfo.apn
        }

        // The notes and description are HTML-decoded before being passed to setTextOrHide.
        findViewById<TextView>(R.id._tv_purchase_notes).setTextOrHide(EncodeUtils.fromHtml(selectPackage.purchase_note_add).toString())
        findViewById<TextView>(R.id._tv_offer_description).setTextOrHide(EncodeUtils.fromHtml(selectPackage.goods_details).toString())
        // Only type 242 shows the validity line built from the package's days.
        if (selectPackage.packageType == 242) {
            findViewById<TextView>(R.id._tv_super_data_days).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_super_data_days).text = R.string.package_type_gb_plan_validity_period.getString(
                selectPackage.days.toString()
            )
        } else {
            findViewById<TextView>(R.id._tv_super_data_days).visibility = View.GONE
        }
        updatePriceInfo()
        updateHeader()
    }


    /**
     * LOADING shows the spinner. SUCCESS with data binds the lists before building tabs, so the
     * posted selectTab finds the adapters in place. SUCCESS without data shows the empty state,
     * and ERROR toasts and shows the retry view. A null resource is ignored.
     */
    private fun handleDetailState(resource: Resource<Mogos2PackageDetailResourceBean>?) {
        resource?.let {
            when (it.status) {
                Status.LOADING -> {
                    findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        // 绑定数据
                        bindGoodsLists()
                        // 初始化Tabs（套餐分类）
                        initTabLayout()
                        // 使用教程
                        findViewById<RelativeLayout>(R.id._rl_use_tutorial).visibility =
                            if (it.data?.is_tutorial == 1) View.VISIBLE else View.GONE

                        // The flag image comes from the group-level data, not from the selected
                        // package.
                        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_package_logo))
                            .forContext(this)
                            .load(it.data?.national_flag_logo)
                            .execute()

                        // 底部Sheet展开
                        findViewById<NestedScrollView>(R.id._nsv_content).postDelayed({
                            // Runs 100 ms after binding, once the new content has had time to lay
                            // out. A sheet that is not collapsed is left as it is.
                            expandSheetIfCollapsed()
                        }, 100)

                        // is_collection 1 shows the selected icon on both collect buttons; any
                        // other value shows the plain icon.
                        findViewById<ImageButton>(R.id._ibtn_collect)
                            .setImageResource(if (it.data?.is_collection == 1) R.mipmap.ic_collect_sel else R.mipmap.ic_collect)
                        findViewById<ImageView>(R.id._iv_bar_collect).setImageResource(
                            if (it.data?.is_collection == 1) R.mipmap.ic_collect_sel else R.mipmap.ic_collect)
                        findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                    } else {
                        findViewById<CommonLoadingView>(R.id._loading_view).showNon()
                    }
                }

                Status.ERROR -> {
                    AppHolder.context.showToast(it.message)
                    findViewById<CommonLoadingView>(R.id._loading_view).showError()
                }

                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    /**
     * Only a collapsed sheet is expanded, so an expanded or moving sheet is left unchanged.
     */
    private fun expandSheetIfCollapsed() {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Moves both indicators and shows the section for the tab's type. An index beyond the tab list
     * only moves the indicators.
     */
    internal fun selectTab(index: Int) {
        if (index == currentTabIndex) return
        currentTabIndex = index

        pauseSheetCollapse()
        tabContainerHelper.handlePageSelected(index)
        if (index < tabEntities.size) {
            val  currentType = tabEntities[index].type
            if (currentType == 242) {
                findViewById<LinearLayout>(R.id._ll_optional_sel_package).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id._rl_super_data_package).visibility = View.GONE
                selectDefaultTabItem()
            } else  if (currentType == 243) {
                findViewById<LinearLayout>(R.id._ll_optional_sel_package).visibility = View.GONE
                findViewById<RelativeLayout>(R.id._rl_super_data_package).visibility = View.VISIBLE

                // goodsId is preselected when it is in the large-volume list; otherwise the first
                // item is chosen. Example: goodsId 17 at position 2 selects position 2, and a
                // goodsId of 17 that is absent selects position 0.
                val itemCount = superDataAdapter?.itemCount ?: 0
                if (itemCount > 0) {
                    var indexBySelectedGoodsId = -1
                    if (goodsId > 0) {
                        indexBySelectedGoodsId =
                            superDataAdapter?.data?.indexOfFirst { it.goods_id == goodsId } ?: -1
                    } else {
                        indexBySelectedGoodsId = 0
                    }
                    if (indexBySelectedGoodsId < 0){
                        indexBySelectedGoodsId = 0
                    }
                    superDataAdapter?.getItem(indexBySelectedGoodsId)?.let {
                        // 选中第一个套餐
                        superDataAdapter?.select(indexBySelectedGoodsId)
                        onPackageSelected(it)
                    }
                }
            }
        }
    }

    /**
     * Chooses the item to select in the optional/discount section. forDiscout records where
     * goodsId was found: 1 in the discount list, which is searched first; 2 in the optional list;
     * 0 nowhere, or no goodsId given.
     */
    private fun selectDefaultTabItem() {
        // 默认选第一个可用的
        // 如果有从外面传 进来，则预选为传进来的项
        var indexBySelectedGoodsId = -1
        // 是优惠专属还是optional_day
        var forDiscout = 0
        if (goodsId > 0){
            indexBySelectedGoodsId = discountAdapter?.data?.indexOfFirst { it.goods_id == goodsId } ?: -1
            if (indexBySelectedGoodsId >= 0){
                forDiscout = 1
            }
            if (indexBySelectedGoodsId < 0){
                indexBySelectedGoodsId = optionalSelAdapter?.data?.indexOfFirst { it.goods_id == goodsId } ?: -1
                if (indexBySelectedGoodsId >= 0){
                    forDiscout = 2
                }
            }
            //If no corresponding package is found, select the first one by default.

        }
        when(forDiscout){
            // With no match, the first discount item is picked, or the first optional item when
            // the discount list is empty. Because forDiscout is 0 in this branch, the inner
            // conditions always resolve to index 0.
            0 -> {
                val itemCount = discountAdapter?.itemCount ?: 0
                if (itemCount > 0) {
                    val indexBySelectedGoodsId = if (goodsId > 0 && forDiscout == 1) indexBySelectedGoodsId else 0
                    discountAdapter?.getItem(if(indexBySelectedGoodsId < 0) 0 else indexBySelectedGoodsId)
                        ?.let {
                            // 选中第一个套餐
                            discountAdapter?.select(if(indexBySelectedGoodsId < 0) 0 else indexBySelectedGoodsId)
                            onPackageSelected(it)
                        }
                } else {
                    val itemCount = optionalSelAdapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        val indexBySelectedGoodsId = if (goodsId > 0 && forDiscout == 2) indexBySelectedGoodsId else 0
                        optionalSelAdapter?.getItem(if(indexBySelectedGoodsId < 0) 0 else indexBySelectedGoodsId)
                            ?.let {
                                // 选中第一个套餐
                                optionalSelAdapter?.select(if(indexBySelectedGoodsId < 0) 0 else indexBySelectedGoodsId)
                                onPackageSelected(it)
                            }
                    }
                }
            }
            // The index here came from indexOfFirst on the same adapter, so it is valid for
            // getItem and select.
            1 -> {
                discountAdapter?.getItem(indexBySelectedGoodsId)?.let {
                    discountAdapter?.select(indexBySelectedGoodsId)
                    onPackageSelected(it)
                }
            }
            2 -> {
                optionalSelAdapter?.getItem(indexBySelectedGoodsId)?.let {
                    optionalSelAdapter?.select(indexBySelectedGoodsId)
                    onPackageSelected(it)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateHeader() {
        // Shows the name, formatted days and volume. Type 242 uses the total high-speed text;
        // other types show the volume per day.
        val bean = selectedPackage ?: return
        findViewById<TextView>(R.id._tv_package_type).text = bean.good_name
        findViewById<TextView>(R.id._tv_total_days).text = TimeTextHelper.formatDays(bean.days)
        findViewById<TextView>(R.id._tv_package_data).text = if (bean.packageType == 242) R.string.i_package_details_high_speed_total.getString(bean.goods_volume) else bean.goods_volume + "/" + R.string.i_day.getString()
    }

    /**
     * Posts the refresh event only when the collect state changed on a page opened from
     * favourites, and does so before super.onDestroy. It then releases the APN dialog and clears
     * both dialog references.
     */
    override fun onDestroy() {
        if (favoriteChanged) {
            EventBus.getDefault().post(FavoriteGoodsRefreshEvent(goodsId))
        }
        // 释放 APN 对话框
        apnDialog?.release()
        apnDialog = null
        purchaseNotesDialog = null
        super.onDestroy()
    }

    /**
     * Status-bar colour 0 with dark mode suits the fully expanded header; initTopBar switches the
     * mode as the bar collapses.
     */
    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, 0)
        BarUtil.setStatusBarLightIcons(this)
    }


    /**
     * initView sets up sheetBehavior and the listeners before the observer can deliver a result,
     * and loadDetail then starts the request.
     */
    override fun initViewAndEvent() {
        // An invalid group id closes the page; only debug builds show a toast.
        if (groupId < 1) {
            if (LogSwitch.isDebugMode) {
                AppHolder.context.showToast("groupId < 1")
            }
            finish()
            return
        }
        // 商城_套餐详情页_访问
        trackEvent("商城_套餐详情页_访问") {
            it["页面"] = "MOGO S2"
        }
        Logger.d("goodsId--$goodsId")
        initView()
        viewModel.pages.observe(this) { handleDetailState(it) }
        viewModel.getMogos2PackageDetails(groupId)
    }

    override fun getLayoutId(): Int =
        R.layout.store_activity_mogos2_detail
}
