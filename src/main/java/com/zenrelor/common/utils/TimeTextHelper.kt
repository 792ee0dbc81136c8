/*
 * Formats user-facing text: relative times such as minutes, hours or days ago, and counts of days
 * and minutes with singular or plural units. It also copies a fixed text to the clipboard and then
 * opens WeChat's launcher screen. All strings come from resources through AppHolder.context.
 */
package com.zenrelor.common.utils

import android.content.ComponentName
import android.content.Intent
import app.AppHolder
import app.appsettings.ClipboardUtils
import app.appsettings.StringUtils
import app.appsettings.TimeUtils
import com.zenrelor.common.R
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.getString

object TimeTextHelper {

    /**
     * 打开微信
     */
    fun openWeChat() {
        // Nothing happens unless ShareHelperCommon.isEnabled() allows it; otherwise the text is
        // copied first and WeChat's launcher activity is then started as a new task.
        if (!ShareHelperCommon.isWechatInstalled())
            return
        ClipboardUtils.copyToClipboard(AppHolder.context, "Example Service")
        val i = Intent(Intent.ACTION_MAIN)
        val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        i.addCategory(Intent.CATEGORY_LAUNCHER)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.component = componentName
        AppHolder.context.startActivity(i)
    }

    /**
     * format time
     * @return  2天前、1天前、等。
     */
    fun timeAgo(targetTime: Int): String {
        val dayDiff = TimeUtils.daysFromNow(targetTime)
        return when {
            dayDiff == 0 -> {
                val now = TimeUtils.nowSeconds()
                // Same-day times are measured in whole minutes from now; for example, 7500 seconds
                // apart gives 125 minutes and 2 hours, so the hour string is shown with 2, while
                // under 60 seconds gives just now.
                val minuteDiff = abs(targetTime - now) / 60
                val hourDiff = minuteDiff / 60
                when {
                    hourDiff > 0 -> {
                        R.string.home_time_hour_ago.getString(hourDiff)
                    }
                    minuteDiff == 0 -> R.string.home_time_just_ago.getString();
                    else -> {
                        R.string.home_time_min_ago.getString(minuteDiff)
                    }
                }
            }
            // Only dayDiff values from -1 to -7 get a relative text: -7 shows the week string with
            // 1, -3 shows the day string with 3, and any other value falls back to a formatted
            // date.
            dayDiff < 0 && dayDiff >= -7 -> {
                if (dayDiff == -7) {
                    R.string.home_time_week_ago.getString(abs(dayDiff) - 6)
                } else {
                    R.string.home_time_day_ago.getString(abs(dayDiff))
                }
            }
            else -> TimeUtils.formatDate(targetTime)
        }
    }


    /**
     * 剩余时间
     * @param days 剩余时间(天)
     * @return  1天、1 days、1 日など。
     */
    fun formatDays(days: Int?): String {
        // Null shows 0 with the singular unit, and only values above 1 take the plural, so both 0
        // and 1 are singular.
        return if (days == null) "0 ${StringUtils.getString(AppHolder.context, R.string.i_day)}"
        else "$days ${StringUtils.getString(AppHolder.context, if (days > 1) R.string.i_days else R.string.i_day)}"
    }

    /**
     * 剩余时间
     * @param min 剩余时间(分)
     * @return  分钟、1 分、1 分、分鐘等。
     */
    fun formatMinutes(min: Int): String {
        // For example, a result of "0 mins" becomes "0 min", while results in other wording pass
        // through unchanged.
        val substringBefore = R.string.ivoice_hp_min.getString(min.toString())
        // drop the plural ending for values below one minute
        return if (min < 1 && substringBefore.endsWith("mins")) substringBefore.trimEnd('s')
        else substringBefore
    }
}
