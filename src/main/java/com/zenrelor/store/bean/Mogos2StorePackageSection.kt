/*
 * Turns store entries into section rows for the adapter library: a header row carries a title, a
 * more flag and one of the header kinds below, while a content row wraps a
 * Mogos2StoreDataTypeBean.
 */
package com.zenrelor.store.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity

/**
 * MOGOS2
 * 套餐 Section
 */
class Mogos2StorePackageSection : SectionMultiEntity<Mogos2StoreDataTypeBean> {

    var headerType = -1

    private var sectionItemType: Int = 1

    override fun getItemType(): Int = sectionItemType

    var position: Int = 1

    var isMore = false

    constructor(isHeader: Boolean, title: String, isMore: Boolean = false,headerType:Int = -1) : super(isHeader, title) {
        this.isMore = isMore
        // Header rows always report item type 1, the package type.
        this.sectionItemType = Mogos2StoreDataTypeBean.TYPE_PACKAGE
        this.headerType = headerType
    }

    constructor(mogos1StoreDataTypeBean: Mogos2StoreDataTypeBean, position: Int = 1) : super(mogos1StoreDataTypeBean) {
        this.position = position
        // Content rows take the wrapped bean's type, so an auto server row gets item type 3.
        sectionItemType = mogos1StoreDataTypeBean.type
    }

    companion object {

        /**
         * 头部单个标准套餐
         */
        const val TYPE_HEADER_SINGLE = 250

        /**
         * 头部多个标准套餐
         */
        const val TYPE_HEADER_MULTINATIONAL = 251

        /**
         * 头部 全球
         */
        const val TYPE_HEADER_GLOBAL = 252
    }
}
