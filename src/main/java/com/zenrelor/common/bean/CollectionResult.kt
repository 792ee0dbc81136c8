/*
 * Carries one collect_id string, which is empty when not supplied.
 */
package com.zenrelor.common.bean

data class CollectionResult(
    var collect_id: String? = ""
)
