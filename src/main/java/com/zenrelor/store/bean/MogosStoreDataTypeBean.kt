/*
 * Holds the data for one RecyclerView row on the store selection screen. Each constructor stores a
 * type code and exactly one of the four payload beans, so the other three stay null. The type is
 * stored as given, and nothing checks it against the payload that was supplied.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.MogosStoreAutoServerBean

/**
 * 商务选购界面RecyclerView 数据bean
 */
class MogosStoreDataTypeBean {

    var mogosStoreAutoServerBean: MogosStoreAutoServerBean? = null   //"套餐续费"/"跨国加速"/"发票服务"bean
    var mogosPackageBean: MogosPackageBean? = null    //套餐实体bean
    var mogosCardBean: MogosPackageListApiResponseBean.Card? = null
    var mogosStoreAdBean: MogosStoreAdBean? = null    //推荐信息bean
    /**
     * MogosStorePackageSection copies this value as the adapter item type, so it should be one of
     * the TYPE_ constants below.
     */
    var type: Int = 0

    constructor(type: Int, mogosPackageBean: MogosPackageBean) {
        this.type = type
        this.mogosPackageBean = mogosPackageBean
    }

    constructor(type: Int, mogosStoreAutoServerBean: MogosStoreAutoServerBean) {
        this.type = type
        this.mogosStoreAutoServerBean = mogosStoreAutoServerBean
    }

    constructor(type: Int, mogosStoreAdBean: MogosStoreAdBean) {
        this.type = type
        this.mogosStoreAdBean = mogosStoreAdBean
    }

    constructor(type: Int, mogosCardBean: MogosPackageListApiResponseBean.Card) {
        this.type = type
        this.mogosCardBean = mogosCardBean
    }

    companion object {
        const val TYPE_PACKAGE = 1  //套餐
        const val TYPE_AD = 2    //广告
        const val TYPE_AUTO_SERVER = 3   //自动加入的"套餐续费"/"跨国加速"/"发票服务"
        const val TYPE_CARD = 4   // 企业/家庭
    }
}
