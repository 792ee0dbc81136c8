/*
 * Callback that asks the fragment's view model to reload its data through loadLocation.
 */
package com.zenrelor.mogo.ui.home

internal class LoadLocationAction(private val fragment: AppHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadLocation()
    }
}
