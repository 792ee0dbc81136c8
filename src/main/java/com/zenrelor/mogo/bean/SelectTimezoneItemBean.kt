/*
 * Adapts a timezone for an index bar list, using its country name as the target.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.db.table.Timezone
import indexbar.BaseIndexEntity

data class SelectTimezoneItemBean(val value: Timezone) : BaseIndexEntity() {
    override fun getTarget(): String {
        return value.country_name
    }
}
