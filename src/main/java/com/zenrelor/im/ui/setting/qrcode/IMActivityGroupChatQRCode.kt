/*
 * Shows a group's QR code page: the group avatar, the cached group name and a QR image whose
 * content points to this group. The page also offers to save a snapshot of the QR card to the
 * photo album. teamId must be filled in before initViewAndEvent runs, because every lookup and the
 * QR content depend on it. Saving runs as an Rx chain: the work happens on the io scheduler, and
 * the success or failure toast is shown on the UI scheduler. qrBitmap is created during setup and
 * recycled when the page is destroyed.
 */
package com.zenrelor.im.ui.setting.qrcode

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.appsettings.StringUtils
import app.avatar.AvatarHelper
import app.image.BitmapUtils
import app.image.QrCodeUtils
import app.storage.MediaFileStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.DownloadConfig
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.util.storage.ImageMineType
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 *    desc   : 群二维码页面
 */
@Route(path = "/im/chatSetting/qrcode")
class IMActivityGroupChatQRCode : BaseActivity<BaseViewModel>() {

    /**
     * Defaults to an empty string, which stays in place when the launching intent has no "teamId"
     * extra.
     */
    @Autowired(name = "teamId")
    @JvmField
    var teamId: String = ""

    /**
     * Kept in a field so onDestroy can recycle it. It stays null until initViewAndEvent builds it.
     */
    private var qrBitmap: Bitmap? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the QR pixels after the page has been torn down. The ImageView still references
        // this bitmap, so the call must stay after super.onDestroy.
        qrBitmap?.recycle()
    }


    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }


    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_groupsetting_qr)

        BarUtil.addStatusBarPadding(this, findViewById<LinearLayout>(R.id.lly_toolbar_common))

        val img = findViewById<ImageView>(R.id._siv_group)
        AvatarHelper.showGroupAvatar(teamId, img, this)

        val team = TeamInfoCache.getInstance().getTeamName(teamId)
        findViewById<TextView>(R.id._tv_group_name).text = team

        // The QR content is the download base URL, then "tid/", then the team id passed through
        // StringUtils.encode.
        qrBitmap = QrCodeUtils.createQrCode(
            this,
            DownloadConfig.downloadUrl + "tid/" + StringUtils.base64Encode(teamId)
        )

        findViewById<ImageView>(R.id._iv_qrcode).setImageBitmap(qrBitmap)

        findViewById<Button>(R.id._tv_save2album).clickWithTrigger {
            // Snapshots the whole card, including avatar, name and QR, instead of only qrBitmap,
            // so the saved image matches what the user sees.
            createDisposable()?.add(Observable.just(findViewById<CardView>(R.id._cdv_qrcode))
                .map { cardView ->
                    BitmapUtils.captureView(cardView)
                }
                .map {
                    // The name depends only on the team id, so saving the same group again reuses
                    // the same file name.
                    val filename = "ifree_group_${teamId}_qrcode.png"
                    val value = MediaFileStore.run {
                        //先保存到公共相册目录，失败时再改用文件方式保存
                        var s1 = MediaFileStore.saveImageBytes(
                            this@IMActivityGroupChatQRCode,
                            filename,
                            ImageMineType.PNG.name,
                            Environment.DIRECTORY_PICTURES + "/" + "zenrelor",
                            BitmapUtils.bitmapToBytes(it, Bitmap.CompressFormat.PNG)
                        )
                        // The file-based save is tried only when the public-directory save returns
                        // false. The result is whatever the last attempt returned.
                        if (!s1) {
                            s1 = MediaFileStore.saveBitmap(
                                it,
                                MediaFileStore.picturePath(
                                    filename
                                ), Bitmap.CompressFormat.PNG
                            )
                        }
                        s1
                    }
                    value
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success: Boolean? ->
                    if (success == true) {
                        // Only a true result counts as success; false or null both show the
                        // failure toast.
                        this@IMActivityGroupChatQRCode.showToast(R.string.im_save_qrcode_success)
                    } else {
                        this@IMActivityGroupChatQRCode.showToast(R.string.im_save_qrcode_failed)
                    }
                }, {
                    this@IMActivityGroupChatQRCode.showToast(R.string.im_save_qrcode_failed)
                }))

        }

        val team2 = TeamInfoCache.getInstance().getTeamById(teamId)
        // Saving is offered only when anyone may invite. In every other invite mode, the button is
        // hidden and the ban notice is shown instead.
        if (team2.teamInviteMode == TeamInviteModeEnum.All) {
            findViewById<Button>(R.id._tv_save2album).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_ban).visibility = View.GONE
        } else {
            findViewById<Button>(R.id._tv_save2album).visibility = View.GONE
            findViewById<TextView>(R.id._tv_ban).visibility = View.VISIBLE
        }

    }

    override fun getPageName(): String {
        return "IM_群聊_二维码"
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_qrcode

    }
}
