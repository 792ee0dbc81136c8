/*
 * Shows the result of an iVoice package purchase paid with iPoint, using a bean the router injects
 * before initViewAndEvent runs. Fields of that bean fill the toolbar, the payment summary, the
 * package card and an optional tutorial video block, and missing values fall back to empty text or
 * a default. Both the back key and the toolbar button go through onBackPressed. Most click
 * handlers log a tracking event first, then open notification settings, a help web page, the
 * iVoice screen, the tutorial video or the order.
 */
package com.zenrelor.store.view.purchase.reconstruction.result

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.utils.NotificationSettingsHelper
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.StorePurchaseIVoiceResultBean
import com.zenrelor.store.databinding.StoreActivityPurchaseIvoiceResultBinding
import glide.GlideImageRequest
import app.language.LanguageHelper
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/store/purchase/ivoice_result")
class StorePurchaseIVoiceResultActivity : BaseViewBindingActivity<BaseViewModel, StoreActivityPurchaseIvoiceResultBinding>() {

    @Autowired(name = "data")
    @JvmField
    var data: StorePurchaseIVoiceResultBean? = null

    // Leaving this page always goes back to the home page
    override fun onBackPressed() {
        navigateToActivity("/home/main")
        // Finishing after navigating keeps this result page off the back stack.
        finish()
    }

    override fun initViewAndEvent() {
        if (data == null) {
            finish()
        }
        setToolbar(R.string.purchase_order_result_title.getString())
        // With the up arrow hidden, the only ways out are the back key and the toolbar button.
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The block runs only when the layout has this view, so the safe call avoids a crash when
        // it is absent.
        findViewById<TextView>(R.id.tv_toolbar_fun)?.let {
            it.setText(R.string.purchase_order_result_menu.getString())
            it.visibility = View.VISIBLE
            it.clickWithTrigger { onBackPressed() }
        }

        // A null flag counts as 0, so the video block shows only when showTutorial is exactly 1.
        if ((data?.showTutorial ?: 0) != 1) {
            binding.purchaseIvoiceResultVideoLayout.visibility = View.GONE
        } else {
            binding.purchaseIvoiceVideoCover.setImageResource(videoCoverResId())
        }

        binding.purchaseIvoiceResultVideoLayout.clickWithTrigger {
            trackEvent("支付完成页_iVoice_视频")
            navigateToActivity("/common/guide_video") {
                withString("videoPath", data?.tutorialVideo)
                // This uses the same helper as the cover image, so the player's thumbnail matches
                // the cover shown here.
                withInt("thumbPathResId", videoCoverResId())
                withString("fromPath", "StorePurchaseIVoiceResultActivity")
            }
        }

        binding.purchaseIvoiceResultIpoint.text = String.format(
            "-%s iPoint",
            data?.payIpoint
        )
        binding.purchaseIvoiceResultTotal.text = R.string.purchase_order_pay_with_balance.getString("${data?.userIpoint ?: ""}")

        GlideImageRequest.of(binding.purchaseIvoicePackageIcon)
            .forContext(this)
            .roundCorners(4f.dpToPx())
            .load(data?.order?.shelvesImgs)
            .execute()
        binding.purchaseIvoicePackageName.text = data?.order?.shelvesName
        // A null type defaults to 2, so only a type of exactly 1 picks the call-and-SMS text. Any
        // other value shows the SMS-only text.
        binding.purchaseIvoicePackageDesc.text = if ((data?.order?.virtualNumberType
                ?: 2) == 1
        ) R.string.store2_success_ivoice_type_call_sms.getString() else R.string.store2_success_ivoice_type_sms.getString()
        binding.purchaseIvoicePackageNumber.text = R.string.store2_success_ivoice_number.getString(PhoneNumberUtils.formatNumber(data?.order?.virtualNumber ?: "", data?.order?.iso))
        binding.purchaseIvoicePackageValidity.text = R.string.store2_ivoice_months.getString(data?.order?.durationMonth ?: "")

        binding.purchaseIvoiceResultSettingGo.clickWithTrigger {
            trackEvent("支付完成页_iVoice_设置通知")
            NotificationSettingsHelper.openNotificationSettings(this@StorePurchaseIVoiceResultActivity)
        }
        binding.purchaseIvoiceResultGuide.clickWithTrigger {
            trackEvent("支付完成页_iVoice教程")
            WebActivity.open(R.string.ivoice_main_help_url.getString())
        }
        binding.purchaseIvoiceResultEnterIvoice.clickWithTrigger {
            trackEvent("支付完成页_iVoice_入口")
            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/main")
        }
        binding.purchaseIvoiceResultPackageLayout.clickWithTrigger {
            // A missing order number is passed as an empty string.
            ActionUtil.openOrderDetail(data?.order?.orderSn ?: "", 3, 2)
        }

    }

    /**
     * Picks the Chinese cover when the app language is Chinese and the English cover otherwise.
     */
    private fun videoCoverResId() = when {
        LanguageHelper.isChineseLocale() -> R.drawable.video_htu_mogo_ivoice_cn
        else -> R.drawable.video_htu_mogo_ivoice_en
    }
}
