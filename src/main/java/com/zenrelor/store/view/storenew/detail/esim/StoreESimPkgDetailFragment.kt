/*
 * Shows one eSIM product's package detail page. It loads the detail through the view model using
 * the routed groupId and productId, then fills the coverage, notes and flag sections. Packages are
 * split by flowType into a daily grid and a GB grid, and two header tabs switch between them.
 * Every package selection goes through updatePrice, which sets the displayed price (member price
 * or discount-code price) and records selectedPackage. The discount-code apply, discount removal
 * and purchase actions all depend on that selection. Route fields are injected before initData,
 * and initData parses esimPurchaseInfo into esimPrices, which updatePrice later reads.
 */
package com.zenrelor.store.view.storenew.detail.esim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.UpdateESIMData
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.esim.ESimCallback
import com.zenrelor.common.utils.esim.ESimManager
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.DiscountCodeEntryInfo
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreESimPkgDetailBean
import com.zenrelor.store.bean.StoreESimPurchaseInfo
import com.zenrelor.store.common.StoreCommonViewModel
import com.zenrelor.store.databinding.StoreFragmentEsimPkgDetailBinding
import app.AppHolder
import app.appsettings.EncodeUtils
import app.appsettings.EventBusHelper
import app.currency.CurrencyManager
import glide.GlideImageRequest
import android.graphics.drawable.Drawable
import app.screen.DeviceInfo
import router.UrlRouter
import app.live.util.LiveDataUtils
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ext.showToast

/**
 * Registered under this route; the fields below are filled from the argument keys "data" through
 * "data5" before initData runs.
 */
@Route(path = "/store/esim/detail")
class StoreESimPkgDetailFragment :
    BaseViewBindingFragment<StoreESimPkgViewModel, StoreFragmentEsimPkgDetailBinding>() {
    /**
     * Passed together with productId to viewModel.getDetailData to fetch the detail.
     */
    @Autowired(name = "data", desc = "商品的group_id")
    @JvmField
    var groupId: String = ""

    @Autowired(name = "data1", desc = "商品的product_id")
    @JvmField
    var productId: String = ""

    /**
     * Compared with supplierCode to choose the discount type, used to filter the user's eSIMs by
     * supplier, and forwarded to the purchase page as data4.
     */
    @Autowired(name = "data2", desc = "供应商编号")
    @JvmField
    var supplierNumber: String = ""

    /**
     * Copied from the detail response in loadESimPkgDetailInfo; it stays empty until the detail
     * loads.
     */
    var supplierCode: String = ""
        private set

    @Autowired(name = "data3", desc = "标题")
    @JvmField
    var title: String = ""

    /**
     * JSON that initData parses into esimPrices. When it is non-blank the purchase notes are
     * shown, and the purchase page receives true as data2.
     */
    @Autowired(name = "data4", desc = "购买卡片+套餐时传递的卡片对象，里面有价格信息")
    @JvmField
    var esimPurchaseInfo: String? = null

    /**
     * Not read here; it is forwarded unchanged to the purchase page as data5.
     */
    @Autowired(name = "data5", desc = "为特定的卡购买套餐")
    @JvmField
    var specificCardPackage: String? = null

    /**
     * The package whose price was last shown by updatePrice. It stays null until an adapter
     * callback or a tab click runs updatePrice, and the discount apply and purchase actions return
     * early while it is null.
     */
    private var selectedPackage: StoreESimPkgDetailBean.Package? = null

    /**
     * Set after a code is accepted and cleared by the remove tag. While it is non-null,
     * updatePrice shows its price and strikes through the base price.
     */
    var discountCodeInfo: DiscountCodeEntryInfo? = null
    /**
     * Taken from the detail response; when non-null, updatePrice can show the member price.
     */
    var memberInfo: ShelvesDetailBean.MemberInfo? = null
        private set
    /**
     * The last accepted code text, or empty when none is applied; it is forwarded to the purchase
     * page as data7.
     */
    var discountCode = ""
    @SuppressLint("SetTextI18n")
    private fun loadESimPkgDetailInfo(data: StoreESimPkgDetailBean) {
        memberInfo = data.memberInfo
        supplierCode = data.supplierCode!!
        //esim 覆盖国家地区数量
        val countries = data.countries
        // A null country list counts as zero countries, which takes the single-operator branch.
        val countrySize = countries?.size ?: 0
        //esim 运营商
        if (countrySize > 1) {
            binding.storeEsimPkgDetailOperatorIcon.setImageResource(R.mipmap.ic_store_package_detail_flag)
            binding.storeEsimPkgDetailOperatorTitle.text =
                "${R.string.store2_coverage.getString()} (${countrySize})"
            //国家地区详情
            binding.storeEsimPkgDetailOperatorDetail.visibility = View.VISIBLE
            binding.storeEsimPkgDetailOperatorDetail.clickWithTrigger {
                trackEvent("eSIM_套餐详情_覆盖地区")
                CommonBottomSheetWebDialog.Builder()
                    .setFragment(this)
                    .setUrl(data.countriesUrl ?: "")
                    .build().show()
            }
            // Joins at most four names with "、" and adds "..." when there are more. For example,
            // six countries give "A、B、C、D..." (no separator after index 3), and three give "A、B、C"
            // (no separator after the last one).
            val countryNames = StringBuilder()
            data.countries?.forEachIndexed { index, item ->
                if (index < 4) {
                    countryNames.append("${item?.countryName}")
                    if (index != (countrySize - 1) && index != 3) {
                        countryNames.append("、")
                    }
                }
            }
            if (countrySize > 4) {
                countryNames.append("...")
            }
            binding.storeEsimPkgDetailOperatorName.text =
                countryNames.toString()
        } else {
            binding.storeEsimPkgDetailOperatorIcon.setImageResource(R.mipmap.ic_store_package_detail_operator)
            binding.storeEsimPkgDetailOperatorTitle.text =
                R.string.store_packdetail_operator_title.getString()
            binding.storeEsimPkgDetailOperatorDetail.visibility = View.GONE
            // With zero countries the operator name text is left untouched.
            if (countrySize == 1) {
                binding.storeEsimPkgDetailOperatorName.text =
                    data.countries?.get(0)?.providerTitle
            }
        }
        // Purchase notes appear only when card purchase info was routed in; otherwise their tip,
        // title and icon are hidden.
        if (esimPurchaseInfo.isNullOrBlank()) {
            binding.storeEsimPkgDetailPurchaseTip.visibility = View.GONE
            binding.storeEsimPkgDetailPurchaseTitle.visibility = View.GONE
            binding.storeEsimPkgDetailPurchaseIcon.visibility = View.GONE
        } else {
            val decodeHtml = EncodeUtils.fromHtml(data.esimPurchaseNotes)
            binding.storeEsimPkgDetailPurchaseTip.setHtml(decodeHtml.toString())
        }
        // The traffic-rule summary is always shown; the detail button opens the full HTML rules in
        // a bottom sheet.
        val decodeHtml = EncodeUtils.fromHtml(data.packageTrafficRulesAdd)
        binding.storeEsimPkgDetailDataTip.setHtml(decodeHtml.toString())
        binding.storeEsimPkgDetailDataDetail.clickWithTrigger {
            trackEvent("eSIM_套餐详情_使用须知")
            CommonBottomSheetWebDialog.Builder()
                .setFragment(this)
                .setContent(data.packageTrafficRules ?: "")
                .setTitle(R.string.esim_select_package_flow_traffic_usage_title.getString())
                .build().show()
        }

        //esim logo
        GlideImageRequest.create()
            .forFragment(this)
            .load(data.nationalFlagLogo)
            .execute<Drawable> { drawable, isError ->
                if (!isError) {
                    //设置title 在左边显示图标
                    val titleView =
                        binding.storeEsimPkgDetailToolbar.findViewById<TextView>(R.id.tv_toolbar_title)
                    // Runs only when the flag loads; on error the title keeps no icon.
                    titleView.compoundDrawablePadding = 8f.dpToPx()
                    val param = 30f.dpToPx()
                    titleView.setDrawableLeft(null, drawable, param, param, 0)
                }
            }
        //esim 套餐列表
        //关键一步  区分数据包 必须有流量策咯 不然没法区分

        val dailyList = ArrayList<StoreESimPkgDetailBean.Package>()
        val gbList = ArrayList<StoreESimPkgDetailBean.Package>()

        // flowType 1 goes to the daily list; every other value, including null, goes to the GB
        // list.
        data.packageList?.filterNotNull()?.forEach { data ->
            when (data.flowType) {
                1 -> {
                    dailyList.add(data)
                }
                else -> {
                    gbList.add(data)
                }
            }
        }

        // With no packages, both layouts keep their initial state and no package is ever selected,
        // so the discount and purchase actions do nothing.
        if (dailyList.isEmpty() && gbList.isEmpty()) {
            return
        }

        // Only GB packages: the GB grid is shown expanded and the daily header is hidden.
        if (dailyList.isEmpty()) {
            //隐藏数据包布局
            binding.storeEsimPkgDetailDailyLayout.visibility = View.GONE
            //显示流量套餐布局
            binding.storeEsimPkgDetailGbLayout.visibility = View.VISIBLE
            binding.storeEsimPkgDetailGbList.visibility = View.VISIBLE
            (binding.storeEsimPkgDetailGbList.layoutManager as GridLayoutManager).spanCount =
                when (gbList.size) {
                    3 -> {
                        3
                    }

                    else -> {
                        2
                    }
                }
            binding.storeEsimPkgDetailGbList.adapter = mGbPlanPackageListAdapter

            //更新GB List
            mGbPlanPackageListAdapter.setData(gbList)

            // Rotating the arrow 180° marks the grid as expanded, matching the state switchTab(2)
            // produces.
            ObjectAnimator.ofFloat(binding.storeEsimPkgDetailGbDrop, "rotation", 0f, 180f)
                .setDuration(100).start()
        } else {
            //显示数据包布局

            binding.storeEsimPkgDetailDailyLayout.visibility = View.VISIBLE

            // With both kinds present, the daily grid starts collapsed and the GB grid starts
            // expanded. The daily arrow is greyed to match.
            binding.storeEsimPkgDetailDailyList.visibility = View.GONE
            //是否有流量套餐
            if (gbList.isNotEmpty()) {
                //显示流量套餐布局
                binding.storeEsimPkgDetailGbLayout.visibility = View.VISIBLE
                binding.storeEsimPkgDetailGbList.visibility = View.VISIBLE

                (binding.storeEsimPkgDetailGbList.layoutManager as GridLayoutManager).spanCount =
                    when (gbList.size) {
                        3 -> {
                            3
                        }

                        else -> {
                            2
                        }
                    }
                binding.storeEsimPkgDetailGbList.adapter = mGbPlanPackageListAdapter
                //更新GB List
                mGbPlanPackageListAdapter.setData(gbList)

                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailGbDrop, "rotation", 0f, 180f)
                    .setDuration(100).start()

                //3个套餐时3列显示，否则2列
                (binding.storeEsimPkgDetailDailyList.layoutManager as GridLayoutManager).spanCount =
                    when (dailyList.size) {
                        3 -> {
                            3
                        }

                        else -> {
                            2
                        }
                    }
                // Each adapter is attached only when its list is non-empty. The header click
                // handlers cast the adapter, so they rely on this.
                binding.storeEsimPkgDetailDailyList.adapter = mDailyPackageListAdapter
                //更新Daily List
                mDailyPackageListAdapter.setData(dailyList)
                (binding.storeEsimPkgDetailDailyDrop.background as GradientDrawable).setColor(
                    R.color.grey_C8D2E6.getColor()
                )
            } else {
                //隐藏流量套餐布局
                binding.storeEsimPkgDetailGbLayout.visibility = View.GONE
                //显示数据包布局
                binding.storeEsimPkgDetailDailyList.visibility = View.VISIBLE
                //3个套餐时3列显示，否则2列
                (binding.storeEsimPkgDetailDailyList.layoutManager as GridLayoutManager).spanCount =
                    when (dailyList.size) {
                        3 -> {
                            3
                        }

                        else -> {
                            2
                        }
                    }
                binding.storeEsimPkgDetailDailyList.adapter = mDailyPackageListAdapter
                //更新Daily List
                mDailyPackageListAdapter.setData(dailyList)
                // Only daily packages: the GB layout is hidden and the daily grid is shown
                // expanded.
                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailDailyDrop, "rotation", 0f, 180f)
                    .setDuration(100).start()
            }
        }
    }

    /**
     * 安装eSIM
     */
    private fun installESIM(data: DeviceListBean.ESimData) {
        // Only an orderSource of "1" is installed here. Any other value shows a non-cancelable
        // dialog and stops.
        val isSupportKey = data.orderSource == "1"
        if (!isSupportKey) {
            AppAlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setTitle(R.string.esim_order_installfail_popuptitle.getString())
                .setMessage(R.string.esim_order_installfail_andriod_popuptxt.getString())
                .setNegativeText("")
                .setPositiveText(R.string.esim_order_installfail_popupbutton.getString())
                .create()
                .show()
            return
        }

        // Loading stays on until the callback ends. Failure and cancel clear it right away;
        // success clears it only after refreshStatus calls back.
        LiveDataUtils.setValueSafely(viewModel.loading, true)
        // Null fields are passed to the installer as empty strings.
        val iccId = data.iccid ?: ""
        val activationCode = data.activationCode ?: ""
        val orderSn = data.orderSn ?: ""
        ESimManager.getInstance().install(
            requireActivity(),
            iccId,
            activationCode,
            callback = object : ESimCallback {
                // StoreCommonViewModel is scoped to the activity, so its status refresh is shared
                // with other screens there. After the refresh, this record is marked installed
                // (esimStatus 1), the device list is reloaded, UpdateESIMData is posted and a
                // success toast is shown.
                override fun onInstallSuccess() {
                    val commonViewModel =
                        ViewModelProvider(requireActivity())[StoreCommonViewModel::class.java]
                    commonViewModel.reportInstall(orderSn, true) { _ ->
                        LiveDataUtils.setValueSafely(viewModel.loading, false)
                        data.esimStatus = 1
                        UserDeviceManager.requestUserDevices()
                        EventBusHelper.post(
                            UpdateESIMData(
                            )
                        )
                        val context = requireContext()
                        context.showToast(
                            R.string.esim_install_success.getString(),
                        )
                    }
                }

                override fun onFailure() {
                    LiveDataUtils.setValueSafely(viewModel.loading, false)
                }

                override fun onUnsupported() {
                    LiveDataUtils.setValueSafely(viewModel.loading, false)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice(data: StoreESimPkgDetailBean.Package) {
        binding.storeEsimPkgOldUsd.text = ""
        binding.storeEsimPkgOldUsd.visibility = View.GONE
        // The member branch needs both memberInfo and a vipPrice above 0. Its label is "short name
        // + formatted price", trimmed to the short name alone when a discount is active. Otherwise
        // the member label is hidden and the value is the package price plus the card price.
        val curPackagePrice: Float = if (memberInfo != null && (data.vipPrice ?: 0f) > 0f) {
            binding.stvVipPrice.text =
                memberInfo?.member_level_short_name?.plus(
                    " ${
                        CurrencyManager.formatPrice(
                            (data.vipPrice ?: 0f).toDouble()
                        )
                    }"
                )
            binding.stvVipPrice.visibility = View.VISIBLE
            val vipPrice = data.vipPrice!!
            if (discountCodeInfo != null) {
                binding.stvVipPrice.text = memberInfo?.member_level_short_name
            }
            vipPrice
        } else {
            binding.stvVipPrice.visibility = View.GONE
            (data.price ?: 0f) + esimPrices.second
        }

        // With a discount, the shown price is discountCodeInfo.price. The struck-through old price
        // is the package price plus the card price esimPrices.second; for example, 10 + 5 shows 15
        // struck through. The !! throws if the accepted info has no price.
        val finalPackagePrice = if (discountCodeInfo != null) {
            //有优惠码
            val curPrice = discountCodeInfo?.price!!
            binding.storeEsimPkgOldUsd.visibility = View.VISIBLE
            binding.storeEsimPkgOldUsd.paint.flags = binding.storeEsimPkgOldUsd.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.storeEsimPkgOldUsd.text =
                CurrencyManager.formatPrice(((data.price ?: 0f) + esimPrices.second).toDouble())
            curPrice
        } else {
            //没有优惠码 VIP
            curPackagePrice
        }
        binding.storeEsimPkgDetailUsd.text = CurrencyManager.formatPrice(finalPackagePrice.toDouble())

        // Set last, so selectedPackage always matches the package whose price is on screen.
        selectedPackage = data
    }

    /**
     * Starts the detail request and parses the card prices. esimPrices stays (0, 0) when the info
     * is blank or fromJson returns null.
     */
    override fun initData() {
        getDetailData()
        if (!esimPurchaseInfo.isNullOrBlank()) {
            val esimInfo =
                JsonHelper.fromJson(esimPurchaseInfo!!, StoreESimPurchaseInfo.EsimInfo::class.java)
            esimPrices = (esimInfo?.originalPrice ?: 0f) to (esimInfo?.price ?: 0f)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        //设置控件圆角
        binding.storeEsimPkgDetailDailyDrop.background =
            GradientDrawable().apply {
                setColor(R.color.store_1b68ff.getColor())
                cornerRadius =
                    100f.dpToPxF()
            }
        binding.storeEsimPkgDetailGbDrop.background =
            GradientDrawable().apply {
                setColor(R.color.store_1b68ff.getColor())
                cornerRadius =
                    100f.dpToPxF()
            }


        val tvTitle = binding.storeEsimPkgDetailToolbar.findViewById<TextView>(R.id.tv_toolbar_title)
        tvTitle.text = title
        tvTitle.visibility = View.VISIBLE
        val toolbar = binding.storeEsimPkgDetailToolbar.findViewById<Toolbar>(R.id.toolbar_custom)
        // The back arrow finishes the whole host activity, not just this fragment.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // The apply button is enabled only while the input has at least four characters; "AB1"
        // disables it and "AB12" enables it.
        binding.discountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (s.length >= 4) {
                        //激活状态
                        binding.blueRoundedButton.isEnabled = true
                        binding.blueRoundedButton.backgroundTintList =
                            ColorStateList.valueOf(
                                R.color.store_1b68ff.getColor()
                            )
                    } else {
                        //非激活状态
                        binding.blueRoundedButton.isEnabled = false
                        binding.blueRoundedButton.backgroundTintList =
                            ColorStateList.valueOf(
                                R.color.grey_C8D2E6.getColor()
                            )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        /**
         * 应用优惠码
         */
        binding.blueRoundedButton.clickWithTrigger {
            binding.discountEdit.clearFocus()
            val inputManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                binding.discountEdit.applicationWindowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            if (selectedPackage == null) return@clickWithTrigger
            val type = if (supplierNumber == supplierCode) {
                "2"
            } else {
                "1"
            }

            // Each click returns a new LiveData, and a null or empty error from it means the code
            // was accepted.
            val errorMessage = viewModel.getDiscountCode(
                selectedPackage?.packageId?.toString() ?: "",
                type,
                binding.discountEdit.text.toString()
            )
            errorMessage.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) {
                    //有效的优惠码
                    binding.discountEdit.background =
                        R.drawable.bg_edit.drawable()
                    // The code is saved before the field is cleared. updatePrice then recomputes
                    // using the newly fetched discount info, and the tag shows "code x" so it can
                    // be removed.
                    discountCode = binding.discountEdit.text.toString()
                    binding.discountEdit.text.clear()
                    discountCodeInfo = viewModel.discountInfo

                    updatePrice(selectedPackage!!)
                    binding.storeEsimDiscountCodeErrorLayout.visibility = View.GONE
                    binding.storeEsimDiscountCodeApplyTag.visibility = View.VISIBLE
                    binding.storeEsimPkgDiscountLayout.minHeight = 84f.dpToPx()
                    binding.storeEsimDiscountCodeApplyTag.text = "$discountCode x"
                } else {
                    //错误提示
                    binding.discountEdit.background =
                        R.drawable.bg_shape_red_border.drawable()
                    binding.storeEsimDiscountCodeErrorLayout.visibility = View.VISIBLE
                    binding.storeEsimDiscountCodeErrorTitle.text = error
                    // The error message row needs the taller minimum height (108dp instead of
                    // 84dp).
                    binding.storeEsimPkgDiscountLayout.minHeight = 108f.dpToPx()
                }
            }


        }
        /**
         * 删除按钮
         */
        binding.storeEsimDiscountCodeApplyTag.clickWithTrigger {
            binding.storeEsimDiscountCodeApplyTag.visibility = View.GONE
            discountCode = ""
            discountCodeInfo = null
            updatePrice(selectedPackage!!)
        }

        // The arrows forward their clicks to the header layouts, so both follow one path.
        binding.storeEsimPkgDetailGbDrop.clickWithTrigger {
            binding.storeEsimPkgDetailGbLayout.performClick()
        }

        binding.storeEsimPkgDetailDailyDrop.clickWithTrigger {
            binding.storeEsimPkgDetailDailyLayout.performClick()
        }

        /**
         * 数据包 列表点击
         */
        binding.storeEsimPkgDetailDailyLayout.clickWithTrigger {
            if (binding.storeEsimPkgDetailDailyList.visibility == View.VISIBLE) return@clickWithTrigger
            binding.storeEsimPkgDetailGbList.visibility = View.GONE
            binding.storeEsimPkgDetailDailyList.visibility = View.VISIBLE
            switchTab(1)
            val dailyPackageListAdapter =
                binding.storeEsimPkgDetailDailyList.adapter as StoreESimPkgDetailAdapter
            updatePrice(dailyPackageListAdapter.selectedPackage)
        }

        /**
         * 流量包 列表点击
         */
        binding.storeEsimPkgDetailGbLayout.clickWithTrigger {

            // Mirrors the daily header handler for the GB grid and tab 2.
            if (binding.storeEsimPkgDetailGbList.visibility == View.VISIBLE) return@clickWithTrigger
            binding.storeEsimPkgDetailGbList.visibility = View.VISIBLE
            binding.storeEsimPkgDetailDailyList.visibility = View.GONE
            switchTab(2)
            val gbListAdapter =
                binding.storeEsimPkgDetailGbList.adapter as StoreESimPkgDetailAdapter
            updatePrice(gbListAdapter.selectedPackage)
        }
        //购买套餐
        binding.storeEsimPkgDetailPayGo.clickWithTrigger {

            // Devices that don't support eSIM are sent to the "esim_not_support_page" route
            // instead of the purchase flow.
            if (!DeviceInfo.isSupportESIM(AppHolder.context)) {
                UrlRouter.openFlutter(requireActivity(), "esim_not_support_page")
                return@clickWithTrigger
            }
            //有未安装的eSIM时先提示安装，不进入购买
            if (showUninstalledEsimDialogIfNeeded()) return@clickWithTrigger


            // Purchase needs a selected package, and it is handed on with the flag logo, flow
            // flag, title, supplier, member info and applied code as arguments "data" through
            // "data7".
            if (selectedPackage == null) return@clickWithTrigger

            //下单流程页面
            navigateToFragmentWithActivity("/store/display", "/store/esim/purchase", requireActivity()) {
                withBoolean("showTitle", false)
                withParcelable("data",selectedPackage!!)
                withString("data1",viewModel.detail?.nationalFlagLogo)
                withBoolean("data2",!esimPurchaseInfo.isNullOrBlank())
                withString("data3",title)
                withString("data4",supplierNumber)
                withString("data5",specificCardPackage)
                withParcelable("data6",memberInfo)
                withString("data7",discountCode)
            }
        }
    }

    /**
     * 1:数据包,2:流量包
     */
    private fun switchTab(type: Int) {
        if (type == 1) {
            //显示数据包，隐藏流量包
            val animatorDaily =
                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailDailyDrop, "rotation", 0f, 180f)
            val animatorGb =
                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailGbDrop, "rotation", 180f, 0f)
            // 将两个动画放入 AnimatorSet
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(100)
            animatorSet.playTogether(animatorDaily, animatorGb)
            animatorSet.start()
            (binding.storeEsimPkgDetailDailyDrop.background as GradientDrawable).setColor(
                R.color.store_1b68ff.getColor()
            )

            (binding.storeEsimPkgDetailGbDrop.background as GradientDrawable).setColor(
                R.color.grey_C8D2E6.getColor()
            )
        } else {
            //隐藏数据包，显示流量包
            val animatorDaily =
                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailDailyDrop, "rotation", 180f, 0f)
            val animatorGb =
                ObjectAnimator.ofFloat(binding.storeEsimPkgDetailGbDrop, "rotation", 0f, 180f)
            // 将两个动画放入 AnimatorSet
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(100)
            animatorSet.playTogether(animatorDaily, animatorGb)
            animatorSet.start()
            (binding.storeEsimPkgDetailDailyDrop.background as GradientDrawable).setColor(
                R.color.grey_C8D2E6.getColor()
            )
            (binding.storeEsimPkgDetailGbDrop.background as GradientDrawable).setColor(
                R.color.store_1b68ff.getColor()
            )
        }
    }

    /**
     * 同一供应商下没有已安装的eSIM但有未安装的eSIM时，弹窗提示先安装
     */
    private fun showUninstalledEsimDialogIfNeeded(): Boolean {


        //检查已安装的esim,未安装的esim
        var unInstallESim: DeviceListBean.ESimData? = null
        // Keeps only the user's eSIMs whose supplierCode equals the routed supplierNumber.
        val newList =
            UserDeviceManager.getEsimList().filter { it.supplierCode == supplierNumber }
        var hasInstalled = false
        // Any status 1 marks an installed eSIM, and the last status 0 is kept as the one to
        // install. For example, statuses [0, 1] give no dialog, while [0, 0] offer to install the
        // second. Other statuses are ignored.
        newList.forEach {
            if (it.esimStatus == 1) {
                hasInstalled = true
            } else if (it.esimStatus == 0) {
                unInstallESim = it
            }
        }
        // Copied into a val so the null check smart-casts it for use inside the listener.
        val esimData: DeviceListBean.ESimData? = unInstallESim
        if (!hasInstalled && esimData != null) {
            AppAlertDialog.Builder(requireActivity()).setTitle(
                R.string.esim_purchase_successful_install.getString()
            ).setMessage(R.string.esim_uninstalled_popup_text.getString()).setPositiveText(
                R.string.esim_uninstalled_popup_button_install.getString()
            ).setNegativeText(R.string.cancel.getString()).setPositiveListener {
                installESIM(esimData)
            }.create().show()
        }
        // Returns true only when the dialog was shown, which lets the purchase handler stop.
        return (!hasInstalled && esimData != null)
    }

    /**
     * Holds (originalPrice, price) from the routed card info; only the second value is read, in
     * updatePrice.
     */
    private var esimPrices: Pair<Float, Float> = (0f to 0f)
/**
 * Created on first use. Each selection in the grid calls updatePrice, which updates both the price
 * and selectedPackage.
 */
private val mDailyPackageListAdapter by lazy {
    StoreESimPkgDetailAdapter {
        updatePrice(
            it
        )
    }
}
    private val mGbPlanPackageListAdapter by lazy {
        StoreESimPkgDetailAdapter {
            updatePrice(
                it
            )
        }
    }
    /**
     * A null result shows an error state whose retry calls this method again. Success hides the
     * loading view, fills the page, reveals the pay bar and checks for uninstalled eSIMs, so the
     * install dialog can appear as soon as the page opens.
     */
    private fun getDetailData() {
        viewModel.getESimPkgDetail(groupId, productId).observe(viewLifecycleOwner) { data ->
            if (data == null) {
                binding.storeEsimPkgDetailLoading.showError {
                    getDetailData()
                }
            } else {
                binding.storeEsimPkgDetailLoading.hideWithAnimation()
                loadESimPkgDetailInfo(data)
                binding.storeEsimPkgPayLayout.visibility=View.VISIBLE

                showUninstalledEsimDialogIfNeeded()
            }
        }
    }

    override fun getPageName(): String = "eSIM_套餐详情"

}
