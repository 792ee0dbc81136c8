/*
 * Copies the serviceId, areaId and areaName intent extras into the matching fields of a
 * SwitchLocationActivity. A field keeps its current value when the intent has no extras at all or
 * lacks that key.
 */
package com.zenrelor.device.ui.visa.location

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SwitchLocationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SwitchLocationActivity

        // getString with a default returns the field's existing value when the key is missing or
        // maps to null.
        substitute.serviceId =  if(substitute.intent.extras == null) substitute.serviceId else substitute.intent.extras!!.getString("serviceId", substitute.serviceId)

        substitute.areaId =  if(substitute.intent.extras == null) substitute.areaId else substitute.intent.extras!!.getString("areaId", substitute.areaId)

        substitute.areaName =  if(substitute.intent.extras == null) substitute.areaName else substitute.intent.extras!!.getString("areaName", substitute.areaName)
    }
}
