/*
 * On an image tap, routes to the related bean's available_now link through UrlRouter, then tracks
 * the same link path as an event.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.ImageView
import app.model.Resource
import com.zenrelor.store.bean.ShelvesRelatedBean
import router.UrlRouter
import com.zenrelor.common.ext.tcEvent

internal class ShelvesRelatedLinkClick(
    private val resource: Resource<ShelvesRelatedBean>,
    private val activity: StoreMogoPkgDetailActivity
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {

        UrlRouter.openUrl(
            resource.data?.available_now?.link_path ?: "",
            activity,
            resource.data?.available_now?.link_type ?: 0
        )

        tcEvent("SIM卡_推荐业务", resource.data?.available_now?.link_path ?: "")

    }
}
