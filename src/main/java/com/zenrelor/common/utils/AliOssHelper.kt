/*
 * Uploads local files to an OSS bucket through the Alibaba OSS SDK and reports the resulting
 * public URLs through app callbacks. init builds the shared ossClient with a signer that asks the
 * app's server to sign each request, so it must run before any upload. upload and uploadList wrap
 * the private uploadFile in an Observable that does the blocking work on the io scheduler and
 * delivers callbacks on the ui scheduler. uploadFile encodes failures as strings starting with
 * "ERROR_", which the two public methods turn back into errors.
 */
package com.zenrelor.common.utils

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.AppHolder
import app.appsettings.EncodeUtils
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar

@Suppress("unused")
object AliOssHelper {

    private var endpoint: String = "oss-cn-hongkong.aliyuncs.com"
    private var bucket: String = "example-bucket"
    private var ossClient: OSSClient? = null

    /**
     * Each constant's toString gives the object-key prefix, which uploadFile puts in front of the
     * generated file name.
     */
    enum class FolderPath {
        FOLDER_PATH_FEEDBACK {
            override fun toString(): String {
                return "images/feedback/"
            }
        },
        FOLDER_PATH_AVATAR {
            override fun toString(): String {
                return "images/avatar/"
            }
        }
    }


    fun init() {
        val credentialProvider = object : OSSCustomSignerCredentialProvider() {
            // The SDK calls signContent for each request; the content is encoded and posted to the
            // sign endpoint, and the JSON string it returns becomes the signature.
            override fun signContent(content: String): String {
                var sign = ""
                val request = IFreeHttp.post("v3/uploader/sign").syncRequest(true)
                    .params("content", EncodeUtils.urlEncode(content))
                val builder = CallbackBuilder<JsonElement?>()
                builder.onSuccess { response ->
                    sign = response?.asString ?: ""
                }
                builder.onFailure {}
                builder.onCompleted {}
                request.execute(object : SimpleApiCallback<JsonElement?>() {
                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: JsonElement?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                })
                // sign is only set if the success callback has already run when execute returns;
                // on failure or a null response, an empty string is returned.
                return sign
            }
        }
        val conf = ClientConfiguration()
        conf.connectionTimeout = 60000 // 连接超时
        conf.socketTimeout = 60000 // socket超时
        conf.maxConcurrentRequest = 8 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        conf.isHttpDnsEnable = true // 使用HttpDns
        // Every later upload uses this client, and uploadFile dereferences it with !!, so
        // uploading before init throws.
        ossClient = OSSClient(AppHolder.context, endpoint, credentialProvider, conf)
    }

    /**
     * onStart runs at once on the caller's thread; the upload runs on the io scheduler, and
     * onSuccess, onError and onCompleted run on the ui scheduler. The caller can cancel the work
     * through the returned Disposable.
     */
    fun upload(filePath: String, folderPath: FolderPath, callBack: ApiCallback<String?>?): Disposable {
        callBack?.onStart()
        return Observable.just(filePath).map {
            val url = uploadFile(it, folderPath)
            // substring(6) drops the six-character "ERROR_" prefix, so "ERROR_Timeout" becomes a
            // Throwable with the message "Timeout".
            if (url?.startsWith("ERROR") == true) {
                throw Throwable(url.substring(6))
            }
            listOf(url)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { urls -> callBack?.onSuccess(urls[0]) }
                .doOnError { throwable -> callBack?.onFailure(ApiException(throwable, "upload_error")) }
                .doFinally { callBack?.onCompleted() }
                .subscribe({}, {})
    }

    /**
     * Uploads the paths one after another in a single background task. The first failure stops the
     * remaining uploads and goes to onFailure, so onSuccess only gets a list in which every
     * existing file was uploaded.
     */
    fun uploadList(filePathList: ArrayList<String>, folderPath: FolderPath, simpleCallBack: SimpleApiCallback<ArrayList<String>>?): Disposable {
        simpleCallBack?.onStart()
        return Observable.just(filePathList).map {
            val list = ArrayList<String>()
            for (path in it) {
                val url = uploadFile(path, folderPath)
                // A null result means the file does not exist. Such paths are skipped, so the
                // returned list can be shorter than the input.
                if (url != null) {
                    if (url.startsWith("ERROR")) {
                        throw Throwable(url.substring(6))
                    }
                    list.add(url)
                }
            }
            list
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result -> simpleCallBack?.onSuccess(result) }
                .doOnError { throwable -> simpleCallBack?.onFailure(ApiException(throwable, "upload_error")) }
                .doFinally { simpleCallBack?.onCompleted() }
                .subscribe({}, {})
    }

    // Returns the public URL, an "ERROR_"-prefixed code on failure, or null if the file does not exist.
    fun uploadFile(filePath: String, folderPath: FolderPath): String? {
        val file = File(filePath)
        var urlPath: String? = null
        if (file.exists()) {
            val ext = file.extension
            // The key is the folder prefix, the current millis, a random number from 100 to 999
            // and the file's extension. With millis 5000, a random pick of 472 and a .jpg file
            // under FOLDER_PATH_AVATAR, the key is images/avatar/5000472.jpg. The random part
            // lowers the chance that two uploads in the same millisecond share a key.
            val objectKey = folderPath.toString() + "" + Calendar.getInstance().timeInMillis + (100..999).shuffled().last() + "." + ext
            val put = PutObjectRequest(bucket, objectKey, filePath)
            lateinit var putResult: PutObjectResult
            try {
                // putObject blocks until the upload ends, which is why callers run this on the io
                // scheduler.
                putResult = ossClient!!.putObject(put)
            } catch (clientException: ClientException) {
                clientException.printStackTrace()
                // Any client-side failure, such as a network error, is reported as Timeout. A
                // rejection from the server carries the service's own error code instead.
                return "ERROR_Timeout"
            } catch (serviceException: ServiceException) {
                return "ERROR_${serviceException.errorCode}"
            } catch (e: Exception) {
                e.printStackTrace()
                return "ERROR_UploadError"
            }
            "endpoint=$endpoint; put.objectKey=${put.objectKey}".apply {
                Logger.d(this)
            }
            Logger.d("putResult=${putResult.eTag}")
            // The URL is built from bucket, endpoint and key rather than taken from putResult.
            urlPath = "https://$bucket.$endpoint/$objectKey"
        }
        return urlPath
    }

}
