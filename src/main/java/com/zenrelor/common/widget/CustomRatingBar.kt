/*
 * A row of five tappable stars. Tapping star n lights stars 1..n; the lit count is kept in
 * lightStarCount and reported to the OnRatingChangeListener. setLightStar shows a given count, as
 * the read-only result row of the auto-buy appraisal does.
 */
package com.zenrelor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnRatingChangeListener {
        fun onRatingChanged(ratingCount: Float)
    }

    var lightStarCount: Float = 0f
        private set

    private var listener: OnRatingChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 1..STAR_COUNT) {
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener {
                    setLightStar(i.toFloat())
                    listener?.onRatingChanged(lightStarCount)
                }
            })
        }
        setLightStar(0f)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    fun setLightStar(count: Float) {
        lightStarCount = count.coerceIn(0f, STAR_COUNT.toFloat())
        for (i in 0 until childCount) {
            val star = getChildAt(i) as? ImageView ?: continue
            star.setImageResource(
                if (i < lightStarCount) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
