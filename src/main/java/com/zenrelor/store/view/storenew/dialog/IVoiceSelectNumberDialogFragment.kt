/*
 * Shows a bottom sheet that lists virtual numbers for one SKU, fetched page by page, and passes
 * the user's choice to a caller-supplied listener on confirm. newInstance stores the area code and
 * SKU in arguments, and onViewCreated reads them before the first load. Each loadData call cancels
 * earlier subscriptions, posts the page index and size, appends the results to the adapter and
 * advances page. The first page preselects its first number, or closes the sheet with a toast if
 * it comes back empty. Request subscriptions are kept in rxAutoDisposable and cleared when the
 * view is destroyed.
 */
package com.zenrelor.store.view.storenew.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IVoiceSelectNumAdapter
import com.zenrelor.store.bean.IVoiceNumberBean
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.store_new_dialog_ivoice_select_number.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

/**
 * @description 选择 iVoice 虚拟号码的底部弹窗
 */
class IVoiceSelectNumberDialogFragment : BaseFullBottomSheetFragment(), RxAutoDisposable {

    companion object {

        /**
         * A null skuId is stored as an empty string, so the argument always exists when initArgs
         * reads it.
         */
        fun newInstance(areaCode: String, skuId: String?): IVoiceSelectNumberDialogFragment {
            val bundle = Bundle()
            bundle.putString("area_code", areaCode)
            bundle.putString("sku_id", skuId ?: "")

            return IVoiceSelectNumberDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private val rxAutoDisposable = RxAutoDisposableImpl()

    val simpleName: String? = IVoiceSelectNumberDialogFragment::class.simpleName

    // Called only from the confirm button, with the adapter's current selection.
    private var onNumberSelected: ((number: IVoiceNumberBean) -> Unit)? = null

    private var skuId: String? = null
    private var areaCode: String? = null
    private var adapter: IVoiceSelectNumAdapter? = null
    // Sent as "size", and also used as the threshold that decides whether another page may exist.
    private var pageSize = 10
    // One-based page index, sent as "index"; it is bumped after every successful response except
    // an empty first page.
    private var page = 1

    fun setOnNumberSelectedListener(listener: ((number: IVoiceNumberBean) -> Unit)?) {
        onNumberSelected = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.store_new_dialog_ivoice_select_number
    }

    override fun sheetOffset(): Int {
        return R.dimen.dp_40.getDimension().toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArgs()
        // init views and events
        initViewAndEvent()
    }

    private fun initArgs() {
        arguments?.run {
            skuId = getString("sku_id", "")
            areaCode = getString("area_code", "")
        }
    }

    private fun initViewAndEvent() {
        // Refresh stays off, so page never returns to 1; only load-more requests the next page.
        _refresh_layout.setEnableRefresh(false)
        _refresh_layout.setEnableLoadMore(true)
        _refresh_layout.setOnLoadMoreListener {
           loadData()
        }
        _rcv_numbers.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = IVoiceSelectNumAdapter()
                    .also { this@IVoiceSelectNumberDialogFragment.adapter = it }
        }
        //item click
        adapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as IVoiceNumberBean).run {
                // The selection lives on the adapter, and notifyDataSetChanged redraws every row
                // so the highlight moves.
                this@IVoiceSelectNumberDialogFragment.adapter?.selectedItem = this
                this@IVoiceSelectNumberDialogFragment.adapter?.notifyDataSetChanged()
                trackEvent("商城_iVoice_选择虚拟号_点击")
            }
        }
        //confirm
        _tv_confirm.clickWithTrigger {
            trackEvent("虚拟号_选择号码_确认") {}
            // With no selection the sheet still closes, but the listener is not called.
            adapter?.selectedItem?.let { onNumberSelected?.invoke(it) }
            dismiss()
        }
        //scroll: only allow dismissing while the list is at its top
        _rcv_numbers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled runs on every scroll change, so the sheet can be cancelled only while
                // item 0 is completely visible.
                setCancelable(isListAtTop())
            }
        })
        loadData()
    }


    /**
     * service
     */
    private fun loadData() {
        // Cancels any request still in flight so that a retry or load-more cannot append two
        // responses.
        clearAllDisposable()
        // The full-screen loader is only for the first page; later pages rely on the refresh
        // layout footer.
        if (page == 1) {
            _loading_view.showLoading()
        }
        val params = HttpParams()
        params.put("sku_id", skuId)
        params.put("index", page.toString())
        params.put("size", pageSize.toString())
        val builder = CallbackBuilder<ArrayList<IVoiceNumberBean>>()
        builder.onSuccess {
                    _loading_view?.hideWithAnimation()
                    if (!it.isNullOrEmpty()) {
                        adapter?.addData(it.toList())
                    }
                    // Data is appended before this check; an empty first page shows a toast,
                    // dismisses and returns early, skipping page++.
                    if (page == 1) {
                        if (it.isNullOrEmpty()) {
                            AppHolder.context.showToast(R.string.request_error.getString())
                            dismiss()
                            return@onSuccess
                        } else {
                            //默认选中第一个
                            adapter?.selectedItem = it[0]
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // A full page means more may follow. With pageSize 10, a response of 10 keeps
                    // load-more enabled, while 7 marks no more data; a null list counts as 0.
                    if ((it?.size ?: 0) >= pageSize) {
                        _refresh_layout.finishLoadMore()
                    } else {
                        _refresh_layout.finishLoadMoreWithNoMoreData()
                    }
                    //next page
                    page++
                }
        builder.onFailure {
                    // The loader is still visible only when the first page failed, so only that
                    // case gets an error view with a retry.
                    if (_loading_view.visibility == View.VISIBLE) {
                        _loading_view.showError{
                            loadData()
                        }
                    } else {
                        _refresh_layout.finishLoadMore()
                    }
                }
        // Forwards each ApiCallback event to the matching action registered on builder.
        val callback = object : ApiCallback<ArrayList<IVoiceNumberBean>>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onSuccess(result: ArrayList<IVoiceNumberBean>?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }
        }
        // The returned Disposable is registered so clearAllDisposable can cancel this request.
        HttpRequests.post("/v3/ivoice/numbers-search", params, callback).autoDispose()
    }


    override fun onDestroyView() {
        // Clears subscriptions before the views go away, so no response callback touches destroyed
        // views.
        clearAllDisposable()
        super.onDestroyView()
    }


    /**
     * rx
     */
    override fun Disposable.autoDispose() {
        with(rxAutoDisposable) { this@autoDispose.autoDispose() }
    }

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    private fun isListAtTop(): Boolean {
        // The cast relies on the LinearLayoutManager set in initViewAndEvent.
        val layoutManager = (_rcv_numbers.layoutManager as LinearLayoutManager)
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0
    }
}
