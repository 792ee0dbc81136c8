/*
 * Shows a non-cancellable bottom-sheet summary after a call ends. On start it requests the call
 * result for the caller id and call type, binds duration and point figures into the views, and
 * writes the new balances into the stored user. Results are polled every two seconds while both
 * duration and deducted points are zero, and a failed request is reissued two seconds later. When a result
 * has a positive duration and release is enabled, a separate release request is posted with the
 * caller number. onStop stops the pending request and any scheduled poll; each share button
 * records one tracking event before sharing.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import android.os.Handler
import app.AppHolder
import app.appsettings.TimeUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.ProfileShare
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceCallResultBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.ivoice_dialog_call_finish.*
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

class CallFinishInfoDialog(
    activity: Activity,
    private var mRandom: String,
    private var type: Int,
    private var mReleaseVos: Boolean,
    private var mCallFrom: String?
) : BaseBottomSheetDialog(activity) {

    // Holds the in-flight call-result request, so a new request or onStop can dispose it first.
    private var disposable: Disposable? = null

    // Schedules the delayed re-polls; onStop removes every callback posted to it.
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_call_finish
    }

    // Outside touches and back presses cannot close the sheet, and the first fetch starts here.
    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        handlerClickEvent()
        getCallResultData(mRandom, type)
    }

    private fun handlerClickEvent() {
        iv_share_facebook.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareFacebook()
        })
        iv_share_wechat.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareWechat()
        })
        iv_share_wechat_moment.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareWechatMoments()
        })
        iv_share_line.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareLine()
        })
        iv_share_twitter.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareTwitter()
        })
        // dismiss runs onStop, so the pending request and any queued poll stop along with the
        // sheet.
        _iv_dialog_call_finish_close.clickWithTrigger(block = {
            dismiss()
        })
        iv_share_more.clickWithTrigger(block = {
            trackShareClick()
            ProfileShare.shareSystem()
        })
    }

    private fun cancelRequest() {
        // The check passes whenever a request is held, so any stored request is disposed; clearing
        // it afterwards makes a repeat call do nothing.
        if (disposable != null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        disposable = null
    }

    /**
     * 获取数据
     */
    private fun getCallResultData(
        mRandom: String,
        type: Int,
    ) {
        // Keeps at most one call-result request tracked at a time.
        cancelRequest()
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/call-result"
        val params = HttpParams().apply {
            put("caller_sid", mRandom)
            put("call_type", type.toString())
        }
        val isCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        // isCache is always false here, so the key is simply the url.
        val cacheKey = if (isCache == true) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<IVoiceCallResultBean?>() {
            override fun onCompleted() {
            }

            override fun onFailure(e: ApiException) {
                e.message?.let { AppHolder.context.showToast(it) }
                // Each failure queues a new request 2000 ms later with the same caller id and type.
                handler.postDelayed({ getCallResultData(mRandom, type) }, 2000)
            }

            override fun onStart() {
            }

            override fun onSuccess(result: IVoiceCallResultBean?) {
                result?.let {
                    it.apply {
                        // Poll again while the server has not settled the call yet
                        if (callDuration == 0 && deductIpoint == 0.0) {
                            // For example, a first reply with duration 0 and 0.0 points queues a
                            // fetch 2000 ms later, and the zeros are still shown meanwhile. A
                            // reply with any nonzero value queues nothing, so polling ends.
                            handler.postDelayed({ getCallResultData(mRandom, type) }, 2000)
                        }
                        bindCallResult(result)
                    }
                }
            }
        }
        // Any method string other than "get" sends a POST; the returned request is stored for
        // cancellation.
        disposable = if (requestBuilder.method == "get") {
            HttpRequests.get(url, params, callback, isCache, cacheKey, cacheMode, -1L)
        } else {
            HttpRequests.post(url, params, callback, isCache, cacheKey, cacheMode, -1L)
        }
    }

    /**
     * 释放Vos
     */
    private fun handlerReleaseVos() {
        // Runs only when release is enabled and a caller number exists; this check is what makes
        // the non-null assertion below hold.
        if (mReleaseVos && !mCallFrom.isNullOrEmpty()) {
            val requestBuilder = RequestBuilder.RequestFactory.post()
            val url = "v3/ivoice/release-vos"
            val params = HttpParams().apply {
                put("phone", mCallFrom!!)
            }
            val isCache: Boolean? = false
            val cacheMode = CacheMode.FIRSTREMOTE
            val cacheKey = if (isCache == true) requestBuilder.buildCacheKey(url, params) else url
            val callback = object : SimpleApiCallback<Any?>() {
                override fun onCompleted() {
                }

                override fun onFailure(e: ApiException) {
                    e.message?.let { AppHolder.context.showToast(it) }
                }

                override fun onStart() {
                }

                override fun onSuccess(result: Any?) {
                }
            }
            // This request is not stored, so cancelRequest and onStop leave it running.
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, isCache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, isCache, cacheKey, cacheMode, -1L)
            }
        }
    }

    private fun bindCallResult(bean: IVoiceCallResultBean) {
        tv_call_duration.text = TimeUtils.formatDuration(bean.callDuration)
        // A missing remaining duration is shown as an empty string.
        tv_remain_time.text = R.string.ivoice_calling_left.getString(bean.surplusDuration
            ?: "")
        tv_ipoint_used.text =
            R.string.ivoice_calling_ipointsused.getString(bean.deductIpoint)
        tv_ipoint_remain.text =
            R.string.ivoice_calling_ipointsleft.getString(bean.ipoint ?: "")
        bean.surplusDuration?.let {
            LiveDataUtils.setValueSafely(UserManager.freeMinutes, it.toInt())
        }
        // toInt drops the fraction of deducted points, so 2.7 is passed as 2.
        bean.ipoint?.let { UserManager.updateIPoint(it.toInt(), bean.deductIpoint.toInt()) }


        // A positive duration also stops polling, so the release runs from the final result only.
        if (bean.callDuration > 0) {
            handlerReleaseVos()
        }
    }

    override fun onStop() {
        cancelRequest()
        // Passing null removes every pending poll posted to this handler.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    companion object {
        /**
         * Shared by all share buttons, so every share target records the same event name.
         */
        private fun trackShareClick() {
            trackEvent("iVoice_通话_结束通话_分享按钮_点击")
        }
    }
}
