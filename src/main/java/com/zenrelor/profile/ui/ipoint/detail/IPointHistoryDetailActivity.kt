package com.zenrelor.profile.ui.ipoint.detail

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import app.appsettings.TimeUtils
import com.zenrelor.profile.R
import kotlinx.android.synthetic.main.profile_activity_ipoint_detail.*
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/profile/ipoint_transfer_detail")
class IPointHistoryDetailActivity : BaseActivity<IPointHistoryDetailViewModel>() {

    /**
     * When the router supplies this, no request is made and transferId is not used.
     */
    @Autowired(name = "bean")
    @JvmField
    var bean: IPointHistoryBean? = null

    /**
     * 转账派发的id
     */
    @Autowired(name = "transferId")
    @JvmField
    var transferId: String? = null

    /**
     * The request goes through an anonymous callback that forwards each event to the builder's
     * actions. The disposable is added to createDisposable().
     */
    private fun loadDetail() {
        val param = HttpParams()
        param.put("transfer_id", transferId)
        val builder = CallbackBuilder<IPointHistoryBean>()
        builder.onSuccess {
            _loadingview?.hideWithAnimation()
            _cv_detail.visibility = View.VISIBLE
            bean = it
            bindDetail()
        }
        builder.onFailure {
            // The retry handler calls loadDetail again, which sends a new request and runs onStart
            // again, so the spinner returns and the card hides.
            _loadingview?.showError {
                loadDetail()
            }
        }
        builder.onStart {
            _loadingview?.showLoading()
            _cv_detail.visibility = View.GONE
        }
        createDisposable()?.add(
            HttpRequests.post(
                "/v4/im/transfer-detail", param,
                // 将请求回调转发给 builder 中设置的处理
                object : SimpleApiCallback<IPointHistoryBean>() {
                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: IPointHistoryBean) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }

    private fun bindDetail() {
        bean?.run {
            //如果是 1收入 2支出
            if (category?.toInt() == 1) {
                _tv_ipoint_count.text = "+${this.ipoint} iPoint"
                _tv_desc.text = R.string.profile_ipoint_record_income.getString()
            } else {
                _tv_ipoint_count.text = "-${this.ipoint} iPoint"
                _tv_desc.text = R.string.profile_ipoint_record_outlay.getString()
            }
            _tv_ipoint_type.text = this.type_name
            _tv_ipoint_date.text =
                TimeUtils.formatTime(this.add_time, "yyyy/MM/dd HH:mm:ss")
            _tv_ipoint_transfer_id.text = this.bills_sn
            // A null remark shows "--" rather than an empty field.
            _tv_ipoint_remark.text = this.remarks ?: "--"
        }
    }


    override fun initViewAndEvent() {
        // A blank transferId counts as missing. With no bean either, there is nothing to show, so
        // the page closes.
        if (bean == null && transferId.isNullOrBlank()) {
            finish()
        } else {
            setToolbar(R.string.profile_ipoint_record_details)
            // run returns Unit when bean is set, so loadDetail runs only when bean is null.
            bean?.run {
                bindDetail()
            } ?: loadDetail()
        }
    }

    override fun getLayoutId(): Int = R.layout.profile_activity_ipoint_detail

    override fun getPageName(): String {
        return "个人中心_iPoint_详情"
    }
}
