/*
 * ARouter provider contract for store flows: a payment dialog, an order-note editor, activation
 * verification, and setting or selecting an expiration time. Each method returns nothing and
 * reports its outcome only through its listener.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IStoreProvider : IProvider {
    /**
     * paymentMethod is a list of string-to-string maps, and the listener receives a Boolean
     * status.
     */
    fun pay(
        fragmentManager: FragmentManager,
        orderSn: String,
        amount: Double,
        braintreeToken: String,
        paymentMethod: List<HashMap<String, String>>,
        verifyUrl: String,
        goodsType: Int,
        listener: (status: Boolean) -> Unit,
    )
    fun modifyNote(
        fragmentManager: FragmentManager,
        lastNote: String,
        listener: (note: String) -> Unit,
    )
    fun installEsim(
        activity: Activity?,
        activationCode: String,
        confirmationCode: String,
        orderSn: String,
        listener: (result: Boolean) -> Unit,
    )
    fun activateEsimPackage(
        activity: Activity?,
        event: Int,
        setExpirationTime: Int,
        orderSn: String,
        listener: (result: Boolean) -> Unit,
    )
    /**
     * Takes the current Int time as oldTime and hands the listener an Int result.
     */
    fun modifyActivateTime(
        activity: Activity?,
        oldTime: Int,
        listener: (result: Int?) -> Unit,
    )
}
