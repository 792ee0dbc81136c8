/*
 * Shows and edits an S2 device's WiFi settings (name, password and maximum connected devices) and
 * lists the stations currently online. Values are read from the shared DeviceInfoHolder.deviceInfo
 * and redrawn whenever the activity-scoped MogoS2DeviceInfoViewModel posts a connection status.
 * Edits from the two dialogs go to this fragment's view model through updateWifiConfig, which is
 * always sent all four fields. When closeEvent delivers true, the fragment closes any open dialog,
 * asks the main view model to reload and leaves the page. On first visit a two-step highlight
 * guide runs, and a stored flag stops it from returning once it is skipped or finished.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cpiz.bubbleview.BubbleStyle
import com.cpiz.bubbleview.custom.BubbleMenuDialog
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogoS2WifiConnDeviceAdapter
import com.zenrelor.device.api.Mogos2HttpHelper
import com.zenrelor.device.bean.S2ConnectedDeviceListResult
import com.zenrelor.device.ui.detail.mogos2.activity.MogoS2DetailActivity
import com.zenrelor.device.ui.detail.mogos2.dialog.MogoS2ModifySettingDialog
import com.zenrelor.device.ui.detail.mogos2.dialog.MogoS2SelectedConnectCountDialog
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2WifiSettingViewModel
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import app.appsettings.ClipboardUtils
import app.appsettings.MmkvStore
import kotlinx.android.synthetic.main.device_scene_mogos2_wifi_setting.*
import logging.Logger
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.position.OnLeftPosCallback
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/device/mogos2/wifi_setting")
class WifiSettingFragment :
    BaseFragment<MogoS2WifiSettingViewModel>() {

    /**
     * Null until initView runs, so showConnectedDevices only hands data to it once it exists.
     */
    private var adapter: MogoS2WifiConnDeviceAdapter? = null

    /**
     * Carries the delayed start of the guide, so that start can be cancelled in onDestroy.
     */
    private val handler = Handler()

    override fun onDestroy() {
        // A null token drops every pending callback, so the guide posted in initViewAndEvent
        // cannot start after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Scoped to the host activity, so any fragment that gets it through the same activity shares
     * this instance. It is null if no activity is attached when it is first read.
     */
    private val mMainViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(MogoS2DeviceInfoViewModel::class.java) }
    }

    /**
     * Built on first use. The chosen count goes to modifyMaxAccessNum, which sends it together
     * with the stored name and password.
     */
    private val mConnectCountDialog by lazy {
        MogoS2SelectedConnectCountDialog(requireActivity()).apply {
            setOnCountSelected { count ->
                modifyMaxAccessNum(count)
            }
        }
    }

    /**
     * Built on first use and shared by the name and password rows. Confirmed values go to
     * modifyWifi.
     */
    private val mWifiSettingDialog by lazy {
        MogoS2ModifySettingDialog(requireActivity()).apply {
            onConfirm = { name, pwd ->
                modifyWifi(name, pwd)
            }
        }
    }

    /**
     * Views and observers are set up before the guide is scheduled, because the guide highlights
     * _cly_main_setting and _iv_wifi_setting_minimize.
     */
    override fun initViewAndEvent() {
        initView()
        observeViewModel()

        // The flag is written only by the skipAction given to showModifySettingGuide, so the guide
        // comes back on every visit until that action runs.
        val guideFlag = MmkvStore.getBoolean("app_guide_mogos2_wifi_setting_flag", false)
        if (!guideFlag) {
            // The guide is posted on the handler rather than run inline, so onDestroy can cancel
            // it if the fragment goes away within the 500 ms delay.
            handler.postDelayed({
                showModifySettingGuide {
                    MmkvStore.putBoolean("app_guide_mogos2_wifi_setting_flag", true)
                }
            }, 500)
        }
    }


    /**
     * Missing fields show as empty text. The connected-device request is made again on every call;
     * success fills and shows the list card, and failure hides it. The returned disposable is
     * handed to addDisposable.
     */
    fun showDeviceInfo(deviceInfo: S2DeviceInfoResult?) {
        _tv_name_value.text = deviceInfo?.wifi_ssid ?: ""
        _tv_pwd_value.text = deviceInfo?.wifi_key ?: ""
        _tv_device_count_value.text = deviceInfo?.wifi_max_access_num ?: ""

        viewModel.addDisposable(
            Mogos2HttpHelper.getConnectedDeviceList(
                {
                    showConnectedDevices(it)
                },
                {
                    _cv_connect_device_list.visibility = View.INVISIBLE
                }
            )
        )
    }

    fun initView() {
        _iv_wifi_setting_minimize.clickWithTrigger {
            activity?.onBackPressed()
        }
        // A placeholder count of "1" stays until showConnectedDevices puts in the real station
        // count; until then the list card stays hidden.
        _tv_title_connect_device.text =
            R.string.device_mogo_s2_wifi_setting_online_count.getString("1")
        _cv_connect_device_list.visibility = View.INVISIBLE

        // The name row passes true and the password row passes false to show on the same
        // dialog instance.
        _lly_wifi_name.clickWithTrigger {
            mWifiSettingDialog.show(true)
        }

        _lly_wifi_pwd.clickWithTrigger {
            mWifiSettingDialog.show(false)
        }
        _lly_wifi_pwd.setOnLongClickListener {
            // copy right away, then offer a bubble menu to copy again
            ClipboardUtils.copyToClipboard(activity, _tv_pwd_value.text.toString())
            requireContext().showToast(R.string.device_mogo_s2_wifi_pwd_copy_success.getString())
            // The bubble menu's arrow points down at the password text it copies.
            val contentView = _tv_pwd_value
            val menuDialog = BubbleMenuDialog(activity)
            menuDialog.addItem(R.string.device_mogo_s2_copy.getString()) {
                ClipboardUtils.copyToClipboard(activity, _tv_pwd_value.text.toString())
                requireContext().showToast(R.string.device_mogo_s2_wifi_pwd_copy_success.getString())
            }
            menuDialog.show(
                contentView,
                BubbleStyle.ArrowDirection.Down
            )
            // Returning true consumes the long press, so the click set by throttleClick does not
            // also fire.
            true
        }

        _lly_device_count.clickWithTrigger {
            mConnectCountDialog.show()
        }

        _tv_pwd_copy.clickWithTrigger {
        }

        // The cast means showWifiShareQRCode is reached only when the host activity is MogoS2DetailActivity;
        // with any other host the tap does nothing.
        _lly_wifi_share.clickWithTrigger {
            (activity as? MogoS2DetailActivity)?.showWifiShareQRCode()
        }

        adapter = MogoS2WifiConnDeviceAdapter()
        _rcv_device_list.layoutManager =
            LinearLayoutManager(activity)
        _rcv_device_list.addItemDecoration(LinearDividerItemDecoration(requireActivity(), 1))
        _rcv_device_list.adapter = adapter
    }

    /**
     * First guide step: a tip and a skip/next bar, both drawn around _cly_main_setting. Next
     * closes this highlight with `remove` and opens showMinimizeGuide, passing skipAction on. Skip
     * closes it and runs skipAction at once. Any exception during setup is only logged; the guide
     * then does not appear and the flag stays unset.
     */
    fun showModifySettingGuide(skipAction: () -> Unit) {
        try {
            val highLight = HighLight(activity)

            fun onShowCallback(view: HightLightView) {
                view.findViewById<TextView>(R.id._tv_guide_tip_content).text = R.string.device_mogo_s2_guide_modify_setting.getString()
                view.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
                    highLight.remove()
                    showMinimizeGuide(skipAction)
                }
                view.findViewById<TextView>(R.id._tv_jump_guide).clickWithTrigger {
                    highLight.remove()
                    skipAction()
                }
            }

            // Ignores the margins it is given: the bar is pinned to the left edge with a bottom
            // margin of the dp_48 dimension.
            val skipNextPosition = object : OnBottomPosCallback() {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo?.leftMargin = 0f
                    marginInfo?.bottomMargin = R.dimen.dp_48.getDimension()
                }
            }
            // Puts the tip under the highlighted view, with a top margin of rect top + height +
            // offset. For example, top 300 px, height 200 px and offset 24 px give 524 px. The
            // incoming right margin is kept.
            val tipPosition = object : OnBottomPosCallback(R.dimen.dp_24.getDimension()) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF,
                    marginInfo: HighLight.MarginInfo
                ) {
                    marginInfo.rightMargin = rightMargin
                    marginInfo.topMargin = rectF.top + rectF.height() + this.offset
                }
            }
            // adjustRect ignores dx and dy and grows the rectangle by dp_4 on every side. With
            // dp_4 at 8 px, a 100×50 rectangle becomes 116×66.
            val lightShape = object :
                RectLightShape(0f, 0f, 0f, 10f.dpToPx(), 10f.dpToPx()) {
                override fun resetRectF4Shape(
                    viewPosInfoRectF: RectF,
                    dx: Float,
                    dy: Float
                ) {
                    viewPosInfoRectF.left -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.right += R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.top -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.bottom += R.dimen.dp_4.getDimension()
                }
            }

            // Both layers use the same lightShape, so they outline the same enlarged rectangle.
            // The anchor m_root_view is looked up on the activity, not on this fragment's view.
            highLight
                .autoRemove(false)
                .intercept(true)
                .anchor(activity?.findViewById<View>(R.id.m_root_view))
                .addHighLight(
                    _cly_main_setting,
                    R.layout.device_layout_guide_mogos2_tip,
                    tipPosition,
                    lightShape
                )
                .addHighLight(
                    _cly_main_setting,
                    R.layout.device_layout_guide_mogos2_skip_next,
                    skipNextPosition,
                    lightShape
                )
                .setOnShowCallback {
                    onShowCallback(it)
                }
                .show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Second guide step: three layers around the minimize button, an OK bar, a tip and a pointer.
     * OK only closes the highlight. skipAction is passed to `setOnRemoveCallback`, so setting the flag depends on
     * that call.
     */
    fun showMinimizeGuide(skipAction: () -> Unit) {
        try {
            val highLight = HighLight(activity)

            fun onShowCallback(view: HightLightView) {
                view.findViewById<TextView>(R.id._tv_guide_tip_content).text = R.string.device_mogo_s2_guide_minimize_wifi_card.getString()
                view.findViewById<TextView>(R.id._tv_ok_guide).clickWithTrigger {
                    highLight.remove()
                }
            }

            val okPosition = object : OnBottomPosCallback() {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo?.leftMargin = 0f
                    marginInfo?.bottomMargin = R.dimen.dp_48.getDimension()
                }
            }
            // Because the tip is measured from the bottom, it sits above the button. For example,
            // bottom margin 800 px, height 40 px and offset 16 px give 856 px. Right margin is 0.
            val tipPosition = object : OnTopPosCallback(R.dimen.dp_16.getDimension()) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF,
                    marginInfo: HighLight.MarginInfo
                ) {
                    marginInfo.rightMargin = 0f
                    marginInfo.bottomMargin =
                        bottomMargin + rectF.height() + this.offset
                }
            }
            // Puts the pointer to the left of the button. For example, right margin 20 px, width
            // 48 px and offset 8 px give 76 px.
            val pointRightPosition = object : OnLeftPosCallback(R.dimen.dp_8.getDimension()) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo!!.rightMargin = rightMargin + rectF!!.width() + this.offset
                    // vertically centre the pointer on the minimize button
                    marginInfo.topMargin =
                        rectF.top + (_iv_wifi_setting_minimize.height - rectF.height()) / 2
                }
            }
            val lightShape = object :
                RectLightShape(0f, 0f, 0f, 10f.dpToPx(), 10f.dpToPx()) {
                override fun resetRectF4Shape(
                    viewPosInfoRectF: RectF,
                    dx: Float,
                    dy: Float
                ) {
                    viewPosInfoRectF.left -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.right += R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.top -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.bottom += R.dimen.dp_4.getDimension()
                }
            }

            highLight
                .autoRemove(false)
                .intercept(true)
                .anchor(activity?.findViewById<View>(R.id.m_root_view))
                .addHighLight(
                    _iv_wifi_setting_minimize,
                    R.layout.device_layout_guide_mogos2_ok,
                    okPosition,
                    lightShape
                )
                .addHighLight(
                    _iv_wifi_setting_minimize,
                    R.layout.device_layout_guide_mogos2_tip,
                    tipPosition,
                    lightShape
                )
                .addHighLight(
                    _iv_wifi_setting_minimize,
                    R.layout.device_layout_guide_mogos2_point_right,
                    pointRightPosition,
                    lightShape
                )
                .setOnRemoveCallback {
                    skipAction()
                }
                .setOnShowCallback {
                    onShowCallback(it)
                }
                .show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.device_scene_mogos2_wifi_setting
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName(): String {
        return "S2详情_WiFi设置"
    }


    /**
     * The connection status value itself is ignored; any emission redraws from DeviceInfoHolder.
     * If mMainViewModel is null, nothing is observed. Both observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        mMainViewModel?.connectStatusLiveData?.observe(viewLifecycleOwner) {
            showDeviceInfo(DeviceInfoHolder.deviceInfo)
        }
        viewModel.success.observe(viewLifecycleOwner) {
            if (it) {
                // Reading these lazy properties here creates the dialogs even if they were never
                // opened. isShowing keeps dismiss to dialogs that are actually open.
                if (mConnectCountDialog.isShowing) {
                    mConnectCountDialog.dismiss()
                }
                if (mWifiSettingDialog.isShowing) {
                    mWifiSettingDialog.dismiss()
                }
                // Reload runs before leaving, so the detail page gets fresh device info after a
                // successful change.
                mMainViewModel?.startPolling()
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Sends the new name and password with the current max count. A missing imei is sent as an
     * empty string.
     */
    private fun modifyWifi(ssid: String, pwd: String) {
        val deviceInfo = DeviceInfoHolder.deviceInfo
        viewModel.setWifi(
            deviceInfo?.imei ?: "",
            ssid,
            pwd,
            deviceInfo?.wifi_max_access_num?.toString() ?: ""
        )
    }

    /**
     * Keeps the stored name and password and changes only the count, sent as text. Missing values
     * become empty strings.
     */
    private fun modifyMaxAccessNum(num: Int) {
        val deviceInfo = DeviceInfoHolder.deviceInfo
        viewModel.setWifi(
            deviceInfo?.imei ?: "",
            deviceInfo?.wifi_ssid ?: "",
            deviceInfo?.wifi_key ?: "",
            num.toString()
        )
    }

    private fun showConnectedDevices(result: S2ConnectedDeviceListResult) {
        _cv_connect_device_list.visibility = View.VISIBLE
        // The count is the station_list size, or 0 when the list is null; three stations give "3".
        _tv_title_connect_device.text =
            R.string.device_mogo_s2_wifi_setting_online_count.getString("${result.station_list?.size?:0}")
        adapter?.setNewData(result.station_list)
    }
}
