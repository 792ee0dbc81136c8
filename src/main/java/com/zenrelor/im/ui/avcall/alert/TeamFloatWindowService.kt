/*
 * Keeps a small overlay window on screen during a call: it shows the call time that arrives by
 * broadcast, follows the finger when dragged, and on tap calls AVActivityLauncher.start for a
 * video call. onCreate must add the window before bindViews looks up its child views. The receiver
 * is registered there too, so timeText updates from then on. The touch listener and the click
 * handler share hasMoved and layoutParams.
 */
package com.zenrelor.im.ui.avcall.alert

import android.Manifest
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import kotlin.math.abs
import pub.devrel.easypermissions.EasyPermissions

class TeamFloatWindowService : Service() {
    private var upX: Int = 0
    private var upY: Int = 0
    private var moveRawX = 0
    private var moveRawY = 0
    private var downX: Int = 0
    private var downY: Int = 0
    private var downRawX: Int = 0
    private var downRawY: Int = 0
    /**
     * Last position computed while dragging, kept in step with layoutParams.x and y.
     */
    var windowX: Int = 0
    var windowY: Int = 0
    private var layoutParams: WindowManager.LayoutParams? = null
    private var floatLayout: LinearLayout? = null
    private var timeText: TextView? = null
    private var inflater: LayoutInflater? = null
    private var floatView: View? = null
    private var hasMoved: Boolean = false
    private var windowManager: WindowManager? = null
    /**
     * Creation time in milliseconds, used to ignore taps in the first second.
     */
    private var createdAt: Long = 0
    private val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)

    /**
     * Returns an empty binder, so a bound client gets no methods through it.
     */
    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        createWindow()
        bindViews()
        setReceiverRegistered(true)
        createdAt = System.currentTimeMillis()
    }

    override fun onDestroy() {
        setReceiverRegistered(false)
        try {
            windowManager?.removeView(floatView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private fun createWindow() {
        windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        layoutParams = createLayoutParams()
        layoutParams?.gravity = Gravity.START or Gravity.TOP
        // With START|TOP gravity these are pixel offsets from the top-left corner.
        layoutParams?.x = 70
        layoutParams?.y = 210
        layoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

        inflater = LayoutInflater.from(applicationContext) //获取LayoutInflater对象
        floatView = inflater?.inflate(R.layout.alert_float_audio_layout, null)
        try {
            // If adding fails, the error is only printed and no window is shown, but bindViews
            // still wires the inflated view.
            windowManager?.addView(floatView, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindViews() {
        floatLayout = floatView?.findViewById(R.id.ln_floatWindow)
        timeText = floatView?.findViewById(R.id.tv_time)
        floatLayout?.setOnClickListener { handleWindowClick(it) }
        floatLayout?.setOnTouchListener(TouchListener())
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // Not focusable, so key input stays with the app behind. Not touch modal, so touches
        // outside the window pass through to it.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return layoutParams
    }

    private fun setReceiverRegistered(isRegister: Boolean) {
        if (isRegister) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.zenrelor.iapp.audio")
            intentFilter.addAction("com.zenrelor.iapp.video")
            //注册监听器，接收通话时间
            ContextCompat.registerReceiver(this, receiverChatTime, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            unregisterReceiver(receiverChatTime)
        }

    }

    private val receiverChatTime = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                var second = intent.getStringExtra("second")

                if (second != null) {
                    // Drops a zero hour part, e.g. "00:05:30" has length 8 and becomes "05:30",
                    // while "01:05:30" is shown unchanged.
                    if (second.startsWith("00:") && second.length == 8) {
                        second = second.substring(3)
                    }
                }
                // A missing extra sets the text to null, which clears it.
                timeText?.text = second
            }

        }

    }

    inner class LocalBinder : Binder()

    private inner class TouchListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasMoved = false
                    // Raw coordinates are screen-based and drive the drag. The press point kept
                    // below is only used to measure the tap distance.
                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.rawX.toInt()
                    upY = event.rawY.toInt()
                    // A shift of 10 dp or more on either axis counts as a drag, so returning true
                    // here consumes the release and no click is delivered.
                    if (abs(downX - upX) >= 10f.dpToPx() || abs(downY - upY) >= 10f.dpToPx()) {
                        hasMoved = true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    moveRawX = event.rawX.toInt()
                    moveRawY = event.rawY.toInt()
                    windowX = layoutParams?.x ?: 0
                    windowY = layoutParams?.y ?: 0
                    // Adds only the change since the last event. E.g. downRawX 100 and moveRawX
                    // 130 move x from 70 to 100.
                    windowX += moveRawX - downRawX
                    windowY += moveRawY - downRawY

                    layoutParams?.x = windowX
                    layoutParams?.y = windowY
                    try {
                        windowManager?.updateViewLayout(floatView, layoutParams)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Resetting the reference point keeps later moves from adding the same
                    // distance twice.
                    downRawX = moveRawX
                    downRawY = moveRawY
                }
            }
            // False on the press lets the view's own touch handling run, which is what later fires
            // the click listener.
            return hasMoved
        }
    }

    private fun handleWindowClick(view: View) {
        if (System.currentTimeMillis() - createdAt < 1000) return //创建后1秒内忽略点击

        // Both camera and microphone must be granted. Otherwise a toast is shown and nothing
        // starts.
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            AVActivityLauncher.launchP2P(null, AVChatType.VIDEO.value)
        } else {
            this.showToast(R.string.i_permission_rejected_hint)
        }
    }

}
