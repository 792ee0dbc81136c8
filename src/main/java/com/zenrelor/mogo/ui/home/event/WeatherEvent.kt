package com.zenrelor.mogo.ui.home.event

import com.zenrelor.mogo.bean.CityLocationBean
import com.zenrelor.mogo.bean.Weather

/**
 * 天气更新事件
 * */
class WeatherEvent(var state: Int = 0, var weather: Weather? = null, var cityLocationBean: CityLocationBean? = null)
