/*
 * Shows a paged call-history list once contact-reading permission is granted. initData requests
 * the permission. On grant it shows a loader and asks the view model to refresh; on denial it
 * shows an empty state whose action re-runs initData. initView builds the list, whose item clicks
 * open the call screen with a formatted number, and ties pull-to-refresh and load-more to the view
 * model. initObserve then handles each result from callHistory: it ends the gesture that started
 * the load, toggles load-more from the paging counts, and either replaces or appends rows
 * depending on viewModel.page. The isRefreshing and isLoadingMore flags link the gesture listeners
 * to that observer.
 */
package com.zenrelor.ivoice.ui.call.history

import android.Manifest
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceCallHistoryBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.call.main.IVoiceCallFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsOwner
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/ivoice/call/history")
class IVoiceCallHistoryFragment:IVoiceBaseFragment<IVoiceCallHistoryModel>() {

  /**
   * Stored in initView so that onDestroy can release the adapter's disposables after the view is
   * gone.
   */
  private var adapter: IVoiceCallHistoryAdapter? = null
  /**
   * Set by the refresh listener and cleared by the next observed result, which then stops the
   * refresh animation.
   */
  private var isRefreshing = false
  /**
   * Set by the load-more listener and cleared by the next observed result, unless a refresh was
   * also pending.
   */
  private var isLoadingMore = false
  override fun onDestroy() {
    super.onDestroy()
    adapter?.clearAllDisposable()
  }
  override fun initData() {
    PermissionDelegateManager.getInstance().getFragment(requireActivity())?.request(
      ArrayList<String>().also {
        // READ_CONTACTS is the only permission requested, and no history is loaded until it is
        // granted.
        it.add(Manifest.permission.READ_CONTACTS)
      }.toTypedArray(),
      object : PageStatsOwner {
        override fun onPermissionsGranted() {
          requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
            .showLoading(R.string.loading_text.getString())
          viewModel.getData()
        }

        override fun onPermissionsDenied(perms: List<String>) {
          requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
            .showError(
              R.drawable.illustration_list_empty,
              R.string.permission_title_permission_failed.getString()
            ) {
              // Retrying restarts the whole permission request, not just the data load.
              initData()
            }
        }

        override fun onNeverAskAgain() {
          requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
            .showError(
              R.drawable.illustration_list_empty,
              R.string.permission_title_permission_failed.getString()
            ) {
              initData()
            }
        }
      })
  }

  override fun onVisible() {
    super.onVisible()
    BarUtil.setStatusBarColor(activity, R.color.white_1000.getColor())
    BarUtil.setStatusBarDarkIcons(activity)
  }

  override fun initView() {
    setTitle(R.string.ivoice_hp_recentcall.getString())
    requireView().findViewById<RecyclerView>(R.id._rv_call_history_list).apply {
      layoutManager = LinearLayoutManager(activity)
      // Inside apply, a bare adapter refers to the RecyclerView's property, so the fragment's
      // field is assigned through the qualified this.
      adapter = IVoiceCallHistoryAdapter().also {
        this@IVoiceCallHistoryFragment.adapter = it
        it.setOnItemClickListener { adapter, _, position ->
          val data: IVoiceCallHistoryBean? =
            adapter.getItem(position) as? IVoiceCallHistoryBean
          this@IVoiceCallHistoryFragment.navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/call",
            this@IVoiceCallHistoryFragment,
            {
              // The call screen is added to the back stack under its tag, so pressing back returns
              // to this list.
              it.addToBackStack(IVoiceCallFragment.TAG)
            },
            {
              // Outgoing calls dial the callee, incoming ones the caller
              val number = when (data?.type) {
                // Type 1 dials callTo, and any other type, including a missing item, dials
                // callFrom.
                1 -> {
                  data?.callTo
                }
                else -> {
                  data?.callFrom
                }
              }
              // A null number is passed as null. Otherwise the number is formatted as E.164 using
              // the item's call_iso region.
              it.putString(
                "intentPhoneNumber",
                number?.let { phone ->
                  PhoneNumberUtils.formatNumber(phone, data!!.call_iso, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
              )
            })
        }
      }
    }

    requireView().findViewById<SmartRefreshLayout>(R.id._srl_call_history)
        .apply {
          setOnRefreshListener {
            isRefreshing = true
            // Load-more is re-enabled because an earlier last page may have switched it off.
            setEnableLoadMore(true)
            viewModel.getData()
          }
          setOnLoadMoreListener {
            isLoadingMore = true
            viewModel.getData(viewModel.page + 1)
          }
          // The pull must travel 1.5 times the header or footer height before refresh or load-more
          // fires.
          setHeaderTriggerRate(1.5f)
          setFooterTriggerRate(1.5f)
       }
    initObserve()
  }

  private fun showNoData() {
    requireView().findViewById<Group>(R.id._group_call_history_no_data).visibility = View.VISIBLE
    requireView().findViewById<RecyclerView>(R.id._rv_call_history_list).visibility = View.GONE
  }

  private fun initObserve() {
    viewModel.historyData.observe(viewLifecycleOwner) { resource ->
      when {
        // Only the first matching branch runs, so if both flags are set, the refresh is finished
        // and isLoadingMore stays true.
        isRefreshing -> {
          isRefreshing = false
          requireView().findViewById<SmartRefreshLayout>(R.id._srl_call_history).finishRefresh()
        }
        isLoadingMore -> {
          isLoadingMore = false
          requireView().findViewById<SmartRefreshLayout>(R.id._srl_call_history).finishLoadMore()
        }
      }

      handleResource(resource, {
        val loading =
          requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
        loading.hideWithAnimation()
        // No more pages once everything up to the total count has been loaded
        if (it.currentPage * it.perPageLength >= it.dataTotalCount) {
          requireView().findViewById<SmartRefreshLayout>(R.id._srl_call_history)
            .setEnableLoadMore(false)
        } else {
          requireView().findViewById<SmartRefreshLayout>(R.id._srl_call_history)
            .setEnableLoadMore(true)
        }
        val list = it.data
        if (list.isEmpty()) {
          // An empty later page leaves the rows already shown in place.
          if (viewModel.page == 1) {
            showNoData()
          }
        } else {
          requireView().findViewById<Group>(R.id._group_call_history_no_data).visibility =
            View.GONE
          requireView().findViewById<RecyclerView>(R.id._rv_call_history_list).let { rv ->
            rv.visibility = View.VISIBLE
            (rv.adapter as IVoiceCallHistoryAdapter).apply {
              // Later pages are appended and page 1 replaces the list, so a refresh drops the old
              // rows.
              if (viewModel.page > 1) {
                addData(list)
              } else {
                setNewData(list)
              }
            }
          }
        }
      }, {
        requireView().findViewById<CommonLoadingView>(R.id._call_history_loading).hideWithAnimation()
        // After an error on page 1 the list shows the no-data state, while a failure on a later
        // page keeps the loaded rows.
        if (viewModel.page == 1) {
          showNoData()
        }
      }, { headers ->
        requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
          .showErrorView {
            requireView().findViewById<CommonLoadingView>(R.id._call_history_loading)
              .showLoading(R.string.loading_text.getString())
            // The retry reloads the page reported in the response headers and falls back to the
            // view model's current page.
            viewModel.getData(headers?.currentPage ?: viewModel.page)
          }
      }
      )
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.ivoice_fragment_call_history
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }
  override fun getPageName(): String {
    return "iVoice_通话记录"
  }
}
