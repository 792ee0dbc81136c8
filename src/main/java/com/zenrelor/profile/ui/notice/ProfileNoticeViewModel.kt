/*
 * Backs a profile notice screen: it loads and saves the user's notice switches over HTTP, fetches
 * a settings URL built from device and app details, and reports or toggles the IM observer status.
 * Each request goes to addDisposable with a callback that forwards its events to a CallbackBuilder,
 * whose success and error handlers publish Resource values to the LiveData fields. Saving does not
 * reload from the server; on success it publishes a notice rebuilt from the values it sent. The IM
 * observer service is looked up once, on first use, and reused afterwards.
 */
package com.zenrelor.profile.ui.notice

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileUserNotice
import app.screen.DeviceInfo
import app.screen.PackageChecker
import app.endpoints.ApiEndpoints
import app.im.IMManager
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.navigateToService

class ProfileNoticeViewModel : BaseViewModel() {

    /**
     * Fed by both getUserNotice and updateNoticeSetting, so observers see either the loaded
     * settings, the rebuilt ones after a save, or an error from either request.
     */
    val userNoticeLiveData = MutableLiveData<Resource<ProfileUserNotice>>()
    /**
     * Receives the online flag from loadImStatus, and an error from setImObserverOpen only when
     * the toggle throws; a successful toggle emits nothing here.
     */
    val imStatusLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * Only ever receives non-blank URLs, so a missing, blank or failed reply leaves its last value
     * in place.
     */
    val urlLiveData = MutableLiveData<String>()

    /**
     * Saves the notice switches; the server expects "1" for on and "0" for off.
     */
    fun updateNoticeSetting(openIVoice: Boolean, openReward: Boolean, noticeType: Int) {
        val ivoiceStatus = if (openIVoice) "1" else "0"
        val rewardStatus = if (openReward) "1" else "0"
        val params = HttpParams().apply {
            put("ivoice_notice_status", ivoiceStatus)
            put("task_reward_notice_status", rewardStatus)
        }
        val callback = CallbackBuilder<Any?>().apply {
            onSuccess {
                AppHolder.context.showToast(R.string.profile_common_save_success)
                // The reply is ignored: the notice is rebuilt from the strings just sent, so true
                // becomes 1 and false 0, and noticeType is the caller's value passed straight
                // through.
                LiveDataUtils.setValueSafely(userNoticeLiveData, Resource.success(ProfileUserNotice(noticeType, ivoiceStatus.toInt(), rewardStatus.toInt())))
            }
            onFailure {
                LiveDataUtils.setValueSafely(userNoticeLiveData, Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.post(
                "v4/users/notice-setting", params,
                object : ViewModelCallback<Any?>(this) {
                    override fun onSuccess(result: Any?) {
                        callback.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(exception: ApiException) {
                        // The ViewModelCallback super calls always run before the builder's
                        // handlers, so the base handling of start, failure and completion comes
                        // first.
                        super.onFailure(exception)
                        callback.onFailureFunc.invoke(exception)
                    }

                    override fun onStart() {
                        super.onStart()
                        callback.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callback.onCompletedFunc.invoke()
                    }
                }
            )
        )
    }

    fun setImObserverOpen(open: Boolean) {
        // Any exception from the lookup or the toggle, such as a failed cast of the found service,
        // becomes an error Resource instead of propagating; if no service is found, the safe call
        // skips the toggle without any emission.
        try {
            imObserver()?.setNotificationEntrance(open)
        } catch (e: Exception) {
            LiveDataUtils.setValueSafely(imStatusLiveData, Resource.error("error"))
        }
    }

    fun getUserNotice() {
        val callback = CallbackBuilder<Any?>().apply {
            onSuccess {
                // The raw result is cast to ProfileUserNotice, so a null result is published as a
                // success whose data is null.
                LiveDataUtils.setValueSafely(userNoticeLiveData, Resource.success(it as ProfileUserNotice?))
            }
            onFailure {
                LiveDataUtils.setValueSafely(userNoticeLiveData, Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.get(
                "v4/users/notice-setting", null,
                object : ViewModelCallback<ProfileUserNotice?>(this) {
                    override fun onSuccess(result: ProfileUserNotice?) {
                        callback.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(exception: ApiException) {
                        super.onFailure(exception)
                        callback.onFailureFunc.invoke(exception)
                    }

                    override fun onStart() {
                        super.onStart()
                        callback.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callback.onCompletedFunc.invoke()
                    }
                }
            )
        )
    }

    /**
     * Sends device and app details; a non-blank "url" in the reply is published to [urlLiveData].
     */
    fun getNotificationSettings() {
        val params = HttpParams().apply {
            put("brand", Build.BRAND)
            put("device", Build.DEVICE)
            put("manufacturer", Build.MANUFACTURER)
            // The MIUI version key is sent only on MIUI devices; other devices omit it.
            if (DeviceInfo.isMiui()) put("miui_version", DeviceInfo.miuiVersion())
            put("version_name", PackageChecker.getVersionName(AppHolder.context))
            // Numeric values are sent in their string form.
            put("version_code", PackageChecker.getVersionCode(AppHolder.context).toString())
            put("system_version", DeviceInfo.getSystemVersion().toString())
        }
        val url = ApiEndpoints.notificationSettingsPath
        val callback = CallbackBuilder<Any?>().apply {
            onSuccess {
                it?.let {
                    // The reply is read as a string map; a null reply skips the whole check.
                    val map = it as Map<String, String>
                    if (!map["url"].isNullOrBlank()) {
                        LiveDataUtils.setValueSafely(urlLiveData, map["url"])
                    }
                }
            }
        }
        addDisposable(
            HttpRequests.get(
                url, params,
                object : SimpleApiCallback<Any?>() {
                    override fun onSuccess(result: Any?) {
                        callback.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(exception: ApiException) {
                        callback.onFailureFunc.invoke(exception)
                    }

                    override fun onStart() {
                        callback.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        callback.onCompletedFunc.invoke()
                    }
                }
            )
        )
    }

    /**
     * A lazy value computes only once, caching even a null result, so a service registered after
     * the first call to imObserver is never picked up.
     */
    private val imObserverLazy =
        lazy { navigateToService<Any?>("/im_service/status_observer") as IMObserverService? }

    private fun imObserver(): IMObserverService? = imObserverLazy.value

    fun loadImStatus() {
        // Emits the online flag read at call time; a later change is seen only when this is called
        // again.
        LiveDataUtils.setValueSafely(imStatusLiveData, Resource.success(IMManager.isNotDisturb()))
    }
}
