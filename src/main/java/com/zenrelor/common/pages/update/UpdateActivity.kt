/*
 * Update prompt opened by UpdateService with the server's VersionBean in the "versionInfo" extra.
 * It shows the new version and its notes; "update now" opens the download link (appurl) in the
 * browser or store, "cancel" closes the prompt. A forced update (is_force == 1) hides cancel and
 * ignores back.
 */
package com.zenrelor.common.pages.update

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.VersionBean
import com.zenrelor.common.databinding.ActivityUpdateBinding
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

@Route(path = "/common/app/update")
class UpdateActivity : BaseViewBindingActivity<BaseViewModel, ActivityUpdateBinding>() {

    private var versionInfo: VersionBean? = null

    private val isForce: Boolean
        get() = versionInfo?.is_force == 1

    override fun initViewAndEvent() {
        versionInfo = intent.getParcelableExtra("versionInfo")
        val info = versionInfo
        if (info == null) {
            finish()
            return
        }
        setFinishOnTouchOutside(false)
        binding.TvVersionCode.text = info.costom_version ?: info.system_version
        binding.TvVersionContent.text = info.tip
        binding.TvCancel.visibility = if (isForce) View.GONE else View.VISIBLE
        binding.TvCancel.setOnClickListener { finish() }
        binding.TvUpdateNow.setOnClickListener { openDownload(info) }
    }

    private fun openDownload(info: VersionBean) {
        val url = info.appurl
        val uri = if (url.isNullOrBlank()) Uri.parse("market://details?id=$packageName") else Uri.parse(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // No app can open the link; the prompt stays so the user can cancel.
            return
        }
        if (!isForce) finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!isForce) super.onBackPressed()
    }
}
