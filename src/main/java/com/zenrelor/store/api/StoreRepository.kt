/*
 * Fetches a reverse-geocoded address for a latitude/longitude pair on the IO dispatcher and turns
 * the outcome into a Resource: success, a server-reported error, or a failure.
 */
package com.zenrelor.store.api

import app.api.ApiService
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Resource
import com.google.gson.JsonElement
import com.zenrelor.common.bean.UserDefaultShippingAddressBean
import com.zenrelor.common.bean.UserLastPaymentBean
import com.zenrelor.common.model.LoginManager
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
import com.zenrelor.store.bean.StorePurchaseCouponBean
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.bean.StorePurchaseIVoiceResultBean
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * Holds no state of its own, and each call asks CoroutineHttpHelper for a service.
 */
class StoreRepository {

    /**
     * 根据经纬度获取反向地理编码（逆地址）
     *      @param lat The location latitude for getting address.
     *      @param lon The location longitude for getting address.
     *      @param lang The lang.
     */
    suspend fun getReverseGeoCodingInfo(lat: String, lon: String, lang: String): Resource<ReverseGenCodingBean> =
        withContext(Dispatchers.IO) {
            // 请求失败时结果为异常信息
            val data: Any? = try {
                val field = CoroutineHttpHelper.create(ApiService::class.java)
                field.reverseGeocode(lat, lon, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                // When the request throws, the exception message becomes the value, so data is an
                // ApiResult, a String message, or null if the exception had no message.
                e.message
            }
            when (data) {
                is ApiResult<*> -> {
                    val apiModel = data as ApiResult<ReverseGenCodingBean>
                    if (apiModel.isOk) {
                        Resource.success(DayFormatter.cast(apiModel.data))
                    } else {
                        // A non-ok response still carries its msg, error code and formatted
                        // payload to the caller.
                        Resource.error(apiModel.msg, apiModel.error, DayFormatter.cast(apiModel.data))
                    }
                }
                is String -> {
                    Resource.error(data)
                }
                else -> {
                    // This branch is reached when the exception message was null.
                    Resource.error(null)
                }
            }
        }


    /**
     * Created once, when the repository is constructed, and used by every method below.
     * CoroutineHttpHelper.create supplies the StoreApiService implementation, and each
     * method suspends on one call to it.
     */
    private
    val storeApi = CoroutineHttpHelper.create(StoreApiService::class.java)

    /**
     * Sends orderSn and paymentCode, plus optional card fields, to the service's
     * purchaseESimPackageOnly endpoint. The optional fields are nonce, deviceData, enable3ds, bin,
     * last4, expMonth, expYear and setExpirationTime. Each of them defaults to null, so a caller
     * that has no card data can leave them out and the nulls are forwarded unchanged. The argument
     * order given to storeApi must match the service signature, because most of these fields are
     * Strings and a swap would still compile.
     */
    suspend
    fun purchaseWithCard(
        orderSn: String,
        paymentCode: String,
        nonce: String? = null,
        deviceData: String? = null,
        enable3ds: String? = null,
        bin: String? = null,
        last4: String? = null,
        expMonth: String? = null,
        expYear: String? = null,
        setExpirationTime: Int? = null
    ): Resource<StoreESimPurchaseResultBean?> {
        // withContext runs both the request and the mapping of its result on the IO dispatcher.
        // The value of the when expression becomes the method's return value, so a caller on the
        // main thread just suspends and receives a Resource.
        return withContext(Dispatchers.IO) {
            // The try is used as an expression, so its value is either the service response or the
            // caught message. Because of this, result is typed as their common supertype, and the
            // when below has to sort out which case occurred.
            val result = try {
                storeApi.payEsimOrderWithCard(
                    orderSn,
                    paymentCode,
                    nonce,
                    deviceData,
                    enable3ds,
                    bin,
                    last4,
                    expMonth,
                    expYear,
                    setExpirationTime
                )
            } catch (e: Exception) {
                // The stack trace goes to standard error and the exception is swallowed here.
                // Nothing is rethrown, so a caller learns of the failure only through the error
                // Resource.
                e.printStackTrace()
                // The message becomes the value of result. For example, an exception with the
                // message "timeout" yields result = "timeout" and later Resource.error("timeout").
                // An exception with a null message yields null, which ends up as
                // Resource.error(null).
                e.message
            }
            // Chooses between the two possible outcomes of the try: a response object from the
            // service, or the text left by the catch.
            when (result) {
                is ApiResult<*> -> {
                    // isOk selects success or error. The error path still forwards the payload, so
                    // a caller can read any data the server sent alongside a failure.
                    if (result.isOk) {
                        // The payload is run through DayFormatter.format before it is wrapped. The
                        // error branch makes the same call, so both branches hand back data that
                        // has been through the same step.
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    // Reached only when the try ended in the catch. The safe cast gives the
                    // message string, or null when the exception had no message, and it cannot
                    // throw whatever type result holds.
                    Resource.error(result as? String)
                }
            }
        }
    }
    /**
     * Takes no arguments and forwards none to the service. On success it resolves to a
     * UserLastPaymentBean, and it builds errors the same way as purchaseESimPackageOnly.
     */
    suspend
    fun getLastPayment(): Resource<UserLastPaymentBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getLastPaymentMethod()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        // The return type allows null data, so an ok response may still arrive as
                        // success with nothing inside, and callers need to check for that.
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }
    /**
     * Sends goodsType and then orderSn to the service's iPointPay endpoint. Its Resource is typed
     * with JsonElement rather than a dedicated bean, so callers read the payload through that
     * type.
     */
    suspend
    fun iPointPay(
        goodsType:Int,
        orderSn: String
    ): Resource<JsonElement> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // The argument order here is goodsType first, which is the reverse of
                // payIGoFenvetix. The two parameters differ in type (Int and String), so a swapped
                // call would fail to compile rather than send wrong data.
                storeApi.payIPoint(goodsType,orderSn)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

  /**
   * Forwards orderSn and the Int goods_type to the service's payIGoFenvetix endpoint and wraps the
   * IGoPayFenvetixResultBean it returns. payIGoPayple has the same shape but calls a different
   * endpoint.
   */
  suspend
    fun payFenvetix(
        orderSn: String,
        goods_type: Int
    ): Resource<IGoPayFenvetixResultBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.payFenvetix(orderSn, goods_type)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }

                else -> {
                    // Only a thrown exception leads here. A server-side refusal arrives as a
                    // non-ok ApiResult and goes through the error branch above, so its msg and
                    // error fields are kept.
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Fetches vouchers for one shelveId, which is passed as a String. The result is a nullable
     * list whose elements may also be null, so callers have to handle missing data at both levels.
     */
    suspend
    fun getVouchers(shelveId: String): Resource<List<StoreVoucherBean?>?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getCoupons(shelveId)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Here shelvesId is an Int, while getShelveVoucher takes its shelf id as a String. pageTag is
     * forwarded without any change.
     */
    suspend
    fun getShelvesRelated(
        shelvesId: Int,
        pageTag:String
    ): Resource<ShelvesRelatedBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // Both arguments are passed positionally in the order the service declares.
                // Because one is an Int and the other a String, a mix-up would be caught at
                // compile time.
                storeApi.getShelvesRelated(shelvesId,pageTag)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }


    /**
     * skuList is a single String, so joining several SKUs into it is left to the caller. This
     * method forwards the text exactly as it is given.
     */
    suspend
    fun getAvailableCoupons(
        skuList: String
    ):
            Resource<StorePurchaseCouponBean?>{
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getAvailableCoupons(skuList)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }


    /**
     * A call with no parameters, like getUserLastPayment. On success it wraps a
     * UserDefaultShippingAddressBean, and on failure it builds errors exactly as the other methods
     * do.
     */
    suspend
    fun getUserDefaultShippingAddress()
            :Resource<UserDefaultShippingAddressBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getDefaultShippingAddress()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }
    /**
     * Returns the country list as a nullable list with nullable items, in the same way as
     * getShelveVoucher. Callers need to filter out null entries before using them.
     */
    suspend
    fun getSupportCountries()
            :Resource<List<StoreCountryBeanItem?>?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getCountries()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Another call with no parameters. It wraps a StoreESimListData on success and returns an
     * error Resource when the request throws or is not ok.
     */
    suspend
    fun fetchESimList()
            :Resource<StoreESimListData?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getEsimPackages()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }


    /**
     * Sends groupId and then productId. Both are Strings, so the compiler cannot catch a swapped
     * pair, and the positional order must stay as it is.
     */
    suspend
    fun getESimPkgDetail(groupId: String, productId: String)
            :Resource<StoreESimPkgDetailBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getEsimPackageDetails(groupId,productId)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Forwards package_id, order_type and discount_code in that order. All three are Strings and
     * none of them is checked here, so checking the discount code is left to the response.
     */
    suspend
    fun checkDiscountCode(
        package_id: String,
        order_type: String,
        discount_code: String
    )
            :Resource<DiscountCodeEntryInfo?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // The snake_case names are passed positionally, so their order here, not their
                // names, decides which value the service receives in each slot.
                storeApi.getEsimDiscountInfo(package_id,order_type,discount_code)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Fetches the detail for orderSn and, like iPointPay, returns its payload typed as
     * JsonElement rather than as a bean.
     */
    suspend
    fun getIGoOrderDetail(
        orderSn: String
    )
            :Resource<JsonElement> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getIGoOrder(orderSn)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * The only method that changes an argument before sending it. totalAmount is turned into a new
     * Double, while shelvesId, the nullable countryId and isoCode are forwarded as given, with a
     * null countryId passed through as null.
     */
    suspend
    fun getPostalRates(
        shelvesId: Int,
        countryId:Int?,
        totalAmount: Double,
        isoCode: String?
    )
            :Resource<JsonElement> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // totalAmount goes through formatDecimal and is then converted back to a Double.
                // This happens inside the try, so if the conversion throws, the exception is
                // caught like a network failure and the method returns Resource.error with its
                // message.
                val total_Amount = totalAmount.toPlainDigits().toDouble()
                storeApi.calculateFreight(
                    shelvesId,
                    countryId,
                    total_Amount,
                    isoCode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Sends packageId and discountCode to the service's getESimPurchaseInfo endpoint. Both are
     * non-null Strings, so a caller without a code still has to pass a value.
     */
    suspend
    fun getPurchaseInfo(
        packageId: String,
        discountCode: String
    )
            :Resource<StoreESimPurchaseInfo?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.purchaseEsimPackage(
                    packageId,
                    discountCode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }


    /**
     * Fetches the detail for an Int shelveId. The shelf id is an Int here, as in
     * getStoreShelvesRecommend, but a String in getShelveVoucher.
     */
    suspend
    fun fetchIGoDetail(
        shelveId: Int
    )
            :Resource<StoreIGoDetailBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getIGoDetails(
                    shelveId
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Sends event, setExpirationTime and orderSn to the service's activeESimPackageData endpoint,
     * and the success payload is a nullable String. event and setExpirationTime are both Ints, so
     * swapping them would compile, and the order below must match the service.
     */
    suspend
    fun activatePackage(
        event:Int,
        setExpirationTime:Int,
        orderSn: String
    )
            :Resource<String?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.activateEsimPackage(
                    event,
                    setExpirationTime,
                    orderSn
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Fetches one order by orderSn and wraps it as a StoreCheckOrderDetailBean.
     */
    suspend
    fun getOrderDetail(
        orderSn: String
    )
            :Resource<StoreCheckOrderDetailBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.getEsimOrderDetails(
                    orderSn
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Places the order through the service's purchaseMoGoS2Order endpoint. skuId and days are both
     * Ints, so they must keep this order, and goodsSpeedId may be null, in which case it is
     * forwarded as null.
     */
    suspend
    fun purchaseMoGoS2Order(
        skuId: Int,
        days: Int,
        goodsSpeedId: Int?,
        couponCode: String
    )
            :Resource<StorePurchaseMiFiResultBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.purchaseMogos2(
                    skuId,
                    days,
                    goodsSpeedId,
                    couponCode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Hands the caller's map straight to the service. The keys and values are decided entirely by
     * the caller, nothing is added or checked here, and an empty map is still sent.
     */
    suspend
    fun createOrder(map:Map<String,String>)
            :Resource<StorePurchaseHadBindOrderBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.purchaseMogos(map)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Sends skuId, virtualNumber, type and couponCode in that order. skuId and type are both Ints,
     * so only the positional order keeps them apart.
     */
    suspend
    fun commitIVoiceOrder(
        skuId: Int,
        virtualNumber: String,
        type: Int,
        couponCode: String
    ):Resource<StorePurchaseIVoiceResultBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.purchaseIVoice(
                    skuId,
                    virtualNumber,
                    type,
                    couponCode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Calls the service's purchaseMiFi endpoint rather than an endpoint with this method's own
     * name. It also shares StorePurchaseMiFiResultBean with purchaseMoGoS2Order, but sends no
     * speed id.
     */
    suspend
    fun purchaseMoGoS1Order(skuInt: Int, days: Int, couponCode: String)
            :Resource<StorePurchaseMiFiResultBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // skuInt is passed in the position that purchaseMoGoS2Order fills with skuId. days
                // and couponCode follow in the same relative order.
                storeApi.purchaseMiFi(skuInt,days,couponCode)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Forwards activeId, promotionId and couponId, all of them Strings, in that order, and wraps a
     * ReceiveVoucherResult.
     */
    suspend
    fun receiveVoucher(activeId:String,promotionId:String,couponId:String)
            :Resource<ReceiveVoucherResult?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.receiveCoupon(activeId,promotionId, couponId)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Reports whether the eSIM for orderSn is installed. The Boolean is turned into a text flag
     * before the call, and the success payload is a nullable String.
     */
    suspend
    fun syncEsimStatus(orderSn: String, isInstalled: Boolean): Resource<String?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                // The service receives text rather than a Boolean. For example, isInstalled = true
                // sends "1" and false sends "0", with no other value possible.
                val stateMsg = if (isInstalled) "1" else "0"
                storeApi.syncEsimStatus(orderSn, stateMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Here goods_type is a String, while payIGoFenvetix and payIGoPayple take it as an Int. The
     * result is wrapped as a TopUpResultBean.
     */
    suspend
    fun payCheckState(
        orderSn: String,
        goods_type: String
    ): Resource<TopUpResultBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                storeApi.getTopUpPayInfo(orderSn,goods_type)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Sends only orderSn and wraps a PayCheckStateBean. It can be called again with the same
     * orderSn, since nothing in this repository remembers earlier calls.
     */
    suspend
    fun checkPayState(
        orderSn: String
    ):Resource<PayCheckStateBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                storeApi.checkEsimPayStatus(orderSn)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * Forwards orderSn, paymentCode and esim_note, and adds the account id of the logged-in user.
     * That extra value is the only input this method takes from outside its own parameters.
     */
    suspend
    fun payByFenvetix(
        orderSn: String,
        paymentCode:String,
        esim_note: String
    ):Resource<PayFenvetixResultBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                // The account id is read inside the try, so if LoginManager.userId throws,
                // the request is never sent and the method returns Resource.error with that
                // exception's message.
                val accountId = LoginManager.userId()
                storeApi.payEsimWithUser(orderSn,paymentCode, esim_note, accountId)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * The card variant of purchaseESimPackageOnly. It adds eSIMNote, lets every card field
     * be null and sends no setExpirationTime. All ten arguments are Strings, so their order
     * must match the service exactly.
     */
    suspend
    fun purchaseCardOrder(
        order_sn: String,
        paymentCode: String,
        eSIMNote:String,
        nonce: String?,
        device_data: String?,
        enable_3ds: String?,
        bin: String?,
        last4: String?,
        exp_month: String?,
        exp_year: String?):
            Resource<StoreESimPurchaseResultBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                storeApi.payEsim(
                    order_sn,paymentCode,eSIMNote, nonce, device_data, enable_3ds, bin, last4, exp_month, exp_year)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

    /**
     * skuId, number and addressId are all Ints, and paymentCode and couponCode are both Strings.
     * Swapped values of the same type would compile and be sent silently, so the order here must
     * stay aligned with the service.
     */
    suspend
    fun postIGoPurchase(
        skuId: Int,
        number: Int,
        paymentCode: String,
        addressId: Int,
        couponCode :String) :
            Resource<TopUpCommitOrderResultBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                storeApi.purchaseIGo(
                    skuId,number,paymentCode, addressId,couponCode)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }

     /**
      * Sends packageId, iccid and discountCode to the service's purchaseESimPackage endpoint and
      * wraps a StoreESimPurchaseEntity. All three are Strings, so their order must be kept.
      */
     suspend
     fun getPurchasePackage(
         packageId: String,
         iccid: String,
         discountCode:String)
    :Resource<StoreESimPurchaseEntity?> {
         return withContext(Dispatchers.IO){
             val result = try {
                 storeApi.purchaseEsim(
                     packageId, iccid, discountCode
                 )
             } catch (e: Exception){
                 e.printStackTrace()
                 e.message
             }
             when(result){
                 is ApiResult<*> -> {
                     if (result.isOk){
                         Resource.success(DayFormatter.cast(result.data))
                     }else{
                         Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                     }
                 }
                 else -> {
                     Resource.error(result as? String)
                 }
             }
         }
     }

    /**
     * Has the same signature and return type as payIGoFenvetix but calls the service's payIGoPayple
     * endpoint. Callers choose the endpoint by choosing the method, and both results are read as
     * an IGoPayFenvetixResultBean.
     */
    suspend
    fun payPayple(
        orderSn: String,
        goods_type: Int
    ): Resource<IGoPayFenvetixResultBean?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                storeApi.payPaypal(orderSn, goods_type)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.error,
                            DayFormatter.cast(result.data)
                        )
                    }
                }

                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }


   /**
    * Unlike payFenvetixPackageOnly, it sends only orderSn and paymentCode, with no note and no
    * account id. Its result is still a PayFenvetixResultBean and is mapped the same way.
    */
   suspend
    fun payEsimByFenvetix(orderSn: String,paymentCode: String):
        Resource<PayFenvetixResultBean?> {
        return withContext(Dispatchers.IO){
            val result = try {
                storeApi.payEsimOrder(orderSn,paymentCode)
            } catch (e: Exception){
                e.printStackTrace()
                e.message
            }
            when(result){
                is ApiResult<*> -> {
                    if (result.isOk){
                        Resource.success(DayFormatter.cast(result.data))
                    }else{
                        // A non-ok response still passes its formatted data to the error Resource,
                        // which keeps this last method consistent with every other method in the
                        // repository.
                        Resource.error(result.msg,result.error,DayFormatter.cast(result.data))
                    }
                }
                else -> {
                    Resource.error(result as? String)
                }
            }
        }
    }
}
