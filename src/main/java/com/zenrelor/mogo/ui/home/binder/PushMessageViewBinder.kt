/*
 * Renders a push message card in its expanded state: push time, decoded HTML content and an action
 * button that opens the bean's url through UrlRouter. The card sits in a SwipeMenuLayout. When the
 * bean's enable_delete is 1, swiping is on and the end of a swipe calls onAction with the holder
 * and the event. Otherwise swiping is off. onBindViewHolder passes setData the bean and a lambda
 * that reads onAction when a swipe ends.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.bean.PushMessageCardBean
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.PushMessageEvent
import app.appsettings.EncodeUtils
import router.UrlRouter
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * ViewBinder：PushMessageEvent
 * 推送消息卡片 展开状态
 */
class PushMessageViewBinder : ItemViewBinder<PushMessageEvent, PushMessageViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeView = itemView.findViewById<TextView?>(R.id.tv_time)
        private val contentView = itemView.findViewById<TextView?>(R.id.tv_content)
        private val actionButton = itemView.findViewById<Button?>(R.id.btn_action)
        private val swipeLayout = itemView.findViewById<SwipeMenuLayout?>(R.id._swipeLayout)

        fun setData(item: PushMessageCardBean?, listener: (() -> Unit)?) {
            // A null bean returns early, so the holder keeps the previous row's texts, handlers
            // and swipe setting.
            if (item == null) {
                return
            }
            timeView?.text = TimeTextHelper.timeAgo(item.push_time)
            val contentStr = item.content
            contentStr?.isBlank()
            contentView?.makeBold()
            contentView?.apply {
                setHtml(item.content)
            }
            actionButton?.apply {
                text = item.url_title
                clickWithTrigger {
                    // Unlike the folded card, this click records no tracking event.
                    UrlRouter.openUrl(item.url)
                }
            }
            //是否可以横滑删除
            if (item.enable_delete == 1) {
                // Only the exact value 1 turns swiping on, and any other value turns it off. Both
                // branches set the flag because holders are recycled and would otherwise keep the
                // last row's setting.
                swipeLayout?.setSwipeEnable(true)
                // Each bind installs a new listener, so a swipe reports only the row most recently
                // bound to this holder.
                swipeLayout?.setOnSwipeListener(object : SwipeMenuLayout.OnSwipeListener {
                    override fun onSwipeStart(layout: SwipeMenuLayout) {
                    }

                    override fun onSwipeEnd(layout: SwipeMenuLayout) {
                        // Only the end of a swipe calls back; the start is ignored.
                        listener?.invoke()
                    }
                })
            } else {
                swipeLayout?.setSwipeEnable(false)
            }
        }
    }

    /**
     * While this is null, finishing a swipe does nothing. The owner receives the holder and the
     * event to act on the swiped row.
     */
    var onAction: ((ViewHolder, PushMessageEvent) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: PushMessageEvent) {
        holder.setData(item.bean) {
            onAction?.invoke(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_card_push_message, parent, false)
        return ViewHolder(root)
    }
}
