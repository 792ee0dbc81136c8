/*
 * Watches the media store for new images, decides whether the newest one is a recent screenshot
 * from its path and timestamp, and lays a dismissible float view with a blurred, rounded thumbnail
 * over the top activity. The content observers send message 11 to a main-looper handler. The
 * handler queries the newest image row and pushes its path into an Rx emitter. The stream drops
 * repeated paths, waits one second, decodes the file and then shows the view. start must be called
 * before any change arrives, because the emitter is set only when that subscription is made;
 * disposing the subscription unregisters the observers.
 */
package com.zenrelor.mogo.helper

import android.app.Activity
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.AppHolder
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import app.image.BitmapUtils
import lifecycle.ActivityCallbackAdapter
import logging.Logger
import app.screen.PackageChecker
import app.support.CsChatManager
import com.zenrelor.common.event.HideServiceEntranceEvent
import com.zenrelor.common.utils.QuestionFeedbackManager
import com.zenrelor.http.utils.RxUtil
import com.zenrelor.mogo.R
import com.zenrelor.mogosdk.ext.dpToPx
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToActivity

class ScreenshotHelper private constructor() {
    /**
     * Matching lowercases the path first, so these lowercase entries match any case, such as
     * "Screenshot_01.png".
     */
    private val keywords = arrayOf(
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap",
        "截图", "截屏"
    )

    /**
     * Assigned only inside the Observable.create block in start; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEmitter: Emitter<String>

    // Message 11 carries the changed media Uri from the content observers
    private var handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // Returns true only for message 11, so any other message falls through to default Handler
        // handling.
        var done = false
        if (it.what == 11) {
            queryLatestScreenshot(it.obj as Uri)
            done = true
        }
        return@Callback done
    })

    /**
     * Both observers share this handler; MediaObserver forwards only external-content Uris, so
     * changes seen by the internal observer are never queried.
     */
    private val externalObserver = MediaObserver(handler)
    private val internalObserver = MediaObserver(handler)
    private var disposable: Disposable? = null

    companion object {
        @Synchronized
        fun getInstance() = InstanceHolder.instance
    }

    /**
     * The holder object creates the single instance on its first access.
     */
    private object InstanceHolder {
        val instance = ScreenshotHelper()
    }

    /**
     * Posting false lets the service entrance show again; a click and the 5-second timer can both
     * call this for the same view, posting the event twice.
     */
    private fun removeFloatView(root: ViewGroup, floatView: View) {
        root.removeView(floatView)
        EventBusHelper.post(HideServiceEntranceEvent(false))
    }

    private fun showCaptureView(path: String, bitmap: Bitmap?) {
        // A null bitmap, as when the file could not be decoded, shows nothing.
        if (bitmap == null) {
            return
        }
        val inflate = LayoutInflater.from(AppHolder.context)
            .inflate(R.layout.app_layout_capture_feedback, null)
        mActivityList.last.window?.decorView?.rootView?.apply {
            (findViewById<ViewGroup>(android.R.id.content))?.apply {
                // Blurs with radius 20 over a mostly opaque white overlay and rounds the corners
                // by 25dp, both in the overlay pass and in the final rounding.
                val out = BitmapUtils.roundCorners(
                    BitmapUtils.blurWithBackground(
                        bitmap,
                        20,
                        Color.parseColor("#ccffffff"),
                        25f.dpToPx()
                    ), 25f.dpToPx(), true
                )
                inflate.findViewById<ImageView>(R.id.app_capture_image).setImageBitmap(out)
                inflate.findViewById<View>(R.id.app_capture_feedback).clickWithTrigger {
                    // The feedback screen receives the screenshot file path under the key
                    // "screenshot".
                    navigateToActivity("/profile/setting/feedback_mogo") {
                        withString("screenshot", path)
                    }
                    removeFloatView(this, inflate)
                }
                inflate.findViewById<View>(R.id.app_capture_service)?.clickWithTrigger {
                    CsChatManager.instance.startChat(
                        hashMapOf("客服入口" to "截屏反馈")
                    )
                    removeFloatView(this, inflate)
                }
                inflate.clickWithTrigger {
                    removeFloatView(this, inflate)
                }
                EventBusHelper.post(HideServiceEntranceEvent(true))
                addView(inflate)
                // The float view dismisses itself after a few seconds
                postDelayed({ removeFloatView(this, inflate) }, 5 * 1000L)
                // The source bitmap is recycled only after the derived image has been set, so only
                // the derived copy stays in use.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    private fun queryLatestScreenshot(contentUri: Uri) {
        // Changes that arrive while the app is in the background are ignored.
        if (!PackageChecker.isAppOnForeground(AppHolder.context)) {
            Logger.d("capture event , but app is not at foreground")
            return
        }
        var cursor: Cursor? = null
        try {
            // Sorting by DATE_ADDED descending makes the first row the newest image, and only that
            // row is examined.
            cursor = AppHolder.context.contentResolver.query(
                contentUri,
                arrayOf<String>(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED),
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )
            if (cursor != null && cursor.moveToFirst()) {
                val idxData = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val idxDateAdded = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)
                val data = cursor.getString(idxData)
                val dateAdded = cursor.getLong(idxDateAdded)
                emitIfScreenshot(data, dateAdded)
            }
        } catch (e: Exception) {
            // Query failures are only printed; the finally block still closes the cursor.
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    private fun emitIfScreenshot(data: String, dataTaken: Long) {
        if (isScreenshot(data, dataTaken)) {
            mEmitter.onNext(data)
        } else {
            Logger.d("Not screenshot event")
        }
    }

    // Only recent images whose path contains a screenshot keyword count
    private fun isScreenshot(data: String, dataTaken: Long): Boolean {
        // MediaStore stores DATE_ADDED in seconds. A difference above 10 in either direction
        // rejects the image, so dateAdded 1000 against now 1012 gives 12 and returns false.
        if (Math.abs(dataTaken - TimeUtils.nowSeconds()) > 10) {
            Logger.d("checkScreenShot result is false because dataTaken is lager than current")
            return false
        }
        // Lowercases with the default locale, then accepts the path if any keyword appears
        // anywhere in it.
        return data.lowercase(Locale.getDefault()).run {
            keywords.any { keyword ->
                contains(keyword)
            }
        }
    }

    private fun disposeSubscription() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Cleared so a disposed subscription is not kept around.
        disposable = null
    }

    fun start() {
        // Each call registers another lifecycle callback.
        registerLifecycleCallbacks()
        val contentResolver = AppHolder.context.contentResolver
        // The create block runs on subscription: it stores the emitter, registers both observers
        // and unregisters them on dispose. distinct emits a repeated path only once for the life
        // of the subscription. The one-second delay gives the file time to be written before it is
        // decoded.
        disposable = Observable.create<String> {
            this.mEmitter = it
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver)
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver)
            it.setCancellable {
                contentResolver.unregisterContentObserver(externalObserver)
                contentResolver.unregisterContentObserver(internalObserver)
            }
        }.distinct().delay(1000L, TimeUnit.MILLISECONDS)
            .map { it to BitmapFactory.decodeFile(it) }
            .compose(RxUtil.io_main())
            .doAfterNext {
                // Runs after showCaptureView for each screenshot.
                QuestionFeedbackManager.getInstance().showFloat(mActivityList.last, true)
            }.subscribe({
                showCaptureView(it.first, it.second)
            }, {
                Logger.e(it)
            })
    }

    private fun registerLifecycleCallbacks() {
        AppHolder.application.registerActivityLifecycleCallbacks(object : ActivityCallbackAdapter() {
            override fun onActivityDestroyed(activity: Activity) {
                // When the last activity is destroyed, the stream is disposed; nothing here
                // restarts it.
                if (mActivityList.size <= 0) {
                    disposeSubscription()
                }
            }
        })
    }

    private class MediaObserver(handler: Handler) : ContentObserver(handler) {
        /**
         * Held weakly, so this observer does not keep the handler alive.
         */
        private var handlerRef: WeakReference<Handler>?

        init {
            handlerRef = WeakReference(handler)
        }

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // A null uri becomes the string "null" and fails the prefix test, so null and
            // internal-content Uris are dropped.
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                handlerRef?.get()?.apply {
                    sendMessage(obtainMessage(11, uri))
                }
            }
            super.onChange(selfChange, uri)
        }
    }
}
