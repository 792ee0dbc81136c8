/*
 * Registers an IAppService under /app/app_service, giving other modules views found in a given
 * activity and an intent that opens MainActivity.
 */
package com.zenrelor.mogo.serviceImpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.main.MainActivity

@Route(path = "/app/app_service")
class AppServiceImpl : IAppService {

    override fun init(context: Context) {
    }

    override fun getHomeLayout(activity: Activity): View? {
        return activity.findViewById(R.id._lly_home)
    }

    override fun getStoreLayout(activity: Activity): View? {
        // Uses the iapp module's R ids, unlike getHomeLayout.
        return activity.findViewById(com.zenrelor.iapp.R.id._lly_main_store)
    }

    override fun getMainIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

}
