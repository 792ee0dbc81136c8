/*
 * Closes the package-detail guide step on a TextView tap. It calls HighLight.remove,
 * then the skip action, then shows the connect tip only when the device is not connected.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zenrelor.device.R
import zhy.com.highlight.HighLight

internal class MogoS2MainPkgGuideCloseHandler(private val highLight: HighLight, private val skipAction: () -> Unit, private val fragment: MogoS2MainFragment) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        highLight.remove()
        skipAction.invoke()
        // requireView throws if the fragment has no view at this point.
        if (fragment.deviceViewModelHolder?.noConnected == fragment.deviceViewModelHolder?.connectStatusLiveData?.value) {
            fragment.requireView().findViewById<CardView>(R.id._ly_tip_connect).visibility = View.VISIBLE
        }
    }
}
