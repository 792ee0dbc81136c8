/*
 * Data holder for one mutable isShow flag; it has no default and must be passed.
 */
package com.zenrelor.common.event

data class HomeIMNotifyEvent(var isShow: Boolean)
