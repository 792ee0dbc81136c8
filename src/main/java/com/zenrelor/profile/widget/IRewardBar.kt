/*
 * Draws a horizontal reward track: a background line spanning every reward slot, a foreground line
 * running up to the current progress, and one circle per reward with two labels under it. setData
 * supplies the reward thresholds, and setNewProgress or addProgress supplies the progress. Each of
 * these recomputes the line end points and the point list, then calls invalidate, so onDraw only
 * reads geometry that is already built. Dragging the view or a bound ViewPager shifts the content
 * with scrollTo. A ViewPager page change also moves selectedIndex, which enlarges one point and
 * highlights its label.
 */
package com.zenrelor.profile.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardListBean
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.spToPxF

/**
 * Horizontal bar with points for displaying progress with ablity to scroll bar
 * and display information specific to progress
 *
 *
 * **Attribute list:**
 * <TABLE>
 * <TR><TD>bar_height</TD><TD>bar height</TD><TD> float 3dp</TD></TR>
 * <TR><TD>bar_max</TD><TD>bar max value</TD><TD> float 200</TD></TR>
 * <TR><TD>bar_min</TD><TD>bar min value</TD><TD> float 0</TD></TR>
 * <TR><TD>bar_progress</TD><TD>bar progress value</TD><TD> float 0</TD></TR>
 * <TR><TD>bar_progress_0_selected</TD><TD>is progress 0 selected</TD><TD> boolean</TD></TR>
 * <TR><TD>bar_background_color</TD><TD>bar background color</TD><TD> grey_8791AA</TD></TR>
 * <TR><TD>bar_foreground_color</TD><TD>progress bar color</TD><TD> yellow</TD></TR>
 * <TR><TD>bar_item_spacing</TD><TD>bar top background item spacing</TD><TD> int 153</TD></TR>
</TABLE> *
 *
 */
class IRewardBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var max = 200f // maksymalna wartość progress
    private var min = 0f // minimulna wartość progress
    private var progress = 0f // aktualna wartość progress
    private var firstSelected =
        false // czy <0--X> linia (tło) ma być zaznaczona (czy ma się nakłądać na tło)

    private var barHeight = 3f.dpToPxF() // procesbar height
    private var backgroundColor = R.color.grey_8791AA.getColor() // kolor tła/nieosiągniętego progresu
    private var foregroundColor = R.color.yellow_F5C900.getColor() // kolor progresu

    private var itemSpacing = 153f.dpToPx() // odstęp między kolejnymi punktami
    private val backgroundPaint = Paint() //linia tła
    private val foregroundPaint = Paint() // linia progresu
    private val circlePaint = Paint() // punkty
    private val textPaint = Paint() // tekst pod punktami
    private val startPoint = PointF() // inicjalny punkt
    private val endPoint = PointF() // końcowy punkt
    private val foregroundStart = PointF() // poczatek tła progresu
    private val foregroundEnd = PointF() // koniec tła progresu


    private var paddingStart = 32f.dpToPxF() // padding start from left side for first element

    private var inactiveColor = R.color.grey_EBF0F5.getColor()

    private var normalRadius = 7f.dpToPxF()
    private var selectedRadius = 10f.dpToPxF()
    private var lineY = 18f.dpToPxF()
    private val textBounds = Rect()
    private val points = ArrayList<IRewardLinePoint>()
    private val rewards = ArrayList<ProfileIRewardListBean>()
    /**
     * Starts at 1 because onPageSelected maps pager position p to p + 1, so page 0 selects reward
     * 1.
     */
    private var selectedIndex = 1 //selected reward in bar

    /**
     * One precomputed circle for onDraw. Its x is paddingStart + index * itemSpacing, so it sits
     * on the line built by initPoints.
     */
    data class IRewardLinePoint(
        val color: Int,
        val radius: Float,
        val x: Float,
        val y: Float
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(
        context,
        attrs,
    )

    init {
        /**
         * Attributes are read before setUp, so values from XML replace the field defaults before
         * the paints and geometry use them.
         */
        readAttributes(context, attrs)
        setUp()
    }

    private fun setUp() {
        validateValues()
        initPaints()
        initPoints()
        updateForeground()
        buildPoints()
    }

    private fun initPaints() {
        backgroundPaint.apply {
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            color = backgroundColor
            strokeWidth = barHeight
        }

        foregroundPaint.apply {
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            color = foregroundColor
            strokeWidth = barHeight
        }

        circlePaint.apply {
            isAntiAlias = true
            color = inactiveColor
        }
        textPaint.apply {
            isAntiAlias = true
            textSize = 12f.spToPxF()
            color = R.color.grey_EBF0F5.getColor()
        }
    }

    private fun initPoints() {
        // endPoint.x puts the last reward (rewards.size - 1) slots after the start. Example:
        // padding 32 px, spacing 100 px and 3 rewards give a line from 32 to 232.
        startPoint.x = paddingStart
        startPoint.y = lineY

        endPoint.apply {
            x = startPoint.x + ((rewards.size - 1) * itemSpacing)
            y = startPoint.y
        }
    }

    private fun updateForeground() {
        foregroundStart.apply {
            x = startPoint.x
            y = startPoint.y
        }

        // Progress has already passed this reward; the foreground line covers every full slot
        // before it plus a partial slot.
        val foregroundIndex =
            getForegroundIndex() //element that is currently passed (starting counting from first progress bar')
        val offset = progressOffset(foregroundIndex)
        // Example: thresholds 0, 100 and 300, spacing 100, padding 32, progress 150. The index is
        // 1 and the offset is 25, so the end is 32 + 100 + 25 = 157. Progress past the last
        // threshold is capped at endPoint.x.
        val end = startPoint.x + (foregroundIndex * itemSpacing) + offset

        foregroundEnd.apply {
            x = if (end > endPoint.x) endPoint.x else end
            y = foregroundStart.y
        }
    }

    private fun getForegroundIndex(): Int {
        // Scans from the highest threshold down and returns the first one that progress has
        // reached. Returns 0 when progress is below every threshold or the list is empty.
        for (x in rewards.size - 1 downTo 0) {
            if (progress >= rewards[x].ireward.toInt()) return x
        }
        return 0
    }

    /**
     * Gives the fraction of the gap to the next threshold, scaled to pixels and truncated to Int.
     * Example: start 100, end 300, progress 150 gives (50 / 200) * spacing. It is 0 on the last
     * reward or with no rewards, because there is no next threshold.
     */
    private fun progressOffset(index: Int): Int =
        if (index == rewards.size - 1 || rewards.size == 0) 0
        else {
            val start = rewards[index].ireward.toInt()
            val end = rewards[index + 1].ireward.toInt()
            ((progress - start) / (end - start) * itemSpacing).toInt()
        }


    @SuppressLint("ClickableViewAccessibility", "PrivateResource")
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // recycle must follow the last read, because the TypedArray cannot be used after it is
        // returned.
        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.IRewardBar
            )
        ) {
            max = getFloat(R.styleable.IRewardBar_bar_max, max)
            min = getFloat(R.styleable.IRewardBar_bar_min, min)
            progress = getFloat(R.styleable.IRewardBar_bar_progress, progress)
            firstSelected = getBoolean(R.styleable.IRewardBar_bar_progress_0_selected, firstSelected)
            barHeight = getFloat(R.styleable.IRewardBar_bar_height, barHeight)
            backgroundColor = getColor(R.styleable.IRewardBar_bar_background_color, backgroundColor)
            foregroundColor = getColor(R.styleable.IRewardBar_bar_foreground_color, foregroundColor)
            itemSpacing = getInteger(R.styleable.IRewardBar_bar_item_spacing, itemSpacing)
            recycle()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Records the measured size once, while either value is still zero, so that onScroll can
        // use half the width as its scroll limit.
        if (hasWindowFocus) {
            if (cachedHeight == 0 || cachedWidth == 0) {
                cachedHeight = measuredHeight
                cachedWidth = measuredWidth
            }
        }
    }

    fun addProgress(update: Int) {
        progress += update
        // Only the lower bound is applied here; validateValues is not called again.
        if (progress < 0f) progress = 0f
        updateForeground()
        buildPoints()
        invalidate()
    }

    private fun validateValues() {
        // Only runs from setUp, at construction; later progress changes skip this clamp.
        if (max < min) throw IllegalArgumentException("the Argument: MAX's value must be larger than MIN's.")
        if (progress < min) progress = min
        if (progress > max) progress = max
    }

    private fun buildPoints() {

        var color: Int

        var radius: Float

        points.clear()
        for (index in rewards.indices) {
            // A reward is shown as reached when progress is at or above its threshold.
            color = if (progress >= rewards[index].ireward.toInt()) foregroundColor
            else inactiveColor

            // Keeps the first point grey when progress is exactly zero, unless
            // bar_progress_0_selected is set.
            if (index == 0 && !firstSelected && progress == 0f) color = inactiveColor

            radius = if (selectedIndex == index) selectedRadius
            else normalRadius

            // Receives the same x formula as the foreground math, so the circles line up with the
            // slot boundaries.
            points.add(IRewardBar.IRewardLinePoint(color, radius, (index * itemSpacing) + paddingStart, lineY))
        }
    }

    fun setNewProgress(current: Int) {
        this.progress=current.toFloat()
        updateForeground()
        buildPoints()
        invalidate()
    }

    /**
     * Sets data (Profile iRewards Bar)
     *
     * Must be not empty
     */
    fun setData(list: ArrayList<ProfileIRewardListBean>) {
        rewards.clear()
        rewards.addAll(list)

        // list.last() throws NoSuchElementException on an empty list. max follows the final
        // threshold, but progress is not re-clamped against it.
        max = list.last().ireward.toFloat()

        // The order matters: endPoint must exist before updateForeground caps against it, and
        // points are rebuilt afterwards.
        initPoints()
        updateForeground()
        buildPoints()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(
            startPoint.x,
            startPoint.y,
            endPoint.x,
            endPoint.y,
            backgroundPaint
        )
        canvas.drawLine(
            foregroundStart.x,
            foregroundStart.y,
            foregroundEnd.x,
            foregroundEnd.y,
            foregroundPaint
        )

        var data: String
        for (index in points.indices) {
            val p = points[index]

            // circlePaint is shared, so its color is reset for every point.
            circlePaint.color = p.color
            canvas.drawCircle(p.x, p.y, p.radius, circlePaint)
            //value
            data = rewards[index].ireward
            // Each label is shifted left by half its measured width, run through dpToPx, which
            // roughly centres it under the circle.
            circlePaint.getTextBounds(data, 0, data.length, textBounds)
            canvas.drawText(
                data,
                p.x - ((textBounds.width() / 2).toFloat()).toFloat().dpToPx(),
                configureLabelPaint(index, p.y + 30f.dpToPx()),
                textPaint
            )
            //text
            data = R.string.profile_profilehp_irewards.getString()
            circlePaint.getTextBounds(data, 0, data.length, textBounds)
            canvas.drawText(
                data,
                p.x - ((textBounds.width() / 2).toFloat()).toFloat().dpToPx(),
                configureLabelPaint(index, p.y + 50f.dpToPx()),
                textPaint
            )
        }
    }

    /**
     * Mutates the shared textPaint and returns the label y. Only the selected reward that progress
     * has reached, with progress above zero, gets the foreground color, a 14 sp size and a 5 dp
     * downward shift. Every other label resets to the grey 12 sp defaults, so the highlight never
     * carries over to the next label.
     */
    private fun configureLabelPaint(index: Int, indexY: Float): Float {
        var y = indexY
        if (selectedIndex == index && progress >= rewards[index].ireward.toInt() && progress > 0) {
            textPaint.color = foregroundColor
            textPaint.textSize = 14f.spToPxF()
            y += 5f.dpToPx()
        } else {
            textPaint.color = R.color.grey_EBF0F5.getColor()
            textPaint.textSize = 12f.spToPxF()
        }
        return y
    }


    private var wasScrolled = false
    private var scrollState = 0 // 0 - początek dotyku, 2 - przesuwanie
    private var cachedHeight = 0
    private var cachedWidth = 0
    private var scrollEnabled = true
    private var touchStartX = 0f
    private var scrollStartX = 0

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On ACTION_DOWN the parent is asked not to intercept, so a horizontal drag stays with
        // this view instead of going to a scrolling parent. The request is released on ACTION_UP
        // or ACTION_CANCEL. With no parent, the event goes straight to the default dispatch.
        return parent?.run {
            when(event.action){
                MotionEvent.ACTION_DOWN-> {
                    requestDisallowInterceptTouchEvent(true)
                    super.dispatchTouchEvent(event)
                }
                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                    requestDisallowInterceptTouchEvent(false)
                    super.dispatchTouchEvent(event)
                }
                else -> super.dispatchTouchEvent(event)

            }
        } ?: super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Always returns true, which keeps the ACTION_MOVE events of the gesture coming.
        // scrollState is 0 until the first move, so onScroll records the starting scroll offset on
        // that move only.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scrollState = 0
                touchStartX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                onScroll(event.x - touchStartX)
                scrollState = 2
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> with(touchStartX) {
                touchStartX = 0f
            }
        }
        return true
    }

    private fun onScroll(distanceX: Float) {
        // Dragging does nothing while scrollEnabled is false.
        if (!scrollEnabled) return

        var distanceX = distanceX
        // The scroll limit is the x of the last point minus half the cached view width.
        val length = (rewards.size - 1) * itemSpacing - (cachedWidth / 2) + paddingStart

        if (scrollState == 0) {
            wasScrolled = scrollX != 0
            scrollStartX = scrollX
        }

        // The drag is measured against the scroll offset captured at the first move. The result is
        // then negated into scrollTo, so dragging left scrolls the content right.
        distanceX -= scrollStartX

        // Blocks dragging right past the start and caps dragging left at length.
        if (scrollX <= 0 && distanceX > 0) return
        if (distanceX > 0 && scrollX > 0) {
            distanceX = 0f
        } else if (distanceX < 0 && scrollX > 0 && Math.abs(distanceX) > length) {
            distanceX = -length
        }

        scrollTo(-distanceX.toInt(), 0)

    }

    /**
     * Follows a pager swipe continuously. Example: position 3, offset 0.5, spacing 100 scrolls to
     * 200 + 50 = 250.
     */
    private fun scrollToPage(next: Boolean, position: Int, positionOffset: Float) {
        if (next && position >= 1)
            scrollTo(((position - 1) * itemSpacing) + (itemSpacing * positionOffset).toInt(), 0)
        else if (!next && position > 0)
            scrollTo(((position - 1) * itemSpacing) + (itemSpacing * positionOffset).toInt(), 0)
    }

    private fun scrollToIndex(position: Int) {
        // The first two rewards keep the origin; after that the target reward stays one slot in
        // from the left. Example: position 3 with spacing 100 scrolls to 200.
        if (position == 0 || position == 1) scrollTo(0, 0)
        else scrollTo((position - 1) * itemSpacing, 0)
    }

    fun bindViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // pending becomes true again each time the pager goes idle. The first scroll frame
            // after that records whether the page being left is the selected reward, and that
            // choice then holds for the whole swipe.
            private var wasCurrent = true
            private var pending = true
            private var lastState = ViewPager.SCROLL_STATE_IDLE

            override fun onPageScrollStateChanged(state: Int) {
                lastState = state
                if (state == ViewPager.SCROLL_STATE_IDLE) pending = true
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffSetPx: Int) {
                // A zero offset means the pager has settled on a page, so the bar snaps to that
                // reward.
                if (positionOffset == 0f && positionOffSetPx == 0) scrollToIndex(position + 1)
                else if (positionOffset > 1) {
                    return
                } else {

                    if (pending) {
                        wasCurrent = selectedIndex == position + 1
                        pending = false
                    }
                    scrollToPage(wasCurrent, position + 1, positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                // Only the point list is rebuilt; the foreground line depends on progress alone
                // and stays as it is.
                selectedIndex = position + 1
                buildPoints()
                this@IRewardBar.invalidate()
            }
        })
    }

}
