/*
 * Adds a package-type label and a day count to a parameter map. The label depends on packageType
 * equalling 242, and a null package or null days gives the string "null".
 */
package com.zenrelor.store.view.mogos.detail

internal class MogosDetailPackageParamsBuilder(
    private val activity: MogosDetailActivity
) : Function1<HashMap<String, Any>, Unit> {
    override fun invoke(hashMap: HashMap<String, Any>) {
        val packageBean = activity.selectedPackage
        hashMap["套餐类型"] = if (packageBean != null && packageBean.packageType == 242) "自选天数" else "大流量包"
        hashMap["天数"] = (activity.selectedPackage?.days).toString()
    }
}
