/*
 * Copies a WebActivity's routed fields from its launch intent. inject looks up the router's
 * serialization service, casts the target, then reads the url, back dialog info, toolbar flag and
 * preload flag from the extras; each field except the back dialog info keeps its current value
 * when its key is absent.
 */
package com.zenrelor.common.pages.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a WebActivity.
        val substitute = target as WebActivity
        substitute.url = substitute.intent.extras?.getString(
                "url",
                substitute.url
        ) ?: substitute.url
        // This read has no fallback, so a missing extra sets the field to null.
        substitute.backDialogInfo = substitute.intent.getParcelableExtra(
                "back_dialog_info"
        )
        substitute.isShowToolbar =
                substitute.intent.getBooleanExtra(
                        "is_show_toolbar",
                        substitute.isShowToolbar
                )
        substitute.isUsePreloadCache =
                substitute.intent.getBooleanExtra(
                        "is_use_preload_cache",
                        substitute.isUsePreloadCache
                )
    }
}
