/*
 * Shows the IM recent-conversations list in a lazily loaded fragment and keeps it in step with an
 * activity-scoped IMRecentViewModel. On the first lazy load the view model is refreshed, and its
 * contacts LiveData and refresh signal are observed. Resource status then drives the loading view,
 * the empty-view button and the adapter items. Long-pressing a row opens a one-item popup that
 * deletes the conversation in both the view model and the adapter. An EventBus subscription,
 * registered in initView and released in onDestroyView, redraws the list when a listed sender's
 * user info changes.
 */
package com.zenrelor.im.ui.main.recent

import android.Manifest
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMRecentAdapter
import com.zenrelor.im.event.IMUserInfoChangeEvent
import com.zenrelor.im.ui.main.IMMainFragment
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.android.synthetic.main.im_fragment_recent.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.appsettings.EventBusHelper
import app.model.Resource
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/recent")
class IMRecentFragment : BaseLazyFragment<BaseViewModel>(), EasyPermissions.PermissionCallbacks {
    private lateinit var recentAdapter: IMRecentAdapter

    private var popupMenu: PopupMenu? = null

    private var menu: Menu? = null

    override fun getLayoutId(): Int {
        return R.layout.im_fragment_recent
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance. If the
     * fragment has no activity on first read, lazy caches null and every later call through
     * imViewModel is skipped.
     */
    private val imViewModel by lazy {
        activity?.run {
            ViewModelProvider(this).get(IMRecentViewModel::class.java)
        }
    }

    /**
     * The refresh is requested before observing. observe uses viewLifecycleOwner, so this needs a
     * created view.
     */
    override fun initData() {
        imViewModel?.refresh(true)
        observeViewModel()
    }

    override fun initView() {
        EventBusHelper.register(this)
        // recentAdapter is lateinit and assigned below. onContactResource, refreshEmptyViewIfNeed
        // and the menu handler all read it, so none of them may run before this method.
        _rcv_recent.layoutManager = LinearLayoutManager(activity)
        _rcv_recent.addItemDecoration(
            LinearDividerItemDecoration(requireActivity(), color = R.color.bg_common_page.getColor())
        )

        recentAdapter = IMRecentAdapter(requireActivity())
        recentAdapter.setEmptyView(createEmptyView())
        _rcv_recent.adapter = recentAdapter
        recentAdapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
        }
    }

    private fun createEmptyView(): View {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.im_layout_recent_empty, null)
        return emptyView
    }

    /**
     * Runs on every SUCCESS and rebinds the button each time, replacing the previous click action.
     * With a friend count of 3 it offers start-chat and opens friend selection. With 0 it offers
     * add-friend and goes through the contacts permission check.
     */
    private fun refreshEmptyViewIfNeed() {
        val emptyView = recentAdapter.emptyView
        val btn = emptyView.findViewById<Button>(R.id._btn_add_friend)
        //进行一次判断，若有朋友，则显示开始聊天

        if (FriendDataCache.getInstance().getFriendCount() > 0) {
            btn.text = R.string.im_homapage_button_startchat.getString()
            btn.clickWithTrigger {
                //去选好友聊天
                navigateToActivity("/im/chatting/select_friend_to")
            }
        } else {
            btn.text = R.string.im_chat_friends_new_add.getString()
            btn.clickWithTrigger {
                checkContactPermission()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * The settings dialog appears only when a permission is permanently denied. After an ordinary
     * denial nothing happens, and the user can tap the button again to be asked again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setRationale(R.string.i_permission_rejected_hint_2)
                .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel)
                .build()
                .show();
        }
    }

    /**
     * Request code 257 matches the code passed to requestPermissions. Once both permissions are
     * granted, EasyPermissions calls this method again and it navigates, which is why
     * onPermissionsGranted does nothing.
     */
    @AfterPermissionGranted(257)
    fun checkContactPermission() {
        val permission = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        if (EasyPermissions.hasPermissions(requireActivity(), *permission)) {
            navigateToActivity("/im/friend/new_friend")
        } else {
            EasyPermissions.requestPermissions(
                this,
                R.string.i_permission_rejected_hint.getString(),
                257,
                *permission
            )
        }
    }

    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = adapter.getItem(position)
        // A safe cast: a non-RecentContact item yields null, which is passed on to the menu
        // handler.
        val recentContact = item as? RecentContact
        // A new popup is built on each long press and replaces the one held in the fields.
        popupMenu = PopupMenu(requireActivity(), view, Gravity.END)
        menu = popupMenu?.menu
        // Item id 0 is the id that onMenuItemClick matches for deletion.
        menu?.add(Menu.NONE, 0, Menu.NONE, R.string.i_im_msg_menu_delete.getString())
        popupMenu?.show()
        popupMenu?.setOnMenuItemClickListener {
            onMenuItemClick(recentContact, position, it)
        }

        return false
    }

    private fun onMenuItemClick(
        recentContact: RecentContact?,
        position: Int,
        it: MenuItem
    ): Boolean {
        when (it.itemId) {
            // The tracking id falls back to an empty string when the contact is null. deleteRecent
            // receives the possibly null contactId, and the row is removed by the position
            // captured at long press.
            0 -> {
                //调用删除
                trackEvent("聊天tab_会话列表_会话对象(右滑)_删除成功后记录_删除_点击") { tc ->
                    tc.put("会话对象id", recentContact?.contactId ?: "")
                }
                imViewModel?.deleteRecent(recentContact?.contactId)
                recentAdapter.removeItem(position)
            }
        }
        return false
    }

    /**
     * Walks the currently cached contact list on the main thread. notifyDataSetChanged fires once
     * per entry whose fromAccount matches, so two conversations from the same account trigger two
     * full redraws. With no loaded data, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMUserInfoChange(event: IMUserInfoChangeEvent) {
        imViewModel?.contactsLiveData()?.value?.data?.apply {
            forEach {
                if (it.fromAccount == event.account) {
                    recentAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in initView so the bus stops delivering to a fragment
        // without a view.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    private fun observeViewModel() {
        imViewModel?.contactsLiveData()?.observe(viewLifecycleOwner, Observer {
            onContactResource(it)
        })

        // The emitted value is ignored and is used only as a trigger.
        imViewModel?.refreshSignal()?.observe(viewLifecycleOwner, Observer {
            refreshMainTab()
        })
    }

    private fun refreshMainTab() {
        val parentFragment = parentFragment
        // Only an IMMainFragment parent is refreshed; under any other parent the signal has no
        // effect.
        if (parentFragment is IMMainFragment) {
            parentFragment.refreshTab(true)
        }
    }

    private fun onContactResource(resource: Resource<ArrayList<RecentContact>?>?) {
        // A null resource or status matches no branch and leaves the UI unchanged.
        when (resource?.status) {
            Status.LOADING -> {
                _loadingView.showLoading()
            }

            Status.SUCCESS -> {
                _loadingView.hideWithAnimation()
                refreshEmptyViewIfNeed()
                // Null data becomes an empty list, which makes the adapter show the empty view
                // prepared above.
                recentAdapter.setItems(resource.data ?: arrayListOf())
            }

            Status.ERROR -> {
                // The retry action on the error view calls ReloadHelper.reload, and the resource
                // message is also shown as a toast.
                _loadingView.showError {
                    imViewModel?.refresh(true)
                }
                requireContext().showToast(resource.message)
            }
            else -> {}
        }
    }

    override fun getPageName(): String {
        // This fixed page name is returned to the base fragment through this override.
        return "IM首页_最近聊天"
    }

}
