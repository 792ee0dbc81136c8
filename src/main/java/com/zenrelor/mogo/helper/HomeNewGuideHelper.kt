/*
 * Runs a one-time onboarding overlay on the home screen by highlighting placeholder views inside
 * the _lly_home container. The public entry points showNewGuide and showEliteGuide check a flag
 * saved in MmkvStore. On the first run they set the flag and build a step; otherwise they only
 * remove the placeholder views. Each step builds a fresh HighLight, registers its target and
 * layout, and passes bindGuideButtons so the inflated buttons can close the current overlay and
 * then chain to the next step or clean up.
 */
package com.zenrelor.mogo.helper

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.appsettings.MmkvStore
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogo.R
import com.zenrelor.mogosdk.ext.dpToPx
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeNewGuideHelper(private val activity: FragmentActivity) {

    /**
     * Read once at construction, but showNewGuide reads it again, so a value written under the
     * same key after construction is still seen.
     */
    private var newFlag = MmkvStore.getBoolean("app_guide_home_new_flag", false)

    private var eliteFlag = MmkvStore.getBoolean("app_guide_home_elite_flag", false)

    private lateinit var highLight: HighLight

    /**
     * Replaces the field on every call, so each step gets its own instance and the button handlers
     * act on whichever instance was built last.
     */
    private fun initHighLight() {
        highLight = HighLight(activity)
        highLight.intercept(true)
        highLight.autoRemove(false)
        highLight.anchor(activity.findViewById(R.id._lly_home))
    }

    private fun showNotificationStep() {
        initHighLight()
        // The position lambda ignores its margin arguments and copies the height of the target's
        // highlight rect into marginInfo.
        highLight.addHighLight(
            activity.findViewById(R.id.home_notification_placeholder),
            R.layout.app_layout_guide_home_notification,
            { rightMargin, topMargin, rectF, marginInfo ->
                marginInfo.topMargin = rectF.height()
            }, RectLightShape(0f, 0f, 5f, 10f.dpToPx(), 10f.dpToPx())
        )
        highLight.setOnShowCallback { guideView ->
            bindGuideButtons(guideView)
        }
        highLight.setOnRemoveCallback {
            removeNotificationPlaceholder()
        }
        highLight.show()
    }

    /**
     * Shared by every step: the lookups use ?. so only buttons present in the inflated layout get
     * handlers, and each handler first calls `remove` on the current highLight before chaining or
     * cleaning up.
     */
    private fun bindGuideButtons(view: HightLightView) {
        view.findViewById<TextView>(R.id.home_guide_next_btn)?.clickWithTrigger {
            highLight.remove()
            //切换到下个提示框
            showNotificationStep()
        }
        view.findViewById<TextView>(R.id.home_guide_jump_btn)?.clickWithTrigger {
            highLight.remove()
            removeNotificationPlaceholder()
        }
        view.findViewById<TextView>(R.id.home_guide_notification_jump_btn)?.clickWithTrigger {
            highLight.remove()
        }
        view.findViewById<View>(R.id.home_guide_elite_1_next_btn)?.clickWithTrigger {
            highLight.remove()
            showEliteStep2()
        }
        view.findViewById<TextView>(R.id.home_guide_elite_1_jump_btn)?.clickWithTrigger {
            highLight.remove()
            removeElite2Placeholder()
        }
        view.findViewById<TextView>(R.id.home_guide_elite_2_next_btn)?.clickWithTrigger {
            highLight.remove()
        }
    }

    private fun removeNotificationPlaceholder() {
        val group = activity.findViewById<ViewGroup>(R.id._lly_home)
        // The null-safe lookup makes a repeat call harmless once the view is gone; the two elite
        // helpers follow the same pattern.
        activity.findViewById<View>(R.id.home_notification_placeholder)?.let { group.removeView(it) }
    }

    private fun removeElite1Placeholder() {
        val group = activity.findViewById<ViewGroup>(R.id._lly_home)
        activity.findViewById<View>(R.id.home_elite1_placeholder)?.let { group.removeView(it) }
    }

    private fun removeElite2Placeholder() {
        val group = activity.findViewById<ViewGroup>(R.id._lly_home)
        activity.findViewById<View>(R.id.home_elite2_placeholder)?.let { group.removeView(it) }
    }

    private fun showEliteStep2() {
        initHighLight()
        val view = activity.findViewById<View>(R.id.home_elite2_placeholder)
        highLight.addHighLight(
            view, R.layout.app_layout_guide_home_elite_2,
            { rightMargin, topMargin, rectF, marginInfo ->
                marginInfo.bottomMargin = 152f.dpToPx().toFloat()
            }, object : RectLightShape(0f, 0f, 5f, 10f.dpToPx(), 10f.dpToPx()) {
                // Collapses the highlighted area to its center point
                override fun resetRectF4Shape(viewPosInfoRectF: RectF?, dx: Float, dy: Float) {
                    // dx and dy are unused; for a 200×80 rect the insets are 100 and 40, which
                    // leaves a 0×0 rect at its centre.
                    viewPosInfoRectF?.inset(
                        viewPosInfoRectF.width() / 2,
                        viewPosInfoRectF.height() / 2,
                    )
                }
            }
        )
        highLight.setOnShowCallback { guideView ->
            bindGuideButtons(guideView)
        }
        highLight.setOnRemoveCallback {
            removeElite2Placeholder()
        }
        highLight.show()
    }

    fun showNewGuide() {
        newFlag = MmkvStore.getBoolean("app_guide_home_new_flag", false)
        if (newFlag) {
            removeNotificationPlaceholder()
        } else {
            // The flag is written before the overlay appears, so the guide is shown at most once
            // even if the user leaves partway through.
            MmkvStore.putBoolean("app_guide_home_new_flag", true)
            showNotificationStep()
        }
    }

    fun showEliteGuide() {
        eliteFlag = MmkvStore.getBoolean("app_guide_home_elite_flag", false)
        if (eliteFlag) {
            removeElite1Placeholder()
            removeElite2Placeholder()
        } else {
            val userInfo = UserManager.getUserInfoBean()
            // A null user or member_info makes this comparison false. Non-VIP users leave the flag
            // unset, so a later call checks again and the placeholders stay in place.
            if (userInfo?.member_info?.isVip == true) {
                MmkvStore.putBoolean("app_guide_home_elite_flag", true)
                removeElite1Placeholder()
                showEliteStep2()
            }
        }
    }

    fun dismiss() {
        if (::highLight.isInitialized && highLight.isShowing()) highLight.remove()
    }
}
