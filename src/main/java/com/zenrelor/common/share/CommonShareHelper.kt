/*
 * Fetches a share configuration from the server by type id and opens a share dialog built from it,
 * with one reusable loading dialog shown during the request. showShareDialog shows the loading
 * dialog and calls getShareInfo. getShareInfo sends the request, keeps its Disposable, closes the
 * loading dialog on success and then passes the config on. The loading Dialog field is created on
 * first use and shared by showLoading and dismissLoading.
 */
package com.zenrelor.common.share

import android.app.Activity
import android.app.Dialog
import app.dialog.DialogFactory
import app.endpoints.ApiEndpoints
import com.zenrelor.common.bean.CommonShareConfigBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.ShareHelperCommon
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import io.reactivex.disposables.Disposable
import logging.Logger

class CommonShareHelper(val activity: Activity,
                        private var extData: ShareHelperCommon.ExtData? = null) {

    /**
     * Holds the subscription of the latest share-info request; each getShareInfo call overwrites
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * Loading dialog, created lazily by showLoading and reused by every later call on this helper.
     */
    private var dialog: Dialog? = null




    /**
     * 分享弹窗
     */
    fun showShareDialog(typeId: String,
                        extData: ShareHelperCommon.ExtData? = null,
                        shareCallBack: CommonShareDialog.ShareCallback? = null,
                        onDismissListener: (() -> Unit)? = null) {
        showLoading("", false)
        val builder = CallbackBuilder<CommonShareConfigBean>()
        // The share dialog gets the fetched config and this method's extData parameter, which
        // shadows the constructor property. The dismiss listener is attached only when a listener
        // was passed.
        builder.onSuccess {
            val dialog = CommonShareDialog(activity, it, extData, shareCallBack)
            if (null != onDismissListener)
                dialog.setOnDismissListener { _ ->
                    onDismissListener()
                }
            dialog.show()
        }
        builder.onFailure {
            onDismissListener?.invoke()
        }

        // This anonymous callback only forwards each request event to the builder above.
        getShareInfo(typeId, object : SimpleApiCallback<CommonShareConfigBean>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: CommonShareConfigBean) {
                builder.onSuccessFunc(result)
            }
        })
    }

    /**
     * 显示对话框
     *
     * @param cancelable 是否可取消
     */
    fun showLoading(msg: String, cancelable: Boolean) {
        // Created once per helper, so repeated calls reuse the same dialog instead of stacking new
        // ones.
        if (dialog == null) {
            dialog = DialogFactory.createDialog(activity)
        }
        try {
            // A dialog that is already showing is left as it is, so the nested calls from
            // showShareDialog and onStart do not show it twice or reset its cancelable flag.
            if (dialog?.isShowing != true) {
                dialog?.setCancelable(cancelable)
                dialog?.show()
            }
        } catch (ex: Exception) {
            Logger.e(ex)
        }
    }

    /**
     * 获取分享信息配置
     */
    fun getShareInfo(typeId: String, callback: SimpleApiCallback<CommonShareConfigBean>) {
        showLoading("", false)
        val params = HttpParams()
        params.put("type_id", typeId)
        val url = ApiEndpoints.shareConfigPath

        val builder = CallbackBuilder<CommonShareConfigBean>()
        // Showing again here has no effect when showShareDialog has already opened the dialog,
        // because showLoading skips a visible dialog.
        builder.onStart {
            showLoading("", false)
        }
        // The loading dialog is closed before the caller's callback runs.
        builder.onSuccess {
            dismissLoading()
            callback.onSuccess(it)
        }
        builder.onFailure {
            dismissLoading()
            callback.onFailure(it)
        }

        disposable = HttpRequests.get(url, params, object : SimpleApiCallback<CommonShareConfigBean>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: CommonShareConfigBean) {
                builder.onSuccessFunc(result)
            }
        })
    }

    /**
     * 隐藏对话框
     */
    fun dismissLoading() {
        if (null != dialog && dialog!!.isShowing) {
            // Dialog.cancel() also dismisses the dialog.
            dialog!!.cancel()
        }
    }

}
