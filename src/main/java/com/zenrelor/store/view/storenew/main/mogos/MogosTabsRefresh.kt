/*
 * Rebuilds the tabs by passing the main view model's three titles, in the order title1, title2,
 * title3, back to that same model's updateTabs.
 */
package com.zenrelor.store.view.storenew.main.mogos

internal class MogosTabsRefresh(
    private val fragment: StoreMogosFragment,
) : () -> Unit {
    override fun invoke() {
        StoreMogosFragment.mainViewModel(fragment).updateTabs(
            arrayOf(
                StoreMogosFragment.mainViewModel(fragment).title1,
                StoreMogosFragment.mainViewModel(fragment).title2,
                StoreMogosFragment.mainViewModel(fragment).title3
            )
        )
    }
}
