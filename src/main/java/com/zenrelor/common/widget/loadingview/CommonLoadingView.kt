/*
 * Shows an overlay that switches among three child states: a Lottie loading animation, a failure
 * page and an empty page. Each state is inflated from a layout resource the first time it is
 * needed, then reused. XML attributes read in the constructors can replace the default layouts,
 * set the background and ask for the loading state to be built at inflation. Each show method
 * makes the overlay visible at full alpha and hides the loading layout. The error and empty states
 * also stop the animation if it is running. The failure page's click runs whichever reload
 * callback is stored at click time, and hideWithAnimation fades the overlay out and then collapses
 * it.
 */
package com.zenrelor.common.widget.loadingview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.clickWithTrigger

class CommonLoadingView : FrameLayout {

    /**
     * Null until first inflated, so isLoading reports false before any loading call.
     */
    private var loadingLayout: View? = null
    private var failedView: View? = null
    private var nonView: View? = null
    /**
     * Found by id inside the loading layout, so it stays null if a custom loading layout lacks
     * that id; every use is null-checked.
     */
    private var lottieView: LottieAnimationView? = null
    private var autoLoading = false
    private var onReloadListener: (() -> Unit)? = null
    private var hideAnimator: Animator? = null

    /**
     * These defaults are replaced only by nonzero resource ids from the XML attributes.
     */
    private var loadingLayoutRes = R.layout.common_loading
    private var failLayoutRes = R.layout.common_loading_network_error
    private var nonLayoutRes = R.layout.common_load_non

    /**
     * Programmatic construction skips readAttributes, so the default layouts are used and
     * autoLoading stays false.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A clickable view consumes touches that land on it, so they are not passed to views
        // behind the overlay.
        isFocusable = true
        isClickable = true

        // readAttributes already ran in the constructor; this builds and starts the loading
        // animation but does not change visibility.
        if (autoLoading) {
            initLoadingView()
        }
    }

    fun showLoading(text: String? = null) {
        cancelHide()
        visibility = VISIBLE
        // The alpha reset is needed because a finished hideWithAnimation leaves alpha at 0.
        alpha = 1F

        initLoadingView()

        loadingLayout?.visibility = View.VISIBLE
        failedView?.visibility = View.GONE
        nonView?.visibility = View.GONE

        text?.let {
            loadingLayout?.findViewById<TextView>(R.id._loading_text)?.text = it
        }

        // The animation restarts at 0.7 only if it is idle. On the first call, initLoadingView has
        // just started it at 0.45, so this branch is skipped.
        lottieView?.let {
            if (!it.isAnimating) {
                it.progress = 0.7f
                it.playAnimation()
            }
        }
    }

    /**
     * An icon of -1 or an empty tip keeps what the failure page already shows, including values
     * set by an earlier call.
     */
    fun showError(@DrawableRes errorIcon: Int = -1, errorTip: String = "", onError: (() -> Unit)? = null) {
        cancelHide()
        visibility = VISIBLE
        alpha = 1f

        loadingLayout?.visibility = View.GONE
        nonView?.visibility = View.GONE

        initFailedView(errorIcon, errorTip)
        failedView?.visibility = View.VISIBLE

        // A null onError keeps the previously stored listener instead of clearing it.
        if (onError != null) {
            onReloadListener = onError
        }

        lottieView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
    }

    /**
     * The default tip is resolved on each call, and an icon of 0 hides the image.
     */
    fun showNon(
        @DrawableRes icon: Int = R.drawable.illustration_list_empty,
        tip: String = R.string.profile_tip_non.getString(),
        isTop: Boolean = false
    ) {
        cancelHide()
        visibility = VISIBLE
        alpha = 1f

        loadingLayout?.visibility = View.GONE

        failedView?.visibility = View.GONE

        // 进行初始化设置默认图标
        initNonView(icon, tip, isTop)
        nonView?.visibility = View.VISIBLE

        lottieView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
    }

    /**
     * 使用默认图标与文案的全局加载失败页面
     */
    fun showErrorView(onError: (() -> Unit)? = null) {
        cancelHide()
        visibility = VISIBLE
        alpha = 1f

        loadingLayout?.visibility = View.GONE
        nonView?.visibility = View.GONE
        initFailedView(-1, "")
        failedView?.visibility = View.VISIBLE

        if (onError != null) {
            onReloadListener = onError
        }

        lottieView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
    }

    fun hideWithAnimation() {
        // Other visibilities still fade, and the fade always starts from alpha 1 whatever the
        // current value.
        if (visibility == View.GONE) return
        val animation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        animation.addListener(object : AnimatorListenerAdapter() {
            // The views are hidden only when the 200 ms fade ends, not when it starts.
            override fun onAnimationEnd(animation: Animator) {
                if (animation !== hideAnimator) return
                hideAnimator = null
                loadingLayout?.visibility = View.GONE
                failedView?.visibility = View.GONE
                visibility = View.GONE
                lottieView?.let {
                    if (lottieView?.isAnimating == true) { // 只有真正启动了动画才需要
                        lottieView?.cancelAnimation()
                    }
                }
            }
        })
        animation.duration = 200
        hideAnimator = animation
        animation.start()
    }

    fun setOnReloadListener(reloadListener: () -> Unit) {
        this.onReloadListener = reloadListener
    }

    private fun cancelHide() {
        val animator = hideAnimator
        hideAnimator = null
        animator?.cancel()
    }

    fun isLoading(): Boolean {
        // True only while the loading layout is visible; showError, showErrorView, showNon and the
        // end of the fade all hide it.
        return loadingLayout != null && loadingLayout?.visibility == View.VISIBLE
    }

    private fun initFailedView(@DrawableRes errorIcon: Int, errorTip: String) {
        if (failedView == null) {
            // With attachToRoot false, the layout params are built for this FrameLayout, and
            // addView then places the page above earlier children.
            failedView = LayoutInflater.from(context).inflate(failLayoutRes, this, false)
            addView(failedView)
            failedView?.let {
                // The click handler is registered once, and it reads onReloadListener when tapped,
                // so later replacements take effect.
                it.clickWithTrigger(block = {
                    onReloadListener?.invoke()
                })
            }
        }

        if (errorIcon != -1) {
            failedView?.findViewById<ImageView>(R.id.error_icon)?.setImageResource(errorIcon)
        }

        if (errorTip.isNotEmpty()) {
            failedView?.findViewById<TextView>(R.id.error_tip)?.text = errorTip
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CommonLoadingView).apply {
            // When the attribute is unset, the default -1 is the colour int for opaque white.
            setBackgroundColor(getColor(R.styleable.CommonLoadingView_lv_backgroundColor, -1))
            autoLoading = getBoolean(R.styleable.CommonLoadingView_lv_autoLoading, false)

            val loadingView = getResourceId(R.styleable.CommonLoadingView_lv_loadingView, 0)
            val loadFailView = getResourceId(R.styleable.CommonLoadingView_lv_loadFailView, 0)
            val loadNonView = getResourceId(R.styleable.CommonLoadingView_lv_loadNonView, 0)

            if (loadingView != 0) loadingLayoutRes = loadingView
            if (loadFailView != 0) failLayoutRes = loadFailView
            if (loadNonView != 0) nonLayoutRes = loadNonView

            // A TypedArray must be recycled after its values are read.
            recycle()
        }
    }

    private fun initNonView(@DrawableRes icon: Int, tip: String, isTop: Boolean) {
        if (nonView == null) {
            nonView = LayoutInflater.from(context).inflate(nonLayoutRes, this, false)
            addView(nonView)
        }

        // 初始化加载图标
        nonView?.findViewById<ImageView>(R.id._iv_load_non_icon)?.apply {
            if (icon == 0) {
                visibility = GONE
            } else {
                setImageResource(icon)
                visibility = VISIBLE
            }

            // A verticalBias of 0 pins the icon to the top of its constraints, but only inside a
            // ConstraintLayout; a false isTop leaves any earlier bias in place.
            if (isTop) {
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    verticalBias = 0f
                }
            }
        }

        // 初始化提示文案
        nonView?.findViewById<TextView>(R.id._iv_load_non_tip)?.text = tip
    }

    private fun initLoadingView() {
        // The layout is inflated only once, and its animation starts at 0.45 progress.
        if (loadingLayout == null) {
            loadingLayout = LayoutInflater.from(context).inflate(loadingLayoutRes, this, false)
            lottieView = loadingLayout?.findViewById(R.id._lottie_cafe)
            addView(loadingLayout)
            lottieView?.let {
                if (!it.isAnimating) {
                    it.progress = 0.45f
                    it.playAnimation()
                }
            }
        }
    }

}
