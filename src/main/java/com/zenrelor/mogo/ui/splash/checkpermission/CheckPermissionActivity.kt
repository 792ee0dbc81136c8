/*
 * Storage-permission explainer (route /home/check_permission): an illustration and an "allow"
 * button. Tapping allow asks for the storage permissions the splash page checks; whatever the
 * answer, the page closes with RESULT_OK when all were granted and RESULT_CANCELED otherwise.
 * If the permissions are already held it closes at once with RESULT_OK.
 */
package com.zenrelor.mogo.ui.splash.checkpermission

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogo.databinding.ActivityCheckPermissionBinding
import com.zenrelor.mogo.ui.splash.SplashActivity
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/home/check_permission")
class CheckPermissionActivity : BaseViewBindingActivity<BaseViewModel, ActivityCheckPermissionBinding>() {

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            setResult(if (result.values.all { it }) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

    override fun initViewAndEvent() {
        if (EasyPermissions.hasPermissions(this, *SplashActivity.storagePermissions)) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        binding.TvAllowPermission.setOnClickListener {
            permissionLauncher.launch(SplashActivity.storagePermissions)
        }
    }
}
