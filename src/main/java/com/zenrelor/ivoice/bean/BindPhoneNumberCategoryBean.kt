/*
 * Groups the bound, default and virtual number lists under the JSON keys binding, default and
 * virtual.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName
import java.util.ArrayList

data class BindPhoneNumberCategoryBean(
    @JsonFieldName(value = "binding")
    val binding: List<Binding>,
    @JsonFieldName(value = "default")
    val default: List<Default>,
    @JsonFieldName(value = "virtual")
    val virtual: ArrayList<Virtual>
)
