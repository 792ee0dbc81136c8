/*
 * Handles a click on the first tab title. It recolors both titles, moves the indicator back to the
 * first position with a short animation, shows the day-pass layout instead of the GB plan layout,
 * reselects a SKU in whichever list the radio group has checked, and logs an analytics event. All
 * state lives on the activity, so this action reads and writes the activity's animator, adapters
 * and indicator position.
 */
package com.zenrelor.store.view.storenew.detail

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension

internal class TabSelectionAction(
  private val titleList: ArrayList<String>,
  private val activity: StoreMogoPkgDetailActivity
) : (TextView) -> Unit {
  override fun invoke(view: TextView) {
    // Does nothing with fewer than two titles or when the first tab is already current, so
    // repeated clicks neither re-animate nor re-log.
    if (titleList.size >= 2 && activity.currentTab() != 0) {
      activity
          .findViewById<TextView>(R.id._tv_tab_title1)
          .setTextColor(R.color.theme_color.getColor())
      activity
          .findViewById<TextView>(R.id._tv_tab_title2)
          .setTextColor(R.color.grey_8791AA.getColor())

      activity.setIndicatorPosition(0)
      activity.findViewById<CardView>(R.id._cv_indicator).translationX = 0F
      // Cancelling a running animator keeps it from fighting the new one over translationX.
      if (activity.indicatorAnimator != null && activity.indicatorAnimator?.isRunning == true) {
        activity.indicatorAnimator?.cancel()
      }

      if (activity.findViewById<TextView>(R.id._tv_tab_title2).visibility == View.VISIBLE) {
        // Slides the indicator from dp_140 back to 0 over 200 ms, but only when the second title
        // is visible; otherwise it stays at 0.
        activity.indicatorAnimator = ObjectAnimator.ofFloat(
            activity.findViewById<CardView>(R.id._cv_indicator), "translationX",
            R.dimen.dp_140.getDimension(), 0F
        )
        activity.indicatorAnimator?.duration = 200
        activity.indicatorAnimator?.interpolator = AccelerateInterpolator()
        activity.indicatorAnimator?.start()
      }

      activity.findViewById<View>(R.id._ly_day_pass).visibility = View.VISIBLE
      activity.findViewById<View>(R.id._ly_gbplan).visibility = View.GONE

      val radioGroup = activity.findViewById<RadioGroup>(R.id._radio_group)
      // Reselects the adapter's current SKU, or its first item when none is selected; the custom
      // list's calls add a true third argument.
      if (radioGroup.checkedRadioButtonId == R.id._rdb_data_offers) {
        if (activity.skuAdapter?.selectedSku == null) {
          activity.selectSkuItem(
              activity.skuAdapter,
              activity.skuAdapter?.getItem(0)
          )
        } else {
          activity.selectSkuItem(
              activity.skuAdapter,
              activity.skuAdapter?.selectedSku
          )
        }
      } else if (radioGroup.checkedRadioButtonId == R.id._rdb_custom_myself) {
        if (activity.customAdapter?.selectedSku == null) {
          activity.selectSkuItem(
              activity.customAdapter,
              activity.customAdapter?.getItem(0), true
          )
        } else {
          activity.selectSkuItem(
              activity.customAdapter,
              activity.customAdapter?.selectedSku, true
          )
        }
      }

      // Plan type 1 logs the SIM card event, 6 the S1 event, and any other value the S2 event.
      val i: String = when {
        activity.planType() == 1 -> "SIM卡_每日高速"
        activity.planType() == 6 -> "S1_每日高速"
        else -> "S2_每日高速"
      }
      trackEvent(i)
    }
  }
}
