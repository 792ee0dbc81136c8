/*
 * Shows a successful iPoint top-up: ARouter opens it by path, and topUpResult is injected from the
 * intent extra before initViewAndEvent runs. The screen first leaves when no result is present. It
 * then picks one of three exit paths from SettingsStore: the iPoint flow closes by button or when
 * the animation ends, the new-store source uses a toolbar menu entry, and otherwise a button opens
 * the main screen. Last, it logs a visit event and fills the order fields from the bean.
 */
package com.zenrelor.store.view.topup.result

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.LogSwitch
import app.appsettings.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.SettingsStore
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * Registers the screen under this path, so it is opened through ARouter routing instead of an
 * explicit Intent.
 */
@Route(path = "/topup/pay/result")
class TopUpResultActivity : BaseActivity<BaseViewModel>() {

    @JvmField
    @Autowired(name = "extra_topup_result")
    var topUpResult: TopUpResultBean? = null

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {

        // Leaves before any view setup when no result bean was injected.
        if (topUpResult == null && topUpResult?.pay_status != 1) {
            if (LogSwitch.isDebugMode) {
                showToast("topUpResult == null && topUpResult?.pay_status != 1")
            }
            finish()
            return
        }
        setToolbar(R.string.i_topup_success)

        if (intent.getBooleanExtra("is_from_ipoint", false)) {
            findViewById<TextView>(R.id._tv_back_store).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_back_store).clickWithTrigger {
                // Both the button and the animation end can call finish, so this check skips it
                // when the activity is already closing.
                if (!isFinishing) {
                    finish()
                }
            }
            val animView = findViewById<LottieAnimationView>(R.id._lottie_view)
            animView.visibility = View.VISIBLE
            animView.addAnimatorListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    if (!isFinishing) {
                        finish()
                    }
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            animView.playAnimation()
        } else {
            val sourcePage = intent.getStringExtra("source_page")
            // Only the exact value from_new_store picks this branch; any other source page falls
            // through to the go-to-store button.
            if (sourcePage == "from_new_store"){
                // 隐藏去商城按钮
                findViewById<TextView>(R.id._tv_go_store)?.isVisible = false
                // 隐藏返回按钮
                findViewById<TextView>(R.id._tv_back_store)?.isVisible = false
                val toolbarLayout = findViewById<ViewGroup>(R.id.include_toolbar)
                val toolbar = toolbarLayout.findViewById<Toolbar>(R.id.toolbar_custom)
                toolbar?.let {
                    // The home and up indicators are turned off, and the navigation listener does
                    // nothing, so leaving goes through the toolbar menu text.
                    supportActionBar?.setDisplayShowHomeEnabled(false)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    it.setNavigationOnClickListener(this::onNavigationClick)
                }
                toolbarLayout.findViewById<TextView>(R.id.tv_toolbar_fun)?.let {
                    it.visibility = View.VISIBLE
                    it.text = R.string.purchase_order_result_menu.getString()
                    it.clickWithTrigger {
                        onBackPressed()
                    }
                }
            } else {
                // 充值成功去商城
                findViewById<TextView>(R.id._tv_go_store).visibility = View.VISIBLE
                findViewById<TextView>(R.id._tv_go_store).clickWithTrigger {
                    // Opens the main screen on page index 1, then finishes this screen so that
                    // back does not come back to the result.
                    navigateToActivity("/home/main", withExtAction = {
                        withInt("extra_main_page_index", 1)
                    })
                    finish()
                }
            }
        }

        // Only paths that pass the early return reach this point, so a missing result is never
        // logged as a visit.
        trackEvent("\u5546\u57ce_iPoint\u5145\u503c\u6210\u529f\u9875_\u8bbf\u95ee")
        // A null pay_time is formatted as 0. For example, points 100, currency_type USD and
        // recharge_amount 9.99 show "+100 iPoint" and "USD 9.99".
        topUpResult?.let { result ->
            // ipoint 数量
            findViewById<TextView>(R.id._tv_ipoint).text = "+${result.points} iPoint"
            // 订单号
            findViewById<TextView>(R.id._tv_order_sn).text = result.order_sn
            // 购买时间
            findViewById<TextView>(R.id._tv_date_of_purchase).text = TimeUtils.formatTime(result.pay_time ?: 0)
            // 支付总额
            findViewById<TextView>(R.id._tv_pay_amount).text = "${result.currency_type} ${result.recharge_amount}"
        }
    }
    private fun onNavigationClick(view: View?) {
        // navigation clicks are intentionally ignored
    }

    /**
     * BaseActivity inflates this layout; every id that is read without ?. must exist in it, or the
     * lookup fails.
     */
    override fun getLayoutId(): Int = R.layout.store_activity_top_up_result

}
