/*
 * The "package_info" part of an eSIM purchase result: the order that bought the package and when
 * the package expires (seconds). PackageInfo travels to the purchase success page as a Parcelable.
 */
package com.zenrelor.store.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class StoreESimPurchasePackageResultBean {

    @Parcelize
    data class PackageInfo(
        @SerializedName("order_sn") var orderSn: String? = "",
        @SerializedName("expiration_time") var expirationTime: Int? = 0,
    ) : Parcelable
}
