/*
 * A two-page bottom-sheet dialog collects an iPoint transfer to mAccountName: the first page takes
 * an amount and remark and checks them against the user's balance, and the second page takes a
 * password. initView sets up the input page before the password page, then the pre-fill step,
 * because the next-step handler and the pre-fill both use fields assigned in those set-up steps.
 * The dialog never sends the transfer itself. Confirming calls the listener given to setListener,
 * which then reads getPassword, getRemark and getIPointCount and toggles setLoading.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.AppHolder
import app.appsettings.KeyboardUtils
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.loadingview.CircleLoadingView
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import logging.Logger
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.onEditorAction

/**
 * A non-zero iPointNumber pre-fills the amount and tries to skip straight to the password page.
 */
class TransferIPointDialog(
    mActivity: Activity, private val mAccountName: String, private val iPointNumber: Int
) :
    BaseBottomSheetDialog(mActivity) {
    private lateinit var mViewFlipper: ViewFlipper
    private lateinit var mTvNextStep: TextView
    private lateinit var mEtIPointCount: EditText
    private lateinit var mEtRemark: EditText
    private lateinit var mEtPwd: EditText
    private lateinit var mTvConfirm: TextView
    private lateinit var mCircleLoadingView: CircleLoadingView
    /**
     * Stays null until setListener is called, so confirming before then does nothing.
     */
    private var mListener: (() -> Unit)? = null

    // An amount that can't be parsed counts as 0
    private val hasEnoughIPoint: Boolean
        get() {
            // With no user info the balance is 0, so any positive amount fails the check.
            val balance = UserManager.getUserInfoBean()?.ipoints ?: 0
            val count = try {
                mEtIPointCount.text.toString().toInt()
            } catch (e: Exception) {
                Logger.e(e)
                0
            }
            // An amount equal to the balance passes: balance 100 and amount 100 gives true.
            return balance >= count
        }

    /**
     * Assigns mEtPwd, mTvConfirm and mCircleLoadingView, which setLoading, getPassword and onStart
     * depend on.
     */
    private fun  initPasswordPage() {
        mRootView.findViewById<TextView>(R.id.tv_current_ipoint).text =
            R.string.im_chat_transfer_name.getString(mAccountName)
        mRootView.findViewById<TextView>(R.id.tv_ipoint_count).text =
            R.string.im_ipoint_count.getString(getIPointCount())
        mEtPwd = mRootView.findViewById(R.id.et_ipoint_password)
        mRootView.findViewById<ImageView>(R.id.iv_close2).clickWithTrigger {
            KeyboardUtils.hideKeyboard(mRootView)
            cancel()
        }
        mTvConfirm = mRootView.findViewById(R.id.tv_confirm)
        mCircleLoadingView = mRootView.findViewById(R.id.loadingview)
        // The Enter key and the confirm button fire the same listener, so submission is handled in
        // one place by the caller.
        mEtPwd.onEditorAction { mListener?.invoke() }
        mTvConfirm.clickWithTrigger { mListener?.invoke() }
    }

    // Pre-fills the amount and moves on to the password page
    private fun setIPointNumber(iPointNumber: Int) {
        // Zero means no pre-fill, so the dialog opens on the input page.
        if (iPointNumber != 0){
            mEtIPointCount.setText(iPointNumber.toString())
            mRootView.findViewById<TextView>(R.id.tv_ipoint_count).text =
                R.string.im_ipoint_count.getString(getIPointCount())
            // Goes through the next-step handler, so the balance check still applies and a short
            // balance shows a toast instead of flipping.
            mTvNextStep.performClick()
        }

    }

    private fun initInputPage() {
        mRootView.findViewById<TextView>(R.id.tv_all_ipoint).text =
            R.string.im_chat_transfer_balance.getString((UserManager.getUserInfoBean()?.ipoints ?: 0))
        mEtIPointCount = mRootView.findViewById(R.id.et_ipoint_input_count)

        mEtRemark = mRootView.findViewById(R.id.et_ipoint_remark)
        mTvNextStep = mRootView.findViewById(R.id.tv_next_step)

        // The button turns blue only for a positive amount within the balance. With a balance of
        // 50, typing 30 gives blue and 80 gives grey.
        mEtIPointCount.afterTextChanged {
            when {
                getIPointCount() > 0 && hasEnoughIPoint -> mTvNextStep.setBackgroundResource(R.drawable.bg_btn_blue_circle)
                else -> mTvNextStep.setBackgroundResource(R.drawable.bg_btn_grey_circle)
            }

        }
        // The balance is checked first. An amount of 0 passes that check but matches no branch, so
        // the tap does nothing.
        mTvNextStep.clickWithTrigger {
            when {
                !hasEnoughIPoint -> AppHolder.context.showToast(R.string.homepage_dyc_ipoint_balance_insufficient)
                getIPointCount()>0 -> {
                    mRootView.findViewById<TextView>(R.id.tv_ipoint_count).text =
                        R.string.im_ipoint_count.getString(getIPointCount())
                    // Moves from the input child to the password child, and the keyboard moves to
                    // the password field.
                    mViewFlipper.showNext()
                    KeyboardUtils.showKeyboard(mEtPwd)
                }
            }

        }
        mRootView.findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            KeyboardUtils.hideKeyboard(mRootView)
            cancel()
        }

        // Enter on the remark field mirrors the next-step button, so both paths apply the same
        // checks.
        mEtRemark.onEditorAction {
            when {
                !hasEnoughIPoint -> AppHolder.context.showToast(R.string.homepage_dyc_ipoint_balance_insufficient)
                getIPointCount()>0 -> {
                    mRootView.findViewById<TextView>(R.id.tv_ipoint_count).text =
                        R.string.im_ipoint_count.getString(getIPointCount())
                    mViewFlipper.showNext()
                    KeyboardUtils.showKeyboard(mEtPwd)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the keyboard on the field of whichever page is showing, so a pre-filled dialog
        // focuses the password.
        when (mViewFlipper.displayedChild) {
            FLIPPER_INDEX_INPUT -> KeyboardUtils.showKeyboard(mEtIPointCount)
            FLIPPER_INDEX_PWD -> KeyboardUtils.showKeyboard(mEtPwd)
        }
    }

    /**
     * Hides the keyboard for every field, since it may be open on either page.
     */
    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(mEtIPointCount)
        KeyboardUtils.hideKeyboard(mEtPwd)
        KeyboardUtils.hideKeyboard(mEtRemark)
    }

    override fun initView() {
        // Taps outside the sheet do not dismiss it; only the two close icons call cancel.
        setCanceledOnTouchOutside(false)
        mViewFlipper = mRootView.findViewById(R.id.view_flipper)
        initInputPage()
        initPasswordPage()
        setIPointNumber(iPointNumber)
    }

    /**
     * Swaps the confirm button for the spinner so it can't be tapped while a request is running.
     * Call it only after initView.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mTvConfirm.visibility = View.GONE
            mCircleLoadingView.visibility = View.VISIBLE
        } else {
            mTvConfirm.visibility = View.VISIBLE
            mCircleLoadingView.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.im_dialog_ipoint_tranfer
    }

    fun setListener(listener: () -> Unit) {
        mListener = listener
    }

    fun getPassword(): String {
        // Returns an empty string when the field has no text.
        return mEtPwd.text?.toString() ?: ""
    }

    fun getRemark(): String {
        return mEtRemark.text?.toString() ?: ""
    }

    fun getIPointCount(): Int {
        val string = mEtIPointCount.text.toString()
        // Blank input counts as 0; otherwise the trimmed text is parsed, so " 25 " gives 25.
        return if (string.isBlank()) {
            0
        } else {
            string.trim().toIntOrNull() ?: 0
        }
    }

    companion object {
        /**
         * Positions of the children in mViewFlipper that onStart switches on: the input page is
         * shown first and the password page after showNext.
         */
        private const val FLIPPER_INDEX_INPUT = 0
        private const val FLIPPER_INDEX_PWD = 1
    }
}
