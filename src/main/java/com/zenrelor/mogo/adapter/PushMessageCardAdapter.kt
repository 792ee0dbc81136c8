/*
 * Binds push message cards with a formatted push time, encoded content text and an action button.
 * Clicks on that button go to the adapter's child-click listener. When the card layout is
 * item_card_push_message, swipe is switched on or off per item. A swipe delete only posts a
 * removal event with the row position, so the list change is left to whoever handles that event.
 */
package com.zenrelor.mogo.adapter

import android.widget.Button
import android.widget.TextView
import app.appsettings.TimeUtils
import appsettings.encode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.PushMessageCardBean
import com.zenrelor.common.event.PushMessageRemoveEvent
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import org.greenrobot.eventbus.EventBus

class PushMessageCardAdapter protected constructor() : BaseQuickAdapter<PushMessageCardBean, BaseViewHolder>(R.layout.item_card_push_message) {

    override fun convert(holder: BaseViewHolder, item: PushMessageCardBean?) {
        item?.let {
            holder.setText(R.id.tv_time, TimeUtils.formatTime(it.push_time))

            val tv_content = holder.getView<TextView>(R.id.tv_content)
            tv_content?.let { v ->
                v.setHtmlStyle()
                // resetView runs first, so each bind starts from the view's reset state; null
                // content is encoded as an empty string.
                v.setHtml((it.content ?: "").encode())
            }

            val btn_action = holder.getView<Button>(R.id.btn_action)
            btn_action?.let { v ->
                v.text = it.url_title
            }

            holder.addOnClickListener(R.id.btn_action)

            if (mLayoutResId == R.layout.item_card_push_message) {
                val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id._swipeLayout)

                // Swipe is disabled outright in the else branch, so a reused holder never keeps
                // the previous card's enabled state.
                if (1 == it.enable_delete) {
                    swipeMenuLayout?.setSwipeEnable(true)

                    swipeMenuLayout?.setOnSwipeListener(object : SwipeMenuLayout.OnSwipeListener {
                        override fun onSwipeStart(view: SwipeMenuLayout) {
                        }

                        override fun onSwipeEnd(view: SwipeMenuLayout) {
                            EventBus.getDefault().post(PushMessageRemoveEvent(holder.layoutPosition))
                        }
                    })
                } else {
                    swipeMenuLayout?.setSwipeEnable(false)
                }
            }
        }
    }
}
