/*
 * Shows a bottom-sliding popup with a three-row wheel for choosing a gender and reports the choice
 * as a number through onConfirm. The rows are male, female and other, taken from string resources.
 * The numeric code is the row position plus one, so male is 1, female 2 and other 3.
 * setSelectedSex applies the reverse mapping before it shows the popup.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.profile.R
import com.zyyoona7.wheel.WheelView
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * @description 更换性别弹窗
 *
 */
class ChangeSexBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    /**
     * Receives the 1-based code, not the wheel's row position.
     */
    var onConfirm: ((Int) -> Unit)? = null

    private lateinit var wvSex: WheelView<String>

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
        return createPopupById(R.layout.profile_dialog_change_sex)
    }

    override fun initViews() {

        // The row order here fixes the numeric codes used by onConfirm and setSelectedSex, so
        // reordering the list changes what each code means.
        wvSex = findViewById(R.id.wv_sex)
        wvSex.setData(
            arrayListOf(
                R.string.profile_editgender_male.getString(),
                R.string.profile_editgender_female.getString(),
                R.string.profile_editgender_sex_other.getString()
            )
        )

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            dismiss()

            // Turns the 0-based row into the 1-based code; choosing female at position 1 sends 2.
            onConfirm?.invoke(wvSex.selectedItemPosition + 1)
        }
    }

    fun setSelectedSex(sex: Int) {
        // Expects a code from 1 to 3; for example, sex 3 selects row 2, "other". Codes outside
        // that range map to positions outside the list, such as 0 giving -1.
        wvSex.setSelectedItemPosition(sex - 1, false)
        showPopupWindow()
    }
}
