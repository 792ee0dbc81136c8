/*
 * Callback tied to one push message event; when invoked, it passes that event's bean to the view
 * model's removePushMessage.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.PushMessageEvent

internal class RemovePushMessageAction(
    private val fragment: AppHomeFragment,
    private val item: PushMessageEvent
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.removePushMessage(item.bean)
    }
}
