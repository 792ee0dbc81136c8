/*
 * Maps each device connection state to a colour resource and a display string resource in a sealed
 * hierarchy, so a when over it can be exhaustive.
 */
package com.zenrelor.device.bean

import com.zenrelor.device.R

sealed class MogoS2ConnectStatus(
    var lightColorRes: Int,
    var showTextRes: Int,
    var shouldRetry: Boolean = false) {
  class NoConnected: MogoS2ConnectStatus(GREY, R.string.device_mogo_s2_banner_wifi_no_connect)
  /**
   * Only Restart, CheckingConnect and ReConnecting pass true for shouldRetry, and every other
   * state keeps the false default.
   */
  class Restart: MogoS2ConnectStatus(GREY, R.string.device_mogo_s2_device_info_restarting, true)
  class CheckingConnect: MogoS2ConnectStatus(YELLOW, R.string.device_mogo_s2_connecting_network, true)
  class NoNetWork: MogoS2ConnectStatus(RED, R.string.device_mogo_s2_wifi_status_no_network)
  class ReConnecting: MogoS2ConnectStatus(RED, R.string.device_mogo_s2_provider_connecting, true)
  class Connected: MogoS2ConnectStatus(GREEN, R.string.device_mogo_s2_wifi_status_connected)

}
