/*
 * Binds a static guide-to-login card in a MultiType RecyclerView list: the holder's view is
 * inflated without being attached to the parent, and binding only installs a throttled click that
 * records a tracking event and then navigates to the auth route.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.GuideLoginEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class GuideLoginViewBinder : ItemViewBinder<GuideLoginEvent, GuideLoginViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_guide_login, parent, false))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: GuideLoginEvent
    ) {
        // The item's fields are never read, so every such card behaves the same way.
        holder.itemView.clickWithTrigger {
            trackEvent("首页_马上登录卡片_点击")
            navigateToActivity("/auth/main")
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
