/*
 * Runs a credit-card top-up through Braintree: it holds the card form fields as LiveData, checks
 * the card number, and makes three requests. Each request pairs a CallbackBuilder, which writes
 * the outcome into one LiveData (braintreeToken, savedMethod or payResult), with a
 * ViewModelCallback. That callback runs the base class hooks and then the builder.
 * uploadBraintreeInfo and commitBraintreeDo take a nonce from their caller. When goodsType is 100,
 * commitBraintreeDo skips its request and publishes the assembled parameters through payParams
 * instead.
 */
package com.zenrelor.store.view.topup.pay

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpResultBean
import java.util.Calendar
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

/**信用卡充值
 */
class CreditCardPayViewModel : BaseViewModel() {
  /**
   * validateCardNumber reads this card type: 1 and 3 accept a leading 4 or 5, and 2 accepts only a
   * leading 4. It starts at 1.
   */
  val cardType = MutableLiveData<Int>(1)
  val cardNumber = MutableLiveData<String>("")
  val year = MutableLiveData<String>()
  /**
   * The expiry month defaults to "12", and init sets the year to the current calendar year.
   */
  val month = MutableLiveData<String>("12")
  val isDirectReturn = MutableLiveData<Boolean>(false)
  val cvv = MutableLiveData<String>("")
  val enable3DS = MutableLiveData<Boolean>(false)

  val payResult = MutableLiveData<Resource<TopUpResultBean>>()
  val braintreeToken = MutableLiveData<String>()
  val savedMethod = MutableLiveData<Resource<SavedPaymentMethodBean>>()
  /**
   * Receives the assembled payment parameters, in place of a request, when commitBraintreeDo gets
   * goodsType 100.
   */
  val payParams = MutableLiveData<HttpParams>()

  init {
    LiveDataUtils.setValueSafely(year, Calendar.getInstance().get(Calendar.YEAR).toString())
  }

  fun submitNonce(nonce: String) {
    val httpParams = HttpParams("nonce", nonce)
    // Needs a non-null card number of at least 6 characters after trimming, or !! and substring
    // throw. Example: "4111222233334444" becomes "411122******4444".
    val maskNumber = cardNumber.currentValue()!!.trim()
    val s = maskNumber.substring(0, 6)
    val e = maskNumber.substring(maskNumber.length - 4, maskNumber.length)
    httpParams.put("masked_number", "$s******$e")

    val builder = CallbackBuilder<SavedPaymentMethodBean>().apply {
      onSuccess { LiveDataUtils.setValueSafely(savedMethod, Resource.success(it)) }
      onFailure { LiveDataUtils.setValueSafely(savedMethod, Resource.error(it.message, it.code)) }
    }
    addDisposable(
      HttpRequests.post(
        "v3/pay/addCustom", httpParams,
        object : ViewModelCallback<SavedPaymentMethodBean>(this@CreditCardPayViewModel) {
          // The base class hooks run before the builder's, and only onSuccess skips super.
          override fun onStart() {
            super.onStart()
            builder.onStartFunc()
          }

          override fun onSuccess(result: SavedPaymentMethodBean?) {
            builder.onSuccessFunc(result)
          }

          override fun onFailure(e: ApiException) {
            super.onFailure(e)
            builder.onFailureFunc(e)
          }

          override fun onCompleted() {
            super.onCompleted()
            builder.onCompletedFunc()
          }
        }
      )
    )
  }

  /**
   * 信用卡pin码
   */
  fun cvvError() = if (cvv.currentValue().isNullOrBlank()) R.string.i_store_topup_pay_empty_cvv.getString() else null

  fun submitPayment(orderSn:String,nonce:String, goodsType: Int, device_data: String?, enable_3ds: Boolean, cardCode: String, expMonth: String, expYear: String) {

    var bin: String = ""
    var last4: String = ""
    var saved = "0"
    if (cardCode.isEmpty()) saved = "1"
    // bin and last4 are filled only for codes longer than 6 characters. For "5500001234567890"
    // they are "550000" and "7890"; in every other case both are sent empty.
    if (saved == "0" && cardCode.length > 6) {
      bin = cardCode.substring(0, 6)
      last4 = cardCode.substring(cardCode.length - 4, cardCode.length)
    }
    val params=HttpParams("order_sn",orderSn)
    params.put("pay_style","braintree_card")
    params.put("braintree_type", "1")
    params.put("nonce", nonce)
    params.put("device_data", device_data)
    params.put("enable_3ds", if (enable_3ds) "1" else "0")
    params.put("bin", bin)
    params.put("last4", last4)
    params.put("exp_month", expMonth)
    params.put("exp_year", expYear)

    // When goodsType is 0, neither goods_type nor pay_mode is sent.
    if (goodsType != 0) {
      params.put("goods_type", goodsType.toString())
      params.put("pay_mode", "1")
    }

    // goods type 100: hand the params out instead of paying here
    if(goodsType==100) {
      // Returns before any request, so payResult is not updated in this case.
      LiveDataUtils.setValueSafely(payParams, params)
      return
    }

    val builder = CallbackBuilder<TopUpResultBean>().apply {
      // Updates and saves the user's points only when pay_points and points are both present and
      // non-zero. It then posts success in every case.
      onSuccess {
        if (it?.pay_points != null && it.points != null && it.pay_points != 0 && it.points != 0) {
          UserManager.updateIPoint(it.pay_points, it.points)
          UserManager.saveUserInfo()
        }
        LiveDataUtils.setValueSafely(payResult, Resource.success(it))
      }
      onFailure { LiveDataUtils.setValueSafely(payResult, Resource.error(it.message, it.code)) }
    }
    addDisposable(
      HttpRequests.post(
        "v4/pay/braintree", params,
        object : ViewModelCallback<TopUpResultBean>(this@CreditCardPayViewModel) {
          override fun onStart() {
            super.onStart()
            builder.onStartFunc()
          }

          override fun onSuccess(result: TopUpResultBean?) {
            builder.onSuccessFunc(result)
          }

          override fun onFailure(e: ApiException) {
            super.onFailure(e)
            builder.onFailureFunc(e)
          }

          override fun onCompleted() {
            super.onCompleted()
            builder.onCompletedFunc()
          }
        }
      )
    )
  }

  /**
   * 信用卡卡号
   */
  //验证正确的信用卡卡号以及卡类型
  fun cardNumberError(): String? {
    val cardNum = cardNumber.currentValue()
    // Returns the error string for the first rule that fails, or null when the number passes.
    if (cardNum.isNullOrBlank()) return R.string.i_store_topup_pay_empty_credit_card_number.getString()
    val cardNumStr = cardNum.trim()
    // Both branches need 12 or 16 characters. Types 1 and 3 also need a leading 4 or 5, and type 2
    // a leading 4. For example, "5123456789012345" passes type 1 but fails type 2, and any other
    // type skips the checks.
    when (cardType.currentValue()) {
      1, 3 -> {
        if (!(cardNumStr.length == 12 || cardNumStr.length == 16) || (cardNumStr.indexOf(
            "4"
          ) != 0 && cardNumStr.indexOf("5") != 0)
        ) {
          return R.string.i_store_topup_pay_error_visa_master.getString()
        }
      }
      2 -> {
        if (!(cardNumStr.length == 12 || cardNumStr.length == 16) || (cardNumStr.indexOf("4") != 0)) {
          return R.string.i_store_topup_pay_error_visa.getString()
        }
      }
      else -> {
      }
    }
    return null
  }

  fun fetchToken() {
    val builder = CallbackBuilder<Map<String, String>>().apply {
      onSuccess { result ->
        if (result != null && result.containsKey("token")) {
          // Posts the raw token. A response without a token key, or a failed request, posts the
          // literal "error" instead, which observers must treat as no token.
          LiveDataUtils.setValueSafely(braintreeToken, result["token"])
        } else {
          LiveDataUtils.setValueSafely(braintreeToken, "error")
        }
      }
      onFailure { LiveDataUtils.setValueSafely(braintreeToken, "error") }
    }
    addDisposable(
      HttpRequests.get(
        "v3/pay/braintreeToken", null,
        object : ViewModelCallback<Map<String, String>>(this@CreditCardPayViewModel) {
          override fun onStart() {
            super.onStart()
            builder.onStartFunc()
          }

          override fun onSuccess(result: Map<String, String>?) {
            builder.onSuccessFunc(result)
          }

          override fun onFailure(e: ApiException) {
            super.onFailure(e)
            builder.onFailureFunc(e)
          }

          override fun onCompleted() {
            super.onCompleted()
            builder.onCompletedFunc()
          }
        }
      )
    )
  }
}
