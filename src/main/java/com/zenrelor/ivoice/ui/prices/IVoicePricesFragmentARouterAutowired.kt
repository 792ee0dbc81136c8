/*
 * Copies the routed arguments data, data1 and data2 into the fragment's mode, extra1 and extra2
 * fields. Each field keeps its current value when its key is absent.
 */
package com.zenrelor.ivoice.ui.prices

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 IVoicePricesFragment 注入 @Autowired 参数
 **/
class `IVoicePricesFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IVoicePricesFragment
        // Requires the fragment to have arguments; the non-null assertion throws otherwise.
        substitute.mode = substitute.arguments!!.getInt("data", substitute.mode)
        substitute.extra1 = substitute.arguments!!.getString("data1", substitute.extra1)
        substitute.extra2 = substitute.arguments!!.getString("data2", substitute.extra2)
    }

}
