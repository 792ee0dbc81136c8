// Stands in for the Kotlin Android Extensions' generated accessors of layout store_fragment_mogos2 (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_fragment_mogos2

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val androidx.fragment.app.Fragment._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Dialog._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Activity._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val androidx.fragment.app.Fragment._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val android.app.Dialog._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val android.app.Activity._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val androidx.fragment.app.Fragment._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val android.app.Dialog._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val android.app.Activity._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val androidx.fragment.app.Fragment._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val android.app.Dialog._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val android.app.Activity.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
val androidx.fragment.app.Fragment.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
val android.app.Dialog.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id.refresh_layout)
