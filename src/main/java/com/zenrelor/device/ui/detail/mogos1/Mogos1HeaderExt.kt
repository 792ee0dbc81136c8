/*
 * The header of the MOGO S1 detail page, the S1 counterpart of MogosHeaderExt. It inflates the
 * shared header layouts into the fragment's container: the normal layout while the device has a
 * package in use, the unusable layout otherwise. The normal layout shows the package name, its
 * expiry and the remaining high-speed volume from the residual query.
 */
package com.zenrelor.device.ui.detail.mogos1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import app.model.Resource
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.bean.Mogos1UsingPackageBean
import com.zenrelor.device.bean.MogosResidualBean
import com.zenrelor.mogosdk.ui.state.Status

class Mogos1HeaderExt(
    val mActivity: FragmentActivity,
    private val mLayoutContainer: FrameLayout,
    private val mLayoutOptions: LinearLayout,
    val mMogo: DeviceListBean.Mogos1,
    val mViewModel: Mogos1DetailViewModel?,
    val fragmentManager: FragmentManager,
    var showSpeed: Boolean,
) {

    private var normalLayout: ViewGroup? = null
    private var unableLayout: ViewGroup? = null
    private var packageData: Mogos1UsingPackageBean? = null
    private var onExpandChanged: ((Boolean) -> Unit)? = null

    /** Only one listener is kept; it hears true when the header needs the recommendations. */
    fun setOnExpandChanged(func: (Boolean) -> Unit) {
        onExpandChanged = func
    }

    /** Builds the header from the package in use; an empty package gives the unusable layout. */
    fun bindUsingPackage(bean: Mogos1UsingPackageBean?, hasNoUsePkg: Boolean) {
        packageData = bean
        if (bean == null || bean.isEmptyPackage == true) {
            addLayoutUnable(hasNoUsePkg)
            onExpandChanged?.invoke(true)
        } else {
            addLayoutNormal(bean)
            onExpandChanged?.invoke(false)
        }
    }

    /** Shows the generic no-package tip when no recommendation is there for the location. */
    fun setRecommendEmpty(isRecommendEmpty: Boolean) {
        val tvTip = unableLayout?.findViewById<TextView>(R.id._tv_tip_cur_location) ?: return
        if (isRecommendEmpty) tvTip.text = mActivity.getString(R.string.device_no_package_in_location1)
    }

    /** Applies a residual query to the normal layout; an error offers retry through [retry]. */
    fun bindFlux(result: Resource<Pair<MogosResidualBean?, Boolean>>?, retry: () -> Unit) {
        val layout = normalLayout ?: return
        val loading = layout.findViewById<CommonLoadingView>(R.id._loading_flux)
        val clyFlux = layout.findViewById<View>(R.id._cly_flux)
        val unsupport = layout.findViewById<View>(R.id._ly_unsupport)
        when (result?.status ?: Status.LOADING) {
            Status.LOADING -> loading?.showLoading()
            Status.ERROR -> {
                clyFlux?.visibility = View.INVISIBLE
                loading?.showError { retry() }
            }
            else -> {
                loading?.hideWithAnimation()
                val rest = result?.data?.first
                if (rest == null || rest.high_sqeed == "-1") {
                    clyFlux?.visibility = View.GONE
                    unsupport?.visibility = View.VISIBLE
                    return
                }
                clyFlux?.visibility = View.VISIBLE
                unsupport?.visibility = View.GONE
                val high = rest.high_sqeed?.toLongOrNull() ?: 0L
                val total = rest.total_high_speed?.toLongOrNull() ?: high
                layout.findViewById<TextView>(R.id._tv_flux)?.text = SizeFormatter.format(high.toString())
                layout.findViewById<TextView>(R.id._tv_unit)?.text = ""
                layout.findViewById<TextView>(R.id._tv_flux_used)?.text = SizeFormatter.format((total - high).toString())
                layout.findViewById<TextView>(R.id._tv_fux_total)?.text = SizeFormatter.format(total.toString())
                layout.findViewById<TextView>(R.id._tv_update_time)?.text = TimeUtils.formatTime(rest.update_time)
            }
        }
    }

    /** Drops the inflated header, as when the view goes away or a boost reloads the page. */
    fun reset() {
        mLayoutContainer.removeAllViews()
        normalLayout = null
        unableLayout = null
        packageData = null
    }

    private fun addLayoutNormal(bean: Mogos1UsingPackageBean) {
        if (normalLayout == null) {
            reset()
            normalLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_mogo_detail_normal, mLayoutContainer, true) as? ViewGroup
        }
        val layout = normalLayout ?: return
        val day = bean.order_day ?: 0
        layout.findViewById<TextView>(R.id._tv_package_name)?.text =
            "${bean.goods_name.orEmpty()} ${SizeFormatter.format(bean.volume)}/$day"
        layout.findViewById<TextView>(R.id._tv_expiry_time)?.text = TimeUtils.formatTime(bean.order_end_date)
        layout.findViewById<TextView>(R.id._tv_update_time)?.text =
            TimeUtils.formatTime((System.currentTimeMillis() / 1000).toInt())
        // A volume of "0" marks an unlimited package: the traffic block gives way to that view.
        val unlimited = "0" == bean.volume
        layout.findViewById<View>(R.id._cly_normal)?.visibility = if (unlimited) View.GONE else View.VISIBLE
        layout.findViewById<View>(R.id._lly_unlimited)?.visibility = if (unlimited) View.VISIBLE else View.GONE
    }

    private fun addLayoutUnable(hasNoUsePkg: Boolean) {
        if (unableLayout == null) {
            reset()
            unableLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_mogo_detail_unable, mLayoutContainer, true) as? ViewGroup
        }
        val layout = unableLayout ?: return
        // With unused orders waiting, the "not arrived" hint shows instead of "no active package".
        layout.findViewById<View>(R.id._lly_no_arrive)?.visibility = if (hasNoUsePkg) View.VISIBLE else View.GONE
        layout.findViewById<View>(R.id._lly_no_active_package)?.visibility = if (hasNoUsePkg) View.GONE else View.VISIBLE
        layout.findViewById<View>(R.id._lly_no_location)?.visibility = View.GONE
    }
}
