/*
 * Collects the cardholder details for a card already looked up, submits them through the view
 * model's agreeUnion call and, on success, moves on to SMS verification. The card_type of
 * bankCardResult decides everything card-specific: when it is "CC" the year, month and CVV views
 * are shown, watched and validated, otherwise they are hidden. Field watchers and the agreement
 * checkbox both feed updateConfirmButton, which keeps the confirm button disabled until every
 * watched field is non-blank and the box is checked. The confirm click builds agreeUnionRequest,
 * and handleAgreeStatus later completes that same object from the server reply before passing it
 * on.
 */
package com.zenrelor.profile.ui.unionpay.add

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.agreement.AgreementWebActivity
import com.zenrelor.common.widget.dialog.BottomSelectMonthDialog
import com.zenrelor.common.widget.dialog.BottomSelectYearDialog
import com.zenrelor.common.widget.input.AppInputLayout
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.AgreeUnionPayResult
import com.zenrelor.profile.bean.AgreeUnionRequestBean
import com.zenrelor.profile.bean.VerifyBankCardResult
import com.zenrelor.profile.ui.unionpay.UnionPayViewModel
import app.model.Resource
import link.ClickableLinkSpan
import link.LinkTextHelper
import java.util.Calendar
import kotlin.Pair
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/profile/union_pay/add_step2")
class AddBankCardDetailActivity : BaseActivity<UnionPayViewModel>() {

    /**
     * 银联卡信息
     */
    @JvmField
    @Autowired(name = "bank_card_result")
    var bankCardResult: VerifyBankCardResult? = null

    /**
     * Built on each confirm click and kept here so handleAgreeStatus can add the reply's meruserid
     * and thpinfo to it before forwarding; null until the first submit.
     */
    var agreeUnionRequest: AgreeUnionRequestBean? = null

    @JvmField
    @Autowired(name = "order_sn")
    var orderSn: String? = null

    /**
     * 商品类型
     */
    @JvmField
    @Autowired(name = "goods_type")
    var goodsType:Int = 0

    override fun getPageName(): String
        = "个人中心_银行卡_添加银联_信息"

    override fun getLayoutId(): Int
        = R.layout.profile_bank_card_detail_add_detail

    /**
     * Created on first use; a picked year is written into the year view, and for "CC" cards that
     * view's text watcher then re-checks the confirm button.
     */
    private val bottomSelectYearDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSelectYearDialog(this).apply {
            onYearResult = { year ->
                this@AddBankCardDetailActivity.findViewById<SuperTextView>(R.id._stv_credit_card_year).text = year
            }
        }
    }

    /**
     * Same as the year dialog: a picked month goes into the month view and so triggers its
     * watcher.
     */
    private val bottomSelectMonthDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSelectMonthDialog(this).apply {
            setOnMonthSelected { month ->
                this@AddBankCardDetailActivity.findViewById<SuperTextView>(R.id._stv_credit_card_month).text = month
            }
        }
    }

    /**
     * Order matters: initViews sets visibility and the default year and month before
     * observeNextStepBtnStatus attaches the watchers, so those defaults do not fire
     * updateConfirmButton.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.store_ipoint_payment_union_title.getString())
        initViews()
        observeNextStepBtnStatus()
        observeEvents()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This is the only place the agreement box becomes checked: RESULT_OK checks it, any other
        // result code unchecks it, and its change listener then re-evaluates the confirm button.
        if (requestCode == 1122) {
            // ok-成功, 其他失败
            findViewById<CheckBox>(R.id._cbox_service_agreement).isChecked = (resultCode == RESULT_OK)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeEvents() {
        viewModel.agreeResult.observe(this) {
            handleAgreeStatus(it)
        }
    }

    /**
     * 监听必填项和协议勾选, 更新下一步按钮状态
     */
    private fun observeNextStepBtnStatus() {
        // 持卡人身份信息&信用卡的必须输入项
        val verifyEtArray = arrayListOf<TextView>(
            findViewById(R.id._et_certificate_code),
            findViewById(R.id._et_account_name),
            findViewById(R.id._et_phone_code)
        )

        // Year, month and CVV are required only for "CC" cards; for other types, or a null
        // bankCardResult, only the three identity fields are watched.
        bankCardResult?.let {
            if ("CC" == it.card_type) {
                verifyEtArray.add(findViewById(R.id._stv_credit_card_year))
                verifyEtArray.add(findViewById(R.id._stv_credit_card_month))
                verifyEtArray.add(findViewById(R.id._et_credit_card_cvv))
            }
        }

        // An edit in any watched view re-checks all of them, not just the edited one.
        verifyEtArray.forEach { item ->
            item.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateConfirmButton(verifyEtArray)
                }
            })

            // Only EditText views open the keyboard on focus; the year and month views do not.
            item.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(view, hasFocus)
            }
        }

        findViewById<CheckBox>(R.id._cbox_service_agreement).apply {
            // A tap never leaves the box checked: if it became checked, the agreement page is
            // opened and the box is reset at once, so it is checked only through onActivityResult.
            clickWithTrigger { view ->
                if ((view as CheckBox).isChecked) {
                    // 跳转协议界面
                    AgreementWebActivity.open(
                        R.string.i_url_pay_service_agreement.getString(ApiConfig.getBaseUrl()), this@AddBankCardDetailActivity, true
                    )
                }
                view.isChecked = false
            }

            // Fires both for the reset in the click handler and for the result set in
            // onActivityResult.
            setOnCheckedChangeListener { _, _ ->
                updateConfirmButton(verifyEtArray)
            }
        }
    }

    private fun initViews() {
        // 默认不可按
        findViewById<Button>(R.id._btn_confirm_payment).apply {
            isEnabled = false
        }
        // One visibility value drives the hint, year, month, their divider lines and the CVV
        // layout together.
        val visible = if ("CC" == bankCardResult?.card_type) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tip_availability_day).visibility = visible
        // 用于展示信用卡有效期年月
        findViewById<SuperTextView>(R.id._stv_credit_card_year).visibility = visible
        findViewById<View>(R.id.view_line_credit_card_year).visibility = visible

        findViewById<SuperTextView>(R.id._stv_credit_card_month).visibility = visible
        findViewById<View>(R.id.view_line_credit_card_month).visibility = visible
        // CVV2
        findViewById<AppInputLayout>(R.id._ail_credit_card_cvv).visibility = visible

        // 填充默认的年份和月份
        val now = Calendar.getInstance()
        // Defaults are the current year and "12", both non-blank, so for "CC" cards only the
        // identity fields, the CVV and the checkbox hold the button disabled at first.
        findViewById<SuperTextView>(R.id._stv_credit_card_year).text = now.get(Calendar.YEAR).toString()
        findViewById<SuperTextView>(R.id._stv_credit_card_month).text = "12"

        findViewById<SuperTextView>(R.id._stv_credit_card_year).clickWithTrigger {
            hideKeyboard()
            // 选择年份
            val yearTipText = findViewById<SuperTextView>(R.id._stv_credit_card_year).text?.toString() ?: "2022"
            bottomSelectYearDialog.setSelectedYear(yearTipText)
        }

        findViewById<SuperTextView>(R.id._stv_credit_card_month).clickWithTrigger {
            hideKeyboard()
            val monthTipText = findViewById<SuperTextView>(R.id._stv_credit_card_month).text?.toString() ?: "06"
            bottomSelectMonthDialog.selectMonth(monthTipText)
        }

        // 默认不勾选协议
        findViewById<CheckBox>(R.id._cbox_service_agreement).apply {
            isChecked = false
        }

        // 协议
        val termSpanned = R.string.device_terms_conditions.getString()
        val agreementText = R.string.store_ipoint_order_agreement.getString(termSpanned)
        val link = ClickableLinkSpan(termSpanned).setOnClick {
            // 跳转协议界面
            AgreementWebActivity.open(
                R.string.i_url_pay_service_agreement.getString(ApiConfig.getBaseUrl()), this@AddBankCardDetailActivity, true
            )
        }

        findViewById<TextView>(R.id._tv_agreement).run {
            text = agreementText
            LinkTextHelper.setLinks(this, link)
        }

        // Checks run in the order year, month, CVV; the first failure reopens the matching picker
        // or shows the CVV error and stops the submit. Each check first requires its view to be
        // VISIBLE, so hidden fields never block non-"CC" cards.
        findViewById<Button>(R.id._btn_confirm_payment).clickWithTrigger {
            val yearTipText = findViewById<SuperTextView>(R.id._stv_credit_card_year).text?.toString()
            if (findViewById<SuperTextView>(R.id._stv_credit_card_year).visibility == View.VISIBLE && yearTipText.isNullOrBlank()) {
                hideKeyboard()
                val yearTipText = findViewById<SuperTextView>(R.id._stv_credit_card_year).text?.toString() ?: "2022"
                bottomSelectYearDialog.setSelectedYear(yearTipText)
                return@clickWithTrigger
            }

            val monthTipText = findViewById<SuperTextView>(R.id._stv_credit_card_month).text?.toString()
            if (findViewById<SuperTextView>(R.id._stv_credit_card_month).visibility == View.VISIBLE && monthTipText.isNullOrBlank()) {
                hideKeyboard()
                val monthTipText = findViewById<SuperTextView>(R.id._stv_credit_card_month).text?.toString() ?: "06"
                bottomSelectMonthDialog.selectMonth(monthTipText)
                return@clickWithTrigger
            }

            if (findViewById<AppInputLayout>(R.id._ail_credit_card_cvv).visibility == View.VISIBLE &&
                findViewById<TogglePasswordVisibilityEditText>(R.id._et_credit_card_cvv).text?.length != 3) {
                findViewById<AppInputLayout>(R.id._ail_credit_card_cvv).showError(R.string.profile_cvv2_code_format_error.getString())
                showKeyboard(findViewById<TogglePasswordVisibilityEditText>(R.id._et_credit_card_cvv))
                return@clickWithTrigger
            }

            agreeUnionRequest = AgreeUnionRequestBean(
                type = 1,
                // 信用卡为"2", 其他为"1"
                cardType = if ("CC" == bankCardResult?.card_type) {
                    "2"
                } else {
                    "1"
                },
                cardNumber = bankCardResult?.card_no,
                idNo = findViewById<EditText>(R.id._et_certificate_code).text.toString(),
                acctName = findViewById<EditText>(R.id._et_account_name).text.toString(),
                moblie = findViewById<EditText>(R.id._et_phone_code).text.toString(),
                validdate = if (!yearTipText.isNullOrBlank() && !monthTipText.isNullOrBlank()) {
                    try {
                        findViewById<SuperTextView>(R.id._stv_credit_card_year).text.toString().substring(2, 4)
                    } catch (e: Exception) {
                        ""
                    } + findViewById<SuperTextView>(R.id._stv_credit_card_month).text
                } else {
                    ""
                },
                cvv2 = findViewById<TogglePasswordVisibilityEditText>(R.id._et_credit_card_cvv).text.toString()
            )

            // Non-null because it was assigned just above.
            viewModel.agreeUnion(agreeUnionRequest!!)
        }
    }

    /**
     * Blank counts as missing, so whitespace-only input keeps the button disabled; the button also
     * needs the agreement box to be checked.
     */
    private fun updateConfirmButton(verifyEtArray: List<TextView>) {

        var allCompleted = true

        verifyEtArray.forEach {
            if (it.text.isNullOrBlank()) {
                allCompleted = false
            }
        }

        findViewById<Button>(R.id._btn_confirm_payment).isEnabled =
            allCompleted && findViewById<CheckBox>(R.id._cbox_service_agreement).isChecked
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && view is EditText) {
            showKeyboard(view)
        }
    }

    /**
     * The Pair's first element is ignored; only the Resource status, data and message are used.
     * LOADING shows the loading indicator, SUCCESS and ERROR hide it, and any other status does
     * nothing.
     */
    private fun handleAgreeStatus(it : Pair<*, Resource<*>>) {

        when (it.second.status) {

            Status.SUCCESS -> {
                hideLoading()
                // Both ids come from the reply's AgreeUnionPayResult; null data sets them to null
                // rather than keeping earlier values.
                agreeUnionRequest?.let { bean ->
                    bean.meruserid = (it.second.data as AgreeUnionPayResult?)?.meruserid
                }
                agreeUnionRequest?.let { bean ->
                    bean.thpinfo = (it.second.data as AgreeUnionPayResult?)?.thpinfo
                }
                // 跳转到短信验证
                navigateToActivity("/profile/union_pay/verify_code") {
                    withParcelable("agree_request", agreeUnionRequest)
                        .withString("order_sn", orderSn)
                    withInt("goodsType", goodsType)
                }
            }

            Status.ERROR -> {
                hideLoading()
                // Falls back to a generic request-error string when the reply has no message.
                showTopNormalAlert(this@AddBankCardDetailActivity, it.second.message?: R.string.request_error.getString())
            }

            Status.LOADING -> {
                showLoading("")
            }

            else -> {}

        }

    }

}
