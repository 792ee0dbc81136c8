/*
 * Shows a list of Iglobal device entries. initViewAndEvent builds the adapter with an empty-state
 * view and a click handler, and the host pushes data in through updateList. Tapping a row opens
 * the card status page for that row.
 */
package com.zenrelor.device.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogosIGlobalAdapter
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.android.synthetic.main.device_fragment_iglobal_list.*
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

class IGlobalListFragment : BaseFragment<BaseViewModel>() {

  private var adapter: MogosIGlobalAdapter? = null

  companion object {
    fun newInstance(): IGlobalListFragment {
      val args = Bundle()
      val fragment = IGlobalListFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun initViewAndEvent() {
    adapter = MogosIGlobalAdapter()
    adapter?.emptyView = createEmptyView()
    // The adapter's item at the clicked position is passed as a parcelable under the key
    // IGlobalContent, so the target page gets whatever the list held at tap time.
    adapter?.setOnItemClickListener { _, _, position ->
      // 前往卡的状态页
      navigateToActivity("/device/iglobal/card_statue") {
        withParcelable("IGlobalContent", adapter?.getItem(position))
      }
    }
    _rcv_device_list.adapter = adapter
    _rcv_device_list.layoutManager = LinearLayoutManager(context)
  }


  override fun getLayoutId() = R.layout.device_fragment_iglobal_list

  fun updateList(isSuccess: Boolean, list: List<DeviceListBean.Iglobal>?) {
    // A failed load leaves the current rows untouched. Only a successful one replaces them, and a
    // null or empty list sets the adapter data to null.
    if(!isSuccess) {
      return
    }
    if(!list.isNullOrEmptyList()) {
      adapter?.setNewData(list)
    } else {
      adapter?.setNewData(null)
    }
  }




  private fun createEmptyView(): View {
    val view = LayoutInflater.from(activity).inflate(R.layout.common_load_non, null)
    return view

  }


}
