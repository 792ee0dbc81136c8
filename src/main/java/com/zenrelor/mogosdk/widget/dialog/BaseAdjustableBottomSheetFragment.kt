/*
 * Base bottom sheet fragment that builds a CustomBottomSheetDialog and inflates the subclass
 * layout. On the first onStart it calls initContentView, then sizes and expands the sheet.
 * Subclasses supply the layout id, the bottomSheetLayout container and contentHeight. They can fix
 * the height through fixedSheetHeight; otherwise the container is capped at screen height minus
 * bottomSheetMargin(). The window background is blurred on every start and unblurred on stop. One
 * callback forwards state and slide events to the open hooks and dismisses the dialog once the
 * sheet slides fully down. scheduleCollapse later shrinks the sheet to its container's measured
 * height.
 */
package com.zenrelor.mogosdk.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelor.mogosdk.R
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetDialog
import app.dialog.DialogFactory
import app.image.DialogBlurHelper
import app.screen.DisplayUtils
import logging.Logger
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * This is a base class of bottom sheet dialog fragment.
 */
abstract class BaseAdjustableBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var customBottomSheetDialog: CustomBottomSheetDialog
    /**
     * Guards the one-time setup in onStart, so a restart only re-applies the soft-input mode and
     * the blur.
     */
    private var isFirstStart = true
    /**
     * Created on the first blur, after the fragment is attached, because it needs the activity.
     */
    private val blurDialogBackgroundUtil: DialogBlurHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogBlurHelper(requireActivity())
    }

    private val bottomSheetCallback =
        object : CustomBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onBottomSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(view: View, slideOffset: Float) {
                Logger.d("slideOffset == $slideOffset")
                // An offset of -1 means the sheet is fully down. The dialog is then dismissed if
                // still showing, and onBottomSheetSlide does not run for that event.
                if (slideOffset == -1F && customBottomSheetDialog.isShowing) {
                    dismissAllowingStateLoss()
                } else {
                    onBottomSheetSlide(view, slideOffset)
                }
            }
        }

    /**
     * Posted by scheduleCollapse and removed in onDestroyView, so it cannot run after the view is
     * gone.
     */
    private val collapseRunnable = Runnable { collapseToContentHeight() }

    private val loadingDialogLazy = lazy {
        DialogFactory.createDialog(requireActivity())
    }

    private val loadingDialog: Dialog by loadingDialogLazy

    @LayoutRes
    abstract fun getLayoutId(): Int

    //region Sheet behaviour control
    /**
     * A positive value fixes the sheet height, otherwise the sheet is limited to [maxSheetHeight]
     */
    open val fixedSheetHeight: Int
        get() = 0

    open fun onBottomSheetStateChanged(view: View, newState: Int) {}

    open fun onBottomSheetSlide(view: View, slideOffset: Float) {}

    open fun isCanceledOnTouchOutside() = true

    abstract val contentHeight: Int

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * As a delegate from [CustomBottomSheetDialog.setOnBackPressedListener]
     */
    private fun handleBackPressed(): Boolean {
        return onBackPressed()
    }

    //endregion

    //region CustomBottomSheetDialog life cycle
    abstract val bottomSheetLayout: ConstraintLayout?
    abstract fun initContentView()

    /**
     * By default, be -64dp less than normal screen height
     * Override this to extend margin
     */
    open fun bottomSheetMargin(): Int {
        return AutoSizeUtils.dp2px(context, 64f)
    }

    val maxSheetHeight: Int
        get() {
            // context!! throws if the fragment is detached. For example, a 2000px screen with 64dp
            // at density 3 (192px) gives 1808.
            val dpt = DisplayUtils.getScreenHeight(context!!)
            return dpt - bottomSheetMargin()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        customBottomSheetDialog = CustomBottomSheetDialog(requireContext(), R.style.blur_bottom_sheet_dialog)
        return customBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetLayout?.removeCallbacks(collapseRunnable)
        if (loadingDialogLazy.isInitialized() && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    private fun expandAfterMaxHeight() {
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun expandAfterPeekHeight() {
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStart() {
        super.onStart()
        // Keeps the soft keyboard hidden when the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (isFirstStart) {
            initContentView()
            setupBottomSheet()
            isFirstStart = false
        }
        blurDialogBackgroundUtil.addBlurView()
    }

    override fun onStop() {
        super.onStop()
        blurDialogBackgroundUtil.removeBlurView()
    }

    open fun onWrapChanged(isWrap: Boolean) {}

    private fun collapseToContentHeight() {
        // Returns with no change when there is no container. Otherwise the peek height becomes the
        // container's current height. onWrapChanged gets true when contentHeight fits, e.g. 400
        // against a height of 500.
        val row = bottomSheetLayout ?: return
        customBottomSheetDialog.behavior.peekHeight = row.height
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        onWrapChanged(contentHeight <= row.height)
    }

    /**
     * Set all contents in initContentView() before invoking this method
     */
    private fun setupBottomSheet() {
        // Requires customBottomSheetDialog from onCreateDialog and content already set by
        // initContentView.
        customBottomSheetDialog.setOnBackPressedListener { handleBackPressed() }
        customBottomSheetDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // Starts hidden; the expand posted below runs after layout, once the container has its
        // height.
        customBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val sheetHeight = fixedSheetHeight
        // A positive fixed height sets both the container's layout height and the peek height
        // before expanding.
        if (sheetHeight > 0) {
            val row = bottomSheetLayout
            val lp = row?.layoutParams
            if (lp != null) {
                lp.height = sheetHeight
            }
            customBottomSheetDialog.behavior.peekHeight = sheetHeight
            bottomSheetLayout?.post {
                expandAfterPeekHeight()
            }
        } else {
            // Without a fixed height, the container is only capped, so shorter content keeps its
            // own height.
            bottomSheetLayout?.setMaxHeight(maxSheetHeight)
            bottomSheetLayout?.post { expandAfterMaxHeight() }
        }
        // Added only once, because setupBottomSheet runs only on the first start.
        customBottomSheetDialog.behavior.addBottomSheetCallback(bottomSheetCallback)
    }
    //endregion

    //region Utility
    fun hideLoadingDialog() {
        if (loadingDialog.isShowing)
            loadingDialog.cancel()
    }

    /**
     * Any exception thrown while showing is swallowed, so a failed show leaves no error behind.
     */
    fun showLoadingDialog(cancelable: Boolean = false) {
        try {
            if (loadingDialog.isShowing.not()) {
                loadingDialog.setCancelable(cancelable)
                loadingDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 50ms 后重新折叠到内容高度
     */
    fun scheduleCollapse() {
        // Removing the pending runnable first means repeated calls collapse only once, 50ms after
        // the last call.
        with(bottomSheetLayout) {
            this?.removeCallbacks(collapseRunnable)
        }
        with(bottomSheetLayout) {
            this?.postDelayed(collapseRunnable, 50)
        }
    }
    //endregion
}
