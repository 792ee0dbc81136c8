/*
 * Keeps one floating button over every screen of the app and opens the feedback page when it is
 * tapped. The button is a TYPE_APPLICATION_OVERLAY window added through WindowManager, so the
 * overlay permission reported by IMObserverService is needed first. Lifecycle callbacks registered
 * in init decide when to add or remove that window: it is shown when a screen starts, unless the
 * screen's simple class name is in an exclusion list, and removed when the app stops being
 * visible. Dragging works in two steps. FloatView intercepts a move past the slop, and
 * TouchListener then moves the window by rewriting the shared layoutParams. When the finger lifts,
 * the button snaps to the nearer side edge.
 */
package com.zenrelor.common.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.AppHolder
import lifecycle.ActivityCallbackAdapter
import app.screen.DisplayUtils
import app.screen.PackageChecker
import com.zenrelor.common.R
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.task.TaskQueueManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * 问题反馈工具类
 */
class QuestionFeedbackManager private constructor() {

    // posX,posY表示上一次记录的位置
    private var posX = DisplayUtils.getScreenWidth(AppHolder.context)
    /**
     * Starting coordinates in pixels, copied into layoutParams once by initLayoutParams. x starts
     * at the full screen width, the same value snapToEdge uses for the right edge, and y starts
     * 50dp above mid-height.
     */
    private var posY = DisplayUtils.getScreenHeight(AppHolder.context) / 2 - 50F.dpToPx()

    // 是否已经添加了悬浮按钮
    private var isFloatAdded = false
    // 悬浮窗视图容器对象
    private lateinit var floatView: FloatView
    // 系统窗口管理者对象
    private lateinit var windowManager: WindowManager
    // 系统窗口属性参数器
    private lateinit var layoutParams: WindowManager.LayoutParams

    // touchDownX表示第一次Touch的X坐标，touchDownY表示第一次Touch的Y坐标
    private var touchDownX = 0F
    // touchDownX表示第一次Touch的X坐标，touchDownY表示第一次Touch的Y坐标
    private var touchDownY = 0F

    // 屏幕参数获取器
    private lateinit var displayMetrics: DisplayMetrics

    // 是否可以获得焦点
    private var isFocusable = false

    // 设置悬浮窗口的属性－宽高（尺寸单位为像素）
    private var customHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * WRAP_CONTENT acts as the "not customised" marker, so initLayoutParams copies these only when
     * they differ from it.
     */
    private var customWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    // 设置悬浮窗口透明度（0-1）
    private var alpha = 1.0f
    // 记录触摸容差距离
    private val touchSlop = 5

    // 是否开启自动贴边功能
    private var edgeSnapEnabled = true
    // 窗口是否可以响应用触摸事件
    private var touchEnabled = true

    // 不需要展示悬浮按钮的页面集合
    private val excludedActivities = listOf(
        "IMP2PChattingActivity",
        "IMTeamChattingActivity",
        "AVChatActivity",
        "ProfileFeedbackActivity"
    )

    /**
     * The holder's class initialization runs the constructor exactly once, on the first
     * getInstance call, so the init block's callback registration and window setup happen at that
     * moment.
     */
    private object SingletonHolder {
        val instance = QuestionFeedbackManager()
    }

    companion object {
        @Synchronized
        fun getInstance(): QuestionFeedbackManager {
            return SingletonHolder.instance
        }
    }

    /**
     * Order matters. initLayoutParams copies the property values set above, and createFloatView
     * must have assigned the lateinit floatView before any registered callback calls
     * isFloatShowing.
     */
    init {
        registerActivityCallbacks()
        initWindowManager()
        initLayoutParams()
        createFloatView()
    }

    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when it is not found, so
     * the result stays 0 and onTouch subtracts nothing from rawY.
     */
    private fun getStatusBarHeight(ctx: Context): Int {
        var result = 0
        val resId =
            ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = ctx.resources.getDimensionPixelSize(resId)
        }
        return result
    }

    /**
     * 创建悬浮容器视图对象，且只执行一次
     */
    private fun createFloatView() {
        // Built from the application context rather than an activity, so the one button can
        // outlive the screen it first appeared on.
        val icon = ImageView(AppHolder.context)
        icon.setBackgroundResource(R.drawable.btn_input)
        icon.setImageResource(R.drawable.drawable_ic_input_panel)
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        this.floatView = FloatView(AppHolder.context, icon)
        updateTouchListener()
    }

    /**
     * 悬浮按钮添加至WindowManager
     */
    private fun addFloatView(activity: Activity, isForce: Boolean) {
        // Without the overlay permission nothing is added. A non-forced call shows the permission
        // dialog, while a forced call returns silently; the lifecycle callbacks in this class
        // always pass true.
        val imService = navigateToService<Any?>("/im_service/status_observer") as IMObserverService
        if (!imService.checkOverlayPermission(activity)) {
            if (!isForce) {
                showPermissionDialog(activity)
            }
            return
        } else {
            TaskQueueManager.instance.clear()
        }

        // Checks the top of activityStack, not the activity passed in, and forced calls skip this
        // check entirely.
        if (excludedActivities.contains(mActivityList.last.javaClass.simpleName) && !isForce) return

        if (!PackageChecker.isAppOnForeground(activity)) return
        // isFloatAdded is set only after a successful addView, so every early return above leaves
        // the button counted as not shown.
        windowManager.addView(this.floatView, this.layoutParams)
        isFloatAdded = true
    }

    /**
     * 判断悬浮窗是否已添加
     */
    private fun isFloatShowing(): Boolean {
        // Both the view being visible and the added flag must hold before the button counts as
        // showing.
        return if (floatView.visibility == View.VISIBLE) {
            isFloatAdded
        } else {
            false
        }
    }

    /**
     * 是否设置悬浮按钮触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun updateTouchListener() {
        // Passing null removes the drag handling, leaving only the icon's click.
        if (this.touchEnabled) {
            this.floatView.setOnTouchListener(TouchListener())
        } else {
            this.floatView.setOnTouchListener(null)
        }
    }

    /**
     * 获取WindowManager系统显示对象
     */
    private fun initWindowManager() {
        // 获取系统悬浮框管理对象
        windowManager = AppHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // 获取屏幕相关参数
        displayMetrics = DisplayMetrics()
        // Metrics are read once here. snapToEdge uses their widthPixels as the screen width.
        val display = windowManager.defaultDisplay
        // 把当前屏幕信息统计到displayMetrics中
        display.getMetrics(displayMetrics)
    }

    /**
     * 授权弹框点击后确认事件回调
     */
    private fun onPermissionConfirm(activity: Activity, dialog: AppAlertDialog?) {
        navigateToService<IMObserverService>("/im_service/status_observer")?.requestOverlayPermission(
            activity
        )
        // Runs after requestOverlayPermission has been asked to watch the permission for this activity.
        TaskQueueManager.instance.clear()
    }

    /**
     * 当前缺少权限弹框
     */
    private fun showPermissionDialog(activity: Activity) {
        // Its only button leads to onPermissionConfirm.
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.permission_title_float.getString())
            .setMessage(R.string.permission_title_float_content.getString())
            .setPositiveText(R.string.permission_setting.getString())
            .setButtonTextSize(16)
            .setPositiveListener { dialog: AppAlertDialog? ->
                onPermissionConfirm(activity, dialog)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * 初始化WindowManager系统显示属性参数
     */
    private fun initLayoutParams() {
        // 设置内容图层显示，是否获取焦点，是否接受触摸事件
        layoutParams = WindowManager.LayoutParams()
        // FLAG_NOT_TOUCH_MODAL lets touches outside the button reach the windows behind it.
        // FLAG_NOT_FOCUSABLE leaves key input with the activity. FLAG_WATCH_OUTSIDE_TOUCH delivers
        // ACTION_OUTSIDE, which onTouch routes to onCancel.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        // Clearing both flags makes the window focusable and touch-modal, so it would take input
        // away from the screen below.
        if (isFocusable) {
            layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL.inv()
            layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
        }

        // 设置默认悬浮窗口属性
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置了自定义宽高时覆盖默认值
        if (customHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = customHeight
        }
        if (customWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = customWidth
        }

        // 位置大小设置
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888

        // setType
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // 窗口后方不做变暗处理
        layoutParams.dimAmount = 0.0f
        // Window-wide opacity from 0 to 1, applied on top of the pixel format's transparency.
        layoutParams.alpha = alpha

        // 设置窗口初始停靠位置
        layoutParams.x = posX
        // With START or TOP gravity, x and y are pixel offsets from the top-left corner.
        // TouchListener rewrites them while dragging and snapping.
        layoutParams.y = posY
    }

    /**
     * 添加activity和当前fragment的生命周期监听，有页面切换方式做不同的悬浮窗显示逻辑处理
     */
    private fun registerActivityCallbacks() {
        // Screens inside IVoiceDisplayActivity that hide the button while they are started.
        val fragmentList = listOf(
            "IVoiceCallingFragment",
            "IVoiceComingCallFragment",
            "IVoiceSmsMainFragment",
            "IVoiceSmsContentFragment"
        )
        //Activity包含Fragment视图页面生命周期监听
        val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Any other fragment starting while the button is hidden shows it again. For
                // example, leaving IVoiceCallingFragment for another fragment re-adds the window.
                // SupportRequestManagerFragment never triggers a show.
                if (!isFloatShowing() && !fragmentList.contains(f.javaClass.simpleName) && f.javaClass.simpleName != "SupportRequestManagerFragment") {
                    showFloat(f.requireActivity(), true)
                } else if (fragmentList.contains(f.javaClass.simpleName)) {
                    hideFloat()
                }
            }
        }
        // 应用内activity生命周期监听
        AppHolder.application.registerActivityLifecycleCallbacks(object : ActivityCallbackAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Passing false limits the callbacks to fragments held directly by this activity's
                // fragment manager, not their child fragments.
                if (activity.javaClass.simpleName == "IVoiceDisplayActivity") {
                    (activity as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(
                        fragmentCallback, false
                    )
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Unregisters the same callback object that was registered in onActivityCreated
                // for this activity class.
                if (activity.javaClass.simpleName == "IVoiceDisplayActivity") {
                    (activity as FragmentActivity).supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                        fragmentCallback
                    )
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Each started screen either re-adds the button by force or, if its name is
                // excluded, removes it.
                if (!isFloatShowing() && !excludedActivities.contains(activity.javaClass.simpleName)) {
                    showFloat(activity, true)
                } else if (excludedActivities.contains(activity.javaClass.simpleName)) {
                    hideFloat()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Removes the button once no activity is left or the app is no longer visible, so
                // it does not float over other apps.
                if (mActivityList.size < 1 || !PackageChecker.isAppOnForeground(activity)) {
                    hideFloat()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // Repeats the stop check later, keyed by the companion's hash, because visibility
                // may not have changed yet at pause time.
                CountdownTimers.start(Companion.hashCode(), 1) {
                    if (mActivityList.size < 1 || !PackageChecker
                            .isAppOnForeground(activity)
                    ) {
                        hideFloat()
                    }
                }
            }
        })
    }

    /**
     * 移除悬浮按钮
     */
    fun hideFloat() {
        // The guard prevents removeView from being called on a window that was never added or is
        // already removed.
        if (isFloatShowing()) {
            windowManager.removeView(this.floatView)
            isFloatAdded = false
        }
    }

    /**
     * 添加悬浮按钮
     */
    fun showFloat(activity: Activity, isForce: Boolean) {
        // Skipped while the button is already showing, so repeated start callbacks never add the
        // view twice.
        if (!isFloatShowing()) {
            addFloatView(activity, isForce)
        }
    }

    /**
     * 悬浮按钮容器
     */
    internal inner class FloatView(context: Context, contentView: View) :
        FrameLayout(context) {
        /**
         * Touch-down position in the container's own coordinates, used only for the slop test.
         */
        private var downX = 0
        private var downY = 0

        init {
            // A view can have only one parent, so the icon is detached from any earlier container
            // before addView.
            if (contentView.parent != null && contentView.parent is ViewGroup) {
                (contentView.parent as ViewGroup).removeView(contentView)
            }
            // A tap on the icon, throttled against rapid repeats, routes to the feedback page.
            contentView.clickWithTrigger {
                navigateToActivity("/profile/setting/feedback_mogo")
            }

            addView(contentView)
        }

        /**
         * Returns false on ACTION_DOWN so the icon still receives it and can register a click.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            var ret = false
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录Down事件的xy值
                    downX = ev.x.toInt()
                    downY = ev.y.toInt()
                    // Also stored on the manager as the finger's offset inside the button, so
                    // onMove keeps that grab point under the finger.
                    touchDownX = ev.x
                    touchDownY = ev.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // 移动距离超过touchSlop时拦截事件，交由TouchListener处理Move事件
                    if (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop) {
                        ret = true
                    }
                }
            }
            return ret
        }
    }

    /**
     * 悬浮容器父布局事件处理监听器
     */
    private inner class TouchListener : View.OnTouchListener {
        /**
         * Finger position on screen, with rawY reduced by the status bar height to match window
         * coordinates.
         */
        private var rawX = 0F
        private var rawY = 0F

        private fun onUp(event: MotionEvent) {
            if (edgeSnapEnabled) {
                snapToEdge()
            }

        }

        /**
         * 触摸抬起后自动贴边
         */
        private fun snapToEdge() {
            // Chooses a side from the finger position. With a width of 1080, a rawX of 400 (≤540)
            // gives 0 and a rawX of 700 gives 1080. The start point is captured before
            // layoutParams.x is overwritten with the target.
            val startPosition = layoutParams.x.toFloat()
            val endPosition: Float =
                if (rawX <= displayMetrics.widthPixels / 2) {
                    layoutParams.x = 0
                    layoutParams.x.toFloat()
                } else {
                    layoutParams.x = displayMetrics.widthPixels
                    layoutParams.x.toFloat()
                }
            // Over 300 ms each animation frame moves the window horizontally, keeping its current
            // y.
            val snapAnimator = ValueAnimator.ofFloat(startPosition, endPosition)
            snapAnimator.duration = 300 // 设置动画时长
            snapAnimator.addUpdateListener { animation: ValueAnimator ->
                val x = animation.animatedValue as Float
                // 更新悬浮容器位置到窗口管理器
                updatePosition(x, layoutParams.y.toFloat())
            }
            snapAnimator.start()
        }

        /**
         * 更新悬浮容器布局参数属性
         */
        private fun updatePosition(x: Float, y: Float) {
            // Writes into the shared layoutParams and pushes them to WindowManager.
            // updateViewLayout requires floatView to be attached.
            layoutParams.x = x.toInt()
            layoutParams.y = y.toInt()
            windowManager.updateViewLayout(floatView, layoutParams)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Recorded before the touchEnabled check, so snapToEdge and onMove always see the
            // latest finger position.
            rawX = event.rawX
            rawY = event.rawY - getStatusBarHeight(AppHolder.context)
            if (!touchEnabled) {
                return false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onDown(event)
                MotionEvent.ACTION_UP -> onUp(event)
                MotionEvent.ACTION_MOVE -> onMove(event)
                MotionEvent.ACTION_OUTSIDE -> onCancel(event)
                else -> {}
            }
            // Always returns false, so the container's own touch handling still runs after the
            // listener.
            return false
        }

        /**
         * 触摸事件相关方法
         */
        private fun onDown(event: MotionEvent) {

        }

        private fun onCancel(event: MotionEvent) {

        }

        private fun onMove(event: MotionEvent) {
            // The new window origin is the finger position minus the grab offset. For a raw point
            // of (600, 900), a status bar of 60 and an offset of (30, 40), the result is x=570,
            // y=800.
            updatePosition(rawX - touchDownX, rawY - touchDownY)
        }
    }
}
