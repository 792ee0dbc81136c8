/*
 * A Parcelable bank card check result whose generated parcel code lets it be passed in a Bundle;
 * fields are nullable but default to empty strings.
 */
package com.zenrelor.profile.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyBankCardResult(
    var bank_code: String? = "",
    var bank_name: String? = "",
    var card_no: String? = "",
    var card_type: String? = "",
    var card_type_name: String? = ""
): Parcelable
