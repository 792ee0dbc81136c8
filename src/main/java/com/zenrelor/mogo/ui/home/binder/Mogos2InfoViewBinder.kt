/*
 * Binds a device card model to a recycled home-screen row and shows one of several state layouts,
 * chosen from the item's status and its high-speed usage figures. onCreateViewHolder inflates the
 * row, and the holder looks up every child view once. onBindViewHolder then wires the swipe
 * listener and click handlers, hides every state layout and reveals one for the current data.
 * Last, it decides whether the bind card or a placeholder is shown. Purchases go out through
 * onItemClick and retries through onRefresh, while the WiFi QR panel is driven inside its click
 * handler by animating its top margin.
 */
package com.zenrelor.mogo.ui.home.binder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.CardMogos2DataBean
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import app.counter.NumberAnimator
import glide.GlideImageRequest
import app.image.QrCodeUtils
import home.cards.HomeCardManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * S2 设备信息卡片
 */
class Mogos2InfoViewBinder : ItemViewBinder<CardMogos2DataBean, Mogos2InfoViewBinder.Mogos2InfoViewHolder>() {
    var onEmptyClick: (() -> Unit)? = null

    /**
     * 购买叠加包点击回调
     */
    var onItemClick: ((CardMogos2DataBean) -> Unit)? = null

    /**
     * 侧滑菜单打开时的回调
     * 参数：holder (ViewHolder), item (数据项)
     */
    var onSwipeMenuOpened: ((Mogos2InfoViewHolder, CardMogos2DataBean) -> Unit)? = null

    /**
     * 刷新回调（用于重试加载数据）
     */
    var onRefresh: (() -> Unit)? = null

    /**
     * SwipeMenuLayout 的滑动监听器（每次绑定重新创建）
     */
    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null

    /**
     * 设置 SwipeMenuLayout 的滑动监听器
     */
    private fun setupSwipeListener(holder: Mogos2InfoViewHolder, item: CardMogos2DataBean) {
        // The listener object is built anew on every bind, so it reports this holder and item.
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {
            }

            // Only the fully opened event is forwarded and swipe start is ignored. Nothing
            // happens if onSwipeMenuOpened is unset.
            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                onSwipeMenuOpened?.invoke(holder, item)
            }
        }
        // The !! cannot fail here, because the field is assigned just above.
        holder.swipeLayout?.setOnSwipeListener(swipeListener!!)
    }

    /**
     * 隐藏所有状态布局
     */
    private fun hideAllLayouts(holder: Mogos2InfoViewHolder) {
        // Every state layout is hidden before onBindViewHolder reveals one. A recycled row may
        // still show the layout of the item it held before, so without this two states could
        // overlap.
        holder.layoutMogos2HasPackage?.visibility = View.GONE
        holder.layoutMogos2NoPackage?.visibility = View.GONE
        holder.layoutMogos2NotActivate?.visibility = View.GONE
        holder.loadFailLayout?.visibility = View.GONE
        holder.layoutMogos2HighOver?.visibility = View.GONE
        holder.layoutMogos2Limited?.visibility = View.GONE
        holder.layoutQrCodeDetail?.visibility = View.GONE
        holder.ivBtnQrCode?.setImageResource(R.drawable.device_s2_ic_btn_qr_code)
        // The shimmer is stopped only when the loading placeholder is showing, so the next bind
        // after a retry tap ends the animation started by the reload handler.
        if (holder.layoutMogos2Loading?.visibility == View.VISIBLE) {
            holder.layoutMogos2Loading?.stopShimmer()
            holder.layoutMogos2Loading?.visibility = View.GONE
        }
    }

    /**
     * 设置所有点击事件
     */
    private fun handleClickEvent(holder: Mogos2InfoViewHolder, item: CardMogos2DataBean) {
        // S2更多按钮点击
        holder.tvMore?.clickWithTrigger {
            // The detail screen receives the device IMEI plus the WiFi name and password. Missing
            // device info is passed as empty strings rather than null, and the icon handler below
            // sends the same extras.
            trackEvent("首页_卡片_S2_查看详情")
            navigateToActivity("/device/mogos2/detail") {
                withString("imei", item.imei)
                    .withString("wifi_ssid", item.deviceInfo?.wifiSsid ?: "")
                    .withString("wifi_pwd", item.deviceInfo?.wifiPassword ?: "")
            }
        }
        //S2详情
        holder.ivS2Icon?.clickWithTrigger {
            trackEvent("首页_卡片_S2_查看详情")
            navigateToActivity("/device/mogos2/detail") {
                withString("imei", item.imei)
                    .withString("wifi_ssid", item.deviceInfo?.wifiSsid ?: "")
                    .withString("wifi_pwd", item.deviceInfo?.wifiPassword ?: "")
            }
        }
        // 去购买按钮点击 - 未购买状态
        holder.tvBuyPackage?.clickWithTrigger {
            // Opens the store page with a fixed tab index of 1 and a sub-tab index of 1.
            navigateToActivity("/store/display_new/mogo_single") {
                withInt("index", 1).withInt("subTabIndex", 1)
            }
        }

        // 重新载入按钮点击
        holder.tvReloadData?.clickWithTrigger {
            // Switches the row to the shimmer placeholder and hides the QR button before asking
            // the owner to reload. The placeholder stays until the next bind, where hideAllLayouts
            // stops it.
            holder.loadFailLayout?.visibility = View.GONE
            holder.layoutMogos2Loading?.visibility = View.VISIBLE
            holder.ivBtnQrCode?.visibility = View.GONE
            holder.layoutMogos2Loading?.startShimmer()
            onRefresh?.invoke()
        }

        // 充值叠加包按钮点击 - 高速流量即将用完状态
        holder.tvRemainCountHighOver?.clickWithTrigger {
            // Both the nearly-used-up state and the limited state report the same event name and
            // hand the bound item to onItemClick.
            trackEvent("首页_卡片_S2_购买叠加包")
            onItemClick?.invoke(item)
        }

        // 充值叠加包按钮点击 - 限速状态
        holder.tvRemainCountLimited?.clickWithTrigger {
            trackEvent("首页_卡片_S2_购买叠加包")
            onItemClick?.invoke(item)
        }

        // WiFi 二维码展开/收起
        holder.ivBtnQrCode?.clickWithTrigger {
            trackEvent("首页_卡片_S2_WiFi分享")
            holder.layoutQrCodeDetail?.let { qrCodeDetail ->
                val detailViewHeight = qrCodeDetail.height.takeIf { it != 0 } ?: 176f.dpToPx()
                // The cast requires the panel to sit in a LinearLayout. The slide moves the panel
                // by changing its topMargin, not its height.
                val params = qrCodeDetail.layoutParams as LinearLayout.LayoutParams
                // A visible panel means this tap collapses it: topMargin runs from 0 to minus the
                // height over 500 ms, and the panel is set GONE only when the animation ends, so
                // it stays drawn while sliding. For a 176 dp panel the margin goes from 0 to -176
                // dp in pixels.
                if (qrCodeDetail.visibility == View.VISIBLE) {
                    NumberAnimator.animate(
                        intArrayOf(0, -detailViewHeight),
                        duration = 500,
                        listener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                qrCodeDetail.visibility = View.GONE
                            }
                        },
                        onUpdate = {
                            params.topMargin = it
                            qrCodeDetail.layoutParams = params
                        }
                    )
                    // The button icon switches back at once, before the collapse animation
                    // finishes.
                    it.setImageResource(R.drawable.device_s2_ic_btn_qr_code)
                } else {
                    // Expanding first makes the panel visible, then fills in the name and password
                    // text and renders the QR image. It then slides the margin from minus the
                    // height back to 0.
                    qrCodeDetail.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_qrcode_packup)

                    holder.tvCodeWifiName?.text = item.deviceInfo?.wifiSsid
                    holder.tvCodePasswordName?.text = item.deviceInfo?.wifiPassword

                    // The QR payload follows the common WIFI: network-join text format, carrying
                    // the SSID, the security type and the password. The image loader receives the
                    // generated image and shows it in ivWifiQrcode.
                    GlideImageRequest
                        .of(holder.ivWifiQrcode)
                        .forView(holder.ivWifiQrcode)
                        .load(
                            QrCodeUtils.createQrCode(
                            it.context,
                            QrCodeUtils.wifiText(item.deviceInfo?.wifiSsid, item.deviceInfo?.wifiPassword)
                        ))
                        .execute()

                    NumberAnimator.animate(
                        intArrayOf(-detailViewHeight, 0),
                        duration = 500,
                        onUpdate = {
                            params.topMargin = it
                            qrCodeDetail.layoutParams = params
                        }
                    )
                }
            }
        }

        // This collapse link hides the panel at once, with no animation.
        holder.tvQrCodeCollapse?.clickWithTrigger {
            trackEvent("首页_卡片_S2_WiFi分享_收起")
            holder.layoutQrCodeDetail?.visibility = View.GONE
            holder.ivBtnQrCode?.setImageResource(R.drawable.device_s2_ic_btn_qr_code)
        }
    }

    /**
     * 根据首页卡片类型切换绑定卡片与占位视图
     */
    private fun updateCardVisibility(holder: Mogos2InfoViewHolder) {
        // The bind card shows only when the home card manager reports type 2, and every other type
        // shows the placeholder view. This runs after the status branch, so it does not depend on
        // item status.
        if (HomeCardManager.getBindDeviceType() == 2) {
            holder.cvBind?.visibility = View.VISIBLE
            holder.viewPlaceholder?.visibility = View.GONE
        } else {
            holder.cvBind?.visibility = View.GONE
            holder.viewPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置电池图标、颜色和文本
     */
    private fun setBatteryIcon(
        imageView: ImageView?,
        textView: TextView?,
        battery: Int
    ) {
        // Ranges are inclusive and each has its own icon: 81–100 and 51–80 are green, 21–50 is
        // yellow, and 11–20 and 0–10 are red. For 65 the icon is ic_battery2, the color is green
        // and the text reads 65%. A value outside 0–100 matches no branch, so only the text is
        // set.
        when (battery) {
            in 81..100 -> {
                // 绿色
                imageView?.setImageResource(R.drawable.ic_battery1)
                textView?.setTextColor(R.color.green_6BD152.getColor())
            }

            in 51..80 -> {
                // 绿色
                imageView?.setImageResource(R.drawable.ic_battery2)
                textView?.setTextColor(R.color.green_6BD152.getColor())
            }

            in 21..50 -> {
                // 黄色
                imageView?.setImageResource(R.drawable.ic_battery3)
                textView?.setTextColor(R.color.yellow_FBD341.getColor())
            }

            in 11..20 -> {
                // 红色
                imageView?.setImageResource(R.drawable.ic_battery4)
                textView?.setTextColor(R.color.red_FF4B55.getColor())
            }

            in 0..10 -> {
                // 红色
                imageView?.setImageResource(R.drawable.ic_battery5)
                textView?.setTextColor(R.color.red_FF4B55.getColor())
            }
        }
        // The percentage text is written for every value, including values outside the ranges.
        textView?.text = "${battery}%"
    }

    /**
     * The call order is needed. Handlers and the listener are attached first, then hideAllLayouts
     * clears the previous state, then one status layout is shown, and card visibility is applied
     * last.
     */
    override fun onBindViewHolder(holder: Mogos2InfoViewHolder, item: CardMogos2DataBean) {
        // 设置 SwipeMenuLayout 的滑动监听器
        setupSwipeListener(holder, item)

        handleClickEvent(holder, item)

        hideAllLayouts(holder)

        // Status 1 shows the no-package layout, 2 shows a package layout chosen by usage, and 3 or
        // 4 shows the not-activated layout. Any other status leaves every state layout hidden.
        when(item.status) {
            1 -> {
                holder.layoutMogos2NoPackage?.visibility = View.VISIBLE

                // Without an order, the title falls back to the manage text from resources.
                holder.tvTitle?.text = manageText()

                holder.tvPackageDesc?.visibility = View.GONE

                // In this state the battery, WiFi and QR controls are all hidden, whatever the
                // device info holds.
                holder.ivBatteryIconNoPackage?.visibility = View.GONE
                holder.tvBatteryDetailNoPackage?.visibility = View.GONE

                holder.ivWifiIconNoPackage?.visibility = View.GONE
                holder.tvWifiNameNoPackage?.visibility = View.GONE

                holder.ivBtnQrCode?.visibility = View.GONE
            }
            2 -> {
                // 根据高速流量状态显示对应布局
                holder.tvTitle?.text = item.order?.goodsName ?: manageText()
                holder.tvPackageDesc?.text = item.order?.tips
                holder.tvPackageDesc?.visibility = View.VISIBLE

                // The QR button is shown by default here and hidden again below whenever the SSID
                // is blank, so the QR panel is offered only when there is a network name.
                holder.ivBtnQrCode?.visibility = View.VISIBLE

                val highSpeed = item.highSpeed

                // The default of 0 only makes the value non-null. Every use of it is guarded by a
                // null check on the original field.
                val electricity = item.deviceInfo?.electricity ?: 0
                // Missing high-speed data is treated as a failed load. The fail layout with its
                // retry button is shown, and battery and WiFi are still filled in when known.
                if (highSpeed == null) {
                    holder.loadFailLayout?.visibility = View.VISIBLE
                    (if (item.deviceInfo?.electricity == null) {
                        holder.ivBatteryIconLoadFail?.visibility = View.GONE
                        holder.loadFailBatteryDetailView?.visibility = View.GONE
                    } else {
                        holder.ivBatteryIconLoadFail?.visibility = View.VISIBLE
                        holder.loadFailBatteryDetailView?.visibility = View.VISIBLE
                        setBatteryIcon(
                            holder.ivBatteryIconLoadFail,
                            holder.loadFailBatteryDetailView,
                            electricity
                        )
                    })

                    (if (item.deviceInfo?.wifiSsid.isNullOrBlank()) {
                        holder.ivWifiIconLoadFail?.visibility = View.GONE
                        holder.tvWifiNameLoadFail?.visibility = View.GONE
                        holder.ivBtnQrCode?.visibility = View.GONE
                    } else {
                        holder.ivWifiIconLoadFail?.visibility = View.VISIBLE
                        holder.tvWifiNameLoadFail?.visibility = View.VISIBLE
                        holder.tvWifiNameLoadFail?.text = item.deviceInfo?.wifiSsid
                    })
                } else {
                    // The remaining capacity is the total minus the used amount, each defaulting
                    // to 0. For a total of 100 and 70 used the remainder is 30. When 100 or more
                    // is used, it is 0 or negative.
                    val remainingCapacity = (highSpeed.total?.toDouble() ?: 0.0) - (highSpeed.used ?: 0.0)
                    // Only speedStatus 1 counts as the high-speed period. Any other value,
                    // including null, sends the item to the normal layout below.
                    val isHighSpeedPeriod = highSpeed.speedStatus == 1

                    // Branches are tried in order. With speedStatus 1, a remainder of 30 (above 0
                    // and at most 50) shows the nearly-used-up layout, and a remainder of 0 or
                    // below shows the limited layout. A remainder above 50, or any remainder
                    // outside the high-speed period, falls to the normal layout.
                    when {
                        // 高速流量即将用完（剩余 0~50）
                        remainingCapacity <= 50 && remainingCapacity > 0 && isHighSpeedPeriod -> {
                            holder.layoutMogos2HighOver?.visibility = View.VISIBLE

                            (holder.ivS2Icon?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // The device icon is moved to a vertical bias of 0.35 in this
                                // layout. The limited branch does not set the bias.
                                verticalBias = 0.35f
                            }

                            (if (item.deviceInfo?.electricity == null) {
                                holder.ivBatteryIconHighOver?.visibility = View.GONE
                                holder.tvBatteryDetailHighOver?.visibility = View.GONE
                            } else {
                                holder.ivBatteryIconHighOver?.visibility = View.VISIBLE
                                holder.tvBatteryDetailHighOver?.visibility = View.VISIBLE
                                setBatteryIcon(
                                    holder.ivBatteryIconHighOver,
                                    holder.tvBatteryDetailHighOver,
                                    electricity
                                )
                            })

                            (if (item.deviceInfo?.wifiSsid.isNullOrBlank()) {
                                holder.tvWifiNameHighOver?.visibility = View.GONE
                                holder.ivWifiIconHighOver?.visibility = View.GONE
                                holder.ivBtnQrCode?.visibility = View.GONE
                            } else {
                                holder.tvWifiNameHighOver?.visibility = View.VISIBLE
                                holder.ivWifiIconHighOver?.visibility = View.VISIBLE
                                holder.tvWifiNameHighOver?.text = item.deviceInfo?.wifiSsid
                            })

                            // The remaining amount is passed to SizeFormatter in its string form,
                            // such as 30.0, and inserted into the localized remaining text.
                            holder.tvRemainCountHighOver?.text = R.string.home_card_mogos2_remain_boost_now.getString(SizeFormatter.format(remainingCapacity.toString()))

                            holder.trafficBarHighOver?.apply {
                                // The bar maximum is the raw total, or 0 if it is missing. The
                                // current value is the remainder truncated to a whole number.
                                maxValue = (highSpeed.total ?: 0).toLong()
                                currentValue = remainingCapacity.toLong()
                            }

                            // The expiry line formats the order end timestamp. All three package
                            // layouts use the same string resource for it.
                            holder.tvValidTimeHighOver?.text = R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(item.order?.orderEndDate))
                        }

                        // 限速状态
                        remainingCapacity <= 0 && isHighSpeedPeriod -> {
                            // The limited layout has no traffic bar. Only battery, WiFi and expiry
                            // are filled in.
                            holder.layoutMogos2Limited?.visibility = View.VISIBLE

                            (if (item.deviceInfo?.electricity == null) {
                                holder.ivBatteryIconLimited?.visibility = View.GONE
                                holder.tvBatteryDetailLimited?.visibility = View.GONE
                            } else {
                                holder.ivBatteryIconLimited?.visibility = View.VISIBLE
                                holder.tvBatteryDetailLimited?.visibility = View.VISIBLE
                                setBatteryIcon(
                                    holder.ivBatteryIconLimited,
                                    holder.tvBatteryDetailLimited,
                                    electricity
                                )
                            })

                            (if (item.deviceInfo?.wifiSsid.isNullOrBlank()) {
                                holder.tvWifiNameLimited?.visibility = View.GONE
                                holder.ivWifiIconLimited?.visibility = View.GONE
                                holder.ivBtnQrCode?.visibility = View.GONE
                            } else {
                                holder.tvWifiNameLimited?.visibility = View.VISIBLE
                                holder.ivWifiIconLimited?.visibility = View.VISIBLE
                                holder.tvWifiNameLimited?.text = item.deviceInfo?.wifiSsid
                            })

                            holder.tvValidTimeLimited?.text = R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(item.order?.orderEndDate))
                        }

                        // 正常有效状态（有剩余容量或在低速期）
                        else -> {
                            // This branch is reached when the remainder is above 50, or when
                            // speedStatus is not 1, whatever the remainder.
                            holder.layoutMogos2HasPackage?.visibility = View.VISIBLE

                            (holder.ivS2Icon?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                verticalBias = 0.35f
                            }

                            (if (item.deviceInfo?.electricity == null) {
                                holder.ivBatteryIcon?.visibility = View.GONE
                                holder.tvBatteryDetail?.visibility = View.GONE
                            } else {
                                holder.ivBatteryIcon?.visibility = View.VISIBLE
                                holder.tvBatteryDetail?.visibility = View.VISIBLE
                                setBatteryIcon(
                                    holder.ivBatteryIcon,
                                    holder.tvBatteryDetail,
                                    electricity
                                )
                            })

                            (if (item.deviceInfo?.wifiSsid.isNullOrBlank()) {
                                holder.tvWifiName?.visibility = View.GONE
                                holder.ivWifiIcon?.visibility = View.GONE
                                holder.ivBtnQrCode?.visibility = View.GONE
                            } else {
                                holder.tvWifiName?.visibility = View.VISIBLE
                                holder.ivWifiIcon?.visibility = View.VISIBLE
                                holder.tvWifiName?.text = item.deviceInfo?.wifiSsid
                            })

                            // A positive remainder shows the remaining text and a partly filled
                            // bar. Below 50 the bar turns red, as with 30 of 100 outside the
                            // high-speed period.
                            if (remainingCapacity > 0) {
                                holder.tvRemainCount?.text = R.string.homepage_dyc_device_mogos_data_remaining.getString(SizeFormatter.format(remainingCapacity.toString()))

                                holder.trafficBar?.apply {
                                    maxValue = (highSpeed.total ?: 0).toLong()
                                    currentValue = remainingCapacity.toLong()

                                    if (remainingCapacity < 50) {
                                        setPrgColor(R.color.red_FF4B55.getColor())
                                        setPrgEndColor(R.color.red_FF4B55.getColor())
                                    }
                                }
                            } else {
                                // With nothing left outside the high-speed period, the text reads
                                // low speed in green. The bar is drawn full by setting its current
                                // value to its maximum.
                                holder.tvRemainCount?.apply {
                                    text = R.string.package_low_speed.getString()
                                    setTextColor(R.color.green_6BD152.getColor())
                                }

                                holder.trafficBar?.apply {
                                    maxValue = (highSpeed.total ?: 0).toLong()
                                    currentValue = maxValue.toLong()
                                }
                            }

                            holder.tvValidTime?.text = R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(item.order?.orderEndDate))
                        }
                    }
                }
            }
            // Statuses 3 and 4 share the not-activated layout, whose text joins two resource
            // strings on separate lines. No battery or WiFi values are filled in.
            3, 4 -> {
                holder.layoutMogos2NotActivate?.visibility = View.VISIBLE

                holder.ivBtnQrCode?.visibility = View.GONE

                holder.tvTitle?.text = item.order?.goodsName ?: manageText()
                holder.tvPackageDesc?.text = item.order?.tips
                holder.tvPackageDesc?.visibility = View.VISIBLE

                holder.tvRemainNotActivate?.text =
                    R.string.homepage_dyc_device_mogos_package_inactive.getString() + "\n" +
                    R.string.homepage_dyc_device_mogos1_inactive_prompt.getString()
            }
        }
        updateCardVisibility(holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Mogos2InfoViewHolder {
        // attachToRoot is false because the list attaches the row itself. The parent is passed
        // only so that the layout params are resolved.
        val view = inflater.inflate(R.layout.layout_card_my_device_mogos2, parent, false)
        return Mogos2InfoViewHolder(view)
    }

    /**
     * This title is used whenever there is no order name, and always for status 1.
     */
    private fun manageText(): String {
        return R.string.main_mogos2_manage.getString()
    }

    /**
     * Looks up every child view once per created row, so binds avoid repeated searches. Each
     * lookup is nullable and all binder code reaches the views through safe calls, so a view
     * absent from the layout is simply skipped.
     */
    class Mogos2InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView? = view.findViewById(R.id._tv_title)
        val tvMore: TextView? = view.findViewById(R.id.tv_more)

        val tvPackageDesc: TextView? = view.findViewById(R.id._tv_package_desc)

        val ivS2Icon: ImageView? = view.findViewById(R.id._iv_s2_icon)

        val ivBtnQrCode: ImageView? = view.findViewById(R.id._iv_btn_qr_code)

        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

        val layoutMogos2HasPackage: ViewGroup? = view.findViewById(R.id._layout_mogos2_has_package)

        val ivBatteryIcon: ImageView? = view.findViewById(R.id._iv_battery_icon)
        val tvBatteryDetail: TextView? = view.findViewById(R.id._tv_battery_detail)

        val ivWifiIcon: ImageView? = view.findViewById(R.id._iv_wifi_icon)
        val tvWifiName: TextView? = view.findViewById(R.id._tv_wifi_name)

        val tvRemainCount: TextView? = view.findViewById(R.id._tv_remain_count)
        val trafficBar: TrafficBar? = view.findViewById(R.id._traffic_bar)

        val tvValidTime: TextView? = view.findViewById(R.id._tv_valid_time)

        val layoutMogos2NoPackage: ViewGroup? = view.findViewById(R.id._layout_mogos2_no_package)

        val ivBatteryIconNoPackage: ImageView? = view.findViewById(R.id._iv_battery_icon_no_package)
        val tvBatteryDetailNoPackage: TextView? = view.findViewById(R.id._tv_battery_detail_no_package)

        val ivWifiIconNoPackage: ImageView? = view.findViewById(R.id._iv_wifi_icon_no_package)
        val tvWifiNameNoPackage: TextView? = view.findViewById(R.id._tv_wifi_name_no_package)

        val tvRemainNoPackage: TextView? = view.findViewById(R.id._tv_remain_no_package)

        val tvBuyPackage: TextView? = view.findViewById(R.id._tv_buy_package)

        val layoutMogos2NotActivate: ViewGroup? = view.findViewById(R.id._layout_mogos2_not_activate)

        val ivBatteryIconNotActivate: ImageView? = view.findViewById(R.id._iv_battery_icon_not_activate)
        val tvBatteryDetailNotActivate: TextView? = view.findViewById(R.id._tv_battery_detail_not_activate)

        val ivWifiIconNotActivate: ImageView? = view.findViewById(R.id._iv_wifi_icon_not_activate)
        val tvWifiNameNotActivate: TextView? = view.findViewById(R.id._tv_wifi_name_not_activate)

        val tvRemainNotActivate: TextView? = view.findViewById(R.id._tv_remain_not_activate)

        val loadFailLayout: ViewGroup? = view.findViewById(R.id._layout_mogos2_load_fail)

        val ivBatteryIconLoadFail: ImageView? = view.findViewById(R.id._iv_battery_icon_load_fail)
        val loadFailBatteryDetailView: TextView? = view.findViewById(R.id._tv_battery_detail_load_fail)

        val ivWifiIconLoadFail: ImageView? = view.findViewById(R.id._iv_wifi_icon_load_fail)
        val tvWifiNameLoadFail: TextView? = view.findViewById(R.id._tv_wifi_name_load_fail)

        val tvRemainLoadFail: TextView? = view.findViewById(R.id._tv_remain_load_fail)

        val tvReloadData: TextView? = view.findViewById(R.id._tv_reload_data)

        val layoutMogos2HighOver: ViewGroup? = view.findViewById(R.id._layout_mogos2_high_over)

        val ivBatteryIconHighOver: ImageView? = view.findViewById(R.id._iv_battery_icon_high_over)
        val tvBatteryDetailHighOver: TextView? = view.findViewById(R.id._tv_battery_detail_high_over)

        val ivWifiIconHighOver: ImageView? = view.findViewById(R.id._iv_wifi_icon_high_over)
        val tvWifiNameHighOver: TextView? = view.findViewById(R.id._tv_wifi_name_high_over)

        val tvRemainCountHighOver: TextView? = view.findViewById(R.id._tv_remain_count_high_over)
        val trafficBarHighOver: TrafficBar? = view.findViewById(R.id._traffic_bar_high_over)

        val tvValidTimeHighOver: TextView? = view.findViewById(R.id._tv_valid_time_high_over)

        val layoutMogos2Limited: ViewGroup? = view.findViewById(R.id._layout_mogos2_limited)

        val ivBatteryIconLimited: ImageView? = view.findViewById(R.id._iv_battery_icon_limited)
        val tvBatteryDetailLimited: TextView? = view.findViewById(R.id._tv_battery_detail_limited)

        val ivWifiIconLimited: ImageView? = view.findViewById(R.id._iv_wifi_icon_limited)
        val tvWifiNameLimited: TextView? = view.findViewById(R.id._tv_wifi_name_limited)

        val tvRemainCountLimited: TextView? = view.findViewById(R.id._tv_remain_count_limited)

        val tvTipLimited: TextView? = view.findViewById(R.id._tv_tip_limited)

        val tvValidTimeLimited: TextView? = view.findViewById(R.id._tv_valid_time_limited)

        // 二维码详情布局相关视图
        val layoutQrCodeDetail: ViewGroup? = view.findViewById(R.id._layout_qr_code_detail)

        /**
         * Receives the QR image that is generated when the panel is expanded.
         */
        val ivWifiQrcode: ImageView? = view.findViewById(R.id._iv_wifi_qrcode)

        val tvCodeWifiName: TextView? = view.findViewById(R.id._tv_code_wifi_name)
        val tvCodePasswordName: TextView? = view.findViewById(R.id._tv_code_password_name)

        val tvQrCodeCollapse: TextView? = view.findViewById(R.id._tv_qr_code_collapse)

        /**
         * The shimmer placeholder shown while a retry is loading. The reload click starts it and
         * hideAllLayouts stops it.
         */
        val layoutMogos2Loading: ShimmerFrameLayout? = view.findViewById(R.id._layout_mogos2_loading)

        // 绑定卡片
        val cvBind: CardView? = itemView.findViewById(R.id.cv_bind)
        val viewPlaceholder: View? = itemView.findViewById(R.id.view_placeholder)

        /**
         * The bind card click does not depend on the item, so it is set once when the holder is
         * created. It opens the bind screen with bindType 4.
         */
        init {
            cvBind?.clickWithTrigger {
                navigateToActivity("/device/bind") {
                    withInt("bindType", 4)
                }
            }
        }
    }
}
