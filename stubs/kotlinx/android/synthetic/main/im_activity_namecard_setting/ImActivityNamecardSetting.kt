// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_namecard_setting (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_namecard_setting

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views, each with Activity, Fragment and Dialog properties whose getters call
 * SyntheticViews.find.
 */
val android.app.Activity._ifv_recommend get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_recommend)
val androidx.fragment.app.Fragment._ifv_recommend get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_recommend)
val android.app.Dialog._ifv_recommend get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_recommend)
val android.app.Activity._ifv_remark get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_remark)
val androidx.fragment.app.Fragment._ifv_remark get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_remark)
val android.app.Dialog._ifv_remark get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_remark)
val android.app.Activity._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
val androidx.fragment.app.Fragment._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
val android.app.Dialog._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
