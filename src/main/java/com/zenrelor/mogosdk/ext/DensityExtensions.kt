/*
 * Converts dp and sp to pixels by scaling with display density, where the added 0.5 makes toInt
 * round to nearest: 10dp at density 2.625 gives 26.75, then 26.
 */
package com.zenrelor.mogosdk.ext

import app.AppHolder

fun Float.dpToPx() = (this * AppHolder.application.resources.displayMetrics.density + 0.5f).toInt()

fun Float.dpToPxF() = this * AppHolder.application.resources.displayMetrics.density + 0.5f

fun Float.spToPx() = (this * AppHolder.application.resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Float.spToPxF() = this * AppHolder.application.resources.displayMetrics.scaledDensity + 0.5f
