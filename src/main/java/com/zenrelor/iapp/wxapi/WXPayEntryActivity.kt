/*
 * Receives payment results from the WeChat open SDK and passes them to the rest of the app. Both
 * onCreate and onNewIntent hand the current intent to the SDK, which calls back onReq or onResp on
 * this activity. Only pay responses are acted on.
 */
package com.zenrelor.iapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrelor.common.event.WxPayResultEvent
import org.greenrobot.eventbus.EventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
    }

    /**
     * Set in onCreate, so onNewIntent depends on onCreate having run first.
     */
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        iwxapi.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this one, not the intent
        // that first launched the activity.
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp != null && baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The SDK's errCode is posted as is, and subscribers decide what success or failure
            // means. The activity closes only after a pay response.
            EventBus.getDefault().post(WxPayResultEvent(baseResp.errCode))
            finish()
        }
    }

}
