/*
 * Loads eSIM package details and checks discount codes through StoreRepository, and each call
 * returns a LiveData that runs one request when observed. Successful results are also kept in
 * detail and discountInfo, which only this class can write.
 */
package com.zenrelor.store.view.storenew.detail.esim

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.DiscountCodeEntryInfo
import com.zenrelor.store.bean.StoreESimPkgDetailBean

class StoreESimPkgViewModel : BaseViewModel() {
    private val api: StoreRepository by lazy { StoreRepository() }

    var detail: StoreESimPkgDetailBean? = null
        private set
    var discountInfo: DiscountCodeEntryInfo? = null
        private set

    fun getESimPkgDetail(
        groupId: String,
        productId: String
    ): LiveData<StoreESimPkgDetailBean?> =
        liveData {
            val resource =
                api.getESimPkgDetail(groupId, productId)
            // Only SUCCESS emits; on ERROR nothing is emitted and a toast shows the message, and
            // other statuses are ignored.
            if (resource.status == Status.SUCCESS) {
                emit(resource.data)
                // detail is assigned after emit, so observers that react at once may still read
                // the previous value.
                detail = resource.data
            }
            if (resource.status == Status.ERROR) {
                AppHolder.context.showToast(resource.message)
            }
        }

    fun getDiscountCode(
        package_id: String,
        order_type: String,
        discount_code: String
    ): LiveData<String?> = liveData {
        val resource = api.checkDiscountCode(package_id, order_type, discount_code)
        if (resource.status == Status.SUCCESS) {
            discountInfo = resource.data
            // Success emits an empty string and ERROR emits the message, so callers tell the
            // outcomes apart by the value; discountInfo is stored first so observers can read it.
            emit("")
        }

        if (resource.status == Status.ERROR) {
            emit(resource.message)
        }
    }
}
