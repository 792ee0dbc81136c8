// Stands in for the Kotlin Android Extensions' generated accessors of layout store_item_search_result_ivoice (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_item_search_result_ivoice

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.searchResultIVoiceMask get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultIVoiceMask)
val androidx.fragment.app.Fragment.searchResultIVoiceMask get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultIVoiceMask)
val android.app.Dialog.searchResultIVoiceMask get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultIVoiceMask)
val kotlinx.android.extensions.LayoutContainer.searchResultIVoiceMask get() = SyntheticViews.find<android.widget.ImageView>(containerView, com.zenrelor.iapp.R.id.searchResultIVoiceMask)
val android.app.Activity.searchResultIVoicePrice get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id.searchResultIVoicePrice)
val androidx.fragment.app.Fragment.searchResultIVoicePrice get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id.searchResultIVoicePrice)
val android.app.Dialog.searchResultIVoicePrice get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id.searchResultIVoicePrice)
val kotlinx.android.extensions.LayoutContainer.searchResultIVoicePrice get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(containerView, com.zenrelor.iapp.R.id.searchResultIVoicePrice)
val android.app.Activity.searchResultItemIVoiceBg get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceBg)
val androidx.fragment.app.Fragment.searchResultItemIVoiceBg get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceBg)
val android.app.Dialog.searchResultItemIVoiceBg get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceBg)
val kotlinx.android.extensions.LayoutContainer.searchResultItemIVoiceBg get() = SyntheticViews.find<android.widget.ImageView>(containerView, com.zenrelor.iapp.R.id.searchResultItemIVoiceBg)
val android.app.Activity.searchResultItemIVoiceName get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceName)
val androidx.fragment.app.Fragment.searchResultItemIVoiceName get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceName)
val android.app.Dialog.searchResultItemIVoiceName get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.searchResultItemIVoiceName)
val kotlinx.android.extensions.LayoutContainer.searchResultItemIVoiceName get() = SyntheticViews.find<android.widget.TextView>(containerView, com.zenrelor.iapp.R.id.searchResultItemIVoiceName)
val android.app.Activity.searchResultTagGroup get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.searchResultTagGroup)
val androidx.fragment.app.Fragment.searchResultTagGroup get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.searchResultTagGroup)
val android.app.Dialog.searchResultTagGroup get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.searchResultTagGroup)
val kotlinx.android.extensions.LayoutContainer.searchResultTagGroup get() = SyntheticViews.find<android.widget.LinearLayout>(containerView, com.zenrelor.iapp.R.id.searchResultTagGroup)
