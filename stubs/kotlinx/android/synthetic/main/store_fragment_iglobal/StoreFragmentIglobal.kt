// Stands in for the Kotlin Android Extensions' generated accessors of layout store_fragment_iglobal (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_fragment_iglobal

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val androidx.fragment.app.Fragment._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
val android.app.Dialog._rv_package get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_package)
