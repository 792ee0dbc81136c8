/*
 * A no-argument action that asks the fragment's viewModel to refresh.
 */
package com.zenrelor.mogo.ui.home

internal class RefreshViewModelAction(private val fragment: AppHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadLocation()
    }
}
