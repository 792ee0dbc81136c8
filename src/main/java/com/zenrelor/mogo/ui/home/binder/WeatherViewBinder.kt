/*
 * Binds a weather card in a multi-type list, switching one card between loading (state 0), loaded
 * (state 1) and error (any other state) views. Each bind updates the holder's views and records
 * the state in lastState, which decides whether the loading overlay fades out or is hidden at
 * once. The host wires three callbacks: fragmentCallback receives the city-list fragment,
 * cityCallback asks for a reload, and swipeCallback reports a finished swipe. Swiping is enabled
 * only while a user is logged in.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import app.screen.ViewUtils
import app.appsettings.MmkvStore
import app.appsettings.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.CityLocationBean
import com.zenrelor.mogo.ui.home.event.WeatherEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragment

class WeatherViewBinder : ItemViewBinder<WeatherEvent, WeatherViewBinder.ViewHolder>() {


    var fragmentCallback: ((fragment: Fragment) -> Unit)? = null //跳转 城市列表页面
    var cityCallback: ((CityLocationBean?) -> Unit)? = null //点击重新加载
    var swipeCallback: ((viewHolder: ViewHolder, WeatherEvent: WeatherEvent) -> Unit)? =
        null // 切换位置卡片

    /**
     * State of the most recent completed bind, starting at 0. It lives on the binder, so it is
     * shared by every holder this binder serves.
     */
    private var lastState: Int = 0

    /**
     * City of the last loading bind. It suppresses repeated loading binds for the same city name.
     */
    private var boundCity: CityLocationBean? = null

    /**
     * An early return in any branch also skips the lastState update and the swipe setup at the
     * end.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WeatherEvent) {
        when (item.state) {
            0 -> {
                // If the card already shows a location and the new loading item has no city, the
                // card is left as it is. For example, a card showing a loaded city ignores a
                // loading item whose city is null.
                if (!holder.tvLocation?.text.isNullOrBlank() && item.cityLocationBean == null) {
                    return
                }
                // A second loading item for the same city name as boundCity is ignored, so the
                // animation does not restart. A null city never matches here.
                if (boundCity?.city_name == item.cityLocationBean?.city_name && item.cityLocationBean != null) {
                    return
                }
                boundCity = item.cityLocationBean
                holder.rlWeatherLoad?.visibility = View.VISIBLE // 显示加载页面
                holder.lavLoading?.visibility = View.VISIBLE // 显示加载动画
                if (holder.lavLoading?.isAnimating == false) {
                    holder.lavLoading?.playAnimation()
                }
                holder.ivLoadError?.visibility = View.GONE
                holder.tvTips?.apply {
                    //取消重新加载
                    text = R.string.main_card_weather_loading.getString()
                    // Replaces any earlier retry listener, so tapping the tip while loading does
                    // nothing.
                    clickWithTrigger {

                    }
                }
            }

            1 -> {
                // A loaded state without weather data returns before lastState is updated.
                val weather = item.weather ?: return
                holder.lavLoading?.cancelAnimation() // 取消动画
                // The overlay fades over 300 ms only on a change of state, such as 0 to 1. A
                // repeated 1 to 1 bind hides it at once.
                if (lastState != item.state) {
                    ViewUtils.fade(holder.rlWeatherLoad, 300, null, true)
                } else {
                    holder.rlWeatherLoad?.visibility = View.GONE // 隐藏加载页面
                }
                // 天气背景
                GlideImageRequest.of(holder.ivWeatherBg)
                    .forContext(holder.itemView.context)
                    .load(weather.icon_bg)
                    .execute()

                // 天气图标
                GlideImageRequest.of(holder.ivWeatherFlag)
                    .forContext(holder.itemView.context)
                    .load(weather.icon)
                    .execute()

                // 天气地址
                val locationName =
                    if (item.cityLocationBean == null) weather.name else item.cityLocationBean!!.city_name
                // A null city means the card shows the current position, so the name comes from
                // the weather data.
                holder.tvLocation?.text = locationName
                // 天气度数
                holder.tvDegree?.text = "${weather.temp_c}℃"
                // 天气温度区间
                holder.tvDegreeScope?.text =
                    "${weather.temp_min}℃ ~ ${weather.temp_max}℃"
                //time
                holder.tvToday?.text =
                    TimeUtils.formatTime(weather.date.toInt(), "yyyy-MM-dd EEEE")
                // Only the first character is uppercased; the rest of the text is kept as given.
                holder.tvDesc?.text = weather.text.capitalize()

                holder.tvSwitchLocation?.clickWithTrigger { //跳到城市列表页
                    // The stored current position supplies the city name passed as
                    // currentPosition. It may be null if nothing is stored.
                    val current = MmkvStore.getObject(
                        "home_location_current",
                        AppLocationInfo.Current::class.java
                    )
                    val fragment: Fragment = navigateToFragment("/home/weather_city_list") {
                        // isCurrencyPosition is true when the card has no selected city, so the
                        // list page can tell the current-position card from a chosen city.
                        withString("currentPosition", current?.city)
                            .withString("selectedCityName", item.cityLocationBean?.city_name)
                            .withString(
                                "selectedCountryName",
                                item.cityLocationBean?.country_name
                            )
                            .withBoolean(
                                "isCurrencyPosition",
                                item.cityLocationBean == null
                            ) //城市或者当前定位
                    }
                    // The binder only builds the fragment; showing it is left to whoever set
                    // fragmentCallback.
                    fragmentCallback?.invoke(fragment)
                }
            }

            else -> {
                holder.rlWeatherLoad?.visibility = View.VISIBLE // 显示加载页面
                holder.lavLoading?.visibility = View.GONE // 隐藏加载动画
                holder.lavLoading?.pauseAnimation()
                holder.ivLoadError?.visibility = View.VISIBLE
                holder.tvTips?.apply {
                    text = R.string.main_card_weather_load_error.getString()
                    //点击重新加载
                    clickWithTrigger {
                        // Asks the host to reload for this card's city, which may be null. The
                        // lines that follow switch to the loading look locally, without waiting
                        // for a rebind.
                        cityCallback?.invoke(item.cityLocationBean)
                        holder.lavLoading?.visibility = View.VISIBLE // 显示加载动画
                        if (holder.lavLoading?.isAnimating == false) {
                            holder.lavLoading?.playAnimation()
                        }
                        holder.ivLoadError?.visibility = View.GONE
                        holder.tvTips?.apply {
                            //取消重新加载
                            text = R.string.main_card_weather_loading.getString()
                            // Clears the retry action while the reload runs.
                            clickWithTrigger {

                            }
                        }
                    }
                }
            }
        }
        lastState = item.state
        if (LoginManager.isLoggedIn()) {
            // 登录后可滑动切换位置
            swipeListener = object : SwipeMenuLayout.OnSwipeListener {
                override fun onSwipeStart(layout: SwipeMenuLayout) {}

                override fun onSwipeEnd(layout: SwipeMenuLayout) {
                    swipeCallback?.invoke(holder, item)
                }
            }
            holder.swipeLayout?.setSwipeEnable(true)
            holder.swipeLayout?.setOnSwipeListener(swipeListener!!)
        } else {
            // Logged-out users cannot swipe, but the listener set earlier stays attached.
            holder.swipeLayout?.setSwipeEnable(false)
        }
    }

    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null

    /**
     * Every view is looked up once and nullable, so a layout without one of these ids just skips
     * that view's updates.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivWeatherBg: ImageView? = itemView.findViewById(R.id._iv_weather_bg) // 天气背景图
        val ivWeatherFlag: ImageView? = itemView.findViewById(R.id._iv_weather_flag) // 天气icon图
        val tvLocation: TextView? = itemView.findViewById(R.id._tv_weather_location) // 地点
        val tvSwitchLocation: TextView? =
            itemView.findViewById(R.id._tv_weather_switch_location) // 切换地点
        val tvDegree: TextView? = itemView.findViewById(R.id._tv_weather_degree) // 温度
        val tvDegreeScope: TextView? =
            itemView.findViewById(R.id._tv_weather_degree_scope) // 温度区间
        val tvToday: TextView? = itemView.findViewById(R.id._tv_weather_today) // 今天
        val tvDesc: TextView? = itemView.findViewById(R.id._tv_weather_desc) // 天气
        val rlWeatherLoad: RelativeLayout? =
            itemView.findViewById(R.id.rl_weather_load) //天气加载loading页面
        val lavLoading: LottieAnimationView? =
            itemView.findViewById(R.id.lav_loading) // 天气加载loading
        val ivLoadError: ImageView? = itemView.findViewById(R.id.iv_load_error) // 加载异常icon
        val tvTips: TextView? =
            itemView.findViewById(R.id.tv_tips)// 加载异常提示，可以点击重新加载

        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)// 滑动框体
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val root = inflater.inflate(R.layout.layout_card_weather, parent, false)
        return ViewHolder(root)
    }
}
