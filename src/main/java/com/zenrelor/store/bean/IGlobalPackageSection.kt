/*
 * Wraps either a header title or an IGlobalPackageBean as an entry in a sectioned multi-type list.
 */
package com.zenrelor.store.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity

/**
 * iGlobalPackage section 信息
 * itemType: 套餐类型类型  promotion: 促销套餐  additional:  附加套餐
 */
class IGlobalPackageSection : SectionMultiEntity<IGlobalPackageBean> {

    companion object {
        const val PROMOTION = 0xAA
        const val ADDITIONAL = 0xBB
    }

    /**
     * Header entries keep -1.
     */
    private var itemType: Int = -1

    constructor(isHeader: Boolean, title: String) : super(isHeader, title)

    constructor(packageBean: IGlobalPackageBean) : super(packageBean) {
        // Type 1 gives PROMOTION; any other value, such as 2, gives ADDITIONAL.
        itemType = if (packageBean.type == 1) PROMOTION else ADDITIONAL
    }

    override fun getItemType(): Int {
        return itemType
    }
}
