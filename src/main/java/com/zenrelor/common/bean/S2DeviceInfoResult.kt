package com.zenrelor.common.bean

/**
 * 设备信息返回
 */
data class S2DeviceInfoResult(
        var user_logstatus: String? = "",
        var user_language: String? = "",
        var battery_charging: String? = "", //充电状态
        var battery_value: String? = "",
        var battery_pers: String? = "",

        var wifi_on: String? = "", //wifi是否开启
        var wifi_ssid: String? = "",
        var wifi_max_access_num: String? = "",
        var station_num: String? = "", //当前连接人数
        var wifi_key: String? = "",
        var wifi_security_mode: String? = "",
        var wifi_broadcast_on: String? = "0", //广播开关


        var network_type: String? = "", //网络制式
        var network_provider: String? = "", //运营商
        var net_status: String? = "", //网络状态
        var signalbar: String? = "",
        var realtime_time: String? = "",
        var realtime_tx_thrpt: String? = "",
        var realtime_rx_thrpt: String? = "",
        var net_apn: String? = "", //APN

        var imei: String? = "",
        var vsim_g_iccid: String? = "",
        var vsim_l_iccid: String? = "",
        var lan_ipaddr: String? = "",
        var mifi_mac: String? = "",
        var software_version: String? = "",
        var firmware_version: String? = "",
        var hardware_version: String? = "",
        var lte_rsrp: String? = "",
        var vsim_use_iccid: String? = "",


        var wifi_encryp_type: String? = "",
        var cipher: String? = "",
        var lastWifiModifyTime: Long = 0L //上次修改wifi的时间
)
