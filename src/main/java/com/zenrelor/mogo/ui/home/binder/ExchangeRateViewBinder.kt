/*
 * Binds a currency-conversion card in a MultiType list: two currencies with image, abbreviation
 * and update time, plus two linked amount fields where typing in one fills the other. Binding
 * fills the labels, then recomputes the field opposite the one last typed in, then wires clicks,
 * text watchers, swipe and touch listeners. The last amount, which side it came from and whether
 * the user has typed anything are kept on the binder, not the holder, so every bound card shares
 * them. The host registers the rate-click and swipe callbacks through the setters, and calls
 * restoreFocus to return focus to the field last touched.
 */
package com.zenrelor.mogo.ui.home.binder

import android.annotation.SuppressLint
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.MmkvStore
import app.appsettings.TimeUtils
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent
import glide.GlideImageRequest
import watcher.SimpleTextWatcher
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ext.toPlainDigits

class ExchangeRateViewBinder :
    ItemViewBinder<ExchangeRateEvent, ExchangeRateViewBinder.ViewHolder>() {
    /**
     * Called when a card's swipe starts, with that card's holder and item.
     */
    private var swipeCallback: ((ViewHolder, ExchangeRateEvent) -> Unit)? = null
    /**
     * Called with slot 1 or 2 and that slot's rate when a region, its image or the add-currency
     * row is tapped.
     */
    private var rateClickCallback: ((Int, ExchangeRate?) -> Unit)? = null
    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null
    /**
     * The amount field last touched, which restoreFocus gives focus back to.
     */
    private var lastTouchedView: View? = null

    // 记录最近一次用户输入：
    // first = true 表示用户在第一货币输入框输入
    // first = false 表示用户在第二货币输入框输入
    // second = Pair.second 为用户输入的金额
    private var lastInput: Pair<Boolean, Double> = Pair(true, 100.00)
    /**
     * True while no field holds user text; computed amounts then go into the hint rather than the
     * text.
     */
    private var inputEmpty = true

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ExchangeRateEvent,
    ) {
        // When a slot's rate is null, its image and labels are not touched here.
        item.firstExchangeRate?.let {
            GlideImageRequest.of(holder.ivRegion1)
                .forContext(holder.itemView.context)
                .load(item.firstExchangeRate?.image_url)
                .execute()
            holder.tvRegion1?.text = item.firstExchangeRate?.abbreviation
            updateRegionIcon(item.firstExchangeRate?.countries, holder.tvRegion1)
        }
        item.secondExchangeRate?.let {
            GlideImageRequest.of(holder.ivRegion2)
                .forContext(holder.itemView.context)
                .load(item.secondExchangeRate?.image_url)
                .execute()
            holder.tvRegion2?.text = item.secondExchangeRate?.abbreviation
            // The update time shown is taken from the first rate, and only when a second rate
            // exists.
            holder.tvUpdateDate?.text = R.string.homepage_dyc_currency_update.getString(TimeUtils.formatDate(item.firstExchangeRate?.update_time))
            holder.tvUpdateDate?.visibility = View.VISIBLE
            updateRegionIcon(item.secondExchangeRate?.countries, holder.tvRegion2)
        }
        // Both rates are needed to convert; otherwise the add-currency row is shown and the second
        // field hidden.
        if (item.firstExchangeRate != null && item.secondExchangeRate != null) {
            holder.llyAddCurrency?.visibility = View.GONE
            holder.llyCurrency2?.visibility = View.VISIBLE
            // 如果用户最后是在 second 输入，则更新 first
            if (lastInput.first) {
                updateSecondInput(holder,item)
            } else {
                updateFirstInput(holder, item)
            }
        } else {
            holder.llyAddCurrency?.visibility = View.VISIBLE
            holder.llyCurrency2?.visibility = View.GONE
        }
        // Listeners are rewired on every bind so the clicks report this item's rates.
        setViewClickListener(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val root =
            inflater.inflate(R.layout.layout_card_currency_convert, parent, false)
        return ViewHolder(root)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setViewClickListener(holder: ViewHolder, item: ExchangeRateEvent) {
        // The add-currency row reports slot 2 but passes the first rate.
        holder.llyAddCurrency?.clickWithTrigger {
            rateClickCallback?.invoke(2, item.firstExchangeRate)
        }
        holder.tvRegion2?.clickWithTrigger {
            rateClickCallback?.invoke(2, item.secondExchangeRate)
        }
        holder.tvRegion1?.clickWithTrigger {
            rateClickCallback?.invoke(1, item.firstExchangeRate)
        }
        // Clearing focus first hides the field focus before the host handles the tap.
        holder.ivRegion2?.clickWithTrigger {
            holder.etInput1?.clearFocus()
            holder.etInput2?.clearFocus()
            rateClickCallback?.invoke(2, item.secondExchangeRate)
        }
        holder.ivRegion1?.clickWithTrigger {
            holder.etInput1?.clearFocus()
            holder.etInput2?.clearFocus()
            rateClickCallback?.invoke(1, item.firstExchangeRate)
        }
        // Removing before adding keeps a rebound holder from stacking duplicate watchers.
        holder.etInput1?.removeTextChangedListener(holder.input1Watcher)
        holder.etInput2?.removeTextChangedListener(holder.input2Watcher)
        // Created anew on every bind, so the watchers convert with this holder and item; the
        // holder keeps the pair attached to it.
        val input1Watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // When this field is cleared, the other field is cleared with its watcher
                // detached, so the clear doesn't come back here, and the state returns to the
                // default of 100 typed in the first field.
                if (s == null || s.toString().isBlank()) {
                    holder.etInput2?.removeTextChangedListener(holder.input2Watcher)
                    holder.etInput2?.setText("")
                    holder.etInput2?.addTextChangedListener(holder.input2Watcher)
                    inputEmpty = true
                    lastInput = Pair(true, 100.00)
                    return
                }
                inputEmpty = false
                normalizeInput(s)
                // Text that doesn't parse falls back to 0.0, which makes the other field show
                // 0.
                lastInput = Pair(true, s.toString().trim().toDoubleOrNull() ?: 0.0)
                updateSecondInput(holder, item)
            }
        }
        val input2Watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.toString().isBlank()) {
                    holder.etInput1?.removeTextChangedListener(holder.input1Watcher)
                    holder.etInput1?.setText("")
                    holder.etInput1?.addTextChangedListener(holder.input1Watcher)
                    inputEmpty = true
                    lastInput = Pair(true, 100.00)
                    return
                }
                inputEmpty = false
                normalizeInput(s)
                lastInput = Pair(false, s.toString().trim().toDoubleOrNull() ?: 0.0)
                updateFirstInput(holder, item)
            }
        }
        holder.input1Watcher = input1Watcher
        holder.input2Watcher = input2Watcher
        holder.etInput1?.addTextChangedListener(input1Watcher)
        holder.etInput2?.addTextChangedListener(input2Watcher)
        // Recreated on every bind so it reports this holder and item.
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeEnd(layout: SwipeMenuLayout) {}

            override fun onSwipeStart(layout: SwipeMenuLayout) {
                swipeCallback?.invoke(holder, item)
            }
        }
        // Not null here, because it is assigned just above.
        holder.swipeLayout?.setOnSwipeListener(swipeListener!!)
        // Returning false leaves the touch to the EditText's own handling; the listener only
        // records which field was touched.
        holder.etInput1?.setOnTouchListener { v, event ->
            lastTouchedView = v
            return@setOnTouchListener false
        }
        holder.etInput2?.setOnTouchListener { v, event ->
            lastTouchedView = v
            return@setOnTouchListener false
        }
    }

    /**
     * Converts the amount typed in field 2 into field 1: the amount is divided by the second rate,
     * and that result is multiplied by the first rate. Example: 400 with second rate 8 and first
     * rate 2 gives 400 / 8 = 50, then 50 × 2 = 100.
     */
    private fun updateFirstInput(holder: ViewHolder, item: ExchangeRateEvent) {
        // 当输入框2 修改， 输入框1 跟着联动修改
        // 计算 first
        val value = if (lastInput.second == 0.00) {
            // A zero amount gives 0 without reading the rates; otherwise both rates are read with
            // !!, so a null rate throws.
            0.00
        } else {
            val usd = lastInput.second / item.secondExchangeRate?.rate!!.toDouble()
            usd * item.firstExchangeRate?.rate!!.toDouble()
        }
        // The watcher is detached while writing so that this change doesn't start the reverse
        // conversion and loop.
        holder.etInput1?.removeTextChangedListener(holder.input1Watcher)
        if (inputEmpty) {
            holder.etInput1?.hint = value.toPlainDigits(4)
        } else {
            holder.etInput1?.setText(value.toPlainDigits(4))
            removeTrailingDot(holder.etInput1)
        }
        holder.etInput1?.addTextChangedListener(holder.input1Watcher)
    }

    /**
     * Converts the amount in field 1 into field 2 in the same way. Example: the default 100 with
     * first rate 2 and second rate 8 gives 100 / 2 = 50, then 50 × 8 = 400. With inputEmpty true,
     * this appears as the hint "400" formatted by formatDecimal(4).
     */
    private fun updateSecondInput(holder: ViewHolder, item: ExchangeRateEvent) {
        // 当输入框1 修改， 输入框2 跟着联动修改
        // 计算 second
        val value = if (lastInput.second == 0.00) {
            0.00
        } else {
            val usd = lastInput.second / item.firstExchangeRate?.rate!!.toDouble()
            usd * item.secondExchangeRate?.rate!!.toDouble()
        }
        holder.etInput2?.removeTextChangedListener(holder.input2Watcher)
        // A hint keeps the field empty, so the user types over the suggested amount without
        // deleting it first.
        if (inputEmpty) {
            holder.etInput2?.hint = value.toPlainDigits(4)
        } else {
            holder.etInput2?.setText(value.toPlainDigits(4))
            removeTrailingDot(holder.etInput2)
        }
        holder.etInput2?.addTextChangedListener(holder.input2Watcher)
    }


    // 标准化用户输入
    private fun normalizeInput(editable: Editable) {
        // Edits the Editable in place. The watchers are still attached, so each edit fires
        // afterTextChanged again with the new text.
        val text = editable.toString()

        // 空字符串直接返回
        if (text.isBlank()) return
        // 🚑 去掉无效前导零
        if (editable.length > 1 && editable[0] == '0' && editable[1] != '.') {
            editable.delete(0, 1)
            return
        }
        // 小数点开头 → 自动补 0
        if (text == ".") {
            editable.insert(0, "0")
            return
        }
    }

    /**
     * Removes a final "." from the written value, e.g. "12." becomes "12". It runs while that
     * field's watcher is detached.
     */
    private fun removeTrailingDot(editText: EditText?) {
        if (editText == null) return
        val text = editText.editableText
        // 去除末尾 "."
        if (text.endsWith(".")) {
            editText.setText(text.subSequence(0, text.length - 1))
        }
    }

    private fun updateRegionIcon(countries: String?, tvRegion: TextView?) {
        // A blank country, or no view, clears any icon.
        if (countries == null || countries.isBlank() || tvRegion == null) {
            tvRegion?.setCompoundDrawables(null, null, null, null)
            return
        }
        // Reads the stored current location. If none is stored, the icon is left unchanged.
        val region =
            MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
        region?.let {
            // 货币所属国家与当前定位国家相同时显示定位图标
            if (countries == it.countryIso) {
                tvRegion?.setDrawableLeft(R.mipmap.ic_profile_grey_location)
            } else {
                tvRegion?.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Does nothing if no amount field has been touched yet.
     */
    fun restoreFocus() {
        lastTouchedView?.isFocusableInTouchMode = true
        lastTouchedView?.isFocusable = true
        lastTouchedView?.requestFocus()
    }


    /**
     * Every lookup is nullable, so the binder skips any view that the layout lacks.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUpdateDate: TextView? = itemView.findViewById(R.id.tv_update_date)
        val tvRegion1: TextView? = itemView.findViewById(R.id._tv_region1)
        val etInput1: EditText? = itemView.findViewById(R.id._et_input1)
        val ivRegion1: ImageView? = itemView.findViewById(R.id._iv_region1)
        val tvRegion2: TextView? = itemView.findViewById(R.id._tv_region2)
        val etInput2: EditText? = itemView.findViewById(R.id._et_input2)
        val ivRegion2: ImageView? = itemView.findViewById(R.id._iv_region2)
        val llyAddCurrency: LinearLayout? = itemView.findViewById(R.id._lly_add_currency)
        val llyCurrency2: LinearLayout? = itemView.findViewById(R.id._lly_currency2)
        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)
        var input1Watcher: SimpleTextWatcher? = null
        var input2Watcher: SimpleTextWatcher? = null
    }

    /**
     * Passing null removes the callback, and later swipes then report nothing.
     */
    fun setSwipeCallback(callback: ((holder: ViewHolder, item: ExchangeRateEvent) -> Unit)?) {
        this.swipeCallback = callback
    }

    fun getSwipeCallback(): ((ViewHolder, ExchangeRateEvent) -> Unit)? {
        return swipeCallback
    }

    fun getRateClickCallback(): ((Int, ExchangeRate?) -> Unit)? {
        return rateClickCallback
    }

    /**
     * Passing null removes the callback, and the taps then do nothing.
     */
    fun setOnRateClickListener(callback: ((Int, ExchangeRate?) -> Unit)?) {
        this.rateClickCallback = callback
    }
}
