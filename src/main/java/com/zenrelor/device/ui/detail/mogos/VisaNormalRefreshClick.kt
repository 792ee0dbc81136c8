/*
 * On click, posts a new MogoSDetailRefreshEvent on the default MessageBus; the clicked image is
 * not used.
 */
package com.zenrelor.device.ui.detail.mogos

import android.widget.ImageView

import com.zenrelor.device.events.MogoSDetailRefreshEvent

import bus.MessageBus

/**
 * visa 刷新
 */
object VisaNormalRefreshClick : (ImageView) -> Unit {
    override fun invoke(img: ImageView) {
        MessageBus.getDefault().post(MogoSDetailRefreshEvent())
    }
}
