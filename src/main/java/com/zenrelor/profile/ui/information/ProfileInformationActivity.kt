/*
 * Shows the signed-in user's avatar, Mogo ID, nickname, sex and stored common city, and lets each
 * be edited through bottom dialogs that hand new values to the view model. An avatar change goes
 * from camera or gallery to a square UCrop crop, then Luban compression, then
 * `viewModel.uploadAvatar`. Results come back through LiveData observers that update
 * `UserManager`, notify Flutter and redraw the views. `onActivityResult` routes crop, camera, city
 * and picker results by request code. `viewModel.needsAvatarRefresh` is set false before crops
 * started from the camera or gallery, and true before the crop started by `previousAvatarFile`.
 */
package com.zenrelor.profile.ui.information

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.UserManager
import com.zenrelor.imagepicker.MatisseImagePicker
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.widget.ChangeNicknameBottomDialog
import com.zenrelor.profile.widget.ChangeSexBottomDialog
import com.zenrelor.profile.widget.SelectAvatarBottomDialog
import com.zenrelor.profile.widget.SetMogoIdBottomDialog
import com.yalantis.ucrop.UCrop
import app.appsettings.MmkvStore
import glide.GlideImageRequest
import app.image.ImageCropper
import app.image.PhotoCapture
import io.files.FileUtils
import logging.Logger
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.LazyThreadSafetyMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

/**
 * 用户信息首页
 */
@Route(path = "/profile/information")
class ProfileInformationActivity: BaseActivity<ProfileInformationViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the city picker, which `onActivityResult` matches to reload the stored
     * city.
     */
    private val cityRequestCode = 201

    /**
     * 相册选择
     */
    private val imagePicker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Also built on first use in the last branch of `onActivityResult`, so gallery results
        // reach its listener even when `pick` was never called.
        MatisseImagePicker(this)
    }

    /**
     * 设置Mogo ID
     */
    private val setMogoIdDialog: SetMogoIdBottomDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Blank input only shows a toast; a non-blank ID goes to `updateIfreeId`, and its outcome
        // arrives through `saveInfoResult`.
        SetMogoIdBottomDialog(this).apply {
            saveCallback = {
                if (it.isNotBlank()) {
                    // 更新用户ID
                    viewModel.updateIfreeId(it)
                } else {
                    this@ProfileInformationActivity.showToast(R.string.i_value_not_empty_ifree_id)
                }
            }
        }
    }

    /**
     * 选择头像
     */
    private val selectAvatarDialog:SelectAvatarBottomDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lazily built on the first avatar tap, and the same instance is reused after that.
        SelectAvatarBottomDialog(this).apply {
            // 点击拍照
            cameraCallback = {
                takePhoto()
            }
            // 查看大图
            lastAvatarCallback = {
                viewModel.getUserPreviousAvatar(this@ProfileInformationActivity)
            }
            // 点击图片选择
            albumCallback = {
                imagePicker.also {
                    // The chosen image comes back through the last branch of `onActivityResult`,
                    // which crops the first uri.
                    it.selectType(0)
                }
            }
        }
    }

    /**
     * 修改昵称弹窗
     */
    private val changeNicknameDialog: ChangeNicknameBottomDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Same rule as the ID dialog: blank names are refused locally and never sent to the view
        // model.
        ChangeNicknameBottomDialog(this).apply {
            onConfirm = {
                if (it.isNotBlank()) {
                    // 更新用户昵称
                    viewModel.updateNickname(it)
                } else {
                    this@ProfileInformationActivity.showToast(R.string.i_value_not_empty_nickname)
                }
            }
        }
    }

    /**
     * 修改性别弹窗
     */
    private val changeSexDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // No blank check is needed here, because the dialog reports a selection rather than typed
        // text.
        ChangeSexBottomDialog(this).apply {
            onConfirm = {
                // 更新用户性别
                viewModel.updateSex(it)
            }
        }
    }

    /**
     * The code 100 here matches the code passed to `requestPermissions` below. If CAMERA is
     * already held, the camera opens at once; otherwise EasyPermissions asks, and
     * `onPermissionsDenied` handles refusals.
     */
    @AfterPermissionGranted(100)
    private fun checkCameraPermissions() {
        if (EasyPermissions.hasPermissions(this@ProfileInformationActivity, Manifest.permission.CAMERA)) {
            // `onActivityResult` reads the captured image through `PhotoCapture.getCapturedUri()`
            // in its branch for request code 1.
            PhotoCapture.takePhoto(this@ProfileInformationActivity)
        } else {
            EasyPermissions.requestPermissions(this@ProfileInformationActivity, R.string.i_permission_rejected_hint.getString(), 100, Manifest.permission.CAMERA)
        }
    }

    private fun takePhoto() {
        checkCameraPermissions()
    }

    /**
     * A null uri does nothing beyond the log line. `onStart` shows loading, and both `onSuccess`
     * and `onError` hide it.
     */
    private fun compressImage(uri: Uri?) {
        Logger.d("----开始压缩图片----")
        uri?.let { _uri ->
            Luban.with(this@ProfileInformationActivity)
                    .load(_uri)
                    .setCompressListener(object: OnCompressListener {
                        override fun onSuccess(file: File) {
                            // The source file is deleted only when Luban wrote a different file,
                            // so the file being uploaded is never the one removed.
                            if (_uri != Uri.fromFile(file)) {
                                FileUtils.deleteFile(_uri.path)
                            }
                            hideLoading()
                            // The upload outcome is delivered through `avatarUrlResult`, observed
                            // in `initViewAndEvent`.
                            viewModel.uploadAvatar(file)
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                            Logger.d("----压缩失败----" + e.message)
                            this@ProfileInformationActivity.showToast(e.message)
                        }

                        override fun onStart() {
                            showLoading("")
                        }
                    })
                    .launch()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_information
    }

    override fun getPageName(): String {
        return "个人中心首页_设置_个人资料"
    }

    /**
     * Views are filled from `UserManager` first; observers are registered afterwards and then
     * refresh the views on each result.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.profile_myprofile_title)
        // 设置用户数据
        setUserView()
        // 设置当前常用位置
        setCommonUseLocationInfo()
        // 点击头像,弹出底部弹窗
        findViewById<LinearLayout>(R.id._ll_avatar).clickWithTrigger {
            selectAvatarDialog.showPopupWindow()
        }
        // 个人信息监听
        viewModel.saveInfoResult.observe(this) {
            // Null emissions are ignored.
            it ?: return@observe
            when(it.status) {
                Status.SUCCESS -> {
                    val user = UserManager.getUserInfoBean()
                    user?.let { bean->
                        val _value = it.data?.first
                        when(_value) {
                            1 -> {
                                user.nickname = it.data?.second
                            }
                            2 -> {
                                user.sex = it.data?.second?.toInt() ?: 0
                            }
                            3 -> {
                                user.ifree_id = it.data?.second
                                // 设置编辑权限
                                findViewById<TextView>(R.id._tv_ifree_id).clickWithTrigger {

                                }
                            }
                        }
                    }
                    // Runs even when no current user exists; after saving, Flutter is told to
                    // reload and the views are redrawn from the saved user.
                    UserManager.saveUserInfo()
                    // 通知Flutter端刷新用户信息
                    MogoFlutterBridge.instance?.sendEvent("update_user_info")
                    setUserView()
                    this@ProfileInformationActivity.showToast(R.string.device_success_modify)
                }
                Status.ERROR -> {
                    this.showToast(it.message)
                }
                else -> {}
            }
        }
        // 头像上传监听
        viewModel.avatarUrlResult.observe(this) {
            it ?: return@observe
            when(it.status) {
                Status.SUCCESS -> {
                    // 更新头像
                    GlideImageRequest
                            .of(findViewById<ImageView>(R.id.iv_avatar))
                            .forContext(this)
                            .placeholder(R.mipmap.ic_default_avatar_boy)
                            .roundCorners(5f.dpToPx())
                            .load(it.data)
                            .execute()
                    this.showToast(R.string.device_success_modify)
                }
                Status.ERROR -> {
                    this.showToast(it.message)
                }
                else -> {}
            }
        }
        // 头像压缩监听
        viewModel.previousAvatarFile.observe(this) {
            it ?: return@observe
            when(it.status) {
                Status.SUCCESS -> {
                    // A null file is skipped. Otherwise the cropping flag is set true before a
                    // square crop of the compressed file starts.
                    it.data?.let { _file ->
                        viewModel.needsAvatarRefresh = true
                        ImageCropper.crop(this@ProfileInformationActivity, Uri.fromFile(_file), 1f, 1f)
                    }
                }
                Status.ERROR -> {
                    this.showToast(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化头像和Mogo ID
     */
    private fun setUserView() {
        // Without a current user, the views keep their layout defaults and no click handlers are
        // attached.
        UserManager.getUserInfoBean()?.let { user ->
            GlideImageRequest
                    .of(findViewById<ImageView>(R.id.iv_avatar))
                    .forContext(this)
                    .signature(this.packageName)
                    .placeholder(R.mipmap.ic_default_avatar_boy)
                    .roundCorners(5f.dpToPx())
                    .load(user.head_pic)
                    .execute()
            // Null fields show hint strings instead of empty text.
            findViewById<TextView>(R.id._tv_ifree_id).text = user.ifree_id ?: R.string.profile_myprofile_setid_title.getString()
            findViewById<TextView>(R.id.tv_nickname).text = user.nickname ?: R.string.profile_nickname_hint.getString()
            // Sex 1 shows male and 2 shows female; any other value, including the 0 fallback,
            // shows the third option.
            findViewById<TextView>(R.id._tv_sex).text = when(user.sex) {
                1 -> R.string.profile_editgender_male.getString()
                2 -> R.string.profile_editgender_female.getString()
                else -> R.string.profile_editgender_sex_other.getString()
            }
            // Only status 1 makes the ID editable: the arrow is shown and a tap passes the current
            // ID to the dialog. Otherwise the arrow is hidden and taps do nothing.
            if (user.ifree_id_status == 1) {
                findViewById<TextView>(R.id._tv_ifree_id).clickWithTrigger {
                    setMogoIdDialog.setMogoId(user.ifree_id)
                }
                findViewById<ImageView>(R.id._iv_arrow_ifree_id).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id._iv_arrow_ifree_id).visibility = View.GONE
                findViewById<TextView>(R.id._tv_ifree_id).clickWithTrigger {

                }
            }
            // These handlers capture the user object at bind time, and each redraw after an update
            // rebinds them with fresh values.
            findViewById<TextView>(R.id.tv_nickname).clickWithTrigger {
                changeNicknameDialog.setNickname(user.nickname)
            }
            findViewById<TextView>(R.id._tv_sex).clickWithTrigger {
                changeSexDialog.setSelectedSex(user.sex)
            }
        }
    }

    /**
     * 初始化当前常用位置信息
     */
    private fun setCommonUseLocationInfo() {
        // Reads the object stored under `home_location_common`. The city is written only when it
        // is non-blank; otherwise the text already in the view stays.
        val info = MmkvStore.getObject("home_location_common", AppLocationInfo.Common::class.java)

        if (!info?.city.isNullOrBlank()) {
            findViewById<TextView>(R.id._tv_common_location).text = info!!.city
        }

        findViewById<TextView>(R.id._tv_common_location).clickWithTrigger {
            // The picker's result is not read from the intent; `onActivityResult` just re-reads
            // the store.
            navigateToActivity("/home/weather/city", this, cityRequestCode) {
                withTransition(R.anim.in_from_right, R.anim.out_to_left)
            }
        }
    }

    /**
     * Only one branch runs for each result, and a result that is not OK falls through to the image
     * picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // 图片裁剪回调
            Logger.d("----裁剪回调----")
            data?.let { UCrop.getOutput(it) }?.let {
                // While the view model reports an upload in progress, it calls
                // `refreshAvatarIfNeeded` instead of compressing the new crop.
                if (viewModel.needsAvatarRefresh) {
                    viewModel.refreshAvatarIfNeeded()
                } else {
                    Logger.d("----启动压缩----")
                    // 开始压缩文件
                    compressImage(it)
                }
            }
            // Runs after every successful crop result, even when UCrop returned no output uri.
            PhotoCapture.deleteCapture(this)

        } else if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            // Camera captures are cropped with the cropping flag cleared; a null captured uri
            // starts no crop.
            viewModel.needsAvatarRefresh = false
            // 拍照回调
            PhotoCapture.getCapturedUri()?.let { uri ->
                // 开始对图片裁剪
                ImageCropper.crop(this, uri, 1f, 1f)
            }

        } else if (cityRequestCode == requestCode && resultCode == Activity.RESULT_OK) { // 返回之前选择的数据
            // Refreshes the city text from the store written by the picker.
            setCommonUseLocationInfo()
        } else {
            // Every remaining result, OK or not, goes to the picker, which decides whether it is
            // its own.
            imagePicker.onActivityResult(requestCode, resultCode, data, object: MatisseImagePicker.ResultListener {
                override fun onResult(
                    uris: List<Uri?>,
                    paths: List<String?>,
                    isOriginal: Boolean,
                    isVisibleAlways: Boolean
                ) {
                    // Only the first picked uri is cropped, and an empty list is ignored.
                    if (uris.isNotEmpty()) {
                        viewModel.needsAvatarRefresh = false
                        ImageCropper.crop(this@ProfileInformationActivity, uris[0]!!, 1f, 1f)
                    }
                }
            })
        }
        // `super` is called last, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Intentionally empty: the granted path is not handled here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A settings dialog appears only on permanent denial; a plain denial does nothing, and the
        // next avatar tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 提示用户去申请权限
            AppSettingsDialog.Builder(this)
                    .setTitle(R.string.i_permission_rejected_hint_3)
                    .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                    .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel)
                    .build()
                    .show()
        }
    }

    /**
     * An empty companion that holds no members.
     */
    companion object
}
