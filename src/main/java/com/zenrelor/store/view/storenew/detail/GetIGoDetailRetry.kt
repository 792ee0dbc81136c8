/*
 * When invoked, calls the activity's static renderDetail with the activity.
 */
package com.zenrelor.store.view.storenew.detail

internal class GetIGoDetailRetry(
  private val activity: StoreIGoPkgDetailActivity
)  : Function0<Unit>{
    override fun invoke() {
        activity.loadDetail()
    }
}
