/*
 * Shows the chosen currency code in the fragment's currency field when invoked.
 */
package com.zenrelor.profile.ui.main

class CurrencySelectedListener(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.binding.msvCurrency.setContent(code)
    }
}
