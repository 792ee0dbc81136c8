// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_choose_phone_number_to_default (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_choose_phone_number_to_default

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.mChangeDefaultPhoneNumberClose get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberClose)
val androidx.fragment.app.Fragment.mChangeDefaultPhoneNumberClose get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberClose)
val android.app.Dialog.mChangeDefaultPhoneNumberClose get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberClose)
val android.app.Activity.mChangeDefaultPhoneNumberRec get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberRec)
val androidx.fragment.app.Fragment.mChangeDefaultPhoneNumberRec get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberRec)
val android.app.Dialog.mChangeDefaultPhoneNumberRec get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberRec)
val android.app.Activity.mChangeDefaultPhoneNumberSave get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberSave)
val androidx.fragment.app.Fragment.mChangeDefaultPhoneNumberSave get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberSave)
val android.app.Dialog.mChangeDefaultPhoneNumberSave get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberSave)
val android.app.Activity.mChangeDefaultPhoneNumberTip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTip)
val androidx.fragment.app.Fragment.mChangeDefaultPhoneNumberTip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTip)
val android.app.Dialog.mChangeDefaultPhoneNumberTip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTip)
val android.app.Activity.mChangeDefaultPhoneNumberTitle get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTitle)
val androidx.fragment.app.Fragment.mChangeDefaultPhoneNumberTitle get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTitle)
val android.app.Dialog.mChangeDefaultPhoneNumberTitle get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.mChangeDefaultPhoneNumberTitle)
