/*
 * Fills the detail activity's routed fields from its intent. The message is read as a serializable
 * extra, and the id and account as strings. When the extras or a key are missing, the string
 * fields keep the value they already hold.
 */
package com.zenrelor.im.ui.ipoint

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `IMTransferIPointDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as IMTransferIPointDetailActivity
        // A missing extra gives null, which leaves the page unable to accept.
        substitute.transferMessage = substitute.intent.getSerializableExtra("EXTRA_TRANSFER_MESSAGE") as IMMessage?
        substitute.transferIpointId = substitute.getIntent().extras?.getString("EXTRA_TRANSFER_IPOINT_ID", substitute.transferIpointId) ?: substitute.transferIpointId


        substitute.account = substitute.getIntent().extras?.getString("account", substitute.account) ?: substitute.account
    }
}
