/*
 * Lets the user choose one phone label from a list or type a custom one. The row whose text
 * matches the custom-label string is drawn in blue. Tapping it replaces that row's children with a
 * focused EditText and remembers the row as editContainer. Tapping a preset bolds it, shows its
 * check icon, stores it in selectedLabel, and rebuilds editContainer as a plain custom entry.
 * Selection lives in fields that point at views rather than in the data list, and currentLabel
 * reads it back.
 */
package com.zenrelor.ivoice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class IVoiceSelectPhoneLabelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.ivoice_dialog_select_phone_label_item) {

    private var editContainer: ViewGroup? = null
    private var selectedLabel: String? = null

    private var selectedNameView: TextView? = null
    private var selectedIcon: ImageView? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        val nameView = helper.getView<TextView>(R.id._tv_label_item_name)
        nameView.text = item
        if (R.string.ivoice_contact_new_label_custom.getString() == item) {
            nameView.setTextColor(R.color.blue_456EFF.getColor())
        }
        nameView.clickWithTrigger { // 点击的是自定义标签
            if (R.string.ivoice_contact_new_label_custom.getString() == item) {
                fillEditContainer(helper.itemView as ViewGroup)
            } else {
                // The earlier preset is cleared first, so only one row is ever shown bold with its
                // icon.
                resetSelection()
                selectedIcon = helper.getView(R.id._tv_label_item_select)
                selectedIcon?.setVisibility(View.VISIBLE)

                selectedNameView = nameView
                nameView.setTextColor(R.color.black_001E32.getColor())
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                // If the custom row had been turned into an edit field, it goes back to a tappable
                // custom entry and any typed text is discarded.
                editContainer?.run {
                    this.removeAllViews()
                    val context = this.context
                    this.addView(createLabelItemView(context), createMatchParams())
                }
                selectedLabel = item

            }
        }
    }

    /**
     * This restores the styles and clears selectedLabel but keeps the view references.
     * fillEditContainer nulls those references afterwards.
     */
    private fun resetSelection() {
        selectedLabel = null
        selectedIcon?.setVisibility(View.GONE)
        selectedNameView?.run {
            this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            this.setTextColor(R.color.grey_8791AA.getColor())
        }
    }

    /**
     * The row's own children are replaced, so the list item itself becomes the edit field until a
     * preset is picked.
     */
    private fun fillEditContainer(itemView: ViewGroup) {
        resetSelection()
        selectedIcon = null
        selectedNameView = null
        editContainer = itemView
        itemView.removeAllViews()
        editContainer!!.addView(
            createEditTextView(editContainer!!.context).apply { this.requestFocus() },
            createMatchParams()
        )
    }

    fun getSelectedLabel(): String? {
        // The result is null only when no preset was chosen and the edit field was never opened.
        if (selectedLabel == null && editContainer == null) {
            return null
        }
        // With no preset selected, the first child of editContainer is read as the EditText and
        // trimmed, so "  Work " returns "Work".
        return selectedLabel.takeIf { !selectedLabel.isNullOrEmpty() } ?: run {
            (editContainer!!.getChildAt(0) as EditText).text.toString().trim()
        }
    }

    @SuppressLint("InflateParams")
    private fun createEditTextView(context: Context): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.ivoice_dialog_select_phone_label_item_edittext, null)
    }

    private fun createMatchParams(): ViewGroup.LayoutParams {
        // A value of -1 is MATCH_PARENT, so the inserted view fills the row in both directions.
        return ViewGroup.LayoutParams(-1, -1)
    }

    @SuppressLint("InflateParams")
    private fun createLabelItemView(context: Context): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.ivoice_dialog_select_phone_label_item, null)
        val customLabel = itemView.findViewById<TextView>(R.id._tv_label_item_name)
        customLabel.text =
            R.string.ivoice_contact_new_label_custom.getString()

        customLabel.setTextColor(R.color.blue_456EFF.getColor())
        customLabel.clickWithTrigger {
            fillEditContainer(itemView as ViewGroup)
        }
        return itemView
    }
}
