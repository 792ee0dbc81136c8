/*
 * Top-level colour resource ids, named by hue, used by the connection states.
 */
@file:JvmName("MogoS2ConnectStatusKt")

package com.zenrelor.device.bean

import com.zenrelor.device.R

val GREY: Int = R.color.grey_8791AA
val YELLOW: Int = R.color.yellow_FBD341
val RED: Int = R.color.red_FF4B55
val GREEN: Int = R.color.green_6BD152
