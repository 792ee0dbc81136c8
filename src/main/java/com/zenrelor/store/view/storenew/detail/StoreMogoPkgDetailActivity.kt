/*
 * Shows a purchasable data package page for the shelve id passed in by route, in three variants
 * keyed by searchTypeId (1, 6, and anything else, with 7 also routed to purchase). initWidgets
 * wires views, adapters and observers, then asks the view model for the detail. Each successful
 * detail fills the header, tags, coverage and guide, splits the SKU list into day-offer,
 * custom-days and GB-plan adapters, and picks a default tab and item. Every selection passes
 * through onPkgItemSelected, which records selectedSku, isCustomSelected and giftCallTime and
 * redraws the prices; the submit button reads that shared state to build the purchase route
 * arguments. Related plans are requested once after the first successful detail, while vouchers
 * are fetched at start and again after each login event.
 */
package com.zenrelor.store.view.storenew.detail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.AvailablePlanAdapter
import com.zenrelor.store.adapter.MogoPkgSkuAdapter
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.store.view.storenew.dialog.MogoPkgCoverageDialog
import com.zenrelor.store.view.storenew.voucher.VoucherViewModel
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.Utils
import app.currency.CurrencyManager
import app.model.Resource
import app.appsettings.SizeFormatter
import android.animation.ArgbEvaluator
import app.appsettings.EncodeUtils
import razerdp.basepopup.BasePopupWindow
import glide.GlideImageRequest
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.android.synthetic.main.store_new_activity_pkg_detail_mogo.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.screen.DisplayUtils
import app.support.CsChatManager
import app.AppHolder
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.ext.tcListEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNotNullOrEmptyList
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.limitTo
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * MogoS1 / MogoS2 套餐详情
 */
@Route(path = "/store_new/detail/mogo")
class StoreMogoPkgDetailActivity : BaseActivity<StoreMogoPkgDetailViewModel>() {

    @Autowired(name = "shelve_id")
    @JvmField
    var shelveId: String? = null

    /**
     * Optional SKU to preselect; onDetailChanged compares it with each sku_id rendered as a
     * string, so "12" matches an id of 12.
     */
    @Autowired(name = "sku_id")
    @JvmField
    var skuId: String? = null

    /**
     * These defaults apply when the caller passes no such extra.
     */
    @Autowired(name = "from_path")
    @JvmField
    var fromPath: String = "/store/main"

    @Autowired(name = "category2")
    @JvmField
    var category2: String = ""

    @Autowired(name = "category3")
    @JvmField
    var category3: String = ""

    @Autowired(name = "item_list_name")
    @JvmField
    var itemListName: String = ""

    /**
     * Variant key copied from the detail's search_type_id, with 1 when absent. It drives the page
     * name, tracking labels, guide layout, purchase route, and whether the binding and expiry
     * checks run. It stays 1 until the first detail arrives.
     */
    var searchTypeId = 1
        private set
    private var shelvesName: String? = ""

    // ★ API 只在第一次 SUCCESS 时才调
    private var firstLoad = true

    /**
     * Plain instance held by the activity; each loadVouchers call returns a LiveData observed with
     * this activity as lifecycle owner.
     */
    private val voucherViewModel = VoucherViewModel()
    /**
     * The voucher fragment currently added, or null; a login event removes it and nulls it so a
     * fresh one can be routed into _fly_voucher.
     */
    private var voucherFragment: Fragment? = null
    /**
     * Last whole-day value reported by the seek bar listener; only a change from it triggers the
     * short vibration, so repeated callbacks on the same day stay silent.
     */
    private var selectedDays = 1
    /**
     * Free international call minutes for the current selection, recomputed in onPkgItemSelected
     * and sent as gift_ivoice to purchase; zero hides the gift row.
     */
    private var giftCallTime = 0
    /**
     * Non-null only when the detail carries member info; it gates both the gift-minutes row and
     * the VIP price label.
     */
    private var memberInfo: ShelvesDetailBean.MemberInfo? = null
    /**
     * main_card_info from the latest detail; for searchTypeId 1 an isRemind of 2 makes submit show
     * the expired-card dialog instead of buying.
     */
    var mainCardInfo: ShelvesDetailBean.MainCardInfo? = null
        private set
    /**
     * 0 for the day-pass tab and 1 for the GB plan tab, set by the tab click handlers.
     */
    var tabPosition = 0
    /**
     * Slides _cv_indicator between the tabs; a running animation is cancelled before a new one
     * starts, so two never drive translationX at once.
     */
    var indicatorAnimator: ObjectAnimator? = null
    /**
     * Nullable because getSystemService may return null; the seek bar checks hasVibrator before
     * use.
     */
    var vibrator: Vibrator? = null
        private set
    /**
     * Coverage arrow rotation, 0 to 180 degrees when the dialog opens and back when it closes.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Three adapters of the same type: day offers (flow_type 1, goods_type 3), custom days
     * (flow_type 1, goods_type 1) and GB plans (flow_type 2, goods_type 2). Each keeps its own
     * selected item.
     */
    var dayOffersAdapter: MogoPkgSkuAdapter? = null
        private set
    var customAdapter: MogoPkgSkuAdapter? = null
        private set
    var giftPlanAdapter: MogoPkgSkuAdapter? = null
        private set
    /**
     * The SKU that submit will buy; null makes submit do nothing. Every call to onPkgItemSelected
     * overwrites it.
     */
    private var selectedSku: ShelvesDetailBean.Sku? = null
    /**
     * True when the selection came from the custom-days list. Prices are then multiplied by the
     * seek bar day count, and the days extra comes from the seek bar.
     */
    private var isCustomSelected = false
    /**
     * Marks a programmatic switch to the GB tab so its indicator animation runs in 50 ms instead
     * of 200 ms; the tab click clears it.
     */
    private var pendingTabClick = false
    /**
     * Kept so its dismiss listener can rotate the coverage arrow back.
     */
    var coverageDialog: MogoPkgCoverageDialog? = null

    /**
     * Single shared instance, so observeAvailable can remove it before adding it and the list
     * keeps one spacing decoration after repeated results.
     */
    private val spacingDecoration = SpacingDecoration(4f.dpToPx(), 0, true, 12f.dpToPx(), 0, 12f.dpToPx(), 0)

    /**
     * Order matters: views, adapters and listeners must exist before observeData registers
     * observers, and load is issued last so the first result finds every adapter ready.
     */
    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, _tool_bar)
        BarUtil.addStatusBarPadding(this, _iv_bar_back_loading)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        _common_loading.setBackgroundResource(R.color.bg_common_page)
        _tv_pkg_name.makeBold()
        _tv_title.makeBold()

        setupCollapsingHeader()
        setupRecyclerViews()
        initTabLayout()
        initOthersView()
        observeData()
        viewModel.load(shelveId)
    }

    override fun initStatusBar() {
        // The transparent status bar lets the header image draw under it; onAppBarOffset switches
        // to dark icons once the header is collapsed.
        BarUtil.setTransparentStatusBar(this)
    }

    /**
     * Analytics page name chosen by variant; before the detail loads, searchTypeId is 1, so the
     * SIM name is returned.
     */
    override fun getPageName(): String = when (searchTypeId) {
        1 -> "商城_SIM卡流量购买须知"
        6 -> "商城_S1流量购买须知"
        else -> "商城_S2流量购买须知"
    }

    override fun getLayoutId(): Int = R.layout.store_new_activity_pkg_detail_mogo

    private fun initOthersView() {
        _iv_bar_back.clickWithTrigger { onBackPressed() }

        // Switches between the two day-pass lists and reselects the first item of the list now
        // shown, so selectedSku and the prices match the visible list.
        _radio_group.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id._rdb_data_offers) {
                _rcv_data_offers.visibility = View.VISIBLE
                _rly_custom_myself.visibility = View.GONE
                _rdb_data_offers.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                _rdb_custom_myself.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // Guards getItem(0) against an empty list; with no items the previous selection
                // stays.
                if (!dayOffersAdapter?.data.isNullOrEmptyList()) {
                    onPkgItemSelected(dayOffersAdapter, dayOffersAdapter?.getItem(0), false, false)
                }
                when (searchTypeId) {
                    1 -> trackEvent("SIM卡_优惠套餐") {}
                    6 -> trackEvent("S1_优惠套餐") {}
                    else -> trackEvent("S2_优惠套餐") {}
                }
            } else if (checkedId == R.id._rdb_custom_myself) {
                _rcv_data_offers.visibility = View.GONE
                _rly_custom_myself.visibility = View.VISIBLE
                _rdb_data_offers.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                _rdb_custom_myself.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                if (!customAdapter?.data.isNullOrEmptyList()) {
                    onPkgItemSelected(customAdapter, customAdapter?.getItem(0), true, false)
                }
                when (searchTypeId) {
                    1 -> trackEvent("SIM卡_自选天数") {}
                    6 -> trackEvent("S1_自选天数") {}
                    else -> trackEvent("S2_自选天数") {}
                }
            }
        }

        _iv_bar_support.clickWithTrigger {
            // The toolbar icon and the header button open the same customer-service action.
            ActionUtil.handleAction("cs", activity = this@StoreMogoPkgDetailActivity)
        }

        _ibtn_support.clickWithTrigger {
            ActionUtil.handleAction("cs", activity = this@StoreMogoPkgDetailActivity)
        }

        // Checks run in this order: an item is selected, the user is logged in, for variant 1 a
        // device is bound, then the main card is not expired. The first failed check shows its
        // prompt and stops the purchase.
        _tv_submit.clickWithTrigger {
            if (selectedSku == null) return@clickWithTrigger
            if (!LoginManager.isLoggedIn()) {
                AppHolder.context.showToast(com.zenrelor.common.R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                return@clickWithTrigger
            }
            if (searchTypeId == 1 && !UserDeviceManager.hasMogos()) {
                showUnbindMogosDialog()
                return@clickWithTrigger
            }
            if (searchTypeId == 1) {
                if (mainCardInfo?.isRemind == 2) {
                    showCardExpiredDialog()
                    return@clickWithTrigger
                }
            }
            // Builds the readable SKU text: flow_type 1 adds "/天" to the capacity. For example, if
            // CapacityFormatter returns "1GB" for a flow_type 1 SKU of 3 days, skuDesc is "1GB/天,
            // 3天".
            var params = SizeFormatter.format(selectedSku?.capacity?.toString())
            if (selectedSku?.flow_type == 1) {
                params = "${params}/天"
            }
            val skuDesc = "$params, ${selectedSku?.days}天"
            // Shared extras for all purchase routes; for a custom selection, days is the seek bar
            // value rather than the SKU's days, so a slider at 7 sends "7".
            val purchaseParams: (Postcard) -> Unit = { postcard ->
                postcard.withString("shelve_id", shelveId)
                    .withString("sku_id", selectedSku?.sku_id?.toString())
                    .withString("sku_desc", skuDesc)
                    .withString("days", if (isCustomSelected) getSeekbarValueText() else selectedSku?.days?.toString())
                    .withInt("gift_ivoice", giftCallTime)
            }
            // Variants 6 and 7 open hosted purchase pages under /store/display and 1 opens the
            // standard purchase page; any other id navigates nowhere but is still tracked below.
            when (searchTypeId) {
                1 -> navigateToActivity("/store/purchase/main") { purchaseParams(this) }
                6 -> navigateToFragmentWithActivity("/store/display", "/store/purchase/mogos1") { purchaseParams(this) }
                7 -> navigateToFragmentWithActivity("/store/display", "/store/purchase/mogos2") { purchaseParams(this) }
            }
            when (searchTypeId) {
                1 -> trackEvent("SIM卡_购买") {}
                6 -> trackEvent("S1_购买") {}
                else -> trackEvent("S2_购买") {}
            }
        }
    }

    /**
     * Each list is a two-column grid bound to its own adapter; the adapters live for the whole
     * activity and only ever receive new data.
     */
    private fun setupRecyclerViews() {
        _rcv_data_offers.layoutManager = GridLayoutManager(this, 2)
        dayOffersAdapter = MogoPkgSkuAdapter().also { it.bindToRecyclerView(_rcv_data_offers) }
        _rcv_custom_myself.layoutManager = GridLayoutManager(this, 2)
        customAdapter = MogoPkgSkuAdapter().also { it.bindToRecyclerView(_rcv_custom_myself) }
        _rcv_gb_plan.layoutManager = GridLayoutManager(this, 2)
        giftPlanAdapter = MogoPkgSkuAdapter().also { it.bindToRecyclerView(_rcv_gb_plan) }

        // The label is captured once, when the listeners are created, from the searchTypeId in
        // effect at that moment.
        val tcName = when (searchTypeId) {
            1 -> "SIM卡_套餐"
            6 -> "S1_套餐"
            else -> "S2_套餐"
        }
        // A click selects the item in its own adapter (not custom, not seeking) and tracks the
        // title and description read back from the row's views.
        dayOffersAdapter?.setOnItemClickListener { adapter, _, position ->
            val sku = adapter.getItem(position) as ShelvesDetailBean.Sku
            onPkgItemSelected(dayOffersAdapter, sku, false, false)
            val title = (adapter.getViewByPosition(position, R.id._tv_title) as TextView).text
            val desc = (adapter.getViewByPosition(position, R.id._tv_desc) as TextView).text
            tcEvent(tcName, "${title?.toString()} ${desc?.toString()}")
        }
        customAdapter?.setOnItemClickListener { adapter, _, position ->
            val sku = adapter.getItem(position) as ShelvesDetailBean.Sku
            // Custom items pass isCustom true, which rebuilds the seek bar range when the item
            // differs from the current selection.
            onPkgItemSelected(customAdapter, sku, true, false)
            val title = (adapter.getViewByPosition(position, R.id._tv_title) as TextView).text
            val desc = (adapter.getViewByPosition(position, R.id._tv_desc) as TextView).text
            tcEvent(tcName, "${title?.toString()} ${desc?.toString()}")
        }
        giftPlanAdapter?.setOnItemClickListener { adapter, _, position ->
            val sku = adapter.getItem(position) as ShelvesDetailBean.Sku
            // GB plan items are priced as fixed packages, like day offers.
            onPkgItemSelected(giftPlanAdapter, sku, false, false)
            val title = (adapter.getViewByPosition(position, R.id._tv_title) as TextView).text
            val desc = (adapter.getViewByPosition(position, R.id._tv_desc) as TextView).text
            tcEvent(tcName, "${title?.toString()} ${desc?.toString()}")
        }
    }

    private fun setupCollapsingHeader() {
        // m_root_view is given the image to zoom and the views that move with the header; offset
        // changes drive the fades in onAppBarOffset.
        m_root_view.setmZoomView(_iv_pkg_image)
        m_root_view.setViews(_ll_package_title, _ibtn_support)
        _app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffset(appBarLayout, verticalOffset)
        })
    }

    /**
     * Maps the scroll position to a collapse fraction from 0 to 1. An offset of -300 in a 600
     * range gives 0.5: the header and the title both sit at alpha 0.5, and the back icon tint is
     * halfway from white to the dark colour.
     */
    private fun onAppBarOffset(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxOffset = appBarLayout.totalScrollRange
        val percentage = abs(verticalOffset).toFloat() / maxOffset
        _rl_header.alpha = 1 - percentage
        _tv_title.alpha = percentage
        _iv_bar_back.setColorFilter(
            ArgbEvaluator().evaluate(percentage, R.color.white_1000.getColor(), R.color.black_001E32.getColor()) as Int
        )
        // The top bar is hidden only while the header is fully expanded.
        _rl_top_bar.isVisible = percentage != 0f
        // Only at exactly 1, fully collapsed, does the bar get a white background, dark status bar
        // icons and a visible support icon; any partial offset reverts these.
        if (percentage == 1f) {
            _tool_bar.setBackgroundResource(R.color.white_1000)
            BarUtil.setStatusBarDarkIcons(this)
            _rl_top_bar.setBackgroundResource(R.color.white_1000)
            _iv_bar_support.alpha = 1f
        } else {
            _tool_bar.background = null
            BarUtil.setStatusBarLightIcons(this)
            _rl_top_bar.background = null
            _iv_bar_support.alpha = 0f
        }
    }

    /**
     * Cancels a running rotation first so quick open and close don't overlap; each turn takes 100
     * ms.
     */
    private fun rotateCoverageIcon(isShowDialog: Boolean) {
        rotateAnimator?.let { if (it.isRunning) it.cancel() }
        rotateAnimator = if (isShowDialog) {
            ObjectAnimator.ofFloat(_iv_more_coverage, "rotation", 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(_iv_more_coverage, "rotation", 180f, 0f)
        }
        rotateAnimator?.duration = 100
        rotateAnimator?.start()
    }

    /**
     * Drops the selection in all three adapters, so a reload after failure picks defaults from the
     * new data instead of keeping old items.
     */
    private fun clearSelectedSku() {
        dayOffersAdapter?.selected = null
        customAdapter?.selected = null
        giftPlanAdapter?.selected = null
    }

    /**
     * A related plan row opens another instance of this same detail route for the tapped shelves
     * id, after tracking the click under a list name chosen by variant.
     */
    private fun onAvailablePlanClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ShelvesRelatedBean.AvailablePlan.Item?
        val when_id = item?.shelves_id.toString()
        // toString on a nullable value turns a missing id or name into the text "null".
        val when_name = item?.shelves_name.toString()
        val listName = when (searchTypeId) {
            1 -> "商品详情页推荐_SIM"
            6 -> "商品详情页推荐_S1"
            else -> "商品详情页推荐_S2"
        }
        tcClick(when_id, when_name)
        // A null item or id is sent as shelve_id "0".
        navigateToActivity("/store_new/detail/mogo") {
            withString("shelve_id", (item?.shelves_id ?: 0).toString())
                .withString("from_path", "/store_new/detail/mogo")
        }
    }

    /**
     * Renders the related result. The whole section hides only when both available_plan and
     * available_now are absent; otherwise each part shows or hides on its own. LOADING is ignored.
     */
    private fun observeAvailable(result: Resource<ShelvesRelatedBean>) {
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data?.available_plan == null && result.data?.available_now == null) {
                    _ll_regional_plan.isGone = true
                    return
                }
                _ll_regional_plan.isVisible = true
                if (result.data?.available_plan != null) {
                    _tv_region_plan_title.isVisible = true
                    _rcv_available_plan.isVisible = true
                    _tv_region_plan_title.text = result.data?.available_plan?.title ?: ""
                    // A new layout manager and adapter are installed on every SUCCESS, replacing
                    // the earlier ones.
                    _rcv_available_plan.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    // Removing first means repeated results still leave exactly one copy of the
                    // shared decoration.
                    _rcv_available_plan.removeItemDecoration(spacingDecoration)
                    _rcv_available_plan.addItemDecoration(spacingDecoration)
                    AvailablePlanAdapter().also { adapter ->
                        adapter.setOnItemClickListener { _adapter, _view, _position ->
                            onAvailablePlanClick(_adapter, _view, _position)
                        }
                        adapter.bindToRecyclerView(_rcv_available_plan)
                        // Items come straight from available_plan.list.
                        adapter.setNewData(result.data?.available_plan?.list)
                    }
                    when (searchTypeId) {
                        1 -> tcListEvent("商品详情页推荐_SIM")
                        6 -> tcListEvent("商品详情页推荐_S1")
                        else -> tcListEvent("商品详情页推荐_S2")
                    }
                } else {
                    _tv_region_plan_title.isGone = true
                    _rcv_available_plan.isGone = true
                }

                // The banner image and title show only when available_now is present.
                if (result.data?.available_now != null) {
                    _tv_available_now.isVisible = true
                    _iv_available_now.isVisible = true
                    GlideImageRequest.of(_iv_available_now).forContext(this@StoreMogoPkgDetailActivity)
                        .load(result.data?.available_now?.banner_image).execute()
                    _tv_available_now.text = result.data?.available_now?.title ?: ""
                    _iv_available_now.clickWithTrigger(block = ShelvesRelatedLinkClick(result, this@StoreMogoPkgDetailActivity))
                } else {
                    _tv_available_now.isGone = true
                    _iv_available_now.isGone = true
                }
            }
            // On failure the section hides and the message is toasted, with an empty string passed
            // when there is no message.
            Status.ERROR -> {
                _ll_regional_plan.isGone = true
                showToast(result.message ?: "")
            }
            else -> Unit
        }
    }

    /**
     * Shown from submit for variant 1 when the main card's isRemind is 2. The positive button
     * opens the related igo detail only when relation_shelves_id is present; the negative button
     * starts a customer-service chat tagged with its entry point.
     */
    private fun showCardExpiredDialog() {
        AppAlertDialog.Builder(this)
            .setMessage((R.string.store_card_invalid_tip).getString())
            .setPositiveText((R.string.store_card_invalid_buy_new_tip).getString())
            .setNegativeText((R.string.store2_igo_invalidorder_btn).getString())
            .setCancelable(true)
            .setNegativeListener {
                CsChatManager.instance.startChat(hashMapOf("客服入口" to "套餐详情页-会员过期弹框"))
            }
            .setPositiveListener {
                // Reads the latest detail held by the view model, not a value captured when the
                // dialog was built.
                viewModel.shelvesDetail.value?.data?.relation_shelves_id?.let { relationId ->
                    navigateToActivity("/store_new/detail/igo") { withInt("shelveId", relationId) }
                }
            }
            .create().show()
    }

    /**
     * Shown from submit for variant 1 when no device is bound. The positive button opens device
     * binding with this route as from_path; the negative button opens the related igo detail,
     * again only when relation_shelves_id is present.
     */
    private fun showUnbindMogosDialog() {
        AppAlertDialog.Builder(this)
            .setMessage((R.string.i_store_buy_package_no_sim_card_remind).getString())
            .setPositiveText((R.string.i_store_buy_package_bind_card).getString())
            .setNegativeText((R.string.i_store_buy_package_buy_sim_card).getString())
            .setCancelable(true)
            .setNegativeListener {
                viewModel.shelvesDetail.value?.data?.relation_shelves_id?.let { relationId ->
                    navigateToActivity("/store_new/detail/igo") { withInt("shelveId", relationId) }
                }
            }
            .setPositiveListener {
                navigateToActivity("/device/bind", this@StoreMogoPkgDetailActivity) {
                    withString("from_path", "/store_new/detail/mogo")
                }
            }
            .create().show()
    }

    /**
     * Sets up the two custom tabs. titleList always has two entries here, so both titles are set;
     * onDetailChanged later decides visibility from which SKU lists are non-empty.
     */
    fun initTabLayout() {
        val titleList = arrayListOf((R.string.store2_day_plan).getString(), (R.string.store2_gb_plan).getString())
        _tv_tab_title1.text = titleList[0]
        _tv_tab_title1.makeBold()
        _tv_tab_title2.makeBold()
        if (titleList.size < 2) {
            _tv_tab_title1.isGone = true
        } else {
            _tv_tab_title2.isVisible = true
            _tv_tab_title2.text = titleList[1]
        }
        // The first tab highlights itself, slides the indicator from dp_140 back to 0 when the
        // second tab is shown, and shows the day-pass layout. It then reselects within whichever
        // radio list is checked, keeping that adapter's selection or falling back to its first
        // item.
        _tv_tab_title1.clickWithTrigger {
            _tv_tab_title1.setTextColor(R.color.theme_color.getColor())
            _tv_tab_title2.setTextColor(R.color.grey_8791AA.getColor())
            tabPosition = 0
            // Cancelling before reassigning keeps a half-finished slide from overwriting the new
            // one.
            indicatorAnimator?.let { if (it.isRunning) it.cancel() }
            if (titleList.size >= 2 && _tv_tab_title2.isVisible) {
                indicatorAnimator = ObjectAnimator.ofFloat(_cv_indicator, "translationX", R.dimen.dp_140.getDimension(), 0f)
                indicatorAnimator?.duration = 200L
                indicatorAnimator?.interpolator = AccelerateInterpolator()
                indicatorAnimator?.start()
            }
            _ly_day_pass.isVisible = true
            _ly_gbplan.isGone = true
            // Because checkedRadioButtonId is read here, coming back from GB plans restores the
            // custom-days choice if that list was active.
            if (_radio_group.checkedRadioButtonId == R.id._rdb_custom_myself) {
                onPkgItemSelected(customAdapter, customAdapter?.selected ?: customAdapter?.getItem(0), true, false)
            } else {
                onPkgItemSelected(dayOffersAdapter, dayOffersAdapter?.selected ?: dayOffersAdapter?.getItem(0), false, false)
            }
        }
        // The second tab mirrors the first: it slides the indicator to dp_140, shows the GB
        // layout, and reuses the GB adapter's selection or takes its first item.
        _tv_tab_title2.clickWithTrigger {
            _tv_tab_title2.setTextColor(R.color.theme_color.getColor())
            _tv_tab_title1.setTextColor(R.color.grey_8791AA.getColor())
            tabPosition = 1
            indicatorAnimator?.let { if (it.isRunning) it.cancel() }
            if (_tv_tab_title1.isVisible) {
                indicatorAnimator = ObjectAnimator.ofFloat(_cv_indicator, "translationX", 0f, R.dimen.dp_140.getDimension())
                // A pending programmatic click uses 50 ms so the default tab jump looks near
                // instant; user clicks get 200 ms.
                indicatorAnimator?.duration = if (pendingTabClick) 50L else 200L
                indicatorAnimator?.interpolator = AccelerateInterpolator()
                indicatorAnimator?.start()
            }
            // Cleared on every click, so only the next programmatic click is shortened.
            pendingTabClick = false
            _ly_day_pass.isGone = true
            _ly_gbplan.isVisible = true
            if (giftPlanAdapter?.selected == null) {
                onPkgItemSelected(giftPlanAdapter, giftPlanAdapter?.getItem(0), false, false)
            } else {
                onPkgItemSelected(giftPlanAdapter, giftPlanAdapter?.selected, false, false)
            }
            when (searchTypeId) {
                1 -> trackEvent("SIM卡_大流量包") {}
                6 -> trackEvent("S1_大流量包") {}
                else -> trackEvent("S2_大流量包") {}
            }
        }
    }

    /**
     * EventBus delivers login changes on the main thread. The detail is reloaded, since member and
     * VIP data can change, and the voucher fragment is removed and fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        viewModel.load(shelveId)
        removeFragment(voucherFragment)
        voucherFragment = null
        // The container stays hidden until the new voucher result decides.
        _fly_voucher.isGone = true
        getAndObserveVouchers()
    }

    /**
     * Each call observes a fresh LiveData. On SUCCESS with a non-empty list and no fragment added
     * yet, it routes a vouchers fragment carrying the list and adds it to _fly_voucher. An empty
     * list, or a list that arrives while a fragment is already added, hides the container.
     */
    private fun getAndObserveVouchers() {
        voucherViewModel.getVouchers(shelveId ?: "").observe(this) { result ->
            if (result.status == Status.SUCCESS) {
                val list = result.data
                if (list.isNotNullOrEmptyList()) {
                    if (voucherFragment?.isAdded != true) {
                        voucherFragment = navigateToFragment("/store_new/detail/vouchers") {
                            withString("shelve_id", shelveId).withObject("voucher_list", list)
                        }
                        _fly_voucher.isVisible = true
                        addFragment(voucherFragment, R.id._fly_voucher)
                        return@observe
                    }
                }
                _fly_voucher.isGone = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Detail and related results come from the base view model's LiveData; vouchers come from
        // the separate voucher view model.
        viewModel.shelvesDetail.observe(this) { onDetailChanged(it) }
        viewModel.shelvesRelated.observe(this) { observeAvailable(it) }
        getAndObserveVouchers()
    }

    /**
     * Handles every detail result: the loading overlay follows the status first, then SUCCESS
     * rebuilds the page from the data.
     */
    private fun onDetailChanged(result: Resource<ShelvesDetailBean>) {
        showLoadingStatus(result.status)
        when (result.status) {
            Status.SUCCESS -> {
                val d = result.data
                // A missing search_type_id falls back to 1, the SIM variant.
                searchTypeId = d?.search_type_id ?: 1
                shelvesName = d?.shelves_name
                memberInfo = d?.member_info
                mainCardInfo = d?.main_card_info

                // Related plans need searchTypeId, so they are requested only after the first
                // SUCCESS; later reloads from login or retry don't request them again.
                if (firstLoad) {
                    viewModel.loadRelated(shelveId, searchTypeId)
                    firstLoad = false
                }

                _tv_title.text = d?.shelves_name
                GlideImageRequest.of(_iv_pkg_image).forContext(this)
                    .load(d?.shelves_imgs).execute()
                _tv_pkg_name.text = d?.shelves_name

                // 标签行
                val tags = mutableListOf<View>()
                // Each label inflates a tag view with 8dp horizontal and 4dp vertical padding; the
                // whole set goes to _fly_pkg_tags with 8dp spacing.
                val labels = d?.labels
                if (!labels.isNullOrEmptyList()) {
                    _fly_pkg_tags.isVisible = true
                    labels!!.forEach { label ->
                        val view = layoutInflater.inflate(R.layout.store_new_item_pkg_tag, null)
                        val labelView = view.findViewById<TextView>(R.id._tv_tag)
                        val horizontalPadding = R.dimen.dp_8.getDimension().toInt()
                        val verticalPadding = R.dimen.dp_4.getDimension().toInt()
                        labelView.setPadding(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        )
                        labelView.text = label
                        tags.add(view)
                    }
                    _fly_pkg_tags.setViewList(tags, labels, R.dimen.dp_8.getDimension().toInt())
                } else {
                    _fly_pkg_tags.isGone = true
                }

                // 覆盖国家
                if (d?.coverages.isNotNullOrEmptyList()) {
                    // With more than one coverage (size not 1), the row lists up to 10 country
                    // names, adds the total count in parentheses and shows the expand arrow. With
                    // exactly one coverage it shows that coverage's provider and APN instead.
                    if (d?.coverages?.size != 1) {
                        _iv_more_coverage.isVisible = true
                        val countries = StringBuilder()
                        d?.coverages?.limitTo(10)?.forEachIndexed { index, country ->
                            countries.append(country?.country_name)
                            // The separator is skipped only after the item whose index equals the
                            // last index of the full list.
                            if (index != (d.coverages?.size ?: 0) - 1) countries.append(", ")
                        }
                        val size = "(${d?.coverages?.size})"
                        // For example, countries A and B give "<coverage label>: A, B(2)".
                        val curryText = (R.string.store2_coverage).getString() + ": " + "$countries$size"
                        _tv_coverage.text = curryText
                        // Posted so the TextView has a layout before ellipsizeCoverage reads its
                        // ellipsis count.
                        _tv_coverage.post {
                            ellipsizeCoverage(curryText, size)
                        }
                    } else {
                        _iv_more_coverage.isGone = true
                        _tv_coverage.text = buildString {
                            append((R.string.store2_provider).getString())
                            append(": ")
                            append(d.coverages?.get(0)?.provider_title)
                            append("   ")
                            append((R.string.store2_apn).getString())
                            append(": ")
                            append(d.coverages?.get(0)?.apn)
                        }
                    }
                }

                // The guide layout is chosen by variant: 1 uses the SIM guide, 2, 6 and 7 use the
                // mifi guide, and others hide the section. removeAllViews keeps reloads from
                // stacking guides.
                when (searchTypeId) {
                    1 -> {
                        _rl_use_tutorial.isVisible = true
                        val view = LayoutInflater.from(this).inflate(R.layout.store_layout_how_to_use_mogos, null, false)
                        _fly_guide.removeAllViews()
                        _fly_guide.addView(view)
                    }
                    2, 6, 7 -> {
                        _rl_use_tutorial.isVisible = true
                        val view = LayoutInflater.from(this).inflate(R.layout.store_layout_how_to_use_mifi, null, false)
                        _fly_guide.removeAllViews()
                        _fly_guide.addView(view)
                    }
                    else -> _rl_use_tutorial.isGone = true
                }
                // The click handler is reinstalled on each SUCCESS and opens the dialog with that
                // result's coverages.
                _lly_coverage.clickWithTrigger {
                    rotateCoverageIcon(true)
                    coverageDialog = MogoPkgCoverageDialog(this).apply { setData(result.data?.coverages?.filterNotNull()?.toMutableList()) }
                    coverageDialog?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() { override fun onDismiss() = rotateCoverageIcon(false) })
                    coverageDialog?.showPopupWindow()
                }

                // ── SKU 分类（按 flow_type / goods_type 分三类）──
                val skuItemData = mutableListOf<ShelvesDetailBean.Sku>()
                val skuItemCustom = mutableListOf<ShelvesDetailBean.Sku>()
                val skuItemGift = mutableListOf<ShelvesDetailBean.Sku>()
                // An empty SKU list toasts an error and finishes the activity; the rest of this
                // block still runs with three empty lists.
                if (d?.sku_list.isNullOrEmptyList()) {
                    showToast((R.string.request_error).getString())
                    finish()
                } else {
                    // Classification: flow_type 1 with goods_type 1 goes to custom days, flow_type
                    // 1 with goods_type 3 to day offers, and flow_type 2 with goods_type 2 to GB
                    // plans. Every other combination is dropped.
                    d?.sku_list.orEmpty().forEach { sku ->
                        if (sku?.flow_type == 1) {
                            if (sku.goods_type == 1) skuItemCustom.add(sku)
                            else if (sku.goods_type == 3) skuItemData.add(sku)
                        } else if (sku?.flow_type == 2 && sku.goods_type == 2) {
                            skuItemGift.add(sku)
                        }
                    }
                }

                // setNewData replaces each adapter's list; the selection is restored by the tab
                // and radio logic below.
                dayOffersAdapter?.setNewData(skuItemData)
                customAdapter?.setNewData(skuItemCustom)
                giftPlanAdapter?.setNewData(skuItemGift)

                // 单选框可见性 & 默认选项
                if (skuItemData.isNullOrEmptyList()) {
                    // No day offers hides their radio and list. When day offers exist, their radio
                    // shows only if a custom list exists too, since a single option needs no
                    // switch.
                    _rdb_data_offers.isGone = true
                    _rcv_data_offers.isGone = true
                } else {
                    if (skuItemCustom.isNullOrEmptyList()) {
                        _rdb_data_offers.isGone = true
                    } else {
                        _rdb_data_offers.isVisible = true
                    }
                    _rcv_data_offers.isVisible = true
                    // Checking the radio fires its listener, which shows the list and selects the
                    // first day offer.
                    _radio_group.check(R.id._rdb_data_offers)
                }

                // With custom data only, the custom radio is checked so the listener shows that
                // list, but the radio itself is hidden; the first custom item is then selected
                // explicitly.
                if (skuItemCustom.isNullOrEmptyList()) {
                    _rdb_custom_myself.isGone = true
                    _rly_custom_myself.isGone = true
                } else if (skuItemData.isNullOrEmptyList()) {
                    _radio_group.check(R.id._rdb_custom_myself)
                    _rdb_custom_myself.isGone = true
                    onPkgItemSelected(customAdapter, customAdapter?.getItem(0), true, false)
                } else {
                    _rdb_custom_myself.isVisible = true
                }

                // Tab 可见性 + 默认 tab
                if (skuItemData.isNullOrEmptyList() && skuItemCustom.isNullOrEmptyList()) {
                    // With no day-pass SKUs the first tab hides. If GB plans exist, the first one
                    // is selected and the second tab is clicked programmatically with the short
                    // animation.
                    _tv_tab_title1.isGone = true
                    if (!skuItemGift.isNullOrEmptyList()) {
                        onPkgItemSelected(giftPlanAdapter, giftPlanAdapter?.getItem(0), false, false)
                        pendingTabClick = true
                        _tv_tab_title2.performClick()
                    }
                } else {
                    _tv_tab_title1.isVisible = true
                    // Otherwise the first tab is clicked, which reselects within the checked radio
                    // list.
                    _tv_tab_title1.performClick()
                }
                // GB tab visibility is set after the clicks above, so a performClick may have run
                // on it before this line decides whether it shows.
                if (skuItemGift.isNullOrEmptyList()) {
                    _tv_tab_title2.isGone = true
                } else {
                    _tv_tab_title2.isVisible = true
                }

                // 大流量包参考图
                if (d?.flow_reference_image.isNullOrEmpty()) {
                    // The reference image section hides when there is no image URL.
                    _ly_ref.isGone = true
                } else {
                    GlideImageRequest.of(_iv_flow_ref).forContext(this)
                        .load(d?.flow_reference_image).execute()
                }

                // Starts with the partial description passed through decode; "show more" swaps in
                // the full shelves_des and hides itself.
                _tv_con_detail.setHtml(EncodeUtils.fromHtml(d?.shelves_des_part ?: "").toString())
                _tv_show_more.clickWithTrigger {
                    _tv_con_detail.setHtml(EncodeUtils.fromHtml(result.data?.shelves_des ?: "").toString())
                    _tv_show_more.isGone = true
                }

                // is_tutorial overrides the guide visibility chosen by variant above.
                if (d?.is_tutorial == 1) _rl_use_tutorial.isVisible = true
                else _rl_use_tutorial.isGone = true

                // 类型 2/6/7 且两个 tab 都可见时默认切到大流量包
                if ((searchTypeId == 6 || searchTypeId == 7 || searchTypeId == 2)
                    && _tv_tab_title2.isVisible && _tv_tab_title1.isVisible
                ) {
                    // Variants 2, 6 and 7 open on the GB tab when both tabs are visible.
                    pendingTabClick = true
                    _tv_tab_title2.performClick()
                }

                // 按传入的 sku_id 选中对应套餐
                if (!skuId.isNullOrEmpty()) {
                    // Preselecting from skuId runs last, so it wins over every default. The lists
                    // are searched in the order day offers, custom, GB; lastOrNull takes the last
                    // match in a list, and the first list with a match ends the search.
                    var item: ShelvesDetailBean.Sku? = skuItemData.lastOrNull { it.sku_id.toString() == skuId }
                    if (item != null) {
                        onPkgItemSelected(dayOffersAdapter, item, false, false)
                        return
                    }
                    item = skuItemCustom.lastOrNull { it.sku_id?.toString() == skuId }
                    if (item != null) {
                        // Checking the custom radio fires its listener, which selects the first
                        // custom item; the exact item is selected right after.
                        _radio_group.check(R.id._rdb_custom_myself)
                        onPkgItemSelected(customAdapter, item, true, false)
                        return
                    }
                    item = skuItemGift.lastOrNull { it.sku_id?.toString() == skuId }
                    if (item != null) {
                        onPkgItemSelected(giftPlanAdapter, item, false, false)
                        // For a GB match, clicking the second tab keeps the selection just set,
                        // because that handler reuses the adapter's selected item.
                        _tv_tab_title2?.performClick()
                    }
                }
            }
            Status.ERROR -> {
                // The error view comes from showLoadingStatus; this adds the message display.
                showTopErrorAlert(this, result.message ?: (R.string.request_error).getString())
            }
            else -> Unit
        }
    }

    /**
     * LOADING shows the overlay with a spinner, and SUCCESS hides the overlay and the failure
     * view. Any other status keeps the overlay up with the failure view, whose retry icon clears
     * all selections and reloads.
     */
    private fun showLoadingStatus(status: Status) {
        when (status) {
            Status.LOADING -> {
                _layout_loading.isVisible = true
                _rly_load_fail.isGone = true
                _common_loading.showLoading()
            }
            Status.SUCCESS -> {
                _common_loading.hideWithAnimation()
                _layout_loading.isGone = true
                _rly_load_fail.isGone = true
            }
            else -> {
                _layout_loading.isVisible = true
                _common_loading.hideWithAnimation()
                _rly_load_fail.isVisible = true
                _iv_tip.clickWithTrigger {
                    clearSelectedSku()
                    viewModel.load(shelveId)
                }
            }
        }
    }

    /**
     * Sets the value text, such as "5" followed by DayFormatter's unit, and positions
     * _fly_indicator. It computes two candidate starts from leftSeekBar plus the bar's start
     * margin. While dragging, it uses a fixed dp_46 width; otherwise it centres on the measured
     * text width and clamps the start so the text ends within the screen width minus the bar's end
     * margin.
     */
    private fun updateSeekbarIndicator() {
        val value = "${getSeekbarValueText()} ${DayFormatter.format(getSeekbarValueText().toInt())}"
        _tv_seekbar_value.text = value
        val rect = Utils.measureText(value, R.dimen.sp_14.getDimension())
        val leftThumbLeft = _custom_seekbar.leftSeekBar.getThumbCenterX() - rect.centerX() + _custom_seekbar.marginStart
        val leftThumbRight = _custom_seekbar.leftSeekBar.getThumbCenterX() - R.dimen.dp_46.getDimension().toInt() / 2 + _custom_seekbar.marginStart
        // Mutating the existing params and assigning them back triggers a new layout.
        val layoutParams = _fly_indicator.layoutParams as ViewGroup.MarginLayoutParams
        if (_tv_indicator_value.isVisible) {
            layoutParams.marginStart = leftThumbRight.toInt()
        } else {
            layoutParams.marginStart =
                if (leftThumbLeft + rect.width() > DisplayUtils.getScreenWidth(this) - _custom_seekbar.marginEnd) {
                    DisplayUtils.getScreenWidth(this) - _custom_seekbar.marginEnd - rect.width()
                } else leftThumbLeft.toInt()
        }
        _fly_indicator.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    private fun onPkgItemSelected(adapter: MogoPkgSkuAdapter?, item: ShelvesDetailBean.Sku?, isCustom: Boolean, isSeeking: Boolean) {
        // Central selection path for all three lists and the seek bar; every caller relies on it
        // to keep selectedSku, isCustomSelected, giftCallTime and the price views in step.
        selectedSku = item
        isCustomSelected = isCustom
        _iv_q_remain_time.clickWithTrigger {
        }
        // For custom items the seek bar range is rebuilt only when the item differs from the
        // adapter's current selection, or when nothing is selected, so reselecting the same item
        // keeps the chosen day count. days is then read from the seek bar; fixed items count as 1
        // day.
        val days = if (isCustom) {
            if (customAdapter?.selected != null) {
                if (customAdapter?.selected != item) {
                    // Requires a non-null item whenever isCustom is true.
                    setSeekbarRange(item!!)
                }
            } else {
                setSeekbarRange(item!!)
            }
            getSeekbarValueText().toInt()
        } else 1
        // While seeking, the adapter is left untouched so dragging doesn't redraw the grid at
        // every step; other calls mark and refresh the selection.
        if (!isSeeking) {
            adapter?.selected = item
            adapter?.notifyDataSetChanged()
        }
        // Gift minutes need member info. Custom items start from the first rule and take the last
        // rule, in list order, whose days is at most the slider value, counting null days as 1.
        // With rules for 3, 7 and 15 days and a slider at 10, the 7-day rule applies. Fixed items
        // use their own gift_ivoice.
        if (memberInfo != null) {
            if (isCustom) {
                if (!item?.gift_ivoice_rules.isNullOrEmptyList()) {
                    val days = getSeekbarValueText().toInt()
                    var gift_rule_item: ShelvesDetailBean.gift_rule_item? = item?.gift_ivoice_rules?.get(0)
                    item?.gift_ivoice_rules?.forEach {
                        if ((it?.days ?: 1) <= days) {
                            gift_rule_item = it
                        }
                    }
                    // A matched rule without gift_ivoice gives 0, which hides the row.
                    giftCallTime = gift_rule_item?.gift_ivoice ?: 0
                    if (giftCallTime > 0) {
                        _tv_remain_call_time.text = "${memberInfo!!.member_level_short_name} ${(R.string.store2_free_international_time).getString(giftCallTime)}"
                        _ly_remain_call_time.isVisible = true
                    } else {
                        _ly_remain_call_time.isGone = true
                    }
                } else {
                    giftCallTime = 0
                    _ly_remain_call_time.isGone = true
                }
            } else {
                giftCallTime = item?.gift_ivoice ?: 0
                if (giftCallTime > 0) {
                    _tv_remain_call_time.text = "${memberInfo!!.member_level_short_name} ${(R.string.store2_free_international_time).getString(item?.gift_ivoice ?: 0)}"
                    _ly_remain_call_time.isVisible = true
                } else {
                    _ly_remain_call_time.isGone = true
                }
            }
        } else {
            _ly_remain_call_time.isGone = true
        }

        // The struck-through original price shows only when underline_price exceeds sell_price;
        // equal or missing values hide it.
        if ((item?.underline_price ?: 0.0) <= (item?.sell_price ?: 0.0)) {
            _tv_original_price.isGone = true
        } else {
            _tv_original_price.paintFlags = _tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            _tv_original_price.isVisible = true
        }
        val price: Double
        val originalPrice: Double
        val vipPrice: Double
        // Custom prices are per day, so sell_price 2.5 at 4 days gives 10.0; fixed SKUs use their
        // prices as given.
        if (isCustom) {
            price = (item?.sell_price ?: 0.0) * days
            originalPrice = (item?.underline_price ?: 0.1) * days
            vipPrice = (item?.vip_price ?: 0.0) * days
        } else {
            price = (item?.sell_price ?: 0.0)
            originalPrice = (item?.underline_price ?: 0.1)
            vipPrice = (item?.vip_price ?: 0.0)
        }
        // CurrencyManager turns the raw amounts into display strings.
        _tv_total_price.text = CurrencyManager.formatPrice(price)
        _tv_original_price.text = CurrencyManager.formatPrice(originalPrice)
        // The VIP label needs member info and a positive VIP price.
        if (memberInfo != null && vipPrice > 0) {
            _stv_vip_price.text = "${memberInfo?.member_level_short_name} ${CurrencyManager.formatPrice(vipPrice)}"
            _stv_vip_price.isVisible = true
        } else {
            _stv_vip_price.isGone = true
        }
    }

    /** ellipsize the full text starting from coverage
    Ensure the string is displayed until the last line of text */
    private fun ellipsizeCoverage(countries: String, size: String) {
        // Shortens the coverage text when its last line is ellipsized. It drops count characters,
        // plus the "(n)" suffix and one more character, from the end, then appends "..." and the
        // suffix so the total stays visible. For example, 40 characters ending in "(12)" with 6
        // ellipsized keep 29 characters followed by "...(12)". Any exception is swallowed, leaving
        // the text as set.
        try {
            val textView = _tv_coverage
            val layout = textView.layout
            val count = layout.getEllipsisCount(textView.lineCount - 1)
            if (count > 0) {
                val content = countries.substring(0, countries.length - count - size.length - 1)
                textView.text = "$content...$size"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Formats the left thumb's progress with no decimals; DecimalFormat's default half-even
     * rounding turns 6.6 into "7".
     */
    private fun getSeekbarValueText(): String {
        val range = _custom_seekbar.leftSeekBar
        val textValue = DecimalFormat("0").format(range.progress)
        return textValue
    }

    /**
     * Resets the slider for one custom SKU: the labels show min and max days, with 1 used when
     * either is missing. The listener is detached while progress, range and steps change, so those
     * updates don't reach onPkgItemSelected; a new listener bound to this item is attached at the
     * end.
     */
    fun setSeekbarRange(item: ShelvesDetailBean.Sku) {
        val minDays = item.min_days ?: 1
        val maxDays = item.max_days ?: 1

        // Initial value text
        _tv_seekbar_value.text = "$minDays ${DayFormatter.format(minDays)}"
        _tv_seekbar_start.text = "$minDays ${DayFormatter.format(minDays)}"
        _tv_seekbar_end.text = "$maxDays ${DayFormatter.format(maxDays)}"

        _custom_seekbar.setOnRangeChangedListener(null)
        _custom_seekbar.setProgress(3f)
        _tv_seekbar_value.isVisible = true
        _tv_indicator_value.isVisible = false
        // Posted so the indicator is positioned after the seek bar has laid out.
        _custom_seekbar.post { updateSeekbarIndicator() }
        _custom_seekbar.setRange(minDays.toFloat(), maxDays.toFloat())
        _custom_seekbar.setSteps(1)
        _custom_seekbar.setIndicatorTextDecimalFormat("0")
        // Seeds the drag indicator text from the progress after the range is applied.
        _tv_indicator_value.text = DecimalFormat("0").format(_custom_seekbar.leftSeekBar.progress)
        _custom_seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // On each change it vibrates briefly when the whole-day value differs from
            // selectedDays, updates the indicator text and position, and reprices through
            // onPkgItemSelected with isSeeking true, so the grid selection is left alone.
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                val days = leftValue.toInt()
                if (days != selectedDays) {
                    if (vibrator?.hasVibrator() == true) {
                        //震动周期
                        val milliseconds = 6L
                        // Amplitude must be 1 to 255 or the default constant; 1 is the weakest
                        // allowed, for a 6 ms tick.
                        val amplitude = 1
                        val vibe = VibrationEffect.createOneShot(milliseconds, amplitude)
                        vibrator?.vibrate(vibe)
                    }
                }
                _tv_indicator_value.text = DecimalFormat("0").format(_custom_seekbar.leftSeekBar.progress)
                // Stored after the comparison so the next change is measured against this day.
                selectedDays = days
                updateSeekbarIndicator()
                onPkgItemSelected(customAdapter, item, true, true)
            }

            // While dragging, the floating indicator replaces the static value text.
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                _tv_seekbar_value.isVisible = false
                _tv_indicator_value.isVisible = true
            }

            // Releasing the thumb swaps the texts back and repositions the indicator for the
            // static text width.
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                _tv_seekbar_value.isVisible = true
                _tv_indicator_value.isVisible = false
                updateSeekbarIndicator()
            }
        })
    }
}
