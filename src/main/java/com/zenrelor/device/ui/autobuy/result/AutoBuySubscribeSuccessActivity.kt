/*
 * Shows the outcome of a successful auto-buy subscription. The ARouter-injected result bean fills
 * in the logo, title, payment method and start date. A theme-tinted finish menu action opens the
 * auto-buy detail page and then closes this screen. The injected fields must be set before
 * initView reads them, and device_type and iccid decide which tracking events fire and which
 * extras reach the detail page.
 */
package com.zenrelor.device.ui.autobuy.result

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutoBuySubscribeResultBean
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import glide.GlideImageRequest
import kotlin.jvm.JvmField
import app.appsettings.TimeUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/auto_buy/subscribe_successful")
class AutoBuySubscribeSuccessActivity : BaseActivity<BaseViewModel>() {

    /**
     * Result bean passed in from the subscribe flow; when it is absent, the title and payment
     * method fall back to empty text.
     */
    @Autowired(name = "subscribeResult")
    @JvmField
    var subscribeResult: AutoBuySubscribeResultBean? = null

    /**
     * Defaults to an empty string, so the finish action forwards iccid only when a non-empty value
     * was injected.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "iccid")
    @JvmField
    var iccid: String? = ""

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_finish, menu)
        val item: MenuItem? = menu.findItem(R.id.action_finish)
        val finish = R.string.device_auto_service_finish.getString()
        val spanString = SpannableString(finish)
        val foregroundColorSpan = ForegroundColorSpan(R.color.theme_color.getColor())
        // The span runs from 0 to the full length, so the whole finish label takes the theme
        // color; 0 is passed as the span flags.
        spanString.setSpan(foregroundColorSpan, 0, spanString.length, 0)
        item?.setTitle(spanString)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_finish) {
            // Both branches can apply in one navigation: a non-zero device_type adds deviceType
            // with the S2 event, and a non-empty iccid adds iccid with the SIM event, while the
            // data extra is always added.
            navigateToActivity("/device/auto_buy/detail") {
                if (subscribeResult?.device_type != 0) {
                    trackEvent("S2自动订购_开通成功_完成_点击") {}
                    withInt("deviceType", subscribeResult?.device_type ?: 0)
                }
                if (!iccid.isNullOrEmpty()) {
                    trackEvent("自动订购_开通成功_完成_点击") {}
                    withString("iccid", iccid)
                }
                withString("data", "卡片详情页")
            }
            // Finishing after launching the detail page keeps this success screen out of the back
            // stack.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.device_auto_service_subscribe_successful_title.getString())
        // The up arrow is hidden, leaving the finish menu action as the way out of this screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_auto_service))
            .forContext(this)
            .roundCorners(R.dimen.dp_4.getDimension().toInt())
            .load(subscribeResult?.logo)
            .execute()

        findViewById<TextView>(R.id._tv_auto_service_title).text = subscribeResult?.title ?: ""
        findViewById<TextView>(R.id._tv_pay_method).text = subscribeResult?.pay_type ?: ""

        // start_time comes either preformatted (containing a slash), which is shown as is, or as a
        // numeric string that is parsed to Int and formatted as yyyy/MM/dd HH:mm; a missing value
        // formats 0.
        if (subscribeResult?.start_time?.contains("/") == true) {
            findViewById<TextView>(R.id._tv_date_of_subscribe).text = subscribeResult?.start_time
        } else {
            findViewById<TextView>(R.id._tv_date_of_subscribe).text = TimeUtils.formatTime(
                subscribeResult?.start_time?.toInt() ?: 0,
                "yyyy/MM/dd HH:mm")
        }
    }

    /**
     * Any device_type other than 0 yields the S2 page name, and exactly 0 yields the SIM name.
     */
    override fun getPageName(): String {
        return if (subscribeResult?.device_type != 0) {
            "自动订购_S2_开通成功"
        } else {
            "自动订购_SIM_开通成功"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_autobuy_subscribe_success
    }
}
