/*
 * Confirms an iPoint transfer: shows the receiving account and the amount and asks for the login
 * password. Confirm with a non-blank password shows the loading view, hands the password to the
 * setOnPasswordInput callback and closes the dialog; the close icon only closes it.
 */
package com.zenrelor.profile.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenrelor.profile.databinding.ProfileDialogTransferConfirmBinding

class TransferIPointConfirmDialog(
    context: Context,
    private val accountInfo: String,
    private val iPointCount: String
) : Dialog(context) {

    private var onPasswordInput: ((String) -> Unit)? = null

    fun setOnPasswordInput(block: (password: String) -> Unit): TransferIPointConfirmDialog {
        onPasswordInput = block
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProfileDialogTransferConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvCurrentIpoint.text = accountInfo
        binding.tvIpointCount.text = iPointCount
        binding.loadingview.visibility = View.GONE
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val password = binding.etIpointPassword.text?.toString()?.trim().orEmpty()
            if (password.isEmpty()) {
                binding.etIpointPassword.requestFocus()
                return@setOnClickListener
            }
            binding.loadingview.visibility = View.VISIBLE
            onPasswordInput?.invoke(password)
            dismiss()
        }
    }
}
