/*
 * Parses a comma-separated record into four string fields, and maps a network-type code to a
 * label.
 */
package com.zenrelor.device.bean

import logging.Logger

data class S2ProviderBean(
    var netStatus: String? = "",//网络状态
    var providerName: String? = "",//运营商名字
    var mccmnc: String? = "",//代码
    var netType: String? = "",//网络类型
) {
    companion object {
        /**
         * Fields are taken by position: "a,b,c" has three parts, so list[3] throws, is logged and
         * null returns; parts past the fourth are ignored.
         */
        fun fromString(data: String): S2ProviderBean? {
            val list = data.split(",")
            var provider: S2ProviderBean? = null
            try {
                provider = S2ProviderBean(
                    list[0],
                    list[1],
                    list[2],
                    list[3]
                )
            } catch (e: Exception) {
                Logger.e(e)
            }
            return provider
        }

        /**
         * Unlisted codes, including an empty string, fall back to "auto".
         */
        fun getNetTypeDesc(type: String) : String {
            return when (type) {
                "0" -> "2G"
                "2", "8" -> "3G"
                "7" -> "4G"
                else -> "auto"
            }
        }
    }
}
