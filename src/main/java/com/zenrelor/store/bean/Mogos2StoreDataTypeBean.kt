/*
 * Wraps one store list entry whose type code picks which payload is set; each constructor fills
 * only its own payload and leaves the other two null, so readers must check type before reading.
 */
package com.zenrelor.store.bean

/**
 * Mogos2套餐 item 显示数据
 */
class Mogos2StoreDataTypeBean {
    var type = 0
    var mogos2PackageBean:Mogos2PackageBean ?= null
    var mogos2StoreAutoServerBean: Mogos2StoreAutoServerBean ?= null
    var mogos2StoreAdBean: Mogos2StoreAdBean ?= null

    constructor(type: Int,mogos2PackageBean: Mogos2PackageBean){
        this.type = type
        this.mogos2PackageBean = mogos2PackageBean
    }

    constructor(type: Int,mogos2StoreAutoServerBean: Mogos2StoreAutoServerBean){
        this.type = type
        this.mogos2StoreAutoServerBean = mogos2StoreAutoServerBean
    }
    constructor(type: Int,mogos2StoreAdBean: Mogos2StoreAdBean){
        this.type = type
        this.mogos2StoreAdBean = mogos2StoreAdBean
    }

    /**
     * The codes are not in declaration order: ad is 2 and auto server is 3.
     */
    companion object {
        // 标准套餐，类型1 TYPE_PACKAGE
        const val TYPE_PACKAGE = 1

        // 自动服务器，类型3 TYPE_AUTO_SERVER
        const val TYPE_AUTO_SERVER = 3

        // 广告入口，类型2 TYPE_AD
        const val TYPE_AD = 2
    }
}
