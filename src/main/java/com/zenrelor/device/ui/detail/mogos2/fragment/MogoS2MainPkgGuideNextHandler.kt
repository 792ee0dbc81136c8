/*
 * A tap on the guide's TextView calls HighLight.remove, then hands over to the
 * fragment's Wi-Fi QR code guide.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import zhy.com.highlight.HighLight

internal class MogoS2MainPkgGuideNextHandler(private val highLight: HighLight, private val fragment: MogoS2MainFragment, private val skipAction: () -> Unit) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        highLight.remove()
        // skipAction is passed on unchanged, so that guide decides when it runs.
        fragment.showWifiQrCodeGuide(skipAction)
    }
}
