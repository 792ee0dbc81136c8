/*
 * Shows a bottom-sliding popup with a text field for editing a nickname and returns the trimmed
 * text through onConfirm on save. setNickname reads etNickname, which is only assigned in
 * initViews, so that setup must have run first or the lateinit access throws. setNickname
 * fills the field, raises the keyboard and shows the popup.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.profile.R
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * 更换昵称弹窗
 */
class ChangeNicknameBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    var onConfirm: ((String) -> Unit)? = null

    private lateinit var etNickname: EditText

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
        return createPopupById(R.layout.profile_dialog_change_nickname)
    }

    override fun initViews() {

        etNickname = findViewById(R.id.et_nickname)
        // Asks the popup to bring up the input method for etNickname when it shows.
        setAutoShowInputMethod(etNickname, true)

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            // The popup closes before onConfirm runs, and the text is then read from the
            // still-held field. For example, "  abc " arrives as "abc", and blank input arrives as
            // an empty string.
            dismiss()

            onConfirm?.invoke(etNickname.text.toString().trim())

        }
    }

    fun setNickname(nickname: String?) {
        // A null nickname clears the field instead of showing text left from an earlier call.
        etNickname.setText(nickname ?: "")
        context.showKeyboard(etNickname)
        showPopupWindow()
    }
}
