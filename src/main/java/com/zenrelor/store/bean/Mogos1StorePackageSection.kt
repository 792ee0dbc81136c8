/*
 * Adapts store rows to the adapter library's sectioned multi-type list. Header rows carry a title,
 * a more flag and a header kind, while content rows wrap a Mogos1StoreDataTypeBean and report that
 * bean's type as their item type.
 */
package com.zenrelor.store.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity

class Mogos1StorePackageSection : SectionMultiEntity<Mogos1StoreDataTypeBean> {

    /**
     * Stays -1 unless a header passes TYPE_HEADER_SINGLE or TYPE_HEADER_MULTINATIONAL.
     */
    var headerType = -1
    private var itemType = 1
    var position = 1
    companion object{
        const val TYPE_HEADER_SINGLE = 250
        const val TYPE_HEADER_MULTINATIONAL = 251
    }

    var isMore =false

    constructor(isHeader: Boolean, title: String, isMore: Boolean = false, headerType: Int = -1) : super(
        isHeader,
        title
    ) {
        this.isMore = isMore
        this.itemType = Mogos1StoreDataTypeBean.TYPE_PACKAGE
        this.headerType = headerType
    }

    /**
     * itemType is set to TYPE_PACKAGE and then overwritten by the bean's type, so a bean built
     * with TYPE_AD gives item type 2.
     */
    constructor(mogos1StoreDataTypeBean: Mogos1StoreDataTypeBean, position: Int = 1) : super(mogos1StoreDataTypeBean) {
        this.itemType = Mogos1StoreDataTypeBean.TYPE_PACKAGE
        this.position = position
        this.itemType = mogos1StoreDataTypeBean.type
    }

    override fun getItemType(): Int {
        return itemType
    }
}
