/*
 * ARouter provider contract for the main activity's guide anchor (home layout) and store tab
 * views, either null when the activity lacks it, plus the intent that opens the main activity.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface IAppService : IProvider {


    fun getHomeLayout(activity: Activity): View?

    fun getStoreLayout(activity: Activity): View?
    fun getMainIntent(context: Context): Intent

}
