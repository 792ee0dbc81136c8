// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_group_list (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_group_list

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views, each with Activity, Fragment and Dialog properties whose getters call
 * SyntheticViews.find.
 */
val android.app.Activity._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val androidx.fragment.app.Fragment._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Dialog._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Activity._rcv_group_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_group_list)
val androidx.fragment.app.Fragment._rcv_group_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_group_list)
val android.app.Dialog._rcv_group_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_group_list)
val android.app.Activity._tv_group_count get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_group_count)
val androidx.fragment.app.Fragment._tv_group_count get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_group_count)
val android.app.Dialog._tv_group_count get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_group_count)
