/*
 * Shows one Mogo card as a cover image above a MogosDetailFragment, using cardContent, iccid and
 * showSpeed passed in through the route. initData shows cardContent directly when it was passed;
 * otherwise it fetches the card by iccid, and if neither is present it closes the screen. showMogo
 * redraws the cover and replaces the fragment, and it runs again after each reload. Event handlers
 * close the screen when this card is unbound, update the card's name when its remark changes and
 * reload the card after a renewal. The toolbar menu opens the card info page with the current
 * cardContent.
 */
package com.zenrelor.device.ui.detail.mogos

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.event.MogosUbindEvent
import com.zenrelor.common.event.UpdateMogosRemarkEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.R
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import glide.GlideImageRequest
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.device_activity_mogos_detail.*
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/mogo/detail")
class MogosDetailActivity : BaseActivity<BaseViewModel>(), ColorCallback {

    /**
     * Replaced by the fetched card after each successful load, so later menu navigation passes the
     * latest data.
     */
    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: DeviceListBean.Mogo? = null

    /**
     * Sent as device_number when fetching, and also checked against unbind events.
     */
    @JvmField
    @Autowired
    var iccid: String? = null

    @JvmField
    @Autowired(name = "showSpeed")
    var showSpeed = false

    /**
     * Remembered so showMogo can remove the old fragment before adding a new one. Without this, a
     * reload after renewal would stack two fragments in the container.
     */
    private var detailFragment: MogosDetailFragment? = null

    private fun loadMogoInfo() {
        val params = HttpParams("method", "2").apply { put("device_number", iccid ?: cardContent?.iccid) }
        val model = viewModel
        val builder = CallbackBuilder<DeviceListBean.Mogo>()
        // A successful response with no body gives no card to show, so it is handled like an error
        // and the screen closes.
        builder.onSuccess { mogo ->
            if (mogo != null) {
                cardContent = mogo
                showMogo(mogo)
            } else {
                this.showToast(R.string.request_error)
                finish()
            }
        }
        // The server's message is shown before closing, because the screen has nothing to display
        // without a card.
        builder.onFailure {
            this.showToast(it.message)
            finish()
        }
        model.addDisposable(
                HttpRequests.post("/v4/device/binding", params, object : ViewModelCallback<DeviceListBean.Mogo>(model) {
                    // Forwards each stage of the request to the handlers collected in the builder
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

                    // Unlike the other stages, this one does not call super, so only the builder's
                    // handler receives the result.
                    override fun onSuccess(result: DeviceListBean.Mogo?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }))
    }

    private fun showMogo(mogosBean: DeviceListBean.Mogo) {
        val coverUrl = mogosBean.face_bag_img

        val deviceCoverDefault = R.mipmap.device_mogos_card_cover_default
        // The default cover is used both as the placeholder while loading and in place of a failed
        // load. Only the bottom corners are rounded, by 10dp.
        GlideImageRequest.of(_iv_card_cover).forContext(this)
                .placeholder(deviceCoverDefault).error(deviceCoverDefault)
                .roundedCorners(10f.dpToPx(), RoundedCornersTransformation.CornerType.BOTTOM).centerCrop()
                .load(coverUrl).execute()

        // Removing before adding keeps at most one detail fragment in the container.
        detailFragment?.let { removeFragment(it) }
        addFragment(MogosDetailFragment.newInstance(mogosBean, showSpeed).also { detailFragment = it },
                R.id._fragment_container)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_card_info, menu)
        menu.findItem(R.id.action_card_info)?.run {
            val string = R.string.profile_mycard_carinfo.getString()
            val ss = SpannableString(string).apply {
                // The span covers the whole title, from 0 to its length, so the entire menu text
                // is drawn white.
                setSpan(ForegroundColorSpan(R.color.white_1000.getColor()), 0, string.length, 0)
            }
            title = ss
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_card_info) {
            navigateToActivity("/device/mogo/card_info") {
                // cardContent can still be null here if the fetch has not finished yet.
                withParcelable("cardContent", cardContent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnBindCard(event: MogosUbindEvent) {
        // The card matches on either the routed iccid or the loaded card's iccid. Comparing with
        // true makes a null on either side count as no match.
        if (iccid?.equals(event.cardId) == true || cardContent?.iccid?.equals(event.cardId) == true) finish()
    }

    // Without a color the cover background falls back to transparent
    override fun setColor(@ColorRes color: Int?) {
        if (color == null)
            _iv_card_cover?.setBackgroundResource(R.color.transparent)
        else
            _iv_card_cover?.setBackgroundResource(color)
    }

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, _toolbar)
        setToolbar("", _toolbar)

        // A passed card takes priority over fetching, and a blank iccid counts as missing.
        if (cardContent != null) {
            showMogo(cardContent!!)
        } else if (!iccid.isNullOrBlank()) {
            loadMogoInfo();
        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardInfoChange(event: UpdateMogosRemarkEvent) {
        // Only the name held in cardContent changes; the fragment already shown is not rebuilt.
        cardContent?.name = event.remark
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMogoCardRenewalEvent(event: MogosRenewalSuccessEvent) {
        // Fetches the card again; on success showMogo swaps in a fresh fragment with the renewed
        // data.
        loadMogoInfo()
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, _iv_card_cover)
    }

    override fun getPageName(): String {
        // A type of 1 gives the main-card title; any other type, or no card at all, gives the
        // secondary-card title.
        return if (cardContent?.type == 1) "SIM卡详情_主卡" else "SIM卡详情_副卡"
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_mogos_detail
    }
}
