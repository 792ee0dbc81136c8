/*
 * Builds and shows a styled alert from an Activity using the alerter library's custom layout.
 * showAlert makes a background with rounded bottom corners and puts the content text, with an
 * optional leading icon, into the layout's TextView. It then sets the text color and line limit,
 * builds the alert, attaches any listeners and extra settings, and shows it. The TextView is set
 * up before build, through the builder's layout container. Small helpers read dimension resources,
 * convert dp to pixels and read the top display cutout inset.
 */
package alerter.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi

import com.zenrelor.alerter.Alert
import com.zenrelor.alerter.AlertBuilder
import com.zenrelor.alerter.IntCallback
import com.zenrelor.alerter.OnHideAlertListener
import com.zenrelor.alerter.R
import imagespan.CenteredImageSpan

fun Alert.getDimenPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

/**
 * Multiplies by screen density and adds half a pixel, so 10f at density 2.0 gives 20.5.
 */
private fun Float.dpToPx(context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    return this * metrics.density + 0.5f
}

/**
 * Returns 0 when the context is not an Activity or there is no window, insets or cutout.
 * displayCutout needs API 28.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun Alert.getCutoutSafeInsetTop(): Int {
    val activity = context as? Activity
    val decorView = activity?.window?.decorView
    return decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
}

fun showAlert(
    activity: Activity,
    content: String,
    @DrawableRes imageIcon: Int? = null,
    backgroundColor: Int,
    iconDrawable: Drawable? = null,
    textColor: Int? = 0,
    clickListener: View.OnClickListener? = null,
    onHideAlertListener: OnHideAlertListener? = null,
    onSwipeListener: IntCallback? = null,
    otherSetting: (AlertBuilder.() -> Unit)? = null
) {
    // Only the bottom corners get the radius, so the top corners stay square.
    val backgroundDrawable = GradientDrawable().run {
        setColor(backgroundColor)
        val radius = 10f.dpToPx(activity)
        cornerRadii = floatArrayOf(
            0f, 0f, // left top
            0f, 0f, // right top
            radius, radius, // right bottom
            radius, radius // left bottom
        )
        this
    }

    val alertBuilder = AlertBuilder.create(activity, R.layout.alerter_custom_layout)
        .setBackgroundDrawable(backgroundDrawable)

    val contentView = alertBuilder.getLayoutContainer()?.findViewById<TextView>(R.id._tv_alerter_content)
    if (imageIcon != null) {
        // The span covers indices 0 to 7, exactly the seven-character placeholder, so the icon
        // replaces it and the two spaces keep it apart from the text.
        val imageSpanString = SpannableString("[image]  $content")
        imageSpanString.setSpan(
            CenteredImageSpan(activity, imageIcon),
            0,
            7,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentView?.text = imageSpanString
    } else if (iconDrawable != null) {
        val imageSpanString = SpannableString("[image]  $content")
        // A drawable draws within its bounds, so they are set to its intrinsic size before it goes
        // into the span.
        iconDrawable.setBounds(0, 0,
            iconDrawable.intrinsicWidth,
            iconDrawable.intrinsicHeight)
        imageSpanString.setSpan(
            CenteredImageSpan(iconDrawable),
            0,
            7,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentView?.text = imageSpanString
    } else {
        contentView?.text = content
    }
    // 0 or no color falls back to white
    if (textColor != null && textColor != 0) {
        contentView?.setTextColor(textColor)
    } else {
        contentView?.setTextColor(Color.WHITE)
    }
    contentView?.apply { maxLines = 2; ellipsize = android.text.TextUtils.TruncateAt.END }

    val alerter = alertBuilder.build()
    if (clickListener != null) {
        alerter.setOnClickListener(clickListener)
    }
    if (onHideAlertListener != null) {
        alerter.setOnHideListener(onHideAlertListener)
    }
    if (onSwipeListener != null) {
        alerter.setOnSwipeListener(onSwipeListener)
    }
    // Extra settings run last, after the listeners, so they can override anything set above just
    // before show.
    otherSetting?.invoke(alerter)
    alerter.show()
}
