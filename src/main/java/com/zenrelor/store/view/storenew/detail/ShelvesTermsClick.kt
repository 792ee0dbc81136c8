/*
 * Opens a cancelable bottom-sheet web dialog titled with the device terms string and filled with
 * the loaded shelf description, then shows a toast picked by the activity's current type.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.TextView
import app.model.Resource
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import app.AppHolder
import com.zenrelor.mogosdk.ext.showToast

internal class ShelvesTermsClick(
    private val activity: StoreMogoPkgDetailActivity,
    private val resource: Resource<ShelvesDetailBean>?
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        CommonBottomSheetWebDialog.Builder()
            .setActivity(activity)
            .setTitle(R.string.device_terms_and_conditions.getString())
            .setContent(resource?.data?.shelves_des ?: "")
            .build()
            .show()
        // 1: SIM card, 6: S1, 7: S2
        when(activity.searchTypeId) {
            1 -> AppHolder.context.showToast("商城_SIM卡流量购买须知")
            6 -> AppHolder.context.showToast("商城_S1流量购买须知")
            7 -> AppHolder.context.showToast("商城_S2流量购买须知")
        }
    }
}
