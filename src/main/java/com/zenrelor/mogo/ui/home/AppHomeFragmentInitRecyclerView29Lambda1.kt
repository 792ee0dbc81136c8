/*
 * Handles the card list's expand and collapse callback. Expanding shows every card and then
 * refreshes them. Collapsing hides the given cards and passes the shown set to AppHomeModel.
 */
package com.zenrelor.mogo.ui.home

internal class AppHomeFragmentInitRecyclerView29Lambda1(private val fragment: AppHomeFragment) :
    Function3<Boolean, HashSet<String>, HashSet<String>, Unit> {
    override fun invoke(
        isExpand: Boolean, showCards: HashSet<String>,
        hideCards: HashSet<String>
    ) {
        if (isExpand) {
            fragment.showAllCards()
            fragment.refreshCards()
        } else {
            // If viewModel is not an AppHomeModel, the cast on the next line throws
            // ClassCastException, and that happens after the cards are already hidden.
            fragment.hideCards(hideCards)
            (fragment.viewModel as AppHomeModel).refreshCards(showCards)
        }
    }
}
