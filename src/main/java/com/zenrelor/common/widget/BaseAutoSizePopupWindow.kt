/*
 * Base for BasePopupWindow popups that re-run AutoSize's global density conversion at creation, on
 * dismiss and in two further overridden hooks. It also gives them a translucent dark backdrop
 * before subclasses build their views in initViews.
 */
package com.zenrelor.common.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import me.jessyan.autosize.AutoSize
import razerdp.basepopup.BasePopupWindow

abstract class BaseAutoSizePopupWindow(
        context: Context, width: Int = 0, height: Int = 0
) : BasePopupWindow(context, width, height) {

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        AutoSize.autoConvertDensityOfGlobal(context)
        setBackgroundColor(Color.parseColor("#73000000"))
        // initViews runs only after the density conversion and the backdrop, so subclass sizes use
        // the adapted density.
        initViews()
    }

    override fun dismiss(animateDismiss: Boolean) {
        super.dismiss(animateDismiss)
        AutoSize.autoConvertDensityOfGlobal(context)
    }

    override fun dismiss() {
        super.dismiss()
        AutoSize.autoConvertDensityOfGlobal(context)
    }

    // 先恢复适配密度，再交给父类处理
    override fun onDismiss() {
        AutoSize.autoConvertDensityOfGlobal(context)
        super.onDismiss()
    }

    /**
     * initViews的具体操作
     */
    abstract fun initViews()
}
