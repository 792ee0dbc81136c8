/*
 * ARouter provider contract for acting on a chat message's text from a BaseActivity: collect,
 * forward, share or copy it.
 */
package com.zenrelor.common.router.service

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity

interface IIMCollectMsgService : IProvider {

    fun collectMessage(activity: BaseActivity<*>, content: String)
    /**
     * Takes the same inputs as collectMessage plus an action that receives a View.
     */
    fun collectMessageWithAction(activity: BaseActivity<*>, content: String, action: (View) -> Unit)
    fun forwardMessage(activity: BaseActivity<*>, content: String)
    fun shareMessage(activity: BaseActivity<*>, content: String)
    fun copyMessage(activity: BaseActivity<*>, content: String)
}
