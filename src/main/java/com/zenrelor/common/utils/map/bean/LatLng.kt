/*
 * Holds a latitude/longitude pair of doubles and makes it Parcelable so it can travel through an
 * Android Parcel.
 */
package com.zenrelor.common.utils.map.bean

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val lat: Double, val lng: Double) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(source: Parcel): LatLng {
            // Kotlin evaluates arguments left to right, so the first read fills lat, matching the
            // write order.
            return LatLng(source.readDouble(), source.readDouble())
        }
        override fun newArray(size: Int): Array<LatLng?> {
            return arrayOfNulls(size)
        }
    }
}
