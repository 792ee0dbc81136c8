/*
 * Runs a membership purchase checkout. The fragment reads a VipPurchaseBean from its arguments and
 * shows a payment-method dialog as soon as its view exists. A chosen payment code goes to a card
 * page, the UnionPay flow, or one of TopUpPayViewModel's payment calls. Card, Visa Checkout and
 * PayPal pages return through activity result launchers that pass the raw result to the view
 * model, while WeChat results arrive as an EventBus event. The view model's commitResult, loading
 * and fenvetixPayResult streams drive the loading dialog, toasts, the listener callback and Flutter
 * success events.
 */
package com.zenrelor.store.view.purchase.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.common.event.WxPayResultEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.common.widget.dialog.LoadingDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.store.R
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.store.bean.VipPurchaseBean
import com.zenrelor.store.dialog.StoreNewPayMethodDialogFragment
import com.zenrelor.store.view.topup.pay.PaypalPayActivity
import com.zenrelor.store.view.topup.pay.TopUpPayViewModel
import com.zenrelor.store.view.topup.pay.VisaCheckoutPayActivity
import org.greenrobot.eventbus.ThreadMode
import app.appsettings.EventBusHelper
import app.appsettings.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.observeResult
import kotlin.math.roundToInt

/**
 * Must be created through newInstance, because onCreate requires the "data" parcelable in its
 * arguments.
 */
class MemberPurchaseFragment : Fragment() {

    //支付方式选择弹框
    private val paymentMethodDialog: StoreNewPayMethodDialogFragment by lazy {
        // Built lazily with this fragment as its host and shown in onViewCreated under the child
        // fragment manager.
        StoreNewPayMethodDialogFragment(data.amount, goodsType, data.paymentMethod.toMutableList(), object : StoreNewPayMethodDialogFragment.OnPaymentSelectedListener {
            override fun onPaymentSelected(savedPaymentMethodBean: SavedPaymentMethodBean?, paymentMethodBean: PaymentMethodBean?) { paymentMethodBean?.let { pay(it) } }
        })
    }

    private val payViewModel by lazy {
        // Scoped to this fragment, so the order state survives configuration changes but is not
        // shared with the activity.
        ViewModelProvider(this).get(TopUpPayViewModel::class.java)
    }

    private val loadingDialog by lazy {
        LoadingDialog.Builder(requireContext())
            .create()
    }
    /**
     * Set after a Fenvetix web payment page is opened, so that onResume asks the view model to
     * refresh the order when the user comes back.
     */
    private var refreshOnResume: Boolean = false

    //微信的回调可能会成功也可能失败或者取消，所以可以在页面的onResume回调中把loading状态重置
    private var wechatPayPending = false
    /**
     * Filled in onCreate from the arguments written by newInstance.
     */
    lateinit var data: VipPurchaseBean
    /**
     * Set in pay and doPaySelectedItem; read on a successful commit when goodsType is 11, so a
     * payment must have been chosen first.
     */
    lateinit var selectPaymentCode: String
    /**
     * Called with true on a successful commit and false on an error; it must be assigned before
     * commitResult emits, or the lateinit access throws.
     */
    lateinit var listener: (result: Boolean) -> Unit
    /**
     * Passed to commitOrder and to the card and UnionPay pages; 11 switches the success event to
     * "card_renew_success".
     */
    var goodsType = 7

    /**
     * Launcher for the credit card payment page.
     */

    private val creditPayLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        CustomActivityResultContract()
    ) { result: Pair<Int, Intent?> ->
        payViewModel.onPayActivityResult(result.first, result.second)
    }
    /**
     * All three launchers are registered while fields initialise, which is before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val visaCheckoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(CustomActivityResultContract()) { result: Pair<Int, Intent?> ->
            payViewModel.onBraintreeVisaCheckoutResult(result.first, result.second)
        }
    private val paypalLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(CustomActivityResultContract()) { result: Pair<Int, Intent?> ->
            payViewModel.onPaypalResult(result.first, result.second)
        }

    companion object Factory {
        fun newInstance(
            orderSn: String,
            braintreeToken: String,
            amount: Double,
            paymentMethod: List<HashMap<String, String>>,
            verifyUrl: String
        ): MemberPurchaseFragment {
            val fragment = MemberPurchaseFragment()
            val data = VipPurchaseBean().apply {
                this.amount = amount
                this.orderSn = orderSn
                this.braintreeToken = braintreeToken
                // Each map's last value becomes the bean's first argument and its first value the
                // second, in the map's iteration order; a map iterating as [a, b] yields
                // PaymentMethodBean(b, a).
                this.paymentMethod = paymentMethod.map { it.values.last() to it.values.first() }
                    .map { PaymentMethodBean(it.first, it.second) }
                this.verifyUrl = verifyUrl
            }
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Commits the order first, then opens the payment flow that matches the code.
     */
    private fun pay(paymentMethodBean: PaymentMethodBean) {

        val bean = TopUpCommitOrderResultBean(
            amount = data.amount,
            braintree_token = data.braintreeToken,
            order_sn = data.orderSn,
            payment_method = data.paymentMethod.toMutableList(),
            verify_url = data.verifyUrl,
            payment_code = paymentMethodBean.payment_code
        )
        payViewModel.setOrderInfo(bean, goodsType)

        selectPaymentCode = paymentMethodBean.payment_code
        // Card codes other than the three handled here match no branch, so nothing is launched for
        // them.
        if (payViewModel.isCardPaymentCode(paymentMethodBean.payment_code)) {
            when (paymentMethodBean.payment_code) {
                "VISA/MASTER" -> {
                    //Visa / Mastercard
                    trackEvent("membership_payment") {
                        it.put(
                            "payment_type",
                            "Visa mastercard"
                        )
                    }
                    val intent = buildIntent("/topup/pay/credit") {
                        // The same credit page serves both card kinds; type 1 is used for
                        // Visa/Mastercard and type 2 for "VISA".
                        withInt("type", 1)
                        withString("orderSn", data.orderSn)
                        withString(
                            "braintreeToken",
                            data.braintreeToken
                        )
                        withInt("goodsType", goodsType)
                        withString("amount", data.amount.toString())
                        withString("verify_url", data.verifyUrl)
                    }
                    creditPayLauncher.launch(intent)
                }
                "VISACHECKOUT" -> {
                    trackEvent("membership_payment") { it.put("payment_type", "Visa checkout") }
                    // The loading dialog stays up until the view model reports loading false or a
                    // commit result arrives.
                    loadingDialog.show()
                    visaCheckoutLauncher.launch(
                        VisaCheckoutPayActivity.newIntent(
                            requireActivity(),
                            data.braintreeToken,
                            (data.amount * 100).roundToInt(),
                            data.amount
                        )
                    )
                }
                "VISA" -> {
                    trackEvent("membership_payment") { it.put("payment_type", "Visa") }
                    //非Visa / Mastercard
                    val intent = buildIntent("/topup/pay/credit") {
                        withInt("type", 2)
                        withString("orderSn", data.orderSn)
                        withString(
                            "braintreeToken",
                            data.braintreeToken
                        )
                        withInt("goodsType", goodsType)
                        withString("amount", data.amount.toString())
                        withString("verify_url", data.verifyUrl)
                    }
                    creditPayLauncher.launch(intent)
                }
            }
        } else if (payViewModel.isUnionPayCode(paymentMethodBean.payment_code)) {
            //银联支付

            trackEvent("membership_payment") {
                it.put(
                    "payment_type",
                    "中国银联"
                )
            }
            val intent = buildIntent("/profile/union_pay/add_step1") {
                withString(
                    "order_sn",
                    data.orderSn
                )
                withInt("goods_type", goodsType)
            }
            // Started without a launcher, so no result comes back here; later state has to come
            // through the view model.
            startActivity(intent)
        } else {
            //其余支付方式（iPoint、PayPal、微信、KTC、支付宝等）
            doPaySelectedItem(paymentMethodBean.payment_code)
        }
    }

    /**
     * Codes outside the listed cases fall through the when and do nothing.
     */
    private fun doPaySelectedItem(paymentCode: String) {
        selectPaymentCode = paymentCode
        when (paymentCode) {
            "IPOINT" -> {
                payViewModel.payIpoint(fragment = this)
            }
            "PAYPAL" -> {
                trackEvent("membership_payment") { it.put("payment_type", "paypal") }
                loadingDialog.show()
                paypalLauncher.launch(
                    PaypalPayActivity.newIntent(
                        requireContext(),
                        payViewModel.braintreeToken!!,
                        payViewModel.amount
                    )
                )
            }
            "WECHAT" -> {
                trackEvent("membership_payment") { it.put("payment_type", "微信") }
                // Set before the install check so that the next onResume clears the loading state
                // even if the WeChat app never opens.
                wechatPayPending = true
                if (!ThirdPartyLogin.isWechatClientValid()) {
                    requireContext().showToast(StringUtils.getString(
                            requireContext(),
                            R.string.i_app_not_installed,
                            StringUtils.getString(requireContext(), R.string.profile_wechat)
                        ))
                    // Without WeChat, loading is reset here at once instead of waiting for a
                    // payment callback.
                    LiveDataUtils.setValueSafely(payViewModel.loading, false)
                } else {
                    payViewModel.payWechat(requireActivity())
                }
            }
            "KTC" -> {
                trackEvent("membership_payment") { it.put("payment_type", "KTC") }
                payViewModel.payKtc(fragment = this, goodsType = goodsType)
            }
            "PAYPAL_OFFICIAL" -> {
                payViewModel.payPayple(data.orderSn, goodsType)
            }
            "ALIPAY" -> {
                trackEvent("membership_payment") { it.put("payment_type", "支付宝") }
                payViewModel.payAlipay(requireActivity())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 209 is forwarded; the launchers handle every other payment page.
        if (requestCode == 209) payViewModel.onKtcResult(resultCode)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was built without the "data" argument.
        data = requireArguments().getParcelable("data")!!
        // Registration is paired with the unregister call in onDestroy, so WeChat events reach the
        // fragment for its whole life, not only while visible.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before it is acted on, so one resume triggers one reset or one
        // refresh.
        if (wechatPayPending) {
            wechatPayPending = false
            LiveDataUtils.setValueSafely(payViewModel.loading, false)
        }
        if (refreshOnResume) {
            refreshOnResume = false
            payViewModel.queryPayResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.store_fragment_purchase_vip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown every time the view is created, so a recreated view opens the payment choice
        // again.
        paymentMethodDialog.show(this.childFragmentManager, "vipPurchase")

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not doubled on recreation.
        payViewModel.topUpResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && result.status == Status.SUCCESS) {
                val data = result.data
                val message = result.message
                loadingDialog.dismiss()
                listener.invoke(true)


                if (goodsType == 11) {
                    // The Flutter event carries "0" when iPoint was used and "1" for every other
                    // method.
                    val isiPointPay = if (selectPaymentCode == "IPOINT") "0" else "1"
                    MogoFlutterBridge.instance
                        ?.sendEvent(
                            "card_renew_success", hashMapOf(
                                "isiPointPay" to "$isiPointPay"
                            )
                        )
                } else {
                    MogoFlutterBridge.instance
                        ?.sendEvent("member_purchase_success")

                }

            }
            if (result != null && result.status == Status.ERROR) {
                val message = result.message
                val code = result.code
                val data = result.data
                loadingDialog.dismiss()
                requireContext().showToast(message)
                listener.invoke(false)

            }
        }

        payViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // The guard keeps repeated true values from calling show on a dialog that is
                // already visible.
                if (!loadingDialog.isShowing) loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        payViewModel.payplePayLiveData.observeResult(viewLifecycleOwner) {
            if (it == null) return@observeResult
            if (it.status == Status.LOADING) {

            }
            if (it.status == Status.SUCCESS) {
                val data = it.data
                val message = it.message
                // The web page opens only when a pay URL is present; the order is then refreshed
                // on return through refreshOnResume.
                if (data != null && data.pay_url != null) {
                    WebActivity.open(data.pay_url!!)
                    refreshOnResume = true
                }
            }
            if (it.status == Status.ERROR) {
                val message = it.message
                val code = it.code
                val data = it.data

                requireContext().showToast(it.message)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResultEvent(event: WxPayResultEvent) {
        // Clearing the flag stops onResume from forcing loading false after a result has already
        // been handed to the view model.
        wechatPayPending = false
        payViewModel.onWxPayResult(event)
    }

    /**
     * Passes the given intent through unchanged and returns the raw result code with its intent,
     * so the view model sees exactly what the payment page set.
     */
    class CustomActivityResultContract : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return resultCode to intent
        }

    }

    /**
     * Builds a router postcard for the path, applies the optional extras, then resolves its
     * destination class and turns it into an explicit Intent that carries those extras.
     */
    private fun buildIntent(path: String, withExtAction: (Postcard.() -> Unit)? = null): Intent {
        val post = ARouter.getInstance().build(path)
        val extAction = withExtAction
        if (extAction != null) post.extAction()
        // Completion fills the postcard's destination; without it the Intent below would have no
        // target class.
        LogisticsCenter.completion(post)
        return Intent(requireContext(), post.destination).apply { putExtras(post.extras) }
    }
}
