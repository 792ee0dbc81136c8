/*
 * Shows the confirmation screen after a redemption. The route supplies a text value in data, and
 * that value is placed into the tip message. Two click targets lead onward: one opens a help web
 * page, and the other moves to the ivoice screens and closes this page.
 */
package com.zenrelor.profile.ui.rewards.convert

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * 兑换成功页面
 */
@Route(path = "/profile/ireward/convert_success")
class ProfileConvertDetailActivity : BaseActivity<BaseViewModel>() {

    override fun getPageName(): String = "个人中心_iRewards_兑换成功"

    /**
     * Defaults to an empty string, so the tip message still formats when the route leaves the
     * value out.
     */
    @Autowired(name = "data")
    @JvmField
    var data: String = ""

    override fun getLayoutId(): Int = R.layout.profile_activity_convert_success

    override fun initViewAndEvent() {

        setToolbar(R.string.profile_redemptionsuccessful_title.getString())

        findViewById<TextView>(R.id._tv_convert_success_tip1).text =
            R.string.profile_redemptionsuccessful_text.getString(data)

        findViewById<SuperTextView>(R.id._tv_convert_success_example).clickWithTrigger {

            // The help address comes from a string resource and opens inside WebActivity, not an
            // external browser.
            WebActivity.open(R.string.ivoice_main_help_url.getString())

        }

        findViewById<TextView>(R.id._tv_convert_ivoice).clickWithTrigger {

            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/main")
            // Because this page is closed here, pressing Back on the next screen does not return
            // to this confirmation.
            finish()
        }

    }

}
