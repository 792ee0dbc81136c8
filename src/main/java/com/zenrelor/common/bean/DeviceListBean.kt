/*
 * The devices bound to the user, as returned by POST /v4/device/binding (method 0): MOGO S SIM
 * cards, the MOGO S1 and S2 MiFi devices, the iGlobal card and the eSIMs. With method 2, 3 or 5
 * the same call returns one Mogo, Mogos1 or Mogos2 alone. Snake-case names are the wire names.
 * Times are Unix seconds; 0 means not set. Every field has a default so Gson keeps the defaults
 * for fields the response leaves out.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceListBean(
    val mogos: List<Mogo> = listOf(),
    val mogos1: Mogos1? = null,
    val mogos2: Mogos2? = null,
    val iglobal: Iglobal? = null,
    var esim: List<ESimData> = listOf(),
) : Parcelable {

    /**
     * A MOGO S SIM card. type 1 is a MOGO S card; status 0 in use, 1 expired, 2 recovered;
     * is_remind 1 when the card is about to expire.
     */
    @Parcelize
    data class Mogo(
        val iccid: String? = null,
        val imei: String? = null,
        var name: String? = null,
        val model: String? = null,
        val type: Int = 1,
        val status: Int = 0,
        val bind_time: Int = 0,
        val active_time: Int = 0,
        val exp_time: Int = 0,
        val ct_time: String = "",
        val is_remind: Int = 0,
        val is_affiliated: Int = 0,
        val face_img: String? = null,
        val face_small_img: String? = null,
        val face_bag_img: String? = null,
        val relation_id: String? = null,
        val relation_shelves_id: Int = 0,
        val renewal_lowest_price: Double = 0.0,
    ) : Parcelable

    /**
     * A MiFi device of either model; deviceType is 1 for an S1 and 2 for an S2 (set by the list
     * before it shows them, it is not sent by the server).
     */
    abstract class Mifi : Parcelable {
        var deviceType: Int = if (this is Mogos2) 2 else 1
    }

    @Parcelize
    data class Mogos1(
        val imei: String? = null,
        val name: String? = null,
        val model: String? = null,
        val status: Int = 0,
        val bind_time: Int = 0,
        val active_time: Int = 0,
        val exp_time: Int = 0,
    ) : Mifi()

    @Parcelize
    data class Mogos2(
        val imei: String? = null,
        val name: String? = null,
        val model: String? = null,
        val status: Int = 0,
        val bind_time: Int = 0,
        val active_time: Int = 0,
        val exp_time: Int = 0,
        var wifi_ssid: String? = null,
        var wifi_password: String? = null,
    ) : Mifi()

    @Parcelize
    data class Iglobal(
        val iccid: String? = null,
        val mobile: String? = null,
        val name: String? = null,
        val status: Int = 0,
        val bind_time: Int = 0,
        val active_time: Int = 0,
        val exp_time: Int = 0,
    ) : Parcelable

    /**
     * An eSIM bought by the user. esimStatus 0 not installed, 1 installed; orderSource "1" when the
     * install can use the activation code directly; flowType "-1" unlimited, "1" total, otherwise a
     * daily amount; capacity in MB.
     */
    @Parcelize
    data class ESimData(
        @SerializedName("iccid") val iccid: String? = null,
        @SerializedName("activation_code") val activationCode: String? = null,
        @SerializedName("order_sn") val orderSn: String? = null,
        @SerializedName("esim_status") var esimStatus: Int? = 0,
        @SerializedName("order_source") var orderSource: String? = null,
        @SerializedName("is_timed_activation") val isTimedActivation: Int? = 0,
        @SerializedName("supplier_code") val supplierCode: String? = null,
        @SerializedName("esim_name") val esimName: String? = null,
        @SerializedName("esim_note") val esimNote: String? = null,
        @SerializedName("esim_small_img") val esimSmallImg: String? = null,
        @SerializedName("esim_big_img") val esimBigImg: String? = null,
        @SerializedName("goods_name") val goodsName: String? = null,
        @SerializedName("flow_type") val flowType: String? = null,
        @SerializedName("capacity") val capacity: Long? = null,
        @SerializedName("day") val day: Int? = null,
    ) : Parcelable
}
