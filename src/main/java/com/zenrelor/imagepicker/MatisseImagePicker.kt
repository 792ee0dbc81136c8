/*
 * Lets the user pick images or videos after storage permission is granted, then turns the returned
 * Intent into a listener call. Callers chain useForIM, selectCount and enableVisibleTimes, then
 * call selectType, which stores the type and requests read and write storage permission through
 * the activity, or the fragment if there is no activity. onPermissionGranted maps the type to
 * single or multiple choice and images only or all media, and then starts the picker with request
 * code 262. The host must pass its own onActivityResult here, and only results for that code are
 * read.
 */
package com.zenrelor.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zhihu.matisse.MimeType

class MatisseImagePicker(activity: FragmentActivity) : PermissionCallbackKit.PermissionCallbacks() {

    private var activity: FragmentActivity? = activity
    private var fragment: Fragment? = null
    private var type: Int = 0
    private var isUseForIM = false

    private var selCount: Int? = null
    private var isVisibleTimesEnabled = false


    private fun launchByType() {
        // Type 0 gives one image, 1 gives several images, 2 gives one item of any media, and 3
        // gives several items of any media.
        val isSingleType = type != 1 && type != 3
        val isVideo = type == 2 || type == 3
        launchMatisse(isSingleType, isVideo)
    }

    private fun requestPermissionAndLaunch() {
        val permissionKit = activity?.let {
            PermissionBaseKit.init(it)
        } ?: PermissionBaseKit.init(fragment)
        // The callbacks are registered before the request so that the grant reaches
        // onPermissionGranted on this object.
        permissionKit
            .setPermissionCallbacks(this)
            .requestPermission { permissions: ArrayList<String> ->
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }

    /**
     * type 为 1、3 时多选，为 2、3 时包含视频，其他值为单选图片
     */
    fun selectType(type: Int) {
        // The type must be stored before the request because launchByType reads it only after the
        // grant.
        this.type = type
        requestPermissionAndLaunch()
    }


    override fun onPermissionGranted() {
        this.launchByType()
    }

    override fun onPermissionDenied(perms: MutableList<String>) {
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        listener: ResultListener
    ) {
        // The listener is never called for a cancelled pick, another request code or missing data.
        if (Activity.RESULT_OK != resultCode || requestCode != 262 || data == null) return
        val selectUris = MatisseAccess.getUris(data)
        val selectPaths = MatisseAccess.getPaths(data)
        val isOriginal = MatisseAccess.isOriginal(data)
        val visibleAlways = isUnlimitedVisibleTimes(data)
        listener.onResult(selectUris, selectPaths, isOriginal, visibleAlways)
    }

    /**
     * IM 模式
     */
    fun useForIM(isUseForIM: Boolean): MatisseImagePicker {
        this.isUseForIM = isUseForIM
        return this
    }

    /**
     * 可选择数量
     */
    fun selectCount(selCount: Int): MatisseImagePicker {
        this.selCount = selCount
        return this
    }

    /**
     * 是否启用查看次数
     */
    fun enableVisibleTimes(enable: Boolean): MatisseImagePicker {
        this.isVisibleTimesEnabled = enable
        return this
    }

    /**
     * Single choice forces a count of 1. Multiple choice uses selCount if it was set, otherwise
     * max. For example, type 1 with selectCount(3) allows 3, and type 1 without it allows 9.
     */
    private fun launchMatisse(isSingle: Boolean, isVideo: Boolean, max: Int = 9) {

        var collection = MimeType.ofImage()
        var count = max
        if (!isSingle) {
            selCount?.let { count = it }
        } else {
            count = 1
        }
        if (isVideo) collection = MimeType.ofAll()
        // 常规模式
        val matisseAccess = activity?.let {
            MatisseAccess.from(it)
        } ?: MatisseAccess.from(fragment)
        val selector = matisseAccess.mimeTypes(collection)
            .setCountable(true)
            .maxSelectable(count)
            .orientation(-1)
            .thumbnailScale(0.85f)
            .theme(R.style.CustomMatisseStyle)
            .imageEngine(MatisseCallback())
        // In IM mode the selector is flagged with setImMode, but the IM activity intent is started
        // directly instead of selector.forResult. Only this path passes isVisibleTimesEnabled.
        if (isUseForIM) {
            selector.setImMode(true)
            if (activity != null) {
                val intent = MatisseActivityForIM.getIntent(
                    activity!!,
                    isVisibleTimesEnabled
                )
                activity?.startActivityForResult(intent, 262)
            } else {
                val intent = MatisseActivityForIM.getIntent(
                    this.fragment!!.requireContext(),
                    isVisibleTimesEnabled
                )
                fragment?.startActivityForResult(intent, 262)
            }

        } else {
            selector.forResult(262)
        }
    }

    companion object {
        /**
         * This returns true when there is no data, the extra is missing, or the extra is -1. A
         * value such as 5 gives false.
         */
        fun isUnlimitedVisibleTimes(data: Intent?): Boolean {
            val times = data?.getIntExtra("visible_times", -1) ?: -1
            return times == -1
        }
    }

    /**
     * visibleAlways receives the result of isUnlimitedVisibleTimes for the same Intent.
     */
    interface ResultListener {
        fun onResult(
            selectUris: List<Uri?>,
            selectPaths: List<String?>,
            isOriginal: Boolean,
            visibleAlways: Boolean
        )
    }
}
