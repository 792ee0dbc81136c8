/*
 * Collects a feedback report: the user ticks categories loaded through the view model, types a
 * description and attaches up to four photos, which come from the camera, from the gallery or from
 * a screenshot path passed in by the router. Every photo is compressed with Luban before addPhoto
 * puts its path into the picture adapter. The adapter's list treats an empty string in the last
 * position as the add slot. On submit, any attached photos are uploaded first, and the upload
 * observer then calls submitFeedback with the returned list; with no photos, submitFeedback is
 * called directly. A successful submit closes the page, and onDestroy then passes every adapter
 * entry to FileUtils.deleteFile.
 */
package com.zenrelor.profile.ui.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.imagepicker.MatisseImagePicker
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.ProfileFeedbackCategoryAdapter
import com.zenrelor.profile.adapter.ProfileFeedbackPicAdapter
import com.zenrelor.profile.event.FeedbackPhotoEvent
import com.zenrelor.profile.widget.SelectPhotoBottomDialog
import io.files.FileUtils
import app.image.PhotoCapture
import kotlinx.android.synthetic.main.profile_activity_feedback_mogo.*
import logging.Logger
import app.storage.MediaFileStore
import app.support.CsChatManager
import link.ClickableLinkSpan
import link.LinkTextHelper
import java.io.File
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import app.AppHolder
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.showToast

/**
 * 意见反馈页面
 *
 */
@Route(path = "/profile/setting/feedback_mogo")
class ProfileFeedbackActivity : BaseActivity<ProfileFeedbackViewModel>(), View.OnTouchListener {

    /**
     * Set by the ARouter injector from the "screenshot" extra; when non-null, initView compresses
     * that file and adds it as a photo.
     */
    @JvmField
    @Autowired(name = "screenshot")
    var screenshot: String? = null


    /**
     * Built lazily, so the dialog exists only after the add slot is first tapped.
     */
    private val selectPictureBottomDialog by lazy {
        SelectPhotoBottomDialog(this).apply {
            cameraCallback = {
                takePhotoWithPermission()
            }
            albumCallback = {
                val photos = picAdapter.data
                val paths = ArrayList<String>()
                // Empty entries are the add slot, not photos, so only real paths count toward the
                // gallery limit.
                for (photo in photos) {
                    if (photo.isNotEmpty()) {
                        paths.add(photo)
                    }
                }
                // The gallery may return only what is left of the four-photo limit, e.g. two
                // photos attached gives up to 2 more.
                imageSelector.selectCount(MAX_PHOTO_COUNT - paths.size).selectType(1)
            }
        }
    }

    /**
     * Both adapters are assigned in initView, which initViewAndEvent runs before initData registers
     * the observers that use them.
     */
    private lateinit var categoryAdapter: ProfileFeedbackCategoryAdapter
    private lateinit var picAdapter: ProfileFeedbackPicAdapter

    private val imageSelector by lazy { MatisseImagePicker(this) }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_feedback_mogo
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_about_feedback.getString())
        initView()
        initData()
    }

    override fun getPageName(): String {
        return "个人中心首页_设置_关于_反馈"
    }

    /**
     * Registers three chained observers: categories fill the list, a successful photo upload
     * triggers submitFeedback, and the submit result either closes the page or shows the error.
     */
    private fun initData() {
        viewModel.getFeedbackCategory()
        val categoryLiveData = viewModel.categoryLiveData
        categoryLiveData.observeResult(this) { resource ->
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    val list = resource.data
                    _loading_view.hideWithAnimation()
                    // A null list shows the empty state and hides the form; otherwise items are
                    // appended one by one to the category adapter.
                    if (list == null) {
                        _loading_view.showNon()
                        _nsv_content.visibility = View.GONE
                    } else {
                        _nsv_content.visibility = View.VISIBLE
                        for (item in list) {
                            categoryAdapter.addData(item)
                        }
                    }
                }
                if (resource.status == Status.ERROR) {
                    AppHolder.context.showToast(resource.message)
                    // Retry reloads the categories, and the LOADING state that follows shows the
                    // spinner again.
                    _loading_view.setOnReloadListener {
                        viewModel.getFeedbackCategory()
                    }
                    _nsv_content.visibility = View.GONE
                }
                if (resource.status == Status.LOADING) {
                    _loading_view.showLoading()
                }
            }
        }

        val uploadPhotosLiveData = viewModel.photosLiveData
        uploadPhotosLiveData.observeResult(this) { resource ->
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    // Reads the description at the moment the upload finishes and passes the
                    // uploaded list, so submitFeedback takes its four-argument branch.
                    submitFeedback(et_content.text.toString(), resource.data)
                }
                if (resource.status == Status.ERROR) {
                    AppHolder.context.showToast(resource.message)
                }
            }
        }

        val submitResultLiveData = viewModel.commitLiveData
        submitResultLiveData.observeResult(this) { resource ->
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    AppHolder.context.showToast(resource.data)
                    // Finishing leads to onDestroy, which deletes the attached photo files.
                    finish()
                }
                if (resource.status == Status.ERROR) {
                    AppHolder.context.showToast(resource.message)
                }
            }
        }
    }

    private fun initView() {
        val requestLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picAdapter = ProfileFeedbackPicAdapter()
        picAdapter.bindToRecyclerView(_rv_picture)
        _rv_picture.layoutManager = requestLayoutManager
        // The activity's onTouch decides whether the edit text or the enclosing scroll view gets
        // drag gestures.
        et_content.setOnTouchListener(this)

        // Both counters start at 0; afterTextChanged updates the first with the full text length,
        // and updatePhotoCount updates the second.
        tv_desc_size.text = String.format(R.string.profile_feedback_describe_title.getString(), 0)
        tv_photo_size.text = String.format(R.string.profile_feedback_upload_title.getString(), 0)

        initHelpTips()

        //反馈分类
        val categoryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        categoryAdapter = ProfileFeedbackCategoryAdapter()
        categoryAdapter.bindToRecyclerView(_rv_category)
        _rv_category.layoutManager = categoryLayoutManager

        //添加图片
        picAdapter.setOnAddClickListener(object : ProfileFeedbackPicAdapter.OnAddClickListener {
            override fun onAddClick() {
                hideKeyboard(et_content)
                selectPictureBottomDialog.showPopupWindow()
            }
        })

        //描述内容
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_desc_size.text =
                    String.format(R.string.profile_feedback_describe_title.getString(), s.toString().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Checks run in order: at least one category ticked, then a non-empty description, then
        // photo handling. The first failure shows a toast and stops the submit. The `!!` requires
        // every category's isCheck to be non-null.
        _btn_commit.clickWithTrigger {
            //分类选择
            var isCheck = false
            for (item in categoryAdapter.data) {
                if (item.isCheck!!) {
                    isCheck = true
                }
            }
            if (!isCheck) {
                AppHolder.context.showToast(R.string.profile_feedback_tips_no_select_ques)
                return@clickWithTrigger
            }
            //反馈描述
            if (et_content.text.toString().isEmpty()) {
                AppHolder.context.showToast(R.string.profile_feedback_tips_no_desc)
                return@clickWithTrigger
            }

            //图片上传
            val paths = ArrayList<String>()
            val photos = picAdapter.data
            for (item in photos) {
                if (item.isNotEmpty()) {
                    paths.add(item)
                }
            }
            // With no photos, submit right away; otherwise submission waits for the upload
            // observer in initData.
            if (paths.isEmpty()) {
                submitFeedback(et_content.text.toString())
            } else {
                viewModel.uploadOSS(paths)
            }
        }
        // deleteSource keeps its default of false here, so the file at the screenshot path is left
        // in place.
        screenshot?.let {
            compressImage(Uri.fromFile(File(it)))
        }
    }

    /**
     * Every adapter entry is passed to deleteFile, including the empty add-slot entry.
     */
    private fun deletePictures() {
        for (item in picAdapter.data) {
            FileUtils.deleteFile(item)
        }
    }

    private fun takePhotoWithPermission() {
        checkCameraPermissions()
    }

    /**
     * EasyPermissions calls this method again once request code 100 is granted, so the camera
     * opens right after the user allows it. The code must match the one passed to
     * requestPermissions.
     */
    @AfterPermissionGranted(100)
    private fun checkCameraPermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            PhotoCapture.takePhoto(this)
        } else {
            EasyPermissions.requestPermissions(
                this,
                R.string.i_permission_rejected_hint.getString(),
                100,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Runs asynchronously, and the result reaches the list only through onSuccess. With
     * deleteSource, the input file is removed only when Luban wrote a different output file. The
     * loading dialog is shown in onStart and dismissed on both success and error; on error no
     * photo is added and the error message is shown.
     */
    private fun compressImage(uri: Uri?, deleteSource: Boolean = false) {
        Logger.d("----开始压缩图片----")
        uri?.let {
            Luban.with(this)
                .load(uri)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        hideLoading()
                        //老的图片删除掉
                        if (file.absolutePath != uri.path && deleteSource) {
                            FileUtils.deleteFile(uri.path)
                        }
                        PhotoCapture.deleteCapture(this@ProfileFeedbackActivity)
                        // Luban hands a file under its ignore size back unchanged; the list's files
                        // are deleted later, so a gallery photo or screenshot goes in as a copy.
                        val photo = if (file.absolutePath == uri.path && !deleteSource) {
                            file.copyTo(File.createTempFile("feedback_", "_" + file.name, cacheDir), true)
                        } else file
                        addPhoto(photo.absolutePath)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        this@ProfileFeedbackActivity.showToast(e.message)
                    }

                    override fun onStart() {
                        showLoading("")
                    }

                })
                .launch()
        }
    }

    /**
     * Joins the ids and names of the ticked categories with commas, e.g. ids 3 and 7 give "3,7".
     * `isCheck == true` counts a null as unticked. mapNotNull also drops a ticked item whose id or
     * name is null.
     */
    private fun submitFeedback(content: String, photos: List<String>? = null) {
        val data = categoryAdapter.data
        val checkedIds: List<Int> = data
            .mapNotNull {
                if (it.isCheck == true) it.category_id else null
            }
        val categoryIdsString = checkedIds.joinToString(",")
        val checkedNames: List<String> = data
            .mapNotNull {
                if (it.isCheck == true) it.category_name else null
            }
        val categoryNamesString = checkedNames.joinToString(",")
        if (photos == null) {
            viewModel.feedbackCommit(categoryIdsString, categoryNamesString, content)
        } else {
            viewModel.feedbackCommit(categoryIdsString, categoryNamesString, content, photos)
        }
    }

    /**
     * A camera result is recognised by request code 1 with RESULT_OK; every other result is handed
     * to the image picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //相机
        if (RESULT_CAMERA_PICTURE == requestCode && RESULT_OK == resultCode) {
            if (PhotoCapture.getCapturedUri() != null) {
                // On Android 10 and later, MediaFileStore copies the captured URI's content to a
                // new path named with the current time. That copy is compressed and deleted, while
                // earlier versions compress and delete the capture file itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val relativePath =
                        MediaFileStore.imageFilePath(this, "camera_${System.currentTimeMillis()}.jpg")
                    val saveSucess = MediaFileStore.copyUriToFile(this, PhotoCapture.getCapturedUri()!!, relativePath, true)
                    if (saveSucess) {
                        compressImage(Uri.fromFile(File(relativePath)), deleteSource = true)
                    }
                } else {
                    compressImage(Uri.fromFile(PhotoCapture.getCapturedFile()!!), deleteSource = true)
                }

            }
            //相册
        } else {
            imageSelector.onActivityResult(
                requestCode,
                resultCode,
                data,
                object : MatisseImagePicker.ResultListener {
                    override fun onResult(
                        list: List<Uri?>,
                        pathList: List<String?>,
                        isOriginal: Boolean,
                        isVisibleAlways: Boolean,
                    ) {
                        if (pathList.isNotEmpty()) {
                            for (item in pathList.filterNotNull()) {
                                // Gallery files are compressed with deleteSource false, so the
                                // user's originals stay.
                                compressImage( Uri.fromFile(File(item)))
                            }
                        }
                    }
                })
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Deletes the photo files before the base class tears down.
     */
    override fun onDestroy() {
        deletePictures()
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard(et_content)
        super.onPause()
    }

    /**
     * Sticky main-thread subscription, so an event posted before delivery is still handled. After
     * the removal, the add slot comes back when the list is below the limit and ends with a photo.
     * For example, removing one of four photos leaves three, and "" is then appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRemovePhotoEvent(event: FeedbackPhotoEvent) {
        picAdapter.remove(event.position)

        val photos = picAdapter.data
        if (photos.size < MAX_PHOTO_COUNT) {
            if (photos.last().isNotEmpty()) {
                picAdapter.addData("")
            }
        }

        updatePhotoCount()
    }

    /**
     * At the limit with the add slot last, e.g. three photos plus "", the slot is dropped and the
     * new path appended, giving four photos and no add slot.
     */
    private fun addPhoto(path: String) {
        val photos = picAdapter.data
        val lastItem = photos.last()
        if (photos.size == MAX_PHOTO_COUNT) {
            if (lastItem.isEmpty()) {
                //删除最后一行
                photos.removeAt(MAX_PHOTO_COUNT - 1)
                //添加到第三行
                photos.add(path)
            } else {
                //不是加号，添加到最后一项之前
                photos.add(photos.size - 1, path)
            }
        } else {
            // Below the limit, inserting before the last entry keeps the add slot at the end.
            photos.add(photos.size - 1, path)
        }
        picAdapter.replaceData(photos)
        updatePhotoCount()
    }

    /**
     * The scroll range is the text layout height minus the visible content height. For example, a
     * layout of 500, a view of 300 and padding of 20 and 20 give 240. The method returns true
     * unless the text fits or is scrolled exactly to the top with a range of 1.
     */
    private fun canScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        if (scrollRange == 0) {
            return false
        }
        return scrollY > 0 || scrollY < scrollRange - 1
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.et_content) {
            if (canScroll(et_content)) {
                //禁止scrollView滑动事件
                v.parent.parent.requestDisallowInterceptTouchEvent(true)
                when (event?.action) {
                    MotionEvent.ACTION_UP ->
                        //允许scrollView滑动事件
                        v.parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    /**
     * The trailing add slot is excluded from the count, e.g. ["a","b",""] gives 2.
     */
    private fun updatePhotoCount() {
        val photos = picAdapter.data
        val count = if (photos.last().isEmpty()) photos.size - 1 else photos.size
        tv_photo_size.text = String.format(R.string.profile_feedback_upload_title.getString(), count)
    }

    /**
     * Formats the note with the two labels, then turns each label into a link: help opens the
     * "faq" action, and contact support starts a chat tagged with the feedback entry point.
     */
    private fun initHelpTips() {

        val help = R.string.profile_feedback_help.getString()
        val contactSupport = R.string.profile_profilehp_contactsupport.getString()
        var text = R.string.profile_feedback_note_text.getString(help, contactSupport)

        val helpSpan = ClickableLinkSpan(help).setOnClick {
            ActionUtil.handleAction("faq", activity = this)
        }
        val contactSupportSpan = ClickableLinkSpan(contactSupport).setOnClick {
            CsChatManager.instance
                .startChat(
                    hashMapOf(
                        "客服入口" to "个人中心-用户反馈"
                    )
                )
        }
        _tv_tips.text = text
        LinkTextHelper.setLinks(_tv_tips, helpSpan, contactSupportSpan)
    }

    /**
     * MAX_PHOTO_COUNT bounds the adapter list, add slot included; RESULT_CAMERA_PICTURE is the
     * request code matched in onActivityResult.
     */
    companion object {
        private const val MAX_PHOTO_COUNT = 4
        private const val RESULT_CAMERA_PICTURE: Int = 1
    }

}
