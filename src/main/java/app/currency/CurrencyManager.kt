/*
 * Keeps the user's chosen display currency and its exchange rate, and formats USD prices in that
 * currency. The currency is read lazily from MmkvStore and cached. Setting it saves and caches the
 * value, starts an asynchronous database lookup of the rate, and refreshes the user. When the
 * lookup finishes, the rate is stored and an UpdateCurrencyEvent may be posted, so formatPrice
 * shows USD until the matching rate arrives.
 */
package app.currency

import com.zenrelor.common.R
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.event.UpdateCurrencyEvent
import com.zenrelor.common.model.UserManager
import io.reactivex.disposables.Disposable
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.getString

object CurrencyManager {
    private var cachedCurrency: String? = null

    var currency: String
        get() {
            // A null or blank cache reloads the stored value, which defaults to USD, so the getter
            // never returns null.
            if (cachedCurrency.isNullOrBlank()) cachedCurrency = MmkvStore.getString("mogo_currency", "USD")
            return cachedCurrency!!
        }
        set(v) {
            MmkvStore.putString("mogo_currency", v)
            cachedCurrency = v
            // Passing true makes the finished lookup post an UpdateCurrencyEvent, so listeners can
            // redraw with the new rate.
            refreshExchangeRate(true)
            UserManager.requestUserInfo()
        }

    private var exchangeRate: ExchangeRate? = null
    private var currencyList = arrayListOf("USD", "CNY", "HKD", "TWD", "MYR")
    private val nameMap = hashMapOf("USD" to R.string.profile_settings_currency_usd.getString())
    private var disposable: Disposable? = null

    val currencies: ArrayList<String> get() = currencyList

    private fun onRateLoaded(notify: Boolean, rate: ExchangeRate?) {
        exchangeRate = rate
        if (notify) EventBusHelper.post(UpdateCurrencyEvent())
    }

    fun formatPrice(price: Double): String = buildString {
        // Prices stay in USD when no rate is loaded or when the loaded rate belongs to an earlier
        // currency, as happens while a new lookup is pending or after an error.
        if (currency == "USD" || exchangeRate == null || currency != exchangeRate?.abbreviation) {
            append("USD ${String.format("%.2f", price)}")
            return@buildString
        }
        // Example: a price of 10.0, with currency CNY and a rate of 7.2, gives "CNY 72.00".
        val value = price * exchangeRate!!.rate.toDouble()
        append("$currency ${String.format("%.2f", value)}")
    }

    fun getCurrencyName(currency: String): String = when (currency) {
        "CNY" -> R.string.profile_settings_currency_cny.getString()
        "HKD" -> R.string.profile_settings_currency_hkd.getString()
        "MYR" -> R.string.profile_settings_currency_myr.getString()
        "TWD" -> R.string.profile_settings_currency_twd.getString()
        "USD" -> R.string.profile_settings_currency_usd.getString()
        else -> currency
    }

    fun refreshExchangeRate(notify: Boolean = false) {
        // Any earlier lookup is cancelled first, so a slow result for an old currency cannot
        // overwrite the newer one.
        disposable?.let {
            it.dispose()
            disposable = null
        }
        disposable = DBHelper.getInstance()
            .appDatabase.exchangeRateDao.getExchangeRateFromCurrencyName(currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { Logger.i("完成查询选择的货币") }
            .subscribe({ onRateLoaded(notify, it) }, ::onRateError)
    }

    /**
     * Clearing the rate makes formatPrice fall back to USD, and no event is posted.
     */
    private fun onRateError(e: Throwable) {
        exchangeRate = null
    }
}
