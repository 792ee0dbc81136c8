/*
 * A Material bottom-sheet dialog whose sheet is driven by a CustomBottomSheetBehavior (installed on
 * the sheet view the first time the behaviour is asked for) and whose back key can be taken over by
 * a listener: when the listener returns true the press is consumed, otherwise the dialog handles it.
 */
package com.zenrelor.mogosdk.widget.bottomsheet

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CustomBottomSheetDialog(context: Context, @StyleRes theme: Int) : BottomSheetDialog(context, theme) {

    private var backPressedListener: (() -> Boolean)? = null
    private var customBehavior: CustomBottomSheetBehavior<FrameLayout>? = null

    fun setOnBackPressedListener(listener: () -> Boolean) {
        backPressedListener = listener
    }

    override fun getBehavior(): CustomBottomSheetBehavior<FrameLayout> {
        customBehavior?.let { return it }
        val material = super.getBehavior()
        val sheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val custom = CustomBottomSheetBehavior<FrameLayout>().apply {
            isHideable = material.isHideable
            skipCollapsed = material.skipCollapsed
            peekHeight = material.peekHeight
            // A sheet swiped away cancels the dialog, as the Material dialog does for its own sheet.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // Before the content is set there is no sheet yet; the behaviour is then installed on a later call.
        val params = sheet?.layoutParams as? CoordinatorLayout.LayoutParams ?: return custom
        params.behavior = custom
        customBehavior = custom
        return custom
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backPressedListener?.invoke() == true) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }
}
