/*
 * Carries one store feature switch, show_igo, as a nullable Int defaulting to 0.
 */
package com.zenrelor.common.bean

data class StoreFeatureSwitchBean(
    var show_igo: Int? = 0
)
