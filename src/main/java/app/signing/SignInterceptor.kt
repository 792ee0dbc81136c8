/*
 * Signs outgoing OkHttp requests. GET queries and POST form or multipart bodies get a fresh
 * "random" parameter. The parameters are sorted, joined with the login token when there is one,
 * and signed by SecretStore; the signature goes into X-IFREE-SIGN together with language,
 * authorization, user-agent and device-id headers. Methods other than GET and POST pass through
 * untouched, and a POST with no body is sent unchanged. For each request, withRandom builds the
 * map that signParams then signs, and addHeaders attaches the result.
 */
package app.signing

import app.AppHolder
import app.appsettings.EncodeUtils
import app.language.LanguageHelper
import app.screen.DeviceIdProvider
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.secret.SecretStore
import com.zenrelor.common.utils.UserAgent
import com.zenrelor.http.utils.HttpUtil
import com.zenrelor.http.utils.Utils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request()
        when (req.method) {
            "GET" -> req = signGet(req)
            "POST" -> {
                req = signPost(req)
            }
        }
        return chain.proceed(req)
    }

    private fun signGet(request: Request): Request {
        val oldUrl = request.url
        val build = oldUrl.newBuilder()
        val oldKeys = oldUrl.queryParameterNames
        val encodedKeys = ArrayList<String>()
        encodedKeys.addAll(oldKeys)
        val oldMaps = TreeMap<String, String>()
        for (i in encodedKeys.indices) {
            val key = encodedKeys[i]
            // Only the first value of a repeated key is signed, and a key with no value maps to an
            // empty string.
            val urlValue = if (oldUrl.queryParameterValues(key).size > 0) oldUrl.queryParameterValues(key)[0] else ""
            oldMaps[key] = urlValue ?: ""
        }
        // This is the set of original query keys, so the check below is an exact key match.
        val deleteKeyArr = encodedKeys.toSet()

        // withRandom works on a copy, so oldMaps never gains the random entry.
        var newParams = withRandom(oldMaps)
        Utils.checkNotNull(newParams, "newParams==null")
        val encoder = HttpUtil.UTF8
        var key: String
        var value: String
        // 只追加原url中没有的参数
        for ((key0, value0) in newParams) {
            key = key0
            value = URLEncoder.encode(value0, encoder.name())
            // Original query keys are already on the builder, so in practice only the random entry
            // is appended.
            if (!deleteKeyArr.contains(key)) {
                build.addQueryParameter(key, value)
            }
        }

        //3.生成新的url
        val newURL = build.build()
        //4.新建新请求
        val newBuilder = request.newBuilder()

        //5.传递新的url
        newBuilder.url(newURL)

        // The signature covers the full sorted map: the original parameters plus random.
        return addHeaders(newBuilder, signParams(newParams)).build()
    }

    private fun signPost(original: Request): Request {
        return when (original.body) {
            is FormBody -> {
                val oldBody = original.body as FormBody
                //获取编码以后的参数，
                val builder: FormBody.Builder = FormBody.Builder()
                val oldParamsMap = TreeMap<String, String>()
                for (i in 0 until oldBody.size) {
                    val key = oldBody.encodedName(i)
                    val value = oldBody.encodedValue(i)
                    // Values stay in URL-encoded form in the map that gets signed.
                    oldParamsMap[key] = value
                }
                // 取出源参数后，附加随机数，参数按key排序，便于签名
                val newParams = withRandom(oldParamsMap)
                Utils.checkNotNull(newParams, "newParams==null")
                val entries: Set<Map.Entry<String, String>> = newParams.entries
                // 创建新的body，参数值decode后再以encoded方式添加
                var key: String
                var value: String
                for ((key0, value0) in entries) {
                    key = key0
                    // The body is rebuilt from decoded values, but the signature is computed from
                    // newParams, which still holds the encoded values.
                    value = URLDecoder.decode(value0, HttpUtil.UTF8.name())
                    builder.add(key, value)
                }

                //创建新的body对象
                val newBody = builder.build()

                //替换新的请求
                val newRequest = original.newBuilder()
                newRequest.post(newBody)

                addHeaders(newRequest, signParams(newParams)).build()

            }
            is MultipartBody -> {
                val oldBody = original.body as MultipartBody
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val sharedPartList: List<MultipartBody.Part> = oldBody.parts
                val newPartList: MutableList<MultipartBody.Part> = ArrayList()
                newPartList.addAll(sharedPartList)
                // Existing parts are never read, so the multipart signature covers only the random
                // field, which is appended as an extra form part.
                val newParams = withRandom(TreeMap())
                val entries = newParams.entries
                for ((key, value) in entries) {
                    newPartList.add(MultipartBody.Part.createFormData(key, value))
                }
                for (part in newPartList) {
                    builder.addPart(part)
                }
                //创建新的body对象
                val newBody = builder.build()

                //替换新的请求
                val newRequest = original.newBuilder()
                newRequest.post(newBody)

                addHeaders(newRequest, signParams(newParams)).build()

            }
            else -> {
                var newRequest = original

                if (original.body != null) {
                    // Nothing is added to the body here; the signature comes from a map that holds
                    // only a random value, which the request carries as a query parameter, as in GET.
                    val newParams = withRandom(null)
                    val signParams = signParams(newParams)
                    val url = original.url.newBuilder().addQueryParameter("random", newParams["random"]).build()
                    newRequest = addHeaders(original.newBuilder().url(url).post(original.body!!), signParams).build()
                }

                newRequest
            }
        }

    }

    private fun withRandom(dynamicMap: TreeMap<String, String>?): TreeMap<String, String> {
        val dynamicMap = TreeMap(dynamicMap ?: TreeMap())

        val instance = Calendar.getInstance()
        // The value is the current epoch milliseconds followed by a three-digit number from 100 to
        // 999, for example the millisecond digits then 452, so two requests in the same
        // millisecond usually still differ.
        val random = instance.timeInMillis.toString() + ((Math.random() * 900).toInt() + 100)
        dynamicMap["random"] = random

        return dynamicMap
    }

    private fun signParams(dynamicMap: TreeMap<String, String>): String {
        // The token takes part in the signature only while the user is logged in.
        val signData = buildSignString(dynamicMap, if (LoginManager.isLoggedIn()) LoginManager.authorization() else null)
        return secretSign(signData)
    }

    private fun buildSignString(treeMap: TreeMap<String, String>, token: String?): String {
        val builder = StringBuilder()
        // Example: {random=R, a=1} with no token becomes "a=1&random=R", and with token T it
        // becomes "a=1&random=R&token=T", with each value passed through encodeValue before
        // lowercasing and URL encoding. Dropping the trailing ampersand relies on the map never
        // being empty, which withRandom guarantees.
        for ((key, value) in treeMap.toSortedMap()) {
            builder.append(key).append("=").append(EncodeUtils.urlEncode(value)).append("&")
        }

        if (token.isNullOrBlank()) {
            builder.deleteCharAt(builder.length - 1)
        } else {
            builder.append("token=$token")
        }

        val resultUrl = builder.toString().lowercase(Locale.ROOT)
        return EncodeUtils.urlEncode(resultUrl)
    }

    private fun addHeaders(builder: Request.Builder, sign: String): Request.Builder {
        builder.header("X-IFREE-SIGN", sign)
        builder.header("Accept-Language", LanguageHelper.currentLanguageCode())
        // Authorization carries the token as it is, and only while the user is logged in.
        if (LoginManager.isLoggedIn()) builder.header("Authorization", LoginManager.authorization())
        builder.header("User-Agent", UserAgent.getUserAgent())
        builder.header("X-DEVICE-ID", DeviceIdProvider.getDeviceId(AppHolder.context) ?: "")
        return builder
    }

    private fun secretSign(data: String): String {
        // The flag passed to signData depends on whether the dev API is in use, and the resulting
        // signature is lowercased.
        return SecretStore.signData(data, !ApiConfig.isNewApi()).lowercase(Locale.getDefault())
    }


}
