// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_call_finish (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_call_finish

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._iv_dialog_call_finish_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_call_finish_close)
val androidx.fragment.app.Fragment._iv_dialog_call_finish_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_call_finish_close)
val android.app.Dialog._iv_dialog_call_finish_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_call_finish_close)
