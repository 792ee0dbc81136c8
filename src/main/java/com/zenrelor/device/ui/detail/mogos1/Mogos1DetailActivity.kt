/*
 * Shows the detail page for one Mogos1 device card, opened through its router path with
 * cardContent, imei and showSpeed injected as extras. On start the page either renders a card it
 * was given or, when it only has an imei, posts a request to fetch the card. A null result or a
 * failed request shows a toast and closes the page. Rendering loads the cover image and adds
 * MogoS1DetailFragment, passing showSpeed along. The menu item forwards the current cardContent to
 * the card info page.
 */
package com.zenrelor.device.ui.detail.mogos1

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.device.R
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import glide.GlideImageRequest
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/mogos1/detail")
class Mogos1DetailActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.device_activity_mogos_detail

    override fun getPageName() = "S1详情"

    @Autowired(name = "cardContent")
    @JvmField
    var cardContent: DeviceListBean.Mogos1? = null

    @Autowired
    @JvmField
    var imei: String? = null

    /**
     * Read only in showCard, which hands it to the fragment; it stays false when the extra is
     * absent.
     */
    @Autowired(desc = "是否要在页面加载完成后立即显示加速包弹窗", name = "showSpeed")
    @JvmField
    var showSpeed: Boolean = false

    /**
     * Posts method "3" with device_number set to imei. The anonymous callback calls super for
     * start, completed and failure before running the builder's matching action, but onSuccess
     * runs only the builder's action.
     */
    private fun loadMogos1Info() {
        val params = HttpParams("method", "3")
        params.put("device_number", imei)

        val requestBuilder = CallbackBuilder<DeviceListBean.Mogos1>()
        requestBuilder.onSuccess {
            if (it != null) {
                // Stores the fetched card so that a later tap on the menu item forwards it rather
                // than null.
                cardContent = it
                showCard(it)
            } else {
                this@Mogos1DetailActivity.showToast(R.string.request_error)
                finish()
            }
        }
        requestBuilder.onFailure {
            this@Mogos1DetailActivity.showToast(it.message)
            finish()
        }

        val request = HttpRequests.post("/v4/device/binding", params, object : ViewModelCallback<DeviceListBean.Mogos1>(viewModel) {
            override fun onStart() {
                super.onStart()
                requestBuilder.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                requestBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                requestBuilder.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: DeviceListBean.Mogos1?) {
                requestBuilder.onSuccessFunc.invoke(result)
            }
        })
        request.autoDispose()
    }

    private fun showCard(mogos1: DeviceListBean.Mogos1) {

        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_card_cover))
                .forContext(this)
                .placeholder(R.drawable.bg_toolbar_white.drawable())
                .error(R.mipmap.device_bg_mogos1_cover)
                .load(null).execute()

        // Each call adds a new fragment to the container; initView reaches showCard at most once,
        // directly or after the fetch.
        addFragment(MogoS1DetailFragment.newInstance(mogos1, showSpeed), R.id._fragment_container)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_card_info, menu)

        /* 设置 ActionBar 字体颜色 */
        val item = menu.findItem(R.id.action_card_info)
        val title = R.string.profile_mycard_device_info.getString()
        val ss = SpannableString(title)
        val span = ForegroundColorSpan(R.color.white_1000.getColor())
        // The span covers the whole title, from 0 to its length; the null-safe assignment below
        // skips styling if the menu lacks the item.
        ss.setSpan(span, 0, title.length, 0)
        item?.title = ss
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_card_info) {
            // If the fetch has not finished yet, cardContent is still null and is forwarded as
            // null.
            navigateToActivity("/device/mogos1/card_info") {
                withParcelable("cardContent", cardContent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, findViewById<Toolbar>(R.id._toolbar))
        setToolbar("", findViewById<Toolbar>(R.id._toolbar))

        // A passed-in card wins; without one, a blank or null imei closes the page, otherwise the
        // card is fetched.
        cardContent?.let {
            showCard(it)
        } ?: if (imei.isNullOrBlank()) {
            finish()
        } else {
            loadMogos1Info()
        }
    }

    override fun initStatusBar() {
        // Makes the status bar transparent over the cover image view.
        BarUtil.setTransparentStatusBar(this, findViewById<ImageView>(R.id._iv_card_cover))
    }

}
