// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_fragment_favorite_im (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_fragment_favorite_im

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._layout_empty_search get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._layout_empty_search)
val androidx.fragment.app.Fragment._layout_empty_search get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._layout_empty_search)
val android.app.Dialog._layout_empty_search get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._layout_empty_search)
val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val androidx.fragment.app.Fragment._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Dialog._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Activity._rv_im get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_im)
val androidx.fragment.app.Fragment._rv_im get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_im)
val android.app.Dialog._rv_im get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_im)
val android.app.Activity._tv_empty_desc get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_empty_desc)
val androidx.fragment.app.Fragment._tv_empty_desc get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_empty_desc)
val android.app.Dialog._tv_empty_desc get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_empty_desc)
val android.app.Activity.layout_empty get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.layout_empty)
val androidx.fragment.app.Fragment.layout_empty get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.layout_empty)
val android.app.Dialog.layout_empty get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.layout_empty)
val android.app.Activity.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
val androidx.fragment.app.Fragment.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
val android.app.Dialog.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
