/*
 * Header counterpart of the footer: a 50dp looping Lottie animation centred horizontally and
 * scrubbed by the drag percent in onMoving. It is then driven by `playAnimation` from the `onReleased` override and
 * by `cancelAnimation` on finish or detach, each guarded by `isAnimating`. Unlike the footer, animView is private and
 * there is no no-more-data handling.
 */
package com.zenrelor.mogosdk.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zenrelor.mogosdk.ext.dpToPx

class DefaultRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InternalAbstract(context, attrs, 0), RefreshHeader {

   private val animView = LottieAnimationView(context)

   init {
      val params = RelativeLayout.LayoutParams(50f.dpToPx(), 50f.dpToPx())
      with(animView) {
         setAnimation("lottie_mogo_loading.json")
         repeatCount = LottieDrawable.INFINITE
      }
      // Adds 16dp of space above the animation inside the header.
      setPadding(0, 16f.dpToPx(), 0, 0)
      params.addRule(RelativeLayout.CENTER_HORIZONTAL)
      addView(animView, params)
   }

   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      if (animView.isAnimating()) {
         animView.cancelAnimation()
      }
   }

   /**
    * 手指拖动下拉（会连续多次被调用）
    */
   override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
      super.onMoving(isDragging, percent, offset, height, maxDragHeight)
      // While dragging, percent becomes the animation progress, so a drag at 0.25 shows the frame
      // a quarter of the way through.
      if (isDragging && !animView.isAnimating()) {
         animView.progress = percent
      }
   }

   /**
    * 释放刷新
    */
   override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
      super.onReleased(refreshLayout, height, maxDragHeight)
      // `playAnimation` is called only when `isAnimating` returns false.
      if (animView.isAnimating()) return
      animView.playAnimation()
   }

   override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
      if (animView.isAnimating()) {
         animView.cancelAnimation()
      }
      // super's value is returned unchanged after the animation handling.
      return super.onFinish(refreshLayout, success)
   }

}
