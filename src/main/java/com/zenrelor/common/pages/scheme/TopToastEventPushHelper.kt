/*
 * Parses a JSON push payload and shows a top banner alert on the given activity, loading an
 * optional icon first. parseData needs non-blank text and a background color starting with '#',
 * and falls back to defaults for the other fields. It then calls showAlert, whose click handler
 * passes link_type and link_path to the caller's optional callback.
 */
package com.zenrelor.common.pages.scheme

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import glide.GlideImageRequest
import com.zenrelor.common.utils.ext.showTopCustomAlerter
import org.json.JSONObject

class TopToastEventPushHelper private constructor() {
    companion object {
        /**
         * This is the only way to get an instance; the helper holds no state, so each call returns
         * a new one.
         */
        fun create() = TopToastEventPushHelper()
    }

    private fun showAlert(
        activity: Activity,
        text: String,
        drawable: Drawable?,
        bgColor: String,
        textColor: String,
        duration: Int,
        clickListener: () -> Unit
    ) {
        // Both colors go through Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse.
        showTopCustomAlerter(activity,
            text,
            Color.parseColor(bgColor),
            drawable,
            null,
            Color.parseColor(textColor),
            clickListener
        ) {
            // Duration arrives in seconds, so 3 becomes 3000 ms.
            setDuration(duration * 1000L)
        }
    }


    fun parseData(
        activity: Activity,
        params: String?,
        clickListener: ((Int, String) -> Unit)? = null
    ) {
        if (params == null) {
            return
        }
        // Malformed JSON throws JSONException here, and this method does not catch it.
        val json = JSONObject(params)
        //1.解析是否执行，如果text为空则不执行
        val text = json.optString("text")
        if (text.isBlank()) {
            return
        }
        //2.解析背景颜色，必须有，且为Hex颜色
        val bgColor = json.optString("background_color")
        if (bgColor.isBlank()) {
            return
        }
        if (!bgColor.startsWith("#")) {
            return
        }
        //3.解析其他数据
        val textColor = json.optString("text_color", "#000000")
        val icon = json.optString("icon")
        val duration = json.optInt("duration", 3)
        val linkType = json.optInt("link_type", -1)
        val linkPath = json.optString("link_path")
        if (icon.isNotBlank()) {
            //3.1需要load图片
            GlideImageRequest.create()
                .forContext(activity.applicationContext)
                .load(icon)
                .execute<Drawable> { drawable, useDefaultDrawable ->
                    if (useDefaultDrawable) {
                        showAlert(activity, text, null, bgColor, textColor, duration) {
                            clickListener?.invoke(linkType, linkPath)
                        }
                    } else {
                        showAlert(activity, text, drawable, bgColor, textColor, duration) {
                            clickListener?.invoke(linkType, linkPath)
                        }
                    }
                }
        } else {
            // 3.2无需进行load图片
            showAlert(activity, text, null, bgColor, textColor, duration) {
                clickListener?.invoke(linkType, linkPath)
            }
        }
    }
}
