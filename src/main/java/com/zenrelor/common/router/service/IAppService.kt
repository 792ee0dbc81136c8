/*
 * ARouter provider contract for building an activity's tab and menu views, plus a login intent
 * that may be null.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface IAppService : IProvider {


    fun buildTabView(activity: Activity): View

    fun buildMenuView(activity: Activity): View
    fun buildLoginIntent(context: Context): Intent?

}
