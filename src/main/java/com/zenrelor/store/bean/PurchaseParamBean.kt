/*
 * Carries the arguments for a purchase between Android components as a Parcelable: an Int type
 * plus seven optional beans, and the type decides which bean must be set. writeToParcel writes the
 * type and then, for each bean in declaration order, a presence int followed by that bean's own
 * data. The parcel constructor reads them back in exactly that order, so adding, removing or
 * reordering a bean must change both sides together. checkData lets a caller reject an instance
 * whose required bean is missing before acting on it.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every bean defaults to null, so a caller passes only the type and the bean that type needs.
 */
data class PurchaseParamBean(
    val type: Int,
    val iGlobalPackageBean: IGlobalPackageBean? = null,
    val mogosPackageDetailBean: MogosPackageDetailBean? = null,
    val mogos1PackageDetailBean: Mogos1PackageDetailBean? = null,
    val mogos2PackageDetailBean: Mogos2PackageDetailBean? = null,
    val iVoicePurchaseParamsBean: IVoicePurchaseParamsBean? = null,
    val mogosBoostPackPurchaseParamsBean: MogosBoostPackPurchaseParamsBean?=null,
    val mogosRenewalGoodsPurchaseParamsBean: MogosRenewalGoodsPurchaseParamsBean?=null
) : Parcelable {
    // Each nullable bean is preceded by a presence flag: 0 = null, otherwise the bean follows
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().run { if (this==0) null else IGlobalPackageBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this==0) null else MogosPackageDetailBean.createFromParcel(parcel) },
        parcel.readInt().run { if (this==0) null else Mogos1PackageDetailBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this==0) null else Mogos2PackageDetailBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this==0) null else parcel.readParcelable(IVoicePurchaseParamsBean::class.java.classLoader) },
        parcel.readInt().run { if (this==0) null else MogosBoostPackPurchaseParamsBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this==0) null else MogosRenewalGoodsPurchaseParamsBean.CREATOR.createFromParcel(parcel) }
    ) {
    }

    // The bean required by the given purchase type must be present
    fun checkData() : Boolean{

        // Each known type maps to the one bean it needs: type 3 with iGlobalPackageBean null gives
        // false, and with it set gives true. Any type outside 1 to 7 gives true, and no type
        // requires mogos2PackageDetailBean.
        return when {
            type == 1 && mogosPackageDetailBean == null -> false
            type == 2 && mogos1PackageDetailBean == null -> false
            type == 3 && iGlobalPackageBean == null -> false
            type == 4 && iVoicePurchaseParamsBean == null -> false
            // Types 5 and 6 both depend on mogosBoostPackPurchaseParamsBean.
            type == 5 && mogosBoostPackPurchaseParamsBean == null -> false
            type == 6 && mogosBoostPackPurchaseParamsBean == null -> false
            type == 7 && mogosRenewalGoodsPurchaseParamsBean == null -> false
            else -> true
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is written first because the parcel constructor reads it first.
        parcel.writeInt(type)
        iGlobalPackageBean.run {
            // A lone 0 keeps the stream aligned, since the reader then skips createFromParcel for
            // this bean and moves on to the next flag.
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
        mogosPackageDetailBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
        mogos1PackageDetailBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
        mogos2PackageDetailBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
        iVoicePurchaseParamsBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeParcelable(this,flags)
            }
        }
        mogosBoostPackPurchaseParamsBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
        mogosRenewalGoodsPurchaseParamsBean.run {
            if (this==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this object by the name CREATOR when unparceling, and it
     * delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseParamBean> {
        override fun createFromParcel(parcel: Parcel): PurchaseParamBean {
            return PurchaseParamBean(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseParamBean?> {
            return arrayOfNulls(size)
        }
    }
}
