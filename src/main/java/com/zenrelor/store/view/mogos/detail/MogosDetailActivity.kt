/*
 * Shows one package group's data plans in tabs, lets the user pick a plan, and then either buys it
 * or toggles it as a favourite. `initViewAndEvent` checks the route arguments, wires the views and
 * asks the view model for the group's detail. When the detail arrives, the lists are bound into
 * adapters first, and then the tabs are built, because `selectTab` reads those adapters. Every
 * choice goes through `selectPackage`, which stores `selectedPackage` and redraws the header,
 * prices, coverage and notes from it. The bottom sheet collapses on its own when the page scrolls,
 * but `scheduleAutoCollapse` switches that off for one second after each selection so the sheet
 * does not close straight after a tap.
 */
package com.zenrelor.store.view.mogos.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.event.FavoriteGoodsRefreshEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor as colorOf
import com.zenrelor.mogosdk.ext.getString as stringOf
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosDailySettlementPackageListAdapter
import com.zenrelor.store.adapter.MogosDiscountPackageListAdapter
import com.zenrelor.store.adapter.MogosOptionalSelPackageListAdapter
import com.zenrelor.store.adapter.MogosSuperDataPackageListAdapter
import com.zenrelor.store.bean.MogosPackageDetailBean
import com.zenrelor.store.bean.PackageDetailTabEntity
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import com.zenrelor.store.view.widget.ApnListBottomDialog
import com.zenrelor.store.view.widget.PurchaseNotesBottomDialog
import app.currency.CurrencyManager
import app.LogSwitch
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.store_activity_mogos_detail.*
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import app.appsettings.EncodeUtils
import app.appsettings.ThrottleUtils
import kotlin.jvm.JvmField
import kotlin.math.abs
import kotlin.math.roundToInt
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.navigateToActivity

@Deprecated(
    message = "旧商城套餐",
    replaceWith = ReplaceWith("StoreMogoPkgDetailActivity")
)
@Route(path = "/store/mogos/detail")
class MogosDetailActivity : BaseActivity<MogosDetailViewModel>() {

    /**
     * Group id passed to `fetchDetail`, both at start and on reload. A value below 1 closes the
     * screen before anything loads.
     */
    @JvmField
    @Autowired
    var goodsGroup: Int = 0

    /**
     * Goods id to preselect. Any value of 0 or less means no preference, so every tab falls back
     * to its first item. The same value is sent in the favourite refresh event.
     */
    @JvmField
    @Autowired
    var goodsId = 0

    /**
     * Each adapter stays null until its list has data, so every use goes through `?.`. A tab whose
     * adapter is null selects nothing.
     */
    private var optionalSelAdapter: MogosOptionalSelPackageListAdapter? = null

    private var superDataAdapter: MogosSuperDataPackageListAdapter? = null
    private var discountAdapter: MogosDiscountPackageListAdapter? = null
    private var dailySettlementAdapter: MogosDailySettlementPackageListAdapter? = null
    private var purchaseNotesDialog: PurchaseNotesBottomDialog? = null
    /**
     * Single source for the header, prices, notes, the APN link and the purchase dialog. It is
     * null until the first selection, which triggers the one-time header setup in `selectPackage`.
     */
    internal var selectedPackage: MogosPackageDetailBean? = null
    /**
     * Set only when `syncCollectState` is true. `onDestroy` reads it to decide whether to post
     * `FavoriteGoodsRefreshEvent`.
     */
    private var collectChanged = false

    @JvmField
    @Autowired
    var syncCollectState = false

    override fun getLayoutId() = R.layout.store_activity_mogos_detail
    /**
     * Makes the status bar transparent so the header image can extend under it. The app bar
     * listener later switches between light and dark status bar styles.
     */
    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Assigned in `initBottomSheet` during `initView`. The scroll, app bar and load callbacks that
     * read it only fire after that point.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    private lateinit var tabContainerHelper: FragmentContainerHelper

    // sheet展开收起
    private var sheetAutoCollapse = false
    /**
     * Posted by `scheduleAutoCollapse` one second after each selection, so automatic collapsing
     * comes back only after that quiet period.
     */
    private val enableAutoCollapseRunnable = Runnable {
        sheetAutoCollapse = true
    }
    /**
     * Tab list rebuilt by `initTabLayout` in display order. An index into it is the tab position
     * used by both navigators and by `selectTab`.
     */
    internal val tabEntities = ArrayList<PackageDetailTabEntity>()
    /**
     * Set by `selectTab` and reset to -1 by `initTabLayout`, so the guard in `selectTab` stops a
     * tap on the tab already shown, and a call with -1.
     */
    private var currentTabIndex = -1

    /**
     * Refuses a missing group id. Then it logs the visit, wires the views, starts observing the
     * detail and finally fetches it, so the observer is in place before the first result.
     */
    override fun initViewAndEvent() {
        // For example, a route with no `goodsGroup` leaves it at 0, and the activity finishes at
        // once. The toast appears only when `LogSwitch` is enabled.
        if (goodsGroup < 1) {
            if (LogSwitch.isDebugMode) {
                showToast("goodsGroup < 1")
            }
            finish()
            return
        }
        trackEvent("商城_套餐详情页_访问") {
            it["类型"] = "MOGO S"
        }
        Logger.d("goodsId--$goodsId")
        initView()

        // `LOADING` shows the spinner. `SUCCESS` with data binds everything. `SUCCESS` without
        // data shows the empty content. `ERROR` shows the message and the error view, and reload
        // calls `fetchDetail` again.
        viewModel.mogosPackageDetails.observe(this) { resource ->
            resource?.let {
                when (resource.status) {
                    Status.LOADING -> {
                        _loading_view.showLoading()
                    }

                    // `bindPackageLists` must run before `initTabLayout`, because selecting the
                    // default tab reads the adapters it creates.
                    Status.SUCCESS -> if (resource.data != null) {
                        bindPackageLists()

                        //更新 TabLayout
                        initTabLayout()

                        _rl_use_tutorial.visibility =
                            if (resource.data?.is_tutorial == 1) View.VISIBLE else View.GONE

                        // About 100 ms after the content is bound, the sheet opens if it is still
                        // collapsed, so the first selection is visible.
                        _nsv_content.postDelayed({
                            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }, 100)
                        // The server flag sets the starting icon on both collect buttons.
                        // `toggleCollect` then changes the icons locally.
                        _ibtn_collect.setImageResource(if (resource.data?.is_collection == 1) R.mipmap.ic_collect_sel else R.mipmap.ic_collect)
                        _iv_bar_collect.setImageResource(if (resource.data?.is_collection == 1) R.mipmap.ic_collect_sel else R.mipmap.ic_collect)
                        _loading_view.hideWithAnimation()
                    } else {
                        // A successful load with no data shows the bare content view instead of
                        // the spinner.
                        _loading_view.hideWithAnimation()
                    }

                    Status.ERROR -> {
                        showToast(resource.message)
                        _loading_view.showError()
                    }

                    else -> {
                    }
                }
            }
        }

        // The first fetch. Later fetches come only from the reload listener.
        viewModel.getMogosPackageDetails(goodsGroup)
    }

    private fun initView() {
        initTopBar()

        // 注册滚动监听，处理自动收起
        _nsv_content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (sheetAutoCollapse) {
                // Any scroll of the content collapses an expanded sheet, unless a selection in the
                // last second has switched auto-collapse off.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        })
        // 设置价格样式
        _tv_original_price.paintFlags = _tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 初始化 BottomSheet
        initBottomSheet()
        //购买说明
        _tv_purchase_notes.setHtmlStyle()
        //优惠说明
        _tv_offer_description.setHtmlStyle()

        // Reload repeats the same group request, and the observer above handles the result again.
        _loading_view.setOnReloadListener { viewModel.getMogosPackageDetails(goodsGroup) }
        //支付
        _tv_submit.clickWithTrigger {
            trackEvent("商城_MOGOS_套餐_提交订单_点击") {
                it["类型"] = "MOGO S"
            }
            // A logged-in user gets the purchase sheet with type 1 and the current
            // `selectedPackage`. Anyone else is told to log in and sent to the auth route.
            if (LoginManager.isLoggedIn()) {
                val walletDialog =
                    StorePurchaseBottomSheetDialogFragment.newInstance(PurchaseParamBean(1, mogosPackageDetailBean = selectedPackage))
                walletDialog.show(supportFragmentManager, StorePurchaseBottomSheetDialogFragment::class.java.simpleName)
                // A completed purchase closes this detail screen.
                walletDialog.setOnPurchaseSuccess { finish() }
            } else {
                showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }
        }
        _ibtn_collect.clickWithTrigger { toggleCollect() }
        _iv_bar_collect.clickWithTrigger { toggleCollect() }

        _tv_view_apn.clickWithTrigger {
            // Opens the "dialog_web" action with a JSON body whose url is the selected package's
            // APN link, or an empty string when nothing is selected.
            val apnLink = selectedPackage?.apn_link.orEmpty()
            ActionUtil.handleAction("dialog_web", "{\"url\": \"$apnLink\"}", this)
        }

        _tv_view_more_notes.clickWithTrigger {
            // The notes dialog is created once and reused, and each show loads the current
            // package's `purchase_note`. `onDestroy` drops the reference.
            if (purchaseNotesDialog == null) {
                purchaseNotesDialog = PurchaseNotesBottomDialog(this)
            }
            purchaseNotesDialog!!.setTitleText(selectedPackage?.purchase_note.orEmpty()).show()
        }
    }

    /**
     * 初始化顶部应用栏逻辑
     */
    private fun initTopBar() {
        // Pads the top bar by the status bar height, since `setupStatusBar` draws the status bar
        // transparent over the content.
        BarUtil.addStatusBarPadding(this, _rl_top_bar)
        // 点击返回
        _iv_bar_back.clickWithTrigger { onBackPressed() }

        // 处理 AppBar 滑动时的联动动画
        _app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange
            // 滚动比例
            val alpha = abs(verticalOffset).toFloat() / scrollRange
            // The alpha is the collapsed fraction of the app bar. For example, with
            // `totalScrollRange` 300 and offset -150 it is 0.5, so the header is half faded and
            // the bar collect icon and tabs are half shown.
            _rl_header.alpha = 1 - alpha
            _iv_bar_collect.alpha = alpha
            _tab_bar_layout.alpha = alpha
            // 控制顶部栏内容显隐
            if (alpha < 0.5) {
                // Below half collapsed, the bar shows only a white back arrow over the header. At
                // 0.5 and above, the bar tabs and collect icon appear with a black arrow and a
                // dark status bar style. If the range is 0, the ratio is NaN and the else branch
                // runs.
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_white)
                _iv_bar_collect.visibility = View.GONE
                _tab_bar_layout.visibility = View.INVISIBLE
                BarUtil.setStatusBarLightIcons(this)
            } else {
                _iv_bar_collect.visibility = View.VISIBLE
                _tab_bar_layout.visibility = View.VISIBLE
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_black)
                BarUtil.setStatusBarDarkIcons(this)
            }
            // The header is hidden only at exactly full collapse, so it cannot be seen through the
            // bar.
            if (alpha == 1.0f) {
                _rl_header.visibility = View.INVISIBLE
            } else {
                _rl_header.visibility = View.VISIBLE
            }
            // 处理底部 Sheet 的自动收起
            if (sheetAutoCollapse) {
                // App bar movement collapses the sheet the same way content scrolling does, under
                // the same one-second hold.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        })
    }

    /**
     * 初始化顶部分类指示器 (Tab Layout)
     */
    private fun initTabLayout() {

        // Without `goods_list` no tabs are built. A tab exists only for a non-empty list, and the
        // customize tab exists when either the optional or the discount list has items.
        val packageList = viewModel.mogosPackageDetails.currentValue()?.data?.goods_list ?: return
        tabEntities.clear()
        currentTabIndex = -1

        // Stays -1 when no tab is added. In that case `selectTab(-1)` returns at once, because it
        // equals `currentTabIndex`.
        var defaultTabPosition = -1
        // 是否已在某个 Tab 中找到 goodsId 对应的套餐
        var found = false
        val displayTitleArr =
            arrayOf(
                R.string.store_packdetail_type_day.stringOf(),
                R.string.store_packdetail_type_customize.stringOf(),
                R.string.store_packdetail_type_gb.stringOf(),
            )

        // Parallel to `displayTitleArr`. Each tab's type is what `selectTab` switches on, and it
        // matches the `packageType` values that `selectPackage` compares.
        val typeArr =
            intArrayOf(241, 242, 243)

        // A new helper per build, so the indicators attached below are the only ones it drives.
        tabContainerHelper = FragmentContainerHelper()
        val dailySettlementList = packageList.day_volume
        if (!dailySettlementList.isNullOrEmpty()) {
            tabEntities.add(
                PackageDetailTabEntity(
                    displayTitleArr[0],
                    R.mipmap.ic_daily_settlement,
                    R.mipmap.ic_daily_settlement_nor,
                    typeArr[0]
                )
            )

            defaultTabPosition = 0
            // The day tab becomes the default. `found` records whether `goodsId` sits in it, which
            // stops later tabs from taking over the default.
            if (goodsId > 0) {
                found = dailySettlementList.any { it.goods_id == goodsId }
            }
        }

        val optionalSelList = packageList.optional_day
        val discountList = packageList.offer_goods
        if (!optionalSelList.isNullOrEmpty() || !discountList.isNullOrEmpty()) {
            tabEntities.add(
                PackageDetailTabEntity(displayTitleArr[1], R.mipmap.ic_optional_sel, R.mipmap.ic_optional_sel_nor, typeArr[1])
            )

            // Trace with `goodsId` 0 and all three lists present: the day tab sets the default to
            // 0, `found` stays false, and the customize tab then moves the default to 1.
            if (!found) {
                defaultTabPosition = tabEntities.size - 1
                // The discount part of this check has no `goodsId > 0` guard. With `goodsId` 0, it
                // becomes true only if a discount item itself has `goods_id` 0.
                found = (goodsId > 0 && optionalSelList?.any { it.goods_id == goodsId } == true) ||
                    discountList?.any { it.goods_id == goodsId } == true
            }
        }

        val superDataList = packageList.big_volume
        if (!superDataList.isNullOrEmpty()) {
            tabEntities.add(
                PackageDetailTabEntity(displayTitleArr[2], R.mipmap.ic_super_data, R.mipmap.ic_super_data_nor, typeArr[2]),
            )

            // The super data tab wins only on an id match, or when it is the only tab. In the
            // earlier trace the default stays at 1.
            if (!found) {
                if (goodsId > 0 && superDataList.any { it.goods_id == goodsId }) {
                    defaultTabPosition = tabEntities.size - 1
                } else if (defaultTabPosition == -1) {
                    defaultTabPosition = tabEntities.size - 1
                }
            }
        }

        // The header navigator inflates a custom tab layout and shows selection by toggling the
        // `SuperTextView` selected state. It shares `tabEntities` and `selectTab` with the bar
        // navigator.
        val commonNavigatorForHeader =
            CommonNavigator(this).apply {
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getIndicator(context: Context?): IPagerIndicator =
                        LinePagerIndicator(this@MogosDetailActivity).apply {
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = 3f.dpToPx().toFloat()
                            lineWidth = 56f.dpToPx().toFloat()
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator(2.0f)
                            setColors(R.color.blue_456EFF.colorOf())
                        }

                    override fun getTitleView(
                        context: Context?,
                        index: Int,
                    ): IPagerTitleView {
                        // `index` is captured per title view, so each click selects its own tab
                        // even though both navigators share one entity list.
                        val simplePagerTitleView = CommonPagerTitleView(this@MogosDetailActivity)

                        val customLayout = layoutInflater.inflate(R.layout.store_item_tab_mogos_detail, simplePagerTitleView, false)
                        val stvTab = customLayout.findViewById<SuperTextView>(R.id.stv_tab)
                        stvTab.text = tabEntities[index].title
                        simplePagerTitleView.setContentView(customLayout)

                        // 添加自定义选中逻辑
                        simplePagerTitleView.setOnPagerTitleChangeListener(
                            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                                override fun onSelected(
                                    index: Int,
                                    totalCount: Int,
                                ) {
                                    // Toggling `isSelected` and invalidating lets the tab layout
                                    // redraw its selected style. The enter and leave callbacks do
                                    // nothing, so there is no partial transition.
                                    stvTab.isSelected = true
                                    stvTab.invalidate()
                                }

                                override fun onDeselected(
                                    index: Int,
                                    totalCount: Int,
                                ) {
                                    stvTab.isSelected = false
                                    stvTab.invalidate()
                                }

                                override fun onLeave(
                                    index: Int,
                                    totalCount: Int,
                                    leavePercent: Float,
                                    leftToRight: Boolean,
                                ) {
                                }

                                override fun onEnter(
                                    index: Int,
                                    totalCount: Int,
                                    enterPercent: Float,
                                    leftToRight: Boolean,
                                ) {
                                }
                            })
                        // Tab clicks go through `selectTab`, which drives `tabContainerHelper`.
                        // That keeps the header and the bar indicator on the same position.
                        simplePagerTitleView.clickWithTrigger {
                            selectTab(index)
                        }
                        return simplePagerTitleView
                    }

                    override fun getCount(): Int = tabEntities.size
                }
            }
        _tab_layout.navigator = commonNavigatorForHeader

        // The bar navigator shows the same tabs as the header. It uses color transition titles, is
        // visible only after the app bar is half collapsed, and is set up in the same way.
        val commonNavigatorForBar =
            CommonNavigator(this).apply {
                isAdjustMode = true
                adapter =
                    object : CommonNavigatorAdapter() {
                        override fun getIndicator(context: Context): IPagerIndicator =
                            LinePagerIndicator(context).apply {
                                mode = LinePagerIndicator.MODE_EXACTLY
                                lineHeight = 3f.dpToPx().toFloat()
                                lineWidth = 56f.dpToPx().toFloat()
                                startInterpolator = AccelerateInterpolator()
                                endInterpolator = DecelerateInterpolator(2.0f)
                                setColors(R.color.theme_color.colorOf())
                            }

                        override fun getTitleView(
                            context: Context,
                            index: Int,
                        ): IPagerTitleView {
                            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                            colorTransitionPagerTitleView.text = tabEntities[index].title
                            colorTransitionPagerTitleView.textSize = 14f
                            colorTransitionPagerTitleView.setLineSpacing(2f.dpToPx().toFloat(), 1f)
                            colorTransitionPagerTitleView.makeBold()
                            colorTransitionPagerTitleView.normalColor = R.color.grey_8791AA.colorOf()
                            colorTransitionPagerTitleView.selectedColor = R.color.theme_color.colorOf()
                            colorTransitionPagerTitleView.clickWithTrigger { selectTab(index) }
                            return colorTransitionPagerTitleView
                        }

                        override fun getCount(): Int = tabEntities.size
                    }
            }

        _tab_bar_layout.navigator = commonNavigatorForBar

        // Both indicators are attached, so one `currentTab` write in `selectTab` moves them
        // together.
        tabContainerHelper.attachMagicIndicator(_tab_layout)
        tabContainerHelper.attachMagicIndicator(_tab_bar_layout)
        // 选中默认 Tab
        _tab_layout.post {
            // Posted so the navigators have laid out their titles before the default tab is
            // selected.
            selectTab(defaultTabPosition)
        }
    }

    /**
     * Builds only the adapters whose lists have items. Discount packages go into the customize
     * section even when the optional list is empty, so that tab still has content.
     */
    private fun bindPackageLists() {
        val packageList = viewModel.mogosPackageDetails.currentValue()?.data?.goods_list ?: return
        packageList.day_volume?.takeIf { it.isNotEmpty() }?.let { initDailySettlementPackages(it.toMutableList()) }
        // Both branches make the same call. It is skipped only when the optional and the discount
        // lists are both empty.
        if (packageList.optional_day.isNullOrEmpty()) {
            if (!packageList.offer_goods.isNullOrEmpty()) {
                //初始化折扣套餐列表（自选套餐为空时，折扣套餐展示在自选套餐TAB下面）
                initOptionalSelAndDiscount(packageList.optional_day?.toMutableList(), packageList.offer_goods?.toMutableList())
            }
        } else {
            //初始化自选套餐与折扣套餐列表
            initOptionalSelAndDiscount(packageList.optional_day?.toMutableList(), packageList.offer_goods?.toMutableList())
        }
        packageList.big_volume?.takeIf { it.isNotEmpty() }?.let { initSuperDataPackages(it.toMutableList()) }
    }

    /**
     * Two-column grid. A tap on an item's name marks it in the adapter and then makes it the
     * selected package.
     */
    private fun initDailySettlementPackages(mogosPackageDetailBeanList: MutableList<MogosPackageDetailBean>) {
        _rv_daily_settlement_package.layoutManager = GridLayoutManager(this, 2)
        dailySettlementAdapter = MogosDailySettlementPackageListAdapter(mogosPackageDetailBeanList)
        dailySettlementAdapter?.bindToRecyclerView(_rv_daily_settlement_package)
        dailySettlementAdapter?.setOnItemChildClickListener { _, view, position ->
            if (ThrottleUtils.isFastClick()) return@setOnItemChildClickListener
            // Taps that `ThrottleUtils` reports as too fast have already returned above.
            when (view.id) {
                R.id.tv_package_name -> {
                    dailySettlementAdapter?.select(position)
                    val bean = dailySettlementAdapter?.getItem(position)
                    // `select` only marks the row. `selectPackage` clears the other sections and
                    // redraws the page.
                    selectPackage(bean!!)
                }
            }
        }
    }

    /**
     * Either section hides its title and list when empty, so the customize tab can show optional
     * plans, discount plans or both.
     */
    private fun initOptionalSelAndDiscount(
        optionalSelPackageList: MutableList<MogosPackageDetailBean>?,
        discountPackageList: MutableList<MogosPackageDetailBean>?,
    ) {
        if (optionalSelPackageList.isNullOrEmpty()) {
            _tv_optional_sel_package.visibility = View.GONE
            _rv_optional_sel_package.visibility = View.GONE
        } else {
            _tv_optional_sel_package.visibility = View.VISIBLE
            _rv_optional_sel_package.visibility = View.VISIBLE
            _rv_optional_sel_package.layoutManager = LinearLayoutManager(this)
            optionalSelAdapter = MogosOptionalSelPackageListAdapter(optionalSelPackageList)
            optionalSelAdapter?.bindToRecyclerView(_rv_optional_sel_package)
            // Row taps select the plan. The add and subtract buttons change that row's count and
            // then refresh price and header.
            optionalSelAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (ThrottleUtils.isFastClick()) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_package -> {
                        optionalSelAdapter?.selectItem(position)
                        val bean = optionalSelAdapter?.getItem(position)
                        selectPackage(bean!!)
                    }

                    R.id.tv_select_num_add -> {
                        // A count change is also a selection, so it holds auto-collapse for one
                        // second.
                        scheduleAutoCollapse()
                        val bean = optionalSelAdapter?.getItem(position)!!
                        // If the tapped row is not the current package, it is selected first, so
                        // the count change and the refreshed price apply to the same bean.
                        if (bean != selectedPackage) {
                            optionalSelAdapter?.selectItem(position)
                            selectPackage(bean)
                            Logger.d("数据不一致了，进行选中 setOnItemChildClickListener")
                        }

                        // `updatePrice` and `updateHeaderInfo` read `selectedPackage`. For type
                        // 242, the price is multiplied by `days`.
                        optionalSelAdapter?.addDays(position)
                        updatePrice()
                        updateHeaderInfo()
                    }

                    R.id.tv_select_num_sub -> {
                        scheduleAutoCollapse()
                        val bean = optionalSelAdapter?.getItem(position)!!
                        if (bean != selectedPackage) {
                            optionalSelAdapter?.selectItem(position)
                            selectPackage(bean)
                            Logger.d("数据不一致了，进行选中 setOnItemChildClickListener")
                        }
                        optionalSelAdapter?.subDays(position)
                        updatePrice()
                        updateHeaderInfo()
                    }
                }
            }
        }

        if (discountPackageList.isNullOrEmpty()) {
            _tv_discount_title.visibility = View.GONE
            _rv_discount_package.visibility = View.GONE
        } else {
            _tv_discount_title.visibility = View.VISIBLE
            _rv_discount_package.visibility = View.VISIBLE
            _rv_discount_package.layoutManager = GridLayoutManager(this, 2)
            discountAdapter = MogosDiscountPackageListAdapter(discountPackageList)
            discountAdapter?.bindToRecyclerView(_rv_discount_package)
            // Tapping a discount item selects it. Here there is no fast-click check, unlike the
            // other lists.
            discountAdapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ll_package -> {
                        discountAdapter?.select(position)
                        val bean = discountAdapter?.getItem(position)
                        selectPackage(bean!!)
                    }
                }
            }
        }
    }

    /**
     * Three-column grid for super data plans. A selection goes through the same `select` plus
     * `selectPackage` pair.
     */
    private fun initSuperDataPackages(packageList: MutableList<MogosPackageDetailBean>) {
        _rv_super_data_package.layoutManager = GridLayoutManager(this, 3)
        superDataAdapter = MogosSuperDataPackageListAdapter(packageList)
        superDataAdapter?.bindToRecyclerView(_rv_super_data_package)
        superDataAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_package -> {
                    // This throttle applies only to `ll_package` taps, because it sits inside that
                    // branch.
                    if (ThrottleUtils.isFastClick()) return@setOnItemChildClickListener
                    superDataAdapter?.selectItem(position)
                    val bean = superDataAdapter?.getItem(position)
                    selectPackage(bean!!)
                }
            }
        }
    }

    /**
     * Binds the sheet behaviour, turns the arrow as the sheet slides, and lets the title toggle
     * between expanded and collapsed.
     */
    private fun initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(_rl_bottom_sheet)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                // An expanded sheet has offset 1, so the arrow sits at 0 degrees. A collapsed
                // sheet has offset 0, giving 180 degrees, and halfway gives 90.
                _iv_package_down.rotation = 180 * (1 - slideOffset)
            }
        })

        // Any state other than expanded, including one still settling, expands the sheet on tap.
        _tv_package_details_title.clickWithTrigger {
            if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * 选中数值
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeaderInfo() {
        // Does nothing until a package is selected. Type 243 shows volume as a high-speed total,
        // and other types show volume per day.
        selectedPackage?.let { data ->
            _tv_package_type.text = data.good_name
            _tv_total_days.text = TimeTextHelper.formatDays(data.days)
            // Any other type builds "volume/day" by joining `goods_volume`, "/" and the day
            // string.
            if (data.packageType == 243) {
                _tv_package_data.text = R.string.i_package_details_high_speed_total.stringOf(data.goods_volume ?: "")
            } else {
                _tv_package_data.text = (data.goods_volume ?: "") + "/" + R.string.i_day.stringOf()
            }

        }
    }

    /**
     * Turns the selected package into points, a formatted money amount and a struck-through
     * original price. Type 242 scales both prices by `days`.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePrice() {
        selectedPackage?.let { data ->
            var iPoins = (data.price ?: "0").toDouble()
            // `price` is the price charged. `mark_price` is the comparison price, shown only when
            // it is higher.
            var mogosPayPrice = (data.mark_price ?: "0").toDouble()
            selectedPackage?.let { data ->
                //自选套餐价格*天数
                if (data.packageType == 242) {
                    // Example: price 1.5 and `mark_price` 2.0 over 30 days give 45.0 and 60.0.
                    iPoins *= data.days.toDouble()
                    mogosPayPrice *= data.days.toDouble()
                }
            }
            // Points are the price times 100, rounded. In the example, 45.0 shows as 4500, and the
            // money text is `CurrencyManager`'s format of 45.0.
            _tv_total_point.text = (iPoins * 100).roundToInt().toString()
            _tv_total_money.text = CurrencyManager.formatPrice(iPoins)

            // In the example, 60.0 is above 45.0, so "6000 iPoint" is shown. Equal or lower prices
            // hide the line.
            if (mogosPayPrice > iPoins) {
                _tv_original_price.visibility = View.VISIBLE
                _tv_original_price.text = "${(mogosPayPrice * 100).roundToInt()} iPoint"
            } else {
                _tv_original_price.visibility = View.GONE
            }
        }
    }

    /**
     * Switches the visible section for the tab type and picks that section's `goodsId` item, or
     * else its first item. Each pick goes through `selectPackage`.
     */
    internal fun selectTab(index: Int) {
        // 如果已经选中当前 Tab，则不做任何操作，直接返回
        if (index == currentTabIndex) {
            // With -1 the method returns at once, so an empty tab list never touches the helper or
            // `tabEntities`.
            return
        }
        currentTabIndex = index
        // Started before the sections swap, so the resulting layout scroll does not collapse the
        // sheet.
        scheduleAutoCollapse()
        tabContainerHelper.handlePageSelected(index)
        // A tab type outside 241, 242 and 243 changes the indicator but shows no section.
        if (index < tabEntities.size) {
            when (tabEntities[index].type) {
                241 -> {
                    _ll_daily_settlement_package.visibility = View.VISIBLE
                    _ll_optional_sel_package.visibility = View.GONE
                    _rl_super_data_package.visibility = View.GONE
                    dailySettlementAdapter?.let { adapter ->
                        if (adapter.itemCount > 0) {
                            // Example: with `goodsId` 0, or no match, `foundIndex` stays -1 and
                            // item 0 is selected.
                            var foundIndex = -1
                            if (goodsId > 0) {
                                foundIndex = adapter.data.indexOfFirst { it.goods_id == goodsId }
                            }
                            // `foundIndex` is never below -1, so the target is always a valid
                            // index in a non-empty adapter.
                            val targetIndex = if (foundIndex > -1) foundIndex else 0
                            val bean = adapter.getItem(targetIndex)
                            if (bean != null) {
                                adapter.select(targetIndex)
                                selectPackage(bean)
                            }
                        }
                    }
                }

                242 -> {
                    _ll_daily_settlement_package.visibility = View.GONE
                    _ll_optional_sel_package.visibility = View.VISIBLE
                    _rl_super_data_package.visibility = View.GONE

                    // first=下标，second=1(折扣套餐) 或 2(自选套餐)，0 表示未找到
                    var targetPair: Pair<Int, Int> = Pair(0, 0)

                    // Discount items are searched first, then optional ones. Only a match fills
                    // `targetPair`, so `(0, 0)` means no match.
                    if (goodsId > 0) {
                        // 先在折扣套餐中查找
                        discountAdapter?.let { adapter ->
                            val idx = adapter.data.indexOfFirst { it.goods_id == goodsId }
                            if (idx > -1) targetPair = Pair(idx, 1)
                        }

                        // 折扣套餐中未找到时再查找自选套餐
                        if (targetPair.second == 0) {
                            optionalSelAdapter?.let { adapter ->
                                val idx = adapter.data.indexOfFirst { it.goods_id == goodsId }
                                if (idx > -1) targetPair = Pair(idx, 2)
                            }
                        }
                    }

                    // 折扣套餐有数据时选中折扣套餐，否则选中自选套餐
                    val discount = discountAdapter
                    // A non-empty discount list wins, unless `goodsId` was found in the optional
                    // list.
                    if (discount != null && discount.itemCount > 0 && targetPair.second != 2) {
                        // The `>= 0` checks below always pass here, because a match index is never
                        // negative and the fallback is 0.
                        val targetIndex = if (goodsId > 0 && targetPair.second == 1) targetPair.first else 0
                        val bean = discount.getItem(if (targetIndex >= 0) targetIndex else 0)
                        if (bean != null) {
                            discount.select(if (targetIndex >= 0) targetIndex else 0)
                            selectPackage(bean)
                        }
                    } else {
                        // The optional list is used when there are no discount items or the match
                        // came from this list. It takes the matched index in that case, and 0
                        // otherwise.
                        optionalSelAdapter?.let { optionalSelAdapter ->
                            if (optionalSelAdapter.itemCount > 0) {
                                val targetIndex = if (goodsId > 0 && targetPair.second == 2) targetPair.first else 0
                                val bean = optionalSelAdapter.getItem(if (targetIndex >= 0) targetIndex else 0)
                                if (bean != null) {
                                    optionalSelAdapter.selectItem(if (targetIndex >= 0) targetIndex else 0)
                                    selectPackage(bean)
                                }
                            }
                        }
                    }

                }

                243 -> {
                    _ll_daily_settlement_package.visibility = View.GONE
                    _ll_optional_sel_package.visibility = View.GONE
                    _rl_super_data_package.visibility = View.VISIBLE
                    // Same rule as the day tab: the `goodsId` match if there is one, otherwise the
                    // first item.
                    superDataAdapter?.let { adapter ->
                        if (adapter.itemCount > 0) {
                            var foundIndex = -1
                            if (goodsId > 0) {
                                foundIndex = adapter.data.indexOfFirst { it.goods_id == goodsId }
                            }
                            // 找到则选中对应套餐，否则选中第一个
                            val targetIndex = if (foundIndex > -1) foundIndex else 0
                            val bean = adapter.getItem(targetIndex)
                            if (bean != null) {
                                adapter.selectItem(targetIndex)
                                selectPackage(bean)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes `bean` the current package. It clears the selection marks in the other sections, does
     * the one-time header setup on the first call, then redraws coverage, notes and validity and
     * recomputes the price.
     */
    private fun selectPackage(bean: MogosPackageDetailBean) {
        scheduleAutoCollapse()
        // Each adapter keeps its mark only when the bean's `packageType` matches its section. For
        // the discount list that type is 244.
        if (243 != bean.packageType) {
            superDataAdapter?.unselectItem()
        }
        if (241 != bean.packageType) {
            dailySettlementAdapter?.unselect()
        }
        if (242 != bean.packageType) {
            optionalSelAdapter?.unselectItem()
        }
        if (244 != bean.packageType) {
            discountAdapter?.unselect()
        }
        // Runs once per screen. It attaches the service button with this group and the first
        // package name, and loads the header name and images from that first package. Later
        // selections do not change them.
        if (selectedPackage == null) {
            // 首次初始化客服浮标
            ServiceFloatButtonView().apply {
                attach(
                    m_root_view as ViewGroup,
                    lifecycle,
                    hashMapOf(
                        "客服入口" to "MOGO S 套餐商品详情页",
                        "套餐 ID" to goodsGroup.toString(),
                        "套餐名字" to (bean.good_name ?: "")
                    )
                )
            }
            _tv_package_name.text = bean.good_name
            GlideImageRequest.of(_iv_package_bg).forContext(this).load(bean.mark_logo_link).execute()
            GlideImageRequest.of(_iv_bottom_package_logo).forContext(this).roundCorners(10f.dpToPx())
                .load(bean.mark_small_logo_link).execute()
            // A multi-country first package hides the single-country logo.
            if (bean.countries.size > 1) {
                _iv_package_logo.visibility = View.GONE
            } else {
                _iv_package_logo.visibility = View.VISIBLE
                GlideImageRequest.of(_iv_package_logo).forContext(this).load(bean.goods_logo_link).execute()
            }
        }
        // Assigned before the redraw below, because `updatePrice` and `updateHeaderInfo` read it.
        selectedPackage = bean

        // More than one country shows the count, the country names and the APN link button. A
        // single country shows its operator and APN text instead.
        if (bean.countries.size > 1) {
            _tv_cover_region_title.visibility = View.VISIBLE
            _tv_cover_region.visibility = View.VISIBLE
            _tv_view_apn.visibility = View.VISIBLE
            _tv_operator_title.visibility = View.GONE
            _tv_operator.visibility = View.GONE
            _tv_apn_title.visibility = View.GONE
            _tv_apn.visibility = View.GONE
            _tv_cover_region_title.text =
                R.string.store_ipoint_pack_amount.stringOf(bean.countries.size.toString())

            // Gives "A, B, C" for three countries. Every name except the last gets ", " appended,
            // and they are joined with nothing between.
            val countryNames =
                bean.countries.mapIndexed { index, country ->
                    country.country_name.let { name ->
                        if (index == bean.countries.size - 1) {
                            name
                        } else {
                            "$name, "
                        }
                    }
                }.joinToString("")
            _tv_cover_region.text = countryNames
        } else {
            _tv_cover_region_title.visibility = View.GONE
            _tv_cover_region.visibility = View.GONE
            _tv_view_apn.visibility = View.GONE
            _tv_operator_title.visibility = View.VISIBLE
            _tv_operator.visibility = View.VISIBLE
            _tv_apn_title.visibility = View.VISIBLE
            _tv_apn.visibility = View.VISIBLE

            // The else branch uses the first country, so it covers both single-country lists and
            // empty ones.
            bean.countries.firstOrNull()?.also { status ->
                _tv_operator.text = status.provider_title
                _tv_apn.text = status.apn
            }
        }

        // 购买说明
        _tv_purchase_notes.setHtml(EncodeUtils.fromHtml(bean.purchase_note_add).toString())
        // 优惠说明
        val offerDescriptionStr = bean.goods_details?.joinToString("<br/>") { it.toString() }
        // The offer text is the `goods_details` entries joined by HTML line breaks, then rendered
        // as HTML.
        _tv_offer_description.setHtml(offerDescriptionStr)
        // MOGO S 显示有效期时长
        if (bean.packageType == 243) {
            // Only type 243 shows the validity line, filled with the package's `days`.
            _tv_super_data_days.visibility = View.VISIBLE
            _tv_super_data_days.text =
                R.string.package_type_gb_plan_validity_period.stringOf(bean.days.toString())
        } else {
            _tv_super_data_days.visibility = View.GONE
        }

        // Runs after every selection, so price and header always reflect the bean just chosen.
        updatePrice()
        updateHeaderInfo()
    }


    /**
     * 暂停自动收起，1 秒后恢复。
     */
    private fun scheduleAutoCollapse() {
        // Each call cancels any pending re-enable before posting a new one, so rapid taps keep
        // pushing the one-second window forward.
        this.sheetAutoCollapse = false
        _nsv_content.removeCallbacks(enableAutoCollapseRunnable)
        _nsv_content.postDelayed(enableAutoCollapseRunnable, 1000)
    }

    /**
     * 收藏、取消收藏
     */
    private fun toggleCollect() {
        // Requires login. The current state comes from `collectId()`, where a positive id means
        // already collected, and the icons switch at once without waiting for the request.
        if (LoginManager.isLoggedIn()) {
            if (viewModel.collectId > 0) {
                //取消收藏
                viewModel.cancelCollection()
                _ibtn_collect.setImageResource(R.mipmap.ic_collect)
                _iv_bar_collect.setImageResource(R.mipmap.ic_collect)
                // Uncollecting sets the change flag, and collecting again clears it. The flag is
                // written only when `syncCollectState` was passed in.
                if (syncCollectState) collectChanged = true
            } else {
                //添加收藏
                viewModel.collect()
                _ibtn_collect.setImageResource(R.mipmap.ic_collect_sel)
                _iv_bar_collect.setImageResource(R.mipmap.ic_collect_sel)
                if (syncCollectState) collectChanged = false
            }
        } else {
            showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main")
        }
    }

    override fun onDestroy() {
        // The refresh event goes out only while the last toggle was an uncollect. It carries
        // `goodsId`, not `goodsGroup`.
        if (collectChanged) {
            EventBus.getDefault().post(FavoriteGoodsRefreshEvent(goodsId))
        }
        // Releases the APN dialog if one exists and drops both dialog references before the base
        // class tears down.
        apnListDialog?.release()
        apnListDialog = null
        purchaseNotesDialog = null
        super.onDestroy()
    }


    private var apnListDialog: ApnListBottomDialog? = null
}
