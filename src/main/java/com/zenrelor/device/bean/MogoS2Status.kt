/*
 * Pairs a display color with text for a status, and exposes four preset colors looked up from app
 * resources.
 */
package com.zenrelor.device.bean

import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.ResourceExtensions

data class MogoS2Status(
    var lightColor: Int, var showText: String
) {
    companion object {
        /**
         * Resolved once, when the companion is initialized.
         */
        val GREY = ResourceExtensions.getColor(R.color.grey_8791AA)
        val YELLOW = ResourceExtensions.getColor(R.color.yellow_FBD341)
        val RED = ResourceExtensions.getColor(R.color.red_FF4B55)
        val GREEN = ResourceExtensions.getColor(R.color.green_6BD152)
    }
}
