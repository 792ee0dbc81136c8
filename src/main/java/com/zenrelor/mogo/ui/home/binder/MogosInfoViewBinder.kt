/*
 * Binds one list row of a home-screen card list to a SIM-card data item and chooses which of
 * several overlapping view groups is visible. onCreateViewHolder inflates the row layout, and
 * ViewHolder looks up every child view once. onBindViewHolder then fills the name, logo and click
 * routes, and branches on the item's status code to show one section and hide the others. Rows are
 * recycled, so each branch explicitly hides groups that another branch may have shown. User
 * actions go back to the owner through three optional callback properties, and the final step
 * toggles the bind-card view.
 */
package com.zenrelor.mogo.ui.home.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import home.cards.HomeCardManager
import com.coorchice.library.SuperTextView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.CardMogosDataBean
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * ItemViewBinder for CardMogosDataBean rows; the owner assigns the callback properties before
 * binding, and a null callback makes its action do nothing.
 */
class MogosInfoViewBinder : ItemViewBinder<CardMogosDataBean, MogosInfoViewBinder.ViewHolder>() {

    /**
     * Called when a swipe on the row's SwipeMenuLayout finishes, with the holder and the item
     * bound at that moment.
     */
    var onSwipe: ((ViewHolder, CardMogosDataBean) -> Unit)? = null
    /**
     * Called with the item when the small-remaining-data layout is tapped while speed_status is 1.
     */
    var onBoostClick: ((CardMogosDataBean) -> Unit)? = null
    /**
     * Called from the high-speed reload button; the second argument is built from is_affiliated
     * and iccid during bind.
     */
    var onReloadClick: ((iccid: String, pvid: String, isSubCard: Boolean) -> Unit)? = null

    /**
     * Shows bindCard and hides the placeholder only when HomeCardManager.cardType() returns 2; any
     * other value does the reverse.
     */
    private fun updateCardVisibility(holder: ViewHolder) {
        if (HomeCardManager.getBindDeviceType() == 2) {
            holder.bindCard?.visibility = View.VISIBLE
            holder.placeholderView?.visibility = View.GONE
        } else {
            holder.bindCard?.visibility = View.GONE
            holder.placeholderView?.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the whole row from item.status; every listener captures this item, so rebinding a
     * recycled holder replaces the listeners.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CardMogosDataBean) {
        // The more link and the logo both record the same tracking event and route to the detail
        // page with this item's iccid.
        holder.moreView?.clickWithTrigger {
            trackEvent("首页_已绑卡_查看详情_点击") { it["类型"] = "MOGO S" }
            navigateToActivity("/device/mogo/detail") { withString("iccid", item.iccid) }
        }
        holder.logoView?.clickWithTrigger {
            trackEvent("首页_已绑卡_查看详情_点击") { it["类型"] = "MOGO S" }
            navigateToActivity("/device/mogo/detail") { withString("iccid", item.iccid) }
        }

        // Only the end of a swipe is reported; the start callback is left empty.
        holder.swipeLayout?.setOnSwipeListener(object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {

            }

            // Passes the holder so the owner can act on this exact row, for example closing its
            // menu.
            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                onSwipe?.invoke(holder, item)
            }
        })
        // Reset on every bind because the reload click below shows the spinner, and a recycled row
        // must not keep it.
        holder.loadingView?.visibility = View.GONE

        // A blank name or the plain default name is replaced by a main or sub card label plus the
        // last six characters of iccid, so for iccid 8986001234567890 the label ends in 567890;
        // any other name is shown as is.
        holder.mogosNameView?.text =
            if (item.name.isBlank() || item.name.trim() == "MOGO S") {
                val str = if (item.is_affiliated == 1) {
                    R.string.device_sub_mogo_card.getString()
                } else {
                    R.string.device_main_mogo_card.getString()
                }
                "$str ${item.iccid.substring(item.iccid.length - 6)}"
            } else {
                item.name
            }
        // Loads face_small_img with 4dp rounded corners and shows the default icon as a
        // placeholder.
        holder.logoView?.let {
            GlideImageRequest.of(it).forContext(it.context).roundCorners(4f.dpToPx())
                .placeholder(R.mipmap.ic_mogos)
                .load(item.face_small_img).execute()
        }
        // Each status branch sets the title and its own section, then hides the groups other
        // branches use; a status outside these cases changes none of these views.
        when (item.status) {
            // 无套餐
            1 -> {
                // Status 1 shows the empty-package group with a buy button and the manage text as
                // title.
                holder.titleView?.text = manageText()
                holder.emptyPackageGroup?.visibility = View.VISIBLE
                // Opens the single-card store page.
                holder.buyPackageButton?.clickWithTrigger {
                    navigateToActivity("/store/display_new/mogo_single")
                }
                holder.packageDescView?.visibility = View.GONE
                holder.usingPackageLayout?.visibility = View.GONE
                holder.highSpeedErrorGroup?.visibility = View.GONE
                holder.notUsePackageGroup?.visibility = View.GONE
                holder.yearUnavailableGroup?.visibility = View.GONE
                holder.cardRecycledGroup?.visibility = View.GONE
            }
            // 使用中
            2 -> {
                // Status 2 shows the order name, its subtitle and end date, then the remaining
                // high-speed data from high_speed.
                holder.titleView?.text = item.order?.goods_name
                holder.packageDescView?.text = item.order?.vice_name
                holder.packageDescView?.visibility = View.VISIBLE
                holder.usingExpireTimeView?.visibility = View.VISIBLE
                holder.usingExpireTimeView?.text =
                    R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(item.order?.order_end_date)
                    )
                // A null high_speed means that data is missing, so the error group with a reload
                // button replaces the usage layout.
                val highSpeed = item.high_speed
                if (highSpeed != null) {
                    holder.highSpeedErrorGroup?.visibility = View.GONE
                    holder.usingPackageLayout?.visibility = View.VISIBLE
                    // 不支持加速
                    if (highSpeed.high_speed == -1) {
                        // A high_speed value of -1 marks no high-speed support: only the
                        // not-supported text stays visible in the usage layout.
                        holder.trafficBar?.visibility = View.GONE
                        holder.notSupportHighSpeedView?.visibility = View.VISIBLE
                        holder.littleHighSpeedLayout?.visibility = View.GONE
                        holder.remainingHighSpeedView?.visibility = View.GONE
                        holder.lowSpeedText?.visibility = View.GONE
                    } else {
                        holder.notSupportHighSpeedView?.visibility = View.GONE
                        // The bar is drawn as high_speed out of total_high_speed; the raw values
                        // go in unconverted.
                        holder.trafficBar?.maxValue = highSpeed.total_high_speed.toLong()
                        holder.trafficBar?.currentValue = highSpeed.high_speed.toLong()
                        // With zero left and low-speed support (support_low_speed 1), the
                        // low-speed text replaces the bar; otherwise the bar and the
                        // small-remaining text show.
                        if (highSpeed.high_speed == 0 && highSpeed.support_low_speed == 1) {
                            holder.trafficBar?.visibility = View.GONE
                            holder.lowSpeedText?.visibility = View.VISIBLE
                            holder.littleHighSpeedText?.visibility = View.GONE
                        } else {
                            holder.trafficBar?.visibility = View.VISIBLE
                            holder.lowSpeedText?.visibility = View.GONE
                            holder.littleHighSpeedText?.visibility = View.VISIBLE
                        }

                        // Below 50 in high_speed's own unit, the remaining amount moves into the
                        // small-remaining layout and the bar turns red; for example, 30 takes this
                        // path and 50 takes the else path.
                        if (highSpeed.high_speed < 50) {
                            holder.littleHighSpeedText?.text = R.string.homepage_dyc_device_mogos_data_remaining.getString(SizeFormatter.format(highSpeed.high_speed.toString())
                            )
                            holder.littleHighSpeedLayout?.visibility = View.VISIBLE
                            holder.remainingHighSpeedView?.visibility = View.GONE
                            // A boost link and a click that calls onBoostClick are set only when
                            // speed_status is 1.
                            if (highSpeed.speed_status == 1) {
                                holder.boostNowView?.visibility = View.VISIBLE
                                holder.littleHighSpeedLayout?.clickWithTrigger {
                                    onBoostClick?.invoke(item)
                                }
                            } else {
                                // At zero with low-speed support the small layout is hidden again
                                // after being shown above; in all non-boost cases the click is
                                // replaced with an empty handler so a recycled row's boost click
                                // does not fire.
                                if (highSpeed.high_speed == 0 && highSpeed.support_low_speed == 1) {
                                    holder.littleHighSpeedLayout?.visibility = View.GONE
                                } else {
                                    holder.boostNowView?.visibility = View.GONE
                                }
                                // 点击无操作
                                holder.littleHighSpeedLayout?.clickWithTrigger {

                                }
                            }
                            // Start and end colors are both set to the same red so the bar is a
                            // solid warning color.
                            holder.trafficBar?.apply {
                                setPrgEndColor(R.color.red_FF4B55.getColor())
                                setPrgColor(R.color.red_FF4B55.getColor())
                            }
                        } else {
                            // At 50 or more, the plain remaining text shows instead of the small
                            // layout.
                            holder.littleHighSpeedLayout?.visibility = View.GONE
                            holder.remainingHighSpeedView?.visibility = View.VISIBLE
                            holder.remainingHighSpeedView?.text = R.string.homepage_dyc_device_mogos_data_remaining.getString(SizeFormatter.format(highSpeed.high_speed.toString())
                            )
                            // Restores the gradient colors a recycled red bar may still carry.
                            holder.trafficBar?.apply {
                                setPrgEndColor(Color.parseColor("#495AFF"))
                                setPrgColor(Color.parseColor("#0ACFFE"))
                            }
                        }
                    }
                } else {
                    // Error state for a missing high_speed object.
                    holder.highSpeedErrorGroup?.visibility = View.VISIBLE
                    holder.usingPackageLayout?.visibility = View.GONE
                    // Shows the spinner and hides the error group at once; both are reset the next
                    // time this row is bound.
                    holder.reloadHighSpeedView?.clickWithTrigger {
                        holder.loadingView?.visibility = View.VISIBLE
                        holder.highSpeedErrorGroup?.visibility = View.GONE
                        // For a sub card (is_affiliated 1) the key is card_mogos_sub_ followed by
                        // the iccid, otherwise card_mogos; the same flag is passed as isSubCard.
                        onReloadClick?.invoke(
                            item.iccid,
                            if (item.is_affiliated == 1) {//是否是附卡
                                "card_mogos_sub_${item.iccid}"
                            } else {
                                "card_mogos"
                            },
                            item.is_affiliated == 1//是否是附卡
                        )
                    }
                }
                // Hides the sections owned by statuses 1, 3 and 4 through 8.
                holder.emptyPackageGroup?.visibility = View.GONE
                holder.notUsePackageGroup?.visibility = View.GONE
                holder.yearOrderLocationView?.visibility = View.GONE
                holder.yearUnavailableGroup?.visibility = View.GONE
                holder.cardRecycledGroup?.visibility = View.GONE
            }

            3 -> {
                // Status 3 uses the not-used group with the package-inactive status and tip texts.
                holder.notUsePackageGroup?.visibility = View.VISIBLE
                holder.titleView?.text = item.order?.goods_name
                holder.packageDescView?.text = item.order?.vice_name
                holder.packageDescView?.visibility = View.VISIBLE
                holder.notUseStatusView?.setText(R.string.homepage_dyc_device_mogos_package_inactive)
                holder.notUseTipsView?.setText(R.string.homepage_dyc_device_mogos_package_inactive_prompt)
                holder.usingPackageLayout?.visibility = View.GONE
                holder.highSpeedErrorGroup?.visibility = View.GONE
                holder.emptyPackageGroup?.visibility = View.GONE
                holder.yearUnavailableGroup?.visibility = View.GONE
                holder.cardRecycledGroup?.visibility = View.GONE
            }

            4, 6 -> {
                // Statuses 4 and 6 show a subscription plan; the title is the automatic order's
                // service name.
                holder.titleView?.text =
                    item.subscription_plan?.automatic_order?.service_name
                holder.packageDescView?.visibility = View.GONE
                holder.highSpeedErrorGroup?.visibility = View.GONE
                holder.notUsePackageGroup?.visibility = View.GONE
                holder.cardRecycledGroup?.visibility = View.GONE
                // If subscription_plan is null, only the title and the hides above are applied in
                // this branch.
                val subscriptionPlan = item.subscription_plan
                if (subscriptionPlan != null) {
                    // Any in_area value other than 1 shows the unavailable group with the
                    // remaining days instead of usage.
                    if (subscriptionPlan.in_area != 1) {
                        // 不在年卡适用范围内
                        holder.yearUnavailableGroup?.visibility = View.VISIBLE
                        holder.usingPackageLayout?.visibility = View.GONE
                        // A missing end_day is formatted as 0 days.
                        holder.yearRemainingDaysView?.text =
                            R.string.homepage_dyc_device_mogos_data_remaining.getString(TimeTextHelper.formatDays(subscriptionPlan.automatic_order?.end_day ?: 0)
                            )
                    } else {
                        // 在年卡适用范围内
                        holder.yearUnavailableGroup?.visibility = View.GONE
                        // Inside the area the usage layout is reused from status 2, but the
                        // not-supported text and the small-remaining layout are hidden.
                        holder.usingPackageLayout?.visibility = View.VISIBLE
                        holder.notSupportHighSpeedView?.visibility = View.GONE
                        holder.littleHighSpeedLayout?.visibility = View.GONE
                        // 到期时间
                        holder.usingExpireTimeView?.text =
                            R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(subscriptionPlan.automatic_order?.end_time)
                            )
                        // 年包剩余流量
                        val canCountVolume = subscriptionPlan.can_count_volume
                        // A count of zero or less shows the low-speed text and hides the bar, the
                        // remaining text and the location label.
                        if (canCountVolume!! <= 0) {
                            // 剩余流量用尽
                            holder.lowSpeedText?.visibility = View.VISIBLE
                            holder.trafficBar?.visibility = View.GONE
                            holder.remainingHighSpeedView?.visibility = View.GONE
                            holder.yearOrderLocationView?.visibility = View.GONE
                        } else {
                            holder.lowSpeedText?.visibility = View.GONE
                            holder.trafficBar?.visibility = View.VISIBLE
                            holder.remainingHighSpeedView?.visibility = View.VISIBLE
                            holder.yearOrderLocationView?.visibility = View.VISIBLE
                            holder.yearOrderLocationView?.text = subscriptionPlan.contury_name
                            // The bar shows what is left out of used plus left; for example,
                            // end_count_volume 300 and can_count_volume 100 give 100 out of 400.
                            holder.trafficBar?.currentValue =
                                subscriptionPlan.can_count_volume ?: 0L
                            holder.trafficBar?.maxValue =
                                (subscriptionPlan.end_count_volume ?: 0L) + (subscriptionPlan.can_count_volume
                                    ?: 0L)
                            // Uses formatVolume here, while status 2 uses formatHighSpeed.
                            holder.remainingHighSpeedView?.text =
                                R.string.homepage_dyc_device_mogos_visa_inactive_remaining.getString(SizeFormatter.format(
                                        (subscriptionPlan.can_count_volume ?: 0L).toString()
                                    )
                                )

                            // The count is divided by 1024 twice with integer division before the
                            // test; 40×1024×1024 gives 40 and turns the text and bar red, and
                            // 50×1024×1024 gives 50 and keeps the theme colors.
                            if ((subscriptionPlan.can_count_volume ?: 0L) / 1024 / 1024 < 50) {
                                holder.remainingHighSpeedView?.setTextColor(R.color.red_FF4B55.getColor())
                                holder.trafficBar?.apply {
                                    setPrgEndColor(R.color.red_FF4B55.getColor())
                                    setPrgColor(R.color.red_FF4B55.getColor())
                                }
                            } else {
                                holder.remainingHighSpeedView?.setTextColor(R.color.theme_color.getColor())
                                holder.trafficBar?.apply {
                                    setPrgEndColor(Color.parseColor("#495AFF"))
                                    setPrgColor(Color.parseColor("#0ACFFE"))
                                }
                            }
                        }
                    }
                }
            }

            // Statuses 5 and 7 both use the not-used group; 5 shows package-inactive texts, and 7
            // shows subscription-plan texts.
            5, 7 -> {
                holder.notUsePackageGroup?.visibility = View.VISIBLE
                holder.packageDescView?.visibility = View.GONE
                if (item.status == 5) {
                    holder.titleView?.text =
                        item.subscription_plan?.automatic_order?.service_name
                    holder.notUseStatusView?.setText(R.string.homepage_dyc_device_mogos_package_inactive)
                    holder.notUseTipsView?.setText(R.string.homepage_dyc_device_mogos_package_inactive_prompt)
                } else {
                    // Status 7 adds the plan's day count, formatted by TimeTextHelper, in
                    // parentheses after the service name.
                    holder.titleView?.text =
                        "${item.subscription_plan?.automatic_order?.service_name} (${
                            TimeTextHelper.formatDays(item.subscription_plan?.automatic_order?.day)
                        })"
                    holder.notUseStatusView?.setText(R.string.homepage_dyc_device_mogos_subscription_plan_inactive)
                    holder.notUseTipsView?.setText(R.string.homepage_dyc_device_mogos_subscription_plan_inactive_prompt)
                }
                holder.usingPackageLayout?.visibility = View.GONE
                holder.highSpeedErrorGroup?.visibility = View.GONE
                holder.emptyPackageGroup?.visibility = View.GONE
                holder.yearUnavailableGroup?.visibility = View.GONE
                holder.cardRecycledGroup?.visibility = View.GONE
            }

            //已回收
            8 -> {
                // Status 8 shows the recycled group with recycled_time formatted as a date.
                holder.titleView?.text = manageText()
                holder.cardRecycledGroup?.visibility = View.VISIBLE
                holder.cardRecycledDateView?.text = R.string.homepage_dyc_device_mogos_recycled_date.getString(TimeUtils.formatDate(item.recycled_time)
                )
                holder.packageDescView?.visibility = View.GONE
                holder.emptyPackageGroup?.visibility = View.GONE
                holder.usingPackageLayout?.visibility = View.GONE
                holder.highSpeedErrorGroup?.visibility = View.GONE
                holder.notUsePackageGroup?.visibility = View.GONE
                holder.yearUnavailableGroup?.visibility = View.GONE
            }
        }

        // Runs after the status branch so the bind-card state is decided independently of the
        // status.
        updateCardVisibility(holder)
    }

    // 管理mogoS
    private fun manageText() =
        R.string.main_mogos_manage.getString()

    /**
     * Inflates without attaching to the parent, since the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val layout =
            inflater.inflate(R.layout.layout_card_my_device_mogos, parent, false)
        return ViewHolder(
            layout
        )
    }

    /**
     * Looks up every child view once per inflated row; the properties are platform types, so bind
     * code reaches them with safe calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreView = itemView.findViewById<TextView>(R.id.tv_more)
        val packageDescView = itemView.findViewById<TextView>(R.id.tv_package_desc)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        /**
         * This id is read from the R class of the com.zenrelor.im module rather than this
         * module's R.
         */
        val logoView = itemView.findViewById<ImageView>(com.zenrelor.im.R.id.iv_logo)
        val mogosNameView = itemView.findViewById<TextView>(R.id.tv_mogos_name)
        val cardRecycledGroup = itemView.findViewById<Group>(R.id.group_card_recycled)
        val cardRecycledDateView = itemView.findViewById<TextView>(R.id.tv_card_recycled_date)

        // 购买套餐
        val buyPackageButton = itemView.findViewById<Button>(R.id.btn_buy_package)
        val emptyPackageGroup = itemView.findViewById<Group>(R.id.group_empty_package)

        // 未使用套餐
        val notUsePackageGroup = itemView.findViewById<Group>(R.id.group_not_use_package)
        val notUseStatusView = itemView.findViewById<TextView>(R.id.tv_not_use_status)
        val notUseTipsView = itemView.findViewById<TextView>(R.id.tv_not_use_tips)

        // 使用中套餐流量显示
        val usingPackageLayout = itemView.findViewById<LinearLayout>(R.id.ll_using_package)
        val trafficBar = itemView.findViewById<TrafficBar>(R.id.traffic_bar)
        val remainingHighSpeedView =
            itemView.findViewById<TextView>(R.id.tv_remaining_high_speed)
        val usingExpireTimeView = itemView.findViewById<TextView>(R.id.tv_using_expire_time)
        val littleHighSpeedLayout = itemView.findViewById<LinearLayout>(R.id.ll_little_high_speed)
        val littleHighSpeedText = itemView.findViewById<TextView>(R.id.tv_little_high_speed)
        val boostNowView = itemView.findViewById<TextView>(R.id.tv_boost_now)
        val lowSpeedText = itemView.findViewById<TextView>(R.id.tv_low_speed)
        val notSupportHighSpeedView =
            itemView.findViewById<TextView>(R.id.tv_not_support_high_speed)

        // 使用中流量 error
        val highSpeedErrorGroup = itemView.findViewById<Group>(R.id.group_high_speed_error)
        val reloadHighSpeedView = itemView.findViewById<TextView>(R.id.btn_reload_high_speed)

        // 年包适用地区
        val yearOrderLocationView = itemView.findViewById<SuperTextView>(R.id.tv_year_order_location)

        // 高速重试加载
        val loadingView = itemView.findViewById<ImageView>(R.id.iv_loading)

        // 年包流量不可用
        val yearUnavailableGroup = itemView.findViewById<Group>(R.id.group_year_unavailable)
        val yearRemainingDaysView =
            itemView.findViewById<TextView>(R.id.tv_year_remaining_days)

        //绑卡
        val bindCard = itemView.findViewById<CardView>(R.id.cv_bind)
        val placeholderView = itemView.findViewById<View>(R.id.view_placeholder)
        // 左滑菜单
        val swipeLayout = itemView.findViewById<SwipeMenuLayout>(R.id._swipeLayout)

        /**
         * The bind-card click depends on no item, so it is set once per holder here and sends
         * bindType 1 to the bind page.
         */
        init {
            bindCard?.clickWithTrigger {
                navigateToActivity("/device/bind") { withInt("bindType", 1) }
            }
        }
    }

}
