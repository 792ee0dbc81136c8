/*
 * Binds feedback categories to checkboxes and writes each checkbox's state straight back into the
 * item's check field, so the adapter's data doubles as the selection state.
 */
package com.zenrelor.profile.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileFeedbackCategory

class ProfileFeedbackCategoryAdapter : BaseQuickAdapter<ProfileFeedbackCategory, BaseViewHolder>(R.layout.profile_item_feedback_category) {

    override fun convert(helper: BaseViewHolder, item: ProfileFeedbackCategory?) {
        helper.getView<CheckBox>(R.id._checkbox)!!.apply {
            text = item!!.category_name
            setOnCheckedChangeListener(null)
            isChecked = item.isCheck == true
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item.
            setOnCheckedChangeListener { _, isChecked ->
                item.isCheck = isChecked
            }
        }
    }
}
