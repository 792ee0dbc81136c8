/*
 * Shows at most one toast at a time: each show cancels the toast kept in the shared toast field
 * before making and storing a new one. The resource variants resolve the string through getString
 * and reuse the plain paths.
 */
package com.zenrelor.mogosdk.ext

import android.content.Context
import android.view.Gravity
import android.widget.Toast

internal object ToastImpl {

    // The last shown toast, cancelled before a new one is shown
    private var toast: Toast? = null

    fun show(context: Context, msg: String?, duration: Int) {
        // Null or blank text returns early, leaving any current toast on screen.
        if (msg.isNullOrBlank()) return
        toast?.cancel()
        toast = Toast.makeText(context, msg, duration)
        toast?.show()
    }

    fun showCentered(context: Context, msg: String?, duration: Int) {
        if (msg.isNullOrBlank()) return
        toast?.cancel()
        toast = Toast.makeText(context, msg, duration)
            .apply { setGravity(Gravity.CENTER, 0, 0) }
        toast?.show()
    }

    fun showRes(context: Context, msgRes: Int, duration: Int) {
        show(context, msgRes.getString(), duration)
    }

    fun showCenteredRes(context: Context, msgRes: Int, duration: Int) {
        showCentered(context, msgRes.getString(), duration)
    }

}//ToastImpl
