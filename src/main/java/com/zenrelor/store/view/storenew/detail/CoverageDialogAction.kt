/*
 * Toggles the coverage popup under the coverage text view when the shelf detail lists more than
 * one coverage region, and logs an analytics event on each toggle. The popup is created once and
 * kept on the activity, and its show and dismiss callbacks keep activity.coverageShowing in step
 * with it.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.LinearLayout
import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.view.storenew.dialog.MogoPkgCoverageDialog
import app.model.Resource
import razerdp.basepopup.BasePopupWindow
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

internal class CoverageDialogAction(
  private val resource: Resource<ShelvesDetailBean>,
  private val activity: StoreMogoPkgDetailActivity
) : (LinearLayout) -> Unit {
  override fun invoke(layout: LinearLayout) {
    // A single coverage region needs no popup.
    if (!(resource.data?.coverages).isNullOrEmptyList() && resource.data?.coverages?.size != 1) {
      // Created on first use only; later clicks reuse the same popup.
      if (activity.coveragePopup == null) {
        activity.coveragePopup = MogoPkgCoverageDialog(activity).apply {
          setOffsetY(R.dimen.dp_4.getDimension().toInt())
          setOnPopupWindowShowListener { activity.coverageShowing = true }
          setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
              activity.coverageShowing = false
            }

            override fun onDismissAnimationStart() {}
            override fun onBeforeDismiss(): Boolean = true
          })
        }
      }

      // A click while the popup is showing dismisses it; otherwise the popup is shown and then
      // given the coverage list.
      if (activity.coveragePopup?.isShowing == true) {
        activity.coveragePopup?.dismiss()
      } else {
        activity.coveragePopup?.showPopupWindow(activity.findViewById<TextView>(R.id._tv_coverage))
        activity.coveragePopup?.coverages = resource.data?.coverages
      }

      // Plan type 1 picks the SIM card event name, 6 the S1 one, and any other value the S2 one.
      val i: String = when {
        activity.planType() == 1 -> "SIM卡_覆盖地区"
        activity.planType() == 6 -> "S1__覆盖地区"
        else -> "S2__覆盖地区"
      }
      trackEvent(i)
    }
  }
}
