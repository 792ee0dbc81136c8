/*
 * Tells the outcome of an iPoint transfer: a done text on success, the request error text
 * otherwise. The button runs the setOnButtonClick callback, or just closes the dialog when none
 * is set.
 */
package com.zenrelor.profile.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.zenrelor.profile.R
import com.zenrelor.profile.databinding.ProfileDialogTransferResultBinding

class TransferIPointResultDialog(
    context: Context,
    private val success: Boolean
) : Dialog(context) {

    private var onButtonClick: (() -> Unit)? = null

    fun setOnButtonClick(block: () -> Unit): TransferIPointResultDialog {
        onButtonClick = block
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProfileDialogTransferResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTip.setText(if (success) R.string.profile_transferi_point_done else R.string.request_error)
        binding.tvConfirm.setText(R.string.profile_transferipoint_popup_ok)
        binding.tvConfirm.setOnClickListener {
            onButtonClick?.invoke() ?: dismiss()
        }
    }
}
