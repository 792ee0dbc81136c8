/*
 * Event that carries a selected city location, which may be null; it is not a data class, so
 * equality is by identity.
 */
package com.zenrelor.mogo.data.event

import com.zenrelor.mogo.bean.CityLocationBean

class WeatherCitySelectedEvent(val value: CityLocationBean?)
