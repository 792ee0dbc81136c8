/*
 * Shows a bottom sheet of timezones with a search box, an index bar and a button that jumps to the
 * timezone for the device's country; picking an entry posts a TimezoneSelectedEvent carrying the
 * chosen Timezone and the caller's target, then closes the sheet. Startup runs in a fixed order:
 * arguments are read, view-model observers are registered, and then the views are built and
 * loading starts. The loaded list is kept whole in timezoneList, while the adapter and the index
 * bar show either that list or the search-filtered copy of it.
 */
package com.zenrelor.mogo.ui.timezone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.db.table.Timezone
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.mogo.R
import com.zenrelor.mogo.adapter.TimezoneListAdapter
import com.zenrelor.mogo.bean.SelectTimezoneItemBean
import com.zenrelor.mogo.data.event.TimezoneSelectedEvent
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import app.appsettings.EventBusHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.android.synthetic.main.fragment_timezone_city_list.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/home/timezone/city_list")
class TimezoneListFragment : BaseFullBottomSheetFragment() {

    companion object {
        private val TAG = TimezoneListFragment::class.java.simpleName
        /**
         * Returns the class's simple name, so callers can use one fixed tag string for this
         * fragment.
         */
        fun getTag() = TAG
    }

    private lateinit var timezoneListAdapter: TimezoneListAdapter

    /**
     * Passed back unchanged in every selection event so the caller can tell which field asked; the
     * "target" argument overrides the default of 1.
     */
    private var target = 1;
    /**
     * Handed to the adapter's constructor; the "selected_id" argument overrides the default of 0.
     */
    private var selectedId: Long = 0L;
    /**
     * Holds the full loaded list so that each search can filter from it rather than from the
     * adapter's already-filtered data.
     */
    private val timezoneList = arrayListOf<SelectTimezoneItemBean>()
    private val viewModel by lazy {
        ViewModelProvider(this).get(TimezoneViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_timezone_city_list

    /**
     * The sheet's collapsed height is 160 dp.
     */
    override fun sheetOffset() = 160f.dpToPx()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before initViewAndEvent, because the adapter is built with selectedId.
        readArguments()
        observeViewModel()
        initViewAndEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        hideKeyboard(_et_search?.editText)
        super.onPause()
    }

    fun onBackPressed(): Boolean {
        hideKeyboard(_et_search?.editText)
        return false
    }

    private fun initViewAndEvent() {
        _timezone_loading.showLoading()

        timezoneListAdapter = TimezoneListAdapter(selectedId)
        timezoneListAdapter.bindToRecyclerView(_rv_timezone_list)

        val layoutManager = LinearLayoutManager(context)
        _rv_timezone_list.layoutManager = layoutManager

        // setup IndexBar
        _index_bar.setSourceDatasAlreadySorted(true)
            .setmLayoutManager(layoutManager)
            .setmPressedShowTextView(_tv_bar_index)

        // The clicked item's Timezone is paired with target, as in the location path, so both ways
        // of choosing send the same event shape.
        timezoneListAdapter.setOnItemClickListener { adapter, view, position ->
            timezoneListAdapter.getItem(position)?.let {
                EventBusHelper.post(TimezoneSelectedEvent(it.value to target))
                this.dismissAllowingStateLoss()
            }
        }

        timezoneListAdapter.setEmptyView(
            R.layout.item_empty_search_country,
            _rv_timezone_list.parent as ViewGroup
        )

        // Matching ignores case and an entry is kept if its pinyin index, its country name or its
        // timezone name contains the text; for example "tok" keeps an entry whose country name
        // contains "Tok". An entry with a null timezone name can still match on the other two
        // fields. Empty text matches every entry, so clearing the box restores the full list.
        _et_search?.setOnAfterTextChangedListener {
            val newList = arrayListOf<SelectTimezoneItemBean>()
            timezoneList.forEach { timezone ->
                if (timezone.baseIndexPinyin.contains(it, true)
                    || timezone.value.country_name.contains(it, true)
                    || timezone.value.time_zone_name?.contains(it, true) == true) {
                    newList.add(timezone)
                }
            }
            // update recyclerview
            timezoneListAdapter.setNewData(newList)
            // update index
            _index_bar.setmSourceDatas(newList).postInvalidate()
        }
        _et_search.setDoneClickListener {
            hideKeyboard(_et_search?.editText)
        }

        // click location
        _ll_location.clickWithTrigger {
            // Uses the most recently loaded list held in the LiveData; nothing happens if loading
            // has not yet produced data.
            this.viewModel.timezoneList.value?.data?.let { dataList ->
                if (dataList.isNotEmpty()) {
                    // The lookup runs on the io scheduler and its result is delivered on the UI
                    // thread, where the event is posted and the sheet is closed.
                    Observable.create<Timezone> { emitter ->
                        findTimezone(dataList, emitter)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleSelectedTimezone(it)
                        }, {
                            ignoreError(it)
                        })
                }
            }

        }

        // load data
        viewModel.requestAllTimezoneList()
    }

    private fun findTimezone(list: List<SelectTimezoneItemBean>, emitter: ObservableEmitter<Timezone>) {
        // Prefers the entry that has is_primary equal to 1 for the device's default ISO code
        // (compared ignoring case), and otherwise takes the first entry with that code.
        val timezone = list.find {
            it.value.is_primary == 1 && it.value.iso_code.equals(
                CountryUtils.currentCountryIso(),
                true
            )
        } ?: list.find { it.value.iso_code.equals(CountryUtils.currentCountryIso(), true) }
        emitter.onNext(timezone?.value!!)
    }

    private fun ignoreError(it: Throwable) {

    }

    private fun handleSelectedTimezone(timezone: Timezone?) {
        if (timezone != null) {
            EventBusHelper.post(TimezoneSelectedEvent(timezone to target))
            this.dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        // On success with data, the full list, the adapter and the index bar are replaced together
        // and the list is then saved. Success with no data returns early and leaves the loading
        // view showing.
        viewModel.timezoneList.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data.isNullOrEmptyList()) {
                        return@observe
                    }
                    timezoneList.clear()
                    timezoneList.addAll(it.data!!)
                    timezoneListAdapter.setNewData(it.data)
                    _index_bar.setmSourceDatas(it.data).postInvalidate()

                    viewModel.findSelectedTimezone(it.data!!)
                }
                // A load failure hides the loading view, shows an error toast and closes the
                // sheet.
                Status.ERROR -> {
                    _timezone_loading.hideWithAnimation()
                    requireContext().showToast(R.string.request_error.getString())
                    this.dismiss()
                }
                else -> {

                }
            }
        }

        // A null index becomes -1, which skips both the label update and the scroll; the loading
        // view is hidden either way.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { res ->
            if (res == null) {
                return@observe
            }
            when(res.status) {
                Status.SUCCESS -> {
                    val index = res.data ?: -1
                    if (index > -1) {
                        // update location city name
                        timezoneListAdapter.getItem(index)?. let {
                            tv_location.text = it.value.country_name
                        }

                        // scroll to location
                        _rv_timezone_list.post {
                            scrollToLocation(index)
                        }
                    }
                    // update loading status
                    _timezone_loading.hideWithAnimation()

                }
                Status.ERROR -> {
                    // update loading status
                    _timezone_loading.hideWithAnimation()
                }
                else -> {

                }
            }

        }
    }

    private fun scrollToLocation(index: Int) {
        _rv_timezone_list.scrollToPosition(index)
        (_rv_timezone_list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        _ll_location.visibility = View.VISIBLE
    }

    private fun readArguments() {
        arguments?.let {
            selectedId = it.getLong("selected_id", selectedId)
            target = it.getInt("target", target)
        }
    }
}
