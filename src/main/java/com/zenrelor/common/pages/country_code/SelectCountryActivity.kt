/*
 * Shows a searchable, indexed list of countries and hands the one the user taps back to the
 * caller. The view model's liveData supplies the full list to both the adapter and the index bar.
 * The search box filters that same latest list and pushes the result to both, so the rows and the
 * index are always built from the same data. A load error closes the screen without a result.
 */
package com.zenrelor.common.pages.country_code

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.R
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import kotlinx.android.synthetic.main.activity_select_country.*
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.currentValue

@Route(path = "/common/select_country_code")
class SelectCountryActivity : BaseActivity<SelectCountryViewModel>() {

    private val adapter: CountryListAdapter = CountryListAdapter()

    override fun initViewAndEvent() {

        setToolbar(getString(R.string.common_select_country_code))

        // One LayoutManager instance is given to both the RecyclerView and the index bar, so both
        // work with the same layout state.
        val manager = LinearLayoutManager(this)
        _rv_country.apply {
            setAdapter(this@SelectCountryActivity.adapter)
            layoutManager = manager
        }.also {
            with(_index_bar) {
                setNeedRealIndex(true)//设置需要真实的索引
                setmLayoutManager(manager)
            }
            it.addItemDecoration(
                LinearDividerItemDecoration(this@SelectCountryActivity, RecyclerView.VERTICAL)
            )
        }

        // The tapped entry goes back to the caller in the "country" extra with RESULT_OK. A null
        // entry leaves the screen open.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                Intent().apply {
                    putExtra("country", item)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }

        // Filtering always starts from the last value the view model published, not from what the
        // adapter currently shows, so deleting characters widens the result again. If nothing has
        // loaded yet, typing does nothing.
        _et_input_search.afterTextChanged {
            viewModel.liveData.currentValue()?.data?.let { list ->
                if (it.isBlank()) {
                    adapter.setNewData(list)
                    _index_bar.setmSourceDatas(list).postInvalidate()
                } else {
                    // match the query against code, name and pinyin
                    val data = mutableListOf<SelectCountryItemBean?>().apply {
                        // Matching is a case-insensitive substring test on the trimmed query
                        // against code, name and pinyin. For example, " 86" becomes "86" and keeps
                        // entries with code 86 or 886, while "+86" matches neither because stored
                        // codes carry no "+".
                        list.forEach { node ->
                            if (node.code.lowercase().contains(it.trim().lowercase()) || node.name.lowercase()
                                    .contains(
                                        it.trim().lowercase()
                                    ) || node.baseIndexPinyin.lowercase()
                                    .contains(it.trim().lowercase())
                            ) {
                                this@apply.add(node)
                            }


                        }
                    }
                    adapter.setNewData(data)
                    _index_bar.setmSourceDatas(data).postInvalidate()
                }
            }
        }

        // Status drives what happens: SUCCESS replaces the list and the index, ERROR ends the
        // screen, and any other status is ignored.
        viewModel.liveData.observe(this) {
            it?.let { status ->
                when (status.status) {
                    Status.SUCCESS -> {
                        // A success with null data changes nothing; this also covers a null result
                        // passed through by the view model.
                        status.data?.let {
                            adapter.setNewData(it)
                            _index_bar.setmSourceDatas(it).postInvalidate()
                        }
                    }
                    Status.ERROR -> {
                        showToast(status.message)
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }
        // The request starts only after the observer is attached.
        viewModel.getData()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_country
    }
}
