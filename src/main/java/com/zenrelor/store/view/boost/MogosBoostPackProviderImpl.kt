/*
 * Exposes the boost-pack dialog as a routed provider service: show builds a
 * MogosBoostPackDialogFragment, displays it and keeps a weak handle to it, so that a later dismiss
 * can close it.
 */
package com.zenrelor.store.view.boost

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.MogosBoostPackProvider
import java.lang.ref.WeakReference

@Route(path = "/store/boostpack")
class MogosBoostPackProviderImpl: MogosBoostPackProvider {

    /**
     * This is weak so the provider never keeps a closed dialog alive. It is null until show runs,
     * and null again after dismiss.
     */
    private var fragmentRef: WeakReference<MogosBoostPackDialogFragment>? = null

    override fun init(context: Context?) {

    }

    override fun purchase(
        type: Int,
        orderSn: String,
        fragmentManager: FragmentManager,
        iccid: String?,
        pkgName: String?,
        pkgDetail: String?,
        endDay: String?
    ) {
        // Type 1 becomes 5, and any other value becomes 6.
        val mTmpType = if (type == 1) 5 else 6
        val fragment = MogosBoostPackDialogFragment.newInstance(mTmpType, orderSn ,iccid,pkgName,pkgDetail,endDay)
        fragment.show(fragmentManager, MogosBoostPackDialogFragment.tag)
        fragmentRef = WeakReference(fragment)
    }

    override fun refresh() {
        fragmentRef?.get()?.dismissAllowingStateLoss()
        fragmentRef = null
    }
}
