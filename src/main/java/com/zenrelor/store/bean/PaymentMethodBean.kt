/*
 * Carries one checkout payment option as a payment code and a logo. The code is compared against
 * the constants below, and the bean can be passed in a Parcel. writeToParcel writes the code first
 * and then the logo, and CREATOR reads them back in that same order. If either side changes, the
 * other must change with it.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 收银台支付方式列表  item bean
 */
data class PaymentMethodBean(val payment_code:String, val payment_logo:String):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payment_code)
        dest.writeString(payment_logo)
    }

    companion object{

        //支付方式
        const val WECHAT="WECHAT"   //微信
        const val ALIPAY="ALIPAY"   //支付宝
        const val PAYPAL="PAYPAL"   //paypal
        const val PAYPAL_OFFICIAL="PAYPAL_OFFICIAL"  //使用paypal官方，非第三方
        const val VISA="VISA"   //visaCheckout
        const val VISA_MASTERCARD="VISA/MASTER"
        const val VISACHECKOUT="VISACHECKOUT"
        const val UNIONPAY="UNIONPAY"    //银联
        const val IPOINT="IPOINT"    //多拉点
        const val FENVETIX="FENVETIX"    //拉卡拉
        const val KTC="KTC"    //康通


        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodBean> {
            override fun createFromParcel(source: Parcel?): PaymentMethodBean {
                // Both strings are force-unwrapped, so a null parcel or a null string in either
                // slot throws an exception instead of producing a bean.
                return PaymentMethodBean(source!!.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentMethodBean?> {
                return arrayOfNulls<PaymentMethodBean>(size)
            }

        }
    }

}
