/*
 * Slides a tip TextView down into view with a fade, then schedules its exit. show() sets the text
 * and starts the show set. It also starts a 1300 ms timer on the io scheduler that calls hide() on
 * the main thread. Because show() clears disposables first, a new show replaces any pending hide.
 * hide() slides the view up by its own height and fades it, then sets it GONE when the set ends or
 * is cancelled. cancelAnimations() drops the pending timer and cancels a running show.
 */
package com.zenrelor.im.ui.chat.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.zenrelor.im.event.IMChattingActionResultEvent
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class TipAnimator : RxAutoDisposable by RxAutoDisposableImpl() {
    private var showSet: AnimatorSet? = null
    private var hideSet: AnimatorSet? = null

    private fun createShowAnimator(tipView: TextView): AnimatorSet {
        // Starts one view height above its resting spot, so the height must already be measured;
        // at height 0 only the fade is seen.
        val transIn = ObjectAnimator.ofFloat(tipView, "translationY", -tipView.height.toFloat(), 0f)
        val alphaIn = ObjectAnimator.ofFloat(tipView, "alpha", 0f, 1f)
        transIn.duration = 300L
        alphaIn.duration = 200L
        return AnimatorSet().also { set ->
            set.interpolator = AccelerateInterpolator()
            set.playTogether(transIn, alphaIn)
        }
    }

    private fun createHideAnimator(tipView: TextView): AnimatorSet {
        val transOut = ObjectAnimator.ofFloat(tipView, "translationY", 0f, -tipView.height.toFloat())
        val alphaOut = ObjectAnimator.ofFloat(tipView, "alpha", 1f, 0f)
        transOut.duration = 300L
        alphaOut.duration = 200L
        // With the 100 ms delay, the 200 ms fade ends at 300 ms, together with the 300 ms slide.
        alphaOut.startDelay = 100L
        return AnimatorSet().also { set ->
            set.interpolator = AccelerateInterpolator()
            set.playTogether(transOut, alphaOut)
        }
    }

    @Suppress("MemberVisibilityCanPrivate")
    fun hide(tipView: TextView) {
        val set = createHideAnimator(tipView).also { hideSet = it }
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE rather than INVISIBLE frees the tip's layout space. A cancel takes the same
                // path, so a cancelled hide never leaves a half-faded view showing.
                tipView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                tipView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
    }

    fun cancelAnimations() {
        clearAllDisposable()
        if (showSet?.isRunning == true) {
            showSet?.cancel()
        }
        if (hideSet?.isRunning == true) {
            hideSet?.cancel()
        }
    }

    fun show(tipView: TextView, event: IMChattingActionResultEvent) {
        tipView.text = event.tip ?: ""
        showSet = createShowAnimator(tipView)
        hideSet?.cancel()
        tipView.visibility = View.VISIBLE
        clearAllDisposable()
        showSet?.start()

        // Hide the tip again after 1.3 s
        Observable.timer(13 * 100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread because the animators and the visibility change touch
                // the view.
                hide(tipView)
            }.autoDispose()
    }
}
