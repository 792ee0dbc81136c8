/*
 * Full-screen viewer of one picture message, opened from a chat bubble or from the favourites
 * ("INTENT_EXTRA_IMAGE" carries the message). The local file is shown when it exists, else the
 * remote url. A tap closes the page; a long press offers forward, collect (not when opened from
 * the favourites) and save to the album, like the multi-picture viewer.
 */
package com.zenrelor.im.ui.message.detail

import android.graphics.Color
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import app.storage.MediaFileStore
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.http.exception.ApiException
import com.zenrelor.im.R
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im.model.MessageCollectApi
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.util.storage.ImageMineType
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import glide.GlideImageRequest
import java.io.File

@Route(path = "/im/chatting/view_picture")
class WatchMessagePictureActivity : BaseActivity<BaseViewModel>() {
    /**
     * Null when the extra is missing. loadPicture then returns before showing the loading layout,
     * and forward and collect return early.
     */
    @Autowired(name = "INTENT_EXTRA_IMAGE")
    @JvmField
    var message: IMMessage? = null

    /**
     * Stays false when the extra is absent, because the injector passes the current value as the
     * default.
     */
    @Autowired(name = "isFromCollection")
    @JvmField
    var isFromCollection = false

    /**
     * Created only on the first collect.
     */
    private val msgCollectModel: MessageCollectApi by lazy { MessageCollectApi() }

    override fun getLayoutId(): Int = R.layout.im_activity_watch_message_picture

    /**
     * The black colour is set after the base setup, so it replaces whatever colour the base
     * applied.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(this, Color.BLACK)
    }

    override fun initViewAndEvent() {
        val photoView = findViewById<PhotoView>(R.id._photo_view)
        // A single tap anywhere on the picture leaves through the normal back handling.
        photoView.setOnViewTapListener { _, _, _ -> onBackPressed() }
        photoView.setOnLongClickListener {
            showActionDialog()
            // Returning true consumes the long press.
            true
        }
        loadPicture(photoView)
    }

    /**
     * Only a file that still exists counts. A recorded path whose file is gone gives null, so
     * callers fall back to the url or leave out saving.
     */
    private fun localPath(): String? {
        val path = (message?.attachment as? ImageAttachment)?.path
        return if (path != null && File(path).exists()) path else null
    }

    private fun loadPicture(photoView: PhotoView) {
        val attachment = message?.attachment as? ImageAttachment ?: return
        // The local File is preferred. Otherwise the attachment url is used, and it may itself be
        // null.
        val res: Any? = localPath()?.let { File(it) } ?: attachment.url
        val loading = findViewById<View>(R.id.loading_layout)
        // The loading layout is shown before the request and hidden once the progress listener
        // reports completion.
        loading.visibility = View.VISIBLE
        GlideImageRequest.of(photoView)
            .forContext(this)
            .progressListener { _, _, _, isComplete, _ ->
                if (isComplete) {
                    loading.visibility = View.GONE
                }
            }
            .load(res)
            .execute()
    }

    private fun showActionDialog() {
        // Each option pairs its label with the function run when it is picked. They are listed as
        // forward, then collect, then save.
        val items = mutableListOf<Pair<String, () -> Unit>>()
        items.add(Pair(R.string.im_chat_location_forward.getString(), ::sendToFriend))
        // Opened from the favourites with no local file, only forward is offered.
        if (!isFromCollection) items.add(Pair(R.string.im_chat_location_saved.getString(), ::collect))
        if (localPath() != null) items.add(Pair(R.string.picture_save_tip.getString(), ::savePicture))
        val dialog = BaseBottomSelectDialog(this)
        dialog.updateOptions(items)
        dialog.show()
    }

    private fun sendToFriend() {
        val message = message ?: return
        // The forward route gets the message itself and its sender's account.
        navigateToActivity("/im/chatting/msg_forward") {
            withSerializable("forwardMessage", message).withString("mFromContactId", message.fromAccount)
        }
    }

    private fun collect() {
        val message = message ?: return
        // collectMessage runs in any case. Its result is added to the container from
        // createDisposable only when that container is not null.
        createDisposable()?.add(
            msgCollectModel.collectMessage(message, object : SimpleApiCallback<CollectContentBean>() {
                override fun onSuccess(result: CollectContentBean) {
                    showToast(R.string.im_action_down_successful)
                }

                override fun onFailure(e: ApiException) {
                    // The server's message is shown when there is one, else the generic request
                    // error text.
                    showToast(e.message ?: R.string.request_error.getString())
                }
            })
        )
    }

    private fun savePicture() {
        // Only a local file can be saved, so this returns when it is gone.
        val path = localPath() ?: return
        val name = File(path).name
        // First tries to insert into the media store under Pictures/examplecorp as JPEG, keeping
        // the file's own name.
        var success = MediaFileStore.insertImageFile(
            this, name, ImageMineType.JPEG.name, Environment.DIRECTORY_PICTURES + "/examplecorp", path
        )
        if (!success) {
            // The copy is tried only when the insert fails, and the toast reports whichever of the
            // two succeeded.
            success = MediaFileStore.copyToPictures(name, path)
        }
        showToast(if (success) R.string.picture_save_to else R.string.picture_save_fail)
    }
}
