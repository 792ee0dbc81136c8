/*
 * Shows a searchable price list with an index bar and an optional answer-price header. setData
 * only stores the lists, and updateUI puts them on screen. Typing in the search box sends the
 * query and the full dataList to the view model. Results arrive through the prices observer, which
 * replaces the adapter's contents.
 */
package com.zenrelor.ivoice.ui.prices

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoicePricesBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import kotlinx.android.synthetic.main.ivoice_fragment_price_list.*
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/ivoice/prices/item")
class IVoicePricesItemFragment : IVoiceBaseFragment<IVoicePricesModel>() {

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_price_list
    }

    private var dataList:List<Any>? =null

    private var answerList:List<Any>? =null

    private fun initRecyclerView() {
        _rv_fee_list.layoutManager = LinearLayoutManager(context)
        _rv_fee_list.adapter = IVoicePricesAdapter()
        // The index bar shares the list's LinearLayoutManager, so it moves the same list it
        // indexes.
        _price_item_index_bar?.setNeedRealIndex(false)?.setmLayoutManager(_rv_fee_list.layoutManager as LinearLayoutManager)
    }

    override fun initView() {
        // The adapter must be set here before updateUI or the observer casts it to
        // IVoicePricesAdapter.
        initRecyclerView()
        initSearch()
        observeData()
        updateUI()
    }

    fun updateUI() {
        // Only the first answer entry fills the header, which stays hidden when answerList is
        // empty.
        if(!answerList.isNullOrEmptyList()){
            val answer = answerList!![0] as IVoicePricesBean.Answer
            _tv_price_answer_country.text = answer.areaName
            _tv_price_answer_prices.text = answer.answerPriceText
            _ll_answer_layout.visibility = View.VISIBLE
        }

        if(!dataList.isNullOrEmptyList()){
            (_rv_fee_list.adapter as IVoicePricesAdapter).setNewData(dataList)

            // The first element's type decides which element type the index bar receives.
            if(dataList!![0] is IVoicePricesBean.Answer){
                _price_item_index_bar?.setmSourceDatas(dataList as List<IVoicePricesBean.Answer>)?.postInvalidate()
            }else if(dataList!![0] is IVoicePricesBean.DialSms){
                _price_item_index_bar?.setmSourceDatas(dataList as List<IVoicePricesBean.DialSms>)?.postInvalidate()
            }

        }else{
            // With no data, the loading state stays on screen.
            _price_item_loading?.showLoading()
        }
    }

    // Stores the lists without redrawing, so the caller relies on a later updateUI.
    fun setData(data:List<Any>?,data1:List<Any>? = null){
        dataList = data
        answerList = data1
    }

    private fun initSearch(){
        _et_fee_input_search?.setOnAfterTextChangedListener {
            // Each query filters the full dataList, so clearing the text restores every entry.
            viewModel.search(it.trim(),dataList)
            // The index bar is hidden whenever any text is present, even spaces that trimming
            // removes from the query.
            if(it.isNotEmpty()){
                _price_item_index_bar?.visibility = View.GONE
            }else{
                _price_item_index_bar?.visibility = View.VISIBLE
            }
        }
    }

    private fun observeData(){
        viewModel.prices.observe(viewLifecycleOwner, Observer {
            when(it.isNullOrEmptyList()){
                // An empty result shows a not-found message, and the previous rows stay in the
                // adapter.
                true -> _price_item_loading.showNon(0,R.string.store_search_no_found.getString())
                false -> {
                    _price_item_loading.hideWithAnimation()
                    (_rv_fee_list.adapter as IVoicePricesAdapter).setNewData(it)
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
