/*
 * Renders a search-result row whose only action is a bind-device button. The binder inflates a
 * fixed layout and passes its stored callback to the holder on every bind, and the holder wires up
 * the button's click. The bound item's data is never read, so every such row looks the same. A tap
 * sends a signed-in user to the device-binding page; otherwise it opens the sign-in page and runs
 * the callback, and a click event is tracked in both cases.
 */
package com.zenrelor.store.view.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreSearchResult
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreSearchResultBindDeviceBinder(private val activity: Activity) :
    ItemViewBinder<StoreSearchResult.SearchResult, StoreSearchResultBindDeviceBinder.StoreSearchResultBindDeviceBinderHolder>() {
    /**
     * Optional callback that runs only on the not-signed-in path. It is read when a row is bound,
     * so setting it later affects only rows bound after that.
     */
    private var clickListener: (() -> Unit)? = null
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultBindDeviceBinderHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_item_search_result_bind_device, parent, false)
        return StoreSearchResultBindDeviceBinderHolder(activity, view)
    }

    fun setClickListener(clickListener: (() -> Unit)?) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(
        holder: StoreSearchResultBindDeviceBinderHolder,
        item: StoreSearchResult.SearchResult,

    ) {
        holder.bind(clickListener)
    }

    class StoreSearchResultBindDeviceBinderHolder(
        val activity: Activity,
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        fun bind(clickListener: (() -> Unit)?) {
            // The lookup is null-safe: if the layout lacks this view, no click handler is attached
            // and nothing is tracked.
            val searchResultBind = containerView.findViewById<SuperTextView>(
                R.id.searchResultBind
            )
            searchResultBind?.clickWithTrigger {
                if (LoginManager.isLoggedIn()) {
                    navigateToActivity("/device/bind", activity) {
                        withTransition(R.anim.in_from_right, R.anim.out_no_anim)
                    }
                } else {
                    // not logged in: open the sign-in page first
                    navigateToActivity("/auth/main")
                    clickListener?.invoke()
                }
                trackEvent("商城_搜索结果页_绑定设备_点击")
            }
        }
    }
}
