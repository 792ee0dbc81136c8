/*
 * Copies three values from the fragment's arguments Bundle into MogoS2PkgDetailFragment fields
 * when inject runs. For each key, the field's current value is the default, so a missing key
 * leaves the field unchanged.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MogoS2PkgDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a MogoS2PkgDetailFragment with non-null arguments, or the cast or the !!
        // throws.
        val t = target as MogoS2PkgDetailFragment
        t.residualRefreshTime = t.arguments!!.getInt("residual_refresh_time", t.residualRefreshTime)
        t.hasShowAddOnGuide = t.arguments!!.getBoolean("has_show_add_on_guide", t.hasShowAddOnGuide)
        t.data = t.arguments!!.getBoolean("data", t.data)
    }
}
