/*
 * Provides the routed service that takes the fields of a shared item, packs them into one
 * ShareDistributionAttachment and opens the message-forward page with it. No state is kept between
 * calls.
 */
package com.zenrelor.im.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IIMShareDistributionService
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 分发分享信息
 * */
@Route(path = "/im_service/share_distribution")
class IMShareDistributionService:IIMShareDistributionService {
    /**
     * Does nothing, so the service can be used as soon as the router creates it.
     */
    override fun init(context: Context?) {
    }

    override fun shareDistribution(
        brief: String,
        content: String,
        imageWidth: Int,
        imageHeight: Int,
        imageUrl: String,
        linkPath: String,
        linkType: Int?,
        title: String
    ) {
       // The attachment goes in under the key "shareDistributionAttach", which the receiving page
       // must read with the same key.
       navigateToActivity("/im/chatting/msg_forward", ) {
            // The constructor takes imageHeight before imageUrl and imageWidth, so this argument
            // order differs from the parameter order above.
            withSerializable("shareDistributionAttach",
                ShareDistributionAttachment(
                    brief,
                    content,
                    imageHeight,
                    imageUrl,
                    imageWidth,
                    linkPath,
                    linkType,
                    title
                )
            )
        }
    }
}
