/*
 * Parcelable dialog texts: content and both button titles are required, while title defaults to
 * null.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageBackDiaLogInfoBean(
    val content: String,
    val btnOkTitle: String,
    val btnCancelTitle: String,
    val title: String? = null,
) : Parcelable
