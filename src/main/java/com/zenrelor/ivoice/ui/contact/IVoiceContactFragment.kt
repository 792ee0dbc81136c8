/*
 * Shows the contacts screen: a list with an alphabetic index bar, filled from the view model's
 * contacts LiveData, plus empty-state and sync-prompt views. initView wires the toolbar, row taps
 * and the search field, then calls initEvent to subscribe to results, while initData asks for
 * contacts read and write permissions. isEditMode decides whether a row tap opens the edit screen
 * or the detail screen, and inflateToolbarMenu resets it to false. Three show helpers switch
 * between the list, the no-contact tip and the sync prompt, each setting all five views so that
 * two states never show at once.
 */
package com.zenrelor.ivoice.ui.contact

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.adapter.IVoiceContactAdapter
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.contact.detail.IVoicePhoneDetailFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import kotlinx.android.synthetic.main.ivoice_fragment_contact_main.*
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/ivoice/contact/main")
class IVoiceContactFragment : IVoiceBaseFragment<IVoiceContactModel>(), PageStatsOwner by PageStatsDelegate() {

    /**
     * Every assignment in this class sets it to false; a row tap reads it to choose between
     * editing a contact and viewing its details.
     */
    private var isEditMode: Boolean = false//联系人列表状态判断

    companion object {
        val TAG: String = IVoiceContactFragment::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_contact_main
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // Tapping the sync prompt repeats the same permission request that initData makes.
        _tv_search_sync_contact.clickWithTrigger {
            requestPermissions()
        }
        setupToolbar(
            R.string.ivoice_sms_contacts.getString(),
            onToolbarCreated = { toolbar ->
                toolbar.setNavigationOnClickListener {
                    // In edit mode the navigation icon stays on this screen and re-inflates the
                    // menu, which also clears isEditMode; otherwise it leaves the screen.
                    if (isEditMode) {
                        inflateToolbarMenu(toolbar)//需重新加载toolbar的效果
                    } else {
                        finishPage()
                    }
                }

                if (arguments?.getString("data") == null) {
                    inflateToolbarMenu(toolbar)
                }
            })
        val adapter = IVoiceContactAdapter()
        // position indexes the adapter's data, and that item is cast to ContactsBean and passed as
        // the "data" parcelable to the next screen.
        adapter.setOnItemClickListener { _, _, position ->
            if (isEditMode) {
                //编辑模式下:编辑联系人
                navigateToTargetFragment(R.id.ivoice_container, "/ivoice/contact/edit", this,
                    withAction = {
                        it.addToBackStack(null)
                    }, withBundle = { bundle ->
                        bundle.putParcelable("data", adapter.getItem(position) as ContactsBean)
                    })
                // Edit mode is cleared right after navigating, so the next row tap opens details
                // again unless edit mode is set once more.
                isEditMode = false
                rootView?.findViewById<Toolbar>(R.id.toolbar_custom)?.let {
                    inflateToolbarMenu(it)//需重新加载toolbar的效果
                }
            } else {
                //否则:进入联系人详情页
                navigateToTargetFragment(R.id.ivoice_container, "/ivoice/contact/detail", this, withAction = {
                    it.addToBackStack(IVoicePhoneDetailFragment.TAG)
                }, withBundle = { bundle ->
                    bundle.putParcelable("data", adapter.getItem(position) as ContactsBean)
                    bundle.putString("data1", arguments?.getString("data"))
                })
            }
        }
        // The same manager is given to the index bar below, so the index bar and the list share
        // one layout manager.
        val manager = LinearLayoutManager(requireContext().applicationContext)
        _rv_search_list.layoutManager = manager
        _rv_search_list.adapter = adapter
        _rv_search_list.addItemDecoration(LinearDividerItemDecoration(requireContext()))
        //指定indexBar的index
        _ib_search_indexBar.setNeedRealIndex(true)//设置需要真实的索引
            .setmLayoutManager(manager)//设置RecyclerView的LayoutManager
        //点击模拟搜索界面
        _et_input_search?.let {
            // Any touch on the search field opens the search screen instead of typing here, and
            // the field is shared with that screen through its transition name.
            it.setOnTouchListener { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_UP) this.navigateToTargetFragment(R.id.ivoice_container, "/ivoice/search", this, withAction = {
                    it.addToBackStack(null)
                    it.addSharedElement(_et_input_search, ViewCompat.getTransitionName(_et_input_search) ?: "")
                }); true
            }
        }
        // This must run after the adapter is set, because onSuccess casts _rv_search_list.adapter
        // to IVoiceContactAdapter.
        initEvent()
    }

    private fun initEvent() {
        // The observer is tied to viewLifecycleOwner, so it is removed along with the view. Every
        // result hides the loading view first; success fills the list and the index bar, and an
        // error shows the no-contact tip.
        viewModel.contacts.observe(viewLifecycleOwner, Observer {
            _contact_loading.hideWithAnimation()
            handleResource(it,
                onSuccess = { data ->
                    showSearchList()
                    (_rv_search_list.adapter as IVoiceContactAdapter).setNewData(data)
                    //绑定和RecyclerView相关联
                    _ib_search_indexBar.setmSourceDatas(data).postInvalidate()
                }, onError = {
                    showNoContactTip()
                })
        })
    }

    private fun inflateToolbarMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.menu_ivoice_contact)
        toolbar.setOnMenuItemClickListener {
            if (it?.itemId == R.id.action_ivoice_contact_new) {
                navigateToTargetFragment(
                    R.id.ivoice_container,
                    "/ivoice/contact/new",
                    this,
                    withAction = {
                        it.addToBackStack(null)
                    })
            }
            // Returning true marks every menu click as handled, including items other than new
            // contact.
            true
        }
        // Clearing the flag here is what ends edit mode, both from the navigation icon and after
        // navigating to the edit screen.
        isEditMode = false
    }

    override fun getPageTitle(): String {
        return "iVoice通讯录"
    }

    private fun requestPermissions() {
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().apply {
                add(Manifest.permission.READ_CONTACTS)
                add(Manifest.permission.WRITE_CONTACTS)
            }.toTypedArray(), this)
    }

    override fun initData() {
        requestPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // When request code 201 comes back with RESULT_OK, the contacts are reloaded; any
            // other code or result is ignored here.
            requestCode == 201 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchContacts(requireContext())//加载联系人列表数据
                }
            }
        }
    }

    /**
     * A denied permission shows the sync prompt, whose button sends the permission request again.
     */
    override fun onPermissionsDenied(perms: MutableList<String>) {
        //如果未授权直接显示同步引导框
        showSyncPrompt()
    }

    override fun onPermissionsGranted() {
        // Loading is shown before the reload starts; the observer in initEvent hides it whenever a
        // result arrives.
        _contact_loading.showLoading()
        viewModel.fetchContacts(requireContext())
    }

    override fun onNeverAskAgain() {
        showSyncPrompt()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    /**
     * 显示同步通讯录引导
     */
    private fun showSyncPrompt() {
        _tv_search_sync_contact?.visibility = View.VISIBLE
        _tv_search_non_tip?.visibility = View.VISIBLE
        _iv_search_non_icon?.visibility = View.VISIBLE

        _ib_search_indexBar?.visibility = View.GONE
        _rv_search_list?.visibility = View.GONE
    }

    /**
     * 显示通讯录列表
     */
    private fun showSearchList() {
        _ib_search_indexBar?.visibility = View.VISIBLE
        _rv_search_list?.visibility = View.VISIBLE

        _tv_search_sync_contact?.visibility = View.GONE
        _tv_search_non_tip?.visibility = View.GONE
        _iv_search_non_icon?.visibility = View.GONE
    }

    /**
     * 显示无联系人提示
     */
    private fun showNoContactTip() {
        // Unlike the sync prompt, this state hides the sync button, so only the tip and its icon
        // show.
        _tv_search_sync_contact?.visibility = View.GONE
        _tv_search_non_tip?.visibility = View.VISIBLE
        _iv_search_non_icon?.visibility = View.VISIBLE

        _ib_search_indexBar?.visibility = View.GONE
        _rv_search_list?.visibility = View.GONE
    }
}
