/*
 * A header view for pulling down in a refresh layout. It inflates its own layout into itself and
 * can hold a title view given by the caller. Each drag update first runs through the base
 * handling, and then its dragging flag and percent go to an optional listener.
 */
package com.zenrelor.store.view.storenew.main.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenrelor.store.R
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshHeader

class StoreNewHeader @JvmOverloads constructor(
    context: Context,
    var mTitleView: View?=null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    var refreshMovingCallbak: MovingCallback?= null
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.store_new_layout_refresh_header,
            this
        )
        // The title view has to be given to the constructor, because the init block runs only
        // once. Setting mTitleView later never adds it to the layout.
        if (mTitleView != null) {
            // If the inflated layout has no view with this id, the title view is not added.
            val layout = view.findViewById<FrameLayout?>(R.id._header_container)
            layout?.addView(mTitleView!!)
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, headerHeight, maxDragHeight)

        // Like the footer, it passes on only the dragging flag and percent and drops the offset
        // and heights.
        refreshMovingCallbak?.onMoving(isDragging,percent)
    }

}
