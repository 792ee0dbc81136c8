// Stands in for the Kotlin Android Extensions' generated accessors of layout store_activity_mogos1_more_list (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_activity_mogos1_more_list

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val androidx.fragment.app.Fragment._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val android.app.Dialog._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val android.app.Activity._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val androidx.fragment.app.Fragment._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val android.app.Dialog._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
