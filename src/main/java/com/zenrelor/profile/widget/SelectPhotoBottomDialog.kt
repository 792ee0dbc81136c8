/*
 * Shows a bottom popup with camera, album and cancel rows, using its own layout and the ids
 * action_camera and action_album. A chosen row invokes its callback and then dismisses.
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

class SelectPhotoBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {

    /**
     * Same timing as the avatar dialog: 200 ms for both showing and dismissing.
     */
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

    private fun bindEvents() {
        findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
        findViewById<TextView>(R.id.action_camera).clickWithTrigger {
            cameraCallback?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.action_album).clickWithTrigger {
            albumCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Read when a row is clicked, so they can be set or replaced any time before the tap. A null
     * callback means the tap only dismisses.
     */
    var cameraCallback: (() -> Unit)? = null
    var albumCallback: (() -> Unit)? = null


    /**
     * This layout must contain tv_cancel, action_camera and action_album for bindEvents to wire
     * them.
     */
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_bottom_select_photo)
    }

    override fun initViews() {
        bindEvents()
    }

}
