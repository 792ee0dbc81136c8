// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_group_annoucement (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_group_annoucement

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views per receiver, each getter resolving its R.id through SyntheticViews.find.
 */
val android.app.Activity._et_content get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_content)
val androidx.fragment.app.Fragment._et_content get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_content)
val android.app.Dialog._et_content get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_content)
val android.app.Activity._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val androidx.fragment.app.Fragment._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val android.app.Dialog._tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_confirm)
val android.app.Activity._tv_content_length get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content_length)
val androidx.fragment.app.Fragment._tv_content_length get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content_length)
val android.app.Dialog._tv_content_length get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content_length)
