/*
 * Shows packages passed in through an Intent as a three-column grid and lets the user filter them
 * by typing in a search box. createIntent packs the title, page type and list as extras, and
 * initViewAndEvent reads them back, closing the screen if the title or list is missing. Every text
 * change cancels and reposts one shared Runnable on the handler, so filtering runs only once
 * typing has paused for 500 ms. Tapping an item navigates to the detail route with its group id.
 */
package com.zenrelor.store.view.mogos2.list

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.LogSwitch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos2PackageListAdapter
import com.zenrelor.store.bean.Mogos2PackageBean
import kotlinx.android.synthetic.main.store_activity_mogos2_more_list.*
import java.util.Locale
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 更多套餐列表
 */
class Mogos2PackageListActivity : BaseActivity<BaseViewModel>() {

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            title: String,
            mogos2PackageBeanList: ArrayList<Mogos2PackageBean>,
            pageType: Int
        ): Intent =
            Intent(context, Mogos2PackageListActivity::class.java).apply {
                // These keys must match the ones read in initViewAndEvent, and the list travels as
                // a parcelable array list.
                putExtra("title", title)
                putExtra("page_type", pageType)
                putExtra("package_list", mogos2PackageBeanList)
            }
    }

    private var pageTitle: String? = null

    private var packageList: ArrayList<Mogos2PackageBean>? = null

    // 搜索入口，直接打开键盘
    private var pageType = 2

    private lateinit var mogos2PackageListAdapter: Mogos2PackageListAdapter

    private val handler = Handler()
    private lateinit var searchRunnable: Runnable

    override fun onDestroy() {
        // Drops any pending search Runnable so it cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard(_et_input_search)
        super.onPause()
    }

    override fun getLayoutId(): Int {
        return R.layout.store_activity_mogos2_more_list
    }

    override fun initViewAndEvent() {
        pageTitle = intent.getStringExtra("title")
        packageList = intent.getParcelableArrayListExtra("package_list")
        // A missing extra falls back to 2, and only the value 1 opens the keyboard automatically.
        pageType = intent.getIntExtra("page_type", 2)

        val title = pageTitle
        val mogos2PackageBeanList = packageList
        if (title.isNullOrBlank() || mogos2PackageBeanList.isNullOrEmpty()) {
            if (LogSwitch.isDebugMode) this.showToast("title.isNullOrBlank() || mogos2PackageBeanList.isNullOrEmpty()")
            finish()
            return
        }

        setToolbar(title)

        // The adapter gets a copy, so packageList stays the full source that every search filters
        // from.
        val itemList = ArrayList(mogos2PackageBeanList)
        mogos2PackageListAdapter = Mogos2PackageListAdapter(itemList)
        _rv_package.layoutManager = GridLayoutManager(this, 3)
        mogos2PackageListAdapter.bindToRecyclerView(_rv_package)
        val emptyView = R.layout.store_empty_search
        mogos2PackageListAdapter.setEmptyView(emptyView, _rv_package.parent as ViewGroup)
        mogos2PackageListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        searchRunnable = Runnable {
            // Stops the search if the list is null.
            val packageList = packageList ?: return@Runnable
            val input =
                _et_input_search.text.toString().trim().uppercase(Locale.getDefault())
            // Blank input restores the full list and sends no tracking event.
            if (input.isBlank()) {
                mogos2PackageListAdapter.setNewData(this@Mogos2PackageListActivity.packageList)
            } else {
                val filterList = ArrayList<Mogos2PackageBean>()
                for (mogos2Package in packageList) {
                    // Group-name matches are inserted at index 0, so they end up ahead of country
                    // matches in reverse of their original order. For example, name matches A and
                    // B and country match C build [A], then [B, A], then [B, A, C].
                    if (mogos2Package.group_name.uppercase(Locale.getDefault())
                            .contains(input)
                    ) {
                        filterList.add(0, mogos2Package)
                    } else if ((mogos2Package.countriesStr
                            ?: "")
                            .uppercase(Locale.getDefault())
                            .contains(input)
                    ) {
                        filterList.add(mogos2Package)
                    }
                }

                mogos2PackageListAdapter.setNewData(filterList)

                // Only non-blank searches are tracked, and the keyword is sent upper-cased.
                trackEvent("商城_流量套餐页_搜索页_搜索") {
                    it.put("搜索关键字", input)
                }
            }
        }
        _et_input_search.afterTextChanged {
            // Removing before posting keeps at most one search pending, so a burst of keystrokes
            // triggers a single filter.
            handler.removeCallbacks(searchRunnable)
            handler.postDelayed(searchRunnable, 500)
        }

        if (pageType == 1) _et_input_search.postDelayed({
            showSearchKeyboard()
        }, 500)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem can return null, so only a found item leads to navigation.
        val item = mogos2PackageListAdapter.getItem(position)
        if (item != null) {
            navigateToActivity("/store/mogos2/detail") {
                withInt("groupId", item.group_id)
            }
        }
    }

    private fun showSearchKeyboard() {
        showKeyboard(_et_input_search)
    }
}
