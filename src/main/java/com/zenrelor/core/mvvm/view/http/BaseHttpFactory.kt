/*
 * Creates the API client for the given class lazily on first use of api, then reuses the same
 * instance.
 */
package com.zenrelor.core.mvvm.view.http

import com.zenrelor.common.http.CoroutineHttpHelper

/**
 * Description: <通用的工厂类>
 */
open class BaseHttpFactory<out T>(clazz: Class<T>){

    val api by lazy {
        CoroutineHttpHelper.create(clazz)
    }

}
