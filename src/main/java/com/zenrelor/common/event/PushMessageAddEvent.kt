/*
 * Immutable data holder for one PushMessageCardBean; equality depends on that bean's equals.
 */
package com.zenrelor.common.event

import com.zenrelor.common.bean.PushMessageCardBean

data class PushMessageAddEvent(val pushMessageBean: PushMessageCardBean)
