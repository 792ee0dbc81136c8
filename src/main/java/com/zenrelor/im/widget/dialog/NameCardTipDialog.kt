/*
 * Shows a confirmation step before a name card is sent: a horizontal row of recipient avatars, a
 * fixed recommendation label, a remark field and cancel and confirm buttons. The caller fills it
 * through setFriends, setTarget and setAction, and reads the typed text with getRemark. Confirm
 * runs the stored action and then dismisses. Child views are found only in onCreate, so the
 * lateinit fields exist only once the dialog has been shown.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.im.R
import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.getString
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class NameCardTipDialog(private var mActivity: Activity) : AlertDialog(mActivity) {
    /**
     * Inflated at construction, so the view tree exists before show, though child views are bound
     * later in onCreate.
     */
    private val mRootView = LayoutInflater.from(mActivity).inflate(R.layout.im_dialog_send_name_card_tip, null)
    private lateinit var mRcvAvatar: RecyclerView
    private  var mTvName1: TextView? = null
    private  var mAction: (() -> Unit)? = null
    private lateinit var mEditText: EditText
    /**
     * Created together with the dialog, so setFriends can be called before show; the adapter is
     * attached to the RecyclerView in onCreate.
     */
    private var mAvatarAdapter = AvatarAdapter()

    /**
     * Declared inner so convert can call the outer getActivity when loading avatars.
     */
    inner class AvatarAdapter : BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.im_item_forward_to_avatar) {
        override fun convert(helper: BaseViewHolder, item: ContactBean) {
            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            // Group entries load from the item's avatar value, while single users load by their
            // contact id.
            if (item.isGroup) {
                AvatarHelper.showGroupAvatar(item.id, ivAvatar, getActivity(), helper)
            } else {
                AvatarHelper.showUserAvatar(item.id, ivAvatar, getActivity(), false, helper)
            }
        }
    }

    
    private var mTargetName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing both flags lets the remark EditText take focus and raise the soft keyboard
        // inside the dialog window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setContentView(mRootView)

        mRcvAvatar = mRootView.findViewById(R.id._rcv_friends)
        mRcvAvatar.run {
            adapter = mAvatarAdapter
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingDecoration(8f.dpToPx(), 0))
        }
        mEditText = mRootView.findViewById(R.id._et_remark)
        mTvName1 = mRootView.findViewById(R.id._tv_name1)
        mTvName1?.text = R.string.im_chat_namecard_recommend.getString()

        mRootView.findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }

        // The action runs before dismiss, so it can still read getRemark; with no action set,
        // confirm only closes the dialog.
        mRootView.findViewById<TextView>(R.id.tv_confirm).clickWithTrigger {
            mAction?.invoke()
            dismiss()
        }
    }

    fun setTarget(
        receiveContactId: String,
        sessionType: SessionTypeEnum
    ) {
        // P2P sessions resolve the user's display name from the cache, and every other session
        // type is treated as a team.
        mTargetName = if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfoCache.getInstance().getUserDisplayName(receiveContactId)
        } else {
            TeamInfoCache.getInstance().getTeamName(receiveContactId)
        }
    }

    fun setFriends(friendList: List<ContactBean>) {
        mAvatarAdapter.setNewData(friendList)
    }

    fun setAction(action: () -> Unit) {
        mAction = action
    }

    /**
     * Returns the field's live text; calling it before onCreate throws because mEditText is
     * lateinit.
     */
    fun getRemark(): CharSequence {
        return mEditText.text
    }
    fun getActivity(): Activity = mActivity
}
