/*
 * Declares the Retrofit endpoints the store uses to list eSIM packages, countries, search keywords
 * and related shelves, manage shipping addresses and coupons, place MiFi, mogos, mogos2, iVoice,
 * iGo and eSIM orders, pay through IPoint, PayPal, Fenvetix or card, and query order and payment
 * results. Every method is a suspend function returning the server's ApiResult envelope, so
 * callers check its status before reading the payload. The pay, activation, sync and result-query
 * methods all identify an order by an order_sn string, which links a purchase to its payment and
 * its later status checks.
 */
package com.zenrelor.store.api

import com.google.gson.JsonElement
import com.zenrelor.common.bean.UserDefaultShippingAddressBean
import com.zenrelor.common.bean.UserLastPaymentBean
import com.zenrelor.http.model.ApiResult
import com.zenrelor.store.bean.DiscountCodeEntryInfo
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.PayCheckStateBean
import com.zenrelor.store.bean.PayFenvetixResultBean
import com.zenrelor.store.bean.ReceiveVoucherResult
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.store.bean.StoreCheckOrderDetailBean
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.zenrelor.store.bean.StoreESimListData
import com.zenrelor.store.bean.StoreESimPkgDetailBean
import com.zenrelor.store.bean.StoreESimPurchaseEntity
import com.zenrelor.store.bean.StoreESimPurchaseInfo
import com.zenrelor.store.bean.StoreESimPurchaseResultBean
import com.zenrelor.store.bean.StoreIGoDetailBean
import com.zenrelor.store.bean.StoreOrderCheckBean
import com.zenrelor.store.bean.StorePurchaseCouponBean
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.bean.StorePurchaseIVoiceResultBean
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import com.zenrelor.store.bean.StorePurchaseResultBean
import com.zenrelor.store.bean.StoreSearchPopularWord
import com.zenrelor.store.bean.StoreSearchResult
import com.zenrelor.store.bean.StoreUpdateAddressResult
import com.zenrelor.store.bean.StoreUserAddress
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.bean.TopUpResultBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreApiService {
    /**
     * 购买MiFi套餐
     * @param skuId 套餐id
     * @param days 套餐时长
     * @param couponCode 优惠券码
     */
    @POST("/v4/store/mogos1/purchase")
    @FormUrlEncoded
    suspend fun purchaseMiFi(
        @Field("sku_id") skuId: Int,
        @Field("days") days: Int,
        @Field("coupon_code") couponCode: String?
    ): ApiResult<StorePurchaseMiFiResultBean>

    /**
     * 购买ESIM
     * @param packageId 套餐id
     * @param iccid iccid
     * @param discountCode 优惠券码
     */
    @POST("/v4/esim/package/order")
    @FormUrlEncoded
    suspend fun purchaseEsim(
        @Field("package_id") packageId: String?,
        @Field("iccid") iccid: String?,
        @Field("discount_code") discountCode: String?
    ): ApiResult<StoreESimPurchaseEntity>


    /**
     * 购买虚拟号码
     * @param skuId 套餐id
     * @param virtualNumber 虚拟号码
     * @param type 类型
     * @param couponCode 优惠券码
     */
    @POST("/v4/store/ivoice/purchase")
    @FormUrlEncoded
    suspend fun purchaseIVoice(
        @Field("sku_id") skuId: Int,
        @Field("virtual_number") virtualNumber: String?,
        @Field("type") type: Int,
        @Field("coupon_code") couponCode: String?
    ): ApiResult<StorePurchaseIVoiceResultBean>

    /**
     * 使用IPoint支付
     * @param goodsType 商品类型
     * @param orderSn 订单号
     */
    @POST("v4/pay/ipoint")
    @FormUrlEncoded
    suspend fun payIPoint(
        @Field("goods_type") goodsType: Int,
        @Field("order_sn") orderSn: String?,
    ): ApiResult<JsonElement>

    /**
     * 获取esim套餐列表
     */
    @GET("/v4/store/esim/packages")
    suspend fun getEsimPackages(
    ): ApiResult<StoreESimListData>

    /**
     * 获取国家列表
     */
    @GET("v4/store/countries")
    suspend fun getCountries(
    ): ApiResult<List<StoreCountryBeanItem>>

    /**
     * 获取搜索词列表
     */
    @GET("/v4/store/search-keyword")
    suspend fun getSearchKeywords(
    ): ApiResult<List<StoreSearchPopularWord>>

    /**
     * 用户领取Voucher券
     * @param activeId	活动id
     * @param promotionId 	促销活动id
     * @param couponId	优惠券id
     */
    @POST("/v4/coupons/receive")
    @FormUrlEncoded
    suspend fun receiveCoupon(
        @Field("active_id") activeId: String?,
        @Field("promotion_id") promotionId: String?,
        @Field("coupon_id") couponId: String?
    ): ApiResult<ReceiveVoucherResult>

    /**
     * 更新地址
     */
    @POST("v4/store/shipping-address")
    @FormUrlEncoded
    suspend fun updateShippingAddress(
        @FieldMap map: Map<String, String>
    ): ApiResult<StoreUpdateAddressResult>

    /**
     * 购买结果查询
     * @param orderSn 订单id
     */
    @GET("/v4/order/mogos-card")
    suspend fun getMogosCardOrder(
        @Query("order_sn") orderSn: String?
    ): ApiResult<StorePurchaseResultBean>

    /**
     * 获取默认的配送地址
     */
    @GET("/v4/user/shipping-address/default")
    suspend fun getDefaultShippingAddress(
    ): ApiResult<UserDefaultShippingAddressBean>

    /**
     * 支付esim订单
     * @param orderSn 订单号
     * @param paymentCode 支付code
     */
    @POST("/v4/esim/package/order-pay")
    @FormUrlEncoded
    suspend fun payEsimOrder(
        @Field("order_sn") orderSn: String?,
        @Field("payment_code") paymentCode: String?
    ): ApiResult<PayFenvetixResultBean>


    /**
     * 获取IGo详情
     * @param shelvesId 商品id
     */
    @GET("/v4/store/igo/details")
    suspend fun getIGoDetails(
        @Query("shelves_id") shelvesId: Int
    ): ApiResult<StoreIGoDetailBean>


    /**
     * PayPal支付
     * @param order_sn 订单号
     * @param goods_type 商品类型
     */
    @POST("v4/pay/paypal")
    @FormUrlEncoded
    suspend fun payPaypal(
        @Field("order_sn") order_sn: String?,
        @Field("goods_type") goods_type: Int
    ): ApiResult<IGoPayFenvetixResultBean>

    /**
     * 计算不同地区的运费
     * @param shelvesId 商品id
     * @param countryId 国家id
     * @param totalAmount 总金额
     * @param isoCode ISO国家代码
     */
    @GET("v4/store/freight/calculate")
    suspend fun calculateFreight(
        @Query("shelves_id") shelvesId: Int,
        @Query("country_id") countryId: Int?,
        @Query("total_amount") totalAmount: Double,
        @Query("iso_code") isoCode: String?
    ): ApiResult<JsonElement>


    /**
     * 订单结果查询
     * @param orderSn 订单号
     */
    @GET("/v4/order/igo")
    suspend fun getIGoOrder(
        @Query("order_sn") orderSn: String?
    ): ApiResult<JsonElement>


    /**
     * 获取配送地址列表
     */
    @GET("/v4/user/shipping-address")
    suspend fun getShippingAddresses(): ApiResult<List<StoreUserAddress>>

    /**
     * 激活ESIM套餐
     * @param event event
     * @param setExpirationTime set_expiration_time
     * @param orderSn 订单id
     */
    @POST("/v4/esim/package/activate")
    @FormUrlEncoded
    suspend fun activateEsimPackage(
        @Field("event") event: Int,
        @Field("set_expiration_time") setExpirationTime: Int,
        @Field("order_sn") orderSn: String?
    ): ApiResult<String>



    /**
     * 购买Igo
     * @param skuId 套餐id
     * @param num 数量
     */
    @POST("/v4/store/igo/purchase")
    @FormUrlEncoded
    suspend fun purchaseIGo(
        @Field("sku_id") skuId: Int,
        @Field("num") num: Int,
        @Field("payment_code") paymentCode: String?,
        @Field("address_id") addressId: Int,
        @Field("coupon_code") couponCode: String?,
    ): ApiResult<TopUpCommitOrderResultBean>

    /**
     * 获取用户可领取优惠券
     * @param shelveId 套餐id
     */
    @GET("/v4/store/coupons")
    suspend fun getCoupons(
        @Query("shelves_id") shelveId: String?
    ): ApiResult<List<StoreVoucherBean>>

    /**
     * Lakala支付
     * @param order_sn 订单号
     * @param goods_type 商品类型
     */
    @POST("v4/pay/fenvetix")
    @FormUrlEncoded
    suspend fun payFenvetix(
        @Field("order_sn") order_sn: String?,
        @Field("goods_type") goods_type: Int
    ): ApiResult<IGoPayFenvetixResultBean>

    /**
     * 支付ESIM订单
     * @param orderSn 订单id
     * @param paymentCode 支付方式
     * @param esimNote esim note
     * @param nonce nonce
     * @param device_data device_data
     * @param enable_3ds enable_3ds
     * @param bin bin
     * @param last4 last4
     * @param expMonth exp_month
     * @param expYear exp_year
     */
    @POST("/v4/esim/pay")
    @FormUrlEncoded
    suspend fun payEsim(
        @Field("order_sn") orderSn: String?,
        @Field("payment_code") paymentCode: String?,
        @Field("esim_note") esimNote: String?,
        @Field("nonce") nonce: String?,
        @Field("device_data") device_data: String?,
        @Field("enable_3ds") enable_3ds: String?,
        @Field("bin") bin: String?,
        @Field("last4") last4: String?,
        @Field("exp_month") expMonth: String?,
        @Field("exp_year") expYear: String?
    ): ApiResult<StoreESimPurchaseResultBean>

    /**
     * 获取用户可用的优惠券信息
     * @param skuList sku列表
     */
    @GET("/v4/store/coupons/available")
    suspend fun getAvailableCoupons(
        @Query("sku_list") skuList: String?
    ): ApiResult<StorePurchaseCouponBean>


    /**
     * 查询或下单
     * @param shelvesId 套餐id
     * @param skuId 子套餐id
     * @param days 天数
     * @param forceBuyCard buy_new_card
     */
    @POST("v4/store/mogos/check-order")
    @FormUrlEncoded
    suspend fun checkMogosOrder(
        @Field("shelves_id") shelvesId: Int,
        @Field("sku_id") skuId: Int,
        @Field("days") days: Int,
        @Field("buy_new_card") forceBuyCard: Int,
    ): ApiResult<StoreOrderCheckBean>


    /**
     * 购买mogos套餐
     * @param map 请求参数
     */
    @POST("/v4/store/mogos/purchase")
    @FormUrlEncoded
    suspend fun purchaseMogos(
        @FieldMap map: Map<String, String>
    ): ApiResult<StorePurchaseHadBindOrderBean>

    /**
     * 获取esim套餐详情
     */
    @GET("/v4/esim/package/details")
    suspend fun getEsimPackageDetails(
        @Query("group_id") groupId: String?,
        @Query("product_id") productId: String?,
    ): ApiResult<StoreESimPkgDetailBean>

    /**
     * 搜索商城套餐
     */
    @GET("v4/store/search")
    suspend fun search(
        @Query("trigger_type") type: Int,
        @Query("keyword") keyword: String?
    ): ApiResult<StoreSearchResult>

    /**
     * 获取商品关联推荐
     * @param shelvesId 套餐id
     * @param pageTag 页面标签
     */
    @GET("v4/store/shelves/related")
    suspend fun getShelvesRelated(
        @Query("shelves_id") shelvesId: Int,
        @Query("page_tag") pageTag: String?
    ): ApiResult<ShelvesRelatedBean>


    /**
     * 检查esim订单支付状态
     */
    @GET("v4/esim/check/pay/status")
    suspend fun checkEsimPayStatus(
        @Query("order_sn") order_sn: String?,
    ): ApiResult<PayCheckStateBean>

    /**
     * 购买esim套餐
     * @param packageId 套餐id
     * @param discountCode 优惠券code
     */
    @POST("/v4/esim/purchase")
    @FormUrlEncoded
    suspend fun purchaseEsimPackage(
        @Field("package_id") packageId: String?,
        @Field("discount_code") discountCode: String?
    ): ApiResult<StoreESimPurchaseInfo>

    /**
     * 删除地址
     * @param addressId 地址id
     */
    @POST("v4/store/shipping-address/delete")
    @FormUrlEncoded
    suspend fun deleteShippingAddress(
        @Field("address_id") addressId: Int,
    ): ApiResult<String>


    /**
     * 查询esim订单结果
     * @param order_sn 订单号
     */
    @GET("v4/esim/order-details")
    suspend fun getEsimOrderDetails(
        @Query("order_sn") order_sn: String?,
    ): ApiResult<StoreCheckOrderDetailBean>

    /**
     * 获取用户上次使用的支付方式
     */
    @GET("/v4/store/payment-methods/last")
    suspend fun getLastPaymentMethod(): ApiResult<UserLastPaymentBean>

    /**
     * 使用银行卡支付esim订单
     * @param orderSn 订单号
     * @param paymentCode 支付code
     * @param nonce nonce
     * @param device_data device_data
     * @param enable_3ds enable_3ds
     * @param bin bin
     * @param last4 last4
     * @param expMonth exp_month
     * @param expYear exp_year
     * @param setExpirationTime set_expiration_time
     */
    @POST("/v4/esim/package/order-pay")
    @FormUrlEncoded
    suspend fun payEsimOrderWithCard(
        @Field("order_sn") orderSn: String?,
        @Field("payment_code") paymentCode: String?,
        @Field("nonce") nonce: String?,
        @Field("device_data") device_data: String?,
        @Field("enable_3ds") enable_3ds: String?,
        @Field("bin") bin: String?,
        @Field("last4") last4: String?,
        @Field("exp_month") expMonth: String?,
        @Field("exp_year") expYear: String?,
        @Field("set_expiration_time") setExpirationTime: Int?
    ): ApiResult<StoreESimPurchaseResultBean>


    /**
     * 查询ESIM优惠码信息
     *  [package_id] 套餐id
     *  [order_type] 订单类型
     *  [discount_code] 优惠码
     */
    @GET("v4/esim/discount-info")
    suspend fun getEsimDiscountInfo(
        @Query("package_id") package_id: String?,
        @Query("order_type") order_type: String?,
        @Query("discount_code") discount_code: String?,
    ): ApiResult<DiscountCodeEntryInfo>

    /**
     * 订单支付结果查询
     * @param order_sn 订单号
     * @param goods_type 商品类型
     */
    @GET("v4/pay/pay-info")
    suspend fun getTopUpPayInfo(
        @Query("order_sn") order_sn: String?,
        @Query("goods_type") goods_type: String?
    ): ApiResult<TopUpResultBean>


    /**
     * 同步esim订单状态
     * @param orderSn 订单id
     * @param status 状态
     */
    @POST("/v4/esim/sync-status")
    @FormUrlEncoded
    suspend fun syncEsimStatus(
        @Field("order_sn") orderSn: String?,
        @Field("status") status: String?
    ): ApiResult<String>

    /**
     * 购买mogos2套餐
     * @param skuId 套餐id
     * @param days 天数
     * @param goodsSpeedId 速度套餐id
     * @param couponCode 购物券码
     */
    @POST("/v4/store/mogos2/purchase")
    @FormUrlEncoded
    suspend fun purchaseMogos2(
        @Field("sku_id") skuId: Int,
        @Field("days") days: Int,
        @Field("goods_speed_id") goodsSpeedId: Int?,
        @Field("coupon_code") couponCode: String?
    ): ApiResult<StorePurchaseMiFiResultBean>

    /**
     * ESIM支付操作
     * @param orderSn	   订单id
     * @param paymentCode  支付方式
     * @param esimNote	   esim note
     * @param user_id	   用户id
     */
    @POST("/v4/esim/pay")
    @FormUrlEncoded
    suspend fun payEsimWithUser(
        @Field("order_sn") orderSn: String?,
        @Field("payment_code") paymentCode: String?,
        @Field("esim_note") esimNote: String?,
        @Field("user_id") user_id: String?
    ): ApiResult<PayFenvetixResultBean>

}
