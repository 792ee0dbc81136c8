/*
 * Shows a Mogo S1 card's IMEI and its bind and activation dates, and offers a management panel.
 * Tapping the panel shows a loading indicator and probes a fixed local web page with OkHttp on an
 * io scheduler. On the main thread, the result either opens that page through the "/common/web"
 * route or shows a no-network toast. The newest probe's subscription is kept in disposable and
 * registered with addDisposable.
 */
package com.zenrelor.device.ui.info

import android.view.View
import android.widget.TextView
import app.appsettings.ClipboardUtils
import app.appsettings.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.device.api.Mogos2HttpHelper
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.device_activity_mogos1_card_info.*
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/mogos1/card_info")
class MogoS1InfoActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned by the matching injector from the "cardContent" extra. It is null when the extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: DeviceListBean.Mogos1? = null

    override fun getLayoutId() = R.layout.device_activity_mogos1_card_info

    /**
     * Subscription of the latest panel probe. It is replaced on each tap.
     */
    private var disposable: Disposable? = null

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, _toolbar)
        setToolbar("", _toolbar)

        _tv_copy.clickWithTrigger {
            ClipboardUtils.copyToClipboard(this, _tv_card_code.text.toString())
            showToast(R.string.im_copy_text_success)
        }

        // This card is identified by its imei, not an iccid.
        _tv_card_code.text = cardContent?.imei ?: ""

        // Only an exact 0 shows the "--" placeholder. Any other value, such as 5, is formatted as
        // yyyy/MM/dd. Unlike the IGlobal screen, these rows are never hidden.
        if (cardContent?.bind_time == 0) {
            _tv_bind_time.text = "--"
        } else {
            _tv_bind_time.text =
                TimeUtils.formatTime(cardContent?.bind_time, "yyyy/MM/dd")
        }
        if (cardContent?.active_time == 0) {
            _tv_active_time.text = "--"
        } else {
            _tv_active_time.text =
                TimeUtils.formatTime(cardContent?.active_time, "yyyy/MM/dd")
        }

        _cv_manage_panel.visibility = View.VISIBLE
        _cv_manage_panel.clickWithTrigger {
            // Passes any earlier probe's subscription to removeDisposable and clears the field, so
            // only the newest probe stays tracked.
            if (disposable != null) {
                disposable?.removeAutoDispose()
                disposable = null
            }
            // The indicator stays up until the probe completes; doOnComplete hides it.
            showLoading("")
            // Probe the device's local admin page before opening it in the web view
            disposable = Observable.create<Boolean> { emitter ->
                val client = OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .callTimeout(5, TimeUnit.SECONDS)
                    .build()

                val request = Request.Builder()
                    .url(Mogos2HttpHelper.deviceHost + "index.html#/Verify")
                    .get()
                    .build()
                val call = client.newCall(request)
                // Connect, read and whole-call timeouts are each 5 seconds, so an unreachable
                // device fails within about that time. Any exception, including a timeout, is
                // logged and emitted as false.
                try {
                    call.execute().use { response ->
                        // Only status 200 counts as reachable; every other code emits false.
                        if (response.code == 200) {
                            emitter.onNext(true)
                        } else {
                            emitter.onNext(false)
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                    emitter.onNext(false)
                } finally {
                    // Completion happens on every path, so exactly one Boolean precedes it and the
                    // loading indicator is hidden however the request ended.
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                hideLoading()
            }.doOnNext {
                // onNext arrives before onComplete, so navigation or the toast happens before
                // hideLoading runs. A true result opens the web route with the device's root page
                // as its "url" string.
                if (it) {
                    navigateToActivity("/common/web", withExtAction = {
                            withString("url", Mogos2HttpHelper.deviceHost.trimEnd('/'))
                        })
                } else {
                    showToast(R.string.tip_mifi_no_network)
                }
            }.subscribe().apply {
                // Registered with the base class so it is tracked alongside the page's other
                // subscriptions.
                autoDispose()
            }
        }
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, _fly_cover)
    }

    override fun getPageName(): String = "S1详情_信息"
}
