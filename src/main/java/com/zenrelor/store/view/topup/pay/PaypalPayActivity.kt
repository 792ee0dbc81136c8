/*
 * Runs a PayPal checkout through the Braintree SDK for a given client token and amount, and
 * reports the outcome to the caller as an activity result. newIntent packs the token and amount.
 * onCreate checks them, builds the Braintree and PayPal clients, and posts launchPayPal on the
 * main looper after 500 ms. The checkout result arrives either through the PayPalListener
 * callbacks or, after a browser switch, through onResume. Both paths end by setting one of the
 * RESULT_ codes and finishing, and a success carries the nonce string under the extra key
 * extra_braintree_nonce.
 */
package com.zenrelor.store.view.topup.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.InvalidArgumentException
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.UserCanceledException

/**
 * PayPal 支付页（Braintree SDK）
 */
class PaypalPayActivity : AppCompatActivity(), PayPalListener {

    /**
     * Main-thread handler that holds the delayed launch; onDestroy removes its pending callbacks
     * so the launch does not run after the activity is destroyed.
     */
    private var handler: Handler? = null

    companion object {
        private const val EXTRA_BRAINTREE_TOKEN = "extra_braintree_token"
        private const val EXTRA_AMOUNT = "extra_amount"
        /**
         * Result codes passed to setResult; the caller tells success, failure and cancel apart by
         * comparing resultCode against these values.
         */
        const val RESULT_BRAINTREE_NONCE = 242
        const val RESULT_PAY_FAIL = 241
        const val RESULT_PAY_CANCEL = 243

        /**
         * The amount travels as a Double and is later turned into the checkout string with
         * toString, so 12.5 becomes "12.5".
         */
        fun newIntent(context: Context, token: String, amount: Double): Intent {
            return Intent(context, PaypalPayActivity::class.java).apply {
                putExtra(EXTRA_BRAINTREE_TOKEN, token)
                putExtra(EXTRA_AMOUNT, amount)
            }
        }
    }

    private lateinit var braintreeToken: String
    private var amount = 0.0
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var payPalClient: PayPalClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        braintreeToken = intent.getStringExtra(EXTRA_BRAINTREE_TOKEN) ?: ""
        amount = intent.getDoubleExtra(EXTRA_AMOUNT, 0.0)

        // A missing token becomes an empty string, and a missing amount defaults to 0.0, so either
        // case fails this check and sets RESULT_PAY_FAIL.
        if (braintreeToken.isBlank() || amount <= 0.0) {
            setResult(RESULT_PAY_FAIL)
            finish()
        }

        // 使用 authorization token 初始化，urlScheme 用于浏览器跳转后的回调
        braintreeClient = BraintreeClient(this, braintreeToken, "test.mogo.pp")
        payPalClient = PayPalClient(this, braintreeClient)
        handler = Handler(Looper.getMainLooper())
        // Checkout starts 500 ms after creation rather than directly inside onCreate.
        handler?.postDelayed({ launchPayPal(this) }, 500)
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 保存新 intent，确保 onResume 中 getIntent() 返回的是最新的
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Picks up a browser-switch result when the user returns from the browser; this is null
        // when none is waiting, and then nothing happens here.
        val pendingRequest = braintreeClient.deliverBrowserSwitchResult(this)
        // 13591: PayPal 流程的请求码
        if (pendingRequest != null && pendingRequest.requestCode == 13591) {
            payPalClient.onBrowserSwitchResult(pendingRequest) { paypalAccountNonce, error ->
                handlePayPalResult(paypalAccountNonce, error)
            }
        }
    }

    /**
     * Any failure except a user cancel finishes with RESULT_PAY_FAIL; a cancel finishes with
     * RESULT_PAY_CANCEL, as in handlePayPalResult.
     */
    override fun onPayPalFailure(error: Exception) {
        if (error !is UserCanceledException) {
            setResult(RESULT_PAY_FAIL)
            finish()
        } else {
            setResult(RESULT_PAY_CANCEL)
            finish()
        }
    }

    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        val intent = Intent()
        intent.putExtra("extra_braintree_nonce", payPalAccountNonce.string)
        setResult(RESULT_BRAINTREE_NONCE, intent)
        finish()
    }

    /**
     * Asks for a USD checkout with the authorize intent; tokenizePayPalAccount reports back
     * through onPayPalSuccess or onPayPalFailure.
     */
    private fun requestPayment(amount: String) {
        val request = PayPalCheckoutRequest(amount).apply {
            currencyCode = "USD"
            intent = "authorize"
        }
        payPalClient.tokenizePayPalAccount(this, request)
    }

    /**
     * Turns a browser-switch outcome into a result. A nonce wins over any error, and a
     * UserCanceledException gives RESULT_PAY_CANCEL. Anything else, including both arguments being
     * null, gives RESULT_PAY_FAIL.
     */
    private fun handlePayPalResult(
        paypalAccountNonce: PayPalAccountNonce?,
        error: Exception?
    ) {
        if (paypalAccountNonce != null) {
            val intent = Intent()
            intent.putExtra("extra_braintree_nonce", paypalAccountNonce.string)
            setResult(RESULT_BRAINTREE_NONCE, intent)
            finish()
        } else if (error is UserCanceledException) {
            setResult(RESULT_PAY_CANCEL)
            finish()
        } else {
            setResult(RESULT_PAY_FAIL)
            finish()
        }
    }

    /**
     * An InvalidArgumentException thrown while starting the request becomes RESULT_PAY_FAIL and
     * closes the screen.
     */
    private fun launchPayPal(activity: PaypalPayActivity) {
        try {
            activity.requestPayment(activity.amount.toString())
        }catch (ex :InvalidArgumentException){
            activity.setResult(PaypalPayActivity.RESULT_PAY_FAIL)
            activity.finish()
        }
    }
}
