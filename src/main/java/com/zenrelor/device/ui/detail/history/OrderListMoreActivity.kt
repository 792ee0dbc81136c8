/*
 * Screen for the "/device/package_history" route that shows a card cover image under a toolbar
 * with an empty title, and hosts PackageUseHistoryFragment in the fragment container. The four
 * annotated fields hold route extras by name. They are passed unchanged to the fragment in
 * initView, so they must be set before it runs.
 */
package com.zenrelor.device.ui.detail.history

import android.os.Parcelable
import glide.GlideImageRequest
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.device_activity_mogos_detail.*
import com.zenrelor.mogosdk.ext.dpToPx

@Route(path = "/device/package_history")
class OrderListMoreActivity : BaseActivity<BaseViewModel>() {

    private lateinit var fragment: PackageUseHistoryFragment

    // JvmField exposes these as plain fields so the router can set them by extra name; the
    // defaults stay when an extra is absent.
    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    @JvmField
    @Autowired(name = "cardType")
    var cardType = 0

    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: Parcelable? = null

    @JvmField
    @Autowired(name = "isOrderEnable")
    var isOrderEnable = true

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, _toolbar)
        setToolbar("", _toolbar)

        // Card type 0 shows the Mogo's own cover image, other types a fixed one
        val cover = if (cardType == 0) (cardContent as? DeviceListBean.Mogo)?.face_bag_img else R.mipmap.device_bg_mogos1_cover
        // The cover is either the Mogo's face_bag_img or a resource id. One default image serves
        // as both placeholder and error image, and only the bottom corners are rounded, by 10dp.
        GlideImageRequest.of(_iv_card_cover).forContext(this).placeholder(R.mipmap.device_mogos_card_cover_default).error(R.mipmap.device_mogos_card_cover_default)
            .roundedCorners(10f.dpToPx(), RoundedCornersTransformation.CornerType.BOTTOM).centerCrop().load(cover).execute()

        // This is the only place the lateinit fragment is assigned, so reading it before initView
        // throws.
        fragment = PackageUseHistoryFragment.newInstance(cardContent, cardType, type, isOrderEnable)
        replaceFragment(fragment, R.id._fragment_container)

    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, _iv_card_cover)
    }

    override fun getLayoutId(): Int = R.layout.device_activity_mogos_detail
}
