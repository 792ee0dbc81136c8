/*
 * Shows one number package's details and lets the user pick a duration, choose or renew a phone
 * number, favorite the package and open the purchase sheet. Setup runs in initViewAndEvent: it
 * checks goodsId, decides renewal mode, wires every view in initView, then observes the view
 * model's goodsDetail and loads it, and each successful result is bound and the first duration
 * selected. lastPhoneNumber is shared by binding, the number-selection result and submit, and must
 * be non-blank before a purchase opens. A one-second allowSheetCollapse window keeps the bottom
 * sheet expanded right after content changes.
 */
package com.zenrelor.store.view.ivoice.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.event.FavoriteGoodsRefreshEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IVoiceStoreGoodsDurationListAdapter
import com.zenrelor.store.adapter.IVoiceStoreGoodsLabelListAdapter
import com.zenrelor.store.bean.IVoicePurchaseParamsBean
import com.zenrelor.store.bean.IVoiceStoreGoodsDetailBean
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import com.zenrelor.store.view.widget.PurchaseNotesBottomDialog
import app.currency.CurrencyManager
import app.LogSwitch
import org.greenrobot.eventbus.EventBus
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.store_activity_ivoice_goods_detail.*
import app.appsettings.EncodeUtils
import app.appsettings.ThrottleUtils
import kotlin.math.abs
import kotlin.math.roundToInt
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.showToast

@Deprecated("旧商城套餐",ReplaceWith("StoreIVoicePkgDetailActivity"))
@Route(path = "/store/ivoice/detail")
class IVoiceGoodsDetailActivity : BaseActivity<IVoiceGoodsDetailViewModel>() {
    /**
     * Route argument; initViewAndEvent finishes the screen when it is below 1, so every later load
     * and purchase uses a positive id.
     */
    @JvmField
    @Autowired(name = "goodsId")
    var goodsId: Int = 0
    /**
     * Set once in initViewAndEvent from renewalNumber, before initView and before any binding,
     * because binding, submit and purchase success all branch on it.
     */
    private var isRenewal: Boolean = false
    /**
     * While false, scroll and app bar offset changes leave an expanded bottom sheet alone;
     * allowSheetRunnable sets it back to true.
     */
    private var allowSheetCollapse = false

    private lateinit var iVoiceStoreGoodsDurationListAdapter: IVoiceStoreGoodsDurationListAdapter
    private lateinit var iVoiceStoreGoodsLabelListAdapter: IVoiceStoreGoodsLabelListAdapter

    /**
     * 是否从我的收藏入口进入
     */
    @JvmField
    @Autowired
    var fromFavorite = false

    /**
     * Net favorite change made on this screen when it was opened from favorites; onDestroy posts a
     * refresh event only when it ends true.
     */
    private var favoriteChanged = false

    /**
     * 续费号码
     */
    @Autowired(name = "renewalNumber")
    @JvmField
    var renewalNumber: String? = null

    /**
     * Assigned in initBottomSheet, which initView calls before anything reads it.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * 最后绑定的号码
     */
    private var lastPhoneNumber: String? = null

    /**
     * Wires every listener and adapter once; the data-driven parts are filled later by
     * bindGoodsDetail and selectDuration.
     */
    private fun initView() {
        initToolbar()

        // Any content scroll collapses an expanded sheet, but only after the post-change delay has
        // passed.
        _nsv_content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (allowSheetCollapse && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        _tv_original_price.paintFlags = _tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // bottom sheet
        initBottomSheet()

        // Durations show in a three-column grid; a tap on the duration text selects that row and
        // updates prices through selectDuration.
        iVoiceStoreGoodsDurationListAdapter = IVoiceStoreGoodsDurationListAdapter()
        _rv_duration.layoutManager = GridLayoutManager(this, 3)
        iVoiceStoreGoodsDurationListAdapter.bindToRecyclerView(_rv_duration)
        iVoiceStoreGoodsDurationListAdapter.setOnItemChildClickListener { _, view, position ->
            if (ThrottleUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.tv_duration) {
                selectDuration(position)
                trackEvent("商城_iVoice_专属号购买详情页_选择期限_点击") {}
            }
        }

        iVoiceStoreGoodsLabelListAdapter = IVoiceStoreGoodsLabelListAdapter()
        iVoiceStoreGoodsLabelListAdapter.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(this@IVoiceGoodsDetailActivity)
            // The three layout manager calls run before it is attached to the label list, so the
            // first layout already uses them.
            flexboxLayoutManager.setFlexDirection(0)
            flexboxLayoutManager.setFlexWrap(1)
            flexboxLayoutManager.setJustifyContent(0)
            _rv_label.layoutManager = flexboxLayoutManager
            bindToRecyclerView(_rv_label)
        }

        _tv_purchase_notes.makeBold()
        _tv_standard_tariff.makeBold()
        _tv_offer_description.makeBold()

        _loading_view.setOnReloadListener {
            viewModel.loadGoodsDetail(goodsId)
        }

        // Submit checks login, then a chosen number, then a loaded detail and a selected duration;
        // it stops at the first missing step.
        _tv_submit.clickWithTrigger {
            if (!LoginManager.isLoggedIn()) {
                this.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                return@clickWithTrigger
            }

            // With no number yet, the number picker opens with request code 250, whose result
            // onActivityResult stores into lastPhoneNumber.
            if (lastPhoneNumber.isNullOrBlank()) {
                this.showToast(R.string.store_ivoice_error_select_number)
                viewModel.detailLiveData.currentValue()?.data?.let { goodsDetail ->
                    navigateToActivity("/store/ivoice/select-number", this, 250) {
                        withString("lastPhoneNumber", lastPhoneNumber ?: "")
                        withInt("goodsId", goodsDetail.goods_id)
                    }
                }
                return@clickWithTrigger
            }

            // The purchase needs the loaded detail; if the latest value has no data the tap does
            // nothing.
            viewModel.detailLiveData.currentValue()?.data?.let { goodsDetail ->
                // 选中的套餐
                val selectDuration =
                    iVoiceStoreGoodsDurationListAdapter.getItem(iVoiceStoreGoodsDurationListAdapter.selectedPosition)
                // getItem can return null, for example with an empty duration list, and then no
                // sheet is shown.
                if (selectDuration != null) {
                    val purchaseFragment = StorePurchaseBottomSheetDialogFragment.newInstance(
                        PurchaseParamBean(
                            type = 4,
                            iVoicePurchaseParamsBean = IVoicePurchaseParamsBean(
                                goodsId,
                                isRenewal,
                                selectDuration.duration_id,
                                selectDuration.duration_text,
                                selectDuration.selling_price,
                                goodsDetail.goods_name,
                                lastPhoneNumber!!,
                                goodsDetail.iso_code,
                                goodsDetail.small_picture
                            ),
                        )
                    )
                    purchaseFragment.show(supportFragmentManager, StorePurchaseBottomSheetDialogFragment::class.java.simpleName)
                    // After a purchase the number is cleared and the sheet's number fields
                    // emptied, so a second purchase must pick a number again; renewal closes the
                    // screen instead.
                    purchaseFragment.setOnPurchaseSuccess {
                        setResult(Activity.RESULT_OK)
                        lastPhoneNumber = null
                        purchaseFragment.view?.findViewById<TextView>(R.id._tv_goods_number)?.text = ""
                        purchaseFragment.view?.findViewById<TextView>(R.id._tv_select_number)?.text = ""
                        if (isRenewal) {
                            this.finish()
                        }
                    }
                    // 购买时埋点 提交订单 点击
                    trackEvent("商城_iVoice_专属号购买详情页_提交订单_点击") { tcMap ->
                        tcMap.put("业务类型", goodsDetail.goods_name)
                        tcMap.put("时长", selectDuration.duration_text)
                        tcMap.put("商品ID", goodsDetail.goods_id.toString())
                    }
                }
            }
        }

        // 收藏
        _ibtn_collect.clickWithTrigger {
            collectClick()
        }
        _iv_bar_collect.clickWithTrigger {
            collectClick()
        }

        // 号码选择入口
        _ll_select_number.clickWithTrigger {
            // Same login gate as submit; the picker gets the current number and goods id and
            // answers with request code 250.
            if (!LoginManager.isLoggedIn()) {
                this.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                return@clickWithTrigger
            }
            viewModel.detailLiveData.currentValue()?.data?.let { goodsDetail ->
                navigateToActivity("/store/ivoice/select-number", this, 250) {
                    withString("lastPhoneNumber", lastPhoneNumber ?: "")
                    withInt("goodsId", goodsDetail.goods_id)
                }
                trackEvent("商城_iVoice_专属号购买详情页_选择号码_点击") {}
            }
        }

        // 购买须知 更多
        _tv_view_more_notes.clickWithTrigger {
            viewModel.detailLiveData.currentValue()?.data?.let {
                // The notes dialog is created once and reused; each tap resets its text from the
                // latest detail.
                if (purchaseNotesDialog == null) {
                    purchaseNotesDialog = PurchaseNotesBottomDialog(this)
                }
                purchaseNotesDialog!!.setTitleText(it.purchase_notice).show()
            }
        }

        _tv_view_rates.clickWithTrigger {
            // Opens the rates screen with this goods id as a string extra.
            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/prices") {
                withBoolean("isOpenIVoiceMainPager", false)
                withInt("data", 2)
                withString("data1", goodsId.toString())
            }
            trackEvent("商城_iVoice_专属号购买详情页_资费列表_点击") {}
        }
        // The sheet starts expanded, and the one-second delay keeps the layout's first scroll
        // callbacks from collapsing it.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        delayAllowSheetCollapse()
    }

    /**
     * 选择期限
     */
    @SuppressLint("SetTextI18n")
    private fun selectDuration(position: Int) {
        // Changing duration alters the content height, so the collapse window restarts before the
        // views change.
        delayAllowSheetCollapse()
        iVoiceStoreGoodsDurationListAdapter.select(position)
        // Nothing is updated when the position has no item, so the previous duration's texts stay.
        iVoiceStoreGoodsDurationListAdapter.getItem(position)?.let { selectDurationBean ->
            if (selectDurationBean.goods_details.isNotEmpty()) {
                val text = selectDurationBean.goods_details.joinToString(separator = "<br/>") {
                    EncodeUtils.fromHtml(it).toString()
                }
                _tv_offer_description.setHtml(text)
                _tv_offer_description.visibility = View.VISIBLE
                _tv_offer_description_title.visibility = View.VISIBLE
            } else {
                _tv_offer_description_title.visibility = View.GONE
                _tv_offer_description.visibility = View.GONE
            }

            _tv_goods_duration.text = selectDurationBean.duration_text
            // The struck-through original price shows only when the marking price is positive and
            // above the selling price. Prices become points by multiplying by 100 and rounding, so
            // 9.99 shows as 999 iPoint.
            if (selectDurationBean.marking_price > 0.0 && selectDurationBean.marking_price > selectDurationBean.selling_price) {
                //  原价： 1000 iPoint
                _tv_original_price.text = "${(selectDurationBean.marking_price * 100).roundToInt()} iPoint"
                _tv_original_price.visibility = View.VISIBLE
            } else {
                _tv_original_price.visibility = View.GONE
            }
            //  1500
            _tv_total_point.text = (selectDurationBean.selling_price * 100).roundToInt().toString()
            //  折合：$10
            _tv_total_money.text = CurrencyManager.formatPrice(selectDurationBean.selling_price)
        }
    }

    /**
     * Created on first use by the notes button and kept for reuse.
     */
    private var purchaseNotesDialog: PurchaseNotesBottomDialog? = null

    /**
     * Fills the page from one loaded detail; it runs on every successful load, after isRenewal is
     * already set.
     */
    private fun bindGoodsDetail(goodsDetail: IVoiceStoreGoodsDetailBean) {
        // Renewal mode hides number selection and uses renewalNumber as lastPhoneNumber, so submit
        // skips the picker.
        if (isRenewal) {
            _ll_select_number.visibility = View.GONE
            _ll_renewal_number.visibility = View.VISIBLE
            lastPhoneNumber = renewalNumber
            var context = PhoneNumberUtils.formatNumber(lastPhoneNumber ?: "", goodsDetail.iso_code)
            _tv_goods_number.text = context
            _tv_renewal_number.text = context
        } else {
            _ll_select_number.visibility = View.VISIBLE
            _ll_renewal_number.visibility = View.GONE
        }

        // 套餐选择列表
        iVoiceStoreGoodsDurationListAdapter.setNewData(goodsDetail.duration)
        // 套餐名称
        _tv_package_name.text = goodsDetail.goods_name
        // 套餐类型
        _tv_package_type.text = goodsDetail.goods_name
        // 套餐名称上滑
        _tv_bar_title.text = goodsDetail.goods_name
        // goods_label 标签
        iVoiceStoreGoodsLabelListAdapter.setNewData(goodsDetail.goods_label)
        // 套餐背景
        GlideImageRequest
            .of(_iv_package_bg)
            .forContext(this@IVoiceGoodsDetailActivity)
            .load(goodsDetail.large_picture)
            .execute()
        // 套餐logo
        GlideImageRequest
            .of(_iv_package_logo)
            .forContext(this@IVoiceGoodsDetailActivity)
            .load(goodsDetail.country_logo)
            .execute()
        // 底部套餐logo
        GlideImageRequest
            .of(_iv_bottom_package_logo)
            .forContext(this@IVoiceGoodsDetailActivity)
            .roundCorners(10f.dpToPx())
            .load(goodsDetail.small_picture)
            .execute()
        // The service button carries this page's name, goods id and goods name as extra data.
        ServiceFloatButtonView().attach(
            m_root_view,
            lifecycle,
            hashMapOf(
                "客服入口" to "iVoice虚拟号商品详情页",
                "商品ID" to goodsId.toString(),
                "商品名字" to goodsDetail.goods_name,
            )
        )

        // 购买须知
        _tv_purchase_notes.run {
            setHtml(EncodeUtils.fromHtml(goodsDetail.purchase_notice_add).toString())
        }
        // 标准资费
        _tv_standard_tariff.run {
            setHtml(EncodeUtils.fromHtml(goodsDetail.standard_tariff).toString())
        }
        // collect event 收藏
        val collectRes = when (goodsDetail.is_collection) {
            1 -> R.mipmap.ic_collect_sel
            else -> R.mipmap.ic_collect
        }
        // Both favorite icons start from is_collection, where 1 means favorited.
        _ibtn_collect.setImageResource(collectRes)
        _iv_bar_collect.setImageResource(collectRes)

        // 没有可用号码 只能查看套餐不能购买
        if (goodsDetail.source_status == 0) {
            // 只能查看
            _ll_select_number.isClickable = false
            // A source_status of 0 makes the number row unusable and marks it sold out. The submit
            // button is disabled only outside renewal, so an existing number can still be renewed.
            _iv_select_number.visibility = View.GONE
            // 选择号码
            _tv_select_number.let {
                it.text = R.string.store_ivoicedetail_select_soldout.getString()
                it.setTextColor(R.color.grey_C8D2E6.getColor())
            }
            if (!isRenewal) {
                // tv_submit
                _tv_submit.let {
                    it.isClickable = false
                    it.text = R.string.store_ivoicedetail_select_sobutton.getString()
                    // bg_store_sub_grey
                    it.background = R.drawable.bg_store_sub_grey.drawable()
                }
            }
        }
    }

    /**
     * Pads the top bar below the status bar and fades between the large header and the compact bar
     * as the app bar collapses.
     */
    private fun initToolbar() {
        BarUtil.addStatusBarPadding(this@IVoiceGoodsDetailActivity, _rl_top_bar)

        _iv_bar_back.clickWithTrigger {
            onBackPressed()
        }

        _app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            // Alpha is the collapsed fraction: with a scroll range of 300 and an offset of -150 it
            // is 0.5, which takes the second branch, showing the compact title, favorite icon,
            // dark back arrow and dark status bar icons.
            val alpha = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
            _rl_header.alpha = 1 - alpha
            _iv_bar_collect.alpha = alpha
            _tv_bar_title.alpha = alpha
            if (alpha < 0.5f) {
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_white)
                _iv_bar_collect.visibility = View.GONE
                _tv_bar_title.visibility = View.GONE
                BarUtil.setStatusBarLightIcons(this)
            } else {
                _tv_bar_title.visibility = View.VISIBLE
                _iv_bar_collect.visibility = View.VISIBLE
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_black)
                BarUtil.setStatusBarDarkIcons(this)
            }
            // The header is made invisible only when fully collapsed, at an alpha of exactly 1.
            _rl_header.visibility = when (alpha) {
                1.0f -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // Same collapse rule as the content scroll listener, so app bar movement also folds
            // the sheet once allowed.
            if (allowSheetCollapse && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
    }

    /**
     * Toggles the favorite from the view model's collect id: a positive id means already favorited
     * and cancels it, otherwise it adds. The icons change at once, without waiting for the view
     * model.
     */
    private fun collectClick() {
        if (!LoginManager.isLoggedIn()) {
            this.showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main")
            return
        }
        val collectId = viewModel.collectId
        if (collectId > 0) {
            viewModel.cancelCollection()
            _ibtn_collect.setImageResource(R.mipmap.ic_collect)
            _iv_bar_collect.setImageResource(R.mipmap.ic_collect)
            // Removing sets the flag and adding clears it, so remove then re-add leaves no change
            // to report.
            if (fromFavorite) {// 从我的收藏入口进入
                favoriteChanged = true
            }
        } else {
            viewModel.collect()
            _ibtn_collect.setImageResource(R.mipmap.ic_collect_sel)
            _iv_bar_collect.setImageResource(R.mipmap.ic_collect_sel)
            if (fromFavorite) {// 从我的收藏入口进入
                favoriteChanged = false
            }
        }
        // 收藏/取消 时埋点
        viewModel.detailLiveData.currentValue()?.data?.let {
            trackEvent("商城_iVoice_专属号购买详情页_收藏_点击") { tcMap ->
                tcMap.put("业务类型", it.goods_name)
                tcMap.put("商品ID", it.goods_id.toString())
            }
        }
    }

    /**
     * Wires the sheet's slide callback and lets the details title toggle between expanded and
     * collapsed.
     */
    private fun initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(_rl_bottom_sheet)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The arrow turns with the slide: offset 1, expanded, gives 0 degrees, and offset
                // 0, collapsed, gives 180.
                _iv_package_down.rotation = 180 * (1 - slideOffset)
            }
        })
        _tv_package_details_title.clickWithTrigger {
            sheetBehavior.state = if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * A single runnable instance, so removeCallbacks can cancel an earlier pending post.
     */
    private val allowSheetRunnable = Runnable {
        allowSheetCollapse = true
    }

    private fun delayAllowSheetCollapse() {
        allowSheetCollapse = false
        // Removing the pending post first restarts the full second on every call instead of
        // letting an older post end the window early.
        _nsv_content.removeCallbacks(allowSheetRunnable)
        _nsv_content.postDelayed(allowSheetRunnable, 1000)
    }

    /**
     * Restarts the collapse window, since returning from another screen re-lays out the content.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        delayAllowSheetCollapse()
        // 250 is the request code used by both number picker entries; a cancelled result or
        // missing data keeps the previous number.
        if (requestCode == 250) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                lastPhoneNumber = data.getStringExtra("phone_number")
                val iso = data.getStringExtra("iso")
                var context = PhoneNumberUtils.formatNumber(lastPhoneNumber ?: "", iso)
                _tv_goods_number.text = context
                _tv_select_number.text = context
            }
        }
    }

    /**
     * Tells other screens to refresh favorites only when this visit removed the package from
     * favorites.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (favoriteChanged) {
            EventBus.getDefault().post(FavoriteGoodsRefreshEvent(goodsId))
        }
    }


    /**
     * goodsId must be at least 1; otherwise the screen closes, with a debug toast when logging is
     * enabled.
     */
    override fun initViewAndEvent() {
        if (goodsId < 1) {
            if (LogSwitch.isDebugMode) {
                this@IVoiceGoodsDetailActivity.showToast("goodsId < 1")
            }
            finish()
            return
        }
        // A non-blank renewalNumber switches the page to renewal mode, which the visit event also
        // records.
        isRenewal = !renewalNumber.isNullOrBlank()
        trackEvent("商城_iVoice_专属号购买详情页_访问") {
            if (isRenewal) {
                it.put("模式", "续费模式")
                it.put("续费号码", renewalNumber ?: "")
            }
        }
        initView()

        // Loading and error states drive the loading view, whose reload calls loadGoodsDetail
        // again.
        viewModel.detailLiveData.observe(this) {
            when (it?.status) {
                Status.LOADING -> {
                    _loading_view.showLoading()
                }

                Status.SUCCESS -> {
                    it.data?.let { goodsDetailBean ->
                        bindGoodsDetail(goodsDetailBean)
                        // Each successful bind resets the selection to the first duration and
                        // refreshes its prices.
                        selectDuration(0)
                        // After 100 ms a sheet collapsed during binding is expanded again.
                        _nsv_content.postDelayed({
                            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }, 100)
                        _loading_view.hideWithAnimation()
                    }
                }

                Status.ERROR -> {
                    _loading_view.showError()
                }

                else -> {}
            }
        }
        // The load starts after the observer is registered, so the loading state reaches the
        // loading view.
        viewModel.loadGoodsDetail(goodsId)
    }

    override fun getLayoutId(): Int {
        return R.layout.store_activity_ivoice_goods_detail
    }

    /**
     * The transparent status bar lets the header image show behind it, and light icons match the
     * uncollapsed header.
     */
    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtil.setStatusBarLightIcons(this)
    }

    companion object
}
