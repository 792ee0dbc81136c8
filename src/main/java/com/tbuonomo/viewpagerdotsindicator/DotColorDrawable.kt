/*
 * A GradientDrawable that keeps the last ARGB value passed to setColor in lastColor.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.graphics.drawable.GradientDrawable

class DotColorDrawable : GradientDrawable() {

    @Suppress("UNUSED")
    private var lastColor: Int = 0

    override fun setColor(argb: Int) {
        super.setColor(argb)
        lastColor = argb
    }
}
