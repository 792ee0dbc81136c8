/*
 * Wraps a refresh lambda so that invoking this object just runs it.
 */
package com.zenrelor.device.ui.detail.mogos

class RefreshMogoFluxAction(private val refreshAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        refreshAction()
    }

}
