/*
 * Shows a device's battery level as an icon and a percentage label whose text colour follows the
 * level. The constructor inflates the layout into this LinearLayout and caches both child views.
 * setPercent then picks the icon and colour from five bands and always rewrites the label.
 */
package com.zenrelor.device.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.getColor

/**
 * 电池进度view,用于显示设备电量
 */
class BatteryView : LinearLayout {

    var mIvBattery: ImageView? = null
    var mTvBattery: TextView? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.device_view_mifi_battery, this, true)
        mIvBattery = findViewById(R.id._iv_battery)
        mTvBattery = findViewById(R.id._tv_battery)
    }

    @SuppressLint("SetTextI18n")
    fun setPercent(percent: Int) {
        // Bands are 81–100, 51–80, 21–50, 11–20 and 0–10, so 15 selects the fourth icon with red
        // text. A value such as 120 or -5 matches no band, so the icon and colour stay as they
        // were while the label still reads "120%".
        when (percent) {
            in 81..100 -> {
                mIvBattery?.setImageResource(R.drawable.ic_battery1)
                mTvBattery?.setTextColor(R.color.green_6BD152.getColor())
            }
            in 51..80 -> {
                mIvBattery?.setImageResource(R.drawable.ic_battery2)
                mTvBattery?.setTextColor(R.color.green_6BD152.getColor())
            }
            in 21..50 -> {
                mIvBattery?.setImageResource(R.drawable.ic_battery3)
                mTvBattery?.setTextColor(R.color.yellow_FBD341.getColor())
            }
            in 11..20 -> {
                mIvBattery?.setImageResource(R.drawable.ic_battery4)
                mTvBattery?.setTextColor(R.color.red_FF4B55.getColor())
            }
            in 0..10 -> {
                mIvBattery?.setImageResource(R.drawable.ic_battery5)
                mTvBattery?.setTextColor(R.color.red_FF4B55.getColor())
            }
        }
        mTvBattery?.text = "${percent}%"
    }
}
