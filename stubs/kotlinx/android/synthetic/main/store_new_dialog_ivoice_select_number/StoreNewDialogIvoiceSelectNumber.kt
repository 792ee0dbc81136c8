// Stands in for the Kotlin Android Extensions' generated accessors of layout store_new_dialog_ivoice_select_number (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_new_dialog_ivoice_select_number

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rcv_numbers get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_numbers)
val androidx.fragment.app.Fragment._rcv_numbers get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_numbers)
val android.app.Dialog._rcv_numbers get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_numbers)
val android.app.Activity._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val androidx.fragment.app.Fragment._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Dialog._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Activity._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val androidx.fragment.app.Fragment._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val android.app.Dialog._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val android.app.Activity._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val androidx.fragment.app.Fragment._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val android.app.Dialog._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val android.app.Activity._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
val androidx.fragment.app.Fragment._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
val android.app.Dialog._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
