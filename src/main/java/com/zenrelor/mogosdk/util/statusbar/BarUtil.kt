/*
 * Status-bar helpers shared by every screen: the bar's height and colour, drawing the page behind a
 * transparent bar, light or dark bar icons, and moving a view below the bar by padding or margin.
 * Every method accepts a null Activity/Context/View (a detached fragment) and then does nothing.
 */
@file:Suppress("DEPRECATION")

package com.zenrelor.mogosdk.util.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import java.util.WeakHashMap

object BarUtil {

    /** Views already moved below the status bar, so a repeated call does not add the offset twice. */
    private val paddedViews = WeakHashMap<View, Boolean>()
    private val marginViews = WeakHashMap<View, Boolean>()
    private val grownHeaders = WeakHashMap<View, Boolean>()

    /** Height of the status bar in pixels from the system dimension, 0 when unknown. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /** Paints the status bar with [color] (an ARGB colour, not a resource id). */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Makes the status bar transparent and lays the page out behind it. When [header] is given (a
     * cover image at the top of the page) and has a fixed height, that height grows by the status
     * bar height, so the part of the header below the bar keeps its designed size.
     */
    @JvmStatic
    @JvmOverloads
    fun setTransparentStatusBar(activity: Activity?, header: View? = null) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        if (header != null && grownHeaders[header] != true) {
            val params = header.layoutParams
            if (params != null && params.height > 0) {
                params.height += getStatusBarHeight(activity)
                header.layoutParams = params
                grownHeaders[header] = true
            }
        }
    }

    /** Dark status-bar icons and text, for light backgrounds. False when the platform cannot. */
    @JvmStatic
    fun setStatusBarDarkIcons(activity: Activity?): Boolean = setLightAppearance(activity, true)

    /** Light (white) status-bar icons and text, for dark backgrounds. False when the platform cannot. */
    @JvmStatic
    fun setStatusBarLightIcons(activity: Activity?): Boolean = setLightAppearance(activity, false)

    private fun setLightAppearance(activity: Activity?, lightBar: Boolean): Boolean {
        val window = activity?.window ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
        return true
    }

    /**
     * Moves the content of [view] below the status bar: its top padding grows by the bar height,
     * and so does its height when that is fixed, so its content area keeps its size.
     */
    @JvmStatic
    fun addStatusBarPadding(context: Context?, view: View?) {
        if (view == null || paddedViews[view] == true) return
        val height = getStatusBarHeight(context ?: view.context)
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams
        if (params != null && params.height > 0) {
            params.height += height
            view.layoutParams = params
        }
        paddedViews[view] = true
    }

    /** Moves [view] below the status bar by growing its top margin by the bar height. */
    @JvmStatic
    fun addStatusBarMargin(context: Context?, view: View?) {
        if (view == null || marginViews[view] == true) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += getStatusBarHeight(context ?: view.context)
        view.layoutParams = params
        marginViews[view] = true
    }
}
