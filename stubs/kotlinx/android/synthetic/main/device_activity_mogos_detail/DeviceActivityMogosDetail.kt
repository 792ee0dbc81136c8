// Stands in for the Kotlin Android Extensions' generated accessors of layout device_activity_mogos_detail (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.device_activity_mogos_detail

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views of this layout, each with one property per receiver (Activity, Fragment, Dialog),
 * whose getter passes the receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fragment_container)
val androidx.fragment.app.Fragment._fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fragment_container)
val android.app.Dialog._fragment_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fragment_container)
val android.app.Activity._iv_card_cover get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_card_cover)
val androidx.fragment.app.Fragment._iv_card_cover get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_card_cover)
val android.app.Dialog._iv_card_cover get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_card_cover)
val android.app.Activity._toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id._toolbar)
val androidx.fragment.app.Fragment._toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id._toolbar)
val android.app.Dialog._toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id._toolbar)
