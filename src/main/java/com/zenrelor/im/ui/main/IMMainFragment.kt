/*
 * Messenger home (route /im/main): two tabs, the conversation list (/im/recent) and the contacts
 * (/im/contact), hosted as child fragments, and a "+" button with the bubble menu (create group,
 * add friend, scan). The chats tab shows the total unread count; IMRecentFragment asks for a
 * redraw through refreshTab whenever its list changes.
 */
package com.zenrelor.im.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.zenrelor.common.pages.scan.QRCodeScanActivity
import com.zenrelor.im.R
import com.zenrelor.im.widget.dialog.IMMainBubbleMenuDialog
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/im/main")
class IMMainFragment : Fragment() {

    /**
     * Generated once per fragment instance and shared by the FrameLayout and every add
     * transaction.
     */
    private val containerId = View.generateViewId()

    private lateinit var tabRecent: TextView

    private lateinit var tabContact: TextView

    /**
     * Starts at -1, which the unread total is never expected to equal, so the first unforced
     * refresh still draws.
     */
    private var unreadCount = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 12dp in pixels; for example, a density of 2.0 gives 24 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        // A color state list, so the tab color follows isSelected as set in showTab.
        val tabColors = androidx.core.content.ContextCompat.getColorStateList(context, R.color.im_tab_text)
        // Its text is set later by refreshTab, which adds the unread count.
        tabRecent = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setTextColor(tabColors)
        }
        tabContact = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setTextColor(tabColors)
            text = getString(R.string.im_chat_namecard_contact)
        }
        val add = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            text = "+"
            gravity = Gravity.END
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // the two tabs share the width; the "+" keeps its own
            addView(tabRecent, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(tabContact, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(add, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        tabRecent.setOnClickListener { showTab("/im/recent") }
        tabContact.setOnClickListener { showTab("/im/contact") }
        add.setOnClickListener { showMenu(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white_1000)
            addView(header)
            // Height 0 with weight 1, so the child fragment area fills everything below the
            // header.
            addView(FrameLayout(context).apply { id = containerId },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forced because the chats tab has no text yet and unreadCount may already hold the count.
        refreshTab(true)
        // After recreation the child fragments come back from saved state, so the first tab is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            showTab("/im/recent")
        }
    }

    private fun showTab(path: String) {
        val transaction = childFragmentManager.beginTransaction()
        // Every child is hidden first, then the one tagged with the route path is shown or
        // created. The tag lets a repeated tap reuse the same instance and its state; for example,
        // going back to chats shows the hidden /im/recent instead of adding a second one.
        childFragmentManager.fragments.forEach { transaction.hide(it) }
        val shown = childFragmentManager.findFragmentByTag(path)
        if (shown == null) {
            transaction.add(containerId, navigateToFragment(path), path)
        } else {
            transaction.show(shown)
        }
        // The commit runs later, but the selected state of the tabs is updated right away.
        transaction.commit()
        tabRecent.isSelected = path == "/im/recent"
        tabContact.isSelected = path == "/im/contact"
    }

    private fun showMenu(anchor: View) {
        val dialog = IMMainBubbleMenuDialog(requireContext())
        // Create group opens the invite page with action 2. InviteContactsPostcardFiller sends
        // action 1 when inviting into a running group call.
        dialog.setOnMenuItemClickListener(IMMainBubbleMenuDialog.build {
            onCreateGroup {
                navigateToActivity("/im/chatting/invite_contacts", activity = requireActivity()) { withInt("action", 2) }
            }
            onAddFriend { navigateToActivity("/im/friend/new_friend", activity = requireActivity()) }
            onScan { QRCodeScanActivity.start(requireActivity()) }
        })
        // The bubble menu pops up anchored at the "+" view.
        dialog.showPopupWindow(anchor)
    }

    /** Redraws the chats tab with the total unread count (only when it changed, unless forced). */
    fun refreshTab(force: Boolean) {
        // Can be called by IMRecentFragment when this fragment has no view. Without this check the
        // lateinit tabRecent could be read before onCreateView.
        if (view == null) {
            return
        }
        val count = NIMClient.getService(MsgService::class.java).totalUnreadCount
        // Skips the redraw when the total has not changed, unless forced.
        if (!force && count == unreadCount) {
            return
        }
        unreadCount = count
        val title = getString(R.string.im_homepage_message)
        // For example, 5 unread shows "title (5)"; zero or a negative total shows the plain title.
        tabRecent.text = if (count > 0) "$title ($count)" else title
    }
}
