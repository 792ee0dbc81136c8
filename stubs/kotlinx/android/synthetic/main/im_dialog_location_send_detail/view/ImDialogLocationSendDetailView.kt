// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_location_send_detail (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_location_send_detail.view

import kotlinx.android.synthetic.SyntheticViews

val android.view.View.tv_send2friend get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_send2friend)
val android.view.View.tv_collect get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_collect)
val android.view.View.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
