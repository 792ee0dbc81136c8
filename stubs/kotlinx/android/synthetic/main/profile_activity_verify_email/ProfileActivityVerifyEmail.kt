// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_verify_email (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_verify_email

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._btn_bind get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_bind)
val androidx.fragment.app.Fragment._btn_bind get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_bind)
val android.app.Dialog._btn_bind get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_bind)
val android.app.Activity._et_verify_code get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_verify_code)
val androidx.fragment.app.Fragment._et_verify_code get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_verify_code)
val android.app.Dialog._et_verify_code get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_verify_code)
val android.app.Activity._tv_change_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_change_email)
val androidx.fragment.app.Fragment._tv_change_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_change_email)
val android.app.Dialog._tv_change_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_change_email)
val android.app.Activity._tv_code_error get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_error)
val androidx.fragment.app.Fragment._tv_code_error get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_error)
val android.app.Dialog._tv_code_error get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_error)
val android.app.Activity._tv_count_down get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_count_down)
val androidx.fragment.app.Fragment._tv_count_down get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_count_down)
val android.app.Dialog._tv_count_down get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_count_down)
val android.app.Activity._tv_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email)
val androidx.fragment.app.Fragment._tv_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email)
val android.app.Dialog._tv_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email)
