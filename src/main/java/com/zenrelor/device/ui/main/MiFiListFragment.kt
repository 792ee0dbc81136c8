/*
 * Lists the user's MiFi devices of two kinds, Mogos1 and Mogos2, merged into one adapter, and
 * routes a tapped row to the detail page for its kind. The fragment registers with the event bus
 * when its views are set up and unregisters in onDestroy, so Wi-Fi setting updates arrive on the
 * main thread while it lives. Each update is written both into the shown Mogos2 items and into the
 * device bean held by UserDeviceManager.
 */
package com.zenrelor.device.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.MogoS2WifiSettingUpdateEvent
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MiFiDeviceAdapter
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.android.synthetic.main.device_fragment_mifi_list.*
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

class MiFiListFragment : BaseFragment<BaseViewModel>() {

  override fun getPageName(): String {
    return "个人中心_设备_MiFi"
  }

  private var adapter: MiFiDeviceAdapter? = null

  override fun onDestroy() {
    super.onDestroy()
    EventBusHelper.unregister(this)
  }

  companion object {
    fun newInstance(): MiFiListFragment {
      val args = Bundle()
      val fragment = MiFiListFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /*
* 收到配置过来的wifi id
*/
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateMogos2Info(event: MogoS2WifiSettingUpdateEvent) {
    // Every Mogos2 entry in the list gets the same new SSID and password, and Mogos1 entries are
    // skipped.
    adapter?.data?.forEach {
      if(it is DeviceListBean.Mogos2) {
        it.wifi_ssid = event.wifiName
        it.wifi_password = event.wifiPwd
      }
    }
    // The stored device bean is changed as well and saved back, so later reads from
    // UserDeviceManager see the new Wi-Fi values.
    val oldDevice = UserDeviceManager.getCurrentDeviceList()
    oldDevice?.mogos2?.wifi_ssid = event.wifiName
    oldDevice?.mogos2?.wifi_password = event.wifiPwd
    UserDeviceManager.cacheDeviceList(oldDevice)
  }

  override fun initViewAndEvent() {
    EventBusHelper.register(this)
    adapter = MiFiDeviceAdapter()
    adapter?.emptyView = createEmptyView()
    _rcv_device_list.adapter = adapter
    _rcv_device_list.layoutManager = LinearLayoutManager(context)
    // The item comes from the adapter passed to the callback, and its concrete type picks the
    // route. Mogos2 also carries its bind and active times plus the Wi-Fi credentials.
    adapter?.setOnItemClickListener { clickedAdapter, _, position ->
      val item = clickedAdapter.getItem(position)
      if(item is DeviceListBean.Mogos1) {
        navigateToActivity("/device/mogos1/detail") {
          withString("imei", item.imei)
        }
      } else if(item is DeviceListBean.Mogos2) {
        navigateToActivity("/device/mogos2/detail") {
          withString("imei", item.imei)
            .withInt("bindTime", item.bind_time)
            .withInt("activeTime", item.active_time)
            .withString("wifi_ssid", item.wifi_ssid)
            .withString("wifi_pwd", item.wifi_password)
        }
      }
    }
    _ly_bind_card.click {
      navigateToActivity("/device/bind") {
        withInt("bindType", 2)
      }
    }
  }

  private fun createEmptyView(): View{
    val view = LayoutInflater.from(activity).inflate(R.layout.device_layout_empty_mifi, null)
    return view
    
  }

  fun updateList(isSuccess: Boolean, list1: List<DeviceListBean.Mogos1>?, list2: List<DeviceListBean.Mogos2>?) {
    if(!isSuccess) {
      return
    }
    val list = mutableListOf<DeviceListBean.Mifi>()
    
    // Mogos2 entries are tagged with deviceType 2 before merging, and null elements are passed
    // over.
    list2?.forEach {
      if(it == null) {
        return@forEach
      }
      it.deviceType = 2
    }
    // Mogos1 rows come first, then Mogos2. When both are null or empty, the adapter data is set to
    // null.
    if(!list1.isNullOrEmptyList()) {
      list.addAll(list1!!)
    }
    if(!list2.isNullOrEmptyList()) {
      list.addAll(list2!!)
    }
    if(!list.isNullOrEmptyList()) {
      adapter?.setNewData(list)
    } else {
      adapter?.setNewData(null)
    }
    
    // The elvis binds before the comparison, so a null adapter counts as 0. For example, one
    // Mogos1 plus one Mogos2 gives a count of 2, which hides the bind entry.
    if(adapter?.itemCount ?: 0 >= 2) {
      _ly_bind_card.visibility = View.GONE
    } else {
      _ly_bind_card.visibility = View.VISIBLE
    }
  }

  override fun getLayoutId() = R.layout.device_fragment_mifi_list
}
