/*
 * Shows a bottom popup with a day wheel and an hour wheel, and reports the chosen moment to a
 * callback as seconds since the epoch. The companion `show` builds the popup, attaches the
 * callback and displays it, while the init block fills both wheels once from the current clock.
 * The day wheel's selection listener switches the hour wheel between today's remaining hours and
 * all 24 hours. The confirm button maps the two selected positions back onto a stored Calendar.
 * When a nonzero earlier time is passed in, an extra first day entry lets the user clear it, and
 * choosing that entry reports 0.
 */
package com.zenrelor.store.view.purchase.esim.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import app.appsettings.TimeUtils
import app.language.LanguageHelper
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreDialogEsimSelectTimeBinding
import com.zyyoona7.wheel.WheelView
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.util.Calendar
import java.util.Locale
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString

/**
 * `oldSelectTime` is only compared with zero. Any nonzero value adds the cancel entry and shifts
 * every day index up by one; the value itself is never read.
 */
class StoreESimSelectTimeDialog private constructor(
    context: Context,
    private val oldSelectTime: Int
) : BaseAutoSizePopupWindow(context, height = 252f.dpToPx()) {

    private lateinit var binding: StoreDialogEsimSelectTimeBinding
    private var onTimeSelected: ((Int) -> Unit)? = null
    /**
     * Holds the day wheel's position before the latest change, so the listener can tell whether it
     * is crossing between today and a later day.
     */
    private var selectedDayIndex = 0

    init {
        // `setupWheels` reads `binding`, so it relies on `onCreateContentView` having assigned it
        // before this block runs.
        setupWheels()
    }

    override fun initViews() = Unit

    private fun setupWheels() {
        // 获取今天可选时间的小时数（从当前小时+1到24点）
        val currentHoursString = TimeUtils.formatTime(TimeUtils.nowSeconds(), "HH")
        // These are the hours still ahead today: at 14:xx this gives 15..24, ten entries, and at
        // 23:xx only 24 remains.
        val nowHours = (currentHoursString.toInt() + 1..24).toList()
        val nowTimeLabels = nowHours.map { "${it}:00" }

        // 获取所有可选时间的小时数（1点到24点）
        val allHours = (1..24).toList()
        val allTimeLabels = allHours.map { "${it}:00" }

        // 准备日期数据
        val dayLabels = mutableListOf<String>()
        val dateCalendars = mutableListOf<Calendar>()

        if (oldSelectTime != 0) {
            // 添加"取消"选项
            dayLabels.add(R.string.esim_myesim_time_cancletime_txt.getString())
            // This Calendar is never used to build a time. It only keeps `dateCalendars` aligned
            // index for index with `dayLabels`.
            dateCalendars.add(Calendar.getInstance())
        }

        // 添加"今天"
        dayLabels.add(R.string.i_taday_text.getString())
        dateCalendars.add(Calendar.getInstance())

        // 扩展日期列表到30天
        val local = if (LanguageHelper.isChineseLocale()) Locale.CHINA else Locale.ENGLISH
        for (i in 1..30) {
            // Each Calendar keeps the current time of day; the confirm handler overwrites its
            // hour, minute and second.
            val calendar = Calendar.getInstance().apply { add(Calendar.DATE, i) }
            val formatType = if (LanguageHelper.isChineseLocale()) "EEE MMM d日" else "EEE MMM d"
            // `formatTimestamp` takes seconds, so the milliseconds are divided by 1000 and
            // narrowed to Int.
            val dateStr = TimeUtils.formatTimestamp((calendar.timeInMillis / 1000).toInt(),
                formatType,local)
            dayLabels.add(dateStr)
            dateCalendars.add(calendar)
        }

        binding.storeEsimSelectTimeWheelDay.apply {
            data = dayLabels

            if (oldSelectTime != 0) {
                // Starts on today rather than on the cancel entry at position 0.
                selectedItemPosition = 1
                selectedDayIndex = selectedItemPosition
            }

            setOnItemSelectedListener(WheelView.OnItemSelectedListener<String> { _, _, position ->
                if(oldSelectTime != 0){
                    when (position) {
                        // The cancel entry has no hour, so the hour wheel is emptied.
                        0 -> binding.storeEsimSelectTimeWheelTime.data = ArrayList<String>()
                        1 -> binding.storeEsimSelectTimeWheelTime.apply {
                            data = nowTimeLabels
                            selectedItemPosition = 0
                        }
                        else -> {
                            // The hour list is refilled only when arriving from cancel or today.
                            // Moving between two later days keeps the current hour selection.
                            if (selectedDayIndex == 0 || selectedDayIndex == 1) {
                                binding.storeEsimSelectTimeWheelTime.apply {
                                    data = allTimeLabels
                                    selectedItemPosition = 0
                                }
                            }
                        }
                    }
                }else{
                    if (position == 0) {
                        binding.storeEsimSelectTimeWheelTime.apply {
                            data = nowTimeLabels
                            selectedItemPosition = 0
                        }
                    } else if ((position != 0) && (selectedDayIndex == 0)) {
                        binding.storeEsimSelectTimeWheelTime.apply {
                            data = allTimeLabels
                            selectedItemPosition = 0
                        }
                    }
                }

                // This update must come after the checks above, which compare against the previous
                // position.
                selectedDayIndex = position
            })
        }

        // The initial list matches the default day, which is today in both layouts.
        binding.storeEsimSelectTimeWheelTime.data = nowTimeLabels

        binding.storeEsimSelectTimeCancel.clickWithTrigger{ dismiss() }

        binding.storeEsimSelectTimeConfirm.clickWithTrigger {
            // These positions index straight into `dateCalendars` and into `nowHours` or
            // `allHours`, whichever list the hour wheel was given for that day.
            val dayIndex = binding.storeEsimSelectTimeWheelDay.selectedItemPosition
            val timeIndex = binding.storeEsimSelectTimeWheelTime.selectedItemPosition


            if (oldSelectTime != 0){
                when (dayIndex){
                    0 -> {
                        // 选择取消操作
                        onTimeSelected?.invoke(0)
                        dismiss()
                    }
                    // An hour of 24 on the default lenient Calendar rolls over to 00:00 of the
                    // next day.
                    1 -> {
                        // 选择今天，使用当前小时加1的时间
                        dateCalendars[dayIndex].apply {
                            set(Calendar.HOUR_OF_DAY, nowHours[timeIndex])
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        // The result is seconds since the epoch narrowed to Int, the same unit
                        // `oldSelectTime` is compared in.
                        onTimeSelected?.invoke((dateCalendars[dayIndex].timeInMillis / 1000).toInt())
                        dismiss()
                    }
                    else -> {
                        // 选择其他日期，使用1点后的所有时间
                        dateCalendars[dayIndex].apply {
                            set(Calendar.HOUR_OF_DAY, allHours[timeIndex])
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        onTimeSelected?.invoke((dateCalendars[dayIndex].timeInMillis / 1000).toInt())
                        dismiss()
                    }
                }
            }else{
                when (dayIndex) {
                    // Without the cancel entry, position 0 is today and pairs with `nowHours`.
                    0 -> { // 如果选择今天
                        dateCalendars[dayIndex].apply {
                            set(Calendar.HOUR_OF_DAY, nowHours[timeIndex])
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        onTimeSelected?.invoke((dateCalendars[dayIndex].timeInMillis / 1000).toInt())
                        dismiss()
                    }

                    else -> { // 如果选择其他日期
                        dateCalendars[dayIndex].apply {
                            set(Calendar.HOUR_OF_DAY, allHours[timeIndex])
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        onTimeSelected?.invoke((dateCalendars[dayIndex].timeInMillis / 1000).toInt())
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Both the show and dismiss animations last 200 ms.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = 200
        }
    }

    override fun onCreateContentView(): View {
        val reuse = LayoutInflater.from(context)
        // This is where `binding` is assigned, which `setupWheels` depends on.
        binding = StoreDialogEsimSelectTimeBinding.inflate(reuse, null, false)
        return binding.root
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
            .apply {
                duration = 200
            }
    }

    /**
     * Nothing extra happens on dismiss.
     */
    override fun onDismiss() {}

    /**
     * Returns `this` so the companion can chain the setup calls.
     */
    fun setOnTimeSelectedListener(listener: (Int) -> Unit): StoreESimSelectTimeDialog {
        this.onTimeSelected = listener
        return this
    }

    companion object {
        fun show(
            context: Context,
            oldSelectTime: Int = 0,
            listener: (Int) -> Unit
        ) {
            // The constructor is private, so this is the only way to create the popup; it always
            // anchors it to the bottom of the screen.
            StoreESimSelectTimeDialog(context, oldSelectTime)
                .setOnTimeSelectedListener { listener(it) }
                .setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow()
        }
    }
}
