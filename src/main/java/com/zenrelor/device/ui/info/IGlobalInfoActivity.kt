/*
 * Shows the details of one IGlobal card. The router fills cardContent from the launching intent.
 * initViewAndEvent then sets the card's iccid as the code text, wires a copy-to-clipboard button,
 * and shows each date row only when its time is positive. Every read goes through safe calls, so a
 * missing card leaves an empty code and both date rows hidden.
 */
package com.zenrelor.device.ui.info

import android.view.View
import android.widget.TextView
import app.appsettings.ClipboardUtils
import app.appsettings.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.device_activity_iglobal_card_info.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

@Route(path = "/device/iglobal/card_info")
class IGlobalInfoActivity : BaseActivity<BaseViewModel>() {

    // @JvmField exposes this as a plain field, so the matching injector can assign it from the
    // "cardContent" extra. It stays null when that extra is absent.
    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: DeviceListBean.Iglobal? = null

    override fun getLayoutId() = R.layout.device_activity_iglobal_card_info

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, _toolbar)
        setToolbar("", _toolbar)

        // Copies whatever the code view shows at tap time: the iccid set below, or an empty
        // string.
        _tv_copy.clickWithTrigger {
            ClipboardUtils.copyToClipboard(this, _tv_card_code.text.toString())
            showToast(R.string.im_copy_text_success)
        }

        _tv_card_code.text = cardContent?.iccid ?: ""

        // A null card or null time counts as 0, so 0 or a negative value hides the row. For
        // example, a bind_time of 5 shows the row with that time formatted as yyyy/MM/dd.
        if ((cardContent?.bind_time ?: 0) < 1) {
            _ll_bind_time.visibility = View.GONE
        } else {
            _ll_bind_time.visibility = View.VISIBLE
            _tv_bind_time.text =
                TimeUtils.formatTime(cardContent?.bind_time, "yyyy/MM/dd")
        }
        if ((cardContent?.active_time ?: 0) < 1) {
            _ll_active_time.visibility = View.GONE
        } else {
            _ll_active_time.visibility = View.VISIBLE
            _tv_active_time.text =
                TimeUtils.formatTime(cardContent?.active_time, "yyyy/MM/dd")
        }
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, _fly_cover)
    }
}
