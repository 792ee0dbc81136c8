/*
 * Carries an HTTP method and builds query URLs through one shared instance. RequestFactory.post or
 * get stores the method on the singleton and returns it, and takeMethod hands the method out once
 * and clears it.
 */
package com.zenrelor.ivoice.core

import android.text.SpannableStringBuilder
import com.zenrelor.http.model.HttpParams

/** @suppress */
internal class RequestBuilder private constructor() {

    var method: String? = null

    /**
     * With null params the url is returned unchanged. Otherwise "?" is appended, followed by each
     * key=value: "a" with {k=v} gives "a?k=v", and an empty map gives "a?".
     */
    internal fun buildCacheKey(url: String, httpParams: HttpParams?): String {
        return if (httpParams == null) {
            url
        } else {
            val builder = SpannableStringBuilder(url)
            builder.append("?")
            val params = httpParams.urlParamsMap
            for ((key, value) in params) {
                if (builder.length > url.length + 1) builder.append("&")
                builder.append(key).append("=").append(value)
            }
            builder.toString()
        }
    }

    private object BuilderHolder {
        val builder = RequestBuilder()
    }

    object RequestFactory {
        fun post(): RequestBuilder {
            val builder = BuilderHolder.builder
            builder.method = "post"
            return builder
        }

        fun get(): RequestBuilder {
            val builder = BuilderHolder.builder
            builder.method = "get"
            return builder
        }
    }

    /**
     * Reads and clears the method, so a second call without another factory call returns null.
     */
    fun takeMethod(): String? {
        val m = method
        method = null
        return m
    }

}
