/*
 * Runs the SMS inbox screen. Once contact permission is granted, it shows a loader and asks the
 * model whether a virtual number is bound. It then either opens the no-number screen or loads the
 * message list, which lands in a no-network, empty or list state. Each observable result from the
 * model is handled in initObserve, so the model drives every request and this class only reacts.
 * The adapter's isSelectMode and selectedList hold the multi-select delete state, which the
 * toolbar menu, the delete bar and back handling enter and leave together.
 */
package com.zenrelor.ivoice.ui.sms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.bean.IVoiceSmsBean
import com.zenrelor.common.event.IVoiceMessageReadEvent
import com.zenrelor.common.event.PushIVoiceMessageEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.sms.addnew.IVoiceNewSmsFragment
import com.zenrelor.ivoice.ui.sms.content.IVoiceSmsContentFragment
import com.zenrelor.ivoice.ui.sms.main.IVoiceSmsMainAdapter
import com.zenrelor.ivoice.ui.sms.main.IVoiceSmsMainModel
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.util.app.NetworkUtil
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.showToast

/**
 * Reached by this route path. PageStatsOwner is implemented by delegation to PageStatsDelegate, so
 * only getPageName is supplied here.
 */
@Route(path = "/ivoice/sms/main")
class IVoiceSmsMainFragment : IVoiceBaseFragment<IVoiceSmsMainModel>(), PageStatsOwner by PageStatsDelegate() {

    /**
     * Injected from the route argument "data". When true, the bind check loads the list even if
     * the account has no virtual numbers.
     */
    @Autowired(name = "data")
    @JvmField
    var data: Boolean = false

    companion object {
        private val TAG: String = IVoiceSmsMainFragment::class.java.simpleName
        /**
         * Passed as the "data" argument when the new-message screen is opened, so that screen
         * receives this fragment's simple class name.
         */
        fun tag(): String = TAG
    }

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_sms_main

    override fun initData() {
        // Registration must come before any push event can reach onSmsReceiverPushEvent. It is
        // paired with the unregister in onDestroyView, and handleBack also unregisters before finishPage.
        EventBusHelper.register(this)
        setupToolbar(R.string.ivoice_hp_sms.getString())
        initObserve()
        requestPermission()
    }

    /**
     * Set by the pull-to-refresh callback in initListSmsUi. The next smsList emission consumes it,
     * so only a user-started refresh triggers the call on the refresh layout.
     */
    private var refreshing = false

    private fun initObserve() {
        viewModel.noNetwork.observe(viewLifecycleOwner) {
            if (it == true) {
                // A ViewStub leaves the hierarchy once inflated, so a non-null lookup means this
                // is the first no-network emission. The retry button's click handler is bound only
                // then.
                if (requireView().findViewById<ViewStub>(R.id._vs_sms_no_network) != null) {
                    requireView().findViewById<ViewStub>(R.id._vs_sms_no_network).inflate()
                    requireView().findViewById<SuperTextView>(R.id._tv_sms_check_network).clickWithTrigger {
                        NetworkUtil.openSettings(requireContext())
                    }
                } else {
                    // On later emissions the stub is gone, so the already inflated layout is shown
                    // again instead.
                    requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_no_network)?.visibility = View.VISIBLE
                }
                requireView().findViewById<CommonLoadingView>(R.id._sms_loading).hideWithAnimation()
            }
        }

        viewModel.smsList.observe(viewLifecycleOwner) { result ->
            if (refreshing) {
                // Runs only when the list came from a pull-to-refresh, and the flag is cleared
                // right after so a plain loadSmsList result skips this call.
                requireView().findViewById<SmartRefreshLayout>(R.id._srl_sms_main_smartrefresh).finishRefresh()
                refreshing = false
            }
            handleResource(result,
                onSuccess = { list ->
                    requireView().findViewById<CommonLoadingView>(R.id._sms_loading).hideWithAnimation()
                    if (list.isEmpty()) {
                        initEmptySmsUi()
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_no_data)?.visibility = View.GONE
                        // Setting a ViewStub visible inflates it, so initListSmsUi wires the
                        // new-message card, delete buttons, refresh layout and RecyclerView
                        // exactly once. Later emissions take the else branch.
                        if (requireView().findViewById<ViewStub>(R.id._vs_sms_list) != null) {
                            requireView().findViewById<ViewStub>(R.id._vs_sms_list).visibility = View.VISIBLE
                            initListSmsUi()
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_list)?.visibility = View.VISIBLE
                            // Restores the manager menu, which initEmptySmsUi clears when the list
                            // was empty before.
                            requireView().findViewById<View>(R.id.lly_toolbar_common).findViewById<Toolbar>(R.id.toolbar_custom).setToolbar(true)
                        }
                        (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).setNewData(list)
                    }
                },
                onError = {
                    requireView().findViewById<CommonLoadingView>(R.id._sms_loading).hideWithAnimation()
                    initEmptySmsUi()
                }
            ) {
                // The trailing block shows an error on the loading view. Its click shows the
                // loader again and re-runs loadSmsList, going back through this same observer.
                requireView().findViewById<CommonLoadingView>(R.id._sms_loading).showError(onError = {
                    requireView().findViewById<CommonLoadingView>(R.id._sms_loading).showLoading(R.string.loading_text.getString())
                    viewModel.loadSmsList()
                })
            }
        }

        viewModel.bindPhoneNumbers.observe(viewLifecycleOwner) {
            handleResource(it,
                onSuccess = {
                    if (it.virtual.isNullOrEmptyList() && !data) {
                        initNoBindVirtualPhoneUi()
                    } else {
                        viewModel.loadSmsList()
                    }
                }, onError = {
                    initNoBindVirtualPhoneUi()
                }) {
                // Retry here restarts the whole chain from the permission request, not just the
                // bind check.
                requireView().findViewById<CommonLoadingView>(R.id._sms_loading).showError(onError = { requestPermission() })
            }
        }

        viewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            handleResource(result, onSuccess = { item ->
                val resultSuccess = item as Pair<Int, IVoiceSmsBean>
                requireContext().showToast(result!!.message)
                (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).data.apply {
                    // The bean is removed by equality, while the animation uses the position from
                    // the model. The two must still refer to the same row.
                    remove(resultSuccess.second)
                    (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).notifyItemRemoved(resultSuccess.first)
                }
                if ((requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).data.isEmpty()) {
                    // When the last row is deleted, the list layout is hidden before the empty
                    // state is drawn.
                    requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_list).visibility = View.GONE
                    initEmptySmsUi()
                }
                EventBusHelper.post(IVoiceMessageReadEvent())
            })
        }

        viewModel.deleteSomeResult.observe(viewLifecycleOwner) {
            handleResource(it, onSuccess = {
                val resultSuccess = it as ArrayList<IVoiceSmsBean>
                (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).apply {
                    // Every row contained in the returned list is removed. A full
                    // notifyDataSetChanged follows because the removed rows need not be
                    // contiguous.
                    data.removeAll { resultSuccess.contains(it) }
                    notifyDataSetChanged()
                }
                requireView().findViewById<TextView>(R.id._tv_sms_main_delete_cancel).performClick()
                if ((requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).data.isEmpty()) {
                    initEmptySmsUi()
                }
                EventBusHelper.post(IVoiceMessageReadEvent())
            })
        }

        viewModel.smsReadResult.observe(viewLifecycleOwner) { result ->
            handleResource(
                result = result,
                onSuccess = {
                    EventBusHelper.post(IVoiceMessageReadEvent())
                },
                onError = {},
                onLoading = { bean ->
                    if (bean != null) {
                        // While the read request is pending, the bean is stamped with the current
                        // time and the list is redrawn, so the row shows as read at once.
                        bean.readTime = TimeUtils.nowSeconds()
                        requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter?.notifyDataSetChanged()
                    }
                })

        }

    }

    private fun initNoBindVirtualPhoneUi() {
        // The no-number screen is added on top, onto the back stack without a name.
        navigateToTargetFragment(R.id.ivoice_container, "/ivoice/sms/noopen", this, { it.addToBackStack(null) })
    }

    private fun initEmptySmsUi() {
        // The first empty state inflates its stub and binds the new-message card. Later calls find
        // the inflated layout instead. Both paths hide the list, whether or not its stub was ever
        // inflated.
        if (requireView().findViewById<ViewStub>(R.id._vs_sms_no_data) != null) {
            requireView().findViewById<ViewStub>(R.id._vs_sms_no_data).visibility = View.VISIBLE
            requireView().findViewById<ViewStub>(R.id._vs_sms_list)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_list)?.visibility = View.GONE
            requireView().findViewById<CardView>(R.id._card_sms_empty_new).clickWithTrigger {
                navigateToTargetFragment(R.id.ivoice_container, "/ivoice/sms/new", this@IVoiceSmsMainFragment,
                    { it.addToBackStack(IVoiceNewSmsFragment.tag()) },
                    { it.putString("data", IVoiceSmsMainFragment.tag()) }
                )
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_no_data).visibility = View.VISIBLE
            requireView().findViewById<ViewStub>(R.id._vs_sms_list)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_list)?.visibility = View.GONE
        }
        // With no messages there is nothing to manage, so the toolbar keeps only navigation and no
        // menu.
        requireView().findViewById<View>(R.id.lly_toolbar_common).findViewById<Toolbar>(R.id.toolbar_custom).setToolbar(false)
    }

    private fun initListSmsUi() {
        requireView().findViewById<CardView>(R.id._card_sms_main_new).clickWithTrigger {
            navigateToTargetFragment(R.id.ivoice_container, "/ivoice/sms/new", this@IVoiceSmsMainFragment,
                { it.addToBackStack(IVoiceNewSmsFragment.tag()) },
                { it.putString("data", IVoiceSmsMainFragment.tag()) }
            )
        }
        initRecyclerView()
        requireView().findViewById<View>(R.id.lly_toolbar_common).findViewById<Toolbar>(R.id.toolbar_custom).setToolbar(true)
        requireView().findViewById<TextView>(R.id._tv_sms_main_delete_cancel).clickWithTrigger {
            exitSelectMode()
        }
        // The current selection is read from the adapter. An empty or null copy returns without
        // calling the model, so deleting with nothing selected does nothing.
        requireView().findViewById<TextView>(R.id._tv_sms_main_delete_sure).clickWithTrigger {
            val selectedList = (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).selectedItemsLiveData
            // The request gets its own copy of the selection, so clearing the selection later in
            // exitSelectMode cannot change what is deleted.
            val list = selectedList.currentValue()?.toMutableList()
            if (list.isNullOrEmptyList()) {
                return@clickWithTrigger
            }
            viewModel.deleteSomeSms(ArrayList(list!!))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id._srl_sms_main_smartrefresh).run {
            // The refresh callback marks the refresh as user-started and asks the model for fresh
            // data. The result comes back through the smsList observer.
            setOnRefreshListener {
                refreshing = true
                viewModel.getSmsListWithNoLoading()
            }
            setEnableLoadMore(false)
            setHeaderMaxDragRate(1.5f)
            setFooterMaxDragRate(1.5f)
        }
    }

    /**
     * Re-applies navigation and menu from scratch on each call. menu.clear prevents duplicate
     * items when switching between the list, empty and select states.
     */
    private fun Toolbar.setToolbar(showMenu: Boolean) {
        setNavigationOnClickListener {
            handleBack()
        }
        menu.clear()
        if (showMenu) {
            inflateMenu(R.menu.ivoice_menu_sms_manager)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_ivoice_sms_manager) {
                    // Tapping manage hides that item and adds the select-all menu next to it. The
                    // normal menu comes back only through setToolbar(true) in exitSelectMode.
                    it.isVisible = false
                    inflateMenu(R.menu.ivoice_menu_sms_select_all)
                    enterSelectMode()
                } else if (it.itemId == R.id.action_ivoice_sms_select_all) {
                    selectAll()
                }
                true
            }
        }
    }

    private fun selectAll() {
        (requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter).updateSelectedItems()
    }

    private fun enterSelectMode() {
        val adapter = requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter
        adapter.setEditMode(true)
        requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_delete_group)?.visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id._card_sms_main_new)?.visibility = View.GONE
        // Records a usage event when select mode is entered.
        trackEvent("短信_管理")
    }

    private fun exitSelectMode() {
        val adapter = requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).adapter as IVoiceSmsMainAdapter
        adapter.setEditMode(false)
        requireView().findViewById<ConstraintLayout>(R.id._layout_sms_main_delete_group)?.visibility = View.GONE
        requireView().findViewById<CardView>(R.id._card_sms_main_new)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.lly_toolbar_common).findViewById<Toolbar>(R.id.toolbar_custom).setToolbar(true)
        // Assigning an empty list both clears the selection and fires the selectedList observer,
        // which resets the count on the delete button.
        adapter.selectedItemsLiveData.postAsync(arrayListOf())
    }

    private fun initRecyclerView() {
        val adapter = IVoiceSmsMainAdapter().apply {
            setOnSmsMessageItemClickListener(object : IVoiceSmsMainAdapter.OnSmsItemClickListener {
                override fun onItemClick(item: IVoiceSmsBean, isRead: Boolean) {
                    // Unread items are marked read before the detail screen opens. The adapter's
                    // isRead flag decides this.
                    if (!isRead) this@IVoiceSmsMainFragment.viewModel.setSms2Read(item)
                    // 跳转内容详情
                    this@IVoiceSmsMainFragment.navigateToTargetFragment(R.id.ivoice_container, "/ivoice/sms/content",
                        this@IVoiceSmsMainFragment,
                        { it.addToBackStack(IVoiceSmsContentFragment.TAG) },
                        { it.putString("intentSendToPhoneNumber", if (item.type == 1) item.smsTo else item.smsFrom) }
                    )
                }

                override fun onItemRead(item: IVoiceSmsBean) {
                    this@IVoiceSmsMainFragment.viewModel.setSms2Read(item)
                }

                override fun onItemDelete(item: IVoiceSmsBean, position: Int) {
                    this@IVoiceSmsMainFragment.viewModel.deleteOneSms(item, position)
                }
            })
        }
        // selectedList is observable. Each change rewrites the delete button text with the count,
        // e.g. three selected rows format the delete string with 3.
        adapter.selectedItemsLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            requireView().findViewById<TextView>(R.id._tv_sms_main_delete_sure).text = R.string.ivoice_sms_delete.getString(it.size)
        })
        requireView().findViewById<RecyclerView>(R.id._rv_sms_main_list).run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                LinearDividerItemDecoration(
                    context = requireContext(),
                    paddingLeft = 8f.dpToPx(),
                    paddingRight = 8f.dpToPx()
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            this.adapter = adapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK reloads the list. Any other result or a cancel
        // leaves it as is.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            viewModel.loadSmsList()
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of back is consumed, and it is routed through handleBack like the
        // toolbar's navigation icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleBack() {
        // The safe casts give null before the list stub is inflated. That case falls through to
        // the unregister-and-pop branch, the same as a list not in select mode.
        val checkBoxIsVisible = (view?.findViewById<RecyclerView>(R.id._rv_sms_main_list)?.adapter as? IVoiceSmsMainAdapter)?.isEditMode()
        if (checkBoxIsVisible == true) {
            // In select mode, back only leaves select mode and the screen stays open.
            exitSelectMode()
        } else {
            EventBusHelper.unregister(this)
            finishPage()
        }
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        (view?.findViewById<RecyclerView>(R.id._rv_sms_main_list)?.adapter as? IVoiceSmsMainAdapter)?.clearAllDisposable()
        super.onDestroyView()
    }

    override fun onPermissionsDenied(perms: MutableList<String>) {
        // A plain denial shows the same retry screen as a permanent denial.
        onNeverAskAgain()
    }

    // ------------------------------------- 权限申请 ------------------------------------

    override fun onPermissionsGranted() {
        // The loader is shown before getBindPhoneNumberList, and the bindPhoneNumbers and smsList observers hide it
        // again.
        requireView().findViewById<CommonLoadingView>(R.id._sms_loading).showLoading(R.string.loading_text.getString())
        viewModel.getBindPhoneNumberList()
    }

    override fun onNeverAskAgain() {
        // Shows the empty illustration with the permission-failed text. Tapping it requests the
        // permission again.
        requireView().findViewById<CommonLoadingView>(R.id._sms_loading).showError(
            errorIcon = R.drawable.illustration_list_empty,
            errorTip = R.string.permission_title_permission_failed.getString(),
            onError = {
                requestPermission()
            })
    }

    fun requestPermission() {
        // Asks only for READ_CONTACTS. The result comes back through onPermissionGranted or the
        // two denial callbacks.
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().apply {
                add(Manifest.permission.READ_CONTACTS)
            }.toTypedArray(), this)
    }

// --------------------------- 来消息推送-------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsReceiverPushEvent(event: PushIVoiceMessageEvent) {
        // Runs on the main thread for each pushed message. The null-safe lookup ignores pushes
        // that arrive while the fragment has no view. Before the list is inflated, the list is
        // requested directly.
        val root = view ?: return
        val refreshLayout = root.findViewById<SmartRefreshLayout>(R.id._srl_sms_main_smartrefresh)
        if (refreshLayout != null) refreshLayout.autoRefresh() else viewModel.getSmsListWithNoLoading()
    }

    override fun getPageName(): String {
        // Page name reported through PageStatsOwner.
        return "短信首页"
    }
}
