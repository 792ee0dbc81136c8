/*
 * Binds one device card in a multi-type RecyclerView list and picks one of three layouts from
 * item.status: no package bought, a package in use with a high-speed data meter, or a package not
 * yet in use. The owner sets three callbacks on the binder (reload, delete and boost), and
 * onBindViewHolder attaches click handlers and a swipe listener that call them with the bound
 * item. ViewHolder looks up every view once with findViewById, and any field may be null, so every
 * access uses a safe call. The last step of each bind sets the bind card's visibility from
 * HomeCardManager.displayMode.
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
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.CardMogos1DataBean
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import home.cards.HomeCardManager
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class Mogos1InfoViewBinder : ItemViewBinder<CardMogos1DataBean, Mogos1InfoViewBinder.ViewHolder>() {
    /**
     * Called with no arguments by the reload button, after the row has shown its loading image and
     * hidden the error group.
     */
    var onReloadClick: (() -> Unit)? = null
    /**
     * Receives the holder and item when a swipe on the row's SwipeMenuLayout finishes. No button
     * calls it.
     */
    var onDeleteClick: ((ViewHolder, CardMogos1DataBean) -> Unit)? = null
    /**
     * Called only when remaining high-speed data is below 50 and speed_status is 1, by tapping the
     * low-data row.
     */
    var onBoostClick: ((CardMogos1DataBean) -> Unit)? = null

    private fun manageTitle(): String {
        return R.string.main_mogos1_manage.getString()
    }

    /**
     * A displayMode of 2 shows the bind card and hides the placeholder. Any other value does the
     * reverse. It runs after the status branch, so it applies to every status, including unknown
     * ones.
     */
    private fun toggleBindCard(holder: ViewHolder) {
        if (HomeCardManager.getBindDeviceType() == 2) {
            holder.cvBind?.visibility = View.VISIBLE
            holder.viewPlaceholder?.visibility = View.GONE
        } else {
            holder.cvBind?.visibility = View.GONE
            holder.viewPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * Rows are recycled, so each status branch sets the visibility of the main groups itself.
     * Handlers are attached again on every bind so their lambdas capture the current item rather
     * than one bound earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CardMogos1DataBean) {
        // The title link and the logo do the same thing: log one event and open the detail page
        // with this item's imei.
        holder.tvMore?.clickWithTrigger {
            trackEvent("首页_已绑卡_查看详情_点击") { it.put("类型", "MOGO S1") }
            navigateToActivity("/device/mogos1/detail") { withString("imei", item.imei) }
        }
        holder.ivLogo?.clickWithTrigger {
            trackEvent("首页_已绑卡_查看详情_点击") { it.put("类型", "MOGO S1") }
            navigateToActivity("/device/mogos1/detail") { withString("imei", item.imei) }
        }
        // A new listener is built on each bind, capturing this holder and item. Swipe start is
        // ignored, and only a finished swipe reports a delete.
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {

            }

            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                onDeleteClick?.invoke(holder, item)
            }
        }
        // The !! cannot fail here because the field was assigned just above.
        holder.swipeLayout?.setOnSwipeListener(swipeListener!!)
        // The reload button shows this image, so the next bind clears it whatever the result.
        holder.ivLoading?.visibility = View.GONE

        // Status 1 means no package is bought, 2 a package in use, and 3 a package not yet in use.
        // Any other value changes none of these groups and leaves the row as it was last bound.
        when (item.status) {
            //已绑卡未购买流量包
            1 -> {
                holder.tvTitle?.text = manageTitle()
                holder.groupEmptyPackage?.visibility = View.VISIBLE
                // Opens the store page with index 1.
                holder.btnBuyPackage?.clickWithTrigger {
                    navigateToActivity("/store/display_new/mogo_single") { withInt("index", 1) }
                }
                holder.tvPackageDesc?.visibility = View.GONE
                holder.llUsingPackage?.visibility = View.GONE
                holder.groupHighSpeedError?.visibility = View.GONE
                holder.groupNotUsePackage?.visibility = View.GONE
            }
            //使用中的流量包
            2 -> {
                holder.tvTitle?.text = item.order?.goods_name
                holder.tvPackageDesc?.text = item.order?.vice_name
                holder.tvPackageDesc?.visibility = View.VISIBLE
                holder.tvUsingExpireTime?.visibility = View.VISIBLE
                holder.tvUsingExpireTime?.text = R.string.homepage_dyc_device_mogos_data_overdue.getString(TimeUtils.formatDate(item.order?.order_end_date)
                )

                // A null high_speed is treated as a failed load, and the else branch shows the
                // reload controls.
                if (item.high_speed != null) {
                    holder.groupHighSpeedError?.visibility = View.GONE
                    holder.llUsingPackage?.visibility = View.VISIBLE
                    // A high_speed of -1 marks a package with no high-speed data, so the meter,
                    // the remaining-data text and the low-speed text are hidden in favour of the
                    // not-supported label.
                    if (item.high_speed!!.high_speed == -1) {
                        //不支持高速流量
                        holder.trafficBar?.visibility = View.GONE
                        holder.tvNotSupportHighSpeed?.visibility = View.VISIBLE
                        holder.llLittleHighSpeed?.visibility = View.GONE
                        holder.tvRemainingHighSpeed?.visibility = View.GONE
                        holder.tvLowSpeed?.visibility = View.GONE

                    } else {
                        //支持高速流量
                        holder.tvNotSupportHighSpeed?.visibility = View.GONE
                        // The bar's maximum is the total and its position the remaining amount.
                        // For example, total 1000 and high_speed 300 fill it to 300 of 1000.
                        holder.trafficBar?.maxValue = item.high_speed!!.total_high_speed.toLong()
                        holder.trafficBar?.currentValue = item.high_speed!!.high_speed.toLong()
                        // Zero remaining with support_low_speed 1 hides the bar and shows the
                        // low-speed text. Any other case shows the bar.
                        if (item.high_speed!!.high_speed == 0 && item.high_speed!!.support_low_speed == 1) {
                            //没有高速流量，支持低速流量
                            holder.trafficBar?.visibility = View.GONE
                            holder.tvLowSpeed?.visibility = View.VISIBLE
                            holder.tvLittleHighSpeed?.visibility = View.GONE
                        } else {
                            holder.trafficBar?.visibility = View.VISIBLE
                            holder.tvLowSpeed?.visibility = View.GONE
                            holder.tvLittleHighSpeed?.visibility = View.VISIBLE
                        }

                        // The threshold is 50. For example, 30 shows SizeFormatter.format("30") in
                        // the low-data row with a red bar, while 80 shows it in
                        // tvRemainingHighSpeed with the blue gradient.
                        if (item.high_speed!!.high_speed < 50) {
                            holder.tvLittleHighSpeed?.text = R.string.homepage_dyc_device_mogos_data_remaining.getString(SizeFormatter.format(item.high_speed!!.high_speed.toString())
                            )
                            holder.llLittleHighSpeed?.visibility = View.VISIBLE
                            holder.tvRemainingHighSpeed?.visibility = View.GONE

                            // speed_status 1 shows the boost label and makes the low-data row call
                            // onBoostClick.
                            if (item.high_speed!!.speed_status == 1) {
                                holder.tvBoostNow?.visibility = View.VISIBLE
                                holder.llLittleHighSpeed?.clickWithTrigger {
                                    onBoostClick?.invoke(item)
                                }
                            } else {
                                // With zero remaining and low speed supported, the whole low-data
                                // row is hidden. Otherwise only the boost label is hidden and the
                                // row stays.
                                if (item.high_speed!!.high_speed == 0 && item.high_speed!!.support_low_speed == 1)
                                    holder.llLittleHighSpeed?.visibility = View.GONE
                                else
                                    holder.tvBoostNow?.visibility = View.GONE
                                // The no-op handler replaces a boost handler that a recycled row
                                // may still hold from an earlier item.
                                holder.llLittleHighSpeed?.clickWithTrigger { /*点击无反应*/ }
                            }

                            //显示红色进度条
                            holder.trafficBar?.setPrgEndColor(R.color.red_FF4B55.getColor())
                            holder.trafficBar?.setPrgColor(R.color.red_FF4B55.getColor())
                        } else {
                            //高速流量不少于50时显示剩余流量
                            holder.llLittleHighSpeed?.visibility = View.GONE
                            holder.tvRemainingHighSpeed?.visibility = View.VISIBLE
                            holder.tvRemainingHighSpeed?.text = R.string.homepage_dyc_device_mogos_data_remaining.getString(SizeFormatter.format(item.high_speed!!.high_speed.toString())
                            )
                            holder.trafficBar?.setPrgEndColor(Color.parseColor("#495AFF"))
                            holder.trafficBar?.setPrgColor(Color.parseColor("#0ACFFE"))
                        }
                    }

                } else {
                    //加载失败显示重新加载
                    holder.groupHighSpeedError?.visibility = View.VISIBLE
                    holder.llUsingPackage?.visibility = View.GONE
                    // Shows the loading image and hides the error group before calling the owner.
                    // Both stay that way until the row is bound again.
                    holder.btnReloadHighSpeed?.clickWithTrigger {
                        holder.ivLoading?.visibility = View.VISIBLE
                        holder.groupHighSpeedError?.visibility = View.GONE
                        onReloadClick?.invoke()
                    }
                }
                // The empty-package and not-in-use groups belong to the other statuses, so they
                // are hidden here.
                holder.groupEmptyPackage?.visibility = View.GONE
                holder.groupNotUsePackage?.visibility = View.GONE
            }
            //未使用中的流量包
            3 -> {
                // Status 3 shows the package name and subtitle plus the not-in-use group. The
                // in-use meter, the error group and the empty group are hidden.
                holder.tvTitle?.text = item.order?.goods_name
                holder.tvPackageDesc?.text = item.order?.vice_name
                holder.tvPackageDesc?.visibility = View.VISIBLE
                holder.groupNotUsePackage?.visibility = View.VISIBLE
                holder.llUsingPackage?.visibility = View.GONE
                holder.groupHighSpeedError?.visibility = View.GONE
                holder.groupEmptyPackage?.visibility = View.GONE
            }
        }
        toggleBindCard(holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only for layout params.
        val root = inflater.inflate(R.layout.layout_card_my_device_mogos1, parent, false)
        return ViewHolder(root)
    }

    /**
     * Views are looked up once per holder and reused across binds. A missing id leaves its field
     * null rather than failing.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val tvMore = itemView.findViewById<TextView>(R.id.tv_more)
        val tvPackageDesc = itemView.findViewById<TextView>(R.id.tv_package_desc)

        //Empty package
        val ivLogo = itemView.findViewById<ImageView>(com.zenrelor.im.R.id.iv_logo)
        val btnBuyPackage = itemView.findViewById<Button>(R.id.btn_buy_package)
        val groupEmptyPackage = itemView.findViewById<Group>(R.id.group_empty_package)

        //Not use package
        val groupNotUsePackage = itemView.findViewById<Group>(R.id.group_not_use_package)

        //using package
        val llUsingPackage = itemView.findViewById<LinearLayout>(R.id.ll_using_package)
        val trafficBar = itemView.findViewById<TrafficBar>(R.id.traffic_bar)
        val tvRemainingHighSpeed = itemView.findViewById<TextView>(R.id.tv_remaining_high_speed)
        val tvUsingExpireTime = itemView.findViewById<TextView>(R.id.tv_using_expire_time)
        val llLittleHighSpeed = itemView.findViewById<LinearLayout>(R.id.ll_little_high_speed)
        val tvLittleHighSpeed = itemView.findViewById<TextView>(R.id.tv_little_high_speed)
        val tvBoostNow = itemView.findViewById<TextView>(R.id.tv_boost_now)
        val tvLowSpeed = itemView.findViewById<TextView>(R.id.tv_low_speed)
        val tvNotSupportHighSpeed = itemView.findViewById<TextView>(R.id.tv_not_support_high_speed)


        //加载失败
        val groupHighSpeedError = itemView.findViewById<Group>(R.id.group_high_speed_error)
        val btnReloadHighSpeed = itemView.findViewById<TextView>(R.id.btn_reload_high_speed)
        val ivLoading = itemView.findViewById<ImageView>(R.id.iv_loading)
        val cvBind = itemView.findViewById<CardView>(R.id.cv_bind)
        val viewPlaceholder = itemView.findViewById<View>(R.id.view_placeholder)
        val swipeLayout = itemView.findViewById<SwipeMenuLayout>(R.id._swipeLayout)
        init {
            // The bind card's target does not depend on the item, so its click is set once here.
            // It opens the bind screen with bindType 3.
            cvBind?.clickWithTrigger { navigateToActivity("/device/bind") { withInt("bindType", 3) } }
        }
    }

    /**
     * Only the listener from the most recent bind is kept here. Each row receives its own listener
     * through setOnSwipeListener during bind.
     */
    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null
}
