/*
 * Draws a ring of filled dots that shrink one after another and spins the ring continuously as a
 * loading indicator. Attributes set the dot count, colour, largest radius, starting angle, shrink
 * factor and lap duration. onMeasure squares the view and derives a default radius. Each onDraw
 * paints the dots at the current start angle, then starts an infinite linear animator if none is
 * running; the animator advances the angle by 360 degrees per lap and redraws. Hiding the view
 * through setVisibility sets a flag and cancels the animator, and showing it again invalidates so
 * that the next draw restarts the animation.
 */
package com.zenrelor.common.widget.loadingview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.zenrelor.common.R

/**
 * @desc 加载动画小圆圈View
 */
class CircleLoadingView : View {
    //During the drawing process, given the following parameters
    private lateinit var paint: Paint
    /**
     * Every public property's setter invalidates, so a change appears on the next frame.
     */
    var mCircleCount = 8
        set(value) {
            field = value
            angleStep = 360F / value
            invalidate()
        }
    var mCircleColor = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * A value of -1 means unset; onMeasure then replaces it with an eighth of the square side.
     */
    var mMaxCircleRadius = -1F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Degrees between neighbouring dots, computed once in readAttributes: 8 dots give 45.
     */
    private var angleStep: Float = 0F
    var mStarAngle = -90F
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Each dot's radius is the previous one's times this factor, so with 0.9 the dots are 1, 0.9,
     * 0.81… of the maximum radius.
     */
    var mScale = 0.9F
        set(value) {
            field = value
            invalidate()
        }
    var mARoundDuration = 1200
        set(value) {
            field = value
            invalidate()
        }

    // Sets some internal parameters
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var animator: ValueAnimator? = null
    /**
     * Set while the view is not VISIBLE. It blocks startAnimation, and a running animator cancels
     * itself on its next update.
     */
    private var hidden :Boolean = false

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // attrs is null when the one-argument constructor is used, and then every getter returns
        // its default.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleLoadingView)
        mCircleCount = a.getInt(R.styleable.CircleLoadingView_circleCount, mCircleCount)
        // The colour defaults to white, not to the field's initial 0.
        mCircleColor = a.getColor(
                R.styleable.CircleLoadingView_circleColor,
                ContextCompat.getColor(context, android.R.color.white)
        )
        mMaxCircleRadius =
                a.getDimension(R.styleable.CircleLoadingView_maxCircleRadius, mMaxCircleRadius)
        mStarAngle = a.getFloat(R.styleable.CircleLoadingView_starAngle, mStarAngle)
        mScale = a.getFloat(R.styleable.CircleLoadingView_scale, mScale)
        mARoundDuration =
                a.getInt(R.styleable.CircleLoadingView_aRoundDuration, mARoundDuration)
        a.recycle()

        // init paint
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = mCircleColor

        // init angleStep
        angleStep = 360F / mCircleCount
    }


    private fun startAnimation() {
        if (animator == null && !hidden) {
            // Runs from the current start angle to one full turn past it. The update listener
            // writes back into mStarAngle, so a new animator continues from where the last one
            // stopped.
            animator = ObjectAnimator.ofFloat(mStarAngle, mStarAngle + 360)
            animator!!.duration = mARoundDuration.toLong()
            animator!!.addUpdateListener { animation ->
                if (!hidden) {
                    mStarAngle = animation.animatedValue as Float
                    invalidate()
                } else {
                    // cancelAnimation clears the animator reference, so a later startAnimation
                    // builds a fresh one.
                    cancelAnimation()
                }
            }
            animator!!.interpolator = LinearInterpolator()
            animator!!.repeatCount = ValueAnimator.INFINITE
            animator!!.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin to the square's centre so that each dot is placed by rotating the
        // canvas.
        paint.color = mCircleColor
        canvas.translate(paddingLeft + viewWidth / 2F, paddingTop + viewHeight / 2F)
        canvas.rotate(mStarAngle)
        var multi = 1F
        for (i in 0 until mCircleCount) {
            // Places each dot's outer edge at the half side minus paddingRight. With a side of
            // 80px and a radius of 10, the first dot is centred at 40 - 10 = 30px.
            canvas.drawCircle(
                viewWidth / 2F - mMaxCircleRadius * multi - paddingRight,
                0F,
                mMaxCircleRadius * multi,
                paint
            )
            // The rotation is negative, so each smaller dot falls counter-clockwise from the
            // previous one.
            canvas.rotate(-angleStep)
            multi *= mScale
        }
        // The animation begins only once the view is actually drawn. The call does nothing while
        // an animator exists or the view is hidden.
        startAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Forces a square on the smaller measured side; padding is added back afterwards, so the
        // square is the content area.
        viewWidth = viewWidth.coerceAtMost(viewHeight)
        viewHeight = viewWidth
        if (mMaxCircleRadius == -1f) {
            // Example: a side of 80px gives a radius of 80 / 4 / 2 = 10px.
            mMaxCircleRadius = viewHeight / 4F / 2F
        }
        setMeasuredDimension(
            viewWidth + paddingLeft + paddingRight,
            viewHeight + paddingTop + paddingBottom
        )
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            hidden = false
            invalidate()
        } else {
            hidden = true
            // Stops the spinning at once instead of waiting for the animator's next update to
            // notice the hidden flag.
            cancelAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    fun cancelAnimation() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
    }
}
