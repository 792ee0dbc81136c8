/*
 * Draws a horizontally centered row of vertical rounded bars and, in message mode, lets the user
 * scrub and play through them. Attributes are read once in init, which also fills the bar heights:
 * flat default bars for the recorder pattern, or a fixed height pattern repeated several times for
 * the message pattern. onMeasure computes the total bar length, the left start and the gradient,
 * and onDraw reads all three, so drawing relies on a measure pass having run first. In message
 * mode, touch and playback drive currentProgress, which repaints the bars and reports through
 * OnRecordingActionListener.
 */
package com.zenrelor.common.widget.recording

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.zenrelor.common.R
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * 录音与语音消息的频谱条视图
 */
class RecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * Bar heights in dp for one cycle of the message pattern; fillMessageFrequency appends all 15
     * values, converted with dp(), once per cycle.
     */
    val messageFloatArray = floatArrayOf(
        4.8F, 9.6F, 6.0F, 6.0F, 10.8F,
        12.0F, 12.0F, 9.6F, 6.0F, 10.8F,
        12.0F, 4.8F, 9.6F, 6.0F, 2.4F
    )

    //频谱条数
    var mFrequencyCount = 19

    //频谱默认高度
    var mFrequencyDefaultHeight = 2.79F

    //频谱默认宽度
    var mFrequencyDefaultWidth = 1F

    //频谱开始的x值
    var drawStartX = 0F

    //频谱间隔距离
    var mFrequencyMargin = 2F

    // 频谱最大高度
    var mFrequencyMaxHeight = 24F

    // 频谱颜色
    var mFrequencyColor: Int = Color.BLACK

    // 频谱渐变起始的颜色
    var mFrequencyGradientStartColor: Int = Color.BLACK

    // 频谱渐变末尾的颜色
    var mFrequencyGradientEndColor: Int = Color.BLACK

    // 画笔
    var mFrequencyPaint: Paint? = null

    // 频谱数据集合
    var mFrequencyList: ArrayList<Float>? = null

    //渲染
    var linearGradient: LinearGradient? = null

    /**
     * Total pixel length of bars plus gaps, set in onMeasure; e.g. 19 bars of 2.5 px with 2.5 px
     * gaps give 19*2.5 + 18*2.5 = 92.5.
     */
    var sumLong = 0F

    // 拦截事件:
    private var requestDisallowInterceptTouchEvent = false

    //传递进度数量
    var currentProgress = 1F
        set(value) {
            field = value
            postInvalidate()
        }

    var animOpen: ValueAnimator? = null

    // 播放相关的回调
    var recordingActionListener: OnRecordingActionListener? = null

    /**
     * Compared against the frequencyPattern attribute value; any value other than 0 behaves as the
     * message pattern.
     */
    val FREQUENCY_PATTERN_RECORDER = 0
    val FREQUENCY_PATTERN_MESSAGE = 1
    var mFrequencyPattern: Int = 0
    var mFrequencyRectF: RectF? = null
    var mFrequencyCycleTimes = 4
    var mStartTouchTime = 0L
    /**
     * Length of the message in seconds, used for the remaining-seconds callbacks and the playback
     * animation duration; setSumMaxSeconds keeps it in 1..60.
     */
    private var sumMaxSeconds = 60
    var mStartTouchX = 0F

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordingView)
        mFrequencyCount = typedArray.getInt(R.styleable.RecordingView_frequencyCount, mFrequencyCount)
        mFrequencyMaxHeight = typedArray.getDimension(
            R.styleable.RecordingView_frequencyMaxHeight,
            mFrequencyMaxHeight.dp()
        )
        mFrequencyDefaultHeight = typedArray.getDimension(
            R.styleable.RecordingView_frequencyDefaultHeight,
            mFrequencyDefaultHeight.dp()
        )
        mFrequencyDefaultWidth = typedArray.getDimension(
            R.styleable.RecordingView_frequencyDefaultWidth,
            2F.dp()
        )
        mFrequencyMargin = typedArray.getDimension(
            R.styleable.RecordingView_frequencyMargin,
            2f.dp()
        )
        mFrequencyColor = typedArray.getColor(
            R.styleable.RecordingView_frequencyNormalColor,
            Color.parseColor("#BFC7DE")
        )
        mFrequencyGradientStartColor = typedArray.getColor(
            R.styleable.RecordingView_frequencyGradientStartColor, mFrequencyColor
        )
        // The end color falls back to the start color, which falls back to the normal color, so
        // with no gradient attributes both ends match and onDraw never changes the shader.
        mFrequencyGradientEndColor = typedArray.getColor(
            R.styleable.RecordingView_frequencyGradientEndColor, mFrequencyGradientStartColor
        )
        mFrequencyPattern = typedArray.getInt(
            R.styleable.RecordingView_frequencyPattern, mFrequencyPattern
        )
        mFrequencyCycleTimes = typedArray.getInt(
            R.styleable.RecordingView_frequencyCycleTimes, mFrequencyCycleTimes
        )
        typedArray.recycle()

        // Width and margin are set here by pattern alone, replacing the values just read from
        // attributes.
        if (mFrequencyPattern == FREQUENCY_PATTERN_RECORDER) {
            mFrequencyDefaultWidth = 2F.dp()
            mFrequencyMargin = 2F.dp()
        } else {
            mFrequencyDefaultWidth = 1F.dp()
            mFrequencyMargin = 1.5F.dp()
        }
        mFrequencyRectF = RectF()
        mFrequencyPaint = Paint()
        mFrequencyPaint?.apply {
            isAntiAlias = true
            color = mFrequencyColor
            strokeWidth = mFrequencyDefaultWidth
            strokeCap = Paint.Cap.ROUND
            //如果是录制频谱，则填充为默认频谱
            if (mFrequencyPattern == FREQUENCY_PATTERN_RECORDER) {
                // Recorder bars start at the default height; fillMessageFrequency instead resets
                // mFrequencyCount to the size of the list it builds.
                fillDefaultFrequency()
            } else {
                fillMessageFrequency()
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Applies the flag on every event before onTouchEvent runs, so ACTION_DOWN still passes
        // the previous value and only later events of the gesture use the value it sets.
        parent.requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent)
        return super.dispatchTouchEvent(event)
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frequencyList = mFrequencyList ?: return
        // Pixel threshold of the played part; it shadows the field of the same name.
        val sumLong = this.currentProgress * this.sumLong

        // Right edge of bar i measured from the start of the bars with a margin after every bar
        // but the last; it is compared with the played threshold.
        var centerX = 0F
        for (i in 0 until mFrequencyCount) {
            //计算间隔
            centerX +=
                mFrequencyDefaultWidth + if (i == mFrequencyCount - 1) 0f else mFrequencyMargin

            val middleHeight = frequencyList[i]

            // Bar centers are laid out from drawStartX, not from paddingLeft.
            val startX = drawStartX + i * (mFrequencyDefaultWidth + mFrequencyMargin) +
                    mFrequencyDefaultWidth / 2
            val startY = height / 2f - middleHeight / 2
            val endY = height / 2f + middleHeight / 2

            // In message mode, bars past the threshold (by 0.1 px or more) use the plain color and
            // the rest use the gradient; e.g. progress 0.5 of 92.5 gives a 46.25 px threshold.
            // Recorder bars always keep the gradient.
            if (mFrequencyGradientStartColor != mFrequencyGradientEndColor) {
                if (!(centerX <= sumLong) && !(abs(centerX - sumLong) < 0.1F) &&
                    mFrequencyPattern != FREQUENCY_PATTERN_RECORDER
                ) {
                    //除了录制其他的都使用底色相同
                    if (mFrequencyPaint?.shader != null) {
                        mFrequencyPaint?.shader = null
                    }
                } else {
                    if (mFrequencyPaint?.shader == null) mFrequencyPaint?.shader = linearGradient
                }
            }
            //绘制
            canvas.drawLine(
                startX, startY, startX,
                endY,
                mFrequencyPaint!!
            )
        }
    }

    /**
     * A new LinearGradient is allocated on each measure pass.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //测量模式
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        //控件的值=父视图的剩余空间
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Height always takes the spec size; width takes the measured size except under AT_MOST,
        // where it wraps the bars plus padding.
        var width: Float = measuredWidth.toFloat()
        sumLong = (mFrequencyDefaultWidth * mFrequencyCount +
                mFrequencyMargin * (mFrequencyCount - 1))
        if (widthModel == MeasureSpec.AT_MOST) {
            width = (sumLong + paddingLeft + paddingRight)
        }
        setMeasuredDimension(width.toInt(), height)
        // Centers the bars in the view; e.g. width 200 and sumLong 92.5 give a start of 53.75.
        drawStartX = width / 2 - sumLong / 2
        //创建渲染器
        linearGradient = LinearGradient(drawStartX, 0F, drawStartX + sumLong, measuredHeight.toFloat(),
            mFrequencyGradientStartColor, mFrequencyGradientEndColor, Shader.TileMode.CLAMP
        )
        if (mFrequencyGradientStartColor != mFrequencyGradientEndColor) {
            mFrequencyPaint?.shader = linearGradient
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The recorder pattern ignores scrubbing and uses default View touch handling.
        if (mFrequencyPattern == FREQUENCY_PATTERN_RECORDER) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAnim()
                requestDisallowInterceptTouchEvent = true
                mStartTouchTime = System.currentTimeMillis()
                mStartTouchX = event.x
            }

            MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent = false
            }

            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent = false
                // A hold longer than 800 ms whose rightward travel is under 8 dp counts as a long
                // click; any leftward drag also qualifies.
                if (System.currentTimeMillis() - mStartTouchTime > 800 &&
                    (event.x - mStartTouchX) < 8F.dp()) {
                    performLongClick()
                } else {
                    performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                // The touch x is clamped to the bar span, so progress stays in 0..1; e.g. a
                // quarter of the span gives 0.25 and, with 60 seconds, onRemain(45, 0.25).
                when {
                    curX in drawStartX..(drawStartX + sumLong) -> currentProgress =
                        (curX - drawStartX) / sumLong
                    curX < drawStartX -> currentProgress = (drawStartX - drawStartX) / sumLong
                    curX > drawStartX + sumLong -> currentProgress =
                        (drawStartX + sumLong - drawStartX) / sumLong
                }
                recordingActionListener?.onRemain(
                    (sumMaxSeconds * (1F - currentProgress)).toInt(),
                    currentProgress
                )
            }
        }
        // Consuming every event keeps the later events of the gesture coming to this view.
        return true
    }

    /**
     * Restarts playback from the current progress, then reports start and the seek position.
     */
    override fun performClick(): Boolean {
        startOpenAnim()
        recordingActionListener?.onPlayStart()
        recordingActionListener?.seekToProgress(currentProgress)
        return super.performClick()
    }


    fun setFrequencyCycleTimes(cycleTimes: Int) {
        mFrequencyCycleTimes = cycleTimes
        fillMessageFrequency()
        // Relayout is needed because the bar count changes sumLong, drawStartX and the gradient
        // computed in onMeasure.
        requestLayout()
        postInvalidate()
    }


    fun setSumMaxSeconds(sumMaxSeconds: Int) {
        // Out-of-range values are ignored and leave the current state unchanged.
        if (sumMaxSeconds !in 1..60) {
            return
        }
        var cycleTimes = 1
        // Maps length to pattern repeats; e.g. 25 seconds gives 3 cycles, or 45 bars.
        when (sumMaxSeconds) {
            in 1..10 -> cycleTimes = 1
            in 11..20 -> cycleTimes = 2
            in 21..40 -> cycleTimes = 3
            in 41..60 -> cycleTimes = 4
        }
        this.sumMaxSeconds = sumMaxSeconds
        setFrequencyCycleTimes(cycleTimes)
    }

    fun getSumMaxSeconds(): Int = sumMaxSeconds

    fun setRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        requestDisallowInterceptTouchEvent = disallow
    }

    fun setOnRecordingActionListener(recordingActionListener: OnRecordingActionListener) {
        this.recordingActionListener = recordingActionListener
    }

    /**
     * Both branches leave exactly mFrequencyCount default-height entries in the list.
     */
    fun fillDefaultFrequency() {
        mFrequencyList?.clear()
        if (mFrequencyList == null) {
            mFrequencyList = ArrayList()
            for (i in 1..mFrequencyCount) {
                mFrequencyList?.add(mFrequencyDefaultHeight)
            }
        } else {
            for (i in 1..mFrequencyCount) {
                mFrequencyList?.add(mFrequencyDefaultHeight)
            }
        }
    }

    fun fillMessageFrequency() {
        mFrequencyList?.clear()
        if (mFrequencyList == null) {
            mFrequencyList = ArrayList()
            for (i in 1..mFrequencyCycleTimes) {
                messageFloatArray.forEach {
                    mFrequencyList?.add(it.dp())
                }
            }
        } else {
            for (i in 1..mFrequencyCycleTimes) {
                messageFloatArray.forEach {
                    mFrequencyList?.add(it.dp())
                }
            }
        }
        // Keeps the count in step with the list so onDraw indexes inside it.
        mFrequencyCount = mFrequencyList!!.size
    }

    fun startOpenAnim() {
        animOpen?.cancel()
        animOpen = null
        // Animates linearly from the current progress (from 0 when already full) to 1 over the
        // remaining share of sumMaxSeconds; e.g. progress 0.25 with 60 seconds lasts 45000 ms.
        if (currentProgress >= 1F) currentProgress = 0F
        animOpen = ValueAnimator.ofFloat(currentProgress, 1F)
        animOpen?.apply {
            interpolator = LinearInterpolator()
            duration = (1000 * sumMaxSeconds * (1F - currentProgress)).toLong()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                // onPlayFinished fires only when the value compares equal to 1.0; otherwise the
                // remaining seconds are max minus the truncated elapsed seconds, e.g. 60 - 15 = 45
                // at 0.25.
                if (currentProgress == 1.0F) {
                    recordingActionListener?.onPlayFinished()
                } else {
                    recordingActionListener?.onRemain(
                        sumMaxSeconds - (sumMaxSeconds * currentProgress).toInt(), currentProgress
                    )
                }
            }
        }
        animOpen?.start()
    }

    fun cancelAnim(){
        animOpen?.cancel()
        animOpen = null
    }

    override fun onDetachedFromWindow() {
        cancelAnim()
        super.onDetachedFromWindow()
    }

    /**
     * Back to the idle look: the playback animation stops, the progress is full again and, in the
     * recorder pattern, the waveform returns to the default heights.
     */
    fun resetProgress() {
        cancelAnim()
        if (mFrequencyPattern == FREQUENCY_PATTERN_RECORDER) {
            fillDefaultFrequency()
        }
        currentProgress = 1F
    }


    fun addVolume(volume: Float) {
        // The volume is added to the default height and clamped to the default and max heights;
        // e.g. a negative volume yields the default height.
        var tempVolume = volume + mFrequencyDefaultHeight
        tempVolume = if (tempVolume > mFrequencyMaxHeight) mFrequencyMaxHeight else tempVolume
        tempVolume = if (tempVolume < mFrequencyDefaultHeight) mFrequencyDefaultHeight else tempVolume
        // The list size never changes: the oldest bar is dropped from the end and the new one is
        // inserted at index 0, so bars move right with the newest on the left.
        mFrequencyList?.apply {
            removeAt(size - 1)
            add(0, tempVolume)
        }
        postInvalidate()
    }

    /**
     * onRemain reports seconds left and progress during scrubbing and playback, and seekToProgress
     * follows onPlayStart on every click.
     */
    interface OnRecordingActionListener {
        fun onRemain(remainSeconds: Int, currentProgress: Float)
        fun seekToProgress(currentProgress: Float)
        fun onPlayStart()
        fun onPlayFinished()
    }

    fun Float.dp(): Float {
        // Adds 0.5 without rounding to an integer, so 2 at density 3 gives 6.5 pixels.
        return (this * context.resources.displayMetrics.density + 0.5F)
    }
}
