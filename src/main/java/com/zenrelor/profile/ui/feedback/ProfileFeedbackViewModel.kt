/*
 * Drives a feedback screen through three network calls, each publishing its outcome as a Resource
 * in its own LiveData. getFeedbackCategory loads the category list. uploadOSS sends local images
 * to object storage and reports their paths. feedbackCommit posts the text, category, image list
 * and device details. Each call wraps a CallbackBuilder in a request callback that forwards start,
 * failure, success and completion events to the builder's lambdas, and those lambdas update the
 * LiveData. The calls share no state besides these holders and the inherited loading, so
 * the code imposes no call order.
 */
package com.zenrelor.profile.ui.feedback

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.JsonElement
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.AliOssHelper
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.app.NetworkUtil
import com.zenrelor.profile.bean.ProfileFeedbackCategory
import app.screen.DeviceInfo
import app.screen.PackageChecker
import app.model.Resource
import app.support.CsChatManager
import java.net.URL
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class ProfileFeedbackViewModel : BaseViewModel() {

    /**
     * Moves to loading when the category request starts. It then moves to success with the server
     * list, which may be null, or to error with the exception's message and code.
     */
    val categoryLiveData = MutableLiveData<Resource<ArrayList<ProfileFeedbackCategory>>>()

    /**
     * 上传图片到OSS
     */
    val photosLiveData = MutableLiveData<Resource<List<String>>>()

    /**
     * 意见反馈
     */
    val commitLiveData = MutableLiveData<Resource<String>>()

    /**
     * Sends one feedback entry, and the result or failure arrives only through commitLiveData.
     * When photos is left at its null default, no images are sent.
     */
    fun feedbackCommit(
        categoryId: String,
        categoryName: String,
        content: String,
        photos: List<String>? = null
    ) {
        val params = HttpParams()
        params.put("content", content)
        params.put("category_id", categoryId)
        params.put("category_name", categoryName)
        // Null and empty lists both send an empty feedback_imgs value, so the key is always
        // present. Two photos "a.jpg" and "b.jpg" become "a.jpg,b.jpg".
        if (!photos.isNullOrEmptyList()) {
            params.put("feedback_imgs", photos!!.joinToString(","))
        } else {
            params.put("feedback_imgs", "")
        }
        // Device fields are read from the app context each time this runs. Manufacturer and model
        // are joined with a hyphen, version name and code the same way, and the OS version gets an
        // "Android " prefix.
        params.put("phone_model", "${DeviceInfo.getManufacturer()}-${DeviceInfo.getModel()}")
        params.put("phone_network", NetworkUtil.getNetworkType(AppHolder.context).toString())
        params.put("app_version", "${PackageChecker.getVersionName(AppHolder.context)}-${PackageChecker.getVersionCode(AppHolder.context)}")
        params.put("phone_system", "Android ${DeviceInfo.getSystemVersion()}")
        params.put("udesk_token", CsChatManager.instance.udeskToken)

        val builder = CallbackBuilder<JsonElement>().apply {
            // A null response body still publishes success, with an empty string in place of the
            // value.
            onSuccess {
                LiveDataUtils.setValueSafely(commitLiveData, Resource.success(
                        it?.getAsString() ?: ""
                    ))
            }
            onFailure {
                LiveDataUtils.setValueSafely(commitLiveData, Resource.error(it.message, it.code))
            }
        }
        // Unlike the other two requests, this callback extends ViewModelCallback bound to this
        // view model. For start, failure and completion it calls the super method before the
        // builder's lambda.
        addDisposable(HttpRequests.post("v3/user/feedback", params,
            object : ViewModelCallback<JsonElement>(this@ProfileFeedbackViewModel) {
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

                override fun onSuccess(result: JsonElement?) {
                    builder.onSuccessFunc.invoke(result)
                }
            }
        ))
    }

    /**
     * Uploads the given local image paths into the feedback folder. The outcome goes to
     * photosLiveData, and loading is raised when the upload starts.
     */
    fun uploadOSS(photos: ArrayList<String>) {
        val path = AliOssHelper.FolderPath.FOLDER_PATH_FEEDBACK
        val builder = CallbackBuilder<ArrayList<String>>().apply {
            onSuccess {
                LiveDataUtils.setValueSafely(photosLiveData, Resource.success(
                        it?.mapNotNull { url ->
                            URL(url).file
                        } ?: emptyList()
                    ))
            }
            // The loading flag raised in onStart is cleared here when the upload fails.
            onFailure {
                LiveDataUtils.setValueSafely(photosLiveData, Resource.error(it.message, it.code))
                LiveDataUtils.setValueSafely(loading, false)
            }
            onStart {
                LiveDataUtils.setValueSafely(loading, true)
            }
        }
        addDisposable(AliOssHelper.uploadList(photos, path,
            object : SimpleApiCallback<ArrayList<String>>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<String>?) {
                    builder.onSuccessFunc.invoke(result)
                }
            }
        ))
    }

    /**
     * Requests the categories with an empty parameter set; the response lands in categoryLiveData.
     */
    fun getFeedbackCategory() {
        val params = HttpParams()
        val builder = CallbackBuilder<ArrayList<ProfileFeedbackCategory>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(categoryLiveData, Resource.loading())
            }
            onSuccess {
                LiveDataUtils.setValueSafely(categoryLiveData, Resource.success(it))
            }
            onFailure {
                LiveDataUtils.setValueSafely(categoryLiveData, Resource.error(it.message, it.code))
            }
        }
        addDisposable(HttpRequests.get("v3/user/feedback/category", params,
            object : SimpleApiCallback<ArrayList<ProfileFeedbackCategory>>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<ProfileFeedbackCategory>?) {
                    builder.onSuccessFunc.invoke(result)
                }
            }
        ))
    }
}
