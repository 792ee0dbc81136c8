// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_avchat (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_avchat

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.fly_content_view get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_content_view)
val androidx.fragment.app.Fragment.fly_content_view get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_content_view)
val android.app.Dialog.fly_content_view get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_content_view)
