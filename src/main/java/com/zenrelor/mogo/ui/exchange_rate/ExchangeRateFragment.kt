/*
 * Shows a searchable bottom-sheet list of currencies with an index bar, and reports the user's
 * choice as an ExchangeRateSelectedEvent before dismissing. onViewCreated first reads selected_id
 * and target from the arguments, then wires the views and asks the view model to load rates. From
 * then on, the fragment-scoped view model's rateList and selectedRate LiveData drive the list and
 * the header row. Search filters the last loaded list, and tapping an item or the header row sends
 * the chosen rate paired with target. A failed load shows a toast and closes the sheet.
 */
package com.zenrelor.mogo.ui.exchange_rate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppHolder
import glide.GlideImageRequest
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogo.R
import com.zenrelor.mogo.adapter.ExchangeRateListAdapter
import com.zenrelor.mogo.bean.SelectCurrencyItemBean
import com.zenrelor.mogo.data.event.ExchangeRateSelectedEvent
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * ExchangeRateFragment
 *
 * 币种列表
 *
 */
@Route(path = "/home/exchange_rate/rate_list")
class ExchangeRateFragment : BaseFullBottomSheetFragment() {

    /**
     * Id of the currently chosen rate, used to place the check mark; it stays 0L when the
     * arguments do not supply selected_id.
     */
    private var selectedId: Long = 0L
    /**
     * Sent back unchanged as the second half of the event Pair, so the receiver can tell which
     * slot the choice was for; it defaults to 1.
     */
    private var target: Int = 1
    private val viewModel by lazy {
        ViewModelProvider(this).get(ExchangeRateListViewModel::class.java)
    }
    private lateinit var exchangeRateListAdapter: ExchangeRateListAdapter


    /**
     * Missing keys, or null arguments, keep the current defaults; this must run before
     * initViewAndEvent, because the adapter captures selectedId when it is built.
     */
    private fun readArguments() {
        arguments?.let {
            selectedId = it.getLong("selected_id", selectedId)
            target = it.getInt("target", target)
        }
    }

    private fun initViewAndEvent() {
        exchangeRateListAdapter =
            ExchangeRateListAdapter(selectedId)
        val listLayoutManager = LinearLayoutManager(context)
        val rvCurrencyList = requireView().findViewById<RecyclerView>(R.id._rv_currency_list)
        rvCurrencyList.layoutManager = listLayoutManager
        val indexBar = requireView().findViewById<IndexBar>(R.id._index_bar)
        // The index bar shares the list's LayoutManager, so touching a letter scrolls the
        // RecyclerView, and the pressed letter is shown in _tv_bar_index.
        indexBar.setNeedRealIndex(true)
            .setmLayoutManager(listLayoutManager)
            .setmPressedShowTextView( requireView().findViewById<TextView>(R.id._tv_bar_index))

        val llLocation = requireView().findViewById<LinearLayout>(R.id._ll_location)
        // Tapping the header row sends the view model's selectedRate together with target, then
        // closes the sheet.
        llLocation.clickWithTrigger  {
            EventBus.getDefault()
                .post(
                    ExchangeRateSelectedEvent(
                        Pair(viewModel.rateLiveData.currentValue()!!, target)
                    )
                )
            dismiss()
        }
        val etSearch : CommonSearchEditText= requireView().findViewById<CommonSearchEditText>(R.id._et_search)
        etSearch.setOnAfterTextChangedListener {
            filterRates(it)
        }
        etSearch.setDoneClickListener {
            hideKeyboard(etSearch.editText)
        }
        // The adapter is bound before the empty view is set, and setEmptyView inflates into the
        // RecyclerView's parent, which must be a ViewGroup.
        exchangeRateListAdapter.bindToRecyclerView( rvCurrencyList)
        exchangeRateListAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        exchangeRateListAdapter.setEmptyView(
            R.layout.item_empty_search_country,
            rvCurrencyList.parent as ViewGroup
        )
        viewModel.resourceLiveData.observe(viewLifecycleOwner, Observer {
            handleRateList(it)
        })
        viewModel.rateLiveData.observe(viewLifecycleOwner, Observer {
            handleRate(it)
        })
        // Loading starts only after both observers are registered, so the first result reaches
        // handleRateList and handleRate.
        viewModel.refreshExchangeRates()
    }

    /**
     * Matching ignores case and uses the default Locale on both sides: "usd" matches the
     * abbreviation "USD". An empty text matches every item. Null fields are skipped. If no list
     * has loaded yet, the adapter and index bar keep what they already show.
     */
    private fun filterRates(text: String) {
        val data: MutableList<SelectCurrencyItemBean> = ArrayList()
        viewModel.resourceLiveData.currentValue()?.data?.let {
            for (rate in it) {
                val pinyin = rate.value
                if (arrayOf(
                        pinyin.countries, pinyin.currency_name, pinyin.abbreviation
                    ).filterNotNull()
                        .any {
                            it.uppercase(Locale.getDefault())
                                .contains(text.uppercase(Locale.getDefault())) }
                ) {
                    data.add(rate)
                }
            }
            exchangeRateListAdapter.setNewData(data)
            val indexBar = requireView().findViewById<IndexBar>(R.id._index_bar)
            // The index bar gets the same filtered list, so its letters and positions line up with
            // what the adapter now shows.
            indexBar.setmSourceDatas(data).postInvalidate()
        }


    }

    /**
     * A null resource is ignored, and statuses other than SUCCESS and ERROR (such as loading)
     * leave the screen as it is.
     */
    private fun handleRateList(resource: Resource<List<SelectCurrencyItemBean>>?) {
        resource ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                requireView().findViewById<CommonLoadingView>(R.id._exchange_rate_loading).hideWithAnimation()

                exchangeRateListAdapter.setNewData(resource.data)
                val indexBar = requireView().findViewById<IndexBar>(R.id._index_bar)
                indexBar.setmSourceDatas(resource.data).postInvalidate()
                // The loaded list is also handed back to the view model after it has been shown.
                viewModel.filterRates(resource.data)
            }
            Status.ERROR -> {
                requireView().findViewById<CommonLoadingView>(R.id._exchange_rate_loading).hideWithAnimation()
                AppHolder.context.showToast(AppHolder.context.getString(R.string.request_error))
                // On error the sheet closes; the toast uses the application context so it still
                // shows after the dismissal.
                dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * A null rate changes nothing. For a non-null rate, the header row and its divider become
     * visible, and the check mark appears only when rate.id equals selectedId.
     */
    private fun handleRate(rate: ExchangeRate?) {
        rate?.let {
        requireView().findViewById<LinearLayout>(R.id._ll_location).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id._ll_location_line) .visibility =
                View.VISIBLE
            GlideImageRequest.of(requireView().findViewById<ImageView>(R.id.iv_logo))
                .forFragment(this)
                .load(rate.image_url)
                .execute()
            ( requireView().findViewById<TextView>(R.id.tv_exchange_rate_city)).text =
                rate.abbreviation

            ( requireView().findViewById<ImageView>(R.id.iv_selected)).visibility =
                if (rate.id != selectedId) View.GONE else View.VISIBLE
        }
    }

    /**
     * The item is read through the adapter at the tapped position; if it or its value is null, no
     * event is sent and the sheet stays open.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rate = (exchangeRateListAdapter.getItem(position) as SelectCurrencyItemBean?)?.value
        rate?.let {
            EventBus.getDefault().post(ExchangeRateSelectedEvent(Pair(it, target)))
            dismiss()
        }
    }

    /**
     * The height reported to the base bottom sheet is 160 passed through dp.
     */
    override fun sheetOffset(): Int {
        return 160f.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exchange_rate_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        initViewAndEvent()
    }

    /**
     * Hides the keyboard when the fragment pauses; view may already be null, so each step of the
     * lookup is null-safe.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(view?.findViewById<CommonSearchEditText>(R.id._et_search)?.editText)
    }

    /**
     * Hides the keyboard on back and returns false.
     */
    fun onBackPressed(): Boolean {
        hideKeyboard(view?.findViewById<CommonSearchEditText>(R.id._et_search)?.editText)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ExchangeRateFragment::class.java.simpleName
    }
}
