/*
 * Declares Retrofit suspend endpoints for page config, coupon redemption, banners, reverse
 * geocoding and store feature switches, each returning its decoded body inside ApiResult.
 */
package app.api

import com.google.gson.JsonElement
import com.zenrelor.common.bean.BannerBean
import com.zenrelor.common.bean.ProfileSettingBean
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.bean.StoreFeatureSwitchBean
import com.zenrelor.http.model.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    @GET("/v4/page/config")
    suspend fun getPageConfig(@Query("page_tag") pageTag: String): ApiResult<ProfileSettingBean>

    /**
     * The two fields go out as a form body, which is the body type SignInterceptor rebuilds with
     * an added random field.
     */
    @FormUrlEncoded
    @POST("/v4/coupons/exchange")
    suspend fun exchangeCoupon(
        @Field("coupon_code") couponCode: String,
        @Field("redeem_type") redeemType: Int
    ): ApiResult<JsonElement>

    @GET("/v4/banner")
    suspend fun getBanner(@Query("page_tag") pageTag: String): ApiResult<BannerBean>

    /**
     * Without a leading slash, this path resolves against the base URL's path, while the other
     * endpoints resolve from the host root.
     */
    @GET("v4/common/reverse-geocoding")
    suspend fun reverseGeocode(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("lang") lang: String
    ): ApiResult<ReverseGenCodingBean>

    /**
     * Uses the same path and query as getPageConfig; only the page_tag passed and the type the
     * response is parsed into differ.
     */
    @GET("/v4/page/config")
    suspend fun getStoreFeatureSwitch(
        @Query("page_tag") pageTag: String
    ): ApiResult<StoreFeatureSwitchBean>
}
