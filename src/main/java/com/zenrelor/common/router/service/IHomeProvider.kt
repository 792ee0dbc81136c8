/*
 * ARouter provider contract for four picker dialogs (timezone, exchange rate, city, country), each
 * shown through the caller's FragmentManager and tagged with a page tag and page name.
 */
package com.zenrelor.common.router.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.common.bean.CommonCityCallbackBean
import com.zenrelor.common.bean.CommonCountryCallbackBean
import com.zenrelor.common.bean.CommonExchangeRateCallbackBean
import com.zenrelor.common.bean.CommonTimezoneCallbackBean

interface IHomeProvider : IProvider {
    /**
     * Every method returns nothing, so the picked value reaches the caller only through the
     * listener, as the matching callback bean type.
     */
    fun selectTimezone(
        pageTag: String,
        pageName: String?,
        fragmentManager: FragmentManager,
        listener: (CommonTimezoneCallbackBean) -> Unit
    )

    fun selectExchangeRate(
        pageTag: String,
        pageName: String?,
        fragmentManager: FragmentManager,
        listener: (CommonExchangeRateCallbackBean) -> Unit
    )

    fun selectCountryCity(
        pageTag: String,
        pageName: String?,
        fragmentManager: FragmentManager,
        listener: (CommonCityCallbackBean) -> Unit
    )

    fun selectCountry(
        pageTag: String,
        pageName: String?,
        fragmentManager: FragmentManager,
        listener: (CommonCountryCallbackBean) -> Unit
    )
}
