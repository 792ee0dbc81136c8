// Stands in for the Kotlin Android Extensions' generated accessors of layout store_item_search_result_esim (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_item_search_result_esim

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.searchResultItemIcon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIcon)
val androidx.fragment.app.Fragment.searchResultItemIcon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIcon)
val android.app.Dialog.searchResultItemIcon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIcon)
val kotlinx.android.extensions.LayoutContainer.searchResultItemIcon get() = SyntheticViews.find<android.widget.ImageView>(containerView, com.zenrelor.iapp.R.id.searchResultItemIcon)
val android.app.Activity.searchResultItemText get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemText)
val androidx.fragment.app.Fragment.searchResultItemText get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemText)
val android.app.Dialog.searchResultItemText get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemText)
val kotlinx.android.extensions.LayoutContainer.searchResultItemText get() = SyntheticViews.find<android.widget.TextView>(containerView, com.zenrelor.iapp.R.id.searchResultItemText)
