/*
 * Exposes the home module's four picker dialogs (timezone, exchange rate, country with city,
 * country) as a routed service implementing IHomeProvider. Each method forwards its page tag,
 * optional page name, fragment manager and callback unchanged to the matching dialog's static
 * show, so the chosen value reaches the caller only through that listener. The provider keeps no
 * state, and init does nothing, so any method can be called as soon as the service is obtained.
 */
package com.zenrelor.home.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.CommonCityCallbackBean
import com.zenrelor.common.bean.CommonCountryCallbackBean
import com.zenrelor.common.bean.CommonExchangeRateCallbackBean
import com.zenrelor.common.bean.CommonTimezoneCallbackBean
import com.zenrelor.common.router.service.IHomeProvider
import com.zenrelor.home.dialog.SelectCountryCityDialog
import com.zenrelor.home.dialog.SelectCountryDialog
import com.zenrelor.home.dialog.SelectExchangeRateDialog
import com.zenrelor.home.dialog.SelectTimezoneDialog

/**
 * Callers find this service by this route path, so changing it breaks every lookup that uses the
 * old path.
 */
@Route(path = "/dynamic/home/server")
class HomeProviderImpl : IHomeProvider {
    override fun init(context: Context?) {

    }

    /**
     * The dialog is shown on the given fragment manager, and listener is invoked with the selected
     * timezone bean.
     */
    override fun selectTimezone(pageTag: String, pageName: String?, fragmentManager: FragmentManager, listener: (CommonTimezoneCallbackBean) -> Unit) {
        SelectTimezoneDialog.show(pageTag, pageName, fragmentManager, listener)
    }

    override fun selectExchangeRate(pageTag: String, pageName: String?, fragmentManager: FragmentManager, listener: (CommonExchangeRateCallbackBean) -> Unit) {
        SelectExchangeRateDialog.show(pageTag, pageName, fragmentManager, listener)
    }

    override fun selectCountryCity(pageTag: String, pageName: String?, fragmentManager: FragmentManager, listener: (CommonCityCallbackBean) -> Unit) {
        SelectCountryCityDialog.show(pageTag, pageName, fragmentManager, listener)
    }

    override fun selectCountry(pageTag: String, pageName: String?, fragmentManager: FragmentManager, listener: (CommonCountryCallbackBean) -> Unit) {
        SelectCountryDialog.show(pageTag, pageName, fragmentManager, listener)
    }
}
