/*
 * Fills a tracking map by setting its previous-page entry to the fixed value for other.
 */
package com.zenrelor.device.ui.detail.mogos

import java.util.HashMap

/**
 * 上一级页面
 * 其他
 */
object PreviousPageTrack : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["上一级页面"] = "其他"
    }
}
