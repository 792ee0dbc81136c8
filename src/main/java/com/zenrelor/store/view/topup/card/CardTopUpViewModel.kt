/*
 * Holds the card number and code typed on a top-up screen, looks a card up and redeems it.
 * getTopUpCard sends a GET with the trimmed card number and posts the outcome into topUpResult as
 * a success or error Resource. topUp runs both validators first and only then POSTs number and
 * code. On success it updates the user's points, shows a toast and clears both fields. Both
 * requests are passed to addDisposable, and getTopUpCard also keeps its own handle so that a newer
 * lookup replaces an older one.
 */
package com.zenrelor.store.view.topup.card

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpCardBean
import io.reactivex.disposables.Disposable
import app.model.Resource
import udesk.core.utils.UdeskUtils
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.postAsync

class CardTopUpViewModel : BaseViewModel() {

    private var disposable: Disposable? = null

    /**
     * Both validators compare the trimmed input with these lengths exactly, so "123456" passes
     * while " 12345 " (five characters after trimming) fails.
     */
    val cardNumberLength = 6

    val cardCodeLength = 6;

    /**
     * getTopUpCard and topUp call currentValue()!! on these fields, so they rely on the value
     * never being null.
     */
    val cardNumber = MutableLiveData<String>("")

    val cardCode = MutableLiveData<String>("")

    /**
     * Only getTopUpCard writes here, while topUp reports through toasts.
     */
    val topUpResult = MutableLiveData<Resource<TopUpCardBean>>()

    fun getTopUpCard() {
        // Cancel any lookup that is still running before starting a new one
        disposable?.let {
            removeDisposable(it)
            disposable = null
        }
        // Unlike topUp, no validator runs before this request, and the number is only trimmed.
        val params = HttpParams("card_number", cardNumber.currentValue()!!.trim())
        val builder = CallbackBuilder<TopUpCardBean>().apply {
            onSuccess {
                topUpResult.postAsync(Resource.success(it))
            }
            onFailure {
                topUpResult.postAsync(Resource.error(it.message, it.code))
            }
        }
        // If get returns null, the ?.apply skips addDisposable and disposable stays null, so the
        // next call has nothing to cancel.
        disposable = HttpRequests.get("/v3/topup/card", params,
                object : SimpleApiCallback<TopUpCardBean>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }

                    override fun onSuccess(result: TopUpCardBean?) {
                        builder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }
                }
        )?.apply { addDisposable(this) }
    }

    fun topUp() {
        // Both validators must return null, otherwise nothing is sent. A caller that wants the
        // message must call the validators itself.
        if (validateCardCode() == null && validateCardNumber() == null) {
            val params = HttpParams()
            params.put("card_number", cardNumber.currentValue()!!.trim())
            params.put("card_code", cardCode.currentValue()!!.trim())
            val builder = CallbackBuilder<Map<String, String>>()
            builder.onSuccess {
                if (it?.containsKey("add_ipoint") == true && it.containsKey("total_ipoint")) {
                    val ipointAdd = it["add_ipoint"]?.toInt() ?: 0
                    val ipointTotal = it["total_ipoint"]?.toInt() ?: 0
                    UserManager.updateIPoint(ipointTotal, ipointAdd)
                    UdeskUtils.showToast(AppHolder.context, R.string.i_topup_success.getString())
                    UserManager.requestUserInfo()
                    cardNumber.postAsync("")
                    cardCode.postAsync("")
                }
            }
            builder.onFailure {
                UdeskUtils.showToast(AppHolder.context, it.message)
            }
            // Start, completion and failure also reach the ViewModelCallback super methods before
            // builder. Success goes only to builder.
            val callback = object : ViewModelCallback<Map<String, String>>(this@CardTopUpViewModel) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onSuccess(result: Map<String, String>?) {
                    builder.onSuccessFunc(result)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }
            }
            val subscription = HttpRequests.post("/v3/topup/card", params, callback)
            addDisposable(subscription)
        }
    }

    /**
     * Returns null when valid. A blank value gives the hint message, and a trimmed length other
     * than cardNumberLength gives the length error.
     */
    fun validateCardNumber(): String? {
        return if (cardNumber.currentValue().isNullOrBlank()) {
            R.string.store_ipoint_online_hint1.getString()
        } else if (cardNumber.currentValue()!!.trim().length != cardNumberLength) {
            R.string.i_store_topup_error_card_no.getString()
        } else {
            null
        }
    }

    /**
     * Applies the same rules to cardCode and cardCodeLength.
     */
    fun validateCardCode(): String? {
        return if (cardCode.currentValue().isNullOrBlank()) {
            R.string.store_ipoint_online_hint2.getString()
        } else if (cardCode.currentValue()!!.trim().length != cardCodeLength) {
            R.string.i_store_topup_error_card_code.getString()
        } else null
    }

}
