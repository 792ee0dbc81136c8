/*
 * Runs when the guide's TextView is tapped. It calls HighLight.remove, runs the skip
 * action, then reveals the connect tip card while the device reports the not-connected status.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zenrelor.device.R
import zhy.com.highlight.HighLight

internal class MogoS2MainPkgGuideJumpHandler(private val highLight: HighLight, private val fragment: MogoS2MainFragment, private val skipAction: () -> Unit) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        highLight.remove()
        fragment.isGuideShowing = fragment.isGuideShowing
        skipAction.invoke()
        // With no deviceInfoModel both sides are null, so they compare equal and the card is still
        // shown.
        if (fragment.deviceViewModelHolder?.noConnected == fragment.deviceViewModelHolder?.connectStatusLiveData?.value) {
            fragment.requireView().findViewById<CardView>(R.id._ly_tip_connect).visibility = View.VISIBLE
        }
    }
}
