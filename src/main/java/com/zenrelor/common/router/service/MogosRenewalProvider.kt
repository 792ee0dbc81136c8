/*
 * ARouter provider contract that opens a renewal dialog for an iccid, with an expiry time and a
 * status.
 */
package com.zenrelor.common.router.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface MogosRenewalProvider: IProvider {
    fun showRenewalDialog(activity: FragmentManager, iccid: String, expireTime: Int, status: Int)
}
