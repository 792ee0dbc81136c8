/*
 * Shows the detail page for one managed phone number. initData registers for renewal events, shows
 * the loading view, reads the phone argument and starts observing the view model's LiveData, while
 * initUi sets up the title bar and click handlers. The detail result flows into bindDetail, which
 * fills the top and bottom cards and switches between the virtual-number layout (buy and expiry
 * times, renewal entry) and the bound-number layout (binding time, unbind button). Label, color
 * and unbind actions go to the view model, and their results update the label chip and set
 * needsResult so exitPage can report back to the screen underneath.
 */
package com.zenrelor.ivoice.ui.number.detail

import android.app.Activity
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.event.IVoiceRenewalSuccessEvent
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberDetailBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.call.main.IVoiceCallFragment
import com.zenrelor.ivoice.ui.number.IVoiceNumberMainFragment
import com.zenrelor.ivoice.widget.dialog.ChangeLabelColorDialog
import com.zenrelor.ivoice.widget.dialog.ChangePhoneLabelDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import app.appsettings.ClipboardUtils
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 号码管理-详情页
 */
@Route(path = "/ivoice/number/detail")
class IVoiceNumberDetailFragment : IVoiceBaseFragment<IVoiceNumberDetailModel>() {

    /**
     * Read from the intentShowColorList argument; when true, bindDetail simulates a tap on the
     * color selector, which loads the color list and opens its dialog.
     */
    private var showColorList = false
    /**
     * Set after a successful label or color change and in the unbind observer; exitPage then calls
     * onActivityResult on the screen found underneath.
     */
    private var needsResult = false

    /**
     * Looks up the screen to return to by tag, first the number main screen (d = 1), then the call
     * screen (d = 2), and pops the back stack down to that tag with flag 0, so that screen itself
     * stays on top.
     */
    private fun exitPage() {
        // 兼容拨号页面进来
        var fragment: Fragment? =
            activity?.supportFragmentManager?.findFragmentByTag(IVoiceNumberMainFragment.TAG)
        var d = 1
        if (fragment == null) {
            fragment =
                activity?.supportFragmentManager?.findFragmentByTag(IVoiceCallFragment.TAG)
            d = 2
        }
        // If neither tagged screen exists in the activity's fragment manager, the whole activity
        // is finished.
        if (fragment == null) {
            activity?.finish()
        }
        // The result goes straight to the fragment's onActivityResult, so the receiver sees
        // request code 200, RESULT_OK and a null Intent.
        if (needsResult && fragment != null) {
            fragment.onActivityResult(200, Activity.RESULT_OK, null)
        }
        if (d == 1) {
            activity?.supportFragmentManager?.popBackStack(IVoiceNumberMainFragment.TAG, 0)
        } else {
            activity?.supportFragmentManager?.popBackStack(IVoiceCallFragment.TAG, 0)
        }

    }

    /**
     * Pattern used by TimeUtils.formatTime for the buy, expiry and binding times: four-digit year,
     * slash-separated date and a 24-hour clock with seconds.
     */
    private val dateFormat = "yyyy/MM/dd HH:mm:ss"

    /**
     * Set to 2 when the bean's isVirtual is 1 and to 1 for any other value; sent to the price page
     * as "data".
     */
    private var bindType = 1

    /**
     * Only updated for virtual numbers, and only sent to the price page when bindType is 2.
     */
    private var goodsId = ""

    /**
     * 详情绑定
     */
    private fun bindDetail(data: BindPhoneNumberDetailBean) {
        // data.apply lets the bean's properties (phone, iso, label, isVirtual and so on) be read
        // unqualified throughout this method.
        data.apply {
            // Both cards are set visible on every successful load, including refreshes.
            requireView().findViewById<ConstraintLayout>(R.id._group_number_detail_top)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id._group_number_detail_bottom)
                .visibility = View.VISIBLE
            // A null phone leaves the number text as it was; otherwise the number is formatted for
            // the bean's iso region.
            phone?.let {
                requireView().findViewById<TextView>(R.id._tv_number_detail_phone_number).text =
                    PhoneNumberUtils.formatNumber(it, iso)
            }
            val labelText = requireView().findViewById<SuperTextView>(R.id._tv_number_detail_phone_label)
            labelText.text = label
            // An empty label hides the chip with INVISIBLE rather than GONE, so it still keeps its
            // space in the layout.
            if (label.isNullOrEmpty()) {
                labelText.visibility = View.INVISIBLE
            } else {
                labelText.visibility = View.VISIBLE
                if (!labelColor.isNullOrEmpty()) {
                    // Colors may arrive with or without a leading #; for example "1B68FF" becomes
                    // "#1B68FF" before Color.parseColor, which throws IllegalArgumentException on
                    // a string it cannot parse.
                    val color = if(labelColor!!.contains("#")){
                        labelColor!!
                    }else{
                        "#$labelColor"
                    }
                    labelText.setTextColor(Color.parseColor(color))
                    labelText.setStrokeColor(Color.parseColor(color))
                }
            }
            requireView().findViewById<TextView>(R.id._tv_number_detail_location).text =
                areaName
            bindType = if (isVirtual != 1) {
                1
            } else {
                2
            }
            // showColorList is cleared here, so this simulated tap happens only on the first
            // detail load, not on a refresh after a renewal.
            if (showColorList) {
                showColorList = false
                requireView().findViewById<ImageView>(R.id._tv_number_detail_color_select)
                    .performClick()
            }
            // For any region other than CN the tip is replaced with the real-phone string; for CN
            // the layout's own text stays.
            if (iso != "CN") {
                requireView().findViewById<TextView>(R.id._tv_number_detail_tip).text =
                    R.string.ivoice_number_detail_really_phone.getString()
            }
            // Virtual numbers show the purchase section and hide both the binding-time group and
            // the unbind button.
            if (isVirtual == 1) {
                requireView().findViewById<Group>(R.id._group_number_detail_virtual).visibility =
                    View.VISIBLE
                requireView().findViewById<Group>(R.id._group_number_detail_binding).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id._tv_number_detail_unbind).visibility =
                    View.GONE
                // The qualified this is needed because inside apply goodsId names the bean's
                // property; a null goodsId is stored as an empty string.
                this@IVoiceNumberDetailFragment.goodsId = goodsId ?: ""
                requireView().findViewById<TextView>(R.id._tv_number_detail_buy_time).text =
                    TimeUtils.formatTime(startTime, dateFormat)
                requireView().findViewById<TextView>(R.id._tv_number_detail_time).text =
                    TimeUtils.formatTime(endTime, dateFormat)

                // Only when isRenewal is 1 is the expired group shown and its buy button wired.
                if (isRenewal == 1){
                    requireView().findViewById<Group>(R.id._group_number_detail_virtual_expired).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id._tv_number_detail_phone_expired_buy).clickWithTrigger {
                        // Without a shelvesId the number cannot be bought again, so only an alert
                        // is shown; otherwise the store detail route opens with the shelf id and
                        // the number to renew.
                        if(shelvesId.isNullOrEmpty()){
                            showTopNormalAlert(requireActivity(), R.string.store2_ivoice_not_support_purchase.getString())
                        }else{
                            navigateToActivity("/store_new/detail/ivoice", requireActivity(), withExtAction = {
                                val virPhoneNumber = requireView().findViewById<TextView>(R.id._tv_number_detail_phone_number)?.text
                                val renewNumber = if (!virPhoneNumber.isNullOrBlank()){
                                    // The displayed number is already formatted, so it is
                                    // re-parsed into E.164 form (plus sign, country code, digits,
                                    // no spaces); blank text is passed on unchanged.
                                    PhoneNumberUtils.formatNumber(virPhoneNumber!!.toString(), phoneFormat = PhoneNumberUtil.PhoneNumberFormat.E164)
                                } else {
                                    (virPhoneNumber ?: "").toString()
                                }
                                withString("shelve_id",shelvesId ?: "")
                                withString("renew_virtual_number",renewNumber)
                            })
                        }
                    }
                }else{
                    requireView().findViewById<Group>(R.id._group_number_detail_virtual_expired).visibility =
                        View.GONE
                }
            } else {
                // Bound real numbers show the binding time from addTime and hide the renewal
                // group, so a view reused after a virtual load cannot keep it visible.
                requireView().findViewById<Group>(R.id._group_number_detail_virtual).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id._group_number_detail_binding).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id._tv_number_detail_binding_time).text =
                    TimeUtils.formatTime(addTime, dateFormat)
                requireView().findViewById<Group>(R.id._group_number_detail_virtual_expired).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Wires the actions once from initUi; every handler reads the views' current text rather than
     * the bean, so it sees the latest bound or updated values.
     */
    private fun initClickEvent() {
        // 移除绑定
        requireView().findViewById<TextView>(R.id._tv_number_detail_unbind).clickWithTrigger {
            // The formatted number as displayed is what appears, in blue, inside the confirmation
            // message.
            val phoneNumber =
                requireView().findViewById<TextView>(R.id._tv_number_detail_phone_number).text.toString()
                    .trim()
            AppAlertDialog.Builder(activity)
                .setTitle(R.string.ivoice_number_detail_remove_dialog_title.getString())
                .setMessage(
                    HtmlCompat.fromHtml(
                        buildRemoveText(phoneNumber),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                .setNegativeListener { }
                .setPositiveListener {
                    // Only the positive button calls unbindPhoneNumber; its outcome arrives through
                    // unbindResult.
                    viewModel.unbindPhoneNumber()
                }.create().show()
        }
        // 设置标签更改
        requireView().findViewById<SuperTextView>(R.id._tv_number_detail_phone_label)
            .clickWithTrigger {
                // The chosen label goes to setPhoneNumberLabel; the chip itself changes only when
                // labelResult reports success.
                ChangePhoneLabelDialog(requireActivity()).apply {
                    callback = {
                        viewModel.setPhoneNumberLabel(it)
                    }
                    show()
                }
            }
        // 更改颜色分组
        requireView().findViewById<ImageView>(R.id._tv_number_detail_color_select).clickWithTrigger {
            // Tapping only starts loading the list; the colorsResult observer opens the color
            // dialog once the list arrives.
            viewModel.getNotUseColorList()
        }
        // 复制
        requireView().findViewById<TextView>(R.id._tv_number_detail_copy).clickWithTrigger {
            // Copies the formatted number text exactly as shown, not the raw phone value.
            ClipboardUtils.copyToClipboard(
                context,
                requireView().findViewById<TextView>(R.id._tv_number_detail_phone_number).text.toString()
            )
            requireContext().showToast(R.string.im_copy_text_success.getString())
        }
    }

    /**
     * Observers use viewLifecycleOwner so callbacks stop with the view; LiveData hands its latest
     * value to a new observer, so a result posted before observe() is still delivered.
     */
    private fun initEvent() {
        // On failure the loading view offers retry, which shows loading again and calls getPhoneNumberDetail;
        // success assumes the data is non-null.
        viewModel.phoneDetail.observe(viewLifecycleOwner) { result ->
            handleResource(result, onSuccess = { data ->
                bindDetail(data!!)
                requireView().findViewById<CommonLoadingView>(R.id._number_detail_loading)
                    .hideWithAnimation()
            }, onError = {
                requireView().findViewById<CommonLoadingView>(R.id._number_detail_loading).showErrorView {
                    requireView().findViewById<CommonLoadingView>(R.id._number_detail_loading)
                        .showLoading(R.string.loading_text.getString())
                    viewModel.getPhoneNumberDetail()
                }
            })
        }
        viewModel.unbindResult.observe(viewLifecycleOwner) { result ->
            handleResource(result, {
            }, {
                requireContext().showToast(result!!.message)
                // needsResult is set before exitPage so the screen underneath receives the result
                // call.
                needsResult = true
                exitPage()
            })
        }
        // The success payload is treated as the new label string; a non-string or empty payload
        // hides the chip.
        viewModel.labelResult.observe(viewLifecycleOwner) { result ->
            handleResource(result, onSuccess = {
                requireContext().showToast(result!!.message)
                needsResult = true
                (it as? String).let { labelString ->
                    requireView().findViewById<SuperTextView>(R.id._tv_number_detail_phone_label).apply {
                        text = labelString
                        visibility = if (labelString.isNullOrEmpty()) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            })
        }
        // The list is stored in the view model before the dialog opens, seeded with the chip's
        // current text; the color picked there goes to setPhoneLabelColor.
        viewModel.colorsResult.observe(viewLifecycleOwner) { result ->
            handleResource(result, onSuccess = { colorList ->
                viewModel.notUseColorList = colorList
                requireView().findViewById<SuperTextView>(R.id._tv_number_detail_phone_label).let {
                    ChangeLabelColorDialog(
                        requireActivity(),
                        it.text.toString().trim(),
                        colorList
                    ).apply {
                        callback = {
                            viewModel.setPhoneLabelColor(it)
                        }
                    }.show()
                }
            })
        }
        // The new color is applied only when a non-empty string comes back and the chip currently
        // has text; it is passed to parseColor as received, without adding #.
        viewModel.colorResult.observe(viewLifecycleOwner) { result ->
            handleResource(result, onSuccess = { color ->
                requireContext().showToast(result!!.message)
                needsResult = true
                (color as? String)?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<SuperTextView>(R.id._tv_number_detail_phone_label).apply {
                            if (text.toString().isNotEmpty()) {
                                setTextColor(Color.parseColor(it))
                                setStrokeColor(Color.parseColor(it))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * A missing or empty intentPhoneNumber throws a RuntimeException; otherwise getPhoneNumberDetail starts
     * the request whose result arrives through phoneDetail.
     */
    private fun initArguments() {
        // 抬高上下两块区域的层级
        ViewCompat.setZ(requireView().findViewById<ConstraintLayout>(R.id._group_number_detail_top), 3f)
        ViewCompat.setZ(requireView().findViewById<ConstraintLayout>(R.id._group_number_detail_bottom), 3f)

        arguments?.let {
            val intentPhoneNumber = it.getString("intentPhoneNumber", "")
            showColorList = it.getBoolean("intentShowColorList", false)
            if (intentPhoneNumber.isNullOrEmpty()) {
                throw RuntimeException("arguments phone is null")
            } else {
                viewModel.getPhoneNumberDetail(intentPhoneNumber)
            }
        }
    }

    /**
     * After the base setup, the status bar is set to white and switched to light mode.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    /**
     * Paired with the register call in initData, so renewal events keep arriving until the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Registering first lets renewal events reach this page, and the loading view is shown before
     * initArguments starts the request.
     */
    override fun initData() {
        EventBusHelper.register(this)
        requireView().findViewById<CommonLoadingView>(R.id._number_detail_loading)
            .showLoading(R.string.loading_text.getString())
        initArguments()
        initEvent()
    }

    /**
     * Builds the title bar and wires the click handlers.
     */
    override fun initView() {
        initTitle()
        initClickEvent()
    }

    private fun initTitle() {
        setupToolbar(
            title = R.string.ivoice_details.getString(),
            menuResId = R.menu.ivoice_menu_number_fee,
            onNavigationClick = {
                exitPage()
            },
            onMenuItemClick = { item ->
                if (item.itemId == R.id.action_ivoice_number_fee) {
                    // The price page is added to the back stack, gets bindType as "data" and, for
                    // virtual numbers only, goodsId as "data1".
                    navigateToTargetFragment(R.id.ivoice_container, "/ivoice/prices", this@IVoiceNumberDetailFragment, withAction = {
                        it.addToBackStack(null)
                    }, {
                        it.putInt("data", bindType)
                        if (bindType == 2) {
                            it.putString("data1", goodsId)
                        }
                    })
                }
            })
    }

    /**
     * Only the back key's ACTION_DOWN is consumed and routed to exitPage, same as the title back
     * arrow; other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_number_detail

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*页面名称*/
    override fun getPageName(): String = "号码管理_详情"

    /**
     * A renewal success posted on EventBus reloads the detail on the main thread, so the expiry
     * time and renewal group are rebuilt by bindDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewalSuccess(message: IVoiceRenewalSuccessEvent){
        viewModel.getPhoneNumberDetail()
    }

    /**
     * Wraps the number in a blue font tag inside the remove string; the caller parses the result
     * with HtmlCompat in legacy mode so the number shows in color.
     */
    private fun buildRemoveText(phoneNumber: String): String {
        return R.string.ivoice_number_detail_remove.getString("<font color=\"#1B68FF\">$phoneNumber</font>")
    }
}
