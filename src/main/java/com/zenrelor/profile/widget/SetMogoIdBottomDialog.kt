/*
 * Shows a bottom popup for editing an ID in one text field. initViews binds etId and the close and
 * save buttons and focuses the field. setMogoId then fills in a value, raises the keyboard and
 * shows the popup. Saving dismisses first and then passes the trimmed text to saveCallback.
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
import razerdp.util.animation.TranslationConfig
import razerdp.util.animation.AnimationHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger

class SetMogoIdBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {

    /**
     * Assigned only in initViews, so calling setMogoId or clicking save before initViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etId:EditText

    private fun bindEvents() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            // Dismissing before the callback means the popup is already closing when the callback
            // runs.
            dismiss()
            // Whitespace is trimmed, so "  abc " arrives as "abc" and blank input arrives as an
            // empty string. No other validation happens here.
            saveCallback?.invoke(etId.text.toString().trim())
        }
    }

    var saveCallback: ((String) -> Unit)? = null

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

    fun setMogoId(mogoId:String?){
        // A null ID becomes an empty field.
        etId.setText(mogoId ?: "")
        context.showKeyboard(etId)
        showPopupWindow()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_set_mogo_id)
    }

    override fun initViews() {
        etId = findViewById(R.id.et_id)
        bindEvents()
        // Focus is requested only after etId is assigned, because the helper needs the bound
        // field.
        setAutoShowInputMethod(etId, true)
    }

}
