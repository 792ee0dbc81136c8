/*
 * Runs a coupon picker panel that slides in from the right edge and back out, inside a bottom
 * sheet. The first showSelectCard call builds the list, the touch hook and the coupon observer;
 * later calls only scroll the list back to the top. Each show posts a check that loads coupons
 * when none are cached, then plays the slide-in animation. The observer fills the adapter and
 * fires onCouponsLoaded, and tapping an available coupon sends a CouponBean through
 * onCouponSelected. Callers should assign the callback properties before showing, since they are
 * read when events happen.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.AppHolder
import app.appsettings.ThrottleUtils
import app.screen.DisplayUtils
import com.zenrelor.common.bean.CouponBean
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.store.R
import com.zenrelor.store.adapter.PurchaseCouponListAdapter
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

/**
 * 选择用户优惠券扩展类
 */
class SelectCouponViewExt(
        private val context: Context,
        private val contentLayout: RelativeLayout,
        private val viewModel: StorePurchaseViewModel,
        private val viewLifecycleOwner: LifecycleOwner,
        private val sheetBehavior: CustomBottomSheetBehavior<FrameLayout>,
        private val couponTypeCode: PurchaseCouponCode
) {

    /**
     * Assigned only in setupView, so setContentHeight and calculateContentHeight throw until the
     * first showSelectCard has run.
     */
    private lateinit var rvCoupon: RecyclerView
    private lateinit var purchaseCouponListAdapter: PurchaseCouponListAdapter
    /**
     * Moves the panel from one screen width off to the right into place over 300 ms, making it
     * visible as it starts.
     */
    private val selectCardShowAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
                contentLayout,
                "translationX",
                DisplayUtils.getScreenWidth(context).toFloat(), 0f
        )
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            contentLayout.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onShowAnimationEnd?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    duration = 300
                }
    }

    /**
     * The reverse slide; setting the panel to GONE at the end means it takes no layout space and
     * gets no touches while off screen.
     */
    private val selectCardHideAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
                contentLayout,
                "translationX",
                0f, DisplayUtils.getScreenWidth(context).toFloat()
        )
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            contentLayout.visibility = View.GONE
                            onHideAnimationEnd?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                            onHideAnimationStart?.invoke()
                        }
                    })
                    duration = 300
                }
    }

    fun setupView() {
        rvCoupon = contentLayout.findViewById(R.id.rv_coupon)
        // Shown as the empty view while coupons load; a successful load with no data swaps it for
        // the empty layout.
        val loadingView = ImageView(context).apply {
            setImageResource(R.mipmap.store_img_store_select_card_loading)
            setBackgroundColor(R.color.bg_common_page.getColor())
            scaleType = ImageView.ScaleType.FIT_XY
        }
        purchaseCouponListAdapter = PurchaseCouponListAdapter()
        purchaseCouponListAdapter.apply {
            bindToRecyclerView(rvCoupon)
            setEmptyView(loadingView)
            // Throttled taps are dropped, and so are coupons whose availability is not 1. A null
            // code or name becomes an empty string, and a null offer_type becomes 0.
            setOnItemClickListener { adapter, view, position ->
                if (ThrottleUtils.isFastClick()) return@setOnItemClickListener

                val item = getItem(position) ?: return@setOnItemClickListener
                if (item.availability != 1) return@setOnItemClickListener

                CouponBean(
                        item.algorithm_value,
                        item.coupon_code.orEmpty(),
                        item.name.orEmpty(),
                        item.offer_type ?: 0,
                        item.currency
                ).also { bean ->
                    onCouponSelected?.invoke(bean)
                }
            }
        }

        // Hands the list to sheetBehavior on every intercepted touch. Returning false leaves the
        // list to scroll normally.
        rvCoupon.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                sheetBehavior.handleRecyclerTouch(rv)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })

        // Only SUCCESS and ERROR are handled; any other status is ignored. onCouponsLoaded is
        // posted so it runs after the current pass, once the new data has been set.
        viewModel.couponList.observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data.isNullOrEmptyList()) {
                            showEmptyView()
                        } else {
                            purchaseCouponListAdapter.setNewData(resource.data)
                        }
                        rvCoupon.post { onCouponsLoaded?.invoke() }
                    }
                    // A failed load shows its message and slides the panel away.
                    Status.ERROR -> {
                        AppHolder.context.showToast(resource.message)
                        hideSelectCard()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Replaces the loading image with an inflated empty layout, using the list's parent as the
     * inflation parent.
     */
    private fun showEmptyView() {
        purchaseCouponListAdapter.setEmptyView(R.layout.layout_empty_coupon, rvCoupon.parent as ViewGroup)
    }

    /**
     * 标识符，标识是否首次展开过优惠券选择面板
     */
    private var firstExpand = true

    /**
     * Optional hooks; a null hook makes that event a no-op.
     */
    var onCouponSelected: ((CouponBean) -> Unit)? = null
    var onShowAnimationEnd: (() -> Unit)? = null

    var onHideAnimationStart: (() -> Unit)? = null
    var onHideAnimationEnd: (() -> Unit)? = null
    var onCouponsLoaded: (() -> Unit)? = null
    var onExpandedChanged: ((Boolean) -> Unit)? = null

    /**
     * 设置内容高度
     */
    fun setContentHeight(height: Int) {
        // The list gets whatever lies below its current top. For example, a height of 800 with
        // rvCoupon.top at 120 gives the list 680, measured from its last laid-out position.
        contentLayout.layoutParams.height = height
        contentLayout.requestLayout()

        rvCoupon.layoutParams.height = height - rvCoupon.top
        rvCoupon.requestLayout()
    }

    /**
     * 计算内容高度
     */
    fun calculateContentHeight(): Int {
        // Gives the height the full list needs. For example, top 120 plus scroll range 900 plus
        // padding 16 and 16 gives 1052, which suits being passed to setContentHeight.
        return rvCoupon.top + rvCoupon.computeVerticalScrollRange() +
                rvCoupon.paddingBottom +
                rvCoupon.paddingTop
    }

    /**
     * 隐藏优惠券选择面板
     */
    fun hideSelectCard() {
        // When hiding interrupts a show, the hide is seeded so it does not start from the fully
        // shown end. For example, if the show has played 100 of 300 ms, the hide starts at 200 ms
        // and plays only the last 100 ms.
        if (selectCardShowAnimator.isRunning) {
            selectCardHideAnimator.let {
                it.currentPlayTime = selectCardShowAnimator.duration - selectCardShowAnimator.currentPlayTime
            }
            selectCardShowAnimator.cancel()
            selectCardHideAnimator.start()
        } else {
            selectCardHideAnimator.start()
        }
    }

    /**
     * 展开优惠券选择面板
     */
    fun showSelectCard() {
        // A show request is ignored while the panel is sliding out.
        if (selectCardHideAnimator.isRunning) return

        // onExpandedChanged receives true only on the first expansion, when the list and observer
        // are built. Every later call passes false.
        if (firstExpand) {
            setupView()
            onExpandedChanged?.invoke(firstExpand)
            firstExpand = false

        } else {
            onExpandedChanged?.invoke(firstExpand)
            rvCoupon.scrollToPosition(0)
        }

        // Coupons are requested only when no data is cached, using the enum's string form. The
        // slide-in starts whether or not a load was needed.
        contentLayout.post {
            val coupons = viewModel.couponList.currentValue()
            if (coupons?.data.isNullOrEmptyList()) {
                viewModel.getCouponList(couponTypeCode.toString())
            }
            selectCardShowAnimator.start()
        }
    }

    /**
     * 优惠券类型
     */
    enum class PurchaseCouponCode {
        /**
         * toString gives the code sent to loadCoupons. The first three drop the underscore, while
         * IVOICE_VIRTUAL keeps it.
         */
        MOGOS_PACKAGE {
            override fun toString() = "MOGOSPACKAGE"
        },
        MOGOS1_PACKAGE {
            override fun toString() = "MOGOS1PACKAGE"
        },
        MOGOS2_PACKAGE {
            override fun toString() = "MOGOS2PACKAGE"
        },
        IVOICE_VIRTUAL {
            override fun toString() = "IVOICE_VIRTUAL"
        }
    }
}
