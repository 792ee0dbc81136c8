/*
 * Shows the package list passed in through the launching Intent as a three-column grid with a text
 * filter, and opens a detail route when an item is tapped. createIntent writes the extras that
 * initViewAndEvent reads back. Each text change reschedules searchRunnable on the shared handler,
 * so filtering runs only once typing pauses, and onDestroy drops any pending run.
 */
package com.zenrelor.store.view.mogos1.list

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos1PackageListAdapter
import com.zenrelor.store.bean.Mogos1PackageBean
import kotlinx.android.synthetic.main.store_activity_mogos1_more_list.*
import app.AppHolder
import app.LogSwitch
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast

class Mogos1PackageListActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun createIntent(
            context: Context,
            title: String,
            mogos1PackageBeanList: ArrayList<Mogos1PackageBean>,
            pageType: Int
        ): Intent {
            // These extra keys must match the ones read in initViewAndEvent.
            return Intent(context, Mogos1PackageListActivity::class.java).apply {
                putExtra("title", title)
                putExtra("page_type", pageType)
                putExtra("package_list", mogos1PackageBeanList)
            }
        }
    }

    private var title: String? = null
    private var mogos1PackageBeanList: ArrayList<Mogos1PackageBean>? = null
    // The same default is used when the extra is absent; only value 1 opens the keyboard
    // automatically.
    private var pageType = 2

    private val handler = Handler()
    private lateinit var searchRunnable: Runnable
    private lateinit var mogos1PackageListAdapter: Mogos1PackageListAdapter

    override fun getLayoutId() = R.layout.store_activity_mogos1_more_list

    private fun itemClick(position: Int) {
        val item = mogos1PackageListAdapter.getItem(position)
        if (item != null) {
            navigateToActivity("/store/mogos1/detail") {
                withInt("goodsGroup", item.goods_group)
            }
        }
    }

    private fun searchPackages() {
        // This local copy shadows the field, so the list is non-null below; if it is still null
        // the search does nothing.
        val mogos1PackageBeanList = mogos1PackageBeanList ?: return
        // Both sides are upper-cased, so matching ignores case: typing "jap" matches "Japan".
        val condition = _et_input_search.text.toString().trim().uppercase()
        if (condition.isBlank()) {
            mogos1PackageListAdapter.setNewData(mogos1PackageBeanList)
        } else {
            val resultList = mutableListOf<Mogos1PackageBean>()
            mogos1PackageBeanList.forEach {
                if (it.goods_name.uppercase().contains(condition)) {
                    // Name matches are prepended and country-only matches appended, so name hits
                    // come first in reverse order. For example, A (name), B (country), C (name)
                    // gives [C, A, B].
                    resultList.add(0, it)
                } else if ((it.countriesStr ?: "").uppercase().contains(condition)) {
                    resultList.add(it)
                }
            }
            mogos1PackageListAdapter.setNewData(resultList)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard(_et_input_search)
        super.onPause()
    }

    override fun initViewAndEvent() {
        title = intent.getStringExtra("title")
        mogos1PackageBeanList = intent.getParcelableArrayListExtra("package_list")
        pageType = intent.getIntExtra("page_type", 2)

        // The activity closes instead of showing an empty or untitled screen.
        if (title.isNullOrBlank() || mogos1PackageBeanList.isNullOrEmpty()) {
            if (LogSwitch.isDebugMode == true)
                AppHolder.context.showToast("title.isNullOrBlank() || mogos1PackageBeanList.isNullOrEmpty()")
            finish()
            return
        } else {
            setTitle(title!!)
        }

        // The adapter gets its own copy, so setNewData with filtered lists leaves the full field
        // list intact for blank queries.
        mogos1PackageListAdapter = Mogos1PackageListAdapter(ArrayList(mogos1PackageBeanList!!))
        _rv_package.layoutManager = GridLayoutManager(this, 3)
        mogos1PackageListAdapter.bindToRecyclerView(_rv_package)
        // This view appears whenever a filter returns no packages.
        mogos1PackageListAdapter.setEmptyView(R.layout.store_empty_search, _rv_package.parent as ViewGroup)
        mogos1PackageListAdapter.setOnItemClickListener { _, _, position -> itemClick(position) }

        searchRunnable = Runnable {
            searchPackages()
        }
        _et_input_search.afterTextChanged {
            // Cancelling before posting keeps at most one search pending, and each keystroke
            // restarts the 500 ms wait.
            handler.removeCallbacks(searchRunnable)
            handler.postDelayed(searchRunnable, 500)
        }

        if (pageType == 1) {
            // The keyboard is requested 500 ms after setup, and only on page type 1.
            _et_input_search.postDelayed({
                showKeyboard()
            }, 500)
        }
    }

    private fun showKeyboard() {
        showKeyboard(_et_input_search)
    }

}
