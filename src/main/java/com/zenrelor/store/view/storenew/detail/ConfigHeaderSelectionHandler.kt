/*
 * When shouldReset is true, it clears the selected shelf id to 0 and reloads the detail. When it
 * is false, nothing happens.
 */
package com.zenrelor.store.view.storenew.detail

internal class ConfigHeaderSelectionHandler(
    private val activity: StoreIGoPkgDetailActivity
) : Function1<Boolean, Unit> {
    override fun invoke(shouldReset: Boolean) {
        if (shouldReset){
            activity.shelveId = 0
            activity.loadDetail()
        }
    }
}
