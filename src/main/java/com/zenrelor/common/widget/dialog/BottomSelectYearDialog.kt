/*
 * Shows a bottom popup where the user picks a year on a wheel holding the current year and the
 * next 30 years. initViews fills the list and binds it to the wheel. setSelectedYear then
 * positions the wheel and shows the popup, so initViews must have run before it. Save dismisses
 * the popup and passes the chosen year string to onYearResult, while close only dismisses.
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
import razerdp.util.animation.TranslationConfig
import razerdp.util.animation.AnimationHelper
import java.util.Calendar
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * 底部选择年份
 *
 */
class BottomSelectYearDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    private lateinit var yearDataList: ArrayList<String>
    private lateinit var wvYear: WheelView<String>

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.store_bottom_dialog_select_year)
    }

    /**
     * 初始化
     */
    private fun initYearData() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        yearDataList = ArrayList<String>()
        yearDataList.add(currentYear.toString())
        // The loop runs for i = 1..30, so with current year Y the list holds 31 entries, "Y"
        // through "Y+30", and index 0 is Y.
        for (i in 1 until 31) {
            yearDataList.add((currentYear + i).toString())
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
                duration = 200
            }
    }

    /**
     * 选中当前时间
     */
    fun setSelectedYear(year: String) {
        val index = yearDataList.indexOf(year)
        // A year missing from the list, such as a past year, falls back to index 3, which is Y+3.
        wvYear.setSelectedItemPosition(if (index > -1) index else 3, false)
        showPopupWindow()
    }

    /**
     * 保存回调
     */
    var onYearResult: ((String) -> Unit)? = null

    override fun initViews() {
        wvYear = findViewById(R.id.wv_year)
        initYearData()
        wvYear.data = yearDataList

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            dismiss()
            // The wheel position indexes yearDataList directly because that same list is the
            // wheel's data.
            onYearResult?.invoke(yearDataList[wvYear.selectedItemPosition])
        }
    }
}
