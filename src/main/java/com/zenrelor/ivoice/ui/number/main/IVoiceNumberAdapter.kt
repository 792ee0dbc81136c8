/*
 * Builds the number screen list, where each entry is either a list of number beans or a plain
 * string. The multi-type delegate picks a row layout from the entry, and convert dispatches on
 * that same view type. The default-number row shows a formatted phone, an area, an optional
 * colored label and a tip chosen by country code. The virtual and binding rows each host a nested
 * RecyclerView with its own adapter. Every click goes to one OnNumberItemClickListener. Until it
 * is set, clicks do nothing.
 */
package com.zenrelor.ivoice.ui.number.main

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.coorchice.library.SuperTextView
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.Binding
import com.zenrelor.ivoice.bean.Default
import com.zenrelor.ivoice.bean.Virtual
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * No single layout is passed because each view type registers its own layout in init.
 */
class IVoiceNumberAdapter : BaseQuickAdapter<Any, BaseViewHolder>(null) {
    companion object {
        /**
         * 绑定的电话号码样式
         */
        private const val BINDING_PHONE = 3

        /**
         * 没有更多电话号码样式
         */
        private const val NO_MORE_PHONE = 4

        /**
         * 虚拟号码
         */
        private const val VIRTUAL_PHONE = 2

        /**
         * 默认号码
         */
        private const val DEFAULT_PHONE = 1
    }

    init {
        multiTypeDelegate = object : MultiTypeDelegate<Any>() {
            override fun getItemType(t: Any): Int {
                // A List whose first element is Virtual maps to 2 and a Default maps to 1. Any
                // other list maps to 3. A non-list entry such as the string "add" maps to 4.
                return when (t) {
                    is List<*> -> {
                        // Only the first element is inspected, so each list entry is treated as
                        // holding one kind of bean.
                        when (t[0]) {
                            is Virtual -> VIRTUAL_PHONE
                            is Default -> DEFAULT_PHONE
                            else -> BINDING_PHONE
                        }
                    }
                    else -> {
                        NO_MORE_PHONE
                    }
                }
            }
        }
        // The type ids registered here are the same ids convert switches on, so the two must stay
        // in step.
        multiTypeDelegate.registerItemType(DEFAULT_PHONE, R.layout.ivoice_fragment_number_main_item_default)
            .registerItemType(VIRTUAL_PHONE, R.layout.ivoice_fragment_number_main_item_virtual)
            .registerItemType(BINDING_PHONE, R.layout.ivoice_fragment_number_main_item_binding)
            .registerItemType(NO_MORE_PHONE, R.layout.ivoice_fragment_number_main_item_nomore)
    }

    private fun convertVirtualList(helper: BaseViewHolder, item: Any) {
        item as List<Virtual>
        // A new nested adapter is built each time this row binds.
        val adapter = IVoiceNumberVirtualAdapter()
        helper.getView<RecyclerView>(R.id._rv_number_virtual_list)?.run {
            layoutManager = LinearLayoutManager(helper.itemView.context)
            setAdapter(adapter)
            adapter.setNewData(item)
        }
        // The outer listener field is read when the click happens, so a listener set after binding
        // still receives it.
        adapter.setOnVirtualNumberItemClickListener {
            listener?.onVirtualItemClick(it)
        }
    }

    private fun convertDefaultItem(helper: BaseViewHolder, item: Any) {
        item as List<*>
        (item[0] as Default).run {
            // The phone text is set only when phone is non-null. It is formatted with the bean's
            // iso.
            phone?.let {
                helper.setText(
                    R.id._tv_number_main_default_phone,
                    PhoneNumberUtils.formatNumber(it, iso)
                )
            }
            helper.setText(R.id._tv_number_main_location, areaName)
            //标签信息
            helper.getView<SuperTextView>(R.id._tv_number_main_phone_label)?.let {
                // Stored on every bind of this row, even when the label is null or empty.
                this@IVoiceNumberAdapter.defaultLabel = label
                it.text = label
                // An empty or null label hides the view. A color is applied only when labelColor
                // is also non-empty.
                if (label.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    if (!labelColor.isNullOrEmpty()) {
                        // Adds the hash prefix when it is missing, so "FF8800" becomes "#FF8800"
                        // and "#FF8800" stays unchanged before parsing.
                        var defaultPhoneLabelColor =
                            if (labelColor!!.contains("#")) labelColor!! else "#$labelColor"
                        // Keeps the normalized string, not the parsed int.
                        this@IVoiceNumberAdapter.labelColorValue = defaultPhoneLabelColor
                        val labelColor = Color.parseColor(defaultPhoneLabelColor)
                        it.setTextColor(labelColor)
                        it.setStrokeColor(labelColor)
                    }
                }
            }
        }

        //设置默认电话
        helper.getView<TextView>(R.id._tv_number_main_set_default_phone)
            .clickWithTrigger {
                listener?.onSetDefaultPhone()
            }
        // The iso must equal "CN" exactly to get the manage description. Any other value,
        // including null, gets the really-phone text.
        val defaultPhoneTip =
            if (((item[0] as Default).iso == "CN")) R.string.ivoice_numbers_manage_description.getString() else R.string.ivoice_number_detail_really_phone.getString()
        helper.setText(R.id._tv_number_main_default_phone_tip, defaultPhoneTip)

    }


    /**
     * 暂无更多电话样式
     */
    private fun convertNoMore(helper: BaseViewHolder, item: Any) {
        // Entries of this type are strings. "add" hides the tip and shows the add view, and any
        // other string does the reverse.
        item as String
        if (item == "add") {
            helper.setGone(R.id._tv_number_no_more_tip, false)
            helper.setGone(R.id._tv_number_no_more_add, true)
        } else {
            helper.setGone(R.id._tv_number_no_more_add, false)
            helper.setGone(R.id._tv_number_no_more_tip, true)
        }
        // The whole row reports onAddNumberClick in both modes. This uses a plain click listener,
        // not the debounced one used elsewhere.
        helper.itemView.setOnClickListener {
            listener?.onAddNumberClick()
        }
    }

    private fun convertBindingList(helper: BaseViewHolder, item: Any) {
        item as List<Binding>
        val adapter = IVoiceNumberBindingAdapter()
        helper.getView<RecyclerView>(R.id._rv_number_binding_list)?.run {
            layoutManager = LinearLayoutManager(helper.itemView.context)
            setAdapter(adapter)
            adapter.setNewData(item)
        }
        adapter.setOnBindingPhoneItemClickListener {
            listener?.onBindingItemClick(it)
        }
    }

    /**
     * itemViewType is the value getItemType returned for this entry.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            DEFAULT_PHONE -> convertDefaultItem(helper, item)
            BINDING_PHONE -> convertBindingList(helper, item)
            NO_MORE_PHONE -> convertNoMore(helper, item)
            VIRTUAL_PHONE -> convertVirtualList(helper, item)
        }
    }

    private var listener: OnNumberItemClickListener? = null
    /**
     * Written from the default row's label each time that row binds.
     */
    private var defaultLabel: String? = null
    private var labelColorValue: String? = null//默认电话号码标签颜色

    /**
     * Replaces any earlier listener. Only one receives callbacks.
     */
    fun setOnNumberItemClickListener(listener: OnNumberItemClickListener) {
        this.listener = listener
    }


    /**
     * 电话列表中的点击监听事件
     */
    interface OnNumberItemClickListener {
        /**
         * 设置默认电话号码
         */
        fun onSetDefaultPhone()

        /**
         * 电话号码列表中的某一个Item的点击监听
         */
        fun onBindingItemClick(bind: Binding)

        /**
         * Forwarded from a tap on a row in the nested virtual-number list.
         */
        fun onVirtualItemClick(virtual: Virtual)

        /**
         * 添加电话号码
         */
        fun onAddNumberClick()
    }


}
