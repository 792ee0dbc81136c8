/*
 * Backs the profile-information screen: it sends nickname, sex and ifree_id edits to the
 * modify-info endpoint, uploads a new avatar image to OSS and then records its URL through
 * modify-avatar, and fetches the previously used avatar as a local file. Each request is
 * registered with addDisposable and reports back only by emitting a Resource into one of the three
 * LiveData fields. The upload and previous-avatar paths also drive the inherited loading flag. The
 * avatar path is a chain: upload, then changeAvatarDo, then the cached user info and an
 * UpdateUserAvatarEvent are updated.
 */
package com.zenrelor.profile.ui.information

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.google.gson.JsonElement
import com.zenrelor.common.event.UpdateUserAvatarEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.AliOssHelper
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import glide.GlideImageRequest
import org.greenrobot.eventbus.EventBus
import io.files.FileUtils
import java.io.File
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

class ProfileInformationViewModel : BaseViewModel() {

    /**
     * Read only by refreshAvatarIfNeeded; while true, that call asks the server to switch back to
     * the previous avatar instead of sending a new URL.
     */
    var needsAvatarRefresh = false
    /**
     * Success carries the method code and the value sent, so one observer can tell which field
     * changed, e.g. updateNickname("Ann") yields (1, "Ann").
     */
    val saveInfoResult = MutableLiveData<Resource<Pair<Int, String>>>()
    val avatarUrlResult = MutableLiveData<Resource<String>>()
    /**
     * Holds the downloaded previous avatar, or an error with code "000" when there is none or it
     * fails to load.
     */
    val previousAvatarFile = MutableLiveData<Resource<File>>()

    // method: 1 = nickname, 2 = sex, 3 = ifree_id
    private fun saveUserInfo(method: Int, changeUserInfo: String) {
        // An unknown method code falls to an empty HttpParams, so only the method field is posted;
        // e.g. method 2 with "1" posts sex=1 and method=2.
        val params = when (method) {
            1 -> {
                HttpParams("nickname", changeUserInfo)
            }
            2 -> {
                HttpParams("sex", changeUserInfo)
            }
            3 -> {
                HttpParams("ifree_id", changeUserInfo)
            }
            else -> {
                HttpParams()
            }
        }
        params.put("method", method.toString())
        addDisposable(HttpRequests.post(
            "v3/users/modify-info",
            params,
            object : ViewModelCallback<Any>(this) {

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: Any?) {
                    // The emitted value is the input itself; the server response body is ignored.
                    LiveDataUtils.setValueSafely(saveInfoResult, Resource.success(method to changeUserInfo))
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    LiveDataUtils.setValueSafely(saveInfoResult, Resource.error(e.message, e.code))
                }

                override fun onCompleted() {
                    super.onCompleted()
                }
            }
        ))
    }

    private fun uploadAvatarImg(file: File) {
        addDisposable(AliOssHelper.upload(file.absolutePath, AliOssHelper.FolderPath.FOLDER_PATH_AVATAR, object : SimpleApiCallback<String?>() {
            override fun onStart() {
                LiveDataUtils.setValueSafely(loading, true)
            }

            // loading is left to the modify-avatar request that follows when a URL arrives; a null
            // URL clears loading and ends the chain without emitting anything on
            // avatarUrlResult.
            override fun onSuccess(result: String?) {
                val url = result as String?
                if (url != null) {
                    changeAvatarDo(url)
                } else {
                    LiveDataUtils.setValueSafely(loading, false)
                }
                // The file is deleted on success and failure alike, so the caller's file is gone
                // once the upload ends.
                FileUtils.delete(file)
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(loading, false)
                LiveDataUtils.setValueSafely(avatarUrlResult, Resource.error(e.message, e.code))
                FileUtils.delete(file)
            }

            override fun onCompleted() {
            }
        }))
    }

    private fun changeAvatarDo(avatarUrl: String? = null) {
        val params = HttpParams()
        // A null or blank URL, as from refreshAvatarIfNeeded, asks the server to reuse the
        // previous avatar; e.g. "" sends only use_previous_avatar=1, while a real URL also sends
        // avatar_url with use_previous_avatar=0.
        if (avatarUrl.isNullOrBlank()) {
            params.put("use_previous_avatar", "1")
        } else {
            params.put("avatar_url", avatarUrl)
            params.put("use_previous_avatar", "0")
        }
        addDisposable(HttpRequests.post(
            "v3/users/modify-avatar",
            params,
            object : ViewModelCallback<JsonElement>(this) {

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: JsonElement?) {
                    // The response body is read as a plain string holding the avatar URL now in
                    // effect; a null body emits nothing.
                    result?.let {
                        // update cache
                        UserManager.getUserInfoBean()?.apply {
                            head_pic = it.asString
                            EventBus.getDefault().post(UpdateUserAvatarEvent(it.asString))
                            UserManager.saveUserInfo()
                        }
                        LiveDataUtils.setValueSafely(avatarUrlResult, Resource.success(it.asString))
                    }
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    LiveDataUtils.setValueSafely(avatarUrlResult, Resource.error(e.message, e.code))
                }

                override fun onCompleted() {
                    super.onCompleted()
                }
            }
        ))
    }

    fun getUserPreviousAvatar(context: Context) {
        addDisposable(HttpRequests.get("v3/users/previous-avatar", null, object : SimpleApiCallback<JsonElement?>() {

            override fun onStart() {
                LiveDataUtils.setValueSafely(loading, true)
            }

            override fun onSuccess(result: JsonElement?) {
                //结果为空或空白即没有历史头像
                (result as JsonElement?)?.let {
                    // isJsonNull is checked first so asString is never read from a JSON null; a
                    // null, JSON null or blank result all mean there is no previous avatar.
                    if (it.isJsonNull || it.asString.isBlank()) {
                        LiveDataUtils.setValueSafely(loading, false)
                        LiveDataUtils.setValueSafely(previousAvatarFile, Resource.error(
                            R.string.profile_previous_avatar_not.getString(),
                            "000"
                        ))
                        return@let
                    }
                    // The download finishes asynchronously, so loading is cleared inside the
                    // callback rather than here.
                    GlideImageRequest.create().forContext(context).asFile().load(it.asString)
                        .execute<File> { file, fail ->
                            if (fail) {
                                LiveDataUtils.setValueSafely(previousAvatarFile, Resource.error(
                                    R.string.i_image_failed_to_load.getString(),
                                    "000"
                                ))
                                LiveDataUtils.setValueSafely(loading, false)
                            } else {
                                LiveDataUtils.setValueSafely(previousAvatarFile, Resource.success(file))
                                LiveDataUtils.setValueSafely(loading, false)
                            }
                        }

                } ?: run {
                    LiveDataUtils.setValueSafely(loading, false)
                    LiveDataUtils.setValueSafely(previousAvatarFile, Resource.error(
                        R.string.profile_previous_avatar_not.getString(),
                        "000"
                    ))
                }
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(loading, false)
                LiveDataUtils.setValueSafely(previousAvatarFile, Resource.error(e.message, e.code))
            }

            override fun onCompleted() {

            }
        }))
    }

    fun refreshAvatarIfNeeded() {
        if (needsAvatarRefresh) {
            changeAvatarDo()
        }
    }

    fun updateIfreeId(id: String) {
        saveUserInfo(3, id)
    }

    fun updateNickname(nickname: String) {
        saveUserInfo(1, nickname)
    }

    /**
     * A null file is ignored without emitting any result or touching loading.
     */
    fun uploadAvatar(file: File?) {
        file?.let {
            uploadAvatarImg(file)
        }
    }

    fun updateSex(sex: Int) {
        // The sex code is sent as its decimal text, e.g. 2 becomes "2", and the emitted success
        // pair carries that string.
        saveUserInfo(2, sex.toString())
    }

}
