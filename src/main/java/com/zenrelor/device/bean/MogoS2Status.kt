/*
 * Pairs a display color with text for a status, and exposes four preset colors looked up from app
 * resources.
 */
package com.zenrelor.device.bean

import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.getColor

data class MogoS2Status(
    var lightColor: Int, var showText: String
) {
    companion object {
        /**
         * Resolved once, when the companion is initialized.
         */
        val GREY = R.color.grey_8791AA.getColor()
        val YELLOW = R.color.yellow_FBD341.getColor()
        val RED = R.color.red_FF4B55.getColor()
        val GREEN = R.color.green_6BD152.getColor()
    }
}
