/*
 * Hosts a Visa Checkout payment screen that takes a Braintree token, an iPoint count and an amount
 * from the intent that launches it. Callers build that intent with newIntent, and onCreate reads
 * the same extra keys back. A blank token or a non-positive amount sets result code 241 and
 * finishes the screen. The Handler and CheckoutButton made in onCreate are released in onDestroy.
 */
package com.zenrelor.store.view.topup.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.pelvinex.checkout.CheckoutButton

/**
 * visa checkout pay
 * @property braintreeToken String
 * @property ipointNum Int
 * @property amount Double
 * @property handler Handler?
 * @property checkoutButton CheckoutButton?
 */
class VisaCheckoutPayActivity : AppCompatActivity() {

    private var braintreeToken = ""
    private var ipointNum = 0
    private var amount = 0.0
    private var handler: Handler? = null
    private var checkoutButton: CheckoutButton? = null

    companion object {
        /**
         * These keys must match the ones read in onCreate; amount is stored as a Double extra, so
         * getDoubleExtra with a 0.0 default finds it.
         */
        fun newIntent(context: Context, token: String, ipointNum: Int, amount: Double): Intent {
            return Intent(context, VisaCheckoutPayActivity::class.java).apply {
                putExtra("extra_braintree_token", token)
                putExtra("extra_amount", amount)
                putExtra("extra_braintree_ipoint_num", ipointNum)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        braintreeToken = intent.getStringExtra("extra_braintree_token") ?: ""
        amount = intent.getDoubleExtra("extra_amount", 0.0)
        // For example, a token of only spaces or an amount of 0.0 takes this branch.
        if (braintreeToken.isBlank() || amount <= 0) {
            // result code for missing token or invalid amount
            setResult(241)
            finish()
        }

        ipointNum = intent.getIntExtra("extra_braintree_ipoint_num", 0)

        handler = Handler()
        checkoutButton = CheckoutButton(this)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so nothing posted to this
        // handler runs after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        checkoutButton = null
        super.onDestroy()
    }
}
