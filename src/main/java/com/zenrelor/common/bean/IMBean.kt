/*
 * Carries IM accid, name and token, all nullable with no defaults.
 */
package com.zenrelor.common.bean

data class IMBean(var accid: String?, var name: String?, var token: String?)
