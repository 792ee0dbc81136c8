/*
 * Groups the bound, default and virtual number lists under the JSON keys binding, default and
 * virtual.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BindPhoneNumberCategoryBean(
    @SerializedName(value = "binding")
    val binding: List<Binding>,
    @SerializedName(value = "default")
    val default: List<Default>,
    @SerializedName(value = "virtual")
    val virtual: ArrayList<Virtual>
)
