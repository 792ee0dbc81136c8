// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_fragment_price_list (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_fragment_price_list

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._et_fee_input_search get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_fee_input_search)
val androidx.fragment.app.Fragment._et_fee_input_search get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_fee_input_search)
val android.app.Dialog._et_fee_input_search get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_fee_input_search)
val android.app.Activity._ll_answer_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ll_answer_layout)
val androidx.fragment.app.Fragment._ll_answer_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ll_answer_layout)
val android.app.Dialog._ll_answer_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ll_answer_layout)
val android.app.Activity._price_item_index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._price_item_index_bar)
val androidx.fragment.app.Fragment._price_item_index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._price_item_index_bar)
val android.app.Dialog._price_item_index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._price_item_index_bar)
val android.app.Activity._price_item_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._price_item_loading)
val androidx.fragment.app.Fragment._price_item_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._price_item_loading)
val android.app.Dialog._price_item_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._price_item_loading)
val android.app.Activity._rv_fee_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_fee_list)
val androidx.fragment.app.Fragment._rv_fee_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_fee_list)
val android.app.Dialog._rv_fee_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_fee_list)
val android.app.Activity._tv_price_answer_country get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_country)
val androidx.fragment.app.Fragment._tv_price_answer_country get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_country)
val android.app.Dialog._tv_price_answer_country get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_country)
val android.app.Activity._tv_price_answer_prices get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_prices)
val androidx.fragment.app.Fragment._tv_price_answer_prices get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_prices)
val android.app.Dialog._tv_price_answer_prices get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_price_answer_prices)
