package com.zenrelor.device.api

import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.device.bean.S2ConnectedDeviceListResult
import com.zenrelor.device.bean.S2LoginResult
import com.zenrelor.device.bean.S2ProviderListResult
import com.zenrelor.device.bean.S2ProviderSearchStatusResult
import com.zenrelor.device.bean.S2SetProviderResult
import com.zenrelor.device.bean.S2SimpleResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 设备通讯相关的接口
 */
interface DeviceApiService {

    /**
     *  登录
     *  @param userName 用户名
     *  @param passwordBase64 密码的base64字符串
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun login(
        @Field("goformID") id: String = "USER_LOGIN",
        @Field("username") userName: String,
        @Field("password") passwordBase64: String
    ): Observable<S2LoginResult>


    /**
     *  重启设备
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun restartDevice(
        @Field("goformID") id: String = "REBOOT_DEVICE"
    ): Observable<S2SimpleResult>

    /**
     *  更新设备位置信息
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun refreshDeviceLocation(
        @Field("goformID") id: String = "NET_GICCID_SET"
    ): Observable<S2SimpleResult>

    /**
     *  获取连接上设备的设备
     */
    @GET("goform/get_process")
    fun getConnectedDeviceList(
        @Query("params") params: String = "station_list"
    ): Observable<S2ConnectedDeviceListResult>


    /**
     *  获取设备相关信息
     */
    @GET("goform/get_process")
    fun getDeviceInfo(
        @Query("multi") multi: String = "1",
        @Query("params") keyParams: String
    ): Observable<S2DeviceInfoResult>


    /**
     *  断开网络连接
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun disconnect(
        @Field("goformID") id: String = "NET_DISCONNECT"
    ): Observable<S2SimpleResult>

    /**
     *  连接网络
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun connect(
        @Field("goformID") id: String = "NET_CONNECT"
    ): Observable<S2SimpleResult>


    /**
     *  搜索网络提供商
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun searchNetProvider(
        @Field("goformID") id: String = "NET_SCAN"
    ): Observable<S2SimpleResult>


    /**
     *  获取搜索网络提供商搜索状态
     */
    @GET("goform/get_process")
    fun getSearchNetProviderStatus(
        @Query("params") params: String = "m_netselect_status"
    ): Observable<S2ProviderSearchStatusResult>

    /**
     *  获取搜索到的提供商
     */
    @GET("goform/get_process")
    fun getSearchNetProviderResult(
        @Query("params") params: String = "m_netselect_contents"
    ): Observable<S2ProviderListResult>

    /**
     *  设置选择的网络提供商
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun setNetProvider(
        @Field("goformID") id: String = "NET_SET",
        @Field("NetworkNumber") networkNumber: String, // 网络提供商id
        @Field("Rat") netType: String // 网络类型
    ): Observable<S2SetProviderResult>


    /**
     *  设置网络类型
     *  @param bearer 网络类型偏好
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun setNetWorkMode(
        @Field("goformID") id: String = "SET_BEARER_PREFERENCE",
        @Field("BearerPreference") bearer: String
    ): Observable<S2SimpleResult>

    /**
     *  设置wifi属性
     */
    @FormUrlEncoded
    @POST("goform/set_process")
    fun setWifi(
        @Field("goformID") id: String = "SET_WIFI_SSID1_SETTINGS",
        @Field("wifi_ssid") wifiName: String,
        @Field("wifi_key") wifiPwd: String,
        @Field("wifi_max_access_num") maxConnectCount: String?,
        @FieldMap otherParams: Map<String, String> = HashMap()
    ): Observable<S2SimpleResult>
}
