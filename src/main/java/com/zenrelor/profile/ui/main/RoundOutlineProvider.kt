/*
 * Gives a view a rounded-rectangle outline covering its full bounds with 20dp corners; a null
 * outline is skipped.
 */
package com.zenrelor.profile.ui.main

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zenrelor.mogosdk.ext.dpToPxF

/**
 * 20dp 圆角轮廓
 */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outLine: Outline?) {
        outLine?.setRoundRect(0, 0, view.width, view.height, 20f.dpToPxF())
    }
}
