/*
 * Holds no state; the detail screen's logic lives in the activity.
 */
package com.zenrelor.profile.ui.ipoint.detail

import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class IPointHistoryDetailViewModel : BaseViewModel() {

}
