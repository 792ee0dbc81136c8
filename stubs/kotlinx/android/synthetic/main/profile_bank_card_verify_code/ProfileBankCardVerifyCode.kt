// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_bank_card_verify_code (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_bank_card_verify_code

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._btn_confirm_agree get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_confirm_agree)
val androidx.fragment.app.Fragment._btn_confirm_agree get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_confirm_agree)
val android.app.Dialog._btn_confirm_agree get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_confirm_agree)
val android.app.Activity._et_room_number get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_room_number)
val androidx.fragment.app.Fragment._et_room_number get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_room_number)
val android.app.Dialog._et_room_number get() = SyntheticViews.find<com.zenrelor.common.widget.input.VerificationCodeEditText>(this, com.zenrelor.iapp.R.id._et_room_number)
val android.app.Activity._tv_code_receiver get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_receiver)
val androidx.fragment.app.Fragment._tv_code_receiver get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_receiver)
val android.app.Dialog._tv_code_receiver get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_code_receiver)
val android.app.Activity._tv_resend_verify_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_resend_verify_code)
val androidx.fragment.app.Fragment._tv_resend_verify_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_resend_verify_code)
val android.app.Dialog._tv_resend_verify_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_resend_verify_code)
val android.app.Activity._tv_tip_bank_sms_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip_bank_sms_code)
val androidx.fragment.app.Fragment._tv_tip_bank_sms_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip_bank_sms_code)
val android.app.Dialog._tv_tip_bank_sms_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip_bank_sms_code)
