/*
 * Shows the virtual-number packages of one shelf source in a two-column grid and requires login
 * before a tapped package opens its detail page. initViewAndEvent builds the adapter, hooks up the
 * click listener and the result observer, and only then starts the fetch. onStateChanged reacts to
 * each LOADING, SUCCESS or ERROR state that the view model publishes. Every retry from the error
 * view calls fetchShelves again with a second argument of false.
 */
package com.zenrelor.store.view.storenew.main.ivoice

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreMainIvoicePkgAdapter
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import kotlinx.android.synthetic.main.store_new_activity_ivoice.*
import com.zenrelor.common.ext.tcListEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import app.model.Resource

@Route(path = "/store/display_new/ivoice_single")
class StoreIvoiceSingleActivity : BaseActivity<StoreMainViewModel>() {

    // Nullable because it is created in initViewAndEvent and not at construction, so every later
    // use goes through ?.
    private var pkgAdapter: StoreMainIvoicePkgAdapter? = null

    override fun getLayoutId(): Int = R.layout.store_new_activity_ivoice

    override fun initViewAndEvent() {

        setToolbar(R.string.store2_ivoice_virtual_numbers)

        this.pkgAdapter = StoreMainIvoicePkgAdapter()

        _iv_about_ivoice.clickWithTrigger {
            WebActivity.open(R.string.ivoice_main_help_url.getString())
        }

        _rcv_data.layoutManager = GridLayoutManager(this, 2)
        _rcv_data.adapter = this.pkgAdapter
        // Each tap hands the adapter and the position to onItemClick, which reads the item from
        // the adapter's data.
        this.pkgAdapter?.setOnItemClickListener { adapter, _, position -> onItemClick(adapter, position) }

        //套餐结果
        viewModel.getShelfBean().observe(this, this::onStateChanged)
        // The observer is registered before this call, so the states this fetch produces reach
        // onStateChanged.
        viewModel.loadShelves(arrayOf(viewModel.ivoiceSection))

    }

    private fun onStateChanged(resource: Resource<*>) {

        when (resource.status) {
            Status.LOADING -> _loading_view.showLoading()
            Status.SUCCESS -> {

                val shelves = (resource.data as StoreShelvesBean?)

                // A success whose data has no ivoice section shows the same retry view as an
                // error, rather than an empty grid.
                if (shelves?.ivoice != null) {

                    tcListEvent("iVoice_虚拟号")

                    _loading_view.hideWithAnimation()
                    // setNewData replaces the whole grid with the shelves of the ivoice section.
                    pkgAdapter?.setNewData((resource.data as StoreShelvesBean?)?.ivoice?.shelves)
                } else {

                    _loading_view.showError {
                        viewModel.loadShelves(arrayOf(viewModel.ivoiceSection), false)
                    }

                }

            }
            Status.ERROR -> {
                _loading_view.showError {
                    viewModel.loadShelves(arrayOf(viewModel.ivoiceSection), false)
                }
            }
            else -> {
            }
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {

        // The cast assumes every adapter item is a Shelve.
        val item = adapter.getItem(position) as StoreShelvesBean.Shelve


        // This event is sent before the login check, so it is recorded for logged-out users too.
        trackEvent("商城_iVoice_虚拟号购买_选择国家_点击") {
            it["国家/地区名称"] = "${item.shelves_name}"
        }

        //判断是否已经登录
        if (!LoginManager.isLoggedIn()) {
            showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main", this)
            // No navigation follows, so the user must tap the package again after logging in.
            return
        }

        // Selection is tracked only for logged-in users.
        tcSelectItemEvent("${item.shelves_id}",
                itemName = "${item.shelves_name}",
                itemListName = "iVoice_虚拟号")

        //跳转到套餐详情界面
        navigateToActivity("/store_new/detail/ivoice") {

            // Both IDs pass through a string template, so a null shelves_id would arrive as the
            // text "null".
            withString("shelve_id", "${item.shelves_id}")
            withString("from_path", "/store/display_new/ivoice_single")
            withString("item_list_name", "iVoice_虚拟号")
        }
    }

}
