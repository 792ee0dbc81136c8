/*
 * Shows one SIM card's details (ICCID, bind, activation and expiry dates, cover image and remark)
 * and lets the user edit the remark. The card either arrives ready-made in the cardContent extra
 * or is fetched from /v4/device/binding by iccid. Both paths end in realInitView, which reads only
 * cardContent, so that field must be set before it runs. Each request pairs a CallbackBuilder of
 * handlers with a ViewModelCallback that forwards start, success, failure and completion to them,
 * and is registered through addDisposable. A saved remark updates the shown text and posts an
 * UpdateMogosRemarkEvent with the card's ICCID and new name.
 */
package com.zenrelor.device.ui.info

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.UpdateMogosRemarkEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.widget.dialog.BottomInputDialog
import com.zenrelor.device.R
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil

import glide.GlideImageRequest
import app.appsettings.ClipboardUtils
import app.appsettings.TimeUtils
import org.greenrobot.eventbus.EventBus

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.synthetic.main.device_activity_mogos_card_info.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/device/mogo/card_info")
class MogoSCardInfoActivity : BaseActivity<BaseViewModel>() {

    // Filled from the parcelable "cardContent" extra; when non-null the card is shown directly and
    // no request is made.
    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: DeviceListBean.Mogo? = null
    // Only consulted when cardContent is null, and then sent as device_number to look the card up.
    @JvmField
    @Autowired(name = "iccid")
    var iccid: String? = null
    // Stays false when the extra is absent, because the injector passes the current value as the
    // fallback.
    @JvmField
    @Autowired(name = "autoShowRenewal")
    var autoShowRenewal: Boolean = false // 是否自动弹出续费框

    override fun initViewAndEvent() {
        val toolbar = findViewById<Toolbar>(R.id._toolbar)
        BarUtil.addStatusBarPadding(this, toolbar)
        setToolbar("", toolbar)

        // A passed card takes precedence over an ICCID; with neither there is nothing to show, so
        // the screen closes at once.
        if (cardContent != null) {
            realInitView()
        } else if (iccid != null) {
            getCardInfo()
        } else {
            finish()
        }
    }

    // Fetches one card by ICCID with method "2". A null body is treated as an error: it shows
    // request_error and closes the screen. A failure toasts the exception message and closes too,
    // so the screen never stays open without cardContent.
    private fun getCardInfo() {
        val params = HttpParams("method", "2")
        params.put("device_number",iccid)
        // Both the success and the failure handler hide this again before showing the card or
        // closing.
        _loading_view.showLoading()
        val model = viewModel
        val builder = CallbackBuilder<DeviceListBean.Mogo>()
        builder.onSuccess { data ->
            _loading_view.hideWithAnimation()
            if (data != null) {
                cardContent = data
                realInitView()
            } else {
                this@MogoSCardInfoActivity.showToast(R.string.request_error)
                finish()
            }
        }
        builder.onFailure {
            _loading_view.hideWithAnimation()
            this@MogoSCardInfoActivity.showToast(it.message)
            finish()
        }
        // Forwards the request callbacks to the handlers collected in the builder
        viewModel.addDisposable(HttpRequests.get("/v4/device/binding", params,
                object : ViewModelCallback<DeviceListBean.Mogo>(model) {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: DeviceListBean.Mogo?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }))
    }

    // Binds cardContent to the views and wires the click handlers. If cardContent is null, text
    // falls back to empty strings and the cover to the default image.
    private fun realInitView() {
        // 全埋点，浏览
        trackEvent("个人中心_我的设备_卡片信息_访问") { tcMap ->
            tcMap.put("ICCID", cardContent?.iccid ?: "")
        }

        GlideImageRequest.of(_iv_cover)
                .forContext(this)
                .placeholder(R.mipmap.device_mogos_card_cover_default)
                .error(R.mipmap.device_mogos_card_cover_default)
                .roundedCorners(10f.dpToPx(),
                        RoundedCornersTransformation.CornerType.BOTTOM)
                .load(cardContent?.face_bag_img ?: R.mipmap.device_mogos_card_cover_default)
                .execute()


        _cv_card_remark.clickWithTrigger {
            showModifyRemarkDialog()
        }
        _tv_copy.clickWithTrigger {
            // Copies whatever _tv_card_code currently shows, which is the ICCID set just below.
            ClipboardUtils.copyToClipboard(this, _tv_card_code.text.toString())
            this.showToast(R.string.im_copy_text_success.getString())
        }
        _tv_card_code.text = cardContent?.iccid ?: ""
        findViewById<TextView>(R.id._tv_card_remark).text = cardContent?.name ?: ""
        _tv_bind_time.text = TimeUtils.formatTime(cardContent?.bind_time, "yyyy/MM/dd")
        _tv_active_time.text = TimeUtils.formatTime(cardContent?.active_time, "yyyy/MM/dd")
        _tv_expire_time.text = TimeUtils.formatTime(cardContent?.exp_time, "yyyy/MM/dd")

        // Any is_remind other than 0 colours the expiry date red. A null cardContent also counts,
        // since null != 0.
        if (cardContent?.is_remind != 0){
            _tv_expire_time.setTextColor(R.color.red_FF4B55.getColor())
        }else _tv_expire_time.setTextColor(R.color.black_001E32.getColor())

        // A missing or zero timestamp hides the whole row. For example, bind_time 0 hides
        // _lly_bind_time even though its text was already formatted above.
        if ((cardContent?.bind_time ?: 0) == 0)
            _lly_bind_time.visibility = View.GONE
        else _lly_bind_time.visibility = View.VISIBLE


        if ((cardContent?.active_time ?: 0) == 0)
            _lly_active_time.visibility = View.GONE
        else _lly_active_time.visibility = View.VISIBLE


        if ((cardContent?.exp_time ?: 0) == 0)
            _lly_exp_time.visibility = View.GONE
        else _lly_exp_time.visibility = View.VISIBLE
    }

    // Opens an input dialog prefilled with the current name. Saving passes the text and the dialog
    // to handleModifyRemark. Type 1 is logged under the primary-card event, and any other type
    // under the secondary-card one.
    private fun showModifyRemarkDialog() {
        val dialog = BottomInputDialog(this)
        dialog.setTextsRes(R.string.profile_cardinfo_popup_editremar_title,
                R.string.profile_cardinfo_popup_editremar_enter, R.string.i_save)
                .setListener { remark -> handleModifyRemark(remark, dialog) }
                .setContent(cardContent?.name ?: "")
        dialog.show()
        // 主副卡界面点击弹窗统计
        if (cardContent?.type == 1) {
            trackEvent("SIM卡详情_主卡_备注")
        } else {
            trackEvent("SIM卡详情_副卡_备注")
        }


    }

    // Posts the remark with the card's ICCID to /v3/mogos/modify and ignores the response body.
    // The dialog is dismissed only on success, so after a failure it stays open with the typed
    // text and the error message is toasted.
    private fun handleModifyRemark(remark: String, inputDialog: BottomInputDialog) {
        val params = HttpParams()
        params.put("remarks", remark)
        params.put("iccid", cardContent?.iccid ?: "")
        val model = viewModel
        val builder = CallbackBuilder<Any>()
        builder.onSuccess {
            inputDialog.dismiss()
            // Updating the cached card first means reopening the dialog prefills the new remark.
            cardContent?.name = remark
            findViewById<TextView>(R.id._tv_card_remark).text = cardContent?.name ?: ""
            // Empty strings are sent when the card or its fields are null.
            EventBus.getDefault().post(UpdateMogosRemarkEvent(cardContent?.iccid ?: ""
                    , cardContent?.name ?: ""))

            this@MogoSCardInfoActivity.showToast(R.string.device_success_modify.getString())
        }
        builder.onFailure {
            this@MogoSCardInfoActivity.showToast(it.message)
        }
        // Forwards the request callbacks to the handlers collected in the builder
        viewModel.addDisposable(HttpRequests.post("/v3/mogos/modify", params,
                object : ViewModelCallback<Any>(model) {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: Any?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }))
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, findViewById<View>(R.id._fly_cover))
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_mogos_card_info
    }

}
