/*
 * Shows a card top-up screen where the user enters a card number and code, sees a preview of the
 * matching card, and submits through the view model. initData reads the "show" argument before
 * initView, because initView uses it to pick the default bottom padding. observeViewModel passes
 * each card-number change through a 500 ms debounced subject, so the card is only queried once
 * typing pauses. The card-info result then switches the preview between an active style and a
 * greyed-out style. A global keyboard listener pads and scrolls the content while the keyboard is
 * open, and onDestroy removes it.
 */
package com.zenrelor.store.view.topup.card

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.pages.fragment.BaseDataBindingFragment
import com.zenrelor.common.pages.scan.QRCodeScanActivity
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreFragmentCardTopUpBinding

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import app.appsettings.KeyboardUtils
import app.appsettings.TimeUtils.formatIsoDate
import io.reactivex.schedulers.Schedulers
import app.AppHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger

import kotlinx.android.synthetic.main.store_fragment_card_top_up.*

import udesk.core.utils.UdeskUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.valueOrDefault

@Route(path = "/topup/frg_card")
class CardTopUpFragment : BaseDataBindingFragment<CardTopUpViewModel, StoreFragmentCardTopUpBinding>() {

    /**
     * Copied from the "show" argument in initData; 0 when the argument is absent.
     */
    private var show: Int = 0
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The keyboard callback only acts while this is true. When it is false, keyboard events are
     * only logged.
     */
    var keyboardListening = false
    /**
     * Bottom padding to restore when the keyboard closes. It is 0 when show is 1, otherwise the
     * scroll view's original padding.
     */
    private var defaultPaddingBottom = 0

    override val layoutId: Int = R.layout.store_fragment_card_top_up

    override fun initView() {
        show = arguments?.getInt("show") ?: 0
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.vm = viewModel

        _btn_top_up.clickWithTrigger {
            viewModel.topUp()
        }

        // With show == 1 the scroll view's bottom padding is cleared first, so closing the
        // keyboard returns it to 0 rather than to the layout value.
        defaultPaddingBottom = if (show == 1) {
            _nsv_content.setPadding(_nsv_content.paddingLeft, _nsv_content.paddingTop, _nsv_content.paddingRight, 0)
            0
        } else {
            _nsv_content.paddingBottom
        }
        // The listener is kept in a field so onDestroy can unregister the same instance.
        keyboardListener = KeyboardUtils.registerKeyboardListener(requireActivity()) { isOpen, height ->
            Logger.i("KeyboardUtil: isOpen=$isOpen; height=$height")
            if (keyboardListening) {
                if (isOpen) {
                    // 显示键盘时
                    _nsv_content.post {
                        // Padding equal to the keyboard height, for example 800 px, lets the
                        // bottom of the form scroll clear of the keyboard. The work is posted so
                        // it runs after the current layout pass.
                        _nsv_content.setPadding(_nsv_content.paddingLeft, _nsv_content.paddingTop, _nsv_content.paddingRight, height)
                        _nsv_content.smoothScrollTo(0, _nsv_content.bottom)
                    }
                } else {
                    // 隐藏键盘时
                    _nsv_content.post {
                        _nsv_content.setPadding(_nsv_content.paddingLeft, _nsv_content.paddingTop, _nsv_content.paddingRight, defaultPaddingBottom)
                    }
                }
            }
        }

        _iv_scan.clickWithTrigger {
            QRCodeScanActivity.start(activity)
        }
    }


    /** 延时操作 */
    private val cardNumberSubject = PublishSubject.create<String>()

    private fun observeViewModel() {
        // debounce(500) drops values that arrive within 500 ms of the next one. Typing four digits
        // quickly therefore emits only the final number, once input has paused.
        cardNumberSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A number with a validation error skips the lookup and resets the preview to
                    // the inactive style.
                    if (viewModel.validateCardNumber() == null) {
                        /** 延迟了一段时间再去查询卡 */
                        viewModel.getTopUpCard()
                    } else {
                        _rl_topup_card.setBackgroundResource(R.mipmap.store_bg_topup_card_none)
                        _tv_topup_card_title.setTextColor(R.color.grey_BFC7DE.getColor())
                        _tv_topup_card_ipoint.visibility = View.GONE
                        _tv_topup_card_expire_date.visibility = View.GONE
                    }
                }
                .subscribe().autoDispose()

        viewModel.cardNumber.observe(viewLifecycleOwner) {
            cardNumberSubject.onNext(it!!)
            // The top-up button is enabled only when both the card number and the card code have
            // no error. The same check runs on changes to either field.
            _btn_top_up.isEnabled = viewModel.validateCardCode() == null && viewModel.validateCardNumber() == null
        }
        viewModel.cardCode.observe(viewLifecycleOwner) {
            _btn_top_up.isEnabled = viewModel.validateCardCode() == null && viewModel.validateCardNumber() == null
        }
        viewModel.topUpResult.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            if (data.card_number == viewModel.cardNumber.valueOrDefault("")) {
                                _rl_topup_card.setBackgroundResource(R.mipmap.store_bg_topup_card_active)
                                _tv_topup_card_title.setTextColor(R.color.white_1000.getColor())
                                _tv_topup_card_ipoint.visibility = View.VISIBLE
                                _tv_topup_card_expire_date.visibility = View.VISIBLE
                                _tv_topup_card_ipoint.text = "${data.ipoint} iPoint"
                                _tv_topup_card_expire_date.text = R.string.package_type_gb_plan_validity_period.getString(formatIsoDate(data.expired_date))
                            } else {
                                _rl_topup_card.setBackgroundResource(R.mipmap.store_bg_topup_card_none)
                                _tv_topup_card_title.setTextColor(R.color.grey_BFC7DE.getColor())
                                _tv_topup_card_ipoint.visibility = View.GONE
                                _tv_topup_card_expire_date.visibility = View.GONE
                            }
                        }
                    }
                    // On error, the preview is reset and the message is shown as a toast on the
                    // application context.
                    Status.ERROR -> {
                        _rl_topup_card.setBackgroundResource(R.mipmap.store_bg_topup_card_none)
                        _tv_topup_card_title.setTextColor(R.color.grey_BFC7DE.getColor())
                        _tv_topup_card_ipoint.visibility = View.GONE
                        _tv_topup_card_expire_date.visibility = View.GONE
                        UdeskUtils.showToast(AppHolder.context, it.message)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            251 -> {
                // Only a successful result that carries data is used. The parsed text is trimmed
                // and replaces the card number field.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val result = QRCodeScanActivity.getScanResult(data).trim()
                    _et_card_number.setText(result)
                }
            }
            else -> {
            }
        }
    }


    override fun onDestroy() {
        // The listener is unregistered before super.onDestroy so that it does not outlive the
        // fragment.
        keyboardListener?.let { KeyboardUtils.removeKeyboardListener(activity, it) }
        super.onDestroy()
    }


    /**
     * Hides the keyboard for both inputs and restores the default bottom padding. The padding is
     * restored directly because the listener may be inactive when keyboardListening is false.
     */
    fun hideInputs() {
        _et_card_number?.let { hideKeyboard(it) }
        _et_card_code?.let { hideKeyboard(it) }
        _nsv_content.post {
            _nsv_content?.setPadding(_nsv_content.paddingLeft, _nsv_content.paddingTop, _nsv_content.paddingRight, defaultPaddingBottom)
        }
    }
}
