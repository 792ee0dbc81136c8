/*
 * Fills the given map with the package's name, a type label and its day count, all taken from the
 * activity's selectedPackage.
 */
package com.zenrelor.store.view.mogos2.detail

import kotlin.jvm.internal.Lambda

internal class Mogos2DetailActivityBeanLambda(private val activity : Mogos2DetailActivity) :
        Lambda<Unit>(1), (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        // Throws NullPointerException if selectedPackage or good_name is null.
        it.put("业务名称", activity.selectedPackage?.good_name!!)
        // Only packageType 241 picks the first label; any other value, or a null selectedPackage,
        // picks the second.
        it.put("套餐类型", if (activity.selectedPackage?.packageType == 241) "自选天数" else "大流量包")
        it.put("天数", activity.selectedPackage?.days!!)
    }
}
