/*
 * Wraps an IVoiceStoreGoodsBean or a header title as a SectionEntity; position stays -1 for
 * headers or when unset.
 */
package com.zenrelor.store.bean

import com.chad.library.adapter.base.entity.SectionEntity

class IVoiceStoreGoodsSection : SectionEntity<IVoiceStoreGoodsBean> {
    var position: Int = -1

    constructor(isHeader: Boolean, title: String) : super(isHeader, title) {
        position = -1
    }

    constructor(t: IVoiceStoreGoodsBean, position: Int = -1) : super(t) {
        this.position = position
    }
}
