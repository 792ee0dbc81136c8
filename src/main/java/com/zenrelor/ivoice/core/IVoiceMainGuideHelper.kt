/*
 * Shows a four-step highlight guide over the fragment's root view with the HighLight library, and
 * draws a dashed border around the first highlighted area. The helper observes the fragment
 * lifecycle from construction. show() builds the steps and displays them at once if the last event
 * was ON_RESUME; otherwise it sets pendingResume so that onStateChanged displays them on the next
 * resume. The first step's shape records its rectangle in targetRect, which drawMask turns into an
 * overlay bitmap that removeMask and release tear down. On dismiss a flag is saved, every
 * reference is dropped and the dismiss callback runs.
 */
package com.zenrelor.ivoice.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zenrelor.ivoice.R
import logging.Logger
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.position.OnBottomPosCallback
import app.appsettings.MmkvStore
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/** @suppress */
internal class IVoiceMainGuideHelper(private val fragment: Fragment, rootView: View?) : LifecycleEventObserver {
    /**
     * Set through setOnDismissCallback and invoked last in the dismiss listener, after release().
     */
    private var onDismiss: (()->Unit)? = null
    /**
     * Null if the passed view is not a ViewGroup, and then show, drawMask and removeMask do
     * nothing.
     */
    private var rootGroup: ViewGroup? = rootView as? ViewGroup
    /**
     * Set to null by release(), after which every highLight?. call is skipped.
     */
    private var highLight: HighLight? = HighLight(fragment.requireContext())
    private var maskView: ImageView? = null
    private var maskBitmap: Bitmap? = null
    /**
     * Written when the first step's shape draws; drawMask draws nothing while it is null.
     */
    private var targetRect: RectF ?= null
    /**
     * Set when show() runs before the fragment is resumed; onStateChanged checks it on ON_RESUME.
     */
    private var pendingResume: Boolean = false

    /**
     * Starts as ON_ANY, so a show() that comes before any lifecycle event is deferred instead of
     * displayed.
     */
    private var lastEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY



    /**
     * When the next button's text equals the home_guide_know string, one HighLight call is made.
     * Otherwise a different call is made and the dashed overlay is removed as well. The skip
     * button always makes the same call as the know branch.
     */
    private fun bindGuideButtons(highLightView: HightLightView) {
        highLightView.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
            if (it.text.toString() == R.string.home_guide_know.getString()) {
                highLight?.remove()
            } else {
                highLight?.next()
                removeMask()
            }
        }

        highLightView.findViewById<TextView>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight?.remove()
        }
    }

    /**
     * Draws a 1dp yellow dashed rounded rectangle (15px dash, 10px gap, 10dp corners) at
     * targetRect into a bitmap the size of rootGroup, then adds it on top of the root as an
     * ImageView. rootGroup must already be measured, because a zero width or height makes
     * createBitmap throw.
     */
    private fun drawMask () {
        rootGroup?.let { group ->
            targetRect?.let { cardRect ->
                val paint = Paint()
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true // 抗锯齿
                paint.strokeWidth = 1F.dpToPxF()
                paint.color = R.color.yellow_FBD341.getColor()

                val effect = DashPathEffect(floatArrayOf(15F, 10F), 0F)
                paint.pathEffect = effect

                val bitmap = Bitmap.createBitmap(
                    group.measuredWidth,
                    group.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                // Kept so that removeMask and release can recycle it.
                maskBitmap = bitmap
                val canvas = Canvas(bitmap)
                canvas.drawRoundRect(cardRect, 10F.dpToPxF(), 10F.dpToPxF(), paint)
                maskView = ImageView(fragment.requireContext())
                maskView?.setImageBitmap(bitmap)
                group.addView(maskView)
            }
        }
    }

    /**
     * Runs only when both maskView and rootGroup are set. It detaches the overlay and recycles its
     * bitmap unless that bitmap is already recycled.
     */
    private fun removeMask() {
        maskView?.let {
            rootGroup?.let { root ->
                root.removeView(it)
                maskView = null
                maskBitmap?.let { bitmap ->
                    if (bitmap.isRecycled.not()) {
                        bitmap.recycle()
                        maskBitmap = null
                    }
                }
            }
        }
    }

    /**
     * Records every event for show(). On ON_DESTROY it unregisters itself, and on ON_RESUME it
     * repeats the display call if a show was deferred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.d("当前的生命周期：%s".format(event))
        lastEvent = event
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (pendingResume) {
                highLight?.show() // 从后台回来，自动恢复显示弹出提示
            }
        }
    }

    fun show() {
        // Returns early when this HighLight query reports true. A released helper gets null here
        // and continues, but every later highLight call is skipped.
        if (highLight?.isShowing() == true) return

        // Used for the last step: it keeps the bottom margin and adds the target's height plus the
        // inherited offset. For example, bottomMargin 40, height 60 and offset 8 give 108, with
        // left margin 0.
        val marginCallback = object : OnTopPosCallback() {
            override fun getPosition(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo,
            ) {
                marginInfo.leftMargin = 0f
                marginInfo.bottomMargin = bottomMargin + rectF.height() + offset
            }
        }

        // Used for the first three steps: it puts the tip below the target. For example, top 200,
        // height 60 and offset 8 give topMargin 268, with right margin 0.
        val marginTopCall = object: OnBottomPosCallback() {
            override fun getPosition(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo,
            ) {
                marginInfo.rightMargin = 0f
                marginInfo.topMargin = rectF.top + rectF.height() + offset
            }
        }


        // Plain rounded shape shared by steps two to four; unlike guideShape, it records no
        // rectangle.
        val currentShape = RectLightShape(
            0F,
            0F,
            0F,
            10F.dpToPxF(),
            10F.dpToPxF()
        )

        // 记录高亮区域，用于绘制虚线边框
        val guideShape = object : RectLightShape(0F, 0F, 15F, 10F.dpToPxF(), 10F.dpToPxF()) {
            override fun drawShape(bitmap: Bitmap, viewPosInfo: HighLight.ViewPosInfo) {
                super.drawShape(bitmap, viewPosInfo)
                targetRect = viewPosInfo.rectF
            }
        }

        val guideView = rootGroup?.findViewById<View>(R.id._view_for_guide)
        guideView?.visibility = View.VISIBLE

        val smsView = rootGroup?.findViewById<View>(R.id._card_main_message)
        val mainView = rootGroup?.findViewById<View>(R.id._tv_main_phone_manager)
        val softView = rootGroup?.findViewById<View>(R.id._tv_open_soft)
        val anchorView = rootGroup?.findViewById<View>(R.id._layout_ivoice_main)

        // All five views are required; if any is missing, no guide is configured or shown.
        if (smsView == null || mainView == null || softView == null || guideView == null || anchorView == null) {
            return
        }

        highLight?.let { hl ->
            hl.autoRemove(false)
            hl.intercept(true)
            hl.enableNext()
            hl.anchor(anchorView)

            // Steps are added in display order: the guide view with its own layout first, then the
            // three views found above.
            hl.addHighLight(
                guideView,
                R.layout.ivoice_guide_main,
                marginTopCall,
                guideShape
            )

            hl.addHighLight(smsView, R.layout.ivoice_guide_sms, marginTopCall, currentShape)
            hl.addHighLight(mainView, R.layout.ivoice_guide_number, marginTopCall, currentShape)
            hl.addHighLight(softView, R.layout.ivoice_guide_call, marginCallback, currentShape)

            // Hides the guide view, stores the flag under app_guide_ivoice_flag, releases this
            // helper and only then notifies onDismiss.
            hl.setOnRemoveCallback {
                guideView.visibility = View.GONE
                MmkvStore.putBoolean("app_guide_ivoice_flag", true)
                release()
                onDismiss?.invoke()
            }

            // Both listeners receive the step view and bind its buttons; only this one also calls
            // drawMask.
            hl.setOnShowCallback {
                bindGuideButtons(it)
                drawMask()
            }

            hl.setOnNextCallback { view, leftMargin, topMargin ->
                bindGuideButtons(view)
            }
        }

        Logger.d("展示：%s".format(lastEvent))

        // Displays now only if the fragment is currently resumed; otherwise it waits for ON_RESUME
        // in onStateChanged.
        if (lastEvent == Lifecycle.Event.ON_RESUME) {
            highLight?.show()
        } else {
            pendingResume = true
        }
    }

    fun release() {
        // removeMask must run before rootGroup is nulled, because it needs the root to detach the
        // overlay. The observer itself stays registered until ON_DESTROY.
        removeMask()
        rootGroup = null
        highLight = null
        targetRect = null
        maskView = null
        maskBitmap?.let { if(it.isRecycled.not()) it.recycle() }
        maskBitmap = null
    }

    fun setOnDismissCallback(cb: (() -> Unit)?) {
       onDismiss = cb
    }

    init {
        // addObserver replays the events up to the fragment's current state, so lastEvent reflects
        // that state immediately.
        fragment.lifecycle.addObserver(this)
    }
}
