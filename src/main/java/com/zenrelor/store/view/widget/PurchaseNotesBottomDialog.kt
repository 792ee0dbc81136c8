/*
 * Draggable bottom sheet that shows a title and normalized purchase-notes text inside a
 * NestedScrollView. The title and content are kept in fields, so the setters work before the views
 * exist, and initView applies the stored values once it finds the views. Each time the dialog
 * starts, the sheet is set up again and the scroll is reset to the top.
 */
package com.zenrelor.store.view.widget

import android.app.Activity
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.store.R
import app.appsettings.EncodeUtils
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * 购买须知底部弹框
 */
class PurchaseNotesBottomDialog(activity: Activity) : BaseBottomSheetDialog(activity) {

    /**
     * Stored values that initView applies, for setters called before the views exist.
     */
    private var content: String? = null
    private var title: String? = null

    private var notesView: TextView? = null
    private var titleView: TextView? = null
    private var scrollView: NestedScrollView? = null

    override fun getLayoutId(): Int {
        return R.layout.store_bottom_dialog_purchase_notes
    }

    override fun initView() {
        isDragEnabled = true

        notesView = mRootView.findViewById(R.id.tv_purchase_notes)
        titleView = mRootView.findViewById(R.id.tv_notes_title)
        scrollView = mRootView.findViewById(R.id.nsv_content)

        notesView?.setHtmlStyle()
        // Only non-null stored values are applied, so the layout's own text stays when no setter
        // was called.
        content?.let { notesView.setTextSafe(it) }
        title?.let { titleView?.text = it }
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheet(bottomSheetView)
        // Posted so the scroll runs after layout, and each reopening starts at the top.
        scrollView?.post {
            scrollView?.scrollTo(0, 0)
        }
    }

    fun setTitleText(title: String): PurchaseNotesBottomDialog {
        this.title = title
        titleView?.text = title
        return this
    }

    fun setContent(content: String): PurchaseNotesBottomDialog {
        // Normalized text is stored and shown, so later bindings use the cleaned string.
        val cleaned = EncodeUtils.fromHtml(content).toString()
        this.content = cleaned
        notesView?.setTextSafe(cleaned)
        return this
    }

    init {
        peekHeight = 60f.dpToPx()
    }
}
