/*
 * Adapts a timezone for an index bar list, using its country name as the target.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.db.table.Timezone
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class SelectTimezoneItemBean(val value: Timezone) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return value.country_name
    }
}
