/*
 * Renders the bind-device card on the home list. A tap on the bind text records a tracking event,
 * then routes to the device bind screen if the user is logged in, or to the auth screen with data
 * "home_bind_device" if not. Logged-in users can swipe the row to delete it, which calls the
 * binder's onClick with the holder and item; for logged-out users swiping is turned off.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.BindDeviceEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class BindDevicesViewBinder : ItemViewBinder<BindDeviceEvent, BindDevicesViewBinder.ViewHolder>() {
    var onClick: (ViewHolder.(BindDeviceEvent) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: BindDeviceEvent) {
        // This lambda becomes the swipe delete callback, so onClick fires on delete, not on a tap.
        holder.setData { onClick?.invoke(holder, item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.layout_card_bind_device, parent, false))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var tvBindDevice: TextView? = itemView.findViewById(R.id.tv_bind_device)

        private val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

        // Created once per holder and reused on later binds
        private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null

        private var deleteListener: (() -> Unit)? = null


        fun setData(onDeleteListener: (() -> Unit)?) {
            tvBindDevice?.clickWithTrigger {
                trackEvent("首页_未绑卡_我的设备_+绑定SIM卡/MOGOS1_点击")
                // Login state is read when the tap happens, not at bind time, so a user who logs
                // in after the row is bound goes straight to the bind screen.
                if (LoginManager.isLoggedIn()) {
                    navigateToActivity("/device/bind")
                } else {
                    navigateToActivity("/auth/main") {
                        withString("data","home_bind_device")
                    }
                }
            }
            if (LoginManager.isLoggedIn()) {
                // The listener is built only on this holder's first logged-in bind and reused
                // afterwards; it calls the onDeleteListener stored by the latest bind.
                deleteListener = onDeleteListener
                if (swipeListener == null) {
                    swipeListener = object : SwipeMenuLayout.OnSwipeListener {
                        override fun onSwipeStart(layout: SwipeMenuLayout) {

                        }

                        override fun onSwipeEnd(layout: SwipeMenuLayout) {
                            deleteListener?.invoke()
                        }
                    }
                }
                swipeLayout?.setSwipeEnable(true)
                // The !! cannot fail, because the block above assigns swipeListener whenever it is
                // null.
                swipeLayout?.setOnSwipeListener(swipeListener!!)
            } else {
                swipeLayout?.setSwipeEnable(false)
            }

        }
    }
}
