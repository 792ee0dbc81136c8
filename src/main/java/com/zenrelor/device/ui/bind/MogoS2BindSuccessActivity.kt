/*
 * Shows the result screen after an S2 device is bound. It displays the Wi-Fi name and password
 * that arrive through the route extras. The user can buy a plan or go to the device detail page.
 * Every action records a tracking event, then navigates and closes this screen. The two
 * detail-page actions pass the same imei and Wi-Fi extras.
 */
package com.zenrelor.device.ui.bind

import android.view.View
import androidx.appcompat.widget.Toolbar
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/mogos2/bind_successful")
class MogoS2BindSuccessActivity : BaseActivity<BaseViewModel>() {
    /**
     * ARouter fills these fields from the route extras, and each stays an empty string when its
     * extra is absent.
     */
    @Autowired(name = "wifiName")
    @JvmField
    var wifiName: String = ""

    @Autowired(name = "wifiPwd")
    @JvmField
    var wifiPwd: String = ""

    @Autowired(name = "imei")
    @JvmField
    var imei: String = ""
    override fun getLayoutId() = R.layout.device_activity_mogos2_bind_successful
    override fun initViewAndEvent() {
        setTitle(R.string.ivoice_number_add_phone_binding_success)
        findViewById<TextView>(R.id._tv_wifi_name_value).text = wifiName
        findViewById<TextView>(R.id._tv_wifi_pwd_value).text = wifiPwd
        findViewById<Button>(R.id._btn_go_buy).clickWithTrigger {
            trackEvent("绑定S2成功_购买套餐")
            // Opens the store page with both index and subTabIndex set to 1, then closes this
            // screen.
            navigateToActivity("/store/display_new/mogo_single") {
                withInt("index", 1)
                withInt("subTabIndex", 1)
            }
            finish()
        }
        findViewById<TextView>(R.id._tv_buy_next).clickWithTrigger {
            trackEvent("绑定S2成功_稍后购买")
            // Here finish() is called inside the postcard block, while the other two actions call
            // it after navigateTo returns.
            navigateToActivity("/device/mogos2/detail"){
                withString("imei", imei).withString("wifi_ssid", wifiName).withString("wifi_pwd", wifiPwd)
                finish()
            }
        }
        // The toolbar's function text view is hidden by default, so it is made visible and turned
        // into a finish action.
        val menuTv: TextView = findViewById<Toolbar>(R.id._toolbar).findViewById(R.id.tv_toolbar_fun)
        menuTv.visibility = View.VISIBLE
        menuTv.text = R.string.device_auto_service_finish.getString()
        menuTv.setTextColor(R.color.theme_color.getColor())
        menuTv.clickWithTrigger {
            trackEvent("绑定S2成功_完成")
            navigateToActivity("/device/mogos2/detail") {
                withString("imei", imei).withString("wifi_ssid", wifiName).withString("wifi_pwd", wifiPwd)
            }
            finish()
        }
        // The back arrow only goes back and does not open the detail page as the finish action
        // does.
        (findViewById<View>(R.id._toolbar) as? Toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getPageName(): String = "绑定_S2成功"
}
