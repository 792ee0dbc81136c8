/*
 * Draws a horizontal usage bar: a full-width rounded background track, a rounded progress segment
 * sized by currentValue over maxValue, and an optional MB/GB label. initAttrs reads colors, text
 * size and switches from the TrafficBar styleable attributes and builds the three paints.
 * onMeasure then sets both bar paints' stroke width to the measured height, so the round caps form
 * semicircular ends. updateShader keeps the progress gradient in step with the colors and the
 * gradient switch.
 */
package com.zenrelor.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zenrelor.common.R

class TrafficBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                  defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var progressShader: LinearGradient? = null
    private lateinit var prgPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var bgPaint: Paint
    private var progressEndColor :Int = 0
    private var bgColor :Int= 0
    private var prgColor :Int= 0

    private var outTextColor :Int= 0
    private var inTextColor :Int= 0

    private var textSize = 12f
    private var textEnable :Boolean= true

    private var gradientEnable :Boolean= true
    /**
     * Fixed at 200sp in init; past that x the CLAMP shader paints only the end color.
     */
    private var gradientWidth :Float //渐变宽度
    private val textBounds = Rect()


    private val unit =  1024 //小于该值时以 MB 显示
    var currentValue :Long= 512
        set(value) {
            field = value
            invalidate()
        }
    var maxValue :Long= 1024
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Must be set before initAttrs, because initAttrs calls updateShader, which reads this
        // width.
        gradientWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 200f,
            context.resources.displayMetrics)
        initAttrs(context,attrs)
    }

    /**
     * 根据颜色和渐变开关重新设置进度画笔的着色器
     */
    private fun updateShader(){
         // Equal colors give no visible gradient, so the plain paint color is used; without the
         // end-color attribute progressEndColor defaults to prgColor and this branch is taken.
         if(!gradientEnable || prgColor == progressEndColor){
             prgPaint.shader = null

         }else{
             progressShader = LinearGradient(0f, 0f, gradientWidth,
                 0f, prgColor, progressEndColor, Shader.TileMode.CLAMP)
             prgPaint.shader = progressShader
         }

    }


    private fun initAttrs(context: Context ,attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TrafficBar)
        bgColor  = array.getColor(R.styleable.TrafficBar_trafficBgColor, Color.WHITE)
        prgColor = array.getColor(R.styleable.TrafficBar_trafficProgressColor, Color.BLUE)
        progressEndColor = array.getColor(R.styleable.TrafficBar_trafficProgressEndColor, prgColor)

        // The fallback is 12sp converted to pixels, matching the pixel value getDimension returns
        // for the attribute.
        textSize = array.getDimension(R.styleable.TrafficBar_trafficTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, context.resources.displayMetrics))
        outTextColor = array.getColor(R.styleable.TrafficBar_trafficOutTextColor, Color.BLACK)
        inTextColor = array.getColor(R.styleable.TrafficBar_trafficInTextColor, Color.WHITE)
        textEnable = array.getBoolean(R.styleable.TrafficBar_trafficTextEnable, true)
        gradientEnable = array.getBoolean(R.styleable.TrafficBar_trafficGradientEnable, true)

        array.recycle()

        bgPaint = Paint()
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
        bgPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.color = bgColor

        prgPaint = Paint()
        prgPaint.style = Paint.Style.FILL
        prgPaint.isAntiAlias = true
        prgPaint.strokeCap = Paint.Cap.ROUND
        prgPaint.color = prgColor

        // Runs after prgPaint is created, since it assigns that lateinit paint's shader.
        updateShader()

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.textSize = this.textSize
        textPaint.color = outTextColor

    }

   override fun onDraw(canvas: Canvas) {
       super.onDraw(canvas)

       val rate = (currentValue.toDouble() / maxValue).toFloat()
       // Starts at the height, the shortest segment end: a line from h/2 to h with round caps
       // covers 0 to 1.5h.
       var progressX = (height / 2f) * 2
       val bgRight = width - (height / 2f)

       //绘制横条背景
       canvas.drawLine(height / 2f, height / 2f, bgRight, height / 2f, bgPaint)

       //绘制颜色表示的占比值
       val progressRight = width * rate - (height / 2f)
       // The segment's length minus both caps; the label goes inside only when this is at least
       // the text width.
       var rateRight = rate * width - (height / 2f) * 2

       // Zero or negative usage draws no segment, and a progressX of 0 makes the label use
       // outTextColor at the left edge.
       if (currentValue <= 0) {
           rateRight = 0f
           progressX = 0f
       } else {
           // Example: width 300, height 20, rate 0.5 gives progressRight 140, past 20, so the line
           // runs from 10 to 140 and its caps fill 0 to 150.
           if (progressRight <= progressX) {
               // 百分比宽度太小，不足以撑开圆角，按最小长度绘制
               rateRight = 0f
           } else {
               progressX = progressRight
           }
           canvas.drawLine(height / 2f, height / 2f, progressX, height / 2f, prgPaint)
       }

       //绘制文字信息
       if (textEnable) {
           // Examples: 512 shows "512MB"; 2048 divides evenly by 1024 and shows 2048/1000 as
           // "2GB"; 1500 shows "1.50GB".
           val currText = if (currentValue < unit)
               "${currentValue}MB"
           else {
               val txtSize = currentValue / 1000f
               if (currentValue % unit == 0L) {
                   "${String.format("%d", currentValue / 1000)}GB"
               } else {
                   "${String.format("%.2f", txtSize)}GB"
               }
           }

           textPaint.getTextBounds(currText, 0, currText.length, textBounds)

           var textX = (height / 2f)

          if (progressX!=0f && rateRight < textBounds.width()) {
              // 百分比宽度不足以显示文本，文本显示在外面
              textX = progressX + (height / 2f) + context.resources.getDimensionPixelSize(R.dimen.dp_8)
              textPaint.color = outTextColor
           } else if (progressX == 0f) {
               textPaint.color = outTextColor
           } else {
               textPaint.color = inTextColor
           }

           val fontMetricsInt = textPaint.fontMetricsInt
           // Offset from the vertical center to the baseline that centers the font's top-to-bottom
           // box on height/2.
           val baseLine = (fontMetricsInt.bottom - fontMetricsInt.top) / 2f - fontMetricsInt.bottom
           val textY = (height * 1f / 2) + baseLine

           canvas.drawText(currText, textX, textY, textPaint)
       }
   }

     @SuppressLint("DrawAllocation")
     override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val pager_h = View.MeasureSpec.getSize(heightMeasureSpec)
        // The stroke is as thick as the view is tall, so the bar fills the view vertically.
        bgPaint.strokeWidth = pager_h.toFloat()
        prgPaint.strokeWidth = pager_h.toFloat()
    }



    /**
     * Background bar color
     */
    fun setBgColor(color: Int) {
        bgColor = color
        bgPaint.color = bgColor
        invalidate()
    }

    /**
     * Progress bar color
     */
    fun setPrgColor(color: Int) {
        prgColor = color
        prgPaint.color = prgColor
        updateShader()
        invalidate()
    }

    /**
     * Progress bar end color value
     */
    fun setPrgEndColor(color: Int) {
        // Only the shader uses the end color, so the paint's base color stays prgColor.
        progressEndColor = color
        updateShader()
        invalidate()
    }

    /**
     * Gradient enable
     */
    fun setIsGradientEnable(enable: Boolean) {
        gradientEnable = enable
        // Enabling rebuilds the gradient through updateShader, which still leaves no shader when
        // the two colors match.
        if (enable) {
            updateShader()
        } else {
            progressShader = null
            prgPaint.shader = progressShader
        }
        invalidate()
    }
}
