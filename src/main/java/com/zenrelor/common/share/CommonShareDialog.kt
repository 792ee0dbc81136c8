/*
 * Shows a bottom sheet that lists share channels from a config, with an optional title, banner
 * image and content, and passes the tapped channel to ShareHelperCommon.shareToPlatform. Results
 * come back through a PlatformActionListener. Success and error alerts are posted through a
 * Handler, the loading dialog is dismissed, and the outcome is forwarded to the optional
 * ShareCallback. When the window detaches, ShareHelperCommon.release is called and any pending
 * handler posts are dropped. If isEmptyList reports the channel list empty, the sheet cancels
 * itself during setup.
 */
package com.zenrelor.common.share

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.appsettings.EncodeUtils
import app.appsettings.ThrottleUtils
import app.dialog.DialogFactory
import glide.GlideImageRequest
import logging.Logger
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zenrelor.common.adapter.ShareChannelAdapter
import com.zenrelor.common.bean.CommonChannelBean
import com.zenrelor.common.bean.CommonShareConfigBean
import com.zenrelor.common.utils.ShareHelperCommon
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.dialog_share_common.*
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class CommonShareDialog(
    mActivity: Activity,
    private var config: CommonShareConfigBean?,
    private var extData: ShareHelperCommon.ExtData?,
    var shareCallBack: ShareCallback?,
) : BaseBottomSheetDialog(mActivity), RxAutoDisposable by RxAutoDisposableImpl() {
    // Created in initViewAndEvent; its data is the config's share_channel_list.
    private var channelAdapter: ShareChannelAdapter? = null
    // Created lazily by showLoading and reused by every later showLoading and dismissLoading call.
    private var loadingDialog: Dialog? = null
    // Tied to the looper of the thread that builds the dialog, so posted alerts run on that thread
    // whichever thread delivers a share result.
    private val handler = Handler()

    override fun onDetachedFromWindow() {
        ShareHelperCommon.cancelRequest()
        // A null token removes every pending post, so alerts queued just before detach never run
        // against the detached window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun initView() {
        isDragEnabled = true
        if (config?.share_channel_list.isNullOrEmptyList()) {
            // Returning here leaves the adapter and all click listeners unset.
            cancel();return
        }
        _v_top_bar.clickWithTrigger {
            cancel()
        }
        if (config?.title.isNullOrEmpty()) {
            _tv_title.visibility = View.GONE
        } else {
            _tv_title.visibility = View.VISIBLE
            _tv_title.text = config?.title
        }
        if (config?.image.isNullOrEmpty()) {
            _iv_banner.visibility = View.GONE
        } else {
            _iv_banner.visibility = View.VISIBLE
            GlideImageRequest.of(_iv_banner).forContext(mActivity).load(config?.image).execute()
        }
        if (config?.content.isNullOrEmpty()) {
            _tv_content.visibility = View.GONE
        } else {
            _tv_content.visibility = View.VISIBLE
            _tv_content.setTextSafe(EncodeUtils.fromHtml(config?.content).toString())
        }
        channelAdapter = ShareChannelAdapter()
        val size = config?.share_channel_list?.size ?: 0
        // Picks the column count from the channel count: 3 channels give 3 columns, 6 give two
        // rows of 3, and 5 or 7 and more give 5 columns.
        if (size < 5) {
            _rcv_channel.layoutManager = GridLayoutManager(mActivity, size)
        } else if (size == 6) {
            _rcv_channel.layoutManager = GridLayoutManager(mActivity, 3)
        } else {
            _rcv_channel.layoutManager = GridLayoutManager(mActivity, 5)
        }
        _rcv_channel.adapter = channelAdapter
        channelAdapter?.setNewData(config?.share_channel_list)

        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ThrottleUtils.isThrottled()) return@setOnItemClickListener
            val channelBean = adapter.getItem(position) as CommonChannelBean
            // A channel with no share_code or share_type is ignored, and no callback fires for it.
            if (channelBean.share_code != null && channelBean.share_type != null) {
                if (channelBean.share_code == "twitter") {
                    // Only the "twitter" code shows the non-cancelable loading dialog; each
                    // listener callback dismisses it.
                    showLoading("", false)
                }
                ShareHelperCommon.shareByChannel(channelBean, extData,
                    object : PlatformActionListener {
                        override fun onComplete(
                            platform: Platform?,
                            action: Int,
                            data: HashMap<String, Any>?
                        ) {
                            Logger.i("$platform $action $data")
                            // The alert and the dismissal wait on the handler's queue, but the
                            // callback below is forwarded right away on the thread that delivered
                            // the result.
                            handler.post {
                                // The "copyurl" code gets a copy-success message instead of the
                                // share-success message.
                                if (channelBean.share_code == "copyurl") {
                                    showTopSuccessAlert(
                                        mActivity, com.zenrelor.common.R.string.im_copy_text_success.getString()
                                    )
                                } else {
                                    showTopSuccessAlert(
                                        mActivity, com.zenrelor.common.R.string.i_tip_share_to_platform_successful.getString()
                                    )
                                }
                                dismissLoading()
                            }
                            shareCallBack?.onComplete(channelBean)
                        }

                        override fun onCancel(platform: Platform?, action: Int) {
                            Logger.e("$platform $action")
                            // Unlike onComplete and onError, this dismisses directly on the
                            // calling thread and shows no alert.
                            dismissLoading()
                            shareCallBack?.onCancel(channelBean)
                        }

                        override fun onError(
                            platform: Platform?,
                            action: Int,
                            throwable: Throwable?
                        ) {
                            Logger.e("$platform $action $throwable")
                            handler.post {
                                showTopErrorAlert(
                                    mActivity, com.zenrelor.common.R.string.i_tip_share_to_platform_failure.getString()
                                )
                                dismissLoading()
                            }
                            shareCallBack?.onError(channelBean)
                        }
                    })
            }
        }
    }

    fun showLoading(msg: String, cancelAble: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createDialog(mActivity)
        }
        try {
            // Skips show when already showing, so repeated calls never stack a second dialog.
            // Exceptions thrown by show are logged and not rethrown.
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.setCancelable(cancelAble)
                loadingDialog?.show()
            }
        } catch (err: Exception) {
            Logger.e(err)
        }
    }

    fun dismissLoading() {
        // Does nothing when the loading dialog was never created or is already gone, so calls for
        // non-twitter channels are harmless.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.cancel()
        }
    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        // The synthetic view references used in initViewAndEvent resolve against this layout.
        return com.zenrelor.common.R.layout.dialog_share_common
    }


    // Each method receives the tapped channel bean. The outcome is reported only once
    // shareToPlatform reports back to its listener.
    interface ShareCallback {
        fun onComplete(channelBean: CommonChannelBean?)
        fun onCancel(channelBean: CommonChannelBean?)
        fun onError(channelBean: CommonChannelBean?)
    }
}
