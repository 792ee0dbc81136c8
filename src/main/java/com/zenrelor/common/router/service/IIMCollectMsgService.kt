/*
 * ARouter provider contract for showing a collected chat message from a BaseActivity: picture,
 * audio view, video, multi-picture or location detail.
 */
package com.zenrelor.common.router.service

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity

interface IIMCollectMsgService : IProvider {

    fun showPicDetail(activity: BaseActivity<*>, content: String?)
    /**
     * Takes the same inputs as showPicDetail plus an action that receives the built audio View.
     */
    fun getAudioView(activity: BaseActivity<*>, content: String?, action: (View) -> Unit)
    fun showVideoDetail(activity: BaseActivity<*>, content: String?)
    fun showMultiPicDetail(activity: BaseActivity<*>, content: String?)
    fun showLocationDetail(activity: BaseActivity<*>, content: String?)
}
