/*
 * Shows a bottom sheet that asks for a star rating and a recommendation choice, then passes the
 * answer to callback as HttpParams. Skip sends only is_skip=1. Submit sends is_skip=0 with the
 * truncated star count and a 1–3 recommendation level. The dialog does not close itself on either
 * tap. The caller later calls showSubmitSuccess, which switches to a result page that mirrors the
 * user's choices and closes after 4 seconds. The handler's pending close is cleared in
 * onDetachedFromWindow.
 */
package com.zenrelor.device.ui.autobuy.dialog

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.CustomRatingBar
import com.zenrelor.device.R
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.mogosdk.ext.clickWithTrigger

class AutoBuyAppraiseDialog(mActivity: Activity,
                            private var mIsMifi: Boolean,
                            var callback: (params: HttpParams) -> Unit,
) : BaseBottomSheetDialog(mActivity) {

    override fun getLayoutId(): Int = R.layout.device_dialog_autobuy_appraise

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, and it is
     * used only for the delayed close in showSubmitSuccess.
     */
    private val handler = Handler()

    override fun initView() {
        // The tracked event name depends on mIsMifi, the same split showSubmitSuccess uses.
        if (mIsMifi) {
            trackEvent("自动订购_S2_评价")
        } else {
            trackEvent("自动订购_SIM_评价")
        }
        findViewById<CustomRatingBar>(R.id._rating_bar).setOnRatingChangeListener(object : CustomRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingCount: Float) {
                // Submit stays disabled until at least one star is lit, so a rating of 0 can never
                // be sent.
                findViewById<TextView>(R.id._tv_submit).isEnabled = ratingCount >= 1

                // The recommendation row is shown only for 3 or more stars. Hiding it also
                // clears the radio group, so a choice made earlier is not read on submit.
                if (ratingCount >= 3) {
                    findViewById<LinearLayout>(R.id._ly_recommend).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id._ly_recommend).visibility = View.GONE
                    findViewById<RadioGroup>(R.id._radio_group).clearCheck()
                }
            }
        })

        (findViewById<TextView>(R.id._tv_skip)).clickWithTrigger {

            // The skip request carries no score or level.
            val params = HttpParams()
            params.put("is_skip", "1")

            callback.invoke(params)

        }

        (findViewById<TextView>(R.id._tv_submit)).clickWithTrigger {
            val checkedRadioButtonId = findViewById<RadioGroup>(R.id._radio_group).checkedRadioButtonId
            // The levels are yes→3, normal→2 and not→1. With no button checked the id matches no
            // branch and level stays 0.
            var level = 0
            when (checkedRadioButtonId) {
                R.id._radio_recommend_yes -> {
                    level = 3
                }
                R.id._radio_recommend_normal -> {
                    level = 2
                }
                R.id._radio_recommend_not -> {
                    level = 1
                }
            }

            val params = HttpParams()
            params.put("is_skip", "0")
            // lightStarCount is a Float and toInt truncates it, so 3.5 stars is sent as "3".
            params.put("evaluate_score", findViewById<CustomRatingBar>(R.id._rating_bar).lightStarCount.toInt().toString())
            params.put("recommended", level.toString())

            callback.invoke(params)

        }

    }


    /**
     * This reads the input rating bar and radio group, so it must run while they still hold the
     * submitted values.
     */
    fun showSubmitSuccess() {
        if (mIsMifi) {
            trackEvent("自动订购_S2_评价成功")
        } else {
            trackEvent("自动订购_SIM_评价成功")
        }
        findViewById<TextView>(R.id.tv_title).text = R.string.device_auto_service_appraise_submit_successful.getString()
        findViewById<ConstraintLayout>(R.id._lly_page1)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id._lly_page_result)?.visibility = View.VISIBLE

        // With nothing checked the group returns -1, no view matches, and checkRadioBtn is null.
        val checkRadioBtn = findViewById<RadioButton>(findViewById<RadioGroup>(R.id._radio_group).checkedRadioButtonId)

        // A checked RadioButton gives four drawables (left, top, right, bottom), which are copied
        // to the result button. A null button yields size 0 and hides the result button.
        if ((checkRadioBtn?.compoundDrawables?.size ?: 0) >= 4) {
            findViewById<RadioButton>(R.id._radio_result)?.visibility = View.VISIBLE
            findViewById<RadioButton>(R.id._radio_result)?.setCompoundDrawables(checkRadioBtn?.compoundDrawables?.get(0), checkRadioBtn?.compoundDrawables?.get(1), checkRadioBtn?.compoundDrawables?.get(2), checkRadioBtn?.compoundDrawables?.get(3))
        } else {
            findViewById<RadioButton>(R.id._radio_result)?.visibility = View.GONE
        }
        findViewById<RadioButton>(R.id._radio_result)?.text = checkRadioBtn?.text ?: ""
        findViewById<RadioButton>(R.id._radio_result)?.isChecked = true

        // Making every star child non-clickable turns the result bar into a display-only copy.
        for (i in 0 until findViewById<CustomRatingBar>(R.id._rating_bar_result).childCount) {
            findViewById<CustomRatingBar>(R.id._rating_bar_result).getChildAt(i).isClickable = false
        }
        findViewById<CustomRatingBar>(R.id._rating_bar_result)?.setLightStar(findViewById<CustomRatingBar>(R.id._rating_bar).lightStarCount)
        findViewById<TextView>(R.id._tv_back_result)?.setOnClickListener {
            dismiss()
        }
        // The sheet closes after 4000 ms unless the back view was tapped first.
        handler.postDelayed({
            dismiss()
        }, 4000)
    }

    override fun onDetachedFromWindow() {
        // Clearing every pending message stops the delayed dismiss from running after the sheet
        // has left the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

}
