/*
 * Bottom-sheet dialog that lets the user choose how the device picks its mobile network, across
 * two pages. Page 1 offers two choices on a wheel. Next switches page 2 to either a fixed net-mode
 * wheel or a carrier list that must be loaded. The carrier list is requested through mViewModel in
 * showLoading, and showProviderList or showError then replace the loading state. Every save or
 * next tap is delayed 200 ms on the shared handler, and each save opens a confirmation dialog
 * before the view model is called.
 */
package com.zenrelor.device.ui.detail.mogos2.dialog

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.language.LanguageHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.bean.S2ProviderBean
import com.zenrelor.device.bean.S2ProviderListResult
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zyyoona7.wheel.WheelView
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

class MogoS2SelectOperatorDialog(private val activity: Activity, val mViewModel: MogoS2DeviceInfoViewModel) : BaseBottomSheetDialog(activity) {

    /**
     * Created in initView and cleared on detach, so delayed taps posted through handler?. are
     * dropped once the sheet has left the window.
     */
    var handler: Handler? = null
        private set

    /**
     * Refreshed from the view model's connect status each time the sheet starts.
     */
    private var isNoNetWork = true

    override fun getLayoutId(): Int {
        return R.layout.device_dialog_mogos2_select_operator
    }

    override fun onDetachedFromWindow() {
        // Removing every pending callback keeps a delayed tap from opening a confirmation dialog
        // after the sheet is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDetachedFromWindow()
    }


    override fun onStart() {
        super.onStart()
        // Each start resets to page 1, so a reopened sheet begins at the type choice rather than
        // where it was left.
        findViewById<View>(R.id._layout_p1).visibility = View.VISIBLE
        findViewById<View>(R.id._layout_p2).visibility = View.GONE
        isNoNetWork = mViewModel.connectStatusLiveData.currentValue() is MogoS2ConnectStatus.NoNetWork

    }

    override fun initView() {
        screenView("S2详情_网络状态_运营商")
        // Must exist before the click handlers run, since they post through it; configPage1 and
        // configPages only wire the clicks here.
        handler = Handler()
        configPage1()
        configPages()
        // A cancel (rather than a save) tells the view model to abandon the network selection and
        // reset its state.
        this.setOnCancelListener {
            mViewModel.disposeAll()
            mViewModel.resetConnectStatus()
        }
    }

    /**
     * Ends the loading state with carrier data: the semicolon-separated m_netselect_contents is
     * split into entries, and a null list falls through to showError.
     */
    fun showProviderList(listResult: S2ProviderListResult) {
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).visibility = View.GONE
        findViewById<FrameLayout>(R.id._fly_error).visibility = View.GONE
        findViewById<LinearLayout>(R.id._ly_sel).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).stopShimmer()
        val providerList = listResult.m_netselect_contents?.split(";")
        if (providerList.isNullOrEmpty()) {
            showError()
            return
        }
        val data = mutableListOf<String>()
        providerList.forEach {
            val item = S2ProviderBean.fromString(it)
            // One wheel label per entry, in list order. A bean with name "A", mccmnc "12345" and
            // net type t shows as "A", a line break, then "12345/" plus the description for t.
            data.add("${item?.providerName}\n${item?.mccmnc}/${S2ProviderBean.getNetTypeDesc(item?.netType ?: "")}")
        }
        findViewById<WheelView<String>>(R.id._wv_net_provider).setData(data)
        findViewById<Button>(R.id._btn_save_provider).clickWithTrigger {
            handler?.postDelayed({
                showDisconnectOperatorDialog {
                    // The wheel position indexes providerList directly, because data holds exactly
                    // one label per entry in the same order.
                    val index = findViewById<WheelView<String>>(R.id._wv_net_provider).selectedItemPosition
                    val item = S2ProviderBean.fromString(providerList[index])
                    // A missing mccmnc or net type is sent as an empty string.
                    mViewModel.setProvider(item?.mccmnc?:"",item?.netType?:"")
                }
            }, 200L)
        }
    }

    /**
     * Shows the retry panel in place of the shimmer and the list; tapping it calls showLoading,
     * which requests the carriers again.
     */
    fun showError() {
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).visibility = View.GONE
        findViewById<FrameLayout>(R.id._fly_error).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id._ly_sel).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).stopShimmer()
        findViewById<FrameLayout>(R.id._fly_error).clickWithTrigger {
            showLoading()
        }
    }

    private fun configPages() {
        configPage2NetMode()

    }

    /**
     * The three wheel labels and paramsName are parallel lists, so reordering one without the
     * other sends the wrong mode.
     */
    private fun configPage2NetMode() {
        findViewById<WheelView<String>>(R.id._wv_net_mode).setData(
            arrayListOf(
                context.getString(R.string.device_mogo_s2_2_3_4g_auto),
                context.getString(R.string.device_mogo_s2_4g_only),
                context.getString(R.string.device_mogo_s2_2_3g_only),
            )
        )
        // Parameter values sent to the device, in the same order as the wheel items above
        val paramsName = arrayListOf(
            "NETWORK_auto",
            "Only_LTE",
            "TDS_GSM_WCDMA"
        )
        findViewById<Button>(R.id._btn_save_net_mode).clickWithTrigger {
            handler?.postDelayed({
                showDisconnectNetModeDialog {
                    // If the wheel view is not found, position 0 is used, which sends the first
                    // parameter.
                    val selectedItem = findViewById<WheelView<String>>(R.id._wv_net_mode)?.selectedItemPosition ?: 0
                    mViewModel.setNetMode(paramsName[selectedItem])
                }
            }, 200L)
        }
    }

    /**
     * Fills the page-1 wheel with two choices, each with a second description line when
     * LanguageHelper asks for it.
     */
    private fun configPage1() {
        if (LanguageHelper.isChineseLocale()) {
            findViewById<WheelView<String>>(R.id._wv_sel_type).setData(
                arrayListOf(
                    R.string.device_mogo_s2_type_select_net_provider1.getString() + "\n" + R.string.device_mogo_s2_type_select_net_provider1_1.getString(),
                    R.string.device_mogo_s2_type_select_net_provider2.getString() + "\n" + R.string.device_mogo_s2_type_select_net_provider2_1.getString(),
                )
            )
        } else {
            findViewById<WheelView<String>>(R.id._wv_sel_type).setData(
                arrayListOf(
                    R.string.device_mogo_s2_type_select_net_provider1.getString(),
                    R.string.device_mogo_s2_type_select_net_provider2.getString(),
                )
            )
        }
        findViewById<Button>(R.id._btn_next).clickWithTrigger {
            handler?.postDelayed({
                val index = findViewById<WheelView<String>>(R.id._wv_sel_type)?.selectedItemPosition ?: 0
                // Position 0 opens the _layout_p2_auto panel with no loading. Any other position
                // opens _layout_p2_manual and starts fetching carriers right away.
                if (index == 0) {
                    findViewById<View>(R.id._layout_p1).visibility = View.GONE
                    findViewById<View>(R.id._layout_p2).visibility = View.VISIBLE
                    findViewById<View>(R.id._layout_p2_auto).visibility = View.VISIBLE
                    findViewById<View>(R.id._layout_p2_manual).visibility = View.GONE
                } else {
                    findViewById<View>(R.id._layout_p1).visibility = View.GONE
                    findViewById<View>(R.id._layout_p2).visibility = View.VISIBLE
                    findViewById<View>(R.id._layout_p2_auto).visibility = View.GONE
                    findViewById<View>(R.id._layout_p2_manual).visibility = View.VISIBLE
                    showLoading()
                }
            }, 200L)
        }
    }

    /**
     * Starts the shimmer and asks the view model for carriers. The state stays loading until
     * showProviderList or showError is called.
     */
    private fun showLoading() {
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id._fly_error).visibility = View.GONE
        findViewById<LinearLayout>(R.id._ly_sel).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id._ly_shimmer).startShimmer()
        mViewModel.checkNetSelect()
    }

    /**
     * Non-cancelable confirmation whose positive button is the only path that runs
     * onConfirmListener.
     */
    private fun showDisconnectOperatorDialog(onConfirmListener: (() -> Unit)) {
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.device_mogo_s2_disconnect_operator.getString())
            .setMessage(R.string.device_mogo_s2_tip_disconeect_operator.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm_disconnect_operator.getString())
            .setPositiveListener {
                onConfirmListener.invoke()
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false).create().show()
    }

    /**
     * Same shape as the operator dialog, with net-mode title and message but the operator dialog's
     * confirm text.
     */
    private fun showDisconnectNetModeDialog(onConfirmListener: (() -> Unit)) {
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.device_mogo_s2_disconnect_netmode.getString())
            .setMessage(R.string.device_mogo_s2_tip_disconeect_netmode.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm_disconnect_operator.getString())
            .setPositiveListener {
                onConfirmListener.invoke()
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString()).setCancelable(false)
            .create().show()
    }

}
