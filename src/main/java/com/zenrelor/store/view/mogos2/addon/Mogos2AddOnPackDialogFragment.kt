/*
 * Shows a bottom-sheet dialog where the user picks an add-on speed pack for an order, or turns on
 * auto boost, and submits the choice. initData reads the page parameter and builds the static
 * views in initView. initEvent then observes the view model's speedResult and purchaseResult, and
 * after that the speed list and add-ons are requested. The speed response is split into two
 * adapters, one for add-on packs and one for auto-boost items. The auto-boost switch decides which
 * adapter's selection is sent to setAutoSpeed. An optional country-search panel, built lazily from
 * a ViewStub, shares searchState with openSearch, closeSearch, onBackPressed and onSlide. Two
 * paired animators slide the submit bar in and out.
 */
package com.zenrelor.store.view.mogos2.addon

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.bean.Mogos2AddOnPageParamBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.dialog.BaseAdjustableBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos2AutoSpeedListAdapter
import com.zenrelor.store.bean.Mogos2SpeedListResourceBean
import com.zenrelor.store.bean.PurchaseResultBean
import app.currency.CurrencyManager
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import app.appsettings.EncodeUtils
import app.screen.DisplayUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.roundToInt
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * Overrides the base sheet's hooks with this layout's views: the layout id, content layout,
 * content height, wrap mode, and back and slide handling.
 */
class Mogos2AddOnPackDialogFragment: BaseAdjustableBottomSheetFragment() {

    companion object {
        /**
         * Stores the parameter under "extra_param", the same key initData reads it from; a
         * fragment created without this factory is dismissed in initData.
         */
        fun newInstance(mogos2AddOnPageParamBean: Mogos2AddOnPageParamBean) = Mogos2AddOnPackDialogFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("extra_param", mogos2AddOnPageParamBean)
            arguments = bundle
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so the
     * observers and the load calls share one instance.
     */
    val mViewModel: Mogos2AddOnViewModel by lazy { ViewModelProvider(this).get(Mogos2AddOnViewModel::class.java) }
    /**
     * Auto-boost list adapter: it holds speed items of type 2 or 3 and is read by the submit click
     * when the switch is on.
     */
    private var speedListAdapter: Mogos2AutoSpeedListAdapter?=null
    /**
     * Add-on pack adapter: it holds speed items of type 1 or 3, drives the totals through
     * selectSpeed, and is read by the submit click when the switch is off.
     */
    private var addOnAdapter: Mogos2AutoSpeedListAdapter?=null
    /**
     * Set only in initData; later code dereferences it with !!, so it must not run before initData
     * has returned successfully.
     */
    private var pageParam: Mogos2AddOnPageParamBean? = null
    private var searchCountryView: SearchCountryViewExt? = null
    /**
     * openSearch sets 2, closeSearch sets 3 when it only collapses the sheet, and the search-end
     * callback resets it to 1; back presses and slide events branch on it.
     */
    private var searchState = 1 // 1默认 2搜索中 3搜索结束

    /**
     * Created on first use through requireView, so it can only be touched once the view exists; it
     * moves the submit bar from 63dp below its resting place up to 0.
     */
    private val bottomSubmitOrderShowAnimator by lazy {
        ObjectAnimator.ofFloat(requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order), "translationY",
            AutoSizeUtils.dp2px(context, 63f).toFloat(),
            0f ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // The bar is made visible as the slide starts so it is seen moving in, while
                    // the hide animator removes it only after it has slid out.
                    requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order).visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
    /**
     * Mirror of the show animator, from 0 down to 63dp over the same 200ms, so the two can hand
     * over mid-way by play time.
     */
    private val bottomSubmitOrderHideAnimator by lazy {
        ObjectAnimator.ofFloat(requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order), "translationY",
            0f,
            AutoSizeUtils.dp2px(context, 63f).toFloat() ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // GONE is applied only when the slide finishes, so a cancelled hide (see
                    // showSubmitOrder) leaves the bar visible.
                    requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Marks the add-on row as selected and recomputes both totals from its price; an out-of-range
     * position whose getItem returns null leaves the totals untouched.
     */
    private fun selectSpeed(position: Int) {
        addOnAdapter?.select(position)
        val speedItem = addOnAdapter?.getItem(position) ?: return

        // Points are the price times 100, rounded: a price of 1.99 gives 199, while the money
        // total shows the same price through CurrencyManager.
        requireView().findViewById<TextView>(R.id._tv_total_point)?.text =
            (speedItem.price.toDouble().times(100)).roundToInt().toString()
        requireView().findViewById<TextView>(R.id._tv_total_money)?.text = CurrencyManager.formatPrice(speedItem.price.toDouble())
    }

    /**
     * Splits the response into the add-on list and the auto-boost list, fills or refreshes their
     * adapters, and shows the auto-boost section only when its conditions hold. It relies on the
     * view existing and on pageParam being set.
     */
    private fun bindSpeedList(data: Mogos2SpeedListResourceBean) {
        val dataList = ArrayList<Mogos2SpeedListResourceBean.Speed>()
        val autoSpeedDataList = ArrayList<Mogos2SpeedListResourceBean.Speed>()
        data.speed_list?.let {
            for (speed in it) {
                // Type 1 goes only to the add-on list, type 2 only to the auto-boost list, and
                // type 3 to both; any other type is dropped. Each list receives its own copy()
                // result.
                when (speed.type) {
                    1 -> {
                        dataList.add(speed.copy())
                    }
                    3-> {
                        dataList.add(speed.copy())
                    }
                }

                if (speed.type == 2 || speed.type == 3) {
                    autoSpeedDataList.add(speed.copy())
                }

            }
        }

        if (dataList.isNotEmpty()) {
            // 加速包
            if (addOnAdapter == null) {
                // The adapter and its RecyclerView setup are created only on the first successful
                // load; later loads, such as a new country search, only replace the data.
                addOnAdapter = Mogos2AutoSpeedListAdapter(null, false).apply {

                    requireView().findViewById<RecyclerView>(R.id._rv_addon_list).run {
                        layoutManager = LinearLayoutManager(this@Mogos2AddOnPackDialogFragment.context)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                    }

                    // Clicks on a row's _rl_auto_speed child go through selectSpeed, so the
                    // selection and the totals always change together.
                    bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id._rv_addon_list))

                    setOnItemChildClickListener { adapter, view, position ->
                        when(view.id) {
                            R.id._rl_auto_speed -> {
                                selectSpeed(position)
                            }
                        }
                    }
                }
            }
            // After new data arrives the first pack is always selected, so the totals never show a
            // price from an earlier list.
            addOnAdapter?.setNewData(dataList)
            selectSpeed(0)
        } else {
            // An empty add-on list only shows a toast; the area name and auto-boost section below
            // are still updated.
            requireContext().showToast("error")
        }
        requireView().findViewById<SuperTextView>(R.id._stv_area_name).text = data.country_name

        // Auto boost is offered only when type 2 or 3 items exist, the group type is not 2 and the
        // order's autoSpeedStatus is not 1; otherwise the whole section is hidden.
        if (autoSpeedDataList.isNotEmpty() && pageParam!!.groupType != 2 && pageParam!!.autoSpeedStatus != 1) {
            requireView().findViewById<RelativeLayout>(R.id._ll_auto_boost).visibility = View.VISIBLE
            // 自动加速
            if (speedListAdapter == null) {
                speedListAdapter = Mogos2AutoSpeedListAdapter().apply {

                    requireView().findViewById<RecyclerView>(R.id._rv_speed_list).run {
                        layoutManager = LinearLayoutManager(this@Mogos2AddOnPackDialogFragment.context)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                    }

                    bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id._rv_speed_list))

                    setOnItemChildClickListener { adapter, view, position ->
                        when(view.id) {
                            R.id._rl_auto_speed -> {
                                select(position)
                            }
                        }
                    }
                }
            }
            // Like the add-on list, a reload resets the auto-boost selection to the first item.
            speedListAdapter!!.setNewData(autoSpeedDataList)
            speedListAdapter!!.select(0)

            // The threshold description from the response is passed through formatText before
            // styled rendering; the view was prepared with styleTextView in initView.
            requireView().findViewById<TextView>(R.id._tv_purchase_ipoint_desc).setHtml(EncodeUtils.fromHtml(data.auto_speed_threshold_des).toString())
        }else{
            requireView().findViewById<RelativeLayout>(R.id._ll_auto_boost).visibility = View.GONE
        }


    }

    /**
     * Used while the speed list is requested: it swaps the content for the shimmer placeholder and
     * the price totals for a loading label, then re-measures the sheet.
     */
    private fun showLoading() {
        // INVISIBLE rather than GONE keeps the content's space, so the sheet does not collapse
        // while the placeholder is on screen.
        requireView().findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.INVISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id._shimmer_layout).apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        requireView().findViewById<TextView>(R.id._tv_total_money).visibility = View.GONE
        requireView().findViewById<TextView>(R.id._tv_total_unit).visibility = View.GONE
        requireView().findViewById<TextView>(R.id._tv_total_point).visibility = View.GONE
        requireView().findViewById<TextView>(R.id._tv_open_auto_boost_tips).visibility = View.GONE

        requireView().findViewById<TextView>(R.id._tv_price_loading).visibility = View.VISIBLE
        // Visibility changes alter the sheet's height, so the peek height is refreshed afterwards.
        scheduleCollapse()
    }

    /**
     * Reverses showLoading. The auto-boost tips are always hidden and the totals always shown,
     * whatever the switch position.
     */
    private fun hideLoading() {
        requireView().findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id._shimmer_layout).apply {
            stopShimmer()
            visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id._tv_open_auto_boost_tips).visibility = View.GONE
        requireView().findViewById<TextView>(R.id._tv_price_loading).visibility = View.GONE
        requireView().findViewById<TextView>(R.id._tv_total_money).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id._tv_total_unit).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id._tv_total_point).visibility = View.VISIBLE
    }

    /**
     * If the hide animation is still running, the show animation is seeded with the time the hide
     * still had left, so the bar reverses from where it is rather than jumping back 63dp.
     */
    private fun showSubmitOrder() {
        if (bottomSubmitOrderHideAnimator.isRunning) {
            // Example: hide is 150ms into its 200ms, so show starts at 50ms and only the remaining
            // 150ms of movement plays.
            bottomSubmitOrderShowAnimator.currentPlayTime =
                bottomSubmitOrderHideAnimator.duration - bottomSubmitOrderHideAnimator.currentPlayTime
            bottomSubmitOrderHideAnimator.cancel()
        }
        bottomSubmitOrderShowAnimator.start()
    }

    /**
     * Same handover as showSubmitOrder in the other direction: a running show is cancelled and the
     * hide is seeded from its remaining time.
     */
    private fun hideSubmitOrder() {
        if (bottomSubmitOrderShowAnimator.isRunning) {
            bottomSubmitOrderHideAnimator.currentPlayTime =
                bottomSubmitOrderShowAnimator.duration - bottomSubmitOrderShowAnimator.currentPlayTime
            bottomSubmitOrderShowAnimator.cancel()
        }
        bottomSubmitOrderHideAnimator.start()
    }

    /**
     * Registers the two result observers on the view lifecycle and the submit click. It must run
     * after initView and before the loads in initData, so that each status published from then on
     * is handled.
     */
    private fun initEvent() {
        mViewModel.speedListLiveData.observe(viewLifecycleOwner) {
            when (it?.status ?: return@observe) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // The list is bound before hideLoading reveals the content, and the peek
                        // height is measured only after both have changed the layout.
                        bindSpeedList(it.data!!)
                        hideLoading()
                        scheduleCollapse()
                    } else {
                        // A successful response with no data is treated like an error: a toast is
                        // shown and the dialog closes.
                        requireContext().showToast(R.string.request_error)
                        dismissAllowingStateLoss()
                    }
                }

                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    // A failed speed-list load always closes the dialog, because there is nothing
                    // to choose from.
                    requireContext().showToast(it.message)
                    dismissAllowingStateLoss()
                }
            }
        }

        mViewModel.purchaseLiveData.observe(viewLifecycleOwner) {
            when (it?.status ?: return@observe) {
                Status.SUCCESS -> {
                    // The purchase result's speed_name and goods_logo_link are copied into
                    // goodsName and goodsLogo before the bean is handed to the success page, which
                    // reads those fields.
                    val auth = it.data as PurchaseResultBean?
                    if (auth != null) {
                        auth.goodsName = auth.speed_name
                        auth.goodsLogo = auth.goods_logo_link
                        navigateToActivity("/store/purchase/success") {
                            withParcelable("purchaseResult", auth)
                        }
                    }

                    // 加速包购买成功，发出更新订单消息
                    MogoFlutterBridge.instance?.sendEvent("notification", hashMapOf(
                        "notification_name" to "update_mogos2_order"
                    ))

                    // Success always ends with the order-update message, onPurchaseFinished and
                    // dismissal, even when data was null and no success page was opened.
                    hideLoadingDialog()
                    dismissAllowingStateLoss()
                }

                Status.LOADING -> {
                    showLoadingDialog()
                }

                Status.ERROR -> {
                    requireContext().showToast(it.message)
                    // Only the code "credit_low" gets extra handling: the top-up page is opened
                    // with return_after_success set to true. Every error keeps the dialog open.
                    when (it.code) {
                        "credit_low" -> {// 额度不足
                            requireContext().showToast(it.message)
                            navigateToFragmentWithActivity("/store/display", "/topup/frg") {
                                withBoolean("return_after_success", true)
                            }
                        }

                        else -> {
                        }
                    }

                    // Runs for every error code, so the submit path is finished whether or not a
                    // top-up was opened.
                    hideLoadingDialog()
                }
            }
        }

        // With the switch on, the selected auto-boost item is sent with flag 1; otherwise the
        // selected add-on pack is sent with flag 0. Without a selection nothing is sent.
        requireView().findViewById<AppCompatTextView>(R.id._tv_submit).clickWithTrigger {
            if (requireView().findViewById<ISwitchButton>(R.id._sb_auto_boost).isChecked) {
                speedListAdapter?.selectedItem()?.let {
                    // The flag value 1 or 0 follows the switch state, and goods_speed_id must be
                    // non-null on the selected item.
                    mViewModel.purchase(pageParam!!.orderSn, it.goods_speed_id!!, 1)
                }
            } else {
                addOnAdapter?.selectedItem()?.let {
                    mViewModel.purchase(pageParam!!.orderSn, it.goods_speed_id!!, 0)
                }
            }
        }
    }

    // 初始化搜索地区视图
    private fun initSearchCountryView() {
        // A ViewStub can be inflated only once, which is why openSearch calls this only while
        // searchCountryView is still null.
        requireView().findViewById<ViewStub>(R.id._view_stub_search_country).inflate()

        // The panel receives the sheet's behavior, so it can react to the sheet's states; the
        // callbacks below resize the panel against the sheet's measurements.
        searchCountryView = SearchCountryViewExt(
            requireContext(),
            requireView().findViewById<RelativeLayout>(R.id._rl_search_country),
            mViewModel,
            viewLifecycleOwner,
            customBottomSheetDialog.behavior
        ).apply {
            // 展开search country时
            onExpandChanged = { visible ->
                hideSubmitOrder()

                // When the panel opens it is sized to end where the content scroll view ends (its
                // top plus its height); any visibility change first hides the submit bar.
                if (visible) {
                    setHeight(requireView().findViewById<NestedScrollView>(R.id._nsv_content).height + requireView().findViewById<NestedScrollView>(R.id._nsv_content).top)
                } else {
                    val childHeight = contentHeight()  // 站点列表view的高度
                    val parentHeight = bottomSheetLayout!!.height + 0 // 底部sheet的高度
                    val rootTop = requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top // 站点列表view到底部sheet顶部的距离

                    // Example with a 1000px content layout, the panel at top 200 and a 2000px
                    // screen: a 900px panel exceeds the 800px left, fits under 1800, and keeps
                    // 900. A 600px panel fits, so it takes the content-area height.
                    if (childHeight > parentHeight - rootTop) {
                        if (contentHeight() > DisplayUtils.getScreenHeight(requireContext()) - rootTop) {
                            setHeight(DisplayUtils.getScreenHeight(requireContext()) - rootTop)
                        } else {
                            setHeight(contentHeight())
                        }
                    } else {
                        setHeight(requireView().findViewById<NestedScrollView>(R.id._nsv_content).height + requireView().findViewById<NestedScrollView>(R.id._nsv_content).top)
                    }
                }

                // Every visibility change ends by setting the sheet's behavior state to 4.
                customBottomSheetDialog.behavior.state = 4

                // These handlers are set inside the visibility callback, so they are registered
                // each time it fires rather than once when the panel is built.
                onShowEnd = {
                    requireView().findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id._tv_title).visibility = View.GONE
                    customBottomSheetDialog.behavior.state = 4
                }

                onHideEnd = {
                    // At the end of a search the panel is sized to the peek height minus its own
                    // top; then the submit bar, content and title come back and searchState
                    // returns to 1.
                    setHeight(customBottomSheetDialog.behavior.peekHeight - requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top)
                    showSubmitOrder()
                    requireView().findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id._tv_title).visibility = View.VISIBLE
                    searchState = 1
                }

                onResultsShown = {
                    scheduleCollapse()
                }

                // After the sheet settles, state 3 caps the panel at the screen height minus its
                // top. Otherwise, and within the cap, the height is the panel container's height
                // minus its top.
                onHideStart = {
                    if (searchState == 3) {
                        // Example: screen 2000, panel top 300 and a panel of 1900 gives a height
                        // of 1700.
                        if (contentHeight() > DisplayUtils.getScreenHeight(requireContext()) -
                            requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top
                        ) {
                            setHeight(
                                DisplayUtils.getScreenHeight(requireContext()) -
                                        requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top
                            )
                        } else {
                            setHeight(
                                requireView().findViewById<RelativeLayout>(R.id._rl_search_country).height -
                                        requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top
                            )
                        }
                    } else {
                        setHeight(
                            requireView().findViewById<RelativeLayout>(R.id._rl_search_country).height -
                                    requireView().findViewById<RelativeLayout>(R.id._rl_search_country).top
                        )
                    }
                }

                // Picking a country reloads the speed list for that mcc through the view model and
                // closes the search; the new list arrives through speedResult and bindSpeedList.
                onMccSelected = {
                    mViewModel.requestMogos2SpeedList(it)
                    closeSearch()
                }
            }
        }

        // The search title acts as a close button and follows the same two-step close as the back
        // key.
        requireView().findViewById<SuperTextView>(R.id._tv_title_search).clickWithTrigger {
            closeSearch()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Fills the header from pageParam and wires the help links, the area picker and the
        // auto-boost switch. What is wired depends on groupType: only group 2 gets the area
        // picker, and every other group gets the switch.
        pageParam?.let { param ->
            requireView().findViewById<TextView>(R.id._tv_package_name).text = param.goodsName

            // The per-day suffix appears only when flowType is not -1, so the same package reads
            // as days plus size, either per day or in total.
            requireView().findViewById<TextView>(R.id._tv_package_tags).text =
                "${TimeTextHelper.formatDays(param.orderDays)} ${
                    SizeFormatter.format(param.capacity.toString())
                }${if (param.flowType != -1) {
                    "/${R.string.i_day.getString()}"
                } else {
                    ""
                }}"

            // 购买剩余时间提醒
            val remainTime = param.dataEndTime - (System.currentTimeMillis() / 1000).toInt()
            // dataEndTime minus now is compared against 2 * 3600, so the reminder shows only
            // inside the last two hours: 5400 qualifies, 7201 and any value of 0 or less do not.
            if (param.flowType != -1 && remainTime > 0 && remainTime <= 2 * 3600//低于2小时
            ) {
                requireView().findViewById<TextView>(R.id._tv_package_remaining_time).text =
                    R.string.store_current_package_available_time.getString(TimeUtils.formatTime(remainTime, "HH:mm"))
                requireView().findViewById<TextView>(R.id._tv_package_remaining_time).visibility = View.VISIBLE
            }

            // The add-on tips follow the same flowType rule; the switch listener reapplies it when
            // auto boost is turned off.
            if (param.flowType != -1) {
                requireView().findViewById<TextView>(R.id._tv_add_on_tips)
                    .visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id._tv_add_on_desc).apply {
                makeBold()
                setHtml(R.string.store_s2_add_on_pack_desc.getString())
            }
            requireView().findViewById<TextView>(R.id._tv_purchase_ipoint_desc).makeBold()
            // Group 2 hides the add-on title, shows the area name with a help link and makes the
            // area picker open the country search; this branch never wires the switch.
            if (param.groupType == 2) {
                requireView().findViewById<SuperTextView>(R.id._stv_add_on).visibility = View.GONE

                requireView().findViewById<SuperTextView>(R.id._stv_area_name).run {
                    visibility = View.VISIBLE
                    setOnDrawableClickedListener(object : SuperTextView.OnDrawableClickedListener {
                        override fun onDrawable1Clicked(stv: SuperTextView?) {
                            val notesUrl =
                                R.string.store_mogos2_purchase_notice_help_url.getString()
                            // The help page is opened through the "dialog_web" action with a JSON
                            // payload holding the url taken from resources.
                            ActionUtil.handleAction(
                                "dialog_web",
                                "{\"url\": \"$notesUrl\"}",
                                activity as Activity
                            )
                        }

                        override fun onDrawable2Clicked(stv: SuperTextView?) {}
                    })
                }

                // The area picker is the only entry point to openSearch, so the search panel
                // exists only for group 2.
                requireView().findViewById<TextView>(R.id._tv_choice_area).run {
                    visibility = View.VISIBLE
                    clickWithTrigger {
                        openSearch()
                        trackEvent("S2详情_流量_叠加包_地区设置")
                    }
                }
                requireView().findViewById<SuperTextView>(R.id._stv_add_on).apply {
                    setOnDrawableClickedListener(object :
                        SuperTextView.OnDrawableClickedListener {
                        override fun onDrawable1Clicked(stv: SuperTextView?) {
                            val notesUrl =
                                R.string.store_mogos2_purchase_notice_help_url.getString()
                            ActionUtil.handleAction(
                                "dialog_web",
                                "{\"url\": \"$notesUrl\"}",
                                activity as Activity
                            )
                            trackEvent("S2详情_流量_叠加包_须知")
                        }

                        override fun onDrawable2Clicked(stv: SuperTextView?) {}
                    })
                }

            } else {
                // INVISIBLE keeps the area views' space in the header while they are unused.
                requireView().findViewById<SuperTextView>(R.id._stv_add_on).visibility = View.VISIBLE
                requireView().findViewById<SuperTextView>(R.id._stv_area_name).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id._tv_choice_area).visibility = View.INVISIBLE

                requireView().findViewById<SuperTextView>(R.id._stv_add_on).apply {
                    setOnDrawableClickedListener(object :
                        SuperTextView.OnDrawableClickedListener {
                        override fun onDrawable1Clicked(stv: SuperTextView?) {
                            val notesUrl =
                                R.string.store_mogos2_purchase_notice_help_url.getString()
                            ActionUtil.handleAction(
                                "dialog_web",
                                "{\"url\": \"$notesUrl\"}",
                                activity as Activity
                            )
                            trackEvent("S2详情_流量_叠加包_须知")
                        }

                        override fun onDrawable2Clicked(stv: SuperTextView?) {}
                    })
                }

                // Toggles between two modes. On shows the auto-boost list and tips and hides the
                // add-on list and totals, since the auto-boost items set no totals. Off restores
                // the add-on list and totals.
                requireView().findViewById<ISwitchButton>(R.id._sb_auto_boost)
                    .setOnCheckedChangeListener(object :
                        com.zenrelor.common.widget.ISwitchButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                            if (isChecked) {
                                requireView().findViewById<ImageView>(R.id._iv_add_on_down)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id._tv_add_on_desc)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_add_on_tips)
                                    .visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id._rv_addon_list)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_purchase_ipoint_desc)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id._rv_speed_list)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id._tv_open_auto_boost_tips)
                                    .visibility = View.VISIBLE

                                requireView().findViewById<TextView>(R.id._tv_total_money)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_total_unit)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_total_point)
                                    .visibility = View.GONE
                            } else {
                                requireView().findViewById<ImageView>(R.id._iv_add_on_down)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_add_on_desc)
                                    .visibility = View.VISIBLE
                                // Mirrors the rule in the header setup, so the tips never appear
                                // for flowType -1.
                                if (param.flowType != -1) {
                                    requireView().findViewById<TextView>(R.id._tv_add_on_tips)
                                        .visibility = View.VISIBLE
                                }
                                requireView().findViewById<RecyclerView>(R.id._rv_addon_list)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id._tv_purchase_ipoint_desc)
                                    .visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id._rv_speed_list)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id._tv_open_auto_boost_tips)
                                    .visibility = View.GONE

                                requireView().findViewById<TextView>(R.id._tv_total_money)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id._tv_total_unit)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id._tv_total_point)
                                    .visibility = View.VISIBLE
                            }

                            // Both modes change the sheet's content height, so the peek height is
                            // refreshed after every toggle.
                            scheduleCollapse()
                        }
                    })

                // The down arrow is visible only in auto-boost mode and turns the switch back off.
                requireView().findViewById<ImageView>(R.id._iv_add_on_down).clickWithTrigger {
                    requireView().findViewById<ISwitchButton>(R.id._sb_auto_boost)
                        .setChecked(false)
                }

                // This help link points to the auto-subscription help url, not the purchase notice
                // used by the other links.
                requireView().findViewById<SuperTextView>(R.id._stv_purchase_ipoint).apply {
                    setOnDrawableClickedListener(object :
                        SuperTextView.OnDrawableClickedListener {
                        override fun onDrawable1Clicked(stv: SuperTextView?) {
                            val notesUrl =
                                R.string.store_mogos2_auto_subscription_help_url.getString()
                            ActionUtil.handleAction(
                                "dialog_web",
                                "{\"url\": \"$notesUrl\"}",
                                activity as Activity
                            )
                        }

                        override fun onDrawable2Clicked(stv: SuperTextView?) {}
                    })
                }
            }
        }
    }

    // 弹出搜索地图
    private fun openSearch() {
        // The panel and its stub are created on first open only; later opens reuse the same view
        // and just toggle it.
        if (searchCountryView == null) {
            initSearchCountryView()
        }
        searchCountryView?.toggle()
        // State 2 makes the back key close the search instead of the dialog.
        searchState = 2
        showKeyboard(requireView().findViewById<EditText>(R.id._et_search))
    }

    // 收起搜索地图
    private fun closeSearch() {
        // Closes in two steps. If the sheet is in state 3 and its peek height is below the content
        // height, it only sets state 4 and records searchState 3. onSlide then calls back here at
        // offset 0, and the panel is collapsed on that second pass.
        hideKeyboard(requireView().findViewById<EditText>(R.id._et_search))
        // Example: with the sheet in state 3, a peek height of 600 and a content height of 1200,
        // the first call only changes the sheet state.
        if (customBottomSheetDialog.behavior.state == 3 &&
            customBottomSheetDialog.behavior.peekHeight < bottomSheetLayout!!.height
        ) {
            searchState = 3
            customBottomSheetDialog.behavior.state = 4
            return
        }
        // Reached directly when the sheet is not in state 3 or is already as tall as its content.
        searchCountryView?.hide()
    }

    /**
     * While searching, back closes the search and is consumed; otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (searchState == 2) {
            closeSearch()
            return true
        }

        return super.onBackPressed()
    }

    /**
     * Offset 0 with searchState 3 completes the deferred close started in closeSearch.
     */
    override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        super.onBottomSheetSlide(bottomSheet, slideOffset)
        if (slideOffset == 0f && searchState == 3) {
            closeSearch()
        }
    }

    /**
     * Entry point for the dialog's content: it needs the view, because initView and initEvent call
     * requireView, and a missing parameter dismisses the dialog before anything uses pageParam.
     */
    override fun initContentView() {
        trackEvent("S2详情_流量_叠加包")
        // The key matches the one written by newInstance.
        pageParam = arguments?.getParcelable("extra_param") as Mogos2AddOnPageParamBean?

        if (pageParam == null) {
            requireContext().showToast("error")
            dismissAllowingStateLoss()
            return
        }

        // initView runs first so the header and listeners exist, then initEvent attaches the
        // observers before any data is requested.
        initView()

        initEvent()

        // The speed list is keyed by the order's goodsId; a later country pick reloads it through
        // searchByMcc.
        mViewModel.goodsId = pageParam!!.goodsId
        mViewModel.requestMogos2SpeedList()
    }

    /**
     * Wrap mode lets the scroll view size to its content. Otherwise it gets a fixed height that
     * fills the content layout below the scroll view's top.
     */
    override fun onWrapChanged(isWrap: Boolean) {
        if (isWrap) {
            val originSpeedLayoutParamsHeight =
                requireView().findViewById<NestedScrollView>(R.id._nsv_content)
                    ?.layoutParams?.height
            // -2 is skipped when already set, so requestLayout is not triggered needlessly.
            if (originSpeedLayoutParamsHeight != -2) {
                requireView().findViewById<NestedScrollView>(R.id._nsv_content)?.layoutParams?.height =
                    -2 // WRAP_CONTENT
                requireView().findViewById<NestedScrollView>(R.id._nsv_content)
                    ?.requestLayout()
            }
        } else {
            // Example: a 1200px content layout with the scroll view's top at 300 gives a fixed
            // height of 900.
            requireView().findViewById<NestedScrollView>(R.id._nsv_content)
                ?.layoutParams?.height =
                bottomSheetLayout!!.height - 0 - requireView().findViewById<NestedScrollView>(R.id._nsv_content).top
            requireView().findViewById<NestedScrollView>(R.id._nsv_content)
                ?.requestLayout()
        }
    }

    override fun getLayoutId() = R.layout.store_bottom_dialog_mogos2_add_on

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses view? rather than requireView, so it returns null instead of throwing when the view is
     * absent; callers here dereference it with !!.
     */
    override val bottomSheetLayout: ConstraintLayout? get() {
        return view?.findViewById<ConstraintLayout>(R.id._cl_content)
    }

    /**
     * Measured height is the inner content plus the scroll view's bottom padding plus its top
     * offset: 800 + 40 + 200 gives 1040.
     */
    override val contentHeight: Int get() {
        return requireView().findViewById<LinearLayout>(R.id._ll_content).height +
                requireView().findViewById<NestedScrollView>(R.id._nsv_content).paddingBottom +
                requireView().findViewById<NestedScrollView>(R.id._nsv_content).top
    }

}
