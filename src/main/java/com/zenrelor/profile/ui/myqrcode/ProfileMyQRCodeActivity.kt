/*
 * Shows the current user's avatar, display name and a QR code, and lets the user save the QR card
 * as a PNG image. initViewAndEvent wires the toolbar scan icon and the save button, then fills the
 * views through updateUserInfo. Saving first passes a storage permission check. saveQrCode then
 * captures the card and writes it on the io scheduler, trying the media store first and a direct
 * file write second, and reports the result with a toast on the main thread. A permanent denial
 * opens the app settings dialog.
 */
package com.zenrelor.profile.ui.myqrcode

import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.DownloadConfig
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.scan.QRCodeScanActivity
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.util.storage.ImageMineType
import com.zenrelor.profile.R
import io.reactivex.Observable
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.AfterPermissionGranted
import glide.GlideImageRequest
import app.image.QrCodeUtils
import app.image.BitmapUtils
import app.storage.MediaFileStore
import app.appsettings.StringUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * 用户二维码展示页面
 */
@Route(path = "/profile/my_qrcode")
class ProfileMyQRCodeActivity : BaseActivity<BaseViewModel>(), EasyPermissions.PermissionCallbacks {

    override fun getPageName() = "个人中心首页_二维码"

    override fun getLayoutId(): Int = R.layout.profile_activity_my_qrcode

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setTransparentStatusBar(this, findViewById<ImageView>(R.id._iv_bg_top))
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_profile_qrcode)
        findViewById<Toolbar?>(R.id.toolbar_custom)?.let {
            it.setNavigationIcon(R.mipmap.ic_back_white)
            BarUtil.addStatusBarPadding(this, it)
        }
        val iv = findViewById<ImageView?>(R.id.iv_toolbar_fun)
        // The scan icon is optional in the layout, so the safe call skips wiring when the view is
        // absent.
        iv?.clickWithTrigger {
            QRCodeScanActivity.start(this)
        }
        findViewById<Button>(R.id._btn_save_to_album).clickWithTrigger { checkWritePermissions() }
        updateUserInfo()

    }

    private fun updateUserInfo() {
        // Only sex == 2 selects the girl avatar. Any other value, or missing user info, falls back
        // to the boy avatar for both placeholder and error.
        val defaultRes =
            if (UserManager.getUserInfoBean()?.sex == 2) R.mipmap.ic_default_avatar_girl else R.mipmap.ic_default_avatar_boy
        val avatar = UserManager.getUserInfoBean()?.head_pic
        GlideImageRequest.of(findViewById<ImageView>(R.id.iv_avatar))
            .forContext(this)
            .roundCorners(4f.dpToPx())
            .placeholder(defaultRes)
            .error(defaultRes)
            .load(avatar)
            .execute()
        val uid = UserManager.getUserId()
        // The QR content is DownloadConfig.downloadUrl followed by "uid/" and the encoded uid. For
        // example, a base ending in "/" plus an encoded uid E gives base + "uid/E".
        findViewById<ImageView>(R.id._coupon_iv_qrcode).setImageBitmap(
            QrCodeUtils.createQrCode(
                this,
                DownloadConfig.downloadUrl + "uid/" + StringUtils.base64Encode(uid.toString())
            )
        )
        // Nickname wins, then username, and an empty string is shown when user info is missing or
        // both names are null.
        findViewById<TextView>(R.id._tv_name).text =
            UserManager.getUserInfoBean()?.nickname ?: UserManager.getUserInfoBean()?.username ?: ""
    }

    /**
     * Uses the same request code, 100, as the requestPermissions call below, so the callbacks can
     * be matched to this request.
     */
    @AfterPermissionGranted(100)
    private fun checkWritePermissions() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            saveQrCode()
        } else {
            // Shows the rationale string and asks for write storage access. The outcome arrives
            // through the PermissionCallbacks methods below.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.i_permission_rejected_hint),
                100,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun saveQrCode() {
        // Observable.just looks up the card view on the subscribing thread. Only the capture,
        // compression and writes move to the io scheduler.
        val disposable = Observable.just(findViewById<CardView>(R.id._cv_qrcode))
            .map { BitmapUtils.captureView(it) }
            .map {
                // Both paths use the same file name. The media store copy goes under
                // Pictures/sampleco.
                val saved = MediaFileStore.saveImageBytes(
                    this,
                    "sampleco_qrcode.png",
                    ImageMineType.PNG.name,
                    Environment.DIRECTORY_PICTURES + "/sampleco",
                    BitmapUtils.bitmapToBytes(it, Bitmap.CompressFormat.PNG)
                )
                // Fall back to writing the file directly when the media store insert fails
                if (!saved) MediaFileStore.saveBitmap(
                    it,
                    MediaFileStore.picturePath("sampleco_qrcode.png"),
                    Bitmap.CompressFormat.PNG
                ) else saved
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // True when either the media store insert or the fallback file write reported
                // success.
                if (it) {
                    showToast(R.string.im_save_qrcode_success)
                } else {
                    showToast(R.string.im_save_qrcode_failed)
                }
            }, {
                showToast(R.string.im_save_qrcode_failed)
            })
        disposable.autoDispose()
    }


    /**
     * Empty, so granting the permission does not start a save from here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the settings dialog. An ordinary denial leaves the page as
        // it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(R.string.i_permission_rejected_hint_3)
                .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel).build().show()
        }
    }

    companion object
}
