/*
 * Click handler for an ImageView that ignores the view and opens the "cs" action through
 * ActionUtil; one shared object serves every click.
 */
package com.zenrelor.store.view.purchase.igo

import android.widget.ImageView
import com.zenrelor.common.pages.scheme.ActionUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IGoCustomerServiceClick : Lambda<Unit?>(1),
    Function1<ImageView?, Unit?> {

    override fun invoke(p1: ImageView?) {
        ActionUtil.handleAction("cs")
    }
}
