/*
 * Footer view for the refresh layout that shows a looping Lottie loading animation, 50dp square
 * and centred horizontally. While the user drags, onMoving scrubs the animation by setting its
 * progress from the drag percent. The `onReleased` override then calls `playAnimation`, and onFinish and detaching
 * from the window call `cancelAnimation`, each step guarded by the `isAnimating` check. setNoMoreData ties the
 * animation's visibility to the no-more-data flag.
 */
package com.zenrelor.mogosdk.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zenrelor.mogosdk.ext.dpToPx

open class DefaultRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InternalAbstract(context, attrs, 0), RefreshFooter {

   /**
    * Not private, so subclasses can adjust it after this init block has created and added it.
    */
   val animView = LottieAnimationView(context)

   init {
      val params = RelativeLayout.LayoutParams(50f.dpToPx(), 50f.dpToPx())
      with(animView) {
         setAnimation("lottie_mogo_loading.json")
         repeatCount = LottieDrawable.INFINITE
      }
      params.addRule(RelativeLayout.CENTER_HORIZONTAL)
      addView(animView, params)
   }

   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      // `cancelAnimation` runs only when `isAnimating` returns true, the same guard onFinish uses.
      if (animView.isAnimating()) {
         animView.cancelAnimation()
      }
   }

   /**
    * 手指拖动下拉（会连续多次被调用）
    */
   override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
      super.onMoving(isDragging, percent, offset, height, maxDragHeight)
      // Progress is written only while the finger is dragging and `isAnimating` is false; a percent of 0.5
      // shows the frame halfway through the animation.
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
      return super.onFinish(refreshLayout, success)
   }

   /**
    * 上拉加载时，移动到底
    */
   override fun setNoMoreData(noMoreData: Boolean): Boolean {
      // The animation is visible only when noMoreData is false; true sets it to GONE. The caller
      // always gets true back.
      animView.isVisible = !noMoreData
      return true
   }

}
