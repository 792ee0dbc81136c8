/*
 * A base full-height bottom-sheet fragment. onCreateView inflates getLayoutId, or calls
 * onCreateSheetView when that id is 0. onStart finds the design_bottom_sheet frame and sets its
 * height to the display height minus the offset, navigation and bar heights. When
 * shouldMeasureContent is true, that height is capped at the measured content height. The same
 * height becomes the peek height, and the state is set to expanded. A shared callback keeps the
 * sheet expanded, dismisses the fragment and calls onSheetHidden when the sheet is hidden, and
 * blur runs from onStart until onStop.
 */
package com.zenrelor.mogosdk.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.image.DialogBlurHelper
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import app.screen.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelor.mogosdk.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import com.zenrelor.mogosdk.ext.getDimension

abstract class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {


    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var sheetLayout: FrameLayout? = null

    /**
     * When this is false, any drag is snapped back to expanded by the callback.
     */
    var isDraggable = true

    private val blurHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogBlurHelper(requireActivity()) }

    /**
     * This is checked only while isDraggable is true.
     */
    open fun isExpandOnDrag(): Boolean = false

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The first matching branch wins, so a drag on a draggable sheet never reaches the
            // branch for a sheet that cannot be dragged.
            when {
                /** 允许拖拽 */
                isDraggable && newState == BottomSheetBehavior.STATE_DRAGGING -> {
                    if (isExpandOnDrag()) { // 拖动时展开
                        BottomSheetBehavior.from(bottomSheet).state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                /** 隐藏 */
                newState == BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_COLLAPSED
                    onSheetHidden()
                }
                /** 拖拽 */
                !isDraggable && newState == BottomSheetBehavior.STATE_DRAGGING -> {
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
                /** 折叠 */
                newState == BottomSheetBehavior.STATE_COLLAPSED -> {
                    // The collapsed state is always turned into expanded, so the sheet does not
                    // rest at its peek position.
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    open fun sheetOffset(): Int = R.dimen.dp_40.getDimension().toInt().toInt()

    private fun availableHeight(): Int {
        // For example, a display of 2400, an offset of 120, a navigation bar of 100 and a bar of
        // 80 give 2100.
        return (DisplayUtils.getScreenHeight(requireContext())
                - sheetOffset()
                - DisplayUtils.getNavigationBarHeight(requireContext())
                - BarUtil.getStatusBarHeight(requireActivity()))
    }

    open fun shouldMeasureContent(): Boolean = false

    private fun calculateSheetHeight() = if (shouldMeasureContent()) {
        // With measuring, content of 900 against an available 2100 gives 900; if there is no view,
        // the available height is used.
        min(view?.measuredHeight ?: availableHeight(), availableHeight())
    } else {
        availableHeight()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the default dialog is built; otherwise a BottomSheetDialog with the
        // blur style is built.
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.blur_bottom_sheet_dialog)
        }
    }

    @LayoutRes
    open fun getLayoutId(): Int = 0


    open fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An id of 0 means the subclass supplies the view through onCreateSheetView, which may
        // return null.
        return if (getLayoutId() != 0) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            onCreateSheetView(inflater, container)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        // The frame is looked up through the dialog's delegate; if the dialog is not a
        // BottomSheetDialog, this is null and all sizing is skipped.
        sheetLayout = (dialog as? BottomSheetDialog)?.run {
            delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        }
        sheetLayout?.also { sheet ->
            if (shouldMeasureContent()) {
                // The view is measured with UNSPECIFIED so that measuredHeight reflects the full
                // content before calculateSheetHeight caps it.
                view?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }
            val params = sheet.layoutParams as CoordinatorLayout.LayoutParams
            params.height = calculateSheetHeight()

            bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            bottomSheetBehavior.apply {
                this?.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // The peek height equals the sheet height, so even the collapsed position
                    // shows the whole sheet.
                    peekHeight = params.height
                    addBottomSheetCallback(bottomSheetCallback)
                }
            }
        }

        /** 启动模糊 */
        blurHelper.addBlurView()
    }


    override fun onStop() {
        super.onStop()

        /** 停止模糊 */
        blurHelper.removeBlurView()
    }

    /**
     * This hook is called after dismiss once the sheet reaches the hidden state.
     */
    open fun onSheetHidden() = Unit
}
