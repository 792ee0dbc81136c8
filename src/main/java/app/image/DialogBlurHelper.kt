/*
 * Lays a blurred snapshot of an activity's window behind a dialog while the dialog is shown.
 * addBlurView captures and blurs the decor view through BlurHelper and adds the result as a
 * full-size ImageView. removeBlurView disposes the capture, detaches that view and clears the
 * shared fields so the next show starts fresh. attachTo wires both into the dialog's show and
 * dismiss listeners, so one helper serves one dialog at a time.
 */
package app.image

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.zenrelor.mogosdk.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 模态对话框的模糊辅助类
 * 可以通过 setOnShowListener 和 setOnDismissListener 的方式设置模糊效果
 * 这有一个 attachTo 快捷方法
 */
class DialogBlurHelper(activity: Activity) {

    /**弱引用，防止内存泄漏*/
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private var blurView: ImageView? = null
    private var decorView: ViewGroup? = null
    private var disposable: Disposable? = null

    /**
     * 添加模糊视图到 DecorView
     */
    fun addBlurView() {
        val activity:Activity? = activityRef.get()
        // A non-null disposable means an overlay is already attached, so a second show without a
        // dismiss adds no second view.
        if (activity != null && disposable == null) {

            blurView = ImageView(activity).apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            blurView?.id = R.id.blur_view
            decorView = activity.window.decorView as ViewGroup
            // With no scheduler, the capture, the blur and addView all run on the caller's thread
            // before subscribe returns, and a null capture simply adds nothing.
            disposable = Observable.create<Bitmap> { emitter ->
                val result:Bitmap? = BlurHelper.captureBlurred(activity, decorView, false)
                if (result != null) {
                    emitter.onNext(result)
                }
            }.subscribe { image: Bitmap? ->
                blurView?.setImageBitmap(image)
                // LayoutParams(-1, -1) is MATCH_PARENT both ways, and FIT_XY stretches the
                // scaled-down blur back over the whole window.
                decorView?.addView(blurView, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    /**
     * 移除模糊视图
     */
    fun removeBlurView() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (blurView != null && decorView != null) {
            decorView?.removeView(blurView)
        }
        decorView = null
        blurView = null
        disposable = null
    }

    /**
     * 将对话框附加到当前辅助类，自动管理模糊的显示与消失
     *
     * @param dialog 对话框
     */
    fun attach(dialog: Dialog) {
        dialog.setOnShowListener { dialog -> addBlurView() }
        dialog.setOnDismissListener { dialog -> removeBlurView() }
    }
}
