/*
 * Capture page of the chat ("/im/record_photo_video"): the shutter button asks the device camera
 * for a picture, written to PhotoCapture's target (a camera that has none answers with only a
 * thumbnail), the result is kept as a file in the app cache and previewed; OK returns it to the
 * chat as the "PATH" extra (request code 0x1108 of SendPictureAction), cancel discards it and the
 * shutter is offered again. "isImageFlash" is handed back unchanged with the path.
 */
package com.zenrelor.im.ui.picture

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import app.image.PhotoCapture
import app.storage.MediaFileStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import com.zenrelor.im.R
import com.zenrelor.im.widget.RecordButton
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import java.io.File

@Route(path = "/im/record_photo_video")
class IMCapturePhotoActivity : BaseActivity<BaseViewModel>() {
    @Autowired(name = "isImageFlash")
    @JvmField
    var isImageFlash = false

    private var capturedPath: String? = null

    override fun getLayoutId(): Int = R.layout.im_activity_capture_photo

    override fun initViewAndEvent() {
        findViewById<RecordButton>(R.id._record_button).setOnClickListener { takePicture() }
        findViewById<ImageView>(R.id.iv_send_msg_cancel).setOnClickListener { discard() }
        findViewById<ImageView>(R.id.iv_send_msg_ok).setOnClickListener { sendBack() }
        showPreview(false)
    }

    private fun takePicture() {
        try {
            PhotoCapture.takePhoto(this)
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.request_error)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) return
        val photoUri = PhotoCapture.getCapturedUri()
        @Suppress("DEPRECATION")
        val bitmap = data?.extras?.get("data") as? Bitmap
        val path = MediaFileStore.imageFilePath(this, "capture_${System.currentTimeMillis()}.jpg")
        val saved = if (photoUri != null) MediaFileStore.copyUriToFile(this, photoUri, path, false)
            else bitmap != null && MediaFileStore.saveBitmap(bitmap, path)
        PhotoCapture.deleteCapture(this)
        if (saved) {
            capturedPath = path
            findViewById<PhotoView>(R.id._photo_view).setImageBitmap(BitmapFactory.decodeFile(path))
            showPreview(true)
        } else {
            showToast(R.string.request_error)
        }
    }

    private fun showPreview(preview: Boolean) {
        val previewState = if (preview) View.VISIBLE else View.GONE
        val captureState = if (preview) View.GONE else View.VISIBLE
        findViewById<PhotoView>(R.id._photo_view).visibility = previewState
        findViewById<ImageView>(R.id.iv_send_msg_cancel).visibility = previewState
        findViewById<ImageView>(R.id.iv_send_msg_ok).visibility = previewState
        findViewById<RecordButton>(R.id._record_button).visibility = captureState
    }

    private fun discard() {
        capturedPath?.let { File(it).delete() }
        capturedPath = null
        showPreview(false)
    }

    private fun sendBack() {
        val path = capturedPath ?: return
        setResult(RESULT_OK, Intent().putExtra("PATH", path).putExtra("isImageFlash", isImageFlash))
        finish()
    }

    companion object {
        private const val REQUEST_CAMERA = 1   // PhotoCapture's request code
    }
}
