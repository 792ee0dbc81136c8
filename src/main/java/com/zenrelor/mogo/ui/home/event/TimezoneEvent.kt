package com.zenrelor.mogo.ui.home.event

import com.zenrelor.common.db.table.Timezone

/**
 * 时区更新事件
 * */
class TimezoneEvent(var firstTimezone: Timezone? = null, var secondTimezone: Timezone? = null)
