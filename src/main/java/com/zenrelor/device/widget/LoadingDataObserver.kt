package com.zenrelor.device.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the group's loading indicator when the adapter reports a full data change.
 * loadingViewGroup must be assigned before that happens.
 */
class LoadingDataObserver : RecyclerView.AdapterDataObserver() {

    lateinit var loadingViewGroup: LoadingViewGroup

    override fun onChanged() {
        super.onChanged()
        loadingViewGroup.hideLoading()
    }
}
