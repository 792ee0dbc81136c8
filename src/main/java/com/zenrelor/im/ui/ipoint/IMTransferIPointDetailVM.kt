/*
 * Loads the detail of an iPoint transfer and lets the current user accept it, exposing each result
 * as a Resource through LiveData. Both requests follow the same path. A CallbackBuilder holds the
 * success and failure handlers, and an anonymous ViewModelCallback forwards the HTTP lifecycle to
 * it. The request is then registered with addSubscription from BaseViewModel. Accepting a transfer
 * also rewrites the chat message's TransferIPointAttachment as opened, saves that status through
 * the NIM MsgService, announces it on the EventBus and adds the points to the cached user balance.
 */
package com.zenrelor.im.ui.ipoint

import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.bean.IpointReceiveBean
import com.zenrelor.im.bean.IpointTransferDetailBean
import com.zenrelor.im.event.ReceiveIpointMessageEvent
import com.zenrelor.im.event.ReceiveIpointReplyEvent
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.model.Resource
import com.zenrelor.mogosdk.ext.getString

class IMTransferIPointDetailVM : BaseViewModel() {

    private val detailLiveData = MutableLiveData<Resource<IpointTransferDetailBean>>()
    /**
     * Returns the mutable holder itself, so code outside the ViewModel can post to it as well as
     * observe it.
     */
    val detailResult: MutableLiveData<Resource<IpointTransferDetailBean>> get() = detailLiveData

    /**
     * On success this posts Resource.success with the parsed detail. On failure it posts
     * Resource.error(null), so the exception's message never reaches observers.
     */
    fun loadDetail(transferId: String?) {
        val params = HttpParams()
        params.put("transfer_id", transferId)
        val builder = CallbackBuilder<IpointTransferDetailBean>()
        builder.onSuccess {
            detailLiveData.postValue(Resource.success(it))
        }
        builder.onFailure {
            detailLiveData.postValue(Resource.error(null))
        }
        addDisposable(
                HttpRequests.get(
                        url = "/v4/im/ipoint-details",
                        params = params,
                        callback = object : ViewModelCallback<IpointTransferDetailBean>(this@IMTransferIPointDetailVM) {
                            // Each lifecycle override first runs the ViewModelCallback behaviour
                            // and then the matching builder hook.
                            override fun onCompleted() {
                                super.onCompleted()
                                builder.onCompletedFunc.invoke()
                            }

                            override fun onFailure(e: ApiException) {
                                super.onFailure(e)
                                builder.onFailureFunc.invoke(e)
                            }

                            override fun onStart() {
                                super.onStart()
                                builder.onStartFunc.invoke()
                            }

                            // Hands the parsed payload, which may be null, straight to the
                            // builder's success handler.
                            override fun onSuccess(data: IpointTransferDetailBean?) {
                                builder.onSuccessFunc.invoke(data)
                            }
                        }
                )
        )
    }

    var currentTransferId = 0

    private val receiveLiveData = MutableLiveData<Resource<IpointReceiveBean>>()
    /**
     * Receives an empty Resource.success once acceptance has been applied locally, or
     * Resource.error carrying the exception message.
     */
    val receiveResult: MutableLiveData<Resource<IpointReceiveBean>> get() = receiveLiveData

    private val statusLiveData = MutableLiveData<Resource<Any>>()

    /**
     * The message's attachment must be a TransferIPointAttachment, because the success handler
     * casts it without a check. All local changes happen only after the server accepts the
     * transfer_id.
     */
    fun receiveIpoint(message: IMMessage, transferId: String) {
        val params = HttpParams()
        params.put("transfer_id", transferId)
        val builder = CallbackBuilder<IpointReceiveBean>()
        // Builds a fresh attachment instead of editing the old one. It copies the count and
        // transfer id, sets open to "0" and records the original sender. That attachment replaces
        // the one on the original message, which is then stored. It also backs a P2P custom
        // message to the same sender with the accepted text, keeping history and roaming on and
        // self-sync off. That message is only created and posted on the EventBus here.
        builder.onSuccess {
            //修改消息状态
            val ipointReceive = message.attachment as TransferIPointAttachment
            val customMessage = TransferIPointAttachment()
            customMessage.iPointCount = ipointReceive.iPointCount
            customMessage.transferId = ipointReceive.transferId
            customMessage.isOpen = "0"
            customMessage.senderAccount = message.fromAccount//设置发送者的account
            val config = CustomMessageConfig()
            config.enableHistory = true
            config.enableRoaming = true
            config.enableSelfSync = false
            message.attachment = customMessage
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
            val shortNetCallMessage = MessageBuilder.createCustomMessage(
                    message.fromAccount, SessionTypeEnum.P2P,
                    R.string.im_chat_transfer_accepted.getString(),
                    customMessage, config)
            EventBus.getDefault().post(ReceiveIpointMessageEvent(message))
            EventBus.getDefault().post(ReceiveIpointReplyEvent(shortNetCallMessage))
            if (UserManager.getUserInfoBean() != null) {
                // Adds the accepted count to the cached balance and treats a null count as 0. For
                // example, a balance of 100 and a count of 25 gives 125. This runs only when user
                // info is loaded.
                UserManager.updateIPoint(UserManager.getUserInfoBean()!!.ipoints + (customMessage.iPointCount?.toInt()
                        ?: 0))
            }
            receiveLiveData.postValue(Resource.success())
        }
        builder.onFailure {
            receiveLiveData.postValue(Resource.error(it.message))
        }
        // Posts to the receive endpoint with the same transfer_id parameter used for the detail
        // lookup.
        addDisposable(
                HttpRequests.post(
                        url = "/v4/im/receive-ipoint",
                        params = params,
                        callback = object : ViewModelCallback<IpointReceiveBean>(this@IMTransferIPointDetailVM) {
                            override fun onCompleted() {
                                super.onCompleted()
                                builder.onCompletedFunc.invoke()
                            }

                            override fun onFailure(e: ApiException) {
                                super.onFailure(e)
                                builder.onFailureFunc.invoke(e)
                            }

                            override fun onStart() {
                                super.onStart()
                                builder.onStartFunc.invoke()
                            }

                            override fun onSuccess(data: IpointReceiveBean?) {
                                builder.onSuccessFunc.invoke(data)
                            }
                        }
                )
        )
    }

    /**
     * Marks an existing transfer attachment as opened in place and saves the message, without a
     * server call, a companion message or a balance change. Only ReceiveIpointMessageEvent is
     * posted.
     */
    fun updateStatus(message: IMMessage?,status:String) {
        //修改消息状态
        val ipointReceive = message?.attachment as? TransferIPointAttachment
        ipointReceive?.isOpen = "0"
        ipointReceive?.senderAccount = message?.fromAccount
        message?.attachment = ipointReceive
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
        EventBus.getDefault().post(ReceiveIpointMessageEvent(message))
    }
}
