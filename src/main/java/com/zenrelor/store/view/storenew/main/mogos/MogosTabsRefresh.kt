/*
 * Rebuilds the tabs by passing the main view model's three titles, in the order title1, title2,
 * title3, back to that same model's updateTabs.
 */
package com.zenrelor.store.view.storenew.main.mogos

internal class MogosTabsRefresh(
    private val fragment: StoreMogosFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mStoreViewModel.loadShelves(
            arrayOf(
                fragment.mStoreViewModel.simCardSection,
                fragment.mStoreViewModel.s1Section,
                fragment.mStoreViewModel.s2Section
            )
        )
    }
}
