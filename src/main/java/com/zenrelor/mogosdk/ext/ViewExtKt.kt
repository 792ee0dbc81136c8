/*
 * Adds View extensions for debounced clicks, finding the hosting Activity, tinting backgrounds and
 * placing compound drawables. Debounce state lives in the view's own tag slots. click reads and
 * writes the last accepted time and the delay through the private lastTriggerTime and triggerDelay
 * properties, and clickWithTrigger stores the delay before registering the listener. The drawable
 * helpers build a sized, optionally tinted drawable and swap it into one slot of the view's
 * compound drawables. They log any exception through Logger instead of throwing it.
 */
package com.zenrelor.mogosdk.ext

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import logging.Logger

/**
 * 扩展view类，防止多次点击
 */

//region View 扩展
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    // Without clickWithTrigger, triggerDelay reads as -1, so the gap since the last click is
    // always at least -1 and every click runs block.
    if (isDelayPassed()) {
        block(this)
    }
}

/**
 * The delay is stored on the view before the listener is set, so every later click compares
 * against it; with time = 500, a tap 300 ms after the previous one is dropped.
 */
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    triggerDelay = time
    click(block)
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.findActivity(): Activity? {
    var context = context
    // Walks the base-context chain because a view's context may be a wrapper around the Activity;
    // returns null when the chain ends without reaching one.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.tintBackground(@ColorInt colorId: Int) {
    // SRC_IN keeps the background's alpha shape and replaces its colours with colorId; a view with
    // no background is left unchanged.
    background?.run {
        setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }
}

private fun <T : View> T.isDelayPassed(): Boolean {
    val currentTime = System.currentTimeMillis()
    // lastTriggerTime is overwritten even when the click is rejected, so a run of taps closer
    // together than the delay keeps being dropped until there is a pause of at least the delay.
    return (currentTime - lastTriggerTime >= triggerDelay).also {
        lastTriggerTime = currentTime
    }
}

/**
 * Before the first click no tag is stored, so the last time reads as 0 and the first click always
 * passes.
 */
private var <T : View> T.lastTriggerTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

/**
 * desc   : 处理文本内容左边的drawable，入参为drawable的id
 */
fun View.setDrawableLeft(
    drawableId: Int? = -1,
    drawable: Drawable? = null,
    width: Int = 0,
    height: Int = 0,
    color: Int = 0) {
    try {
        var drawableImg: Drawable? = null
        // An explicit drawable overrides one loaded from drawableId; with neither, the left slot
        // is cleared to null.
        if (drawableId != null && drawableId != -1) drawableImg = context.resources.getDrawable(drawableId, null)
        if (drawable != null) drawableImg = drawable
        // setCompoundDrawables draws using the bounds set here. A zero width or height falls back
        // to the drawable's minimum size for that side, e.g. width 40 and height 0 gives bounds 0,
        // 0, 40, minimumHeight.
        if(width != 0 && height != 0){
            drawableImg?.setBounds(0, 0, width, height)
        } else if(width != 0 && height == 0){
            drawableImg?.setBounds(0, 0, width, drawableImg?.minimumHeight ?: 0)
        } else if(width == 0 && height != 0){
            drawableImg?.setBounds(0, 0, drawableImg?.minimumWidth ?: 0, height)
        } else {
            drawableImg?.setBounds(0, 0, drawableImg?.minimumWidth ?: 0, drawableImg?.minimumHeight ?: 0)
        }
        if (color != 0) {
            // The callback's argument replaces drawableImg, so the tinted result is the one
            // installed.
            drawableImg?.tint(color) { drawableImg = it }
        }
        // Indices 0 to 3 of compoundDrawables are left, top, right, bottom; only the left one is
        // replaced and the others are passed back unchanged.
        if (this is Button) {
            setCompoundDrawables(drawableImg, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        }
        if (this is TextView) {
            setCompoundDrawables(drawableImg, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        }
        if (this is EditText) {
            setCompoundDrawables(drawableImg, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        }
    } catch (error: Exception) {
        Logger.e(error)
    }
}

/**
 * desc   : 处理文本内容右边的drawable，入参为drawable的id
 */
fun View.setDrawableRight(
    drawableId: Int,
    width: Int = 0,
    height: Int = 0,
    color: Int = 0) {
    try {
        var drawableImg: Drawable? = null
        val resources = context.resources
        // A drawableId of 0 yields no drawable, so the right slot is set to null and any existing
        // right drawable is removed.
        if (drawableId != 0) {
            drawableImg = resources.getDrawable(drawableId, null)
            if(width != 0 && height != 0){
                drawableImg?.setBounds(0, 0, width, height)
            } else if(width != 0 && height == 0){
                drawableImg?.setBounds(0, 0, width, drawableImg?.minimumHeight ?: 0)
            } else if(width == 0 && height != 0){
                drawableImg?.setBounds(0, 0, drawableImg?.minimumWidth ?: 0, height)
            } else {
                drawableImg?.setBounds(0, 0, drawableImg?.minimumWidth ?: 0, drawableImg?.minimumHeight ?: 0)
            }
        }
        if (color != 0) {
            drawableImg?.tint(color) { drawableImg = it }
        }
        if (this is Button) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawableImg, compoundDrawables[3])
        }
        if (this is TextView) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawableImg, compoundDrawables[3])
        }
        if (this is EditText) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawableImg, compoundDrawables[3])
        }
    } catch (error: Exception) {
        Logger.e(error)
    }
}
//endregion
