/*
 * Screen where the user enters the SMS code that completes adding a UnionPay card, and can ask for
 * the code again. Resend and confirm both send the same injected request to viewModel.agreeUnion,
 * differing only in the type written into it, and handleState reacts to each result by that
 * number. A 60-second countdown hides the resend link meanwhile. A confirmed card opens the saved
 * payment methods list or, when an order number was passed in, the UnionPay payment screen.
 */
package com.zenrelor.profile.ui.unionpay.verify

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.AgreeUnionPayResult
import com.zenrelor.profile.bean.AgreeUnionRequestBean
import com.zenrelor.profile.ui.unionpay.UnionPayViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.profile_bank_card_verify_code.*
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.finishBetween
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/profile/union_pay/verify_code")
class UnionPayVerifyActivity : BaseActivity<UnionPayViewModel>() {
    /**
     * Request carried over from the previous step; resend and confirm change it in place and need
     * it to be non-null, or the !! calls throw.
     */
    @Autowired(name = "agree_request")
    @JvmField
    var agreeRequest: AgreeUnionRequestBean? = null

    //订单号
    @Autowired(name = "order_sn")
    @JvmField
    var orderSn: String? = null

    //商品类型
    @Autowired(name = "goodsType")
    @JvmField
    var goodsType: Int = 0

    /**
     * Current countdown subscription; it is replaced on every restart and disposed on destroy so
     * no tick reaches a destroyed view.
     */
    private var timerDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.profile_bank_card_verify_code

    override fun getPageName() = "个人中心_银行卡_添加银联_验证码"

    private fun initEvents() {
        // 初始发送给的国家 + 脱敏手机号
        _btn_confirm_agree.isEnabled = false
        // Indexes 2 through 6 become five asterisks, so an 11-character number keeps its first two
        // and last four characters. A value shorter than 7 characters makes replaceRange throw,
        // and the catch turns that into an empty number.
        val mobile = try {
            agreeRequest?.moblie?.replaceRange(2, 7, "*****")?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
        _tv_code_receiver.text =  "${R.string.i_send_code_phone_tips.getString()}\n+86 $mobile"

        //重新发送短信验证码
        _tv_resend_verify_code.clickWithTrigger {
            // Type 3 marks a resend; handleState only reacts to its errors, by stopping the
            // countdown.
            agreeRequest?.type = 3
            viewModel.agreeUnion(agreeRequest!!)
            startCountdown()
        }
        //输入短信验证码
        _et_room_number.afterTextChanged {
            when {
                // Six characters is the threshold; clearing the field after a failed confirm drops
                // back below it and disables the button again.
                it.length < 6 -> {
                    _btn_confirm_agree.isEnabled = false
                }
                it.length >= 6 -> {
                    _btn_confirm_agree.isEnabled = true
                }
            }
        }
        //点击确定
        _btn_confirm_agree.clickWithTrigger {
            if (_et_room_number.text.isNullOrBlank()) {
                return@clickWithTrigger
            }
            // Type 2 marks a confirm, the only type whose success, error and loading states
            // handleState acts on.
            agreeRequest?.type = 2
            agreeRequest?.smsCode = _et_room_number.text.toString()
            viewModel.agreeUnion(agreeRequest!!)
        }

    }

    override fun onDestroy() {
        // isDisposed != true is also true when the field is null, and then the safe call does
        // nothing.
        if (timerDisposable?.isDisposed != true) {
            timerDisposable?.dispose()
        }
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        setToolbar(R.string.store_ipoint_payment_union_title.getString())
        initEvents()
        observeViewModel()
        startCountdown()
    }

    private fun observeViewModel() {
        viewModel.agreeResult.observe(this) {
            handleState(it)
        }
    }

    /**
     * result.first is matched against the type codes set before agreeUnion (2 confirm, 3 resend);
     * second carries the request's status, data and error message.
     */
    private fun handleState(result: Pair<Int, Resource<AgreeUnionPayResult>>) {
        when (result.second.status) {
            Status.SUCCESS -> {
                if (result.first == 2) {
                    hideLoading()
                    val cardCode = result.second.data?.card_code ?: ""
                    val customerId = result.second.data?.customer_id ?: ""
                    val paymentCode = result.second.data?.payment_code ?: ""
                    val paymentLogo = result.second.data?.payment_logo ?: ""
                    val bean = SavedPaymentMethodBean(cardCode, customerId, paymentCode, paymentLogo)
                    //进入已保存的支付方式页面
                    if(orderSn == null) {
                        // Without an order number, CLEAR_TOP returns to an existing instance of
                        // the payment method screen, removes the screens stacked above it, and
                        // hands it the new card.
                        navigateToActivity("/profile/payment/method", this) {
                            withFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ).withParcelable(
                                "extra_saved_payment",
                                bean
                            )
                        }
                    }else{
                        //进入银联支付页面
                        navigateToActivity("/topup/pay/unionpay") {
                            withString("order_sn", orderSn)
                                .withString(
                                    "customer_id",
                                    result.second.data?.customer_id ?: ""
                                ).withBoolean("navigate_from_add_card", true)
                                .withInt("goodsType",goodsType)
                        }
                        finishBetween("/profile/union_pay/verify_code", "/store/display")
                    }

                }
            }
            Status.ERROR -> {
                if (result.first == 2) {
                    hideLoading()
                    // Clearing the field also disables the confirm button through the
                    // afterTextChanged listener.
                    _et_room_number.setText("")
                } else if (result.first == 3) {
                    // Disposing does not fire the completion callback, so the resend hint is shown
                    // explicitly.
                    timerDisposable?.dispose()
                    showResendHint()
                }
                showTopNormalAlert(this,result.second.message ?: R.string.request_error.getString())
            }
            Status.LOADING -> {
                if (result.first == 2) {
                    showLoading("")
                }
            }
            else -> {}
        }
    }


    private fun startCountdown() {
        // interval emits 0, 1, 2 and so on, one second apart and starting at once; take(60) stops
        // after 59, and completion then shows the resend hint.
        val time = 60L
        val incrementTime = 1L
        // Any running countdown is disposed first, so a resend never leaves two timers writing to
        // the tip.
        if (timerDisposable?.isDisposed != true) {
            timerDisposable?.dispose()
        }
        // INVISIBLE keeps the link's space in the layout while the countdown runs.
        _tv_resend_verify_code.setVisibility(View.INVISIBLE)
            timerDisposable = Observable.interval(0L, incrementTime, TimeUnit.SECONDS)
                .take(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.updateCountdown(it) },
                    { this.logError(it) },
                    { this.showResendHint() })
    }

    private fun updateCountdown(remainingTime: Long) {
        // Emission n shows 59 - n, so the text counts from 59s down to 0s over the 60 ticks.
        val formattedTime = "${59 - remainingTime}s"
        val displayText = R.string.store_ipoint_payment_verify_guide.getString(formattedTime)

        // 处理带颜色的文本
        val spannableString = SpannableString(displayText)
        // Finds the seconds inside the formatted resource string so only that part gets the theme
        // color.
        val timeIndex = displayText.indexOf(formattedTime)

        // 为时间部分设置颜色
        val colorSpan = ForegroundColorSpan(R.color.theme_color.getColor())
        spannableString.setSpan(
            colorSpan,
            timeIndex,
            timeIndex + formattedTime.length,
            0
        )

        _tv_tip_bank_sms_code.text = spannableString
    }

    private fun showResendHint() {
        _tv_tip_bank_sms_code.text = R.string.profile_union_pay_enter_code_remind.getString()
        _tv_resend_verify_code.setVisibility(View.VISIBLE)
    }

    private fun logError(error: Throwable) {
        Logger.e(error.message ?: "")
    }



}
