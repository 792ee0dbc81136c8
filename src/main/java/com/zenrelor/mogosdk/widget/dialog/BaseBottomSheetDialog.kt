/*
 * A base bottom-sheet dialog that inflates a subclass layout, sizes the window and the sheet from
 * peekHeight and layoutHeight, and keeps the sheet expanded. onCreate runs beforeCreate, inflation
 * and initView, then marks the content ready so that later changes to peekHeight or
 * updateLayoutHeight take effect at once instead of waiting. The behavior is found from the root
 * view's parent and cached. A callback cancels the dialog when the sheet is hidden and snaps the
 * sheet back to expanded when dragging is off. onStart and onStop start and stop the blur helper
 * when isBlurEnabled returns true.
 */
package com.zenrelor.mogosdk.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.image.DialogBlurHelper
import app.screen.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrelor.mogosdk.R
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlin.LazyThreadSafetyMode

abstract class BaseBottomSheetDialog @JvmOverloads constructor(
    val mActivity: Activity,
    @StyleRes theme: Int = R.style.blur_bottom_sheet_dialog,
) : BottomSheetDialog(mActivity, theme) {

    open fun isBlurEnabled(): Boolean = true

    @LayoutRes
    abstract fun getLayoutId(): Int

    lateinit var mRootView: View

    /**
     * Looks the view up as the platform dialog does. Subclasses read their own layout's views, so
     * the result is typed non-null for them; a missing id still yields null at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Setting this after onCreate resizes the sheet at once; a value set earlier is applied by
     * onCreate itself.
     */
    var peekHeight = 0
        set(value) {
            field = value
            if (isContentReady) {
                updateSheetHeight()
            }
        }

    var isDragEnabled = false

    /**
     * Becomes true only after initView returns; it gates updates that need the window and the
     * sheet view.
     */
    var isContentReady = false
        private set

    /**
     * Window height, raised to at least peekHeight by updateLayoutHeight; 0 leaves the window
     * layout untouched.
     */
    var layoutHeight = 0
        private set

    private var pendingDialog: Dialog? = null


    private val blurHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogBlurHelper(mActivity) }

    open fun beforeCreate() {}

    open fun afterCreate() {}


    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeCreate()
        mRootView = View.inflate(mActivity, getLayoutId(), null)
        setContentView(mRootView)
        initView()
        // This is set after initView, so an updateLayoutHeight call made inside initView only
        // stores the height, and the next line applies it.
        isContentReady = true
        updateWindowLayout()
        updateSheetHeight()
        addSheetCallback()
        afterCreate()
    }


    override fun onDetachedFromWindow() {
        dismissPendingDialog()
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        // bottomSheetBehavior is cached by addSheetCallback during onCreate, so every start sets
        // the sheet back to expanded.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        if (isBlurEnabled()) {
            blurHelper.addBlurView()
        }
    }


    override fun onStop() {
        super.onStop()
        if (isBlurEnabled()) {
            blurHelper.removeBlurView()
        }
    }


    private fun updateSheetHeight() {
        val height = peekHeight
        if (height <= 0) return

        // The window grows only if it was already sized but is shorter than the peek: layoutHeight
        // 300 with peek 500 becomes 500, while a layoutHeight of 0 stays 0.
        if (layoutHeight in 1 until height) {
            updateLayoutHeight(height)
        }

        findViewById<View>(R.id.design_bottom_sheet)?.apply {
            layoutParams.height = peekHeight

            // Posted to the sheet's queue so the behavior gets its peek height after the new
            // layout height is set.
            post { applyPeekHeight() }
        }
    }

    fun updateLayoutHeight(value: Int) {
        // Keeps the larger of value and peekHeight; for example, value 400 with peek 600 stores
        // 600.
        layoutHeight = if (peekHeight > value) {
            peekHeight
        } else {
            value
        }

        if (isContentReady) {
            updateWindowLayout()
        }
    }

    private fun updateWindowLayout() {
        if (layoutHeight <= 0) return
        val window = window ?: return
        window.setLayout(MATCH_PARENT, layoutHeight)
        window.setGravity(Gravity.BOTTOM)
    }

    private fun addSheetCallback() {
        obtainBehavior()?.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        /** 隐藏 */
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // After the cancel, the behavior is put back to collapsed rather than
                            // left hidden.
                            cancel()
                            BottomSheetBehavior.from(bottomSheet).state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        }

                        /** 拖拽 */
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // Dragging is blocked by forcing the state back to expanded as soon as
                            // a drag starts.
                            if (!isDragEnabled) {
                                BottomSheetBehavior.from(bottomSheet).state =
                                    BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
    }


    private fun applyPeekHeight() {
        obtainBehavior()?.apply {
            this.peekHeight = this@BaseBottomSheetDialog.peekHeight
        }
    }

    open fun extraHeight(): Int = 0

    /** Upper bound of the sheet height in px that setupBottomSheet applies; 0 leaves it unbounded. */
    open fun getMaxHeight(): Int = 0

    /** The material sheet that hosts mRootView, or null before the content is set. */
    val bottomSheetView: View?
        get() = findViewById<View>(R.id.design_bottom_sheet)

    /** Caps the sheet at getMaxHeight() and gives the behavior that height as its peek. */
    fun setupBottomSheet(sheet: View?) {
        val max = getMaxHeight()
        if (sheet == null || max <= 0) return
        sheet.layoutParams = sheet.layoutParams?.apply { height = minOf(max, getAvailableHeight()) }
        obtainBehavior()?.peekHeight = sheet.layoutParams.height
    }


    fun getAvailableHeight(): Int {
        val screenHeight = DisplayUtils.getScreenHeight(context)
        val status = BarUtil.getStatusBarHeight(context)
        // For example, a screen of 2000 with a status bar of 80 and an extraHeight of 0 gives
        // 1920.
        return screenHeight - status - extraHeight()
    }

    protected fun obtainBehavior(): BottomSheetBehavior<View>? {
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior
        }
        // Needs mRootView from onCreate; its parent is the view that carries the behavior, and the
        // cast fails if it has none.
        val bottomSheet = mRootView.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.isHideable = true // 允许BottomSheet被隐藏
        return bottomSheetBehavior
    }

    protected fun dismissPendingDialog() {
        // Only a dialog that is showing is cancelled and cleared; one that is not showing is kept
        // as it is.
        pendingDialog?.takeIf { it.isShowing }?.let {
            pendingDialog?.cancel()
            pendingDialog = null
        }
    }
}
