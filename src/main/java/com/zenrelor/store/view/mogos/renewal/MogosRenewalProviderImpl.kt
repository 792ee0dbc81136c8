/*
 * Opens the renewal sheet through the MogosRenewalProvider interface, registered with ARouter at
 * "/store/mogos/renewal". showRenewalDialog builds the fragment from the iccid, expiry and status,
 * shows it under its tag and keeps only a weak reference to it.
 */
package com.zenrelor.store.view.mogos.renewal

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.MogosRenewalProvider
import java.lang.ref.WeakReference

@Route(path = "/store/mogos/renewal")
class MogosRenewalProviderImpl : MogosRenewalProvider {

    private var fragmentRef: WeakReference<MogosRenewalDialogFragment>? = null

    override fun showRenewalDialog(fragmentManager: FragmentManager, iccid: String,expTime:Int,status:Int) {
        val dialogFragment = MogosRenewalDialogFragment.newInstance(iccid,expTime,status)
        dialogFragment.show(fragmentManager, MogosRenewalDialogFragment.tag())
        fragmentRef = WeakReference(dialogFragment)
    }

    /**
     * Needs no setup, so it returns at once.
     */
    override fun init(context: Context?) {
        return
    }

}
