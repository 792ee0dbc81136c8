/*
 * Copies the fragment's launch arguments into its imei, bindTime, activeTime and dataFlag fields
 * when ARouter injects it. Each field's current value is the fallback when its key is absent.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name, so it keeps the "$$ARouter$$Autowired" suffix
class `MogoS2MainFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Fetched on every inject, though no field here uses it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MogoS2MainFragment
        target.imei = target.arguments!!.getString("imei", target.imei)
        // bindTime and activeTime must already be non-null before injection, because their current
        // values are force-unwrapped as defaults.
        target.bindTime = target.arguments!!.getInt("bindTime", target.bindTime!!)
        target.activeTime = target.arguments!!.getInt("activeTime", target.activeTime!!)
        target.showPkgDialogOnLoad = target.arguments!!.getBoolean("data", target.showPkgDialogOnLoad)
    }
}
