/*
 * Collects a card number, expiry month and year, and CVV, and turns them into a Braintree card
 * nonce through CardClient. For pay types 1 and 2 the nonce goes through 3D Secure, and then the
 * view model submits the payment. For type 3 the nonce goes straight to submitNonce. Results come
 * back through view-model LiveData observers and leave the screen as setResult extras gathered in
 * returnIntent. The Braintree clients, deviceData, nonceValue and is3dsInProgress are shared
 * across callbacks. initBraintree must run before any tokenization, because the clients are
 * lateinit.
 */
package com.zenrelor.store.view.topup.pay

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import com.coorchice.library.SuperTextView
import com.zenrelor.common.bean.PageBackDiaLogInfoBean
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.common.pages.agreement.AgreementWebActivity
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.BottomSelectMonthDialog
import com.zenrelor.common.widget.dialog.BottomSelectYearDialog
import com.zenrelor.common.widget.input.AppInputLayout
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreActivityCreditCardPayBinding
import logging.Logger
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard

/**
 * 信用卡付款
 */
@Route(path = "/topup/pay/credit")
class CreditCardPayActivity : BaseDataBindingActivity<CreditCardPayViewModel, StoreActivityCreditCardPayBinding>(),
    ThreeDSecureListener {

    override fun getLayoutId(): Int {
        return R.layout.store_activity_credit_card_pay
    }

    /**
     * Chooses the flow. Types 1 and 2 run 3DS and then submitPayment. Type 3 sends the raw nonce
     * to submitNonce, needs the agreement checkbox, and gets its Braintree setup only through the
     * tokenData observer. Any other value only changes the toolbar title.
     */
    @Autowired(name = "type")
    @JvmField
    var payType: Int = 1

    /**
     * For pay types other than 3, a blank token makes initViewAndEvent finish at once. So
     * fetchToken is only reached for type 3 with no token passed in.
     */
    @Autowired
    @JvmField
    var braintreeToken: String? = null

    /**
     * Required for pay types 1 and 2 and dereferenced with !! in both submitPayment calls.
     * initViewAndEvent finishes early when it is blank for those types.
     */
    @Autowired
    @JvmField
    var orderSn: String? = null

    @Autowired(name = "goodsType")
    @JvmField
    var goodsType: Int = 0

    /**
     * Passed unchanged as the 3DS request amount, so it must already be a string the Braintree
     * request accepts.
     */
    @Autowired(name = "amount")
    @JvmField
    var amount = "0"

    /**
     * Opened in WebActivity when 3DS does not shift liability. A null value becomes an empty
     * string there.
     */
    @Autowired(name = "verify_url")
    @JvmField
    var verifyUrl: String? = ""

    /**
     * Written asynchronously by the DataCollector callback. It stays null until collection
     * succeeds, and it is passed as is to submitPayment.
     */
    private var deviceData: String? = null

    /**
     * 3DS 认证进行中标记
     */
    private var is3dsInProgress = false

    /**
     * Every client is created only in initBraintree. Reading any of them earlier throws
     * UninitializedPropertyAccessException, so tokenizeCard depends on that setup having run.
     */
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var dataCollector: DataCollector
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient
    /**
     * Created in initViewAndEvent and filled with the top-up result or the saved payment before
     * the screen finishes with RESULT_OK.
     */
    private lateinit var returnIntent: Intent // 回调intent
    /**
     * Kept from the last card nonce so the H5 verification result (request 171) can submit the
     * payment without tokenizing again.
     */
    private var nonceValue: String? = ""


    /**
     * 处理支付结果
     */
    private fun handlePaymentResult(resource: Resource<out Parcelable>?) {
        // On SUCCESS the returned data is stored in returnIntent. If isDirectReturn is true, the
        // card is tokenized again instead of finishing. Otherwise the screen closes with
        // RESULT_OK. ERROR only shows a toast, and other statuses are ignored.
        resource?.apply {
            when (status) {
                Status.SUCCESS -> {
                    returnIntent.putExtra("extra_top_up_result", data)
                    if (viewModel.isDirectReturn.currentValue() == true) {
                        startCardFlow()
                    } else {
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }

                Status.ERROR -> {
                    this@CreditCardPayActivity.showToast(message)
                }

                else -> {

                }
            }
        }
    }

    /**
     * 返回支付参数
     */
    private fun finishWithParams(httpParams: HttpParams?) {
        // The params are wrapped under "data" and the screen finishes with RESULT_OK, even when
        // httpParams is null.
        val intent = Intent().apply {
            putExtra("data", httpParams?.urlParamsMap)
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * 处理保存支付方式结果
     *
     */
    private fun handleSavePaymentResult(resource: Resource<out Parcelable>?) {
        // SUCCESS with null data does nothing and leaves the screen open. On ERROR, types 1 and 2
        // still finish with RESULT_OK and whatever returnIntent already holds, while type 3 stays
        // on the page after the toast.
        resource?.apply {
            when (status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        this@CreditCardPayActivity.showToast(R.string.profile_common_save_success)
                        returnIntent.putExtra("extra_saved_payment", data)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }

                Status.ERROR -> {
                    this@CreditCardPayActivity.showToast(message)
                    if (payType == 1 || payType == 2) {
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }

                else -> {

                }
            }
        }
    }


    /**
     * 初始化按钮文案 和 输入框改变监听
     */
    private fun bindTextWatchers() {
        // Each input re-checks the confirm button after every edit, so the button state always
        // reflects all four fields.
        for (view in inputTextViews) {
            view.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateConfirmButton()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
        }
        // Only type 3 wires the agreement checkbox to the button check and relabels the confirm
        // button. For other types updateConfirmButton treats the terms as accepted.
        if (payType == 3) {
            val mCboxServiceAgreement: CheckBox = findViewById(R.id._cbox_service_agreement)
            //服务协议文案
            mCboxServiceAgreement.text = R.string.store_toast_agree_terms.getString()
            mCboxServiceAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
                onAgreeChecked(
                    buttonView,
                    isChecked
                )
            }
            //更新付款按钮文本
            val mBtnConfirmPayment: Button = findViewById(R.id._btn_confirm_payment)
            mBtnConfirmPayment.text = R.string.store_ipoint_payment_verify_confirm.getString()

        }
    }

    /**
     * Lazy so that findViewById runs only after the content view exists. These four views are the
     * ones that must all be non-blank to enable the confirm button.
     */
    private val inputTextViews by lazy {
        arrayListOf<TextView>(
            findViewById<EditText>(R.id._et_card_number),
            findViewById<SuperTextView>(R.id._stv_credit_card_year),
            findViewById<SuperTextView>(R.id._stv_credit_card_month),
            findViewById<EditText>(R.id._et_credit_card_cvv)
        )
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Both editable fields are cleared of the keyboard, whichever of them holds focus.
        hideKeyboard(findViewById<EditText>(R.id._et_card_number))
        hideKeyboard(findViewById<EditText>(R.id._et_credit_card_cvv))
    }

    /**
     * 处理设备信息
     */
    private fun handleDeviceData(s: String?, e: Exception?) {
        // On failure deviceData keeps its earlier value, usually null, and the user sees the
        // exception message as a toast.
        if (s != null) {
            Logger.d("设备数据：$s")
            deviceData = s
        } else {
            e?.let {
                Logger.e(e)
            }
            this.showToast(e?.message)
        }
    }

    /**
     * 处理 Braintree token，必要时初始化Braintree
     */
    private fun handleBraintreeToken(s: String?) {
        // Null or blank values are ignored. The literal "error" is read as a failed fetch and
        // closes the screen. Any other value sets Braintree up only for type 3, because other
        // types already did this in onCreate.
        if (!s.isNullOrBlank()) {
            if (s == "error") {
                this.showToast(R.string.i_store_topup_pay_error_braintree)
                finish()
            } else {
                if (payType == 3) {
                    initBraintree(s)
                }
            }
        }
    }


    private fun initBraintree(s: String) {
        // BraintreeClient comes first because the other clients wrap it. Registering this activity
        // as the 3DS listener routes the outcomes to onThreeDSecureSuccess and
        // onThreeDSecureFailure. Device data is then collected asynchronously, and the card number
        // field gets focus.
        braintreeClient = BraintreeClient(this, s)
        dataCollector = DataCollector(braintreeClient)
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
        dataCollector.collectDeviceData(this) { onData, e ->
            handleDeviceData(onData, e)
        }
        val editText = findViewById<EditText>(R.id._et_card_number)
        showKeyboard(editText)
    }

    /**
     * For example, type 3 with all four fields filled but the box unchecked gives a disabled
     * button. The same inputs under type 1 give an enabled button.
     */
    private fun updateConfirmButton() {
        var isAllInputFilled = true
        for (inputTextView in inputTextViews) {
            if (inputTextView.text.isNullOrBlank()) {
                isAllInputFilled = false
            }
        }
        //选中条款
        val isAgreeTerm = if (payType != 3)
            true else
            findViewById<CheckBox>(R.id._cbox_service_agreement).isChecked

        val canVerify = if (payType == 3) isAllInputFilled && isAgreeTerm else isAllInputFilled
        findViewById<Button>(R.id._btn_confirm_payment).isEnabled = canVerify
    }

    /**
     * 关闭当前页面
     */
    private fun closeOnCancel(dialog: AppAlertDialog) {
        // Finishes without setResult, so the caller gets the activity's default result rather than
        // RESULT_OK.
        finish()
    }


    /**
     * 打开H5 验证页面
     */
    private fun openVerifyPage(dialog: AppAlertDialog) {
        // Launches with request code 171, which onActivityResult uses to submit the payment once
        // the page reports SUCCESS.
        WebActivity.open(
            verifyUrl ?: "",
            this@CreditCardPayActivity, 171,
            PageBackDiaLogInfoBean(
                R.string.riskcontrol_verification7.getString(),
                R.string.riskcontrol_verification9.getString(),
                R.string.riskcontrol_verification8.getString(),
            )
        )
    }

    private fun startCardFlow() {
        tokenizeCard()
    }


    /**
     * Replaces the stored intent so later getIntent calls see the newest extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The agreement box is checked only when the returning activity reports RESULT_OK. Any
            // other result unchecks it.
            1122 -> {
                findViewById<CheckBox>(R.id._cbox_service_agreement).isChecked = resultCode == RESULT_OK
            }

            // The loading state is cleared first, whatever the outcome. Only a "SUCCESS" callback
            // submits, using the saved nonce with the flag false, while the post-3DS path passes
            // true. Card fields are read from the views at this moment.
            171 -> {
                // 关闭loading
                LiveDataUtils.setValueSafely(viewModel.loading, false)
                val callback = data?.getStringExtra("result_callback")
                // H5回调验证成功 提交支付
                if (callback == "SUCCESS") {

                    viewModel.apply {
                        submitPayment(
                            orderSn!!,
                            nonceValue ?: "",
                            goodsType,
                            deviceData,
                            false,
                            findViewById<EditText>(R.id._et_card_number).text.toString(),
                            findViewById<SuperTextView>(R.id._stv_credit_card_month).text.toString(),
                            findViewById<SuperTextView>(R.id._stv_credit_card_year).text.toString()
                        )
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Types 1 and 2 set up Braintree here with the injected token. Type 3 waits for the
        // tokenData observer so it can use a fetched token.
        if (payType != 3) {
            if (!braintreeToken.isNullOrBlank()) {
                initBraintree(braintreeToken!!)
            }
        }
    }

    /**
     * Re-evaluates the button so that unchecking the terms disables payment for type 3.
     */
    private fun onAgreeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        updateConfirmButton()
    }


    private fun handle3dsResult(
        threeDSecureRequest: ThreeDSecureRequest,
        threeDSecureResult: ThreeDSecureResult?,
        e: Exception?
    ) {
        // A non-null lookup result continues verification, and the final outcome arrives through
        // the listener callbacks. When the result is null the error is shown and the loading
        // state and in-progress flag are cleared.
        threeDSecureResult?.let { result: ThreeDSecureResult ->
            threeDSecureClient.continuePerformVerification(
                this,
                threeDSecureRequest,
                result
            )
        } ?: onCardError(e)
    }

    /**
     * Logs and toasts a tokenization or 3DS lookup error, then clears the loading state and the 3DS
     * flag so a retry is possible.
     */
    private fun onCardError(e: Exception?) {
        e?.let {
            Logger.e(it)
        }
        this.showToast(e?.message)
        LiveDataUtils.setValueSafely(viewModel.loading, false)
        this.is3dsInProgress = false
    }

    /**
     * Type 3 hands the nonce straight to the view model. Other types start 3DS only when no
     * verification is running, so repeated nonces from quick taps are dropped. The flag is cleared
     * in both 3DS listener callbacks and in the tokenization error path.
     */
    fun onCardNonceReceived(cardNonce: CardNonce?) {
        cardNonce?.let {
            nonceValue = it.string
            if (payType == 3) {
                viewModel.submitNonce(it.string)
            } else {
                if (!is3dsInProgress) {//防重点击
                    Logger.d("验证卡号成功 " + it.string)
                    Logger.d("开始 3DS 认证")
                    this.is3dsInProgress = true
                    val threeDSecureRequest = ThreeDSecureRequest()
                    threeDSecureRequest.setAmount(amount)
                    threeDSecureRequest.setNonce(it.string)
                    // Asks for 3D Secure version 2 for this verification.
                    threeDSecureRequest.setVersionRequested("2")
                    threeDSecureClient.performVerification(this, threeDSecureRequest) { result, error ->
                        handle3dsResult(threeDSecureRequest, result, error)
                    }
                }
            }
        }
    }

    /**
     * Cancel and failure differ only in the log line. Both clear the loading state and the
     * in-progress flag, so the user can tap confirm again.
     */
    override fun onThreeDSecureFailure(error: Exception) {
        when (error) {
            is UserCanceledException -> {
                Logger.d("支付取消")
            }

            else -> {
                Logger.d("支付失败")
            }
        }
        // 隐藏loading
        LiveDataUtils.setValueSafely(viewModel.loading, false)
        this.is3dsInProgress = false
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {

        // tokenizedCard is asserted non-null, so a success result without a card throws here.
        val nonceString: String =
            threeDSecureResult.tokenizedCard!!.string
        val cardNonce: CardNonce = threeDSecureResult.tokenizedCard!!

        Logger.d("3DS 认证回调 nonce: $nonceString")
        val isShifted: Boolean = cardNonce.threeDSecureInfo.isLiabilityShifted
        val isLiabilityShiftPossible: Boolean = cardNonce.threeDSecureInfo.isLiabilityShiftPossible

        Logger.d("isLiabilityShifted: $isShifted")
        Logger.d("isLiabilityShiftPossible: $isLiabilityShiftPossible")


        // Payment goes ahead only when liability shift was both possible and actually shifted, and
        // only for types 1 and 2. For example, possible true with shifted false logs "supported
        // but failed" and shows the dialog instead.
        if (isLiabilityShiftPossible && isShifted) {
            // 3D Secure authentication success
            Logger.d("3DS 认证通过")

            if (payType == 1 || payType == 2) {
                //  提交支付
                viewModel.submitPayment(
                    orderSn!!,
                    nonceString,
                    goodsType,
                    deviceData,
                    true,
                    findViewById<EditText>(R.id._et_card_number).text.toString(),
                    findViewById<SuperTextView>(R.id._stv_credit_card_month).text.toString(),
                    findViewById<SuperTextView>(R.id._stv_credit_card_year).text.toString()
                )
            }
        } else {
            // if LiabilityShifted false check LiabilityShiftPossible
            if (isLiabilityShiftPossible) {
                Logger.d("支持3DS 认证，但无法通过")
            } else {
                Logger.d("不支持3DS 认证")
            }

            // The dialog cannot be dismissed by back or an outside tap. The negative button closes
            // the screen, and the positive one opens the H5 verification, whose result returns
            // under request 171.
            AppAlertDialog.Builder(this@CreditCardPayActivity)
                .setTitle(R.string.riskcontrol_3ds_authorization_fail_title.getString())
                .setMessage(R.string.riskcontrol_3ds_authorization_fail_content.getString())
                .setPositiveText(R.string.riskcontrol_3ds_authorization_fail_confirm.getString())
                .setNegativeText(R.string.riskcontrol_3ds_authorization_fail_cancel.getString())
                .setCancelable(false)
                .setNegativeListener { dialog ->
                    closeOnCancel(dialog)
                }
                .setPositiveListener { dialog ->
                    openVerifyPage(dialog)
                }
                .create()
                .show()
        }
        // Cleared after either branch so a later nonce can start a new verification.
        this.is3dsInProgress = false
    }

    /**
     * The keyboard is hidden before the activity leaves the foreground.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }


    /**
     * 验证卡号
     */
    private fun tokenizeCard() {
        // Values come from the view-model LiveData rather than the views. Each is asserted
        // non-null and trimmed, so an unset field throws. Processing is shown before the
        // asynchronous tokenize call.
        val cardParams = Card()
        cardParams.number = viewModel.cardNumber.currentValue()!!.trim()
        cardParams.expirationMonth = viewModel.month.currentValue()!!.trim()
        cardParams.expirationYear = viewModel.year.currentValue()!!.trim()
        cardParams.cvv = viewModel.cvv.currentValue()!!.trim()
        LiveDataUtils.setValueSafely(viewModel.loading, true)
        cardClient.tokenize(cardParams) { cardNonce, error ->
            handleCardNonce(cardNonce, error)
        }
    }

    /**
     * On success the nonce goes on to onCardNonceReceived. On failure the error is logged and
     * toasted, and the loading state and 3DS flag are reset so a retry is possible.
     */
    private fun handleCardNonce(cardNonce: CardNonce?, error: Exception?) {
        cardNonce?.let {
            val nonceString: String = it.string
            onCardNonceReceived(it)
        } ?: onCardError(error)
    }

    override fun initViewAndEvent() {
        // 绑定ViewModel
        binding.setVm(viewModel)

        // Types 1 and 2 cannot run without both a Braintree token and an order number, so the
        // screen closes before any observers are attached.
        if (payType != 3) {
            if (braintreeToken.isNullOrBlank()) {
                finish()
                return
            }
            if (orderSn.isNullOrBlank()) {
                finish()
                return
            }
        }
        LiveDataUtils.setValueSafely(viewModel.cardType, payType)

        //页面标题
        setToolbar(
            when (payType) {
                1 -> R.string.store_ipoint_payment_visa_master_title.getString()
                2 -> R.string.i_store_topup_pay_title_visa.getString()
                3 -> R.string.store_ipoint_payment_visa_master_title.getString()
                else -> R.string.store_ivoice_payment_title.getString()
            }
        )

        returnIntent = Intent()

        // The year picker opens preselected to the current view-model value, or to the literal
        // fallback when none is set.
        findViewById<SuperTextView>(R.id._stv_credit_card_year).clickWithTrigger {
            hideKeyboard()
            bottomSelectYearDialog.setSelectedYear(viewModel.year.currentValue() ?: "2022")
        }

        findViewById<SuperTextView>(R.id._stv_credit_card_month).clickWithTrigger {
            hideKeyboard()
            bottomSelectMonthDialog.selectMonth(viewModel.month.currentValue() ?: "06")

        }

        // A tap that checks the box opens the agreement page, and the box is then forced back to
        // unchecked. It becomes checked only through code such as the 1122 result.
        findViewById<CheckBox>(R.id._cbox_service_agreement).clickWithTrigger {
            if (it.isChecked) {
                AgreementWebActivity.open(
                    R.string.i_url_pay_service_agreement.getString(ApiConfig.getHost()),
                    this@CreditCardPayActivity,
                    showBottomBtn = true
                )
            }
            it.isChecked = false
        }

        // All results come back through these observers, so they are attached before fetchToken or
        // setLiveValue can deliver a value.
        viewModel.braintreeToken.observe(this) { result ->
            handleBraintreeToken(result)
        }
        viewModel.payResult.observe(this) { result ->
            handlePaymentResult(result)
        }
        viewModel.payParams.observe(this) { result ->
            finishWithParams(result)
        }
        viewModel.savedMethod.observe(this) { result ->
            handleSavePaymentResult(result)
        }

        //若当前没有获取过token,调用接口获取
        if (braintreeToken.isNullOrBlank()) {
            viewModel.fetchToken()
        } else {
            LiveDataUtils.setValueSafely(viewModel.braintreeToken, braintreeToken)
        }
        // Errors are checked in order, card number first and then CVV. Only the first error is
        // shown and focused, and a blank error string counts as valid.
        findViewById<Button>(R.id._btn_confirm_payment).clickWithTrigger {
            viewModel.cardNumberError()?.takeIf { it.isNotBlank() }?.let {
                findViewById<AppInputLayout>(R.id._ail_card_number).showError(it)
                val editText = findViewById<EditText>(R.id._et_card_number)
                showKeyboard(editText)
            } ?: viewModel.cvvError()?.takeIf { it.isNotBlank() }?.let {
                findViewById<AppInputLayout>(R.id._ail_credit_card_cvv).showError(it)
                val editText = findViewById<EditText>(R.id._et_credit_card_cvv)
                showKeyboard(editText)
            } ?: run {
                hideKeyboard()
                if (payType == 3) { //ipoint 充值
                    startCardFlow()
                } else { //其他充值方式
                    // On Android 12 and above the Bluetooth permissions are requested first, and
                    // tokenizing starts only in onGranted. Older versions tokenize directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PermissionDelegateManager.getInstance()
                            .getFragment(this@CreditCardPayActivity)
                            ?.request(ArrayList<String>().apply {
                                add(Manifest.permission.BLUETOOTH_CONNECT)
                                add(Manifest.permission.BLUETOOTH_SCAN)
                                add(Manifest.permission.BLUETOOTH_ADVERTISE)
                            }.toTypedArray(), object : PageStatsDelegate() {

                                override fun onPermissionsGranted() {
                                    tokenizeCard()
                                }
                            })

                    } else {
                        this.tokenizeCard()
                    }
                }
            }
        }
        // Watchers are bound last, after the checkbox and button listeners above are in place.
        bindTextWatchers()
    }


    /**
     * Created on first use. A selection writes the expiry year back to the view model, which
     * tokenizeCard later reads.
     */
    private val bottomSelectYearDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSelectYearDialog(this).apply {
            onYearResult = {
                LiveDataUtils.setValueSafely(viewModel.year, it)
            }
        }

    }
    /**
     * Created on first use. A selection writes the two-character month string into
     * viewModel.month.
     */
    private val bottomSelectMonthDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSelectMonthDialog(this).apply {
            setOnMonthSelected {
                LiveDataUtils.setValueSafely(viewModel.month, it)

            }
        }
    }


    companion object
}
