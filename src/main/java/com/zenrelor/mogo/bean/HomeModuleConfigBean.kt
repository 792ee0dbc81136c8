/*
 * Maps one JSON module-configuration record, with id, visibility flag, key, name and platform,
 * onto a mutable data class.
 */
package com.zenrelor.mogo.bean

import com.google.gson.annotations.SerializedName

data class HomeModuleConfigBean(
    @field:SerializedName("id")
    var id: Int? = 0,
    @field:SerializedName("is_show")
    var isShow: Int? = 0,
    @field:SerializedName("module_key")
    var moduleKey: String? = "",
    @field:SerializedName("module_name")
    var moduleName: String? = "",
    @field:SerializedName("platform")
    var platform: Int? = 0
)
