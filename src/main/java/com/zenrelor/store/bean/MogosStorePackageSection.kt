/*
 * Wraps MogosStoreDataTypeBean rows as section entities for a multi-type adapter. The header
 * constructor builds a titled header row, and the item constructor wraps a bean and takes the
 * bean's type as its item type.
 */
package com.zenrelor.store.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity

/**
 * 商务选购界面RecyclerView 数据
 */
class MogosStorePackageSection : SectionMultiEntity<MogosStoreDataTypeBean?> {

    var headerType: Int = 0
    private var itemTypes: Int = 0
    var position: Int = 1
    var isMore:Boolean = false   //标识是否查看更多

    constructor(isHeader: Boolean, title: String,isMore:Boolean=false,headerType:Int=-1) : super(isHeader, title) {
        position = 1
        this.isMore = isMore
        // Header rows report TYPE_PACKAGE as their item type, and headerType (-1 by default) tells
        // the headers apart.
        itemTypes = MogosStoreDataTypeBean.TYPE_PACKAGE
        this.headerType=headerType
    }

    constructor(mogosStoreDataTypeBean: MogosStoreDataTypeBean, position: Int = 1) : super(mogosStoreDataTypeBean) {
        headerType=-1
        itemTypes = MogosStoreDataTypeBean.TYPE_PACKAGE
        this.position = position
        // For example, a TYPE_AD bean gives item type 2.
        itemTypes = mogosStoreDataTypeBean.type
    }

    override fun getItemType(): Int {
        return itemTypes
    }

    companion object {
        const val TYPE_HEADER_SINGLE = 250
        const val TYPE_HEADER_MULTINATIONAL = 251
        const val TYPE_HEADER_CARD = 252
    }
}
