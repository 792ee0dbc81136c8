/*
 * Popup window with a wheel of month strings "01" to "12" that reports the chosen month to a
 * callback when saved. initViews builds the list and fills the wheel. Both lateinit fields are set
 * there, so selectMonth must only be called after it has run. Saving dismisses the popup and then
 * passes the string at the wheel's current position to the stored listener. Closing dismisses
 * without a callback. The show and dismiss animations both last 200 ms.
 */
package com.zenrelor.common.widget.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import com.zenrelor.common.R
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zyyoona7.wheel.WheelView
import java.util.ArrayList
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.zenrelor.mogosdk.ext.clickWithTrigger

class BottomSelectMonthDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    private lateinit var wvMonth: WheelView<String>

    //数据源
    private lateinit var monthDataList: ArrayList<String>
    //选中日期监听器
    private var monthSelectedListener: ((String) -> Unit)? = null

    override fun onCreateContentView(): View = createPopupById(R.layout.store_bottom_dialog_select_month)

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply { duration = 200 }

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply { duration = 200 }

    private fun initMonthData() {
        monthDataList = ArrayList()

        // Single digits get a leading zero, so index i-1 holds month i: 1 becomes "01" and 12
        // stays "12".
        for (i in 1..12) {
            if (i < 10) {
                monthDataList.add("0$i")
            } else {
                monthDataList.add("$i")
            }
        }
    }

    /**
     * 选择指定月份
     */
    fun selectMonth(month: String) {
        var monthIndex = monthDataList.indexOf(month)
        // A string not in the list, such as an unpadded "4", falls back to index 3, which holds
        // "04".
        if (monthIndex <= -1) {
            monthIndex = 3
        }
        wvMonth.setSelectedItemPosition(monthIndex, false)
        showPopupWindow()
    }

    override fun initViews() {
        wvMonth = findViewById(R.id.wv_month)
        initMonthData()
        wvMonth.setData(monthDataList)
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger { dismiss() }
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            // The popup is dismissed before the callback runs, and the callback reads the wheel
            // position after dismissal.
            dismiss()
            //所选月份回调
            getOnMonthSelected()?.invoke(monthDataList[wvMonth.selectedItemPosition])
        }
    }

    fun getOnMonthSelected(): ((String) -> Unit)? = monthSelectedListener

    fun setOnMonthSelected(available: ((String) -> Unit)?) {
        monthSelectedListener = available
    }
}
