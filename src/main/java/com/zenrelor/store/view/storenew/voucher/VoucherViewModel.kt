/*
 * Wraps two store repository calls, fetching a shelf's vouchers and claiming one, as LiveData for
 * the UI. Each call runs inside a liveData builder, which starts the work when the LiveData is
 * first observed. Each call emits at most one Resource, mapped from the repository's status.
 */
package com.zenrelor.store.view.storenew.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.Resource
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.ReceiveVoucherResult
import com.zenrelor.store.bean.StoreVoucherBean

class VoucherViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by both calls.
     */
    private val api: StoreRepository by lazy { StoreRepository() }

    /**
     * A status other than ERROR or SUCCESS emits nothing, so observers see no value at all.
     */
    fun getVouchers(shelveId: String): LiveData<Resource<List<StoreVoucherBean>>> = liveData {
        val resource = api.getVouchers(shelveId)
        // Keeps the repository's message and code but drops any payload.
        if (resource.status == Status.ERROR) {
            emit(
                Resource.error(
                    resource.message,
                    resource.code,
                    null
                )
            )
        }
        if (resource.status == Status.SUCCESS) {
            val list = resource.data
            if (list != null) {
                emit(
                    Resource.success(
                        list.filterNotNull()
                    )
                )
            } else {
                // A successful response without a list is reported as an error
                emit(
                    Resource.error(
                        "",
                        "",
                        null
                    )
                )
            }
        }
    }

    fun receiveVoucher(activeId: String, promotionId: String, couponId: String): LiveData<Resource<ReceiveVoucherResult>> = liveData {
        val result = api.receiveVoucher(activeId, promotionId, couponId)
        // Unlike getVouchers, success is passed on even when data is null.
        if (result.status == Status.SUCCESS) {
            emit(Resource.success(result.data))
        }
        // Any status other than SUCCESS or ERROR emits nothing.
        if(result.status==Status.ERROR)
        {
            emit(
                Resource.error(
                    result.message,
                    result.code,
                    null
                )
            )
        }
    }
}
