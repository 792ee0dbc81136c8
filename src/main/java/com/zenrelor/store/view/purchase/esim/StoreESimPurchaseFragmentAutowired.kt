/*
 * Fills a StoreESimPurchaseFragment's fields from its arguments Bundle when ARouter calls inject,
 * reading each value under the route keys "data" through "data7".
 */
package com.zenrelor.store.view.purchase.esim

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreESimPkgDetailBean
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route arguments into the fragment's fields; found by ARouter through its class name.
 */
class `StoreESimPurchaseFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other target.
        val substitute = target as StoreESimPurchaseFragment
        // arguments!! throws if the fragment has no Bundle, and the two Parcelable fields become
        // null when their keys are absent.
        substitute.pkgDetail = substitute.arguments!!.getParcelable<StoreESimPkgDetailBean.Package>("data")
        substitute.memberInfo = substitute.arguments!!.getParcelable<ShelvesDetailBean.MemberInfo>("data6")
        // Each String and Boolean read passes the field's current value as the default, so a
        // missing key keeps the fragment's initial value.
        substitute.source = substitute.arguments!!.getString("data1", substitute.source)
        substitute.isFromPurchase = substitute.arguments!!.getBoolean("data2", substitute.isFromPurchase)
        substitute.orderSource = substitute.arguments!!.getString("data3", substitute.orderSource)
        substitute.channel = substitute.arguments!!.getString("data4", substitute.channel)
        substitute.referrer = substitute.arguments!!.getString("data5", substitute.referrer)
        substitute.extraInfo = substitute.arguments!!.getString("data7", substitute.extraInfo)
    }

}
