/*
 * Copies the routed intent extras into the type, title and content fields of
 * IMFavoritesDetailActivity, keeping each field's current value when its extra is missing.
 */
package com.zenrelor.profile.ui.favorites.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the routed intent extras into the @Autowired fields of [IMFavoritesDetailActivity]. */
class `IMFavoritesDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other class.
        val instance = target as IMFavoritesDetailActivity

        instance.apply {
            type = target.intent.getIntExtra("type", target.type)
            // Extras is null when the intent carries no bundle, and the elvis then keeps the
            // existing title.
            title = target.intent.extras?.getString("title", target.title) ?: target.title
            content = target.intent.extras?.getString("content", target.content) ?: target.content
        }
    }

}
