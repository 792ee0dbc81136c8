/*
 * Scans a bank card for the add-card page (route /profile/union_pay/scan, started for a result).
 * The camera picture in viewFinder is framed by the scan box; the scan button takes the current
 * picture, shows it in IvPreview and uploads it through ScanBankCardViewModel. A recognised card
 * goes back as RESULT_OK with the UploadBankCardResult under "RESULT"; a failed upload shows the
 * message and lets the user try again.
 */
package com.zenrelor.profile.ui.unionpay.scan

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.databinding.ProfileActivityScanBankCardBinding

@Route(path = "/profile/union_pay/scan")
class ScanBankCardActivity : BaseViewBindingActivity<ScanBankCardViewModel, ProfileActivityScanBankCardBinding>() {

    override fun initViewAndEvent() {
        setToolbar()
        binding.IvPreview.visibility = View.GONE
        binding.BtnScan.setOnClickListener { scan() }
        viewModel.getUploadResult().observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.BtnScan.isEnabled = false
                Status.SUCCESS -> {
                    val result = resource.data
                    if (result == null) {
                        retry(null)
                    } else {
                        setResult(RESULT_OK, Intent().putExtra("RESULT", result))
                        finish()
                    }
                }
                Status.ERROR -> retry(resource.message)
                else -> {}
            }
        }
    }

    private fun scan() {
        val bitmap = binding.viewFinder.bitmap
        if (bitmap == null) {
            showToast(getString(R.string.request_error))
            return
        }
        binding.IvPreview.setImageBitmap(bitmap)
        binding.IvPreview.visibility = View.VISIBLE
        viewModel.uploadBankCardPicture(bitmap)
    }

    private fun retry(message: String?) {
        showToast(if (message.isNullOrBlank()) getString(R.string.request_error) else message)
        binding.IvPreview.visibility = View.GONE
        binding.BtnScan.isEnabled = true
    }
}
