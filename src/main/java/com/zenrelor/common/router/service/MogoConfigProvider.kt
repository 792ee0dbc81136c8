/*
 * ARouter provider contract to initialize configuration and show it on an activity.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface MogoConfigProvider: IProvider {
    fun initConfig()
    fun showConfig(activity: Activity)
}
