/*
 * Picks the binder class for each push message event from its isFold flag. A folded event gets
 * PushMessageFoldViewBinder and any other gets PushMessageViewBinder. It returns a class, not an
 * instance.
 */
package com.zenrelor.mogo.ui.home

import com.drakeet.multitype.ItemViewDelegate
import com.zenrelor.mogo.ui.home.binder.PushMessageFoldViewBinder
import com.zenrelor.mogo.ui.home.binder.PushMessageViewBinder
import com.zenrelor.mogo.ui.home.event.PushMessageEvent
import kotlin.reflect.KClass

internal object PushMessageBinderLinker :
    Function2<Int, PushMessageEvent, KClass<out ItemViewDelegate<PushMessageEvent, *>>> {
    override fun invoke(index: Int, it: PushMessageEvent): KClass<out ItemViewDelegate<PushMessageEvent, *>> =
        if (it.isFold) PushMessageFoldViewBinder::class else PushMessageViewBinder::class
}
