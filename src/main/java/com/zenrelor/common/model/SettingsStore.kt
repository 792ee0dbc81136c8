/*
 * Exposes two persisted timezones and an exchange-rate currency pair as properties whose accessors
 * go straight to MMKV. Nothing is cached in memory, so every read hits storage and every write
 * lands there at once.
 */
package com.zenrelor.common.model

import app.appsettings.MmkvStore

/**
 * Description  : Setting(设置) Store(存储)
 */
object SettingsStore {
    /**
     * Plain in-memory fields, not persisted, so they reset on every process start.
     */
    var lastSavedValue: String = ""

    var hasLoaded: Boolean = false

    /** Set by the store host for the top-up target: close with RESULT_OK once a child succeeds. */
    var returnAfterSuccess: Boolean = false

    /** Extra data the top-up target was opened with; blank when none. */
    var topupData: String = ""

    /**
     * There is no backing field, so each get reads the stored string and sees the latest set from
     * anywhere.
     */
    var timezoneLeft: String
        set(timezone) {
            MmkvStore.putString("SAVE_KEY_TIMEZONE_LEFT", timezone)
        }
        get() = MmkvStore.getString("SAVE_KEY_TIMEZONE_LEFT")

    var timezoneRight: String
        set(timezone) {
            MmkvStore.putString("SAVE_KEY_TIMEZONE_RIGHT", timezone)
        }
        get() = MmkvStore.getString("SAVE_KEY_TIMEZONE_RIGHT")

    var exchangRateFirstCurrency: String
        set(currency) {
            MmkvStore.putString("SAVE_KEY_EXCHANGE_RATE_FIRST_CURRENCY", currency)
        }
        get() = MmkvStore.getString("SAVE_KEY_EXCHANGE_RATE_FIRST_CURRENCY")

    var exchangRateSecondCurrency: String
        set(currency) {
            MmkvStore.putString("SAVE_KEY_EXCHANGE_RATE_SECOND_CURRENCY", currency)
        }
        get() = MmkvStore.getString("SAVE_KEY_EXCHANGE_RATE_SECOND_CURRENCY")
}
