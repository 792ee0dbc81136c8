/*
 * On click, posts a new MogoSDetailRefreshEvent on the default EventBus; the clicked image is
 * not used.
 */
package com.zenrelor.device.ui.detail.mogos

import android.widget.ImageView

import com.zenrelor.device.events.MogoSDetailRefreshEvent

import app.appsettings.EventBusHelper

/**
 * visa 刷新
 */
object VisaNormalRefreshClick : (ImageView) -> Unit {
    override fun invoke(img: ImageView) {
        EventBusHelper.post(MogoSDetailRefreshEvent())
    }
}
