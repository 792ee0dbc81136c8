/*
 * Binds a LoadingEvent row to a layout holding a Lottie animation and ties playback to the row's
 * attachment to the window rather than to binding. onViewAttachedToWindow starts the animation,
 * and onViewDetachedFromWindow cancels it, so a row scrolled off screen stops animating. Binding
 * does nothing because the row shows no event data.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.LoadingEvent

/**
 * ViewBinder：LoadingEvent
 */
class LoadingViewBinder : ItemViewBinder<LoadingEvent, LoadingViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so a recycled row reuses the same animation view.
         */
        val lottieView = itemView.findViewById<LottieAnimationView>(R.id._lottie_cafe)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.lottieView?.also { view ->
            if (!view.isAnimating) {
                // Playback starts at 0.45 of the animation rather than its first frame, and only
                // when it is not already running.
                view.progress = 0.45f
                view.playAnimation()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.lottieView?.cancelAnimation()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val root = inflater.inflate(R.layout.item_home_loading, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LoadingEvent) {

    }
}
