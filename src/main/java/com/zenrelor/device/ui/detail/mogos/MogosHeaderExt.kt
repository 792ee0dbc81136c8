/*
 * Builds and refreshes the header of a device detail screen, choosing one of several inflated
 * layouts for a single Mogo: normal package, unusable, expired, and two auto-order variants. It
 * also shows, hides or rebinds option cards that live in a separate options container. Callers
 * feed it data in steps: setCountry and setPackageData pick the layout from the package bean, and
 * refreshMogoFlux later fills in live traffic figures for whichever layout is attached.
 * updateLocationTips then fills in country text once location data is known. Layout roots are
 * cached in fields and reused while attached, so repeated calls mostly rebind views instead of
 * reinflating them. Whether the surrounding recommendation area should show is reported back
 * through the callback given to setOnVisibilityChanged.
 */
package com.zenrelor.device.ui.detail.mogos

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import app.currency.CurrencyManager
import app.language.LanguageHelper
import logging.Logger
import app.model.Resource
import com.coorchice.library.SuperTextView
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.router.service.MogosBoostPackProvider
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogosResidualBean
import com.zenrelor.mogosdk.ui.state.Status
import pub.devrel.easypermissions.EasyPermissions
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * Holds one device header. mLayoutContainer receives exactly one inflated header variant at a
 * time, while mLayoutOptions is an already populated container whose cards are only looked up by
 * id and then shown, hidden or rebound. showSpeed is a one-shot flag that makes the speed package
 * button click itself the first time that button is shown.
 */
@SuppressLint("SetTextI18n")
class MogosHeaderExt(
    val mActivity: FragmentActivity,
    private val mLayoutContainer: FrameLayout,
    private val mLayoutOptions: LinearLayout,
    val mMogo: DeviceListBean.Mogo,
    val mViewModel: MogosDetailViewModel?,
    val fragmentManager: FragmentManager,
    var showSpeed: Boolean,
) {
    /**
     * Cached roots of the inflated header variants. The first inflation of any variant runs
     * clearViews, which empties the container and nulls the normal, unable, expired and both
     * auto-order roots, so a non-null value among those five means that variant is the one
     * currently attached.
     */
    private var normalLayout: ViewGroup? = null
    private var unableLayout: ViewGroup? = null
    private var expiredLayout: ViewGroup? = null
    private var visaNormalLayout: ViewGroup? = null
    private var visaUnableLayout: ViewGroup? = null

    /**
     * Latest bean from setPackageData. Every layout and option decision reads it, so
     * setPackageData must run before refreshMogoFlux can show any traffic.
     */
    private var packageData: MogosPackageBean? = null
    /**
     * Flag passed in with the package data. In addLayoutMogoUnable it forces the not-arrived view;
     * in the in-area branch of addLayoutVisaUnable it selects the no-active-package view over the
     * no-package view.
     */
    private var hasUnUseOrder = false
    /**
     * countryCode is only forwarded to the switch-location screen, while a non-blank countryName
     * overrides the detected country in getCountryName.
     */
    private var countryCode: String = ""
    private var countryName: String = ""
    private var highSpeed: String? = ""
    /**
     * Resolved lazily on the first speed package purchase, so release does nothing until
     * a purchase has been started.
     */
    private var boostPackProvider: MogosBoostPackProvider? = null
    /**
     * Receives true when the header shows a no-location, no-active-package or no-package state,
     * and false otherwise. It is invoked only from the two unusable layouts and from
     * updateLocationTips, never from either normal layout.
     */
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null

    /** 头部布局内容是否已加载完成 */
    var isHeaderReady: Boolean = false
        /**
         * Cleared by addLayoutMogoUnable and set by addLayoutVisaUnable and updateLocationTips, so
         * on the Mogo unable path the header becomes ready only after updateLocationTips runs.
         */
        private set

    /**
     * Null arguments become empty strings, and an empty name makes getCountryName fall back to the
     * device's detected country.
     */
    fun updateCountry(countryCode: String?, countryName: String?) {
        this.countryCode = countryCode ?: ""
        this.countryName = countryName ?: ""
    }

    /**
     * Dispatches the header: a disabled one gets the unusable layout and an enabled one the normal
     * package layout.
     */
    fun showLayout(enable: Boolean, isNormal: Boolean) {
        if (!enable) {
            addLayoutMogoUnable()
        } else {
            addLayoutMogosNormal(isNormal)
        }
    }

    /**
     * Stores the bean and rebuilds the whole header from it: first the header variant, then the
     * total-cost card and then the auto-buy card. The order matters because the layout builders
     * read packageData and hasUnUseOrder from the fields set at the top.
     */
    fun setPackageInfo(pkgData: MogosPackageBean?, hasUnUseOrder: Boolean) {
        this.packageData = pkgData
        this.hasUnUseOrder = hasUnUseOrder

        // A non-blank country name from the auto-order package replaces the stored name while
        // keeping the stored code.
        if (!packageData?.auto_package?.contury_name.isNullOrBlank()){
            updateCountry(countryCode,packageData?.auto_package?.contury_name.orEmpty())
        }

        // The use guide card is hidden again on every package update.
        this.showUseGuideOptionLayout(false)
        // Variant choice, for example: a using package with deduct_type 0 gives the normal layout.
        // A using package with any other deduct_type, plus an auto package whose service_type is
        // 1, goes to the auto-order layouts. With no using package, only an auto order with
        // order_status 1 and service_type 1 avoids the unusable layout.
        if (packageData?.using_package != null){
            if (packageData?.using_package?.deduct_type == 0){
                this.showLayout(enable = true,true)
            }else{
                // The let block returns Unit from its if/else, so the elvis fallback runs only for
                // a null auto_package, which also ends in the normal layout.
                packageData?.auto_package?.let {
                    if (it.automatic_order?.service_type == 1){
                        addLayoutByAutoPackage()
                    }else{
                        this.showLayout(enable = true,false)
                    }
                }?: this.showLayout(enable = true,false)
            }
        } else {
            if (packageData?.auto_package?.automatic_order?.order_status == 1
                && packageData?.auto_package?.automatic_order?.service_type == 1
            ) {
                addLayoutByAutoPackage()
            } else {
                this.showLayout(enable = false,false)
            }
        }

        // The total-cost card shows only for an active auto order (order_status 1, service_type
        // 1). Its value is end_count_volume, formatted, with "0" used when that count is null.
        if (packageData?.auto_package?.automatic_order?.service_type == 1
            && packageData?.auto_package?.automatic_order?.order_status == 1
        ) {
            this.showTotalCostFlux(
                SizeFormatter.format(
                    packageData?.auto_package?.end_count_volume?.toString()
                        ?: "0"
                ), true
            )
        } else {
            this.showTotalCostFlux("", false)
        }


        // unAuto negates the show condition. The auto-buy card appears only when auto_status.auth
        // is true, the device type is 1, the auto order is not service_type 1, and service_status
        // is 1 or 4.
        val unAuto = !(packageData?.auto_status?.auth == true && mMogo.type == 1
                && packageData?.auto_package?.automatic_order?.service_type != 1
                && (packageData?.auto_status?.service_status == 1 || packageData?.auto_status?.service_status == 4))
        this.showAutoBuyOption(!unAuto)
    }

    private fun addLayoutByAutoPackage() {
        // An auto order that has not started (start_time 0 or null) or whose in_area is anything
        // but 1 gets the unusable auto-order layout; otherwise the normal auto-order layout is
        // used.
        if ((packageData?.auto_package?.automatic_order?.start_time ?: 0) == 0
            || packageData?.auto_package?.in_area != 1
        ) {
            addLayoutVisaUnable()
        } else {
            addLayoutVisaNormal()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addLayoutMogosNormal(isNormalPackage: Boolean) {
        // Reinflates only when this root was dropped. With attachToRoot true, inflate returns
        // mLayoutContainer itself, so the field holds the container and later findViewById calls
        // search everything attached to it.
        if (normalLayout == null) {
            clearViews()
            normalLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_mogo_detail_normal, mLayoutContainer, true) as? ViewGroup
        }

        // Without a using package the freshly inflated layout stays unbound, and only the log line
        // is written.
        if (packageData?.using_package == null) {
            Logger.d("获取不到正在使用的套餐")
            return
        }

        val tvPackageName = normalLayout?.findViewById<TextView>(R.id._tv_package_name)
        val tvUpdateTime = normalLayout?.findViewById<TextView>(R.id._tv_update_time)
        val tvExpiryTime = normalLayout?.findViewById<TextView>(R.id._tv_expiry_time)
        val clyNormal = normalLayout?.findViewById<ViewGroup>(R.id._cly_normal)
        val llyUnLimited = normalLayout?.findViewById<View>(R.id._lly_unlimited)
        // Current time in epoch seconds. It is shown as the update time until refreshMogoFlux
        // replaces it with the server's update_time.
        val time = (System.currentTimeMillis() / 1000).toInt()
        val usingPackage = packageData?.using_package
        val day = usingPackage?.order_day ?: 0

        // 日流量包
        val isDailyVolumeMode = usingPackage?.deduct_type == 1

        // Daily-volume (deduct_type 1) and daily-unlimited (volume_type 1) packages are described
        // per day. For order_day 30 this reads as volume/day * 30 plus the plural unit; other
        // packages read as volume/30 plus the unit.
        val isDailyUnlimited = usingPackage?.volume_type == 1

        val gb: String = usingPackage?.volume ?: ""
        val tvdes: String =
            if (isDailyVolumeMode || isDailyUnlimited) {
                SizeFormatter.format(gb) + "/" + R.string.i_day.getString() + " * " + day + dayUnit(day) + " "
            } else {
                SizeFormatter.format(gb) + "/" + day + dayUnit(day) + " "
            }

        tvPackageName?.text = usingPackage?.goods_name + " " + tvdes
        tvUpdateTime?.text = TimeUtils.formatTime(time, "yyyy/MM/dd HH:mm")
        tvExpiryTime?.text = TimeUtils.formatTime(usingPackage?.order_end_date, "yyyy/MM/dd HH:mm")

        // A volume string of "0" marks an unlimited package. The traffic block is swapped for the
        // unlimited view, and the method returns before the iPoint warning and the renewal card
        // are touched.
        if ("0" == packageData?.using_package?.volume) {
            clyNormal?.visibility = View.GONE
            llyUnLimited?.visibility = View.VISIBLE
            return
        }

        val space = normalLayout?.findViewById<View>(R.id._spacing)
        val llyNoEnoughIpoint = normalLayout?.findViewById<ViewGroup>(R.id._lly_no_enough_ipoint)
        val tvIpointBalance = normalLayout?.findViewById<TextView>(R.id._tv_ipoint_balance)
        if (packageData?.using_package != null) {
            // The iPoint warning applies only to service_type 2 auto orders, and a missing user
            // counts as 0 points. A balance under 100 shows the warning and tints the activity red
            // when it implements ColorCallback; under 50 the text becomes the not-enough message.
            // For example, 70 shows the balance and 30 shows the message.
            if (packageData?.auto_package?.automatic_order?.service_type == 2) {
                if ((UserManager.getUserInfoBean()?.ipoints ?: 0) < 100) {
                    space?.visibility = View.VISIBLE
                    llyNoEnoughIpoint?.visibility = View.VISIBLE
                    (mActivity as? ColorCallback)?.setColor(R.color.red_f44321)
                    if ((UserManager.getUserInfoBean()?.ipoints ?: 0) < 50) {
                        tvIpointBalance?.text = R.string.device_ipoint_not_enough_for_autobuy.getString()
                    } else {
                        tvIpointBalance?.text = R.string.device_ipoint_balance.getString() + ": " + UserManager.getUserInfoBean()?.ipoints
                    }
                } else {
                    space?.visibility = View.GONE
                    llyNoEnoughIpoint?.visibility = View.GONE
                    (mActivity as? ColorCallback)?.setColor(null)
                }
            }
        }
        // Tapping the warning opens the top-up screen. The listener is attached even when the
        // warning is hidden.
        llyNoEnoughIpoint?.clickWithTrigger {
            MogosNormalRechargeClick(it)
        }
        // The renewal card is refreshed last, from mMogo's current status and reminder flag.
        showIsRenewalRemindVisible()
    }

    /**
     * Builds the unusable Mogo header and reports, through onVisibilityChanged, whether a
     * no-location or no-active-package state is showing.
     */
    private fun addLayoutMogoUnable() {
        if (unableLayout == null) {
            clearViews()
            unableLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_mogo_detail_unable, mLayoutContainer, true) as? ViewGroup
        }

        var noLocation = false
        var noActivePackage = false
        var isUnable = true
        val llyNoLocation = unableLayout?.findViewById<View>(R.id._lly_no_location)
        val llyNoArrive = unableLayout?.findViewById<View>(R.id._lly_no_arrive)
        val llyNoActivePackage = unableLayout?.findViewById<View>(R.id._lly_no_active_package)
        // A renewal reminder or status 2 replaces this layout with the expired one. Status 2
        // reports false and returns at once; a reminder falls through to the shared tail, which
        // also reports false because all three flags end up false.
        if (mMogo.is_remind == 1 || mMogo.status == 2) {
            addLayoutExpired()
            isUnable = false
            if (mMogo.status == 2) {
                onVisibilityChanged?.invoke(false)
                return
            }
        } else {
            // step1 判断定位权限
            if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Without fine location permission only the no-location hint is shown, and the
                // package checks below are skipped.
                noLocation = true
                llyNoLocation?.visibility = View.VISIBLE
                llyNoArrive?.visibility = View.GONE
                llyNoActivePackage?.visibility = View.GONE
            } else {
                llyNoLocation?.visibility = View.GONE

                // step2 判断本地是否有套餐、依据后台返回的字段判断
                if (!hasUnUseOrder && (packageData?.using_package?.deduct_type != 1
                            || ((packageData?.auto_package?.automatic_order?.start_time ?: 0) != 0 || packageData?.auto_status?.service_status == 4))
                ) {
                    // A missing active package is assumed when there is no unstarted order and at
                    // least one of these holds: the using package is not daily-deducted
                    // (deduct_type not 1), the auto order has a start_time, or service_status is
                    // 4. Every other case shows the not-arrived hint.
                    noActivePackage = true
                    llyNoArrive?.visibility = View.GONE
                    llyNoActivePackage?.visibility = View.VISIBLE
                    val tvLocation = unableLayout?.findViewById<TextView>(R.id._tv_cur_location)
                    val tipLocationStatic = unableLayout?.findViewById<TextView>(R.id._tv_tip_cur_location)
                    // The country text set here is refreshed later by updateLocationTips.
                    tvLocation?.text = getCountryName()
                    tipLocationStatic?.text = R.string.device_no_package_in_location1.getString()
                } else {
                    llyNoArrive?.visibility = View.VISIBLE
                    llyNoActivePackage?.visibility = View.GONE
                    isUnable = false
                }
            }
        }

        // The use guide card is looked up in the header container here, not in mLayoutOptions as
        // in showUseGuideOptionLayout.
        unableLayout?.findViewById<CardView>(R.id._cv_use_guide)?.visibility = View.GONE
        // The header counts as not ready until updateLocationTips runs.
        this.isHeaderReady = false
        if (noLocation || noActivePackage || isUnable) {
            onVisibilityChanged?.invoke(true)
        } else {
            onVisibilityChanged?.invoke(false)
        }
    }

    /**
     * Binds the expired header from mMogo. Status 0 with a reminder shows a will-expire message
     * with the lowest renewal price, and status 1 shows an expired message with that price. Any
     * other case shows a recovered message whose button opens the store detail for
     * relation_shelves_id.
     */
    private fun addLayoutExpired() {
        if (expiredLayout == null) {
            clearViews()
            expiredLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_mogo_detail_expired, mLayoutContainer, true) as? ViewGroup
        }

        val stvRenewal = expiredLayout?.findViewById<SuperTextView>(R.id.stv_renewal)
        val tvMsg = expiredLayout?.findViewById<TextView>(R.id.tv_tip_card_expired)
        val imgView = expiredLayout?.findViewById<ImageView>(R.id.iv_icon)
        // 处理续费提醒
        if (mMogo.status == 0 && mMogo.is_remind == 1) {
            tvMsg?.apply {
                text = R.string.profile_card_will_expire_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()),
                    CurrencyManager.formatPrice(mMogo.renewal_lowest_price))
            }
            tvMsg?.setTextColor(R.color.red_FF4B55.getColor())
            imgView?.setImageResource(R.mipmap.illustration_card_expire)
            stvRenewal?.setText(R.string.device_mogo_card_renewal_now)
            stvRenewal?.clickWithTrigger {
                UrlRouter.openFlutter(mActivity, "card_renew_page")
            }
        } else if (mMogo.status == 1) {
            tvMsg?.apply {
                text = R.string.profile_card_expired_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()),
                    CurrencyManager.formatPrice(mMogo.renewal_lowest_price))
            }
            tvMsg?.setTextColor(R.color.red_FF4B55.getColor())
            imgView?.setImageResource(R.mipmap.illustration_card_expire)
            stvRenewal?.setText(R.string.device_mogo_card_renewal_now)
            stvRenewal?.clickWithTrigger {
                UrlRouter.openFlutter(mActivity, "card_renew_page")
            }
        } else {
            imgView?.setImageResource(R.mipmap.illustration_card_expired)
            tvMsg?.apply {
                text = R.string.profile_card_recovered_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()))
            }
            stvRenewal?.setText(R.string.store_card_invalid_buy_new_tip)
            stvRenewal?.clickWithTrigger {
                val relationShelvesId = mMogo.relation_shelves_id
                navigateToActivity("/store_new/detail/igo"){
                    ExpiredShelveIdParams(relationShelvesId)(this)
                }
            }
        }
    }

    /**
     * The plural unit is used only above 1: dayUnit(0) and dayUnit(1) give i_day, and dayUnit(30)
     * gives i_days.
     */
    private fun dayUnit(num: Int): String {
        return if (num > 1) R.string.i_days.getString() else R.string.i_day.getString()
    }

    /**
     * Binds the active auto-order header: package name with remaining days, remaining high-speed
     * volume, a traffic bar and the current country. It also wires the location refresh and
     * switch-location entries, which pass along the iccid, the relation id and the stored
     * countryCode.
     */
    @SuppressLint("SetTextI18n")
    private fun addLayoutVisaNormal() {
        if (visaNormalLayout == null) {
            clearViews()
            visaNormalLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_visa_detail_normal, mLayoutContainer, true) as? ViewGroup
        }

        // With no auto package the layout is inflated but left unbound.
        if (packageData?.auto_package == null) {
            Logger.d("获取不到Visa自动订购服务")
            return
        }

        val llyNormal = visaNormalLayout?.findViewById<ViewGroup>(R.id._lly_normal)
        val llyUnLimited = visaNormalLayout?.findViewById<ViewGroup>(R.id._lly_unlimited)
        val tvTips = visaNormalLayout?.findViewById<TextView>(R.id._tv_tip_visa_unlimited)
        val tvPackageName = visaNormalLayout?.findViewById<TextView>(R.id._tv_package_name)
        val tvUpdateTime = visaNormalLayout?.findViewById<TextView>(R.id._tv_update_time)
        val tvFlux = visaNormalLayout?.findViewById<SuperTextView>(R.id._tv_flux)
        val tvUnit = visaNormalLayout?.findViewById<TextView>(R.id._tv_unit)
        val trafficBar = visaNormalLayout?.findViewById<TrafficBar>(R.id._traffic_bar)
        val tvLocation = visaNormalLayout?.findViewById<TextView>(R.id._tv_location)
        val tvRefreshLocation = visaNormalLayout?.findViewById<ImageView>(R.id._tv_refresh_location)
        val tvSwitch = visaNormalLayout?.findViewById<TextView>(R.id._tv_switch)

        tvRefreshLocation?.clickWithTrigger {
            navigateToActivity("/store/contactdetail")
        }
        tvSwitch?.clickWithTrigger {
            navigateToActivity("/device/switch_location") {
                ServiceIdParams(this@MogosHeaderExt)(this)
            }
        }

        val time = (System.currentTimeMillis() / 1000).toInt()
        // Remaining days come from end_day once the order has started. Before that (start_time 0)
        // the full day count is shown, so day 30 with end_day 0 shows 30.
        var day = packageData?.auto_package?.automatic_order?.end_day ?: 0
        if ((packageData?.auto_package?.automatic_order?.start_time ?: 0) == 0) {
            day = packageData?.auto_package?.automatic_order?.day ?: 0
        }

        tvPackageName?.text = (packageData?.auto_package?.automatic_order?.service_name ?: "") + "(" +
                R.string.device_mogo_remain.getString() +
                ":" + day + DayFormatter.format(day) + ")"

        tvUpdateTime?.text = TimeUtils.formatTime(time, "yyyy/MM/dd HH:mm")
        // A can_count_volume of exactly 0 shows the run-out message and hides the update time. An
        // unlimited using package (volume "0") shows the per-day run-out message instead. Both
        // cases return before the traffic bar and the renewal card are set.
        if (packageData?.auto_package?.can_count_volume == 0L) {
            llyNormal?.visibility = View.GONE
            llyUnLimited?.visibility = View.VISIBLE
            tvUpdateTime?.visibility = View.GONE
            tvTips?.text = R.string.device_visa_high_speed_run_out.getString()
            return
        } else if ("0" == packageData?.using_package?.volume) {
            llyNormal?.visibility = View.GONE
            llyUnLimited?.visibility = View.VISIBLE
            tvTips?.text = R.string.device_visa_high_speed_run_out_day.getString()
            return
        }

        llyNormal?.visibility = View.VISIBLE
        llyUnLimited?.visibility = View.GONE
        tvUpdateTime?.visibility = View.VISIBLE

        val volume: Long = packageData?.auto_package?.can_count_volume ?: 0
        val formatted = SizeFormatter.format(volume.toString())
        // The formatted string is split so that its last two characters become the unit and the
        // rest become the number. For a 7-character string, indices 0..4 go to tvFlux and 5..6 go
        // to tvUnit. A string shorter than two characters makes substring throw, and the catch
        // then shows 0 MB.
        try {
            tvFlux?.text = formatted.substring(IntRange(0, formatted.length - 3))
            tvUnit?.text = formatted.substring(IntRange(formatted.length - 2, formatted.length - 1))
        } catch (e: Exception) {
            tvFlux?.text = "0"
            tvUnit?.text = "MB"
        }

        val canCountVolume = packageData?.auto_package?.can_count_volume
        // The bar maximum is used plus remaining volume. With end_count_volume 3000 and
        // can_count_volume 7000, the bar shows 7000 of 10000.
        trafficBar?.maxValue = (packageData?.auto_package?.end_count_volume ?: 0L) + (canCountVolume ?: 0L)
        trafficBar?.currentValue = canCountVolume ?: 0L
        tvLocation?.text = packageData?.auto_package?.contury_name ?: ""
        showIsRenewalRemindVisible()
    }

    /**
     * Builds the unusable auto-order header. A card whose status is not 0 gets the expired layout
     * instead, and the outer area is reported hidden.
     */
    private fun addLayoutVisaUnable() {
        if (mMogo.status != 0) {
            onVisibilityChanged?.invoke(false)
            addLayoutExpired()
            return
        }

        if (visaUnableLayout == null) {
            clearViews()
            visaUnableLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.device_layout_header_visa_detail_unable, mLayoutContainer, true) as? ViewGroup
        }

        val tvPackageName = visaUnableLayout?.findViewById<TextView>(R.id._tv_package_name)
        val tvUpdateTime = visaUnableLayout?.findViewById<TextView>(R.id._tv_update_time)

        val time = (System.currentTimeMillis() / 1000).toInt()
        // Same remaining-days rule as in addLayoutVisaNormal: end_day after the start, the full
        // day count before it.
        var day = packageData?.auto_package?.automatic_order?.end_day ?: 0
        if ((packageData?.auto_package?.automatic_order?.start_time ?: 0) == 0) {
            day = packageData?.auto_package?.automatic_order?.day ?: 0
        }

        tvPackageName?.text = (packageData?.auto_package?.automatic_order?.service_name ?: "") + "(" +
                R.string.device_mogo_remain.getString() +
                ":" + day + DayFormatter.format(day) + ")"

        tvUpdateTime?.text = TimeUtils.formatTime(time, "yyyy/MM/dd HH:mm")

        val llyNoActivePackage = visaUnableLayout?.findViewById<ViewGroup>(R.id._lly_no_active_package)
        val llyNoArrive = visaUnableLayout?.findViewById<ViewGroup>(R.id._lly_no_arrive)
        val llyNoPackage = visaUnableLayout?.findViewById<ViewGroup>(R.id._lly_no_package)

        // The volume bounds are shown as a range in GB, so min_volume 1 and max_volume 5 read "1 ~
        // 5GB".
        val minVolume = packageData?.auto_package?.min_volume
        val maxVolume = packageData?.auto_package?.max_volume

        // Priority order: an unstarted order shows the no-active-package range, and in_area 2
        // shows the not-arrived range. Otherwise the hasUnUseOrder flag shows the
        // no-active-package range again, and without it the no-package view appears.
        if ((packageData?.auto_package?.automatic_order?.start_time ?: 0) == 0) {
            llyNoActivePackage?.visibility = View.VISIBLE
            llyNoArrive?.visibility = View.GONE
            llyNoPackage?.visibility = View.GONE
            llyNoActivePackage?.findViewById<SuperTextView>(R.id._tv_flux)?.text = "$minVolume ~ $maxVolume" + "GB"
        } else if (packageData?.auto_package?.in_area == 2) {
            llyNoActivePackage?.visibility = View.GONE
            llyNoArrive?.visibility = View.VISIBLE
            llyNoPackage?.visibility = View.GONE
            llyNoArrive?.findViewById<SuperTextView>(R.id._tv_flux2)?.text = "$minVolume ~ $maxVolume" + "GB"
        } else {
            if (hasUnUseOrder) {
                llyNoActivePackage?.visibility = View.VISIBLE
                llyNoArrive?.visibility = View.GONE
                llyNoPackage?.visibility = View.GONE
                llyNoActivePackage?.findViewById<SuperTextView>(R.id._tv_flux)?.text = "$minVolume ~ $maxVolume" + "GB"
            } else {
                llyNoActivePackage?.visibility = View.GONE
                llyNoArrive?.visibility = View.GONE
                llyNoPackage?.visibility = View.VISIBLE
            }
        }

        // Unlike addLayoutMogoUnable, this path marks the header ready at once and fills in the
        // country text itself. It reports true only when the no-package view is showing.
        this.isHeaderReady = true
        if (llyNoPackage?.visibility == View.VISIBLE) {
            llyNoPackage?.findViewById<TextView>(R.id._tv_cur_location)?.text = getCountryName()
            llyNoPackage?.findViewById<TextView>(R.id._tv_tip_cur_location)?.text =
                R.string.device_no_package_in_location1.getString()
            onVisibilityChanged?.invoke(true)
        } else {
            onVisibilityChanged?.invoke(false)
        }
        showIsRenewalRemindVisible()
    }

    /**
     * Shows or hides the total-cost card in mLayoutOptions. Tapping the card opens flux history
     * with the device's iccid, model and type, plus ct_time with every '-' turned into '.'.
     */
    private fun showTotalCostFlux(flux: String, isShow: Boolean) {
        val layout = mLayoutOptions.findViewById<CardView>(R.id._cv_total_cost_flux)
        if (isShow) {
            layout.visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id._tv_used_flux).text = flux
            layout.clickWithTrigger {
                navigateToActivity("/device/flux_history") {
                    TotalCostParams(this@MogosHeaderExt)(this)
                }
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * isOpen overrides the derived status. When it is null, ON means service_status 1, so a
     * service_status of 4 still shows the card but reads OFF.
     */
    private fun showAutoBuyOption(isShow: Boolean, isOpen: Boolean? = null) {
        val autoBuyLayout = mLayoutOptions.findViewById<FrameLayout>(R.id._fly_auto_buy)
        if (isShow) {
            autoBuyLayout.findViewById<CardView>(R.id._cv_auto_buy_open)
                .findViewById<TextView>(R.id._tv_auto_buy_status)
                .text = if (isOpen ?: (packageData?.auto_status?.service_status == 1)) "ON" else "OFF"
            autoBuyLayout.clickWithTrigger {
                AutoBuyEntryClick(autoBuyLayout)(autoBuyLayout)
            }
            autoBuyLayout.visibility = View.VISIBLE
        } else {
            autoBuyLayout.visibility = View.GONE
        }
    }

    /**
     * The speed package button shows only when requested and a using package exists. Its spacer is
     * visible exactly when the button is hidden.
     */
    private fun showSpeedPackage(isShow: Boolean) {
        val realShow = isShow && (packageData?.using_package != null)
        val speedPkgBtnLayout = mLayoutOptions.findViewById<ViewGroup>(R.id._cv_buy_speed_pkg)
        val speedPkgBtnSpace = mLayoutOptions.findViewById<View>(R.id._spacing_buy_speed_pkg)
        if (realShow) {
            speedPkgBtnLayout.visibility = View.VISIBLE
            speedPkgBtnSpace.visibility = View.GONE
            speedPkgBtnLayout.clickWithTrigger {
                trackEvent("个人中心_我的设备_卡片_加速包去购买_点击", )
                // The using package is re-read at click time, so the branch follows the latest
                // packageData rather than the state when the listener was attached.
                val usingPackage = packageData?.using_package
                if (usingPackage != null) {
                    // The boost pack service is resolved from the router once and kept in the
                    // field for release.
                    if (boostPackProvider == null) {
                        boostPackProvider = navigateToService<MogosBoostPackProvider>("/store/boostpack")
                    }
                    boostPackProvider?.apply {
                        // packageDes joins the days text and the formatted volume. For
                        // daily-unlimited packages (volume_type 1) it adds a per-day suffix.
                        purchase(
                            goodsType = 1,
                            orderId = usingPackage.order_sn ?: "",
                            fragmentManager = fragmentManager,
                            iccId = mMogo.iccid,
                            packageName = usingPackage.goods_name,
                            packageDes = R.string.device_mogo_s2_pkg_detail_days.getString("${usingPackage.order_day}") + " " +
                                    SizeFormatter.format(usingPackage.volume) + " " +
                                    (if (usingPackage.volume_type == 1) "/" + R.string.i_day.getString() else "") + " ",
                            orderEndDate = "${usingPackage.order_end_date}"
                        )
                    }
                } else {
                    trackEvent("个人中心_Visa年卡_加速包去购买_点击", )
                    // With no using package, confirming the dialog asks mViewModel, when present,
                    // to refresh the package for this iccid.
                    AppAlertDialog.Builder(mActivity)
                        .setTitle(R.string.i_tip_text.getString())
                        .setMessage(R.string.device_confirm_buy_speed_package.getString())
                        .setPositiveText(R.string.confirm.getString())
                        .setPositiveListener { dialog ->
                            mViewModel?.buyVisaSpeedPackage(mMogo.iccid, packageData?.using_package?.order_sn)
                        }
                        .setNegativeText(R.string.cancel.getString())
                        .setNegativeListener { dialog ->
                            dialog.dismiss()
                        }
                        .create().show()
                }
            }
            // One-shot auto-open: the flag is cleared before performClick, so later refreshes do
            // not reopen the purchase flow.
            if (showSpeed) {
                showSpeed = false
                speedPkgBtnLayout.performClick()
            }
        } else {
            speedPkgBtnSpace.visibility = View.VISIBLE
            speedPkgBtnLayout.visibility = View.GONE
        }
    }

    /**
     * Toggles the use guide card. The click listener is attached whether the card is shown or
     * hidden.
     */
    private fun showUseGuideOptionLayout(isShow: Boolean) {
        val useGuideOptionCard = mLayoutOptions.findViewById<CardView>(R.id._cv_use_guide)
        if (isShow) {
            useGuideOptionCard.visibility = View.VISIBLE
        } else {
            useGuideOptionCard.visibility = View.GONE
        }
        useGuideOptionCard.clickWithTrigger {
            UseGuideOptionClick(it)
        }
    }

    /**
     * The renewal card in mLayoutOptions shows the same three messages as the expired header,
     * keyed as follows: status 0 with a reminder, status 1, and status 2. Any other combination
     * hides the card.
     */
    private fun showIsRenewalRemindVisible() {
        val contentLayout = mLayoutOptions.findViewById<CardView>(R.id._cv_card_renewal)
        val tvIcon = contentLayout.findViewById<ImageView>(R.id.iv_title_status)
        val tvMsg = contentLayout.findViewById<TextView>(R.id.tv_tip_card_expired)
        val stvRenewal = contentLayout.findViewById<SuperTextView>(R.id.stv_renewal)

        if (mMogo.is_remind == 1 && mMogo.status == 0) {
            contentLayout.visibility = View.VISIBLE
            tvIcon.setImageResource(R.mipmap.illustration_card_expire)
            tvMsg.text = R.string.profile_card_will_expire_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()),
                CurrencyManager.formatPrice(mMogo.renewal_lowest_price))
            stvRenewal.setText(R.string.device_mogo_card_renewal_now)
            stvRenewal.clickWithTrigger {
                UrlRouter.openFlutter(mActivity, "card_renew_page")
            }
        } else if (mMogo.status == 1) {
            contentLayout.visibility = View.VISIBLE
            tvIcon?.setImageResource(R.mipmap.illustration_card_expire)
            tvMsg?.apply {
                text = R.string.profile_card_expired_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()),
                    CurrencyManager.formatPrice(mMogo.renewal_lowest_price))
            }
            stvRenewal?.setText(R.string.device_mogo_card_renewal_now)
            stvRenewal?.clickWithTrigger {
                UrlRouter.openFlutter(mActivity, "card_renew_page")
            }
        } else if (mMogo.status == 2) {
            contentLayout.visibility = View.VISIBLE
            tvIcon?.setImageResource(R.mipmap.illustration_card_expired)
            tvMsg?.text = R.string.profile_card_recovered_renew_remind.getString(TimeUtils.formatTime(mMogo.exp_time, R.string.date_format_timestamp.getString()))
            stvRenewal?.setText(R.string.store_card_invalid_buy_new_tip)
            stvRenewal?.clickWithTrigger {
                val relationShelvesId = mMogo.relation_shelves_id
                navigateToActivity("/store_new/detail/igo") {
                    RenewalShelveIdParams(relationShelvesId)(this)
                }
            }
        } else {
            contentLayout.visibility = View.GONE
        }
    }

    /**
     * Empties the header container and drops the normal, unable, expired and auto-order roots, so
     * the next bind of any of those variants inflates it again.
     */
    private fun clearViews() {
        mLayoutContainer.removeAllViews()
        normalLayout = null
        unableLayout = null
        expiredLayout = null
        visaNormalLayout = null
        visaUnableLayout = null
    }

    /**
     * Only the status text changes here; visibility and the click action stay as showAutoBuyOption
     * left them.
     */
    fun setAutoService(isOpened: Boolean) {
        mLayoutOptions.findViewById<TextView>(R.id._tv_auto_buy_status)
            .text = if (isOpened) "ON" else "OFF"
    }

    /**
     * Applies a traffic query result to whichever header is attached. A null result counts as
     * loading, with no data and hiddenFlux false. The speed button is updated unless hiddenFlux is
     * set and the status is not yet success.
     */
    @SuppressLint("SetTextI18n")
    fun bindResource(result: Resource<Pair<MogosResidualBean?, Boolean>>?, refreshAction: () -> Unit) {
        val status = result?.status ?: Status.LOADING
        val (restData, hiddenFlux) = result?.data ?: Pair(null, false)
        highSpeed = restData?.high_sqeed
        if (!hiddenFlux || status == Status.SUCCESS) {
            showSpeedPackage(restData?.speed_status == 1)
        }
        // This normal-layout branch runs only while the normal layout is attached and the package
        // is not unlimited.
        if (normalLayout != null && packageData?.using_package != null && "0" != packageData?.using_package?.volume) {
            val clyFluxLayout = normalLayout?.findViewById<ViewGroup>(R.id._cly_flux)
            val loadingFlux = normalLayout?.findViewById<CommonLoadingView>(R.id._loading_flux)
            val llyUnsupport = normalLayout?.findViewById<View>(R.id._ly_unsupport)
            val llyNormal = normalLayout?.findViewById<ViewGroup>(R.id._cly_normal)
            val llyUnLimited = normalLayout?.findViewById<View>(R.id._lly_unlimited)
            val tvTips = normalLayout?.findViewById<TextView>(R.id._tv_unlimited)

            //套餐区域状态
            if (!hiddenFlux) {
                // Unless hiddenFlux is set, the package area is switched back to the traffic view
                // before the status is handled.
                llyNormal?.visibility = View.VISIBLE
                llyUnLimited?.visibility = View.GONE
            }

            //流量展示区域状态
            if (status == Status.LOADING) {
                // With hiddenFlux set, the loading state is not shown at all.
                if (hiddenFlux) {
                    return
                }
                loadingFlux?.showLoading()
                return
            } else if (status == Status.ERROR) {
                // The e_using_not error switches to the unusable layout. Other errors keep the
                // traffic block's space but hide its content, then show a retry that calls
                // refreshAction; with hiddenFlux set they are ignored.
                if (result?.code == "e_using_not") {
                    loadingFlux?.hideWithAnimation()
                    addLayoutMogoUnable()
                } else {
                    if (hiddenFlux) {
                        return
                    }
                    clyFluxLayout?.visibility = View.INVISIBLE
                    llyUnsupport?.visibility = View.GONE
                    loadingFlux?.showError {
                        refreshAction.invoke()
                    }
                }
                return
            } else {
                loadingFlux?.hideWithAnimation()
            }


            // 判断该mogo是否支持
            if (restData == null || restData.high_sqeed == "-1") {
                // No data, or a high_sqeed of "-1", shows the unsupported view in place of the
                // traffic block.
                clyFluxLayout?.visibility = View.GONE
                llyUnsupport?.visibility = View.VISIBLE
                return
            } else {
                clyFluxLayout?.visibility = View.VISIBLE
                llyUnsupport?.visibility = View.GONE
            }


            // Zero high-speed volume on a package with low_speed 0 shows the run-out-for-today
            // view.
            if ("0" == restData.high_sqeed && packageData?.using_package?.low_speed == 0) {

                llyNormal?.visibility = View.GONE
                llyUnLimited?.visibility = View.VISIBLE
                tvTips?.text = R.string.device_visa_high_speed_run_out_day.getString()
                return
            }

            // When total_high_speed is null it falls back to high_sqeed, which makes the bar full
            // and the used amount 0.
            val high_sqeed: Long = restData.high_sqeed?.toLong() ?: 0
            val total_high_speed: Long = restData.total_high_speed?.toLong() ?: high_sqeed
            val tvFlux = normalLayout?.findViewById<SuperTextView>(R.id._tv_flux)
            val tvUnit = normalLayout?.findViewById<TextView>(R.id._tv_unit)
            val tvFluxUsed = normalLayout?.findViewById<SuperTextView>(R.id._tv_flux_used)
            val tvFluxTotal = normalLayout?.findViewById<TextView>(R.id._tv_fux_total)
            val trafficBar = normalLayout?.findViewById<TrafficBar>(R.id._traffic_bar)
            val tvUpdateTime = normalLayout?.findViewById<TextView>(R.id._tv_update_time)
            val tvBoostPackAdded = normalLayout?.findViewById<SuperTextView>(R.id.tv_boost_pack_added)

            tvBoostPackAdded?.visibility = if (restData.boost_pack_added == 1) View.VISIBLE else View.GONE
            tvUpdateTime?.text = TimeUtils.formatTime(restData.update_time, "yyyy/MM/dd HH:mm")

            //流量不同梯度颜色设置
            var startD = R.color.blue_4FACFE.getColor()
            var endD = R.color.blue_00F2FE.getColor()
            // Below 50 the bar and the traffic texts take a solid red. Otherwise the bar gets the
            // blue start and end pair.
            if (high_sqeed < 50) {
                val cRed = R.color.red_f44321.getColor()
                startD = cRed
                endD = cRed
            }

            // 设置total_low显示
            normalLayout?.apply {
                findViewById<TextView>(R.id._tv_total_low)?.apply {
                    // The total_low note appears at 80 or less when low_speed is 0, so 60 shows it
                    // and 100 does not.
                    val shouldShow = high_sqeed <= 80 && packageData?.using_package?.low_speed == 0
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
            }

            tvFlux?.apply {
                setTextShaderEnable(high_sqeed >= 50)
                if (high_sqeed < 50) {
                    setTextColor(startD)
                } else {
                    setTextShaderStartColor(startD)
                    setTextShaderEndColor(endD)
                }
            }

            tvFluxUsed?.apply {
                setTextShaderEnable(high_sqeed >= 50)
                if (high_sqeed < 50) {
                    setTextColor(startD)
                } else {
                    setTextShaderStartColor(startD)
                    setTextShaderEndColor(endD)
                }
            }

            trafficBar?.apply {
                setPrgColor(startD)
                setPrgEndColor(endD)
            }

            //转换并设置流量显示
            val totalFlux = SizeFormatter.format(total_high_speed.toString())
            // Used is total minus remaining. For a total of 10240 and 2048 remaining, the used
            // text formats 8192 and the bar shows 2048 of 10240.
            val usedFlux = total_high_speed - high_sqeed

            // Under 1024 the value is shown as a whole MB count, for example 512 MB. From 1024 up
            // it is divided by 1024 and labelled GB, so 2048 passes 2.0 to formatDecimal.
            if (high_sqeed < 1024) {
                tvFlux?.text = high_sqeed.toString() + ""
                tvUnit?.text = "MB"
            } else {
                tvFlux?.text = (high_sqeed.toDouble() / 1024).toPlainDigits()
                tvUnit?.text = "GB"
            }

            tvFluxTotal?.text = totalFlux
            tvFluxUsed?.text = SizeFormatter.format(usedFlux.toString())
            // 设置进度
            trafficBar?.maxValue = total_high_speed
            trafficBar?.currentValue = high_sqeed
        } else if (visaNormalLayout != null &&
            packageData?.auto_package != null &&
            packageData?.auto_package?.automatic_order?.service_type == 1 &&
            packageData?.auto_package?.automatic_order?.order_status == 1 &&
            "0" != packageData?.using_package?.volume
        ) {

            // Auto-order branch: only loading, errors and the run-out case are handled here. The
            // remaining volume itself was bound by addLayoutVisaNormal during setPackageData.
            val llyNormal = visaNormalLayout?.findViewById<ViewGroup>(R.id._lly_normal)
            val llyUnLimited = visaNormalLayout?.findViewById<ViewGroup>(R.id._lly_unlimited)
            val tvTips = visaNormalLayout?.findViewById<TextView>(R.id._tv_tip_visa_unlimited)
            val loadingFlux = visaNormalLayout?.findViewById<CommonLoadingView>(R.id._loading_flux)
            if (status == Status.LOADING) {
                loadingFlux?.showLoading()
                return
            } else if (status == Status.ERROR) {
                // As in the normal branch, e_using_not switches to the unusable Mogo layout, and
                // every other error retries through the loading view with refreshAction.
                if (result?.code == "e_using_not") {
                    loadingFlux?.hideWithAnimation()
                    addLayoutMogoUnable()
                } else {
                    loadingFlux?.showErrorView(refreshAction)
                }
                return
            } else {
                loadingFlux?.hideWithAnimation()
            }

            if ("0" == restData?.high_sqeed && packageData?.using_package?.low_speed == 0) {
                llyNormal?.visibility = View.GONE
                llyUnLimited?.visibility = View.VISIBLE
                tvTips?.text = R.string.device_visa_high_speed_run_out_day.getString()
                return
            }

            llyNormal?.visibility = View.VISIBLE
            llyUnLimited?.visibility = View.GONE

        }
    }

    /**
     * Forwards to the boost pack service only after a purchase has resolved it.
     */
    fun release() {
        boostPackProvider?.refresh()
    }

    /**
     * Refreshes the country texts once location recommendations are known and marks the header
     * ready. This is the only point where the Mogo unable path becomes ready.
     */
    fun setHotRecommendEmpty(isRecommendEmpty: Boolean) {
        // 不可用布局的位置提示
        if (unableLayout?.visibility == View.VISIBLE) {
            // unableLayout holds the container returned by inflate, so the visibility check above
            // reads the container's visibility.
            val llyNoLocation = unableLayout?.findViewById<View>(R.id._lly_no_location)
            val llyNoActivePackage = unableLayout?.findViewById<View>(R.id._lly_no_active_package)
            val tvLocation = unableLayout?.findViewById<TextView>(R.id._tv_cur_location)
            val tvTipLocation = unableLayout?.findViewById<TextView>(R.id._tv_tip_cur_location)
            tvLocation?.text = getCountryName()
            // The generic no-package tip shows when the no-location hint is hidden and either the
            // no-active-package view is hidden or the recommendation list is empty. Otherwise the
            // tip names the current country.
            if (llyNoLocation?.visibility != View.VISIBLE
                && (llyNoActivePackage?.visibility != View.VISIBLE || isRecommendEmpty)
            ) {
                tvTipLocation?.text = R.string.device_no_package_in_location1.getString()
            } else {
                tvTipLocation?.text =
                    R.string.profile_mycard_currentlocation_text.getString(getCountryName())
            }
        }
        // Set unconditionally, even when neither unusable layout is attached.
        this.isHeaderReady = true

        //更新VISA没有套餐区域
        if (visaUnableLayout?.visibility == View.VISIBLE) {
            // Repeats the country binding from addLayoutVisaUnable and reports whether the
            // no-package view is showing.
            val llyNoPackage = visaUnableLayout?.findViewById<ViewGroup>(R.id._lly_no_package)
            if (llyNoPackage?.visibility == View.VISIBLE) {
                llyNoPackage.findViewById<TextView>(R.id._tv_cur_location)?.text = getCountryName()
                llyNoPackage.findViewById<TextView>(R.id._tv_tip_cur_location)?.text =
                    R.string.device_no_package_in_location1.getString()
                onVisibilityChanged?.invoke(true)
            } else {
                onVisibilityChanged?.invoke(false)
            }
        }
    }

    fun getPackageBean(): MogosPackageBean? = packageData

    fun buildCardContent(): DeviceListBean.Mogo = mMogo

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnSpeedChanged(func: (Boolean) -> Unit) {
        this.onVisibilityChanged = func
    }

    /**
     * Prefers the stored name. When it is blank, it uses the device's current country in Chinese
     * or English according to the app language, or an empty string when no country is known.
     */
    fun getCountryName(): String {
        return if (countryName.isBlank()) {
            if (LanguageHelper.isChineseLocale()) {
                CountryUtils.currentCountry()?.cn_name ?: ""
            } else {
                CountryUtils.currentCountry()?.en_name ?: ""
            }
        } else {
            countryName
        }
    }

}
