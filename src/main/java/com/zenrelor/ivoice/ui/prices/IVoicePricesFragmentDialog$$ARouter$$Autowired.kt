/*
 * Copies the dialog's argument values into its data1 and data2 fields. A missing key keeps the
 * field's current value as the default.
 */
package com.zenrelor.ivoice.ui.prices

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the dialog's @Autowired fields from its arguments; found by its class name
class `IVoicePricesFragmentDialog$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val tar = target as IVoicePricesFragmentDialog
        // Requires both a non-null arguments Bundle and a non-null data1, otherwise !! throws.
        tar.data1 = tar.arguments!!.getInt("data1",tar.data1!!)
        tar.data2 = tar.arguments!!.getString("data2",tar.data2)
    }
}
