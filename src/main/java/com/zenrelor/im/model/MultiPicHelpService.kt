/*
 * Registers an ARouter-discoverable IMultiPicHelpService implementation whose init hook does
 * nothing.
 */
package com.zenrelor.im.model

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.im_framework.core.helper.IMultiPicHelpService

@Route(name = "MultiPicHelpService", path = "/im_service/multi_pic_helper")
class MultiPicHelpService : IMultiPicHelpService {
    override fun init(context: Context?) {

    }
}
