/*
 * Callback that asks the fragment's view model to reload its data through refresh.
 */
package com.zenrelor.mogo.ui.home

internal class AppHomeFragmentInitRecyclerView3Lambda1(private val fragment: AppHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadLocation()
    }
}
