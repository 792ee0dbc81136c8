// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_privacy (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_privacy

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._switch_email get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_email)
val androidx.fragment.app.Fragment._switch_email get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_email)
val android.app.Dialog._switch_email get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_email)
val android.app.Activity._switch_message get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_message)
val androidx.fragment.app.Fragment._switch_message get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_message)
val android.app.Dialog._switch_message get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_message)
val android.app.Activity._switch_phone get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_phone)
val androidx.fragment.app.Fragment._switch_phone get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_phone)
val android.app.Dialog._switch_phone get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._switch_phone)
