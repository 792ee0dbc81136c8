/*
 * Shows a three-column grid of packages passed in through the launching intent, and filters it by
 * a search box. createIntent packs the title, page type and list as extras. initViewAndEvent reads
 * them back and finishes early when the title or list is missing. It then wires the adapter, item
 * clicks and a debounced text listener. Each edit cancels and reposts the shared searchRunnable on
 * the handler, so performSearch runs only 500 ms after the last keystroke and replaces the adapter
 * data. onDestroy clears the handler so a pending search cannot run after the screen is gone.
 */
package com.zenrelor.store.view.mogos.list

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.LogSwitch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosPackageListAdapter
import com.zenrelor.store.bean.MogosPackageBean
import kotlinx.android.synthetic.main.store_activity_mogos_more_list.*
import java.util.Locale
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.navigateToActivity

class MogosPackageListActivity : BaseActivity<BaseViewModel>() {

    /**
     * The extra keys here must match the ones read in initViewAndEvent. A page type of 1 opens the
     * screen with the search keyboard shown.
     */
    companion object IntentFactory {
        fun createIntent(
            context: Context,
            title: String,
            mogosPackageBeanList: ArrayList<MogosPackageBean>,
            pageType: Int
        ): Intent {
            return Intent(context, MogosPackageListActivity::class.java).apply {
                putExtra("title", title)
                putExtra("page_type", pageType)
                putExtra("package_list", mogosPackageBeanList)
            }
        }
    }

    private lateinit var mogosPackageListAdapter: MogosPackageListAdapter
    private lateinit var searchRunnable: Runnable
    private val handler = Handler()

    private var pageTitle: String? = null
    private var packageList: ArrayList<MogosPackageBean>? = null
    /**
     * Defaults to 2, the same fallback used when the extra is absent, so only an explicit 1 brings
     * up the keyboard.
     */
    private var pageType: Int = 2

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard(_et_input_search)
        super.onPause()
    }

    override fun initViewAndEvent() {
        pageTitle = intent.getStringExtra("title")
        packageList = intent.getParcelableArrayListExtra("package_list")
        pageType = intent.getIntExtra("page_type", 2)

        if (pageTitle.isNullOrBlank() || packageList.isNullOrEmpty()) {
            if (LogSwitch.isDebugMode) {
                showToast("title.isNullOrBlank() || mogosPackageBeanList.isNullOrEmpty()")
            }
            finish()
            return
        }
        setToolbar(pageTitle!!)

        // The adapter starts with a copy of the list rather than packageList itself, and
        // performSearch always filters from packageList.
        mogosPackageListAdapter = MogosPackageListAdapter(ArrayList(this.packageList!!))
        _rv_package.layoutManager = GridLayoutManager(this, 3)
        mogosPackageListAdapter.bindToRecyclerView(_rv_package)
        // This view is shown when a search leaves the adapter with no items.
        mogosPackageListAdapter.setEmptyView(R.layout.store_empty_search, _rv_package.parent as ViewGroup)
        mogosPackageListAdapter.setOnItemClickListener { adapter, _, position ->
            setOnItemClick(adapter, position)
        }

        // Debounce filtering while the user is typing
        searchRunnable = Runnable { performSearch() }
        _et_input_search.afterTextChanged {
            handler.removeCallbacks(searchRunnable)
            handler.postDelayed(searchRunnable, 500)
        }

        if (pageType == 1) {
            _et_input_search.postDelayed({ showSearchKeyboard() }, 500)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.store_activity_mogos_more_list
    }

    private fun setOnItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast allows a null item, and a null item is skipped without navigating.
        val packageBean = mogosPackageListAdapter.getItem(position) as MogosPackageBean?
        packageBean?.let {
            navigateToActivity("/store/mogos/detail") {
                withInt("goodsGroup", packageBean.goods_group)
            }
        }
    }

    private fun performSearch() {
        // The pattern and the fields it is checked against are both trimmed and upper-cased with
        // the same locale, so matching ignores case. For example, " jap " becomes "JAP" and
        // matches "Japan".
        val filterPattern = _et_input_search.text.toString().trim().uppercase(Locale.getDefault())
        if (filterPattern.isBlank()) {
            // A blank query, including one made only of spaces, restores the full list.
            mogosPackageListAdapter.setNewData(packageList)
        } else {
            val searchList = ArrayList<MogosPackageBean>()
            packageList?.forEach {
                // Name matches go to the front, country matches are appended
                if (it.goods_name.uppercase(Locale.getDefault()).contains(filterPattern)) {
                    // Inserting at index 0 reverses the original order among name matches: A then
                    // B ends up as B, A. Country matches keep their order after them.
                    searchList.add(0, it)
                } else {
                    // A null countriesStr is treated as empty, so a non-blank pattern never
                    // matches it.
                    if ((it.countriesStr ?: "").uppercase(Locale.getDefault()).contains(filterPattern)) {
                        searchList.add(it)
                    }
                }
            }
            mogosPackageListAdapter.setNewData(searchList)
        }
    }

    private fun showSearchKeyboard() {
        showKeyboard(_et_input_search)
    }
}
