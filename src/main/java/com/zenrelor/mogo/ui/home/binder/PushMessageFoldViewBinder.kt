/*
 * Renders a push message card in its folded state: push time, decoded HTML content, an action
 * button and a message-count label. onBindViewHolder passes setData the event's bean, its count
 * and a lambda. Tapping the button logs a tracking event and then opens the bean's url through
 * UrlRouter. Tapping the count runs the lambda, which calls foldAction with the holder and the
 * event.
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
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.PushMessageEvent
import app.appsettings.EncodeUtils
import router.UrlRouter
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * ViewBinder：PushMessageEvent
 * 推送消息卡片 折叠状态
 */
class PushMessageFoldViewBinder : ItemViewBinder<PushMessageEvent, PushMessageFoldViewBinder.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeView = itemView.findViewById<TextView?>(R.id.tv_time)
        private val contentView = itemView.findViewById<TextView?>(R.id.tv_content)
        private val actionButton = itemView.findViewById<Button?>(R.id.btn_action)
        private val countView = itemView.findViewById<TextView?>(R.id._tv_push_message_count)

        fun setData(item: PushMessageCardBean?, count: Int, listener: (() -> Unit)?) {
            // A null bean returns before touching any view, so a recycled holder keeps the
            // previous row's text and click handlers.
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
                // Each bind replaces this handler, which captures that bind's item. The tracked
                // content is read from the text view at click time, so it is the rendered, decoded
                // text rather than the raw field.
                clickWithTrigger {
                    trackEvent("首页_消息提醒_按钮_点击") {
                        // Null fields are sent as empty strings, so every tracked property is
                        // always present.
                        it.put("按钮标题", item.url_title ?: "")
                        it.put("消息标题", item.title ?: "")
                        it.put("消息内容", contentView?.text?.toString() ?: "")
                    }
                    UrlRouter.openUrl(item.url)
                }
            }
            countView?.apply {
                // count is put into the home_message_count format string, so a count of 3 shows
                // that string with 3 in its placeholder.
                text = R.string.home_message_count.getString(count)
                clickWithTrigger {
                    listener?.invoke()
                }
            }
        }
    }

    /**
     * The adapter's owner assigns this. While it is null, tapping the count does nothing. The
     * holder and event are passed so the caller knows which row was tapped.
     */
    var foldAction: ((ViewHolder, PushMessageEvent) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: PushMessageEvent) {
        // A new lambda is built on every bind, and it reads foldAction at click time, so assigning
        // foldAction after binding still takes effect.
        holder.setData(item.bean, item.count) {
            foldAction?.invoke(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_card_push_message_fold_2, parent, false)
        return ViewHolder(root)
    }
}
