/*
 * Picks the server environment from the "ApiTypeKey" setting in MmkvStore and maps it to a base
 * URL, a host name and an IM key. getBaseUrl and getImKey resolve once and then serve their cache
 * for the life of the process, while getHost rereads the setting on every call.
 */
package com.zenrelor.common.http

import app.appsettings.MmkvStore
import com.zenrelor.common.secret.SecretStore
import app.LogSwitch

object ApiConfig {
    private var placeholder: String = ""
    private var baseUrlCache: String = ""
    private var imKeyCache: String = ""

    /** 调试开关开启且非 release/uat 环境时使用新 IM 密钥 */
    fun isNewApi(): Boolean {
        // With LogSwitch off this returns false whatever type is stored.
        if (!LogSwitch.isDebugMode) return false
        val type = MmkvStore.getString(
            "ApiTypeKey",
            "newapi"
        )
        return type != "release" && type != "uat"
    }

    fun getBaseUrl(): String {
        // A blank cache means the URL has not been resolved yet, so later changes to ApiTypeKey
        // are not seen. The default type is "newapi" when LogSwitch is enabled, else "release",
        // and any unknown value takes the else URL.
        if (baseUrlCache.isBlank()) {
            val type = MmkvStore.getString(
                "ApiTypeKey",
                if (LogSwitch.isDebugMode) "newapi" else "release"
            )
            baseUrlCache = when (type) {
                "uat" -> {
                    "https://apiv2-uat.sample-cn.example"
                }

                "newapi" -> {
                    "http://newapi.sample-net.example:8210/"
                }

                "newapi2" -> {
                    "http://newapi2.sample-net.example:8210/"
                }

                else -> {
                    "https://apiv2.sample-cn.example"
                }
            }
        }
        return baseUrlCache
    }


    fun getHost(): String {
        val type = MmkvStore.getString(
            "ApiTypeKey",
            if (LogSwitch.isDebugMode) "newapi" else "release"
        )
        return when (type) {
            "uat" -> "apiv2-uat.sample-cn.example"
            "newapi" -> "newapi.sample-net.example"
            "newapi2" -> "newapi2.sample-net.example:8210"
            else -> "apiv2.sample-cn.example"
        }
    }

    fun appKey(): String {
        if (imKeyCache.isBlank()) {
            // Cached on the first call, so the key stays tied to the environment in force at that
            // moment.
            imKeyCache = if (isNewApi()) SecretStore.getIMKey(true) else SecretStore.getIMKey(false)
        }
        return imKeyCache
    }
}
