/*
 * Carries the outcome of a top-up order so Android can pass it between components as a Parcelable.
 * writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two methods must change together. Nullable numbers travel as a
 * 0/1 presence flag followed by the value, while strings rely on Parcel's own null handling.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable. The defaults apply only when a caller leaves an argument out, and a
 * null passed in comes back as null after a parcel round trip.
 */
data class TopUpResultBean(

        val currency_type: String? ="",
        val order_sn: String? = "",
        val pay_points: Int? = 0,
        val user_ipoint: Int? = 0,
        val pay_status: Int? = 0,
        var pay_time: Int? = null,
        val points: Int? = 0,
        val recharge_amount: Double? = 0.0,
        var recharge_discount: String? = null,
        var pay_amount: Double? = 0.0
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(currency_type)
                parcel.writeString(order_sn)
                // Each nullable number is written as a flag, 0 for null and 1 for present,
                // followed by the value. For example, pay_points = 50 becomes 1, 50, while null
                // becomes just 0.
                if (pay_points == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(pay_points!!)
                }
                if (user_ipoint == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(user_ipoint!!)
                }
                if (pay_status == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(pay_status!!)
                }
                if (pay_time == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(pay_time!!)
                }
                if (points == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(points!!)
                }
                // The two amounts use writeDouble after their flag, so the reader must pair them
                // with readDouble, not readInt.
                if (recharge_amount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(recharge_amount!!)
                }
                // recharge_discount sits between the two amounts, and createFromParcel reads its
                // string at the same position.
                parcel.writeString(recharge_discount)
                if (pay_amount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(pay_amount!!)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TopUpResultBean> {
                override fun createFromParcel(parcel: Parcel): TopUpResultBean {
                        // Arguments are evaluated left to right, so each flag read decides whether
                        // the next read is consumed. One read too many or too few would shift
                        // every later field.
                        return TopUpResultBean(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readDouble()
                        )
                }

                /**
                 * Returns an array of nulls of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<TopUpResultBean?> {
                        return arrayOfNulls(size)
                }
        }

}
