/*
 * Maps one JSON module-configuration record, with id, visibility flag, key, name and platform,
 * onto a mutable data class.
 */
package com.zenrelor.mogo.bean

import json.JsonFieldName

data class HomeModuleConfigBean(
    @field:JsonFieldName("id")
    var id: Int? = 0,
    @field:JsonFieldName("is_show")
    var isShow: Int? = 0,
    @field:JsonFieldName("module_key")
    var moduleKey: String? = "",
    @field:JsonFieldName("module_name")
    var moduleName: String? = "",
    @field:JsonFieldName("platform")
    var platform: Int? = 0
)
