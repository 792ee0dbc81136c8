/*
 * Shows a bottom-sliding popup with a wheel of language names from LanguageHelper and hands the
 * chosen name to onConfirm on save. initViews fills the wheel and wires both buttons.
 * selectCurrent then moves the wheel to LanguageHelper's current language and shows the popup.
 * Unlike the currency popup, this one stores nothing itself; the name only goes to the callback.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import app.language.LanguageHelper
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.profile.R
import com.zyyoona7.wheel.WheelView
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * @description 更换语言底部弹窗
 */
class ChangeLanguageBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    /** 回调 */
    var onConfirm: ((String) -> Unit)? = null
    /**
     * Rows are the plain language strings, so the selected row is itself the value passed to
     * onConfirm.
     */
    private var wheelView: WheelView<String>? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_change_language)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
                duration = 200
            }
    }

    override fun initViews() {
        setupWheelView()
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger { dismiss() }
        findViewById<Button>(R.id.btn_save).clickWithTrigger { btn ->
            btn.postDelayed({
                // Falls back to "English" when the wheel is missing or has no item at the selected
                // position, so onConfirm always receives a non-null name.
                val name = if (wheelView != null) wheelView!!.getItemData(wheelView?.selectedItemPosition ?: 0) ?: "English" else "English"
                onConfirm?.invoke(name)
                dismiss()
            }, 500)
        }
    }

    private fun setupWheelView() {
        wheelView = findViewById(R.id.wv_language)
        wheelView?.setData(LanguageHelper.languageNames())
    }

    fun selectCurrent() {
        val index = LanguageHelper.languageNames().indexOfFirst {
            it == LanguageHelper.getLanguageName()
        }
        // A current language that is absent from the list leaves the wheel where it was.
        if (index > -1) {
            wheelView?.setSelectedItemPosition(if (index > -1) index else 2, false)
        }
        showPopupWindow()
    }
}
