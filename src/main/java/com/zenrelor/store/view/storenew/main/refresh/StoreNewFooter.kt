/*
 * A footer view for pulling up in a refresh layout. It inflates its own layout into itself when
 * built, and it passes each drag update's dragging flag and percent on to an optional listener.
 */
package com.zenrelor.store.view.storenew.main.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zenrelor.store.R
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshFooter

class StoreNewFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InternalAbstract(context, attrs, defStyleAttr), RefreshFooter {
    /**
     * This listener is optional. While it is null, drag updates are handled only by the base
     * class.
     */
    var refreshMovingCallbak: MovingCallback ?= null
    init {
        LayoutInflater.from(context).inflate(
            R.layout.store_new_layout_refresh_footer,
            this
        )
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, footerHeight, maxDragHeight)
        // This runs after the base handling. Only the dragging flag and percent are passed on; the
        // offset, footer height and max drag height are dropped.
        refreshMovingCallbak?.onMoving(isDragging,percent)
    }
}
