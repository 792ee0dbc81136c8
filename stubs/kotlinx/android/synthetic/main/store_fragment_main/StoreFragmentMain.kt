// Stands in for the Kotlin Android Extensions' generated accessors of layout store_fragment_main (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_fragment_main

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._fl_tabs get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fl_tabs)
val androidx.fragment.app.Fragment._fl_tabs get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fl_tabs)
val android.app.Dialog._fl_tabs get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._fl_tabs)
val android.app.Activity._layout_tabs get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._layout_tabs)
val androidx.fragment.app.Fragment._layout_tabs get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._layout_tabs)
val android.app.Dialog._layout_tabs get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._layout_tabs)
val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rl_content get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_content)
val androidx.fragment.app.Fragment._rl_content get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_content)
val android.app.Dialog._rl_content get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_content)
val android.app.Activity._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val androidx.fragment.app.Fragment._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val android.app.Dialog._tv_jump_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_jump_guide)
val android.app.Activity._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val androidx.fragment.app.Fragment._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val android.app.Dialog._tv_next_guide get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._tv_next_guide)
val android.app.Activity._vp_content get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._vp_content)
val androidx.fragment.app.Fragment._vp_content get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._vp_content)
val android.app.Dialog._vp_content get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._vp_content)
