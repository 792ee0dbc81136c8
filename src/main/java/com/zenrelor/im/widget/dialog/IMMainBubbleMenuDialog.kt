/*
 * Builds a bubble popup menu with create-group, add-friend and scan entries. Callers build an
 * OnMenuItemClickListener through the companion build DSL and register it with
 * setOnMenuItemClickListener. Each throttled tap invokes the matching lambda.
 */
package com.zenrelor.im.widget.dialog

import android.content.Context
import android.view.View
import com.zenrelor.im.R
import kotlinx.android.synthetic.main.im_dialog_im_main_bubble_menu.view.*
import razerdp.basepopup.BasePopupWindow
import com.zenrelor.mogosdk.ext.clickWithTrigger

class IMMainBubbleMenuDialog(context: Context) : BasePopupWindow(context) {

    /**
     * While this is null, taps still run the rest of their handler but call nothing from the
     * caller.
     */
    private var menuItemClickListener: OnMenuItemClickListener? = null

    override fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.im_dialog_im_main_bubble_menu)
        contentView.tv_menu_create_group.clickWithTrigger {
            menuItemClickListener?.onCreateGroupFunc?.invoke()
            dismiss()
        }
        contentView.tv_menu_add_friend.clickWithTrigger {
            //添加好友
            menuItemClickListener?.onAddFriendFunc?.invoke()
            dismiss()
        }
        contentView.tv_menu_scan.clickWithTrigger {
            //扫一扫
            menuItemClickListener?.onScanFunc?.invoke()
            dismiss()
        }
        return contentView
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        menuItemClickListener = listener
    }

    companion object {
        /**
         * For example, build { onScan { ... } } sets only the scan action and leaves the other two
         * as empty lambdas.
         */
        inline fun build(lambda: OnMenuItemClickListener.() -> Unit) =
            OnMenuItemClickListener().apply(lambda)
    }

    class OnMenuItemClickListener {
        /**
         * Every action defaults to an empty lambda, so an unset entry does nothing. The setters
         * are private, so only onCreateGroup, onAddFriend and onScan assign them.
         */
        var onCreateGroupFunc: () -> Unit = {}
            private set
        var onAddFriendFunc: () -> Unit = {}
            private set
        var onScanFunc: () -> Unit = {}
            private set

        fun onCreateGroup(lambda: () -> Unit) {
            onCreateGroupFunc = lambda
        }

        fun onScan(lambda: () -> Unit) {
            onScanFunc = lambda
        }

        fun onAddFriend(lambda: () -> Unit) {
            onAddFriendFunc = lambda
        }
    }

}
