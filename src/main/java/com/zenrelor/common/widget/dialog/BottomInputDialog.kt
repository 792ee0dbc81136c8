/*
 * Shows a bottom sheet with a title, a tip, a confirm label and one text field, and passes the
 * field's text to a single listener. Until the views exist, the setters only store their values.
 * initViewAndEvent then finds the views and applies the stored texts and content, and setter calls
 * made after that write to the views directly. The listener gets the full current text when the
 * keyboard's submit is pressed and when confirm is tapped. The keyboard is requested for the field
 * each time the dialog starts.
 */
package com.zenrelor.common.widget.dialog

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenrelor.common.R
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import app.appsettings.KeyboardUtils
import com.zenrelor.mogosdk.ext.onEditorAction
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

class BottomInputDialog(activity: Activity) : BaseBottomSheetDialog(activity) {
    private var titleView: TextView? = null
    private var tipView: TextView? = null
    private var confirmView: TextView? = null
    var etRemark: EditText? = null
        private set

    private var title: String = ""
    private var tip: String = ""
    private var confirmText: String = ""
    private var content: CharSequence = ""
    var listener: ((String) -> Unit)? = null
        private set

    override fun getLayoutId(): Int = R.layout.dialog_modify_remark

    private fun bindTexts() {
        titleView?.text = title
        tipView?.text = tip
        confirmView?.text = confirmText
    }

    override fun onStart() {
        super.onStart()
        KeyboardUtils.showKeyboard(etRemark)
    }

    override fun initView() {

        mRootView.findViewById<ImageView>(R.id.iv_close).clickWithTrigger { cancel() }

        titleView = mRootView.findViewById(R.id.tv_remark_title)
        tipView = mRootView.findViewById(R.id.tv_remark_tip)
        confirmView = mRootView.findViewById(R.id.tv_confirm)
        etRemark = mRootView.findViewById(R.id.et_remark_content)
        bindTexts()
        etRemark?.setText(content)

        confirmView?.clickWithTrigger {
            val text = etRemark!!.text.toString()
            listener?.invoke(text)
        }

        // The keyboard's submit passes the whole current text to the listener, as confirm does.
        etRemark?.onEditorAction {
            val text = etRemark!!.text.toString()
            listener?.invoke(text)
        }

    }

    fun setTexts(title: String, tip: String, confirmText: String) = apply {
        this.title = title
        this.tip = tip
        this.confirmText = confirmText
        if (isContentReady) bindTexts()
    }

    fun setContent(content: CharSequence?) {
        // Null or blank input is ignored and the earlier content is kept, so passing "  " after
        // "abc" leaves "abc" in place.
        if (content.isNullOrBlank()) return
        this.content = content
        if (isContentReady) {
            etRemark?.setText(content)
        }
    }

    /**
     * Each resource id is turned into a string through the string extension and then handed to
     * setTexts, so binding works the same way as with plain strings.
     */
    fun setTextsRes(@StringRes title: Int, @StringRes tip: Int, @StringRes confirmText: Int) = apply {
        setTexts(title.getString(), tip.getString(), confirmText.getString())
    }

    fun setListener(listener: (String) -> Unit) = apply {
        this.listener = listener
    }
}
