// Stands in for the Kotlin Android Extensions' generated accessors of layout store_purchase_renew_item (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_purchase_renew_item

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._purchase_renew_item get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_renew_item)
val androidx.fragment.app.Fragment._purchase_renew_item get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_renew_item)
val android.app.Dialog._purchase_renew_item get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_renew_item)
val kotlinx.android.extensions.LayoutContainer._purchase_renew_item get() = SyntheticViews.find<android.widget.TextView>(containerView, com.zenrelor.iapp.R.id._purchase_renew_item)
