/*
 * Shows a bottom sheet that collects unsubscribe reasons from the checkboxes under _cbx_group,
 * plus optional free text. Each box toggles its own detail view, and submit is enabled only while
 * at least one box is checked. Submit joins the checked labels with " || " and hands them, with
 * the other-reason text, to callback. The close icon cancels the sheet, and a link in the
 * experience text opens customer-service chat.
 */
package com.zenrelor.device.ui.autobuy.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.support.CsChatManager
import link.ClickableLinkSpan
import link.LinkTextHelper
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.mogosdk.ext.clickWithTrigger

class AutoBuyUnSubscribeDialog(mActivity: Activity,
                               private var mIsMifi: Boolean,
                               var callback: (reason: String, reasonOther: String) -> Unit,
) : BaseBottomSheetDialog(mActivity) {

    override fun getLayoutId(): Int = R.layout.device_dialog_autobuy_unsubscribe

    override fun initView() {
        if (mIsMifi) {
            trackEvent("自动订购_S2_退订")
        } else {
            trackEvent("自动订购_SIM_退订")
        }
        // onViewClickWithInterval throttles the click, so repeated taps do not cancel twice.
        findViewById<ImageView>(R.id._top_bar).clickWithTrigger {
            cancel()
        }
        val device_auto_service_contact_support_link = R.string.device_auto_service_contact_support_link.getString()

        // The same link string is formatted into the message and given to the span, so the span's
        // text matches the text shown.
        val ssb = R.string.device_auto_service_unsubscribe_contact_support.getString(device_auto_service_contact_support_link)
        val linkSpan = ClickableLinkSpan(device_auto_service_contact_support_link).setOnClick {
            CsChatManager.instance.openChat()
        }

        findViewById<TextView>(R.id._tv_experience).text = ssb
        LinkTextHelper.setLinks(findViewById(R.id._tv_experience), linkSpan)

        // Only direct CheckBox children are collected. Their layout order sets the order of
        // reasons in the submitted string.
        val allCheckBoxes = ArrayList<CheckBox>()
        findViewById<LinearLayout>(R.id._cbx_group).let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is CheckBox) {
                    allCheckBoxes.add(child)
                }
            }
        }

        for (cb in allCheckBoxes) {
            // A checkbox whose id matches no branch only affects the submit state below.
            cb.setOnCheckedChangeListener { button, _ ->
                when (button.id) {
                    R.id._cbx_path -> {
                        findViewById<TextView>(R.id._tv_path).visibility = if (findViewById<CheckBox>(R.id._cbx_path).isChecked) View.VISIBLE else View.GONE
                    }
                    R.id._cbx_cover -> {
                        findViewById<TextView>(R.id._tv_cover).visibility = if (findViewById<CheckBox>(R.id._cbx_cover).isChecked) View.VISIBLE else View.GONE
                    }
                    R.id._cbx_deduction -> {
                        findViewById<TextView>(R.id._tv_deduction).visibility = if (findViewById<CheckBox>(R.id._cbx_deduction).isChecked) View.VISIBLE else View.GONE
                    }
                    R.id._cbx_price -> {
                        findViewById<TextView>(R.id._tv_price).visibility = if (findViewById<CheckBox>(R.id._cbx_price).isChecked) View.VISIBLE else View.GONE
                    }
                    R.id._cbx_experience -> {
                        // _tv_experience also carries the support link, so the link is visible
                        // only while this box is checked.
                        findViewById<TextView>(R.id._tv_experience).visibility = if (findViewById<CheckBox>(R.id._cbx_experience).isChecked) View.VISIBLE else View.GONE
                    }
                    R.id._cbx_others -> {
                        findViewById<EditText>(R.id._et_other_reason).visibility = if (findViewById<CheckBox>(R.id._cbx_others).isChecked) View.VISIBLE else View.GONE
                    }
                    else -> {
                    }
                }
                // Every box is re-scanned on each change, so unchecking the last box disables
                // submit again.
                var isAnyChecked = false
                for (cb in allCheckBoxes) {
                    if (cb.isChecked) {
                        isAnyChecked = true
                    }
                }
                findViewById<TextView>(R.id._tv_submit).isEnabled = isAnyChecked
            }
        }

        findViewById<TextView>(R.id._tv_submit).clickWithTrigger {
            // For checked labels A and C the builder holds "A || C || " and is trimmed to "A ||
            // C". With nothing checked the result is an empty string.
            val sb = StringBuilder()
            for (cb in allCheckBoxes) {
                if (cb.isChecked) {
                    sb.append(cb.text)
                    sb.append(" || ")
                }
            }
            if (sb.endsWith(" || ")) {
                sb.setLength(sb.length - " || ".length)
            }

            // The EditText content is sent even when _cbx_others is unchecked and the field is
            // hidden. The sheet stays open, and closing it is left to the callback.
            callback.invoke(sb.toString(), findViewById<EditText>(R.id._et_other_reason).text.toString())
        }

    }

}
