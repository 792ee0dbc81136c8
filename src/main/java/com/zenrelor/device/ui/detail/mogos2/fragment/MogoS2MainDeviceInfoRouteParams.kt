/*
 * Passes the fragment's imei, bindTime and activeTime onto a route Postcard under the keys the
 * Autowired injector reads back.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

internal class MogoS2MainDeviceInfoRouteParams(private val fragment: MogoS2MainFragment) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        // A null bindTime or activeTime is sent as 0.
        it.withString("imei", fragment.imei)
            .withInt("bindTime", fragment.bindTime ?: 0)
            .withInt("activeTime", fragment.activeTime ?: 0)
    }
}
