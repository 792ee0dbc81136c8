/*
 * Settings screen for one contact, identified by the routed id, where the user edits the friend
 * alias, recommends the contact and adds or removes them from the blacklist. initView wires the
 * three controls and reads the initial blacklist state and shown name. Alias and blacklist changes
 * go to FriendService asynchronously, and their callbacks update the views and post
 * IMUserInfoChangeEvent or BlackListEvent so other screens can refresh. Recommending opens the
 * forward screen for a result and shows a toast when it returns RESULT_OK.
 */
package com.zenrelor.im.ui.friend

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.BottomInputDialog
import com.zenrelor.im.R
import com.zenrelor.im.event.BlackListEvent
import com.zenrelor.im.event.IMUserInfoChangeEvent
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.im_activity_namecard_setting.*
import org.greenrobot.eventbus.EventBus
import app.AppHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

/**
 * 个人名片--好友设置
 */
@Route(path = "/im/friend/setting")
class FriendNameCardSettingActivity : BaseActivity<BaseViewModel>() {
    /**
     * Account id of the contact, filled from the "id" route extra; every SDK call on this screen
     * uses it.
     */
    @JvmField
    @Autowired(name = "id")
    var id: String? = null

    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_namecard_title_info.getString())
        _ifv_remark.setOnClickListener { modifyRemark() }
        _ifv_recommend.setOnClickListener { recommendToFriend() }
        // The initial state is set before the listener is attached, so showing the current
        // blacklist state sends no add or remove request.
        _sw_add_black_list.isChecked = isInBlackList()
        _sw_add_black_list.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                toggleBlackList(isChecked)
            }
        })
        // The name shown here is also the default text of the alias dialog and the name in the
        // blacklist prompt.
        _ifv_remark.setValue(NimUserInfoCache.getInstance().getUserDisplayName(id))
    }

    private fun modifyRemark() {
        if (!FriendDataCache.getInstance().isMyFriend(id)) return //非好友禁止点击
        val inputDialog =
            BottomInputDialog(this)
        inputDialog.setTexts(
            R.string.im_add_friend_nickname.getString(),
            R.string.im_chat_namecard_info_alias.getString(),
            R.string.im_save.getString()
        ).setListener { value ->
            val nickName = value.replace(" ", "")
            showLoading("")
            val fields = HashMap<FriendFieldEnum, Any>()
            // Only the alias field is updated, and the input has every space removed first, so
            // "Tom Lee" is saved as "TomLee".
            fields[FriendFieldEnum.ALIAS] = nickName
            NIMClient.getService(FriendService::class.java)
                .updateFriendFields(id, fields).setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        hideLoading()
                        AppHolder.context.showToast(R.string.im_action_down_successful)
                        // The name is read back from the cache after success so the row shows what
                        // is now stored.
                        _ifv_remark.setValue(
                            (com.zenrelor.im_framework.core.cache.NimUserInfoCache.getInstance()
                                .getUserDisplayName(id))
                        )
                        // Lets other screens that show this contact's name refresh it.
                        EventBus.getDefault().post(IMUserInfoChangeEvent(id))
                        inputDialog.dismiss()
                        // Closes the screen once the alias has been saved.
                        this@FriendNameCardSettingActivity.finish()
                    }

                    override fun onFailed(code: Int) {
                        hideLoading()
                        AppHolder.context.showToast(R.string.request_error)
                    }

                    override fun onException(throwable: Throwable) {
                        hideLoading()
                        AppHolder.context.showToast(R.string.request_error)
                    }
                })
        }
        // The dialog opens pre-filled with the name currently shown.
        inputDialog.setContent(_ifv_remark.getValue())
        inputDialog.show()
    }

    private fun toggleBlackList(checked: Boolean) {
        // Adding asks for confirmation showing the current name, and cancelling sends the same
        // request as switching off. Removal needs no confirmation.
        if (checked) {
            AppAlertDialog.Builder(this)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_chat_namecard_info_popup.getString(_ifv_remark.getValue()))
                .setPositiveListener {
                    updateBlackList(true)
                }
                .setNegativeListener {
                    updateBlackList(false)
                }
                .create().show()
        } else {
            updateBlackList(false)
        }
    }

    private fun isInBlackList(): Boolean {
        //判断是否已在黑名单中
        return NIMClient.getService(FriendService::class.java)
            .isInBlackList(id)
    }

    /**
     * 添加/移除黑名单
     */
    private fun updateBlackList(isAdd: Boolean) {
        if (isAdd) {
            NIMClient.getService(FriendService::class.java)
                .addToBlackList(id).setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        // Failure is a thrown exception or a non-success code. On failure the switch goes
                        // back to off, and the exception message, or a generic error text if it
                        // has none, is shown.
                        if (exception != null || code != ResponseCode.RES_SUCCESS.toInt()) {
                            _sw_add_black_list.isChecked = false
                            AppHolder.context.showToast(exception?.message ?: R.string.request_error.getString())
                            return
                        }
                        // On success the switch is set to the requested state and BlackListEvent
                        // tells other screens the list changed.
                        _sw_add_black_list.isChecked = true
                        EventBus.getDefault().post(BlackListEvent())
                    }
                })
        } else {
            NIMClient.getService(FriendService::class.java)
                .removeFromBlackList(id).setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        // This mirrors the add branch, except that on failure the switch returns
                        // to on.
                        if (exception != null || code != ResponseCode.RES_SUCCESS.toInt()) {
                            _sw_add_black_list.isChecked = true
                            AppHolder.context.showToast(exception?.message ?: R.string.request_error.getString())
                            return
                        }
                        _sw_add_black_list.isChecked = false
                        EventBus.getDefault().post(BlackListEvent())
                    }
                })
        }
    }

    override fun getPageName(): String {
        return "IM_好友名片_设置"
    }

    private fun recommendToFriend() {
        // The contact is passed as the name card to send, and the result comes back to
        // onActivityResult under REQUEST_CODE.
        navigateToActivity("/im/chatting/msg_forward", this, REQUEST_CODE){
            withString("nameCardContactId",id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the forward screen counts as a sent recommendation.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            AppHolder.context.showToast(R.string.successful_text)
        }
    }

    companion object {
        /**
         * Ties the forward screen's result back to recommendToFriend.
         */
        private const val REQUEST_CODE = 0x111
    }


    override fun getLayoutId(): Int {
        return R.layout.im_activity_namecard_setting
    }
}
