/*
 * Triggers the qrcode_scan action by name on each tap; the tapped image is unused.
 */
package com.zenrelor.profile.ui.main

import android.widget.ImageView
import com.zenrelor.common.pages.scheme.ActionUtil

object QrScanClick : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        ActionUtil.handleAction("qrcode_scan")
    }
}
