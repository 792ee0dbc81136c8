/*
 * Tracks and toggles the soft keyboard for an activity. registerKeyboardListener attaches a
 * global-layout listener to the window's decor view. On each layout pass the listener compares the
 * visible display frame with the screen height minus the navigation bar, and it calls back only
 * when keyboard visibility flips. The caller must keep the returned listener and hand it to
 * removeKeyboardListener to detach it. showKeyboard focuses an EditText, asks the input method to
 * show, and puts the cursor at the end, either now or after a short delay; the hideKeyboard
 * overloads dismiss the keyboard through a window token.
 */
package app.appsettings

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.screen.DisplayUtils
import app.screen.ViewUtils
import com.zenrelor.mogosdk.ext.dpToPx

object KeyboardUtils {
    /**
     * Focus must be gained first: if requestFocus fails, no show request is sent and the selection
     * is left untouched. The InputMethodManager comes from the application context.
     */
    fun showSoftInput(editText: EditText) {
        if (!editText.requestFocus()) return
        val appContext = editText.context.applicationContext
        val imeInputService =
            appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imeInputService.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        // Places the caret after the last character of the existing text.
        editText.setSelection(editText.text.length)
    }

    fun registerKeyboardListener(
        activity: Activity,
        onKeyboardUsedListener: (keyboardUsed: Boolean, keyboardHeight: Int) -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener {
        val container = activity.window.decorView
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Height difference above which the keyboard is treated as shown
            private val threshold = 100f.dpToPx()
            // Starts false, so a first layout pass with no keyboard reports nothing; after that,
            // only changes of state reach the callback.
            private var wasVisible = false

            override fun onGlobalLayout() {
                // Layout passes that arrive while the activity is finishing are ignored.
                if (activity.isFinishing) return
                val windowResult = Rect()
                container.getWindowVisibleDisplayFrame(windowResult)
                val visibleHeight = windowResult.bottom - windowResult.top
                val screenHeight = DisplayUtils.getScreenHeight(activity)
                val navigationBarHeight = DisplayUtils.getNavigationBarHeight(activity)
                // Example: screen 2400, visible frame 1300 tall, navigation bar 100 gives 2400 -
                // 1300 - 100 = 1000, which is above the threshold, so the keyboard counts as
                // shown; with the frame at 2300 the difference is 0.
                val heightDiff = (screenHeight - visibleHeight) - navigationBarHeight
                val nowVisible = heightDiff > threshold
                if (nowVisible == wasVisible) return
                wasVisible = nowVisible
                // The reported height is always heightDiff, so a hide event carries the small
                // leftover difference rather than the last keyboard height.
                onKeyboardUsedListener(nowVisible, heightDiff)
            }
        }
        container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }

    fun showKeyboard(editText: EditText?, delay: Boolean = true) {
        if (editText == null) return
        if (delay) {
            // Waits 200 ms on the view's message queue, then runs showSoftInput, so the same focus
            // check applies at that later time.
            editText.postDelayed({ showSoftInput(editText) }, 200)
        } else {
            if (!editText.requestFocus()) return
            val appContext = editText.context.applicationContext
            val imeInputService =
                appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imeInputService.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            editText.setSelection(editText.text.length)
        }
    }

    fun removeKeyboardListener(
        activity: Activity?,
        layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        if (activity == null) return
        val rootView = ViewUtils.getRootView(activity)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val inputMgr = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusView = activity.currentFocus
        // If nothing holds focus, the decor view's token is used, so the request still targets
        // this activity's window.
        if (focusView != null) {
            inputMgr.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            inputMgr.hideSoftInputFromWindow(activity.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun hideKeyboard(view: View?): Boolean {
        if (view == null) return false
        val inputMgr = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns the input method's answer; a null view gives false without any request.
        return inputMgr.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
