/*
 * Shows the details of one iGlobal package passed in through routing, and lets a logged-in user
 * buy it. initViewAndEvent relies on iGlobalPackageBean having been injected first, and it leaves
 * at once when the bean is missing. Otherwise it wires the support button and tracking, fills the
 * toolbar and text fields from the bean, and hooks up the submit button. Submitting opens the
 * purchase bottom sheet, whose purchase callback marks this activity's result as OK; a user who is
 * not logged in is sent to the login route instead.
 */
package com.zenrelor.store.view.iglobal.detail

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.currency.CurrencyManager
import app.LogSwitch
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.bean.IGlobalPackageBean
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store/iglobal/detail")
class IGlobalDetailActivity : BaseActivity<BaseViewModel>() {

    @JvmField
    @Autowired
    var iGlobalPackageBean: IGlobalPackageBean? = null

    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtil.setStatusBarDarkIcons(this)
    }

    override fun initViewAndEvent() {
        // Without a bean there is nothing to show, so the screen closes. The toast appears only
        // when logging is switched on.
        if (iGlobalPackageBean == null) {
            if (LogSwitch.isDebugMode) {
                showToast("iGlobalPackageBean is null")
            }
            finish()
            return
        }

        // Attaches the floating support button to the root view for this lifecycle, passing the
        // entry, package ID and package name. A missing ID or name becomes an empty string.
        ServiceFloatButtonView().attach(findViewById(R.id.m_root_view), lifecycle, hashMapOf(
            "\u5ba2\u670d\u5165\u53e3" to "iGlobal \u5957\u9910\u5546\u54c1\u8be6\u60c5\u9875",
            "\u5957\u9910 ID" to (iGlobalPackageBean?.global_id?.toString() ?: ""),
            "\u5957\u9910\u540d\u5b57" to (iGlobalPackageBean?.name ?: "")
        ))
        trackEvent("\u5546\u57ce_\u5957\u9910\u8be6\u60c5\u9875_\u8bbf\u95ee") {
            it["\u7c7b\u578b"] = "iGlobal"
        }
        setToolbar("", findViewById(R.id._tool_bar))
        BarUtil.addStatusBarMargin(this, findViewById(R.id._tool_bar))
        findViewById<Toolbar>(R.id._tool_bar).setNavigationIcon(R.mipmap.ic_arrow_left_white)
        iGlobalPackageBean?.let {
            findViewById<TextView>(R.id._tv_package_name).text = it.name
            findViewById<TextView>(R.id._tv_package_duration).text = TimeTextHelper.formatDays(it.duration)
            findViewById<TextView>(R.id._tv_package_call).text =
                "${it.call_minutes} ${R.string.i_store_iglobal_detail_call_duration_unit.getString()}"
            findViewById<TextView>(R.id._tv_package_sms).text =
                "${it.sms_num} ${R.string.i_store_iglobal_detail_sms_unit.getString()}"
            findViewById<TextView>(R.id._tv_package_data).text =
                "${it.flow} MB"
            // Points are the cost times 100, rounded: a cost of 9.99 shows 999.
            findViewById<TextView>(R.id._tv_total_point).text =
                (it.cost.toDouble() * 100).roundToInt().toString()

            findViewById<TextView>(R.id._tv_total_money).text =
                CurrencyManager.formatPrice(it.cost.toDouble())
        }
        findViewById<TextView>(R.id._tv_submit).clickWithTrigger {
            // Login is checked on each tap, not once when the screen opens, so a user who logs in
            // and comes back can buy from the same screen.
            if (LoginManager.isLoggedIn()) {
                val purchaseBottomSheetDialogFragment =
                    StorePurchaseBottomSheetDialogFragment.newInstance(
                        PurchaseParamBean(
                            3,
                            iGlobalPackageBean
                        )
                    )
                purchaseBottomSheetDialogFragment.show(
                    supportFragmentManager,
                    StorePurchaseBottomSheetDialogFragment::class.java.simpleName
                )
                // This is registered after show. A completed purchase sets RESULT_OK, which the
                // launching screen receives if it started this one for a result.
                purchaseBottomSheetDialogFragment.setOnPurchaseSuccess {
                    setResult(Activity.RESULT_OK)
                }
            } else {
                showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.store_activity_iglobal_detail

}
