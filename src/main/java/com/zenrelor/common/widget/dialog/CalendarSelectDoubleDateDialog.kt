/*
 * Shows a bottom sheet with a calendar where the user picks either one date or a date range, and
 * hands the picks back as epoch seconds. newInstance packs the options into the arguments and
 * keeps the callback in a field. onCreateView inflates the binding, which every other method uses,
 * so it must run first. onViewCreated reads the arguments, turns the seconds into Dates with
 * defaults, and calls setupCalendar. setupCalendar bounds the picker, marks the initial selection,
 * and wires a listener that keeps the labels and confirm button in step with the selection;
 * confirm sends the first and last dates to the callback and dismisses.
 */
package com.zenrelor.common.widget.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.TimeUtils
import com.zenrelor.calendarview.CalendarPickerView
import com.zenrelor.calendarview.CalendarSelectionMode
import com.zenrelor.calendarview.MonthView
import com.zenrelor.common.databinding.CalendarDialogSelectBinding
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import java.util.Calendar
import java.util.Date
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF

class CalendarSelectDoubleDateDialog private constructor(): BaseFullBottomSheetFragment() {

    companion object {

        val TAG = CalendarSelectDoubleDateDialog::class.java.name

        /**
         * @param isSingle 是否显示单个日期期预定,false显示 区域选择.
         */
        fun newInstance(
            isSingle: Boolean,
            isFlights: Boolean,
            selectedStartTime: Int,
            selectedEndTime: Int,
            secondTimeTitle: String,
            onDismissListener: (List<Int>) -> Unit,
        ): CalendarSelectDoubleDateDialog {
            val dialog = CalendarSelectDoubleDateDialog()
            val bundle = Bundle()
            // These keys must match the ones read back in onViewCreated; times are epoch seconds,
            // where zero or less means use the default date.
            bundle.putBoolean("data", isSingle)
            bundle.putInt("data1", selectedStartTime)
            bundle.putInt("data2", selectedEndTime)
            bundle.putString("data3",secondTimeTitle)
            bundle.putBoolean("data4",isFlights)
            dialog.setArguments(bundle)
            dialog.onDismissListener = onDismissListener
            return dialog
        }
    }

    private var onDismissListener: ((List<Int>) -> Unit) ? = null
    private lateinit var binding: CalendarDialogSelectBinding
    private var secondTimeTitle : String = ""


    /**
     * Fill colour and enabled state change together, so a grey button also ignores clicks.
     */
    private fun updateConfirmButton(enable: Boolean) {
        if (enable) {
            binding.calendarSelectConfirm.solid = com.zenrelor.common.R.color.store_1b68ff.getColor()
            binding.calendarSelectConfirm.isEnabled = true
        } else {
            binding.calendarSelectConfirm.solid=com.zenrelor.common.R.color.grey_C8D2E6.getColor()
            binding.calendarSelectConfirm.isEnabled = false
        }
    }

    private fun setupCalendar(
        singleSelection: Boolean,
        isFlights: Boolean,
        startDate: Date,
        endDate: Date,
    ) {
        val nextYear = java.util.Calendar.getInstance()
        // The last selectable date is twelve months from now.
        nextYear.add(java.util.Calendar.MONTH, 12)
        var todayDate = java.util.Date()
        //是否显示今天/或明天先的;
        if (isFlights) {
            val tomorrow = java.util.Calendar.getInstance()
            tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1)
            todayDate = tomorrow.getTime()
        }
        // Clamps the lower bound so past days can't be picked; for example, a start of yesterday
        // gives a minimum of today, or tomorrow when isFlights is set.
        val minDate = if(startDate.before(todayDate)) todayDate else startDate
        binding.calendarSelectView
            .init(minDate, nextYear.getTime())
            .inMode(if (singleSelection) CalendarSelectionMode.SINGLE else CalendarSelectionMode.RANGE)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.calendarSelectView.setLayoutManager(layoutManager)

        //默认选择第一个日期
        binding.calendarSelectView.selectDate(minDate, true)
        // Milliseconds become seconds for TimeUtils, e.g. 1_700_000_000_000 ms gives
        // 1_700_000_000.
        val leftDateInt = (minDate.time/1000).toInt()
        binding.calendarSelectLeftDate.text = TimeUtils.formatDate(leftDateInt, false)
        if (!singleSelection) {
            binding.calendarSelectView.selectDate(endDate, true)
            val rightDateInt = (endDate.time/1000).toInt()
            binding.calendarSelectRightDate.text = TimeUtils.formatDate(rightDateInt, false)
        }

        // Each header child is cast to TextView and labelled by position, so the header must hold
        // as many TextViews as DAY_NAMES has entries, in the same order.
        binding.calendarSelectDaysHeader.children.forEachIndexed { index, view ->
            (view as TextView).text = MonthView.DAY_NAMES[index]
        }

        binding.calendarSelectView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener{
            override fun onDateSelected(date: Date) {
                val selectedDates = binding.calendarSelectView.getSelectedDates()
                // With nothing selected the labels keep their previous text.
                if (selectedDates.isNullOrEmpty()) return

                val dateInt = (selectedDates[0].time/1000).toInt()
                binding.calendarSelectLeftDate.text = TimeUtils.formatDate(dateInt, false)

                // In range mode the last selected date is the range end. While only one date is
                // picked, the right label shows secondTimeTitle in grey and confirm stays
                // disabled. In single mode confirm is always enabled here.
                if (selectedDates.size >= 2 && !singleSelection){
                    val selectDate = (selectedDates.get(selectedDates.size-1).time /1000).toInt()
                    binding.calendarSelectRightDate.text = TimeUtils.formatDate(selectDate, false)
                    binding.calendarSelectRightDate.setTextColor(com.zenrelor.common.R.color.store_1b68ff.getColor())
                    updateConfirmButton(true)
                }else{
                    binding.calendarSelectRightDate.text = secondTimeTitle
                    binding.calendarSelectRightDate.setTextColor(com.zenrelor.common.R.color.grey_C8D2E6.getColor())
                    updateConfirmButton(singleSelection)
                }
            }

            override fun onDateUnselected(date: Date) {
            }
        })

        binding.calendarSelectConfirm.clickWithTrigger {
            val selectedDates = binding.calendarSelectView.getSelectedDates()
            // Converts every selected Date to epoch seconds, in selection order.
            val xx = selectedDates.map { (it.time / 1000).toInt() }

            // keep only the first and the last selected date
            val newList = mutableListOf<Int>()
            // Keeps only the ends. Three dates [a, b, c] give [a, c]. A single date gives [a] just
            // once, because index 0 takes the first branch even when it is also the last.
            xx.forEachIndexed { index, v ->
                if (index == 0) {
                    newList.add(v)
                } else if (index == selectedDates.size - 1) {
                    newList.add(v)
                }
            }
            onDismissListener?.invoke(newList)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.background = GradientDrawable().apply {
            cornerRadius = 10F.dpToPxF()
            setColor(Color.WHITE)
        }
        // Missing arguments fall back to 0, or false and an empty title, and the checks below
        // treat zero as no preset date.
        val startTime = arguments?.getInt("data1", 0)?:0
        val endTime = arguments?.getInt("data2", 0)?:0
        val showSingle = arguments?.getBoolean("data", false)?:false
        val secondTimeStr = arguments?.getString("data3","")?:""
        secondTimeTitle = secondTimeStr
        val isFlights = arguments?.getBoolean("data4",false)?:false

        // Multiplying by 1000L makes the product a Long, so seconds beyond Int range in
        // milliseconds are not cut short. With no preset, the start is now and the end is now plus
        // one day.
        val startDate = (if (startTime <= 0) Date() else Calendar.getInstance().apply {
            timeInMillis = startTime * 1000L
        }.time)
        val endDate = (if (endTime <= 0) Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }.time else Calendar.getInstance().apply {
            timeInMillis = endTime * 1000L
        }.time)

        // Single mode hides the range dot and the right label; the listener still updates the
        // hidden label.
        if(showSingle){
            binding.calendarSelectLeftDateDot.visibility = View.GONE
            binding.calendarSelectRightDate.visibility = View.GONE
        }

        setupCalendar(showSingle, isFlights, startDate, endDate)

    }

    override fun onCreateSheetView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CalendarDialogSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
