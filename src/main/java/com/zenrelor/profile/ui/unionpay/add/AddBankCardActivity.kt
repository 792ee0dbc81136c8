/*
 * Runs the screen for adding a bank card. The user types a card number into _et_credit_card_cvv,
 * or fills it from a scan screen whose result arrives in onActivityResult. A TextWatcher regroups
 * the text into blocks of four separated by spaces. The two card-type toggles are exclusive, and
 * they are set by taps, by the scan result, or by the verify response. Tapping next sends the text
 * to viewModel.verifyCard. The observed result then either routes to step two, carrying the
 * result, order_sn and goods_type, or shows a toast.
 */
package com.zenrelor.profile.ui.unionpay.add

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.UploadBankCardResult
import com.zenrelor.profile.bean.VerifyBankCardResult
import com.zenrelor.profile.ui.unionpay.UnionPayViewModel
import kotlinx.android.synthetic.main.profile_bank_card_add.*
import app.model.Resource
import logging.Logger
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/profile/union_pay/add_step1")
class AddBankCardActivity : BaseActivity<UnionPayViewModel>() {

    override fun getPageName() = "个人中心_银行卡_添加银联"

    /**
     * Filled from the "order_sn" intent extra by ARouter injection; when the extra is absent, the
     * current value is kept. It is passed unchanged to step two.
     */
    @JvmField
    @Autowired(name = "order_sn")
    var orderSn: String? = null

    /**
     * Read from the "goods_type" extra, defaulting to its current value (0), and forwarded to step
     * two.
     */
    @JvmField
    @Autowired(name = "goods_type")
    var goodsType: Int = 0

    /**
     * Request code for the scan screen; onActivityResult acts only on results carrying this code.
     */
    private val cardRequestCode = 0x111F

    override fun getLayoutId(): Int {
        return R.layout.profile_bank_card_add
    }

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.store_ipoint_payment_union_subtitle))
        initViews()
        observeEvents()
    }

    private fun initViews() {
        // Option one is selected before any tap or result arrives.
        setCardOption(_tv_card_option1)

        _tv_card_option1.clickWithTrigger {
            setCardOption(_tv_card_option1)
        }

        _tv_card_option2.clickWithTrigger {
            setCardOption(_tv_card_option2)
        }

        _iv_scan_bank_card.clickWithTrigger {
            navigateToActivity("/profile/union_pay/scan", this@AddBankCardActivity, cardRequestCode)
        }

        _btn_next.clickWithTrigger {
            val cvv = _et_credit_card_cvv.text
            // Empty input is ignored, so no verify request is sent.
            if (TextUtils.isEmpty(cvv)) return@clickWithTrigger
            // The text is sent with its grouping spaces included, e.g. "6222 0200 1234".
            viewModel.verifyCard(cvv.toString())
        }

        iv_bank_card_q.clickWithTrigger {
            openUnionPayWeb()
        }
        _et_credit_card_cvv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.d("length:${s?.length},start:${start},before:${before},count:${count}")
                if (null == s) {
                    return
                }
                // startPos is the index just past the changed region, and flag is true when the
                // edit did not end at the text's end. For example, typing "5" after "1234" gives
                // start 4, count 1 and length 5, so startPos is 5 and flag is false. The length 5
                // is a multiple of five, so hasSpace is set.
                val startPos: Int = start + count
                val flag = startPos < s.length
                var hasSpace = false
                //在末尾输入且长度为5的倍数时，重新分组添加空格
                if (!flag && s.isNotEmpty() && (s.length % 5) == 0) {
                    hasSpace = true
                }
                if (flag || hasSpace) {
                    // Spaces are stripped and the digits are rebuilt in groups of four, so
                    // "123456789" becomes "1234 5678 9".
                    val str: String = s.toString().replace(" ", "")
                    val sb = StringBuilder()
                    var index = 0
                    while (index < str.length) {
                        if (index > 0) {
                            sb.append(" ")
                        }
                        val end = index + 4
                        if (end <= str.length) {
                            sb.append(str.substring(index, end))
                        } else {
                            sb.append(str.substring(index, str.length))
                        }
                        index = end
                    }
                    // The watcher is detached before setText so the rewrite does not call
                    // onTextChanged again; it is re-attached at the end.
                    _et_credit_card_cvv.removeTextChangedListener(this)
                    _et_credit_card_cvv.setText(sb)
                    // The cursor is kept near a middle edit of at most one character; typing at
                    // the end or a larger change puts it at the end.
                    if (flag && count <= 1) {
                        if (flag) {
                            //如果光标在删除状态
                            if (count == 0) {
                                // Deletion case. Deleting "5" from "1234 5678" gives start 5 and
                                // before 1, so x is 4 and offset is 5. Because 5 % 5 == 0, the
                                // cursor goes to 4, just before the space.
                                val x = start - before
                                val offset = x + 1
                                if (offset % 5 == 0) {
                                    _et_credit_card_cvv.setSelection(if (x > 0) x else 0)
                                } else {
                                    _et_credit_card_cvv.setSelection(if (offset > sb.length) sb.length else offset)
                                }
                            } else {
                                // Insertion case. Inserting "9" at 4 in "1234 5678" gives i = 0,
                                // so the cursor goes to startPos + 1 = 6 in "1234 9567 8", past
                                // the moved space. Otherwise it stays at startPos - before.
                                val i = (start - before + count) % 5
                                if (i == 0) {
                                    _et_credit_card_cvv.setSelection(
                                        if (startPos - before + 1 >= sb.length)
                                            sb.length
                                        else
                                            startPos - before + 1
                                    )
                                } else {
                                    _et_credit_card_cvv.setSelection(startPos - before)
                                }
                            }
                        }
                    } else {
                        _et_credit_card_cvv.setSelection(sb.length)
                    }
                    _et_credit_card_cvv.addTextChangedListener(this)
                }
            }

        })
    }

    private fun setCardOption(enableView: TextView) {
        // Any view other than option one disables option one, so exactly one toggle shows as
        // selected.
        val disableView = if (enableView == _tv_card_option1) _tv_card_option2 else _tv_card_option1
        enableView.background = R.drawable.device_bg_check_on_selected.drawable()
        enableView.setTextColor(R.color.white.getColor())
        disableView.background = R.drawable.device_bg_check_on_normal.drawable()
        disableView.setTextColor(R.color.grey_8791AA.getColor())
    }

    private fun observeEvents() {
        viewModel.verifyResult.observe(this) {
            handleResult(it)
        }
    }

    private fun openUnionPayWeb() {
        val url = "${ApiConfig.getBaseUrl()}web/unionPay"
        // The URL is passed inside a JSON string to ActionUtil's "dialog_web" action.
        ActionUtil.handleAction("dialog_web", "{\"url\": \"${url}\"}", this)
    }

    private fun handleResult(resource: Resource<VerifyBankCardResult>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val result = resource.data
                // A card_type of "CC" selects option one; any other value, including null data,
                // selects option two. Step two opens in both cases.
                if ("CC" == result?.card_type) {
                    setCardOption(_tv_card_option1)
                } else {
                    setCardOption(_tv_card_option2)
                }
                navigateToActivity("/profile/union_pay/add_step2") {
                    withParcelable("bank_card_result", resource.data)
                    withString("order_sn", orderSn)
                    withInt("goods_type", goodsType)
                }
            }
            Status.ERROR -> {
                // Statuses other than success and error fall into the empty else branch.
                showToast(resource.message)
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cardRequestCode && resultCode == Activity.RESULT_OK) {
            val bankCardResult: UploadBankCardResult? =
                data?.getParcelableExtra("RESULT")
            if (bankCardResult != null) {
                // setText goes through the watcher, which regroups only if the new length is a
                // multiple of five.
                _et_credit_card_cvv.setText(bankCardResult.card_number)
                // Here card_type 1 selects option two, and any other value selects option one.
                when (bankCardResult.card_type) {
                    1 -> {
                        setCardOption(_tv_card_option2)
                    }
                    else -> {
                        setCardOption(_tv_card_option1)
                    }
                }
            }
        }
    }
}
