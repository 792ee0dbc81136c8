/*
 * Pairs one DeviceListBean.Mogo with an isFirst flag that stays false unless it is set.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.DeviceListBean

data class SelectMogosCardSection(val mogo: DeviceListBean.Mogo, var isFirst:Boolean = false)
