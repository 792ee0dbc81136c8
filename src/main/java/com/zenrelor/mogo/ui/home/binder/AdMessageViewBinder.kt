/*
 * Renders an ad message card. The holder loads the item's title_pic into the background image and
 * opens the item's url on tap. It turns on swipe-to-delete only when the user is logged in and
 * enable_delete is 1. The binder's onClick is passed into setData as the delete callback, so it
 * runs only when the swipe delete action fires, never on a tap.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.AdMessageCardBean
import glide.GlideImageRequest
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger

class AdMessageViewBinder : ItemViewBinder<AdMessageCardBean, AdMessageViewBinder.ViewHolder>() {
    /**
     * Called with the holder as receiver and the bound card; while it is null, a swipe delete does
     * nothing.
     */
    var onClick: (ViewHolder.(AdMessageCardBean) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: AdMessageCardBean) {
        holder.setData(item) { onClick?.invoke(holder, item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_card_api_message, parent, false))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

        private var ivBg: ImageView? = itemView.findViewById(R.id._iv_bg)

        fun setData(adMessageCardBean: AdMessageCardBean, onDeleteListener: (() -> Unit)?){
                GlideImageRequest.of(ivBg).forContext(itemView.context).load(adMessageCardBean.title_pic).execute()
            ivBg?.clickWithTrigger {
                // A null or blank url makes the tap do nothing; otherwise the router is asked to
                // check login before opening the url.
                if (!adMessageCardBean.url.isNullOrBlank()) {
                    UrlRouter.openUrl(
                        adMessageCardBean.url,
                        checkLogin = true
                    )
                }
            }
            // Both conditions are checked again on every bind, and the else branch turns swiping
            // off. So a reused holder never keeps swipe enabled from an earlier card; for example,
            // enable_delete 0 or a logged-out user gives a row that cannot be swiped.
            if (LoginManager.isLoggedIn() && adMessageCardBean.enable_delete == 1){
                swipeLayout?.apply {
                    setSwipeEnable(true)
                    setOnSwipeListener(object : SwipeMenuLayout.OnSwipeListener {
                        override fun onSwipeStart(layout: SwipeMenuLayout) {

                        }

                        override fun onSwipeEnd(layout: SwipeMenuLayout) {
                            onDeleteListener?.invoke()
                        }
                    })
                }
            }else{
                swipeLayout?.setSwipeEnable(false)
            }
        }
    }
}
