/*
 * Wraps exactly one of three store item beans together with a type code, so a mixed list can tell
 * its rows apart.
 */
package com.zenrelor.store.bean

class Mogos1StoreDataTypeBean {

    companion object{
        const val TYPE_PACKAGE = 1
        const val TYPE_AD = 2
        const val TYPE_AUTO_SERVER = 3
    }

    /**
     * Each constructor fills only its own bean field and leaves the other two null; the type
     * argument is not checked against which bean was given.
     */
    var type = 0
    var mogos1PackageBean:Mogos1PackageBean? = null
    var mogos1StoreAdBean:Mogos1StoreAdBean? = null
    var mogos1StoreAutoServerBean:Mogos1StoreAutoServerBean? = null

    constructor(type: Int, mogos1PackageBean: Mogos1PackageBean) {
        this.type = type
        this.mogos1PackageBean = mogos1PackageBean
    }

    constructor(type: Int, mogos1StoreAutoServerBean: Mogos1StoreAutoServerBean) {
        this.type = type
        this.mogos1StoreAutoServerBean = mogos1StoreAutoServerBean
    }

    constructor(type: Int, mogos1StoreAdBean: Mogos1StoreAdBean) {
        this.type = type
        this.mogos1StoreAdBean = mogos1StoreAdBean
    }

}
