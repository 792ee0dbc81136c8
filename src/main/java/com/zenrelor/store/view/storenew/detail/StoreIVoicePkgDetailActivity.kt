/*
 * Shows one shelf of virtual-number packages and leads the user to its purchase page. initData
 * reads the routed extras, wires the views and calls loadData. The shelvesDetail observer then
 * feeds observeData, which fills the header, tags and SKU grid, picks a default SKU and, unless
 * the shelf is sold out, enables submit and loads vouchers. The selected SKU, msisdn, numberCount
 * and isSoldOut are shared state that onSubmitBtnClick checks in a fixed order before it
 * navigates. A login event reloads both the detail and the voucher panel.
 */
package com.zenrelor.store.view.storenew.detail

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.model.UseGuideNavigator
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.router.service.IIVoiceService
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IVoicePkgSkuAdapter
import com.zenrelor.store.bean.IVoiceNumberBean
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.ShelvesDetailBean.Sku
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.store.view.storenew.dialog.IVoiceSelectNumberDialogFragment
import com.zenrelor.store.view.storenew.voucher.VoucherViewModel
import app.appsettings.EncodeUtils
import android.animation.ArgbEvaluator
import app.appsettings.SizeFormatter
import app.currency.CurrencyManager
import glide.GlideImageRequest
import app.model.Resource
import app.support.CsChatManager
import kotlinx.android.synthetic.main.store_new_activity_pkg_detail_ivoice.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.UrlRouter
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getPluralString
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.setDrawableRight
import com.zenrelor.mogosdk.ext.toPlainDigits
import com.zenrelor.common.utils.ext.enableMarquee
import kotlin.math.roundToInt

/**
 * Fields marked Autowired are filled from intent extras of the same names, and each keeps its
 * current value when its extra is absent.
 */
@Route(path = "/store_new/detail/ivoice")
class StoreIVoicePkgDetailActivity :
    BaseActivity<StoreMogoPkgDetailViewModel>() {

    /**
     * Readable from outside but assigned only here; it stays null until initRecycler runs.
     */
    var skuAdapter: IVoicePkgSkuAdapter? = null
        private set
    /**
     * Written only by onPkgItemSelected; read by submit, the rate button and the number dialog,
     * which all tolerate null.
     */
    private var selectedSku: Sku? = null

    private var searchTypeId: Int = 1
    private var firstLoad = true // whether this is first time load page

    /**
     * Required: initData finishes the page when this is null or empty, so later uses of shelveId
     * can count on a value.
     */
    @JvmField
    @Autowired(name = "shelve_id")
    var shelveId: String? = null
    @JvmField
    @Autowired(name = "from_path")
    var fromPath: String? = "/store/main"

    /**
     * When non-blank the page renews an existing number: the number is preset and fixed, the
     * three-number limit is skipped, and data3 is sent as false.
     */
    @JvmField
    @Autowired(name = "renew_virtual_number")
    var renewVirtualNumber: String? = ""

    /**
     * Optional SKU to preselect, matched against the string form of each sku_id.
     */
    @JvmField
    @Autowired(name = "sku_id")
    var skuId: String? = null

    @JvmField
    @Autowired(name = "item_list_name")
    var itemListName: String? = ""

    /**
     * The number to buy: the raw value from the selector, or the "+"-prefixed E164 form when
     * renewing. While blank, submit opens the selector instead of navigating.
     */
    private var msisdn = ""
    /**
     * Text shown in _tv_sel_num for the chosen number, always "+"-prefixed.
     */
    private var selectedNumberText = ""
    /**
     * Country code found from the detail's iso, or empty when no country matches; the number
     * dialog receives it.
     */
    private var countryCode = ""
    /**
     * True when the detail's source_status is 0. It blocks SKU selection, number selection and
     * submit, and stops vouchers from loading.
     */
    private var isSoldOut = false

    private var giftIvoiceCount = 0
    /**
     * Count taken from the detail's number field; submit refuses a new number once it reaches 3.
     */
    private var numberCount = 0

    /**
     * The voucher panel now attached, if any. observeVouchers adds a new one only when this is not
     * added.
     */
    private var voucherFragment: Fragment? = null
    private var voucherViewModel = VoucherViewModel()
    /**
     * Kept so that a second tap cannot open another selector while one is showing.
     */
    private var numberDialog: IVoiceSelectNumberDialogFragment? = null


    /**
     * Pkg items selected listener
     *
     */
    private fun onPkgItemSelected(skuItem: Sku?) {
        // Stores the choice, refreshes the grid highlight, then recomputes the gift-call row and
        // every price text. A null item gives zero for each price.
        selectedSku = skuItem
        _iv_q_remain_time.clickWithTrigger { UseGuideNavigator.iVoice() }


        skuAdapter?.selectedSku = skuItem
        skuAdapter?.notifyDataSetChanged()

        giftIvoiceCount = skuItem?.gift_ivoice ?: 0

        // The free-call row appears only when the SKU has a positive gift_ivoice; a missing value
        // counts as 0.
        if (giftIvoiceCount > 0) {
            // show remain call time
            _ly_remain_call_time.visibility = View.VISIBLE
            _tv_remain_call_time.text =
                R.string.store2_ivoice_free_call.getString((skuItem?.gift_ivoice ?: 0).toString())
        } else {
            _ly_remain_call_time.visibility = View.GONE
        }

        val originalPrice = skuItem?.underline_price ?: 0.0
        val price = skuItem?.sell_price ?: 0.0
        // The struck-through price and the discount appear only when the underline price is above
        // the sell price. For example, 10.0 against 8.0 shows both, while equal or missing prices
        // hide both.
        if (originalPrice <= price) {
            _tv_original_price.visibility = View.GONE
            _tv_original_discount.visibility = View.GONE
        } else {
            // OR-ing keeps the other paint flags and adds the strike-through flag.
            _tv_original_price.paintFlags = _tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            _tv_original_price.visibility = View.VISIBLE
            _tv_original_discount.visibility = View.VISIBLE
        }

        val totalPrice = skuItem?.sell_price ?: 0.0
        val originPrice = skuItem?.underline_price ?: 0.1

        _tv_total_price.text = CurrencyManager.formatPrice(totalPrice)
        // iPoints are the price times 100, rounded: 0.29 gives 29.
        _tv_total_ipoint.text = "=${(totalPrice * 100).roundToInt()} iPoint"
        _tv_original_price.text = CurrencyManager.formatPrice(originPrice)




        // Order matters: a zero sell price shows "free" before any division happens, and a zero
        // original price gives no discount text. Otherwise 10.0 against 8.0 gives (10 - 8) / 10 *
        // 100 = 20, formatted by formatDecimal and shown as "-20%".
        when {
            totalPrice == 0.0 -> {
                _tv_original_discount.text = R.string.store2_free.getString()
            }
            originPrice == 0.0 -> {
                _tv_original_discount.text = ""
            }
            else -> {
                val discount =
                    ((originPrice - totalPrice) / originPrice * 100).toPlainDigits()
                _tv_original_discount.text = "-$discount%"
            }
        }
    }

    /**
     * Guards run in order: button enabled, SKU chosen, number limit, expired membership, inactive
     * membership (status 0), non-VIP, and number chosen. Only after all of them pass does it
     * navigate. An early return leaves all state untouched.
     */
    private fun onSubmitBtnClick() {
        if (!_tv_submit.isEnabled) return
        if (selectedSku == null) return

        // 如果是renew页面的购买，那么无论虚拟号取消或是第四次购买，都不做校验
        if (renewVirtualNumber.isNullOrBlank() && numberCount >= 3) {
            showTopNormalAlert(
                this,
                R.string.store2_virtual_number_over_count.getString()
            )
            return
        }

        // Expiry is checked before status and VIP, so an expired member sees the support dialog
        // rather than the activation or purchase prompt.
        if (UserManager.getUserInfoBean()?.member_info?.isExpired == true) {
            showExpiredMemberDialog()
            return
        }

        if (UserManager.getUserInfoBean()?.member_info?.member_status == 0) {
            showActiveRemindDialog()
            return
        }
        if (UserManager.getUserInfoBean()?.member_info?.isVip != true) {
            showBuyRemindDialog()
            return
        }

        // 如果未选择号码，主动拉起号码选择弹窗
        if (msisdn.isBlank()) {
            // needToSubmit is true, so picking a number calls this method again and carries on
            // past this check.
            showNumberSelector(true)
            return
        }
        val rate = viewModel.shelvesDetail.value?.data
        // capacity is turned into item_variant text; a null capacity reaches formatCapacity as
        // null.
        val capacity = selectedSku?.capacity?.toString()
        val capacityText = SizeFormatter.format(capacity)
        navigateToFragmentWithActivity("/store/display", "/store/purchase/ivoice") {
            // Extras: data is the shelf detail, data1 the SKU, data2 the msisdn, and data3 is true
            // for a new number and false for a renewal.
            withString("title", R.string.purchase_order_title.getString())
                .withParcelable(
                    "data",
                    viewModel.shelvesDetail.currentValue()?.data
                )
                .withParcelable("data1", selectedSku)
                .withString("data2", msisdn)
                .withBoolean(
                    "data3",
                    renewVirtualNumber.isNullOrBlank()
                )
                .withString("item_variant", capacityText)
                .withString("item_list_name", itemListName)
        }

        trackEvent("虚拟号__购买")
    }


    override fun getPageName(): String = "商城_虚拟号详情"

    override fun getLayoutId(): Int = R.layout.store_new_activity_pkg_detail_ivoice


    /**
     * Without shelveId the page closes before any view setup. A renewal number is formatted to
     * E164 with a "+" and becomes both msisdn and the display text, so submit never opens the
     * selector for it.
     */
    override fun initViewAndEvent() {
        if (shelveId.isNullOrEmpty()) {
            finish()
            return
        } else {
            if (renewVirtualNumber.isNullOrBlank().not()) {
                msisdn = "+${
                    PhoneNumberUtils.formatNumberWithDefaultRegion(
                        renewVirtualNumber!!,
                        PhoneNumberUtil.PhoneNumberFormat.E164
                    ).removePrefix("+")
                }"
                selectedNumberText = msisdn
            }
        }

        BarUtil.addStatusBarPadding(this, _tool_bar)
        BarUtil.addStatusBarPadding(this, _iv_bar_back_loading)
        _common_loading.setBackgroundResource(R.color.bg_common_page)
        _tv_pkg_name.enableMarquee()
        _tv_title.enableMarquee()

        initAppBar()
        initRecycler()
        initOthersView()
        // Observers are registered before loadData so that the first result reaches observeData.
        observeViewModel()
        viewModel.load(shelveId)
    }

    /**
     * Fades the header in and out and toggles the top bar while the app bar collapses.
     *
     */
    private fun initAppBar() {
        m_root_view.setmZoomView(_iv_pkg_image)
        m_root_view.setViews(_ll_package_title, _ibtn_support)

        with(_app_bar_layout) {

            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->

                val range = appBarLayout.totalScrollRange

                // fraction runs from 0 when fully expanded to 1 when collapsed. For example, a
                // range of 300 and an offset of -150 give 0.5, so the header and title are both at
                // half alpha.
                val fraction = Math.abs(offset).toFloat() / range

                _rl_header.alpha = 1 - fraction
                _tv_title.alpha = fraction
                // The back icon tint is computed from the fraction and the white and dark colors,
                // and so changes as the bar scrolls.
                _iv_bar_back.setColorFilter(
                    ArgbEvaluator().evaluate(
                        fraction,
                        R.color.white_1000.getColor(),
                        R.color.black_001E32.getColor()
                    ) as Int
                )

                // The top bar is hidden only while fully expanded; any scroll brings it back.
                if (fraction == 0.0f) {
                    _rl_top_bar.visibility = View.GONE
                } else {
                    _rl_top_bar.visibility = View.VISIBLE
                }

                // Past 0.95 the bar becomes opaque white with a light status bar and the support
                // icon shows. Below that the backgrounds clear and the icon hides.
                if (fraction > 0.95f) {
                    _tool_bar.setBackgroundResource(R.drawable.bg_shape_banner_bottom)
                    BarUtil.setStatusBarDarkIcons(this@StoreIVoicePkgDetailActivity)
                    _rl_top_bar.setBackgroundResource(R.color.white_1000)
                    _iv_bar_support.alpha = 1f
                } else {
                    _tool_bar.background = null
                    BarUtil.setStatusBarLightIcons(this@StoreIVoicePkgDetailActivity)
                    _rl_top_bar.background = null
                    _iv_bar_support.alpha = 0f
                }
            })
        }
    }

    private fun initOthersView() {
        _iv_bar_back.clickWithTrigger { onBackPressed() }
        _iv_bar_support.clickWithTrigger {
            ActionUtil.handleAction("cs", activity = this@StoreIVoicePkgDetailActivity)
        }
        _ibtn_support.clickWithTrigger {
            ActionUtil.handleAction("cs", activity = this@StoreIVoicePkgDetailActivity)
        }
        _tv_view_rate.clickWithTrigger {
            // With no SKU selected, the nullable toString yields the text "null" as the id.
            val shelveId = (selectedSku?.sku_id).toString()
            // When the service lookup returns null, the safe call shows nothing, but the click is
            // still tracked.
            val ivoiceService = navigateToService<IIVoiceService>("/ivoice/service")
            ivoiceService?.openIVoicePricesFragmentDialog(
                fragmentManager = supportFragmentManager,
                skuId = shelveId
            )

            tcClick("商城_虚拟号_资费")
        }
    }

    private fun initRecycler() {
        _rcv_data_offers.layoutManager = GridLayoutManager(this, 2)
        skuAdapter = IVoicePkgSkuAdapter()
        _rcv_data_offers.adapter = skuAdapter

        // Taps on a sold-out shelf change nothing, yet the term event is still tracked.
        skuAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Sku
            if (isSoldOut.not()) {
                onPkgItemSelected(item)
            }

            tcEvent(
                "虚拟号_选择期限",
                R.plurals.store2_success_ivoice_month.getPluralString(item.duration_month?.toInt() ?: 0,
                    item.duration_month?.toInt() ?: 0)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData(it: Resource<ShelvesDetailBean>) {
        updateLoadingState(it.status)
        when (it.status) {
            Status.SUCCESS -> {
                searchTypeId = it.data?.search_type_id ?: 1

                // A source_status of 0 marks the shelf sold out, and every later branch here reads
                // this flag.
                isSoldOut = it.data?.source_status == 0
                val iso = it.data?.iso ?: ""
                val targetCountry = CountryUtils.getCountryByIso(iso)
                countryCode = targetCountry?.code ?: ""

                numberCount = it.data?.number ?: 0
                if (firstLoad) {
                    firstLoad = false
                }

                _tv_title.text = it.data?.shelves_name
                GlideImageRequest.of(_iv_pkg_image)
                    .forContext(this@StoreIVoicePkgDetailActivity)
                    .load(it.data?.shelves_imgs)
                    .execute()
                _tv_pkg_name.text = it.data?.shelves_name

                // init tags
                val tagViews = mutableListOf<View>()
                val tags = it.data?.labels
                // Each label becomes an inflated tag view with 8/4 dp padding. The views and texts
                // go to _fly_pkg_tags with an 8 dp gap, and the row hides when there are no
                // labels.
                if (tags.isNullOrEmpty().not()) {
                    _fly_pkg_tags.visibility = View.VISIBLE
                    tags!!.forEach {
                        val view =
                            layoutInflater.inflate(R.layout.store_new_item_pkg_tag, null)
                        view.findViewById<TextView>(R.id._tv_tag).apply {
                            setPadding(
                                R.dimen.dp_8.getDimension().toInt(),
                                R.dimen.dp_4.getDimension().toInt(),
                                R.dimen.dp_8.getDimension().toInt(),
                                R.dimen.dp_4.getDimension().toInt()
                            )
                            text = it
                        }
                        tagViews.add(view)
                    }
                    _fly_pkg_tags.setViewList(
                        tagViews,
                        tags,
                        R.dimen.dp_8.getDimension().toInt()
                    )
                } else {
                    _fly_pkg_tags.visibility = View.GONE
                }

                // An empty SKU list closes the page. Otherwise the grid is refilled and a default
                // selection follows.
                if (it.data?.sku_list.isNullOrEmpty()) {
                    finish()
                } else {
                    skuAdapter?.isSoldOut = isSoldOut
                    skuAdapter?.setNewData(it.data?.sku_list)
                    val rateId = skuId
                    val rateItem = if (rateId.isNullOrEmpty()) {
                        null
                    } else {
                        // lastOrNull means the last SKU whose sku_id string equals skuId wins when
                        // several match.
                        it.data?.sku_list?.lastOrNull {
                            it?.sku_id.toString() == skuId
                        }
                    }

                    // Falls back to the grid's first item when skuId is empty or matches nothing;
                    // the list is non-empty here.
                    onPkgItemSelected(rateItem ?: skuAdapter?.getItem(0))

                }


                // init bottom intro
                _tv_con_detail.setHtml(
                    EncodeUtils.fromHtml(it.data?.shelves_des_part ?: "").toString()
                )
                // The click parameter is named _ so that it inside still refers to the Resource.
                // The sheet shows the full shelves_des, while the inline text comes from
                // shelves_des_part after EncodeUtils.decode.
                _tv_show_more.clickWithTrigger { _ ->
                    CommonBottomSheetWebDialog
                        .Builder()
                        .setActivity(this@StoreIVoicePkgDetailActivity)
                        .setTitle(R.string.device_terms_and_conditions.getString())
                        .setContent(it.data?.shelves_des ?: "")
                        .build()
                        .show()
                    tcClick("商城_虚拟号购买须知")
                }


                with(_tv_sel_num) {
                    when {
                        // Renewal is checked first: the number is fixed and a tap does nothing.
                        // Sold out comes next, and otherwise a tap opens the selector without
                        // auto-submit.
                        renewVirtualNumber.isNullOrBlank().not() -> {
                            text = selectedNumberText
                            setTextColor(R.color.theme_color.getColor())
                            setDrawableRight(0)
                            clickWithTrigger {

                            }
                        }
                        isSoldOut -> {
                            text = R.string.store_ivoicedetail_select_soldout.getString()
                            setTextColor(R.color.grey_C8D2E6.getColor())
                            setDrawableRight(0)
                            clickWithTrigger { }
                        }
                        else -> {
                            text = R.string.store2_ivoice_number_not_select.getString()
                            setTextColor(R.color.grey_8791AA.getColor())
                            setDrawableRight(R.drawable.ic_around_fill_up_grey)
                            clickWithTrigger {
                                showNumberSelector(false)
                                trackEvent("虚拟号_选择号码")
                            }
                        }
                    }
                }

                when {
                    // When sold out, submit turns grey with a no-op click and vouchers are never
                    // requested.
                    isSoldOut -> {
                        _tv_submit.setBackgroundResource(R.drawable.bg_store_sub_grey2)
                        _tv_submit.clickWithTrigger { }

                    }
                    else -> {
                        _tv_submit.setBackgroundResource(R.drawable.bg_store_sub2)
                        _tv_submit.clickWithTrigger { onSubmitBtnClick() }

                        // init vouchers
                        observeVouchers()
                    }
                }

            }
            // Shows the server message, or the generic request error when there is none.
            Status.ERROR -> {
                showTopNormalAlert(
                    this,
                    it.message
                        ?: R.string.request_error.getString()
                )
            }
            else -> {
            }
        }
    }

    private fun showBuyRemindDialog() {
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_store_buy_package_remind_title.getString())
            .setMessage(R.string.i_store_buy_package_remind_open_memeber_tip.getString())
            .setPositiveText(R.string.i_profile_vip_open_soon.getString())
            .setCancelable(true)
            .setNegativeListener {
                // The member-purchase page is opened from the dialog's negative listener.
                goToBuyMember(this@StoreIVoicePkgDetailActivity, it)
            }
            .create()
            .show()
    }

    private fun showActiveRemindDialog() {
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_store_buy_package_remind_title.getString())
            .setMessage(R.string.i_store_buy_package_remind_active_tip.getString())
            .setPositiveText(R.string.profile_transferipoint_popup_ok.getString())
            .setCancelable(true)
            .setNegativeListener {

            }
            .create()
            .show()
    }

    private fun goToBuyMember(activity: StoreIVoicePkgDetailActivity, dialog: AppAlertDialog) {
        // The dialog argument is not used; only the route name decides where to go.
        UrlRouter.openFlutter(activity, "buy_member_page")
    }

    private fun showExpiredMemberDialog() {
        AppAlertDialog.Builder(this)
            .setMessage(R.string.i_store_vip_expired_contact_cs.getString())
            .setPositiveText(R.string.store2_igo_invalidorder_btn.getString())
            .setNegativeText(R.string.cancel.getString())
            .setCancelable(true)
            .setPositiveListener {

            }
            .setNegativeListener {
                // Cancelling the expiry dialog records a support-entry event through
                // CsChatManager.
                CsChatManager.instance.startChat(hashMapOf("客服入口" to "套餐详情页-会员过期弹框"))
            }
            .create()
            .show()
    }

    private fun showNumberSelector(needToSubmit: Boolean) {

        // Returns while the previous dialog is still added, so taps cannot stack two selectors.
        if (numberDialog != null && numberDialog?.isAdded == true) return

        // The dialog gets the country code and the selected SKU id as a string, which is "null"
        // when no SKU is selected.
        val rateShelvesId = selectedSku?.sku_id
        this.numberDialog = IVoiceSelectNumberDialogFragment.newInstance(
            countryCode,
            rateShelvesId.toString()
        )
        this.numberDialog?.setOnNumberSelectedListener { item ->
            item ?: return@setOnNumberSelectedListener
            // The display text gets a "+" and E164 formatting, while msisdn keeps the raw value as
            // picked. A null item is ignored.
            this.selectedNumberText =
                "+${PhoneNumberUtils.formatNumberWithDefaultRegion(item.msisdn!!, PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+")}"
            this.msisdn = item.msisdn!!

            updateSelectedNumber(item)
            // Set only when submit opened the selector, so the purchase resumes straight after the
            // pick.
            if (needToSubmit) {
                onSubmitBtnClick()
            }
        }
        numberDialog?.showNow(supportFragmentManager, numberDialog?.simpleName)

        tcClick("商城_虚拟号_号码")

    }

    /**
     * null restores the "not selected" placeholder; any number shows selectedNumberText in the
     * theme color.
     */
    private fun updateSelectedNumber(number: IVoiceNumberBean?) {
        _tv_sel_num.apply {
            if (number == null) {
                text = R.string.store2_ivoice_number_not_select.getString()
                setTextColor(R.color.grey_8791AA.getColor())
                setDrawableRight(R.drawable.ic_around_fill_up_grey)
            } else {
                text = selectedNumberText
                setTextColor(R.color.theme_color.getColor())
                setDrawableRight(R.drawable.ic_around_fill_up_grey)
            }
        }
    }

    private fun observeVouchers() {

        // Runs on every successful detail load, including the reload after login, and each call
        // observes a new result from getVouchers.
        voucherViewModel.getVouchers(shelveId.orEmpty()).observe(this) {

            if (it.status == Status.SUCCESS) {
                val vouchersData = it.data
                // The panel is added only when vouchers exist and none is attached. An empty
                // result hides the container; a non-empty one arriving while a panel is already
                // attached keeps it shown.
                if (!vouchersData.isNullOrEmpty() && voucherFragment?.isAdded != true) {
                    voucherFragment = navigateToFragment("/store_new/detail/vouchers") {
                        val list = ArrayList<StoreVoucherBean>()
                        list.addAll(vouchersData)
                        // shelveId is non-empty here because initData finishes otherwise.
                        withString("shelveId", shelveId.toString())
                            .withParcelableArrayList("data", list)
                    }
                    _fly_voucher.visibility = View.VISIBLE
                    addFragment(voucherFragment, R.id._fly_voucher)
                    // Returns so that the hide below does not undo the panel just shown.
                    return@observe
                }
                if (!vouchersData.isNullOrEmpty()) {
                    _fly_voucher.visibility = View.VISIBLE
                    return@observe
                }
                _fly_voucher.visibility = View.GONE
            }
        }
    }

    /**
     * states switcher: loading, success or failure.
     */
    private fun updateLoadingState(status: Status) {
        // Any status other than LOADING or SUCCESS shows the failure view.
        when (status) {
            Status.LOADING -> {
                _layout_loading.visibility = View.VISIBLE
                _rly_load_fail.visibility = View.GONE
                _common_loading.showLoading()
            }
            Status.SUCCESS -> {
                _common_loading.hideWithAnimation()
                _layout_loading.visibility = View.GONE
                _rly_load_fail.visibility = View.GONE
            }
            else -> {
                _layout_loading.visibility = View.VISIBLE
                _common_loading.hideWithAnimation()
                _rly_load_fail.visibility = View.VISIBLE

                // Retry clears the grid selection and reloads; the next SUCCESS then picks a
                // default SKU again.
                _iv_tip.clickWithTrigger {
                    skuAdapter?.selectedSku = null
                    viewModel.load(shelveId)
                }
            }
        }
    }

    override fun initStatusBar() {

        BarUtil.setTransparentStatusBar(this)
    }

    private fun observeViewModel() {
        viewModel.run {
            shelvesDetail.observe(
                this@StoreIVoicePkgDetailActivity,
                Observer {
                    observeData(it)
                })
        }
    }

    /**
     * Runs on the main thread because it touches views and fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(e: LoginEvent) {

        // Reloads the detail after login so the page state is refreshed.
        viewModel.load(shelveId)
        // The old panel is removed and the reference cleared, so observeVouchers can attach a
        // fresh panel instead of keeping the old one.
        removeFragment(voucherFragment)
        voucherFragment = null
        _fly_voucher.visibility = View.GONE
    }
}
