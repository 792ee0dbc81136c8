/*
 * Shows a bottom popup that offers camera, album, the previous avatar, or cancel. initViews wires
 * the four rows. Each choice invokes its optional callback and then dismisses, so an unset
 * callback only closes the popup. The show and dismiss animations each run for 200 ms.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.profile.R
import razerdp.util.animation.TranslationConfig
import razerdp.util.animation.AnimationHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger

class SelectAvatarBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    /**
     * Looks rows up by id, so it relies on the profile_dialog_bottom_select_avatar content already
     * being in place when initViews runs.
     */
    private fun bindEvents() {
        findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_camera).clickWithTrigger {
            cameraCallback?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_album).clickWithTrigger {
            albumCallback?.invoke()
            dismiss()
        }
        // The callback runs before dismiss, while the popup is still showing.
        findViewById<TextView>(R.id.tv_last_avatar).clickWithTrigger {
            lastAvatarCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Read at click time rather than at bind time, so callbacks assigned after the popup is built
     * still take effect.
     */
    var cameraCallback: (() -> Unit)? = null
    var albumCallback: (() -> Unit)? = null
    var lastAvatarCallback: (() -> Unit)? = null

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = 200
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_bottom_select_avatar)
    }

    override fun initViews() {
        bindEvents()
    }

}
