/*
 * Binds add-on speed packages into rows that show the name, a tag, used/total MB, the remaining
 * amount, the end time and a traffic bar. setNewData sorts the packages by descending status and
 * keeps the full list, so setExpanded can switch between showing every row and only the first.
 * setCurrentUsing only sets a flag that convert reads, so it must be called before rows are bound
 * to affect them. Each row's status chooses its label and whether its flux details show, and a
 * remaining amount of 10 or less turns its colours red.
 */
package com.zenrelor.device.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ResidualBean
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class MogoS2AddSpeedAdapter(): BaseQuickAdapter<MogoS2ResidualBean.Speed, BaseViewHolder>(R.layout.device_item_mogos2_add_speed) {

    /** 列表是否展开 */
    private var expanded = true
    /**
     * Read only in convert and never triggers a rebind; when true, status-2 rows may be shown as
     * current.
     */
    private var hasCurrentUsing = false

    /**
     * Full sorted list kept so a collapsed view can be restored; stays null until setNewData runs.
     */
    private var allSpeeds: List<MogoS2ResidualBean.Speed>? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val item =  adapter.getItem(position) as MogoS2ResidualBean.Speed
            // Only unactivated packages (status 1) send a tracking event; clicks on other rows do
            // nothing.
            if (item.status == 1) {
                trackEvent("S2_当前套餐_详情页_未激活套餐_点击")

            }

        }
    }

    override fun setNewData(data: MutableList<MogoS2ResidualBean.Speed>?) {
        // A null status sorts as 0, so statuses [1, null, 3, 2] become [3, 2, 1, null].
        val data = data?.sortedWith { o1,o2 ->
            (o2?.status ?: 0).compareTo(o1?.status ?: 0)
        }
        super.setNewData(data)
        allSpeeds = data ?: arrayListOf()
    }

    override fun convert(helper: BaseViewHolder, item: MogoS2ResidualBean.Speed?) {
        helper.setText(R.id._tv_pkg_name_adding, item?.name ?: "")
        var pkgTag = StringBuilder(R.string.profile_myorder_s2_addpack.getString())
        val tvCurrentUsing = helper.getView<TextView>(R.id._tv_current_using_adding)
        val gFluxContent = helper.getView<Group>(R.id._group_flux_content)
        //没有状态为3的流量包时，状态为2的流量包按正在使用显示
        val status = if (hasCurrentUsing) {
            // Checks the whole current data, not just this row. With the flag set and statuses [2,
            // 2, 1], both status-2 rows display as current.
            val firstUser = this.data.firstOrNull { it.status == 3 }
            if (firstUser != null || item?.status != 2) {
                item?.status ?: 1
            } else {
                3
            }
        } else {
            item?.status ?: 1
        }
        when (status) {
            1 -> {
                //未激活的流量包
                tvCurrentUsing.visibility = View.VISIBLE
                tvCurrentUsing.text = R.string.device_mogo_s2_add_speed_unactive.getString()
                //剩余流量、使用量都不显示
                gFluxContent.visibility = View.GONE
                //尾部添加额外的流量大小
                pkgTag = pkgTag.append(" ").append(SizeFormatter.format((item?.total ?: 0f).toInt().toString()))
            }
            3 -> {
                tvCurrentUsing.visibility = View.VISIBLE
                tvCurrentUsing.text = R.string.device_mogos2_pkg_detail_current_use.getString()
                gFluxContent.visibility = View.VISIBLE
            }
            else -> {
                tvCurrentUsing.visibility = View.GONE
                gFluxContent.visibility = View.VISIBLE
            }
        }
        helper.setText(R.id._tv_pkg_tag, pkgTag.toString())
        val used = item?.used ?: 0f
        val total = item?.total ?: 0f
        helper.setText(R.id._tv_flux_used_adding, "${used.toInt()}/${total.toInt()} MB")

        // Both values are truncated before subtracting: total 100.7 and used 95.2 give 100 − 95 =
        // 5.
        val remain = total.toInt() - used.toInt()

        helper.setText(
            R.id._tv_order_end_time_adding,
            R.string.device_mogo_s2_pkg_detail_end_time.getString() +
            TimeUtils.formatTime(item?.end_time, "yyyy/MM/dd HH:mm")
        )

        // A remaining amount of 5 is low, so both colours are red. Zero and negative values also
        // count as low.
        val isLowFlux = remain <= 10
        val tvFlux = helper.getView<SuperTextView>(R.id._tv_flux_adding)
        //剩余流量不超过10时改变颜色
        tvFlux.setText("${remain}")
        val startColor = if (isLowFlux) {
            R.color.red_f44321.getColor()
        } else {

            R.color.blue_4FACFE.getColor()
        }
        val endColor = if (isLowFlux) {
            R.color.red_f44321.getColor()
        } else {
            R.color.blue_00F2FE.getColor()
        }
        //在剩余流量不足的时候改变字体颜色
        tvFlux.setTextShaderEnable(!isLowFlux)
        if (isLowFlux) {
            tvFlux.setTextColor(startColor)
        } else {
            tvFlux.setTextShaderStartColor(startColor)
            tvFlux.setTextShaderEndColor(endColor)
        }

        val vTrafficBar = helper.getView<TrafficBar>(R.id._traffic_bar_adding)
        // The bar's maximum is the total and its progress is the remaining amount. Total 500 and
        // used 120 put it at 380 of 500.
        vTrafficBar.maxValue = (item?.total ?: 0f).toLong()
        vTrafficBar.currentValue = remain.toLong()
        vTrafficBar.setPrgColor(startColor)
        vTrafficBar.setPrgEndColor(endColor)
    }

    fun setExpanded(isExpand: Boolean) {
        if (isExpand) {
            mData = allSpeeds
        } else {
            // Collapsing keeps only the first, highest-status package of the sorted list.
            mData = arrayListOf(allSpeeds!![0])
        }
        this.expanded = isExpand
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return this.expanded
    }

    fun setCurrentUsing(usingHasData: Boolean) {
        this.hasCurrentUsing = usingHasData
    }

}
