/*
 * Floats a 56dp draggable button over a host ViewGroup that opens a support chat when tapped.
 * attach stores the lifecycle, root group and remark map, builds the button, adds it near the
 * bottom-right corner through a helper matched to the root's layout type, and lifts its elevation.
 * The instance registers with the event bus as soon as it is constructed. Hide events then remove
 * the same view from the same root or add it back. On ON_DESTROY it stops observing and
 * unregisters. Hide events do nothing until attach has set rootGroup and floatView.
 */
package com.zenrelor.common.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.AppHolder
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import app.screen.DisplayUtils
import app.support.CsChatManager
import com.zenrelor.common.R
import com.zenrelor.common.event.HideServiceEntranceEvent
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF

class ServiceFloatButtonView: LifecycleObserver {

    /**
     * Kept so onRelease can remove this observer from the lifecycle it was added to.
     */
    private var lifecycle: Lifecycle? = null
    private var floatView: View? = null
    private var rootGroup: ViewGroup? = null

    /**
     * Read at click time: null or empty opens the chat directly, otherwise the map goes to
     * setRemark.
     */
    private var csRemark: Map<String, String>? = null

    init {
        EventBusHelper.register(this)
    }

    /**
     * Unspecified specs let the view report its own wanted size with no parent limit, so it can be
     * sized before it is laid out.
     */
    private fun measureHeight(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }


    /**
     * Same unconstrained measure as measureHeight, but returns the width.
     */
    private fun measureWidth(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredWidth
    }

    // Lets the button be dragged vertically, keeping 100dp away from the top and bottom of the screen
    private class DraggableLayout(rootView: View): LinearLayout(rootView.context) {

        private val mRootView: View = rootView
        private var startX = 0f
        private var startY = 0f
        /**
         * Set by a drag and returned from onTouchEvent, so a drag is not also treated as a click.
         */
        private var moved = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            if (event == null) return super.onTouchEvent(event)
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_DOWN -> {
                    moved = false
                    startX = event.rawX
                    startY = event.rawY
                    // Stops parents such as scrolling containers from taking over the gesture once
                    // it starts on the button.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // The move is ignored when the finger is within 20px of the down point, or
                    // within 100dp of the top or bottom edge. At density 3 on a 2000px screen,
                    // dp(100) is 300, so only rawY between 300 and 1700 repositions the button.
                    if (abs(event.rawY - startY) <=  20 || event.rawY < 100f.dpToPx() || event.rawY > (DisplayUtils.getScreenHeight(mRootView.context) - 100f.dpToPx())) {
                        // A move of more than 10px still counts as a drag, even when it does not
                        // move the button.
                        moved = abs(event.rawY - startY) > 10f
                        return moved || super.onTouchEvent(event)
                    }
                    moved = true
                    val param = this.layoutParams
                    // Centres the button on the finger: rawY 800 with a 168px height gives top
                    // 716.
                    val top = (event.rawY - (this.height / 2)).toInt()
                    // Each cast matches the params type the add helpers give for that root type.
                    // The else branch mirrors the FrameLayout fallback in addFloatView.
                    when (mRootView) {
                        is FrameLayout -> {
                            (param as FrameLayout.LayoutParams).topMargin = top
                        }
                        is RelativeLayout -> {
                            (param as RelativeLayout.LayoutParams).topMargin = top
                        }
                        is LinearLayout -> {
                            (param as LinearLayout.LayoutParams).topMargin = top
                        }
                        is ConstraintLayout -> {
                            (param as ConstraintLayout.LayoutParams).topMargin = top
                        }
                        is CoordinatorLayout -> {
                            (param as CoordinatorLayout.LayoutParams).topMargin = top
                        }
                        else -> {
                            (param as FrameLayout.LayoutParams).topMargin = top
                        }
                    }
                    // A changed margin has no effect until a new layout pass runs.
                    requestLayout()
                }
            }
            // Returning true without calling super consumes the event. On ACTION_UP this keeps
            // super from performing the click after a drag.
            return moved || super.onTouchEvent(event)
        }
    }

    private fun createServiceView(rootView: View): View {
        return DraggableLayout(rootView).apply {
            // These params are replaced by the WRAP_CONTENT params built when addFloatView adds
            // the view.
            layoutParams = LinearLayout.LayoutParams(56f.dpToPx(), 56f.dpToPx())
            setBackgroundResource(R.drawable.ic_service_bg)
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
            clickWithTrigger {
                if (csRemark.isNullOrEmpty()) {
                    CsChatManager.instance.openChat()
                } else {
                    // The elvis fallback is there only for the type, because the mutable property
                    // cannot be smart-cast after the emptiness check.
                    CsChatManager.instance.startChat(csRemark ?: hashMapOf())
                }
            }
        }
    }

    private fun addToFrameLayout(mRootView: ViewGroup, view: View) {
        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Places the button 102dp above the bottom edge. With a 2000px screen, dp(102)=306 and a
        // 168px view, topMargin is 1526. leftMargin puts the right edge at the screen width.
        params.topMargin = DisplayUtils.getScreenHeight(AppHolder.context) - 102f.dpToPx() - measureHeight(view)
        params.leftMargin = DisplayUtils.getScreenWidth(AppHolder.context) - measureWidth(view)
        mRootView.addView(view, params)
    }

    private fun addToRelativeLayout(mRootView: ViewGroup, view: View) {
        val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.topMargin = DisplayUtils.getScreenHeight(AppHolder.context) - 102f.dpToPx() - measureHeight(view)
        params.leftMargin = DisplayUtils.getScreenWidth(AppHolder.context) - measureWidth(view)
        mRootView.addView(view, params)
    }

    private fun addToLinearLayout(mRootView: ViewGroup, view: View) {
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.topMargin = DisplayUtils.getScreenHeight(AppHolder.context) - 102f.dpToPx() - measureHeight(view)
        params.leftMargin = DisplayUtils.getScreenWidth(AppHolder.context) - measureWidth(view)
        mRootView.addView(view, params)
    }

    private fun addToConstraintLayout(mRootView: ViewGroup, view: View) {
        val params = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.topMargin = DisplayUtils.getScreenHeight(AppHolder.context) - 102f.dpToPx() - measureHeight(view)
        params.leftMargin = DisplayUtils.getScreenWidth(AppHolder.context) - measureWidth(view)
        mRootView.addView(view, params)
    }

    private fun addToCoordinatorLayout(mRootView: ViewGroup, view: View) {
        val params = CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.topMargin = DisplayUtils.getScreenHeight(AppHolder.context) - 102f.dpToPx() - measureHeight(view)
        params.leftMargin = DisplayUtils.getScreenWidth(AppHolder.context) - measureWidth(view)
        mRootView.addView(view, params)
    }

    private fun addFloatView(mRootView: ViewGroup, view: View) {
        // Any FrameLayout subclass takes the first branch. A root type not listed gets FrameLayout
        // params.
        when (mRootView) {
            is FrameLayout -> {
                addToFrameLayout(mRootView, view)
            }
            is RelativeLayout -> {
                addToRelativeLayout(mRootView, view)
            }
            is LinearLayout -> {
                addToLinearLayout(mRootView, view)
            }
            is ConstraintLayout -> {
                addToConstraintLayout(mRootView, view)
            }
            is CoordinatorLayout -> {
                addToCoordinatorLayout(mRootView, view)
            }
            else -> {
                addToFrameLayout(mRootView, view)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideServiceEvent(event: HideServiceEntranceEvent) {
        // Showing again re-adds the view with fresh default margins, so any position from a drag
        // is dropped.
        if (event.hide) {
            if (rootGroup != null && floatView != null) {
                rootGroup?.removeView(floatView)
            }
        } else {
            if (rootGroup != null && floatView != null) {
                addFloatView(rootGroup!!, floatView!!)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onRelease() {
        lifecycle?.removeObserver(this)
        EventBusHelper.unregister(this)
    }

    fun attach(mRootView: ViewGroup, lifecycle: Lifecycle, csRemark: Map<String, String>? = null) {
        this.lifecycle = lifecycle
        // Registering here makes ON_DESTROY of this lifecycle trigger onRelease.
        this.lifecycle?.addObserver(this)
        val serviceView = createServiceView(mRootView)
        this.floatView = serviceView
        this.rootGroup = mRootView
        this.csRemark = csRemark
        addFloatView(mRootView, serviceView)
        // A 100dp elevation draws the button above sibling views with lower elevation.
        ViewCompat.setElevation(serviceView, 100f.dpToPxF())
    }
}
