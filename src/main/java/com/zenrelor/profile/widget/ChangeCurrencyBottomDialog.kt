/*
 * Shows a bottom-sliding popup with a wheel of currency codes from CurrencyManager, and on save
 * stores the chosen code as the current currency and reports its formatted name. initViews
 * fills the wheel and wires the close and save buttons. Callers then use selectCurrent, which
 * moves the wheel to the stored currency and shows the popup. The wheel holds CurrencyItem
 * wrappers, so it can show formatted names while keeping the raw code for saving.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import app.currency.CurrencyManager
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.profile.R
import com.zyyoona7.wheel.WheelView
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.zyyoona7.wheel.IWheelEntity
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * @description 更换货币底部弹窗
 */
class ChangeCurrencyBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    /** 回调 */
    var onConfirm: ((String) -> Unit)? = null
    /**
     * Stays null until setupWheelView looks up the view, so every use goes through a safe call.
     */
    private var wheelView: WheelView<CurrencyItem>? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_change_currency)
    }

    /**
     * Slides in from the bottom over 200 ms, and the dismiss animation slides back out over the
     * same time.
     */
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
        findViewById<Button>(R.id.btn_save).clickWithTrigger {
            // The code is written to CurrencyManager before onConfirm runs, so the callback
            // already sees the new currency. If no item sits at the selected position, nothing is
            // saved, but the popup still closes.
            wheelView?.let { wv ->
                (wv.getItemData(wv.selectedItemPosition))?.let { currencyItem ->
                    val code = currencyItem.currency
                    CurrencyManager.currency = code
                    onConfirm?.invoke(currencyItem.currency)
                }
            }
            dismiss()
        }
    }

    private fun setupWheelView() {
        wheelView = findViewById(R.id.wv_currency)
        // Rows keep the order of CurrencyManager.currencies, which selectCurrent relies on
        // when it turns a list index into a wheel position.
        wheelView?.data = CurrencyManager.currencies.map { CurrencyItem(it) }
    }

    fun selectCurrent() {
        val index = CurrencyManager.currencies.indexOfFirst {
            it == CurrencyManager.currency
        }
        // When the current currency is not in the list (index -1), the wheel keeps whatever
        // position it already had.
        if (index > -1) {
            wheelView?.setSelectedItemPosition(if (index > -1) index else 2, false)
        }
        showPopupWindow()
    }

    /**
     * Keeps the raw code for saving, while the wheel shows CurrencyManager.getCurrencyName of it.
     */
    private class CurrencyItem(val currency: String) : IWheelEntity {
        override fun getWheelText(): String {
            return CurrencyManager.getCurrencyName(currency)
        }
    }
}
