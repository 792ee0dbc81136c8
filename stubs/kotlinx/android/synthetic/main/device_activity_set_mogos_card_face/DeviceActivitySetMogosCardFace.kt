// Stands in for the Kotlin Android Extensions' generated accessors of layout device_activity_set_mogos_card_face (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.device_activity_set_mogos_card_face

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views, each with Activity, Fragment and Dialog properties; every getter hands its receiver
 * and R.id to SyntheticViews.find.
 */
val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rv_card_face get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_card_face)
val androidx.fragment.app.Fragment._rv_card_face get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_card_face)
val android.app.Dialog._rv_card_face get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_card_face)
val android.app.Activity.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val androidx.fragment.app.Fragment.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val android.app.Dialog.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
