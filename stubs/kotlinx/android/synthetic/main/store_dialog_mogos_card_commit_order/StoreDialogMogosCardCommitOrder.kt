// Stands in for the Kotlin Android Extensions' generated accessors of layout store_dialog_mogos_card_commit_order (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_dialog_mogos_card_commit_order

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._cl_bottom_sheet get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val androidx.fragment.app.Fragment._cl_bottom_sheet get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val android.app.Dialog._cl_bottom_sheet get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val android.app.Activity._commit_fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._commit_fragment_container)
val androidx.fragment.app.Fragment._commit_fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._commit_fragment_container)
val android.app.Dialog._commit_fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._commit_fragment_container)
val android.app.Activity.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
val androidx.fragment.app.Fragment.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
val android.app.Dialog.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
