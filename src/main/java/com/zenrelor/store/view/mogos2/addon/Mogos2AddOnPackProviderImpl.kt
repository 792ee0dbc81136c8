/*
 * Shows the add-on pack dialog for callers that reach this provider through the router path below.
 * Each show call builds a new dialog fragment from the page parameters and shows it on the given
 * fragment manager under a fixed tag.
 */
package com.zenrelor.store.view.mogos2.addon

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.Mogos2AddOnPageParamBean
import com.zenrelor.common.router.service.Mogos2AddOnPackProvider
import java.lang.ref.WeakReference

@Route(path = "/store/mogos2/addon")
class Mogos2AddOnPackProviderImpl : Mogos2AddOnPackProvider {

    private var dialogFragmentRef: WeakReference<Mogos2AddOnPackDialogFragment>? = null

    override fun showPage(
        mogos2AddOnPageParamBean: Mogos2AddOnPageParamBean,
        fragmentManager: FragmentManager
    ) {
        val newInstance =
            Mogos2AddOnPackDialogFragment.newInstance(mogos2AddOnPageParamBean)
        newInstance.show(fragmentManager, "Mogos2AddOnPackDialogFragment")
        // Only a weak reference to the latest dialog is kept, so this provider never holds a
        // dismissed dialog in memory by itself.
        dialogFragmentRef = WeakReference(newInstance)
    }


    override fun init(context: Context?) {
    }

}
