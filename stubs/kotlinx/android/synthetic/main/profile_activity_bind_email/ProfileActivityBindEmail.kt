// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_bind_email (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_bind_email

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._ail_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AppInputLayout>(this, com.zenrelor.iapp.R.id._ail_email)
val androidx.fragment.app.Fragment._ail_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AppInputLayout>(this, com.zenrelor.iapp.R.id._ail_email)
val android.app.Dialog._ail_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AppInputLayout>(this, com.zenrelor.iapp.R.id._ail_email)
val android.app.Activity._btn_send_verification get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_send_verification)
val androidx.fragment.app.Fragment._btn_send_verification get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_send_verification)
val android.app.Dialog._btn_send_verification get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_send_verification)
val android.app.Activity._et_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AutoClearContentEditText>(this, com.zenrelor.iapp.R.id._et_email)
val androidx.fragment.app.Fragment._et_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AutoClearContentEditText>(this, com.zenrelor.iapp.R.id._et_email)
val android.app.Dialog._et_email get() = SyntheticViews.find<com.zenrelor.common.widget.input.AutoClearContentEditText>(this, com.zenrelor.iapp.R.id._et_email)
val android.app.Activity._tv_send_success get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_send_success)
val androidx.fragment.app.Fragment._tv_send_success get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_send_success)
val android.app.Dialog._tv_send_success get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_send_success)
val android.app.Activity.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val androidx.fragment.app.Fragment.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val android.app.Dialog.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
