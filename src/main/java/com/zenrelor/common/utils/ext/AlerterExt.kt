/*
 * Shows top-of-screen alerts in success, error, normal and custom styles by calling showAlerter or
 * showCustomAlerter on an Activity. The preset styles use a fixed icon and background, while the
 * custom style takes the caller's colours and icons. Every style wraps the caller's optional click
 * listener so that the click is first recorded with trackEvent under the alert text and then
 * forwarded. An upward swipe is recorded the same way. otherSetting is passed through unchanged,
 * so callers can adjust the CommonDialog further.
 */
package com.zenrelor.common.utils.ext

import alerter.ext.showAlert
import com.zenrelor.alerter.AlertBuilder
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.zenrelor.common.R
import com.zenrelor.common.ext.trackEvent

/**
 * 顶部成功提示
 */
fun showTopSuccessAlert(
    activity: Activity,
    content: String,
    clickListener: (() -> Unit)? = null,
    otherSetting: (AlertBuilder.() -> Unit)? = null,
) {
    // Color.parseColor turns the hex literal into an ARGB int that is passed as backgroundRes. The
    // click and swipe lambdas capture content, so the recorded events carry the exact text shown.
    showAlert(activity,
        content = content,
        imageIcon = R.drawable.ic_success_green,
        backgroundColor = Color.parseColor("#6BD152"),
        clickListener = {
            handleSuccessClick(
                clickListener,
                content,
                it
            )
        },
        onSwipeListener = {
            handleSuccessSwipe(
                content,
                it
            )
        },
        otherSetting = otherSetting
    )
}

/**
 * Records the click before running the caller's listener, so the event is logged even when
 * clickListener is null or throws.
 */
private fun handleSuccessClick(
    clickListener: (() -> Unit)?,
    content: String,
    it: View
) {
    trackEvent("打开app_点击后记录_toast_点击") {
        // The it indexed here is the tracking block's own parameter, which shadows the View
        // argument. content is stored under the toast-content key.
        it["toast内容"] = content
    }
    clickListener?.invoke()
}

private fun handleSuccessSwipe(content: String, it: Int) {
    // Only swipe code 2 is recorded; any other value falls through the when with no effect.
    when (it) {
        // 2 为向上滑动
        2 -> {
            trackEvent("打开app_滑动后记录_toast_向上滑动") { map ->
                map["toast内容"] = content
            }
        }
    }
}


/**
 * 顶部错误提示
 */
fun showTopErrorAlert(
    activity: Activity,
    content: String,
    clickListener: (() -> Unit)? = null,
    otherSetting: (AlertBuilder.() -> Unit)? = null,
) {
    // Uses the same wiring as the success alert, differing only in icon and background colour, so
    // both styles record under the same event names.
    showAlert(activity,
        content = content,
        imageIcon = R.drawable.ic_close_circle_red,
        backgroundColor = Color.parseColor("#FF4B55"),
        clickListener = {
            handleErrorClick(
                clickListener,
                content,
                it
            )
        },
        onSwipeListener = {
            handleErrorSwipe(
                content,
                it
            )
        },
        otherSetting = otherSetting
    )
}

/**
 * Matches handleSuccessClick line for line, so any change to click tracking must be repeated in
 * every style's handler.
 */
private fun handleErrorClick(
    clickListener: (() -> Unit)?,
    content: String,
    it: View
) {
    trackEvent("打开app_点击后记录_toast_点击") {
        it["toast内容"] = content
    }
    clickListener?.invoke()
}

private fun handleErrorSwipe(
    content: String,
    it: Int
) {
    when (it) {
        // 2 为向上滑动
        2 -> {
            trackEvent("打开app_滑动后记录_toast_向上滑动") { map ->
                map["toast内容"] = content
            }
        }
    }
}

/**
 * 顶部普通提示
 */
fun showTopNormalAlert(
    activity: Activity,
    content: String,
    clickListener: (() -> Unit)? = null,
    otherSetting: (AlertBuilder.() -> Unit)? = null,
) {
    // iconRes is null, so showAlerter receives no icon for the normal style.
    showAlert(activity,
        content = content,
        imageIcon = null,
        backgroundColor = Color.parseColor("#1B68FF"),
        clickListener = {
            handleNormalClick(
                clickListener,
                content,
                it
            )
        },
        onSwipeListener = {
            handleNormalSwipe(
                content,
                it
            )
        },
        otherSetting = otherSetting
    )
}

private fun handleNormalClick(
    clickListener: (() -> Unit)?,
    content: String,
    it: View
) {
    trackEvent("打开app_点击后记录_toast_点击") {
        it["toast内容"] = content
    }
    clickListener?.invoke()
}

private fun handleNormalSwipe(content: String, it: Int) {
    when (it) {
        // 2 为向上滑动
        2 -> {
            trackEvent("打开app_滑动后记录_toast_向上滑动") { map ->
                map["toast内容"] = content
            }
        }
    }
}


/**
 * 顶部自定义提示
 */
fun showTopCustomAlerter(
    activity: Activity,
    content: String,
    bgColor: Int,
    iconDrawable: Drawable?,
    @DrawableRes iconDrawableRes: Int?,
    textColor: Int,
    clickListener: (() -> Unit)?,
    otherSetting: (AlertBuilder.() -> Unit)?,
) {
    // bgColor is forwarded as backgroundDrawable. Both iconDrawable and iconDrawableRes are passed
    // on as given, and showCustomAlerter decides how to use them.
    showAlert(activity,
        content = content,
        backgroundColor = bgColor,
        iconDrawable = iconDrawable,
        imageIcon = iconDrawableRes,
        textColor = textColor,
        clickListener = {
            handleCustomClick(
                clickListener,
                content,
                it
            )
        },
        onSwipeListener = {
            handleCustomSwipe(
                content,
                it
            )
        },
        otherSetting = otherSetting
    )
}

/**
 * Uses the same event name and key as the preset styles, so custom alerts are recorded alongside
 * them.
 */
private fun handleCustomClick(
    clickListener: (() -> Unit)?,
    content: String,
    it: View
) {
    trackEvent("打开app_点击后记录_toast_点击") {
        it["toast内容"] = content
    }
    clickListener?.invoke()
}

private fun handleCustomSwipe(
    content: String,
    it: Int
) {
    when (it) {
        // 2 为向上滑动
        2 -> {
            trackEvent("打开app_滑动后记录_toast_向上滑动") { map ->
                map["toast内容"] = content
            }
        }
    }
}
