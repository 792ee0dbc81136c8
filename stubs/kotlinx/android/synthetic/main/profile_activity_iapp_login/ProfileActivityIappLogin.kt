// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_iapp_login (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_iapp_login

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val androidx.fragment.app.Fragment._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val android.app.Dialog._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val android.app.Activity._ic_black get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._ic_black)
val androidx.fragment.app.Fragment._ic_black get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._ic_black)
val android.app.Dialog._ic_black get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._ic_black)
val android.app.Activity._iv_avatar get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_avatar)
val androidx.fragment.app.Fragment._iv_avatar get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_avatar)
val android.app.Dialog._iv_avatar get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_avatar)
val android.app.Activity._tv_email_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email_phone)
val androidx.fragment.app.Fragment._tv_email_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email_phone)
val android.app.Dialog._tv_email_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_email_phone)
val android.app.Activity._tv_login_account get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_login_account)
val androidx.fragment.app.Fragment._tv_login_account get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_login_account)
val android.app.Dialog._tv_login_account get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_login_account)
val android.app.Activity._tv_welcome get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_welcome)
val androidx.fragment.app.Fragment._tv_welcome get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_welcome)
val android.app.Dialog._tv_welcome get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_welcome)
val android.app.Activity._view_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._view_loading)
val androidx.fragment.app.Fragment._view_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._view_loading)
val android.app.Dialog._view_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._view_loading)
