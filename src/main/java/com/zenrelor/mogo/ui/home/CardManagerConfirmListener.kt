/*
 * Handles the card manager dialog's confirm callback. On a local change it shows every
 * card and then refreshes them. Otherwise it hides the removed cards and passes the added set to
 * AppHomeModel.
 */
package com.zenrelor.mogo.ui.home

internal class CardManagerConfirmListener(private val fragment: AppHomeFragment) :
    Function3<Boolean, HashSet<String>, HashSet<String>, Unit> {
    override fun invoke(
        isLocalChange: Boolean, addCards: HashSet<String>,
        removeCards: HashSet<String>
    ) {
        if (isLocalChange) {
            fragment.showAllCards()
            fragment.refreshCards()
        } else {
            fragment.hideCards(removeCards)
            fragment.viewModel.refreshCards(addCards)
        }
    }
}
